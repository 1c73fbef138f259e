/*
 * Shows a web page in an X5WebView. The string given to newInstance is stored under WEB_URL, read
 * back in onActivityCreated and loaded into the view bound in initView. onDestroy releases the web
 * view.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class VideoWebFragment extends BaseFragment {
    private static final String WEB_URL = "WEB_URL";
    private String mUrl;
    X5WebView videoWeb;

    public VideoWebFragment() {
    }


    /**
     * The parameter is passed unchanged to loadUrl.
     */
    public static VideoWebFragment newInstance(String html) {
        VideoWebFragment fragment = new VideoWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, html);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_video_web);
        videoWeb = mContentView.findViewById(R.id.video_web);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, mUrl keeps its previous value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUrl = arguments.getString(WEB_URL);
        }

        videoWeb.loadUrl(mUrl);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isSVisibleToUser) {


    }

    @Override
    public void onDestroy() {
        // The view is null if initView never ran, so the check avoids destroying a missing view.
        if (videoWeb != null) {
            videoWeb.destroy();
        }
        super.onDestroy();
    }
}
