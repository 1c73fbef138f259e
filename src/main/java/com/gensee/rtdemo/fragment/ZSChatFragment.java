/*
 * Shows the chat list for a multi-video room. initView builds the list and an OnChatAdapter from
 * the nickname argument and the host activity's RtSdk. initChat then binds the adapter to a link
 * id and moves the selection toward the end of the list. initChat rebuilds a missing adapter only
 * once the list view exists.
 */
package com.gensee.rtdemo.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.gensee.demo.R;
import com.gensee.room.RtSdk;
import com.gensee.rtdemo.MutiVideoActivity;
import com.gensee.rtdemo.adapter.OnChatAdapter;
import com.gensee.rtlib.ChatResource;
import com.gensee.utils.CheckUtil;

public class ZSChatFragment extends BaseFragment {

    private ListView mContextListView;

    private OnChatAdapter mOnChatAdapter;
    String nickName;
    RtSdk rtSdkInstance;

    /**
     * Stores the nickname in the arguments bundle, which initView reads back under the same
     * "nickName" key.
     */
    public static ZSChatFragment newInstance(String nickName) {
        ZSChatFragment fragment = new ZSChatFragment();
        Bundle args = new Bundle();
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_chat);
        nickName = getArguments().getString("nickName");
        // The host must be a MutiVideoActivity, because any other activity makes this cast throw.
        rtSdkInstance = ((MutiVideoActivity) getActivity()).getRtSdkInstance();
        ChatResource.initChatResource(context);
        mContextListView = (ListView) mContentView.findViewById(R.id.chat_context_listview);
        mOnChatAdapter = new OnChatAdapter(context, nickName, rtSdkInstance);
        mContextListView.setAdapter(mOnChatAdapter);

    }


    public void initChat(long linkId) {
        // Recreates the adapter when it is reported empty. If there is no list view yet, nothing
        // can hold the adapter, so the call returns before init.
        if (CheckUtil.isEmpty(mOnChatAdapter)) {
            if (CheckUtil.isEmpty(mContextListView))
                return;
            mOnChatAdapter = new OnChatAdapter(context, nickName, rtSdkInstance);
            mContextListView.setAdapter(mOnChatAdapter);
        }
        mOnChatAdapter.init(linkId);
        if (CheckUtil.isNotEmpty(mContextListView)) {
            if (CheckUtil.isNotEmpty(mContextListView.getBottom())) {
                // Selects the last row: with 5 rows this is position 4, and with no rows Math.max
                // keeps it at 0.
                mContextListView.setSelection(Math.max(mContextListView.getCount() - 1, 0));
            } else if (CheckUtil.isNotEmpty(mContextListView.getCount())) {
                mContextListView.setSelection(mContextListView.getCount());
            } else {
                mContextListView.setSelection(0);
            }
        }
    }

    @Override
    protected void setListener() {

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
}
