// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

import com.gensee.routine.UserInfo;

public interface IVideoCallBack {
    void onVideoJoin(UserInfo user);

    void onVideoLeave(long userId);

    void onVideoActived(UserInfo user, boolean active);

    void onVideoDataRender(long userId, int format, int fourcc, int size, float zoom, byte[] data);

    void onVideoCameraOpened();

    void onVideoCameraClosed();
}
