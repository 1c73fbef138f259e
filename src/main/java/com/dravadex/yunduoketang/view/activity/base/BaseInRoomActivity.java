/*
 * Tracks whether the user entered a live or replay room from this screen. When the screen resumes
 * at least three seconds after entry, it posts one EventBus leave request for that room. Entering
 * a room arms a delayed handler message that marks the request as valid, and onResume consumes the
 * flags so each entry yields at most one request.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.TransportReqTypeMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseInRoomActivity extends BaseActivity {

    boolean valideTransportRequest = false;
    /**
     * Message 1000 is sent 3000 ms after a room is entered and sets valideTransportRequest. If the
     * user returns sooner, nothing is posted.
     */
    Handler validHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    valideTransportRequest = true;
                    break;
                default:
                    break;
            }
        }
    };

    boolean isInLiveRoom;
    boolean isInREPLAYRoom;
    String classLessonId;
    int classType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 选择进直播间
     *
     */
    public void initInLiveRoomParam(int classTypeValue, String classLessonIdValue) {
        isInLiveRoom = true;
        classType = classTypeValue;
        classLessonId = classLessonIdValue;

        isInREPLAYRoom = false;

        // Removing any pending message 1000 restarts the three-second wait: entering again at 2 s
        // marks the request valid at 5 s.
        validHandler.removeMessages(1000);
        valideTransportRequest = false;
        validHandler.sendEmptyMessageDelayed(1000, 3000);
    }

    /**
     * 选题进入回放
     *
     */
    public void initInREPLAYRoom(int classTypeValue, String classLessonIdValue) {
        isInREPLAYRoom = true;
        classType = classTypeValue;
        classLessonId = classLessonIdValue;

        isInLiveRoom = false;

        validHandler.removeMessages(1000);
        valideTransportRequest = false;
        validHandler.sendEmptyMessageDelayed(1000, 3000);

    }

    @Override
    protected void onResume() {
        // Flags are cleared before posting, so a later resume sends nothing until a room is
        // entered again. The request parameters carry the stored classType and classLessonId.
        if (valideTransportRequest) {
            if (isInLiveRoom || isInREPLAYRoom) {
                valideTransportRequest = false;
                Map<String, String> param = new HashMap<>();
                param.put("classType", classType + "");
                param.put("classLessonId", classLessonId);
                if (isInLiveRoom) {
                    isInLiveRoom = false;
                    EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_LIVE_OUT_REQ, param));
                }
                if (isInREPLAYRoom) {
                    isInREPLAYRoom = false;
                    EventBus.getDefault().post(new TransportRequestEvent(TransportReqTypeMsg.NETTY_REPLAY_OUT_REQ, param));
                }
            }
        }
        super.onResume();
    }
}
