/*
 * Shows the user's questions and answers in two tabs, a MyQuestionFragment and a MyAnswerFragment,
 * each labelled with a count. onCreate binds the views, tints the back button and builds the tabs
 * with zero counts. It then posts the token and user id to qa/queryMyQuestionAnswerCount without
 * caching. A successful reply sets both counts through their setters and rebuilds the titles. The
 * setters only store a value; the titles change only when notifyTitleAndData runs.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.MyAnswerFragment;
import com.dravadex.yunduoketang.view.fragment.mine.MyQuestionFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/yd/MyQaActivity")
public class MyQaActivity extends BaseActivity {
    @Inject
    public NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.vp_content)
    ViewPager mVpContent;
    @BindView(com.dravadex.yunduoketang.R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    /**
     * Pages in tab order: questions first, then answers, matching the two titles.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Tracks the tab last selected or reselected. initTab uses its starting value 0, so the
     * questions tab opens first.
     */
    int selectTabPosition = 0;
    private int questionCount = 0;
    private int ansCount = 0;

    /**
     * Only stores the count; the tab title changes on the next notifyTitleAndData call.
     */
    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;

    }

    public void setAnsCount(int ansCount) {
        this.ansCount = ansCount;
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_my_qa);
        // Views must be bound before initView, which reads mTitle, mBack and the tab views.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Each fragment is handed this activity before it is added. The adapter shows the pages in
     * list order, and the strip is attached with zero-count titles.
     */
    private void initTab() {
        MyQuestionFragment myQuestionFragment = new MyQuestionFragment();
        myQuestionFragment.setActivity(this);
        tabFragments.add(myQuestionFragment);
        MyAnswerFragment myAnswerFragment = new MyAnswerFragment();
        myAnswerFragment.setActivity(this);
        tabFragments.add(myAnswerFragment);
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        notifyTitleAndData();
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        // Both callbacks record the position, so selectTabPosition follows the user's choice
        // whether or not the tab actually changed.
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                selectTabPosition = position;
            }
        });
        // Runs once at setup, while the field is still 0, so the questions tab is shown first.
        slidingtablayout.setCurrentTab(selectTabPosition);
    }

    private void initView() {
        mTitle.setText(com.dravadex.yunduoketang.R.string.my_qa);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        initTab();
        // The count query runs only here, once per creation, so the titles are not refreshed when
        // the activity resumes.
        queryMyQaCount();
    }

    /**
     * 获取我的问答各种条目的数量
     */
    public void queryMyQaCount() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        // CacheMode.NO_CACHE sends the request to the network each time instead of returning a
        // cached reply.
        NetManager.getApiData("qa/queryMyQuestionAnswerCount", object, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                try {
                    // A missing flag, data, totalMyQuestion or totalMyAnswer key throws
                    // JSONException. The exception is only printed, so the counts and titles keep
                    // their earlier values.
                    JSONObject jsonObject = new JSONObject(result.body());
                    int flag = jsonObject.getInt("flag");
                    // A non-zero flag is passed over without any message to the user.
                    if (flag == 0) {
                        JSONObject objData = jsonObject.getJSONObject("data");
                        if (objData != null) {
                            // Both counts are stored before the titles are rebuilt, so one redraw
                            // shows both numbers, for example 4 questions and 9 answers.
                            setQuestionCount(objData.getInt("totalMyQuestion"));
                            setAnsCount(objData.getInt("totalMyAnswer"));
                            notifyTitleAndData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void notifyTitleAndData() {
        // The string order must match tabFragments: question count first, answer count second.
        String[] tabArray = new String[]{getString(com.dravadex.yunduoketang.R.string.my_question, questionCount), getString(com.dravadex.yunduoketang.R.string.my_answer, ansCount)};
        slidingtablayout.setViewPager(mVpContent, tabArray);
        slidingtablayout.notifyDataSetChanged();
    }
}
