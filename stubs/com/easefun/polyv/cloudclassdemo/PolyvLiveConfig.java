// Stand-in for a class of the Polyv cloud-class demo module (not served by Maven Central): only the members this app calls.
// Plain stand-in: the Polyv live and replay rooms can't be reached, so entering one only tells the user.
package com.easefun.polyv.cloudclassdemo;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class PolyvLiveConfig {
    private static PolyvLiveConfig instance;
    private Application application;
    private String appId;
    private String appSecret;

    public static synchronized PolyvLiveConfig getInstance() {
        if (instance == null) {
            instance = new PolyvLiveConfig();
        }
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void init(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void toPolyLivePlay(Context context, String userId, String channelId, boolean isNormalLive,
                               String viewerId, String viewerName) {
        Toast.makeText(context, "直播间连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public void toPolyVodPlay(Context context, String channelId, String userId, String vid, String viewerId,
                              String viewerName) {
        Toast.makeText(context, "回放连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
