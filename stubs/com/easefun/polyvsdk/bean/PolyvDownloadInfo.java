// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
package com.easefun.polyvsdk.bean;

/** A Polyv video download as kept in PolyvDownloadSQLiteHelper; percent is the bytes done. */
public class PolyvDownloadInfo {
    private final String vid;
    private final String duration;
    private final long filesize;
    private final int bitrate;
    private final String title;
    private int fileType;
    private long percent;
    private long total;

    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate, String title) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
        this.title = title;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
