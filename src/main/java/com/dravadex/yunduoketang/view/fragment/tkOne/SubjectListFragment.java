/*
 * Builds the question-bank screen in one of two modes chosen by the "key_type" argument: a single
 * hidden-strip tab, or two tabs whose titles carry counts fetched from the server. initView binds
 * views, registers for login events, starts a wrong-answer sync and then hands off to
 * initBaseView, which sets the toolbar title and calls refreshView. refreshView chooses between
 * the login tip and the content and rebuilds the pager, and it runs again on each login or logout
 * event. getTikuCount fills the shared count and trial fields. checkVerison reads those fields to
 * decide whether tapping a bank opens it, refetches the counts, or shows a toast or dialog.
 */
package com.dravadex.yunduoketang.view.fragment.tkOne;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.net.response.bean.TikuCountBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.event.LoginOutEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：科目Fragment
 */
public class SubjectListFragment extends BaseFragment {

    /**
     * Only KEY_SUBJECTS is tested (see isSubjects); any other enterType, KEY_SUBJECT_MY included,
     * gives the two-tab layout.
     */
    public static final int KEY_SUBJECT_MY = 1000;//tab我的题库跳转过来
    public static final int KEY_SUBJECTS = 1001;//tab题库跳转过来
    public static final String KEY_TYPE = "key_type";//跳转来源的标识key

    //题库总数
    int tikuCount = -1;
    //可做题库总数
    int canTikuCount = -1;
    /**
     * Comes from the host when it implements MenuBarTab, otherwise from a newly built
     * DaggerAppComponent; it is used for the login config lookup and passed on when a bank is
     * opened.
     */
    private DaoSession mDaoSession;
    /**
     * Cleared and refilled on every initView, so each index always matches the tab position handed
     * to onTabSelect.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.rl_tiku_part)
    FrameLayout mTikuPart;
    @BindView(R.id.tv_tiku_tip)
    TextView mTip;
    @BindView(R.id.ll_tips_part)
    LinearLayout mTipsPart;
    @BindView(R.id.yd_stl_subject)
    SlidingTabLayout ydStlSubject;
    @BindView(R.id.yd_nsp_subject_content)
    NoScrollViewPager ydNspSubjectContent;
    @BindView(R.id.yd_tv_tiyan_time)
    TextView ydTvTiyanTime;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * Changed only by onTabSelect; setTiyanTime shows the trial text straight away only while this
     * is 1.
     */
    private int currentPagePosition;//记录当前页面
    /**
     * Written only when the response has a non-empty value, so a later empty value leaves the last
     * one in place; checkVerison blocks when it equals "1".
     */
    private String freeDayOver;
    private String TiYanOverTishi;
    private int enterType = KEY_SUBJECTS;//tab进入方式
    private NetManager mNetManager;
    /**
     * Reset to false on every initView and set true once a count response is parsed, whatever its
     * flag.
     */
    private boolean requestTikuCountSuccess; //请求我的题库数量是否成功

    public static SubjectListFragment newInstance(String homeTabName) {
        return newInstance(KEY_SUBJECTS, homeTabName);
    }

    /**
     * initBaseView reads both values back; a non-empty homeTabName replaces the toolbar title.
     */
    public static SubjectListFragment newInstance(int enterType, String homeTabName) {
        SubjectListFragment fragment = new SubjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, enterType);
        bundle.putString("homeTabTitle", homeTabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getFreeDayOver() {
        return freeDayOver;
    }

    public String getTiYanOverTishi() {
        return TiYanOverTishi;
    }

    public boolean isRequestTikuCountSuccess() {
        return requestTikuCountSuccess;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof MenuBarTab) {
            MenuBarTab mainActivity = (MenuBarTab) activity;
            mDaoSession = mainActivity.getDaoSession();
            mNetManager = mainActivity.getNetManager();
        } else {
            mNetManager = DaggerAppComponent.builder().build().getNetManager();
            mDaoSession = DaggerAppComponent.builder().build().getDaoSession();
        }
    }

