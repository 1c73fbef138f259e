// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

import android.content.Context;

import com.gensee.card.Card;
import com.gensee.routine.State;
import com.gensee.routine.UserInfo;

/** Room events; RtSdk.initWithParam takes it. */
public interface IRoomCallBack {
    void onInit(boolean result);

    void onJoin(boolean result);

    void onRoomJoin(int result, UserInfo self, boolean record);

    void onRoomLeave(int reason);

    void onRoomReconnecting();

    void onRoomPublish(State state);

    void onRoomData(String key, long value);

    void onRoomRollcall(int timeOut);

    void onRoomHanddown(long userId);

    void onRoomWebLayoutChange(int layout);

    void onChatMode(int mode);

    void onLessonTimerStart(long time);

    void onLessonTimerPaused(boolean paused);

    void onCardPublish(Card card);

    void onCardResultPublish(int cardId, int rightAnswer, int[] myAnswers, int[] errors);

    void onCardEnd();

    Context onGetContext();
}
