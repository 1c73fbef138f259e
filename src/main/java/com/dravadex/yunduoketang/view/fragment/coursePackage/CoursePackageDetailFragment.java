/*
 * Shows a course package's details: its name, validity period, a web-rendered description, a
 * teacher list and member price tiers, each section hidden when the package has no data for it.
 * The host activity creates the fragment with newInstance and, once its views are bound in
 * initView, passes the package bean to initData, which fills every section. The description web
 * view is sized from the page: a bridge message handled by receiveMessage, or a resize call from
 * script, sets its height. Clicking the more-members text flips onlyShowOneItem, and initFold
 * pushes that flag to the member adapter and swaps the label.
 */
package com.dravadex.yunduoketang.view.fragment.coursePackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebSettings;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageTeacherAdapter;
import com.dravadex.yunduoketang.view.adapter.MeetPackageMemberAdapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.view.widget.jsbridge.CallBackFunction;
import com.dravadex.yunduoketang.view.widget.jsbridge.DefaultHandler;

import java.util.Locale;

public class CoursePackageDetailFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pkg_info)
    TextView tv_pkg_info;
    @BindView(R.id.li_desc)
    LinearLayout liDesc;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    @BindView(R.id.course_detail_describe)
    BridgeWebView mDescribe;
    @BindView(R.id.sb_valid_time)
    SuperButton sb_valid_time;
    @BindView(R.id.membership_interests_recyclerview)
    RecyclerView mi_recyclerview;
    @BindView(R.id.membership_interests_li_member)
    LinearLayout mi_member;
    @BindView(R.id.membership_interests_tv_more_member)
    TextView mi_tv_more_member;
    CoursePackageDetailActivity activity;
    CoursePackageTeacherAdapter teacherAdapter;
    Unbinder unbinder;
    MeetPackageMemberAdapter memberAdapter;
    CoursePackageNewBean cb;
    String pkgTitle;

    /**
     * Starts collapsed; viewClick flips it and initFold passes it to the member adapter, so the
     * fold state outlives a new adapter built by a later initData.
     */
    boolean onlyShowOneItem=true;
    /**
     * activity and pkgTitle are plain fields. pkgTitle is also kept in the arguments, and both are
     * restored in initView when the system recreates the fragment. initView appends pkgTitle to the
     * section heading.
     */
    public static CoursePackageDetailFragment newInstance(CoursePackageDetailActivity activity, String pkgTitle){
        CoursePackageDetailFragment fragment= new CoursePackageDetailFragment();
        fragment.activity = activity;
        fragment.pkgTitle=pkgTitle;
        Bundle args = new Bundle();
        args.putString("pkgTitle", pkgTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle arg) {
        setContentView(R.layout.fragment_course_package_detail);
        unbinder = ButterKnife.bind(this, mContentView);
        // The arguments are only read when the field is null, that is, after the system recreated
        // the fragment through its no-argument constructor; the cast below needs the host to be a
        // CoursePackageDetailActivity.
        if (pkgTitle == null && getArguments() != null)
            pkgTitle = getArguments().getString("pkgTitle");
        if (activity == null)
            activity = (CoursePackageDetailActivity) getActivity();
        tv_pkg_info.setText(pkgTitle + "介绍");
    }


    public void initData(CoursePackageNewBean cb ){
        // An empty bean returns before cb is stored, so the views keep whatever they showed
        // before.
        if (CheckUtil.isEmpty(cb))
            return ;
        this.cb=cb;
        String name = cb.getName();
        // With no name the heading is built from pkgTitle, for example "课程包" gives "暂无课程包详情".
        if(TextUtils.isEmpty(name))
            TextViewUtils.setText(tvName, "暂无"+ pkgTitle + "详情");
        else TextViewUtils.setText(tvName, name);

        String  validityDayStr=cb.getValidityDayStr();
        String text;
        // A flag of 1 means validityDayStr is a day count; any other value treats it as an end
        // date, and the literal "无限期" is shown as "不限天数".
        if(cb.getIs_vali_day()==1) {
            text = "课程有效天数：" + validityDayStr;
        }else{
            if ("无限期".equals(validityDayStr)) {
                validityDayStr="不限天数";
                text = "课程有效期至：" + validityDayStr;
            } else text = "课程有效期至：" + validityDayStr;
        }
        sb_valid_time.setTextColor(CommonUtil.getColor(R.color.price_color));
        sb_valid_time.setText(text);

        // introduce wins over description; the text only decides whether the section shows, since
        // the web view loads its content by package id.
        String desc = "";
        if(CheckUtil.isNotEmpty(cb.getIntroduce())){
            desc=cb.getIntroduce();
        }
        if(CheckUtil.isEmpty(desc) && CheckUtil.isNotEmpty(cb.getDescription())){
            desc=cb.getDescription();
        }
        if(CheckUtil.isEmpty(desc)) {
            liDesc.setVisibility(View.GONE);
        }
        else{
            liDesc.setVisibility(View.VISIBLE);
            loadDescibe(cb.getId());

        }

        if(CheckUtil.isEmpty(cb.getTeachers())){
            liTeacher.setVisibility(View.GONE);
        }else{
            liTeacher.setVisibility(View.VISIBLE);
            // Teachers are only bound when the list is non-empty, so teacherAdapter stays null for
            // packages without teachers.
            teacherAdapter= new CoursePackageTeacherAdapter(activity, R.layout.item_course_package_teacher);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(context.getResources().getColor(R.color.gray_five)).size(1).build());
            recyclerview.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(cb.getTeachers());
        }
        if(CheckUtil.isNotEmpty(cb.getCommodityVipPrices())){
            mi_member.setVisibility(View.VISIBLE);
            mi_recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mi_recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            memberAdapter = new MeetPackageMemberAdapter(activity, cb);
            // 收起处理
            initFold();
            mi_recyclerview.setAdapter(memberAdapter);
        }
        else mi_member.setVisibility(View.GONE);
    }
    /**
     * The label names the action the next click performs: "查看更多" while collapsed, "收起更多" while
     * expanded.
     */
    private void initFold()
    {
        memberAdapter.initUnCollapsed(onlyShowOneItem);
        if(onlyShowOneItem)
        {
            mi_tv_more_member.setText("查看更多");
        }
        else
        {
            mi_tv_more_member.setText("收起更多");
        }
    }
    @OnClick({R.id.membership_interests_tv_more_member})
    protected void viewClick(View view)
    {
        switch(view.getId())
        {
            case R.id.membership_interests_tv_more_member:
                onlyShowOneItem=!onlyShowOneItem;
                initFold();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisible) {
        getActivity();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
    /**
     * Builds the page address from the stored scheme and school host, for example id 42 gives the
     * path /interfaces/getVideoDetail?id=42&type=package; Locale.CHINA fixes how %d prints the id.
     */
    private void loadDescibe(int id){
        /* 重新载入
        WebSettings的cacheMode作用与意义
        WebSettings的cacheMode进行缓存模式设置，详情如下：
        LOAD_CACHE_ONLY不使用网络，只读取本地缓存数据
        LOAD_DEFAULT（默认）根据cache-control决定是否从网络上取数据
        LOAD_NO_CACHE 不使用缓存，只从网络获取数据
        LOAD_CACHE_ELSE_NETWORK 只要本地有，无论是否过期，或者no-cache,都使用缓存中的数据。
         */
        mDescribe.reload();
        String schoolUrl=Setting.getInstance().getSchoolUrl();
        String agreementHeader=Setting.getInstance().getAgreementHeader();
        String url = String.format(Locale.CHINA,agreementHeader+"://%1$s/interfaces/getVideoDetail?id=%2$d&type=package",schoolUrl,id);
        WebSettings settings = mDescribe.getSettings();
        // Caching is off and LOAD_NO_CACHE is set, so each call fetches the description fresh from
        // the network.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        mDescribe.setDefaultHandler(new DefaultHandler());
        mDescribe.setVerticalScrollBarEnabled(false);
        mDescribe.loadUrl(url);
        // The page talks back through this named bridge handler; each message it sends is passed
        // to receiveMessage, which resizes the web view.
        mDescribe.registerHandler("androidReceiveMessage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                receiveMessage(data);
            }

        });
    }
    /**
     * Expects JSON with an integer "height" in dp; a missing key or non-JSON text makes the lookup
     * below fail.
     */
    private void receiveMessage(String json) {
        Log.d("----receiveMessage---", json);
        JsonObject jsonObject = JsonUtil.json2Bean(json, JsonObject.class);
        int height = jsonObject.get("height").getAsInt();
        // The existing params are changed in place, so requestLayout is needed for the new height
        // to take effect.
        LinearLayout.LayoutParams wvParams = (LinearLayout.LayoutParams) mDescribe.getLayoutParams();
        int pxHeight = CommonUtil.getPixelsFromDp(activity, height);
        wvParams.height=pxHeight;
        mDescribe.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed before unbind, because unbind sets mDescribe to null.
        super.onDestroyView();
        mDescribe.destroy();
        unbinder.unbind();
    }

    /**
     * 与js约定好此方法用于重设WebView高度
     * @param height
     */
    @JavascriptInterface
    public void resize(final float height) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int px = (int) (height * getResources().getDisplayMetrics().density);
                Log.d(TAG, "run: "+px);
                mDescribe.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, px));
                mDescribe.invalidate();
            }
        });

    }
}
