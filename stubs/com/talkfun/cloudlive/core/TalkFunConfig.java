// Stand-in for the TalkFun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in for the TalkFun cloudlive module: its live and replay rooms can't be reached, so
// entering one only tells the user so.
package com.talkfun.cloudlive.core;

import android.content.Context;
import android.widget.Toast;

public class TalkFunConfig {
    private static TalkFunConfig instance;

    public static synchronized TalkFunConfig getInstance() {
        if (instance == null) {
            instance = new TalkFunConfig();
        }
        return instance;
    }

    /** Opens a replay (offline: a downloaded one) at the given second. */
    public void TalkFunBack(Context context, String roomId, String token, String studyTime,
                            String lessonId, boolean offline) {
        Toast.makeText(context, "回放连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public void talkFunLive(Context context, String liveType, int modeType, int maxUsers, String token) {
        Toast.makeText(context, "直播间连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
