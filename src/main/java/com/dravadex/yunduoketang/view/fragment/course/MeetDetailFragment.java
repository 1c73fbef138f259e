/*
 * Shows the detail page of a meeting or live course: a title, buyer and lesson counts, price,
 * validity, member discounts, an exam and sign-up panel, an ad view and an HTML description in a
 * web view. Course data arrives through setData and is drawn by fillData. fillData returns early
 * until the views are bound and a course is set, so data may arrive before or after initView, and
 * onResume draws it again. The description page reports its content height through a JS bridge
 * handler, and the web view is resized to match. The member list's fold state lives in the host
 * activity.
 */
package com.dravadex.yunduoketang.view.fragment.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebSettings;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetMemberAdapter;
import com.dravadex.yunduoketang.view.fragment.base.ScrollBaseFragment;
import com.dravadex.yunduoketang.view.widget.CourseExamAndTestView;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.YdADView;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeHandler;
import com.dravadex.yunduoketang.view.widget.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.view.widget.jsbridge.CallBackFunction;
import com.dravadex.yunduoketang.view.widget.jsbridge.DefaultHandler;
import com.zrq.spanbuilder.Spans;

import java.util.Locale;

/**
 * Description: netmeeting & 直播 - 课程详情
 *
 */

public class MeetDetailFragment extends ScrollBaseFragment {
    /**
     * Rebuilt by setDetailTop on every redraw that finds member discounts.
     */
    MeetMemberAdapter           memberAdapter;
    MeetCourseDetailBaseActivity activity;
    @BindView(R.id.course_detail_describe) BridgeWebView mDescribe;
    @BindView(R.id.empty_view) EmptyHintView         emptyHintView;
    @BindView(R.id.sb_valid_time) TextView           sb_valid_time;
    @BindView(R.id.sb_valid_time2) TextView          sb_valid_time2;
    @BindView(R.id.scrollview) ScrollView            mScrollView;
    @BindView(R.id.yd_view_exam_test) CourseExamAndTestView courseExamAndTestView;
    @BindView(R.id.yd_view_space) View                      yd_view_space;
    @BindView(R.id.yd_adview) YdADView              yd_adview;//广告
    @BindView(R.id.recyclerview) RecyclerView       recyclerview;
    @BindView(R.id.li_member) LinearLayout          li_member;
    @BindView(R.id.tv_more_member) TextView         tv_more_member;
    @BindView(R.id.tv_name) TextView                tvName;
    @BindView(R.id.tv_desc_buy_info) TextView       tv_desc_buy_info;
    @BindView(R.id.tv_desc_price) TextView          tv_desc_price;

    /**
     * Last course given to setData; onResume and initView draw from it.
     */
    CourseBean courseDetail;


    public MeetDetailFragment() {
    }

