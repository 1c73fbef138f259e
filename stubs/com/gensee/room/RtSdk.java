// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
// Plain stand-in: there is no Gensee server, so a room is never joined. Every task that needs the
// room reports failure through its OnTaskRet; release and leave succeed locally.
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;

import com.gensee.callback.IAsCallBack;
import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IQACallback;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.entity.ChatMsg;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.LocalVideoView;

public class RtSdk {
    /** Error code of a task run while not in a room. */
    private static final int ERR_NOT_IN_ROOM = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRoomCallBack roomCallBack;
    private IVideoCallBack videoCallBack;
    private IAudioCallBack audioCallback;
    private ILodCallBack lodCallBack;
    private IChatCallBack chatCallback;
    private IVoteCallBack voteCallback;
    private IAsCallBack asCallBack;
    private IDocCallBack docCallback;
    private IQACallback qaCallback;
    private LocalVideoView localVideoView;
    private GSDocViewGx docView;

    /** Sets up the SDK from the room parameters; without a server it reports onInit(false). */
    public void initWithParam(String s, String rtParam, IRoomCallBack callBack) {
        roomCallBack = callBack;
        handler.post(() -> callBack.onInit(false));
    }

    public void join(OnTaskRet ret) {
        fail(ret);
    }

    public void leave(boolean end, OnTaskRet ret) {
        succeed(ret);
    }

    public void release(OnTaskRet ret) {
        succeed(ret);
    }

    /** Null until a room is joined, which the stand-in never does. */
    public UserInfo getSelfUserInfo() {
        return null;
    }

    public void setVideoCallBack(IVideoCallBack callBack) {
        videoCallBack = callBack;
    }

    public void setAudioCallback(IAudioCallBack callback) {
        audioCallback = callback;
    }

    public void setLodCallBack(ILodCallBack callBack) {
        lodCallBack = callBack;
    }

    public void setChatCallback(IChatCallBack callback) {
        chatCallback = callback;
    }

    public void setVoteCallback(IVoteCallBack callback) {
        voteCallback = callback;
    }

    public void setAsCallBack(IAsCallBack callBack) {
        asCallBack = callBack;
    }

    public void setDocCallback(IDocCallBack callback) {
        docCallback = callback;
    }

    public void setQACallback(IQACallback callback) {
        qaCallback = callback;
    }

    public void setLocalVideoView(LocalVideoView view) {
        localVideoView = view;
    }

    public void setGSDocViewGx(GSDocViewGx view) {
        docView = view;
    }

    public void roomHandup(String data, OnTaskRet ret) {
        fail(ret);
    }

    public void roomHanddown(boolean all, OnTaskRet ret) {
        fail(ret);
    }

    public void videoOpenCamera(OnTaskRet ret) {
        fail(ret);
    }

    public void videoCloseCamera(OnTaskRet ret) {
        fail(ret);
    }

    public void videoActive(long userId, boolean active, OnTaskRet ret) {
        fail(ret);
    }

    public void audioOpenMic(OnTaskRet ret) {
        fail(ret);
    }

    public void audioCloseMic(OnTaskRet ret) {
        fail(ret);
    }

    public void chatWithPublic(ChatMsg msg, OnTaskRet ret) {
        fail(ret);
    }

    public void chatWithPersion(ChatMsg msg, OnTaskRet ret) {
        fail(ret);
    }

    public void qaAddQuestion(String question, OnTaskRet ret) {
        fail(ret);
    }

    /** Shows userId's video: its frames then come to IVideoCallBack.onVideoDataRender. */
    public void displayVideo(long userId, OnTaskRet ret) {
        fail(ret);
    }

    public void unDisplayVideo(long userId, OnTaskRet ret) {
        fail(ret);
    }

    /** Answers the teacher's roll call. */
    public void roomRollcallAck(OnTaskRet ret) {
        fail(ret);
    }

    /** Submits the chosen item indexes of the published answer card. */
    public void cardSubmit(int[] answers, OnTaskRet ret) {
        fail(ret);
    }

    /** Names of the network lines (IDC) the room can be reached over; none without a room. */
    public String[] getIdcs() {
        return new String[0];
    }

    /** The line in use; null without a room. */
    public String getCurIdc() {
        return null;
    }

    public void setIdc(String idc, OnTaskRet ret) {
        fail(ret);
    }

    private void fail(OnTaskRet ret) {
        if (ret != null) {
            handler.post(() -> ret.onTaskRet(false, ERR_NOT_IN_ROOM, "not in room"));
        }
    }

    private void succeed(OnTaskRet ret) {
        if (ret != null) {
            handler.post(() -> ret.onTaskRet(true, 0, null));
        }
    }
}
