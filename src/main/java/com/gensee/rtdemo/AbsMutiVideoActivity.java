package com.gensee.rtdemo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gensee.callback.IAsCallBack;
import com.gensee.callback.IAudioCallBack;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IDocCallBack;
import com.gensee.callback.ILodCallBack;
import com.gensee.callback.IRoomCallBack;
import com.gensee.callback.IVideoCallBack;
import com.gensee.callback.IVoteCallBack;
import com.gensee.net.RtComp;
import com.gensee.taskret.OnTaskRet;

/**
 * 互动直播页的基类：直播间 SDK 的全部回调都由子类实现。
 */
public abstract class AbsMutiVideoActivity extends AppCompatActivity implements RtComp.Callback,
        IRoomCallBack, IVideoCallBack, IAudioCallBack, ILodCallBack, IChatCallBack, IVoteCallBack,
        IAsCallBack, IDocCallBack, View.OnClickListener, View.OnTouchListener, OnTaskRet {

    /**
     * 聊天表情被选中时回调：str 为表情的文字编码，drawable 为表情图。
     */
    public abstract void selectAvatar(String str, Drawable drawable);
}
