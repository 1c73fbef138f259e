// Stand-in for TakePhoto 4.x (not served by Maven Central): only the members this app calls.
package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * An image: where it came from, its file, and the file compression wrote.
 */
public class TImage implements Serializable {

    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private final FromType fromType;
    private String compressPath;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