    /**
     * Resolves the same two dependencies as onCreate.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MenuBarTab) {
            MenuBarTab mainActivity = (MenuBarTab) activity;
            mDaoSession = mainActivity.getDaoSession();
            mNetManager = mainActivity.getNetManager();
        } else {
            mNetManager = DaggerAppComponent.builder().build().getNetManager();
            mDaoSession = DaggerAppComponent.builder().build().getDaoSession();
        }
    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_subject);
        // The content view must be set first, because ButterKnife finds the annotated fields
        // inside mContentView.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);

        // Paired with the guarded unregister in onDestroy; login and logout events then call
        // refreshView on the main thread.
        EventBus.getDefault().register(this);
        mToolbar.hideBackIcon();
        //进入题库时同步一次错题集
        SubjectService.startService(context, "sync_Wrong_collect");
        initBaseView();
    }


    private void initBaseView() {
        Bundle bundle = getArguments();
        String homeTabName;
        // Without arguments, enterType keeps its field default KEY_SUBJECTS and the title comes
        // from resources.
        if (bundle != null) {
            enterType = bundle.getInt(KEY_TYPE, KEY_SUBJECTS);
            homeTabName = bundle.getString("homeTabTitle");
        } else {
            homeTabName = "";
        }

        if (isSubjects()) {
            mToolbar.setTitle(getResources().getString(R.string.tiku));
        } else {
            mToolbar.setTitle(getResources().getString(R.string.my_tiku));
        }

        // For example, a homeTabTitle of "Exams" overrides the resource title set just above.
        if (CheckUtil.isNotEmpty(homeTabName)) {
            mToolbar.setTitle(homeTabName);
        }
        refreshView();
    }

    /**
     * 会多次调用
     */
    private void refreshView() {
        // The tip shows only for a guest when the config demands login; initView runs in both
        // branches, so the pager is built behind the tip too.
        if (!hasLogin() && isTikuRequireLogin()) {
            showTipsPart();
        } else {
            showTikuPart();
        }
        initView();
    }

