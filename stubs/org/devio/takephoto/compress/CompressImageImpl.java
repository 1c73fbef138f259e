// Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Compresses each image off the main thread into a new JPEG in the cache folder: scaled down to
 * maxPixel on the longer side, then the JPEG quality lowered until the file fits maxSize bytes
 * (or the quality reaches 10). Sets each image's compressPath; the listener hears on the main
 * thread.
 */
public class CompressImageImpl implements CompressImage {

    private final Context context;
    private final CompressConfig config;
    private final ArrayList<TImage> images;
    private final CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images, CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    File dir = new File(context.getCacheDir(), "takephoto_cache");
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("无法创建压缩目录");
                    }
                    // An empty list reaches onCompressSuccess with no images here, whereas
                    // TakePhoto's CompressImageImpl reports a null or empty list through
                    // onCompressFailed.
                    for (int i = 0; i < images.size(); i++) {
                        TImage image = images.get(i);
                        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + i + ".jpg");
                        compressFile(image.getOriginalPath(), out);
                        image.setCompressPath(out.getPath());
                    }
                } catch (IOException e) {
                    error = e.getMessage();
                }
                final String msg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg == null) {
                            listener.onCompressSuccess(images);
                        } else {
                            listener.onCompressFailed(images, msg);
                        }
                    }
                });
            }
        }, "takephoto-compress").start();
    }

    private void compressFile(String path, File out) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("图片不存在: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("图片无法解码: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int maxPixel = config.getMaxPixel();
        int sample = 1;
        while (maxPixel > 0 && longSide / (sample * 2) >= maxPixel) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("图片无法解码: " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && side > maxPixel) {
            float scale = (float) maxPixel / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.getMaxSize() > 0 && bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bytes.writeTo(fos);
        }
    }
}
