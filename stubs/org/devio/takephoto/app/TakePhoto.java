// Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Picks a photo from the camera or the gallery and answers through TakeResultListener.
 */
public interface TakePhoto {

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
