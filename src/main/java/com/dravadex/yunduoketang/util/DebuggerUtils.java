/*
 * Ends the app's process outside develop builds when its manifest flags mark it debuggable or a
 * debugger is attached. Develop builds return at once.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;

import com.dravadex.yunduoketang.Common;

/**
 * 防调试检查
 */
public class DebuggerUtils {

    /**
     * 非开发版中，应用被设为可调试或已连接调试器时结束进程
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        if (Common.IS_DEVELOP) {
            return;
        }
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable || Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
            // Also exits the VM as a second step after the kill call.
            System.exit(0);
        }
    }
}
