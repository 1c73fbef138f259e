// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
// Plain stand-in: CC live and replay rooms can't be reached, so entering one only tells the user.
package com.bokecc.dwlivedemo;

import android.content.Context;
import android.widget.Toast;

public class CCLive {
    private static CCLive singleton;

    public static synchronized CCLive getSingleton(Context context) {
        if (singleton == null) {
            singleton = new CCLive();
        }
        return singleton;
    }

    public void toLive(Context context, String roomId, String userId, String password, String viewerName,
                       boolean autoLogin) {
        Toast.makeText(context, "直播间连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public void toBack(Context context, String userId, String roomId, String liveId, String recordId,
                       String viewerName, String password, String lessonId, String studyTime) {
        Toast.makeText(context, "回放连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
