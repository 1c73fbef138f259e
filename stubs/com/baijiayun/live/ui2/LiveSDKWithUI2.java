// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: the live and replay rooms can't be reached, so entering one reports failure
// through the enter-room listener, or a toast where the caller gives none.
package com.baijiayun.live.ui2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baijiayun.livecore.context.LPConstants;

/**
 * Room entry never succeeds here: the two entry calls that take a listener post onError to the
 * main looper, so it arrives after the call returns, and a null listener gets no message at all,
 * while the other two calls show a toast at once.
 */
public class LiveSDKWithUI2 {
    private static final String ENTER_FAILED = "进入直播间失败，请检查网络后重试";

    private static String customEnvironmentPrefix;
    private static boolean speakQueuePlaceholder = true;

    public static void setCustomEnvironmentPrefix(String prefix) {
        customEnvironmentPrefix = prefix;
    }

    public static void disableSpeakQueuePlaceholder() {
        speakQueuePlaceholder = false;
    }

    /** "1" teacher, "2" assistant, anything else a student. */
    public static LPConstants.LPUserType getUserType(String role) {
        if ("1".equals(role)) {
            return LPConstants.LPUserType.Teacher;
        }
        if ("2".equals(role)) {
            return LPConstants.LPUserType.Assistant;
        }
        return LPConstants.LPUserType.Student;
    }

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        fail(listener);
    }

    public static void enterRoomWithOne2OneTemplate(Context context, long roomId, String sign,
                                                    LiveRoomUserModel user, LiveSDKEnterRoomListener listener) {
        fail(listener);
    }

    public static void InteractiveClassUI(Context context, long roomId, String sign, String userName,
                                          String avatar, String userNumber, LPConstants.LPUserType type) {
        Toast.makeText(context, ENTER_FAILED, Toast.LENGTH_SHORT).show();
    }

    /** Opens a replay room. */
    public static void PBRoomUIBack(Context context, String privateDomain, boolean offline, String roomId,
                                    String token, String sessionId) {
        Toast.makeText(context, "回放连接失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

    private static void fail(LiveSDKEnterRoomListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ENTER_FAILED));
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static class LiveRoomUserModel {
        private final String userName;
        private final String avatar;
        private final String userNumber;
        private final LPConstants.LPUserType userType;

        public LiveRoomUserModel(String userName, String avatar, String userNumber, LPConstants.LPUserType userType) {
            this.userName = userName;
            this.avatar = avatar;
            this.userNumber = userNumber;
            this.userType = userType;
        }
    }
}