    /**
     * The host is kept in a field, not in the arguments; initView takes it from the attached
     * activity when the fragment is recreated without this method.
     */
    public static MeetDetailFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetDetailFragment fragment = new MeetDetailFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_detail);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        if (activity == null && getActivity() instanceof MeetCourseDetailBaseActivity) {
            activity = (MeetCourseDetailBaseActivity) getActivity();
        }
        // The ad view follows this fragment's lifecycle until onDestroyView removes it as an
        // observer.
        getLifecycle().addObserver(yd_adview);
        // Draws data that arrived before the views existed; without data it returns at once.
        fillData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (CheckUtil.isNotEmpty(courseDetail)) {
            setData(courseDetail);
        }

    }

    public void setData(CourseBean courseDetail) {
        // Empty input is ignored, so an earlier course stays shown.
        if (CheckUtil.isEmpty(courseDetail)) {
            return;
        }
        this.courseDetail = courseDetail;
        fillData();
    }

    private void fillData() {
        // mDescribe is null before binding and after onDestroyView, so no view is touched outside
        // that window.
        if (CheckUtil.isEmpty(mDescribe)||CheckUtil.isEmpty(courseDetail)) {
            return;
        }
        if (TextUtils.isEmpty(courseDetail.getDetailDesc())) {
            emptyHintView.setVisibility(View.VISIBLE);
            emptyHintView.setHintContent("此课程暂时没有课程介绍");
        } else {
            emptyHintView.setVisibility(View.GONE);
            loadDescibe();
        }

        // For paid courses, both flags at 1 select mode 0 and both at 0 hide the panel. Otherwise
        // each flag equal to 1 sets its own mode: exam gives 2 and sign-up gives 1. With exam 1
        // and sign-up 1 already handled, exam 1 with sign-up 0 ends in mode 2.
        if (courseDetail.isPay()) {
            if (courseDetail.getExamShow() == 1 && courseDetail.getSignUpStatusShow() == 1) {
                courseExamAndTestView.setViewData(0);
            } else if (courseDetail.getExamShow() == 0 && courseDetail.getSignUpStatusShow() == 0) {
                courseExamAndTestView.setVisibility(View.GONE);
            } else {
                if (courseDetail.getExamShow() == 1) {
                    courseExamAndTestView.setViewData(2);
                }
                if (courseDetail.getSignUpStatusShow() == 1) {
                    courseExamAndTestView.setViewData(1);
                }

            }
        } else {//未购买时，不论哪种情况，都隐藏掉
            courseExamAndTestView.setVisibility(View.GONE);
        }
        setDetailTop();

        // The spacer above the ad is shown or hidden by the ad view's callback, depending on
        // whether it found data for this course's two item ids.
        yd_adview.fillData(2, new YdADView.YdAdViewListener() {
            @Override
            public void onDataIsEmpty() {
                yd_view_space.setVisibility(View.GONE);
            }

            @Override
            public void onDataIsNotEmpty() {
                yd_view_space.setVisibility(View.VISIBLE);
            }
        },courseDetail.getItemOneId(),courseDetail.getItemSecondId());
    }

    private void setDetailTop() {
        TextViewUtils.setText(tvName, courseDetail.getName());
        // Missing counts are taken as 0, so base 100 with 23 real buyers shows 123, passed through
        // formatBigNum.
        int baseNum = CheckUtil.isNotEmpty(courseDetail.getBaseNums()) ? courseDetail.getBaseNums() : 0;
        int realBuyNum = CheckUtil.isNotEmpty(courseDetail.getBuyNums()) ? courseDetail.getBuyNums() : 0;
        int buyNum = baseNum + realBuyNum;

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("购买人数：" + TextViewUtils.formatBigNum(String.valueOf(buyNum)));

        String classNum = "";
        if (courseDetail.isMeet()) {
            // A meeting course with buyFlag 1 shows the lessons left, total minus lessonPlan: 20
            // minus 5 shows 15. Otherwise it shows the total; a total of 0 reads 不限数量 in both
            // cases.
            if (courseDetail.getBuyFlag() == 1) {
                stringBuffer.append("   " + "课时数：");
                if (courseDetail.getMeet_totalClassHour() == 0) {
                    classNum = "不限数量";
                    stringBuffer.append(classNum);
                } else {
                    classNum = courseDetail.getMeet_totalClassHour() - courseDetail.getMeet_lessonPlan() + "";
                    stringBuffer.append(classNum );
                }
            }else{
                stringBuffer.append("   " + "课时数：");
                if (courseDetail.getMeet_totalClassHour() == 0) {
                    classNum = "不限数量";
                    stringBuffer.append(classNum);
                } else {
                    classNum = courseDetail.getMeet_totalClassHour()+"";
                    stringBuffer.append(classNum);
                }
            }


        } else {
            // Other courses show a lesson count only when the total is above 0, the course is not
            // mixed and videoFlag is 1.
            if (courseDetail.getMeet_totalClassHour() > 0 && !courseDetail.isMix() && courseDetail.getVideoFlag() == 1) {
                classNum = courseDetail.getMeet_totalClassHour() + "";
                stringBuffer.append("     " + "课时数：" + classNum);
            }
        }


        tv_desc_buy_info.setText(stringBuffer.toString());

        courseDetail.getcurrentVipPrice();
        Spans.Builder                stringBuilder1 = Spans.builder();
        // A price is built only for sellType 0 with a real price. The real price is drawn at size
        // 20. When the original price is not hidden and is present, it follows after three spaces
        // at size 12 and struck through. In every other case the span stays empty.
        if (courseDetail.getSellType()==0) {
            if (CheckUtil.isNotEmpty(courseDetail.getRealPrice())) {
                if(courseDetail.getIsHideOriginalPrice() == 0){//不隐藏原价时的状态
                    stringBuilder1.text("￥" + CommonUtil.covertYuanToString(courseDetail.getRealPrice()), 20, CommonUtil.getColor(R.color.price_color));
                    stringBuilder1.text("   ");
                    if (CheckUtil.isNotEmpty(courseDetail.getOriginalPrice()) && courseDetail.getIsHideOriginalPrice() == 0) {
                        stringBuilder1.text("￥" + CommonUtil.covertYuanToString(courseDetail.getOriginalPrice()), 12, activity.getResources().getColor(R.color.gray_four)).deleteLine();
                    }
                }else{//隐藏原价的状态
                    stringBuilder1.text("￥" + CommonUtil.covertYuanToString(courseDetail.getRealPrice()), 20, CommonUtil.getColor(R.color.price_color));
                }

            }
        }



        Spans priceSpan = stringBuilder1.build();
        tv_desc_price.setText(priceSpan);
        // buyFlag 1 hides the price, and the validity text moves from sb_valid_time to
        // sb_valid_time2; both views get the same text.
        int visible = courseDetail.getBuyFlag() == 1 ? View.GONE : View.VISIBLE;
        tv_desc_price.setVisibility(visible);
        if (tv_desc_price.getVisibility()==View.GONE){
            sb_valid_time.setVisibility(View.GONE);
            sb_valid_time2.setVisibility(View.VISIBLE);
        }else{
            sb_valid_time2.setVisibility(View.GONE);
            sb_valid_time.setVisibility(View.VISIBLE);
        }

        String validTime= "课程有效期至：不限天数";
        // is_vali_day 1 shows yxq as a day count. Otherwise yxq is shown as an end date unless it
        // is 无限期, which keeps the 不限天数 default.
        if (courseDetail.getBuyFlag()==1) {
            if(courseDetail.getIs_vali_day()==1){
                validTime= "课程有效天数：" + courseDetail.getYxq();
            }else if (!"无限期".equals(courseDetail.getYxq())) {
                validTime= "课程有效期至：" + courseDetail.getYxq();
            }
        }else{
            if(courseDetail.getIs_vali_day()==1){
                validTime= "课程有效天数：" + courseDetail.getYxq();
            }else if (!"无限期".equals(courseDetail.getYxq())) {
                validTime= "课程有效期至：" + courseDetail.getYxq();
            }
        }
        sb_valid_time.setText(validTime);
        sb_valid_time2.setText(validTime);
        // The member-discount block appears only when discounts exist. The fold state is applied
        // before the adapter is attached.
        if (CheckUtil.isNotEmpty(courseDetail.getClassTypeMemberDiscounts())) {
            li_member.setVisibility(View.VISIBLE);
            recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            memberAdapter=new MeetMemberAdapter(activity,courseDetail);
            initFold();
            recyclerview.setAdapter(memberAdapter);
        } else {
            li_member.setVisibility(View.GONE);
        }
    }

    private void loadDescibe() {
        String schoolUrl = Setting.getInstance().getSchoolUrl();
        String agreementHeader = Setting.getInstance().getAgreementHeader();

        // Address is agreementHeader, then ://, the school host, and the detail path with the
        // course id as a decimal and type=class.
        final String url = String.format(Locale.CHINA, agreementHeader +"://%1$s/interfaces/getVideoDetail?id=%2$d&type=class", schoolUrl, courseDetail.getId());

        WebSettings webSettings = mDescribe.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Caching is off, so every load fetches the page again.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        mDescribe.setDefaultHandler(new DefaultHandler());
        mDescribe.setVerticalScrollBarEnabled(false);

        mDescribe.loadUrl(url);

        // The page calls androidReceiveMessage with its content height, and receiveMessage handles
        // it.
        mDescribe.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                receiveMessage(data);
            }
        });
    }


    private void receiveMessage(String data) {
        Log.d("----receiveMessage---", data);


        // The message must be JSON with a numeric height in dp. The web view's params must be
        // LinearLayout params for the cast to succeed.
        JsonObject info = JsonUtil.json2Bean(data, JsonObject.class);
        int contentHeight = info.get("height").getAsInt();
        LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) mDescribe.getLayoutParams();
        // The dp height is converted to pixels so the whole description shows inside the outer
        // scroll view.
        webViewParams.height = CommonUtil.getPixelsFromDp(activity, contentHeight);
        mDescribe.requestLayout();

    }

    private void initFold(){
        // The fold flag is read from the host activity, so the collapse state and link text stay
        // in step with it.
        memberAdapter.initUnCollapsed(activity.isOnlyShowOneItem());//设置初始化的折叠状态
        if (activity.isOnlyShowOneItem()) {
            tv_more_member.setText("查看更多");
        } else {
            tv_more_member.setText("收起更多");
        }
    }


    @OnClick({R.id.tv_more_member})
    protected void viewClick(View v) {
        switch (v.getId()) {

            case R.id.tv_more_member:
            // Flips the host's fold flag, then applies the new state and label to the adapter and
            // link.
            activity.changeOnlyShowOneItem();
            initFold();
            break;

            default:
                break;
        }
    }



    @Override
    public void onDestroyView() {
        if(mDescribe!=null) {
            // The web view is detached from its parent, stripped of its handler, clients and
            // JavaScript, and emptied before destroy; any error from destroy is only printed.
            ViewParent parent = mDescribe.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mDescribe);
            }
            mDescribe.unregisterHandler("androidReceiveMessage");
            mDescribe.setDefaultHandler(null);
            mDescribe.loadUrl("about:blank");
            mDescribe.stopLoading();
            mDescribe.setWebChromeClient(null);
            mDescribe.setWebViewClient(null);
            mDescribe.getSettings().setJavaScriptEnabled(false);
            mDescribe.clearHistory();
            mDescribe.clearView();
            mDescribe.removeAllViews();
            try {
                mDescribe.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Nulling the field makes any later fillData return early.
            mDescribe = null;

        }
        if (yd_adview != null) {
            // The ad view is removed as an observer and destroyed before the superclass tears down
            // the rest of the view.
            getLifecycle().removeObserver(yd_adview);
            yd_adview.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onFirstUserVisible(boolean isPrepared) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public boolean canScrollVertically(int dy) {
        // Scroll queries and leftover fling distance go to the outer ScrollView, which holds the
        // whole page.
        return mScrollView.canScrollVertically(dy);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        mScrollView.smoothScrollBy(0, y);
    }

}
