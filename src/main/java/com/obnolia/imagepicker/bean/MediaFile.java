package com.obnolia.imagepicker.bean;

import java.io.Serializable;

/**
 * A picture or video picked from the device: its file path and, for a video, its duration (0 for
 * a picture).
 */
public class MediaFile implements Serializable {

    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
