// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven Central): only the members this app calls.
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

/**
 * Progress of an upload, a download or a download task. Sizes are in bytes, speed in bytes per
 * second, fraction from 0 to 1.
 */
public class Progress {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String folder;
    public String fileName;
    public String filePath;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public long speed;
    public int status = NONE;
    public int priority;
    public Object extra1;
    public Throwable exception;
    /** The request a download task sends, kept so that the task can be built again by restore. */
    public Request<?, ? extends Request> request;

    private long lastTime;
    private long lastSize;

    /** Adds bytes sent or written and updates fraction. */
    public void add(long bytes) {
        currentSize += bytes;
        fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }

    /** True at most every 300 ms (and at the end): time to tell the listener; speed is updated then. */
    public boolean refresh(boolean done) {
        long now = System.currentTimeMillis();
        if (!done && now - lastTime < 300) {
            return false;
        }
        if (lastTime > 0 && now > lastTime) {
            speed = (currentSize - lastSize) * 1000 / (now - lastTime);
        }
        lastTime = now;
        lastSize = currentSize;
        return true;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", " + currentSize + "/" + totalSize
                + ", speed=" + speed + ", filePath=" + filePath + "}";
    }
}
