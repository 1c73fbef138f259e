/*
 * Fixes camera photos stored sideways. readPictureDegree maps the EXIF orientation tag to 0, 90,
 * 180 or 270. rotatePictureByDegree rewrites the file with its pixels turned by that angle, so the
 * first result can be passed straight to the second.
 */
package com.dravadex.yunduoketang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片旋转角度处理（拍照横屏）
 */
public class ImageUtils {

    /**
     * 读取图片 EXIF 中的旋转角度，读不到为 0
     */
    public static int readPictureDegree(String path) {
        try {
            // Mirrored orientations (flip, transpose, transverse) and a missing tag fall to the
            // default case and report 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 把 path 处的图片按 degree 顺时针旋转后写回原文件（JPEG）；角度为 0 时不处理
     */
    public static void rotatePictureByDegree(int degree, String path) {
        if (degree == 0) {
            return;
        }
        // Decodes at full size with no sampling; a file that cannot be decoded is left unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap can return its source when no transform is needed, which is why the finally
        // block recycles rotated only when it is a different object.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 JPEG overwrites the original path whatever its first format.
            // Bitmap.compress writes no EXIF, so a later readPictureDegree on this file gives 0.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (rotated != bitmap) {
                rotated.recycle();
            }
            bitmap.recycle();
        }
    }
}
