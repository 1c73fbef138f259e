// Stand-in for the CC (bokecc) cloud-class demo module (not served by Maven Central): only the members this app calls.
// Plain stand-in: the cloud-class room can't be reached, so entering it only tells the user.
package com.bokecc.ccsskt.example;

import android.content.Context;
import android.widget.Toast;

public class CCApplication {
    private static CCApplication singleton;

    public static synchronized CCApplication getSingleton(Context context) {
        if (singleton == null) {
            singleton = new CCApplication();
        }
        return singleton;
    }

    public void gotoRoom(Context context, String userId, String roomId, String nickName, String password) {
        Toast.makeText(context, "课堂连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
