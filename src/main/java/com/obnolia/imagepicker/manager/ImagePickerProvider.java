/*
 * Builds this picker's FileProvider authority from the package name; for example, com.example.app
 * gives com.example.app.imagePickerProvider.
 */
package com.obnolia.imagepicker.manager;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * 选图用的 FileProvider，与应用自己的 FileProvider 分开声明，authority 为“包名.imagePickerProvider”。
 */
public class ImagePickerProvider extends FileProvider {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagePickerProvider";
    }
}
