/*
 * Shows one course package: its cover, title, price or progress line, a main action button and two
 * tabs (details and stage courses) whose order depends on whether the user has bought it. The id
 * comes from the intent in onCreate. Each onResume hands this view to CoursePackagePresenter and,
 * while isRefreshData is set, asks it to load that id. The presenter answers through fillData,
 * which rebuilds the tabs and fills them through initInfo, and through update and
 * setContactUsItemBean. EventBus purchase and protocol events only raise isRefreshData, so the
 * reload waits for the next resume. The toolbar menu and the distribution label open a share popup
 * whose last entry toggles the favourite through the presenter.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ShareInviteCodeBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageDetailFragment;
import com.dravadex.yunduoketang.view.fragment.coursePackage.CoursePackageStageFragment;
import com.dravadex.yunduoketang.view.popup.SharePopup;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this activity through this route path.
 */
@Route(path = "/yd/CoursePackageDetailActivity", extras = 65537)
public class CoursePackageDetailActivity extends BaseActivity implements CoursePackageDetailConstract.View {
    /**
     * Set from the "classPackageId" intent extra by the ARouter inject in onCreate; it is the id
     * used for loading and for favourite changes.
     */
    @Autowired(name = "classPackageId")
    public int classPackageId;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.item_course_free)
    TextView free;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.course_detail_status)
    TextView courseDetailStatus;
    @BindView(R.id.course_detail_start)
    TextView courseDetailStart;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.yd_pack_detail_share_distribution)
    TextView shareDistribution;

    /**
     * These three fields are filled by the application component in createComponent; mDaoSession
     * supplies the configured package name in fillData.
     */
    @Inject
    NetManager mNetManager;
    @Inject
    CoursePackagePresenter mPresenter;
    @Inject
    DaoSession mDaoSession;
     /**
      * Latest package data from the presenter; null until update or fillData runs, so the click
      * handlers check it before use.
      */
     CoursePackageNewBean coursePackageBean;
    /**
     * After fillData it holds two fragments in the same order as the tab titles, and initInfo
     * reads them back by index.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Customer-service info from setContactUsItemBean; when it is null, the not-for-sale button
     * gets a gray background and tapping it shows a toast instead of opening the contact screen.
     */
    ContactUsBean contactUsBean;
    //是否需要刷新数据
    boolean isRefreshData = false;

    /**
     * Returns null before the first update or fillData call.
     */
    public CoursePackageNewBean getCoursePackageBean() {
        return coursePackageBean;
    }
    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * A bought package does nothing here, a not-for-sale package (sell type 1) goes to notSoldTip,
     * and any other goes to the presenter's buy. The hasBuy test in the second branch always holds
     * there because the first branch has already returned.
     */
    @OnClick(R.id.course_detail_start)
    void viewClick(View v) {
        if (CheckUtil.isEmpty(coursePackageBean)) {
            return;
        }
        if (coursePackageBean.getHasBuy() == 1) {
            return;
        } else if (coursePackageBean.getHasBuy() != 1 && coursePackageBean.getSellType() == 1) {
            notSoldTip();
        } else {
            mPresenter.buy(coursePackageBean,this);
        }
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist. The ARouter
     * inject must come before the first onResume so refreshData loads the right classPackageId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail);
        butterKnifeUnBinder = ButterKnife.bind(this);
        ARouterUtils.getARouter().inject(this);
        initView();

    }

    /**
     * Injects mNetManager, mPresenter and mDaoSession from the application-wide component held by
     * YunApplation.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) (getApplication())).getAppComponent().inject(this);

    }

    /**
     * Setting isRefreshData here makes the first onResume load the data.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));//启用菜单图标渲染
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);//设置返回按钮
        isRefreshData = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the view taken in onResume and removes the EventBus registration made in
        // initView; the isRegistered check avoids unregistering when not registered.
        mPresenter.dropView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // takeView runs before refreshData so this view is attached when the load starts.
        mPresenter.takeView(this);
        refreshData();
        super.onResume();
    }

    /**
     * Loads only while the flag is set and then clears it. Returning from another screen therefore
     * reloads only if a purchase or protocol event arrived in between.
     */
    public void refreshData() {
        if (isRefreshData) {
            mPresenter.getOnlineData(classPackageId);
            isRefreshData = false;
        }
    }

    /**
     * greenChannel makes the navigation skip ARouter interceptors; the contact info is passed as
     * an object extra under KEY_PARAME_BUNDLE_CONTACTUSBEAN.
     */
    private void notSoldTip() {
        if (CheckUtil.isNotEmpty(contactUsBean)) {
            ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity")
                    .greenChannel()
                    .withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN", contactUsBean)
                    .navigation();
        } else {
            YDToastUtil.showStringToast(getContext(), getContext().getString(R.string.detail_bottom_view_tip));
        }
    }

    /**
     * fillData must fill tabFragments first. A bought package has the stage fragment at index 0
     * and details at index 1, otherwise the reverse, matching fillData's order. hasBuy reads the
     * stored field, not the parameter, so both must hold the same data, as they do in fillData.
     */
    private void initInfo(CoursePackageNewBean coursePackageBean) {
        CoursePackageStageFragment coursePackageStageFragment = null;
        CoursePackageDetailFragment courseContentFragment = null;
        if (hasBuy()) {
            coursePackageStageFragment = (CoursePackageStageFragment) tabFragments.get(0);
            courseContentFragment = (CoursePackageDetailFragment) tabFragments.get(1);
        } else {
            coursePackageStageFragment = (CoursePackageStageFragment) tabFragments.get(1);
            courseContentFragment = (CoursePackageDetailFragment) tabFragments.get(0);
        }
        coursePackageStageFragment.initData(coursePackageBean);
        courseContentFragment.initData(coursePackageBean);//详情页更新
        // isHasColl reads the stored coursePackageBean, so that field must be non-null here.
        updateCollection(isHasColl());
        GlideApp.with(this)
                .load(coursePackageBean.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imgCover);

        mTitle.setText(coursePackageBean.getName());

        // Bought: the status line shows the counts, e.g. 3 stages and 12 courses give "阶段 3 | 课程
        // 12". The button shows today's lesson, or is disabled and shows the learning percentage
        // when there is no lesson info.
        if (coursePackageBean.getHasBuy() == 1) {//已购买
            free.setVisibility(View.GONE);
            String studyDetail = "阶段 " + coursePackageBean.getStageCount() + " | " + "课程 " + coursePackageBean.getClassTypeCount();
            courseDetailStatus.setText(studyDetail);
            courseDetailStart.setTextColor(CommonUtil.getThemeColor());
            courseDetailStart.setBackground(null);
            if (CheckUtil.isEmpty(coursePackageBean.getTodayLessonInfo())) {
                courseDetailStart.setEnabled(false);
                courseDetailStart.setText("学习进度： " + coursePackageBean.getClassPackageLearnPercent() + "%");
            } else {
                courseDetailStart.setText(coursePackageBean.getTodayLessonInfo());
            }
        } else {
            // Not bought: sell type 0 with price 0 shows free and a join label. A paid package
            // shows its price, and a VIP user sees the VIP price on the button, or the join label
            // when that price is 0, e.g. price 99, VIP price 0 → "加入学习". Other sell types leave
            // the button text empty.
            free.setVisibility(View.VISIBLE);
            double vipPrice = coursePackageBean.getcurrentVipPrice();
            double price = coursePackageBean.getRealPrice();
            boolean isOutDate = coursePackageBean.isOutDate();
            String btnText = "购买";
            if (coursePackageBean.getSellType() == 0) {
                if (price == 0) {
                    free.setText(("免费"));
                    free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    btnText = "加入学习";
                } else {
                    free.setText("￥" + CommonUtil.covertYuanToString(price));
                    free.setTextColor(CommonUtil.getColor(R.color.price_color));
                    if (coursePackageBean.isVip()) {//是vip 按vip价格 或者 免费
                        btnText = vipPrice != 0 ? ("￥" + CommonUtil.covertYuanToString(vipPrice) + "购买") : "加入学习";
                    }
                }
            } else {
                btnText = "";
            }
            // A count that CheckUtil reports as empty counts as 0; e.g. base 100 and buy 23 show
            // 123 through the buy_num string.
            int basenums = CheckUtil.isNotEmpty(coursePackageBean.getBaseNums()) ? coursePackageBean.getBaseNums() : 0;
            int buynums = CheckUtil.isNotEmpty(coursePackageBean.getBuyNums()) ? coursePackageBean.getBuyNums() : 0;
            int totalnum = basenums + buynums;
            String buyNums = StringUtils.getStringByKey(CoursePackageDetailActivity.this, R.string.buy_num, totalnum);
            TextViewUtils.setText(courseDetailStatus, buyNums);
            // The button state is chosen in priority order: not for sale, members-only for a
            // logged-in non-member, expired, then buyable. The not-for-sale button stays enabled
            // either way so viewClick can reach notSoldTip; only its background shows whether
            // contact info has arrived.
            if (coursePackageBean.getSellType() == 1) {//不售卖课程
                courseDetailStart.setText("联系客服购买");
                if (!CheckUtil.isEmpty(contactUsBean)) {
                    courseDetailStart.setEnabled(true);
                    courseDetailStart.setBackgroundResource(R.drawable.red_button_style);
                } else {
                    courseDetailStart.setEnabled(true);
                    courseDetailStart.setBackgroundResource(R.color.gray_four);
                }
            } else if (coursePackageBean.getOnlyVipFlag() == 1&&coursePackageBean.getUserIsVip()==0&&Setting.getInstance().getUserId()>0) {//会员课程
                courseDetailStart.setEnabled(false);
                courseDetailStart.setBackgroundResource(R.color.gray_four);
                courseDetailStart.setText("仅限会员购买");
            } else if (isOutDate) {//已过期
                TextViewUtils.setText(courseDetailStart, "已过期");
                courseDetailStart.setEnabled(false);
                courseDetailStart.setBackgroundResource(R.drawable.gray_button_style);
            } else {//这边按钮可点击
                TextViewUtils.setText(courseDetailStart, btnText);
                courseDetailStart.setEnabled(true);
                courseDetailStart.setBackgroundResource(R.drawable.red_button_style);
            }
            courseDetailStart.setTextColor(getResources().getColor(R.color.white));
        }

    }

    /**
     * Throws if no package has loaded, so it runs only after fillData or update has stored data.
     */
    private boolean  isHasColl() {
        return coursePackageBean.getHasColl()==1;
    }




    /**
     * Delivered on the main thread; it only marks the data stale, and refreshData reloads on the
     * next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        //购买完成
        isRefreshData = true;
    }

    /**
     * Like the purchase event, this only marks the data stale for the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent event) {
        //同意协议
        isRefreshData = true;
    }

    /**
     * Stores the data without touching the tabs or views; later clicks and isHasColl see the new
     * values.
     */
    @Override
    public void update(CoursePackageNewBean coursePackageBean) {
//初始化内容
        this.coursePackageBean=coursePackageBean;

    }

    /**
     * Rebuilds the tabs on every load. It stores the data first so hasBuy sees it, orders the
     * titles and fragments the same way, and gives them to a new pager adapter before initInfo
     * fills them. The details fragment gets the package name from the first stored
     * SysConfigService row, or from the coursepackage string when that table is empty.
     */
    @Override
    public void fillData(CoursePackageNewBean coursePackageBean) {
        // Clearing first keeps the list at two fragments across repeated loads, which initInfo's
        // fixed indexes rely on.
        tabFragments.clear();
//初始化内容
        this.coursePackageBean=coursePackageBean;
        List<String> titleList = new ArrayList<>();
        String classPackageName;
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigServices)) {
            classPackageName = sysConfigServices.get(0).getServiceClassPackageName();
        } else {
            classPackageName = getResources().getString(R.string.coursepackage);
        }
        if (hasBuy()) {
            titleList.add("阶段课程");
            titleList.add("详情");
            tabFragments.add(new CoursePackageStageFragment());
            tabFragments.add(CoursePackageDetailFragment.newInstance(this,classPackageName));

        } else {
            titleList.add("详情");
            titleList.add("阶段课程");
            tabFragments.add(CoursePackageDetailFragment.newInstance(this,classPackageName));
            tabFragments.add(new CoursePackageStageFragment());
        }
        // Sized 2 to match the two titles added above.
        String[] tabTtiles = titleList.toArray(new String[2]);
        vp_content.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        // The titles given here must be in the same order as tabFragments.
        slidingtablayout.setViewPager(vp_content, tabTtiles);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Must run after the adapter holds tabFragments, since initInfo casts them by index.
        initInfo(coursePackageBean);
        initMenu(coursePackageBean);

    }

    /**
     * Ignored until the package has loaded, because the share list reads its favourite flag.
     */
    @OnClick(R.id.toolbar_right)
    void clickMenu() {
        if (CheckUtil.isEmpty(coursePackageBean)) {
            return;
        }
        getShareInviteCodeBean(false);
    }
    /**
     * Opens the same popup, but the share entries use the distribution URL; initMenu makes this
     * label visible only after data has loaded.
     */
    @OnClick(R.id.yd_pack_detail_share_distribution)
    void ShareDistribution() {
        getShareInviteCodeBean(true);
    }

    /**
     * Places the tinted share icon at the right of the menu button with a 30-pixel right margin;
     * the cast assumes the button sits in a FrameLayout. The distribution label is shown only when
     * the share button is enabled, the package's distribution flag is 1 and the user id is above
     * 0.
     */
    private void initMenu(CoursePackageNewBean detailBean) {
        Drawable d = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_returnr_butt2), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));//启用菜单图标渲染
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mMenu.setCompoundDrawables(null, null, d, null);//设置菜单
        FrameLayout.LayoutParams menuLayoutParams = (FrameLayout.LayoutParams) mMenu.getLayoutParams();
        menuLayoutParams.setMargins(0, 0, 30, 0);
        if (WXShareUtil.isShowShareBtn()&&detailBean.getDisShowFlag()==1) {//显示分销按钮且功能开启且已登录才显示
            if(Setting.getInstance().getUserId()>0){
                shareDistribution.setText(" "+detailBean.getDisShowInfo());
                shareDistribution.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A user id of -1 means not logged in, so the login screen opens instead of buying the chosen
     * stage selection.
     */
    public void buyStageAndClassTypes(StageAndClassTypesBean stageAndClassTypesBean) {
        if(Setting.getInstance().getUserId()==-1){
            ModeController.startLogin(this);
        }else {
            mPresenter.buy(coursePackageBean,stageAndClassTypesBean,this);

        }

    }
    /**
     * Returns false when no data is loaded.
     */
    private boolean hasBuy(){
        return CheckUtil.isNotEmpty(coursePackageBean)&&coursePackageBean.getHasBuy()==1;
    }
 @Override
    public void updateCollection(boolean coll) {

    }

    @Override
    public void finishActivity() {
        finish();
    }
    /**
     * Only stored here: initInfo picks it up for the button background on the next load, and
     * notSoldTip reads it at tap time.
     */
    @Override
    public void setContactUsItemBean(ContactUsBean contactUsBean) {
        this.contactUsBean = contactUsBean;

    }

    @Override
    public Context getViewContext() {
        return this;
    }




//分享

    /**
     * 弹出框
     */
    private SharePopup sharePopup;

    /**
     * Created once and reused on every later opening.
     */
    private SharePopup getSharePopup() {
        if (null == sharePopup) {
            sharePopup = new SharePopup(CoursePackageDetailActivity.this, 4);
        }
        return sharePopup;
    }

    List<ShareInviteCodeBean> data;

    /**
     * Rebuilds the reused list each time the popup opens. With WeChat sharing available the
     * entries are WeChat friend, moments, copy link, open in browser and the favourite toggle, at
     * positions 0 to 4. Without it only the last three remain, at positions 0 to 2, so each
     * listener maps positions to its own list.
     */
    private List<ShareInviteCodeBean> getShareInviteCodeBean(boolean isDistribution) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        if (WXShareUtil.isShowShareWX()) {
            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_friend), R.mipmap.share_wx_friend));
            data.add(new ShareInviteCodeBean(getString(R.string.share_wx_moments), R.mipmap.share_wx_moments));
            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));
            // The label follows the current flag: already favourited shows the un-favourite entry.
            if (isHasColl()) {
                data.add(new ShareInviteCodeBean(getString(R.string.uncollection), R.mipmap.collection_1));
            } else {
                data.add(new ShareInviteCodeBean(getString(R.string.collection), R.mipmap.uncollection_1));
            }
            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Read at tap time from the current data: the distribution URL when the popup
                    // was opened from the distribution label, otherwise the H5 page URL.
                    String shareUrl;
                    if (isDistribution) {
                        shareUrl = coursePackageBean.getDisUrl();//--分销
                    } else {
                        shareUrl = coursePackageBean.getH5Url();//-- 分享
                    }
                    if (position == 0) {
                        // The last argument picks the WeChat target, 0 for the friend entry and 1
                        // for the moments entry, in list order.
                        WXShareUtil.shareUrlTOWX(mCtx, shareUrl, coursePackageBean.getCover(), coursePackageBean.getName(), coursePackageBean.getDescription(), 0);
                    }
                    if (position == 1) {
                        WXShareUtil.shareUrlTOWX(mCtx, shareUrl, coursePackageBean.getCover(), coursePackageBean.getName(), coursePackageBean.getDescription(), 1);
                    }
                    if (position == 2) {
                        WXShareUtil.copyToShearPlate(mCtx, shareUrl);
                    }
                    if (position == 3) {
                        WXShareUtil.openBrowser(mCtx, shareUrl);
                    }
                    if (position == 4) {
                        clickCollection();
                    }
                }
            });
        } else {
            data.add(new ShareInviteCodeBean(getString(R.string.share_copy), R.mipmap.share_copy_url));
            data.add(new ShareInviteCodeBean(getString(R.string.share_to_browser), R.mipmap.share_browser));
            if (isHasColl()) {
                data.add(new ShareInviteCodeBean(getString(R.string.uncollection), R.mipmap.collection_1));
            } else {
                data.add(new ShareInviteCodeBean(getString(R.string.collection), R.mipmap.uncollection_1));
            }
            getSharePopup().showPopupWindowWithData(data);
            getSharePopup().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String shareUrl;
                    if (isDistribution) {
                        shareUrl = coursePackageBean.getDisUrl();//--分销
                    } else {
                        shareUrl = coursePackageBean.getH5Url();//-- 分享
                    }
                    if (position == 0) {
                        WXShareUtil.copyToShearPlate(mCtx, shareUrl);
                    }
                    if (position == 1) {
                        WXShareUtil.openBrowser(mCtx, shareUrl);
                    }
                    if (position == 2) {
                        clickCollection();
                    }
                }
            });
        }
        return data;
    }

    /**
     * 收藏
     */
    private void clickCollection() {
        // A user id of -1 means not logged in, so the login screen opens and the favourite is left
        // unchanged.
        if(Setting.getInstance().getUserId()==-1){
            ModeController.startLogin(mCtx);
            return;
        }
        // Removes the favourite when it is set and adds it otherwise, both for classPackageId.
        if (isHasColl()) {
            mPresenter.delCollClassPackage(classPackageId, coursePackageBean);
        } else {
            mPresenter.collClassPackage(classPackageId, coursePackageBean);
        }

    }
}
