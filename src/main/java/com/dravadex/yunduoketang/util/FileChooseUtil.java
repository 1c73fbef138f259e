/*
 * Turns a picked Uri into an absolute local path. A file Uri returns its path as is. Any other Uri
 * is copied into cacheDir/choose_file under a name taken from the content resolver, falling back
 * to the last path segment or the current time in milliseconds. The instance form only holds the
 * application context and delegates to the static method.
 */
package com.dravadex.yunduoketang.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * 系统文件选择结果（Uri）转成本地文件路径。file:// 直接取路径；content:// 把内容复制到应用缓存目录下同名文件，读写失败抛 UncheckedIOException。
 */
public class FileChooseUtil {
    private final Context context;

    private FileChooseUtil(Context context) {
        // The application context is kept, so a short-lived Context passed in is not retained by
        // this object.
        this.context = context.getApplicationContext();
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    public String getChooseFileResultPath(Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // Only DISPLAY_NAME is projected, so column 0 is that name; a null cursor or an empty
        // result leaves name null.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (name != null) {
                    // getName keeps only the part after the last separator, so a display name like
                    // "a/b.pdf" becomes "b.pdf" and the copy stays inside choose_file.
                    name = new File(name).getName();
                }
            }
        }
        if (name == null) {
            // Fallback name: a Uri ending in "document/1234" gives "1234"; with no path segment
            // the current time in milliseconds is used.
            name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : new File(uri.getLastPathSegment()).getName();
        }
        File dir = new File(context.getCacheDir(), "choose_file");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A second pick with the same name overwrites the earlier copy, because FileOutputStream
        // truncates.
        File file = new File(dir, name);
        // Both streams are opened before the null check, so the target file already exists and is
        // empty when that IOException is thrown.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取文件: " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception; a path is returned only after
            // the whole stream has been copied.
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }
}
