/*
 * Shows the room's questions and answers in a RecyclerView and keeps them in sync with QA
 * callbacks from RtSdk. initView builds the list from the nickname argument and the host's RtSdk,
 * and setListener registers the fragment as the callback. Each question event is filtered by state
 * and by whether the current user asked it, applied on the main thread, and followed by a scroll
 * to the last item.
 */
package com.gensee.rtdemo.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gensee.callback.IQACallback;
import com.gensee.demo.R;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.adapter.ZSQaAdpater;
import com.gensee.utils.CheckUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZSQaFragment extends BaseFragment implements IQACallback {
    private static final int MSG_REFRESH_LIST = 1000;
    RtSdk rtSdk;
    ZSQaAdpater adapter;
    RecyclerView mRecyclerView;
    String nickName;

    public ZSQaFragment() {
    }

    public static ZSQaFragment newInstance(String nickName) {
        ZSQaFragment fragment = new ZSQaFragment();
        Bundle args = new Bundle();
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_qa);
        nickName = getArguments().getString("nickName");
        // This needs a MutiVideoActivity host, or the cast throws. setListener depends on the
        // rtSdk fetched here.
        rtSdk = ((MutiVideoActivity) getActivity()).getRtSdkInstance();
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_qa);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(true);  // list从底部开始排列
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(null);
        adapter = new ZSQaAdpater(nickName, context);
        mRecyclerView.setAdapter(adapter);
        adapter.expandAll();
    }

    @Override
    protected void setListener() {
        // With no rtSdk, only an error is logged and no QA callbacks reach this fragment.
        // Exceptions from registration are printed, not rethrown.
        try {
            if (CheckUtil.isNotEmpty(rtSdk)) {
                rtSdk.setQACallback(this);
            } else {
                Log.e("ZSQaFragment", "异常退出导致rtSdk为空，没能成功设置QACallback监听");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirstUserVisible(boolean isSshowStatusBar) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public void onQaSettingUpdate(boolean berOpen, boolean bDisReward, boolean bPlush) {
        // instanceof is false for a null or other activity, and in that case the three flags are
        // dropped.
        FragmentActivity activity = getActivity();
        if (activity instanceof MutiVideoActivity) {
            ((MutiVideoActivity) activity).setMQaEnable(berOpen, bDisReward, bPlush);
        }
    }

    @Override
    public void onQaQuestion(QaQuestion qaQuestion, int state) {
        // Whatever thread delivers the callback, observeOn runs the update on the Android main
        // thread, where the adapter and RecyclerView are changed. The emitted 1 only triggers the
        // work.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // In state 0 a question is added only if it is published or is the user's
                        // own. States 1 and 2 always insert or update it. State 3 removes it
                        // unless it is the user's own, and other states only scroll.
                        switch (state) {
                            case 0:
                                if (qaQuestion.isbPublished() || isMyQq(qaQuestion)) {
                                    adapter.insertOrUpdateEntity(qaQuestion);
                                }
                                break;
                            case 1:
                            case 2:
                                adapter.insertOrUpdateEntity(qaQuestion);
                                break;
                            case 3:
                                if (!isMyQq(qaQuestion)) {
                                    adapter.delEntity(qaQuestion);
                                }
                                break;
                        }
                        // Scrolls to the newest entry: with 3 items this is position 2, and an
                        // empty list stays at 0.
                        mRecyclerView.scrollToPosition(Math.max(adapter.getItemCount() - 1, 0));

                    }
                });
    }

    /**
     * Compares the question's owner id with the signed-in user's id. With no rtSdk or no question
     * it returns false.
     */
    private boolean isMyQq(QaQuestion qaQuestion) {
        if (rtSdk == null || qaQuestion == null) {
            return false;
        }
        long currentId = rtSdk.getSelfUserInfo().getId();
        long qqId = qaQuestion.getLlQuestionOwnerId();
        return qqId == currentId;
    }

    @Override
    public void onQaJoinConfirm(int i) {

    }

}
