// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
package com.bokecc.dwlivedemo.download;

/**
 * One replay package download. taskStatus: 0 waiting, 1 started, 2 downloading, 3 paused,
 * 4 finished, 5 failed.
 */
public class DownLoadBean {
    private int id;
    private long lessonId;
    private String roomId;
    private String url;
    private String path;
    private int taskStatus;
    private long progress;
    private long total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /** Bytes downloaded so far. */
    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
