// Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Plain stand-in for the camera and gallery pickers: no picker screen is shown, and each pick
 * ends as when the user backs out of it (takeCancel). Nothing is pending, so there is no state
 * to save and no result to take.
 */
public class TakePhotoImpl implements TakePhoto {

    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        listener.takeCancel();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        listener.takeCancel();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // nothing is ever picked, so nothing is compressed
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // no photo is taken, so there is none to correct
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
