/*
 * Tells whether the calling process runs under a given name by finding its own pid among the
 * processes ActivityManager reports.
 */
package com.dravadex.yunduoketang.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 应用进程信息
 */
public class AppInfo {

    /**
     * 当前进程名是否为 processName（主进程名即包名）
     */
    public static boolean isYDProcess(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list yields false instead of throwing.
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // The first entry with the same pid decides the answer. processName must not be
                // null, or this line throws NullPointerException.
                return processName.equals(info.processName);
            }
        }
        return false;
    }
}