    private void initView() {
        tabFragments.clear();
        // Back to -1 so that the next setTabText call sees a change and retitles the tabs.
        tikuCount = -1;
        canTikuCount = -1;
        requestTikuCountSuccess = false;
        String[] tabTitles;
        if (isSubjects()) {
            //从tab-->题库 跳转过来的
            tabTitles = new String[]{"题库"};
            ydStlSubject.setVisibility(View.GONE);
            tabFragments.add(SubjectListItemFragment.newInstance(2));
        } else {
            //从tab-->我的题库 跳转过来的
            tabTitles = new String[]{"已做题库", "可做题库"};
            // Types 0 and 1 line up with the two titles, so position 0 is the done list and
            // position 1 the available list.
            tabFragments.add(SubjectListItemFragment.newInstance(0));
            tabFragments.add(SubjectListItemFragment.newInstance(1));
        }

        ydNspSubjectContent.setAdapter(new BasePagerAdapter(getChildFragmentManager(), tabFragments));
        ydStlSubject.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        ydStlSubject.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        // 下划线
        ydStlSubject.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        // 非选中文字的颜色
        ydStlSubject.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));

        ydStlSubject.setViewPager(ydNspSubjectContent, tabTitles);
        ydStlSubject.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //切换tab的时候刷新数据
                currentPagePosition = position;
                if (tabFragments.size() > 0) {
                    // The cast holds because initView adds only SubjectListItemFragment instances.
                    SubjectListItemFragment fragment = (SubjectListItemFragment) tabFragments.get(position);
                    fragment.refreshView();
                    // Tab 0 always hides the trial text; other tabs show it only if setTiyanTime
                    // already gave it text.
                    if (position == 0)
                        ydTvTiyanTime.setVisibility(View.GONE);
                    else if (!TextUtils.isEmpty(ydTvTiyanTime.getText().toString()))
                        ydTvTiyanTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The server message doubles as the trial text.
     */
    private void updateCountView(TikuCountBean count, String msg) {
        setTabText(count.getTikuCount(), count.getCanTikuCount());
        setTiyanTime(count.getFreeDay(), count.getFreeDayOver(), msg);
    }

    /**
     * 获取我的题库数量
     */
    public void getTikuCount() {
        //我的题库(已做题库最新数据)
        JsonObject param = BasicBean.newInstanceIncludeMore(getContext());
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("userId", Setting.getInstance().getUserId());
        // true in my-tiku mode, false in single-tab mode.
        param.addProperty("exed", !isSubjects());//是否有做过，true已做题库，false可做题库

        // The request goes out only when mNetManager is non-empty per CheckUtil, though the call
        // itself is static.
        if (CheckUtil.isNotEmpty(mNetManager)) {
            NetManager.getApiData("tiku/queryTikuCount", param)
                    .subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
                        @Override
                        protected void onHandleSuccess(Response<String> stringResponse) {
                            GartaroApiResult<TikuCountBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<TikuCountBean>>() {
                            });
                            // Set before the flag check, so a response with a non-zero flag still
                            // counts as a success for checkVerison.
                            requestTikuCountSuccess = true;
                            // Flag 0 updates the tab titles and trial text; any other flag only
                            // toasts the server message.
                            if (bean.getFlag() == 0) {
                                updateCountView(bean.getData(), bean.getMsg());
                            } else {
                                YDToastUtil.showStringToast(YunApplation.context, bean.getMsg());
                            }
                        }

                        @Override
                        protected void onHandleComplete() {
                            super.onHandleComplete();
                        }
                    });
        }
    }

    public void setTiyanTime(String freeDay, String freeDayOver, String msg) {
        // An empty freeDay hides the text; otherwise the text is set but made visible only on tab
        // 1, and onTabSelect shows it later.
        if (!TextUtils.isEmpty(freeDay)) {
            ydTvTiyanTime.setText(msg);
            if (currentPagePosition == 1) {
                ydTvTiyanTime.setVisibility(View.VISIBLE);
            }
        } else {
            ydTvTiyanTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(freeDayOver)) {
            //试用到期
            this.freeDayOver = freeDayOver;
            this.TiYanOverTishi = msg;
        }
    }

    public void setTabText(int tikuCount, int canTikuCount) {
        // Example: with the counts at -1/-1, a call with 3 and 5 gives titles "<tab_one>(3)" and
        // "<tab_two>(5)" and re-attaches the pager; a repeat call with 3 and 5 does nothing.
        if (this.tikuCount != tikuCount || this.canTikuCount != canTikuCount) {
            String[] tabTitles;
            tabTitles = new String[]{
                    getResources().getString(R.string.tiku_tab_one) + "(" + tikuCount + ")",
                    getResources().getString(R.string.tiku_tab_two) + "(" + canTikuCount + ")"
            };

            ydStlSubject.setViewPager(ydNspSubjectContent, tabTitles);

            this.tikuCount = tikuCount;
            this.canTikuCount = canTikuCount;
        }
    }

    /**
     * 显示题库数据
     */
    private void showTikuPart() {
        mTikuPart.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the hidden part keeps its layout space.
        mTipsPart.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示需要登录提示
     */
    private void showTipsPart() {
        mTikuPart.setVisibility(View.INVISIBLE);
        mTipsPart.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_toLogin)
    void toLogin() {
        ModeController.startLogin(context);
    }


    /**
     * 是否登录了
     */
    private boolean hasLogin() {
        // A user id of -1 stands for a guest.
        return Setting.getInstance().getUserId() != -1;
    }

    /**
     * 题库是否是需要登录才能浏览
     */
    private boolean isTikuRequireLogin() {
        //服务器控制游客是否需要登录
        TikuTopicConfig tikuTopicConfig = null;
        // Defaults to true, and it becomes false only when the first stored config has freeStuTry
        // == 1 and nologinTopicFlag == 0.
        boolean requireLogin = true;
        try {
            // An empty config table makes get(0) throw; the catch logs it and the default true
            // stands.
            tikuTopicConfig = mDaoSession.getTikuTopicConfigDao().loadAll().get(0);
            if (tikuTopicConfig.getFreeStuTry() == 1) {
                requireLogin = tikuTopicConfig.getNologinTopicFlag() != 0;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return requireLogin;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets onDestroy run even when initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any enterType other than KEY_SUBJECTS counts as my-tiku mode.
     */
    public boolean isSubjects() {
        return enterType == KEY_SUBJECTS;
    }

    /**
     * Checks run in this order: count request done (my-tiku mode only), trial not expired,
     * allowUse non-zero. If the counts were never fetched, the tap only starts a refetch and
     * returns, so the user has to tap again.
     */
    public void checkVerison(TikuBean tiku, Subject subject) {
        //请求了单个题库数量接口后才可以做判断,或者从tab-->题库跳转过来的允许做题
        if (!isSubjects() && !requestTikuCountSuccess) {
            //如果没有请求过，再次请求一下
            getTikuCount();
            return;
        }
        // Calling equals on the literal handles a null freeDayOver, which never blocks.
        if ("1".equals(freeDayOver)) {
            //试用到期
            YDToastUtil.showStringToast(YunApplation.context, TiYanOverTishi);
            return;
        }

        if (tiku.getAllowUse() == 0) {
            //不允许做题
            new ExamDialog(context)
                    .setContent("您没有做题权限")
                    .setSingleButton()
                    .setButtonClick(dialog -> dialog.dismiss())
                    .show();
        } else {
            turnToTopic(subject, tiku);
        }
    }

    private void turnToTopic(Subject subject, TikuBean tiku) {
        Bundle bundle = new Bundle();
        // Subject id, subject name and bank id go into the bundle that
        // SubjectPaperTypeBaseActivity receives.
        bundle.putInt("subjectId", subject.getSubjectId());
        bundle.putString("subjectName", subject.getSubjectName());
        bundle.putInt("tikuId", (int) tiku.getTikuId());
        SubjectPaperTypeBaseActivity.toTikuTypePage(mDaoSession, context, bundle);
    }

    /**
     * 显示返回按钮
     */
    public void showBackIcon() {
        mToolbar.showBackIcon();
    }

    /**
     * A login or logout rebuilds the tabs and resets the counts, so the my-tiku mode has to fetch
     * them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
        refreshView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOutEvent(LoginOutEvent event) {
        refreshView();
    }
}
