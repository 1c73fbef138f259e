/*
 * Shows one teacher's rich-text detail page in an X5 web view. initView inflates the layout, fits
 * the content to a single column at overview zoom, and loads a server URL built from the teacher
 * id. onDestroy tears the web view down.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebSettings;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class TeacherDscFragment extends TeacherBaseFragment {
    X5WebView webView;
    /**
     * Puts the id into the arguments under "id"; load reads the inherited id field, not these
     * arguments.
     */
    public static TeacherDscFragment newInstance(long id){
        TeacherDscFragment fragment = new TeacherDscFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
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
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_teacher_des);
        webView =  (X5WebView)mContentView.findViewById(R.id.swipe_target);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        load();
    }

    private void load() {
        String url = UrlList.getApiUrl("teacher/queryDetailRickText/%s");
        // The id fills the %s in the template after getApiUrl has built it, so id 42 makes the URL
        // end in queryDetailRickText/42.
        url = String.format(url,id);
        webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        // Stops loading and drops the child views and the client before destroy, then nulls the
        // field so a repeat call skips teardown; finally makes super.onDestroy run even when
        // teardown throws.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }
}
