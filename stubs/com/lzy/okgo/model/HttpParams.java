// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.model;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;

/**
 * Form fields and file fields of a request. put replaces the values kept under a key.
 */
public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParamsMap.put(key, values);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            List<FileWrapper> files = new ArrayList<>();
            files.add(new FileWrapper(file));
            fileParamsMap.put(key, files);
        }
    }

    /** A file field: the file, the name sent for it and its content type (guessed from the name). */
    public static class FileWrapper {
        public File file;
        public String fileName;
        public MediaType contentType;

        public FileWrapper(File file) {
            this.file = file;
            this.fileName = file.getName();
            String type = URLConnection.guessContentTypeFromName(fileName);
            this.contentType = MediaType.parse(type != null ? type : "application/octet-stream");
        }
    }
}
