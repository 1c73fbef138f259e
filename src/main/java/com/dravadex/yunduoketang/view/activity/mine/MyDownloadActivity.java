/*
 * Shows the user's downloaded videos in a ViewPager with up to two fragment pages, chosen by flags
 * in the first stored SysConfigService row, plus a line with free and total storage. onCreate
 * loads this user's and company's download records from the DAO session into
 * GartaroDownloadService before it builds the views, so the fragments are created after that data
 * is in place. A toolbar button switches between NORMAL and EDITED. The activity keeps the current
 * value in editStatusEnum and passes each change to the fragment the pager currently shows. Any
 * page scroll disables that button and forces NORMAL, so edit mode never carries over to another
 * page.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.MyRecordedVideoDownLoadFragment;
import com.dravadex.yunduoketang.view.fragment.mine.MyVideoDownLoadFragment;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/yd/MyDownloadActivity")
public class MyDownloadActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.yd_dlr_my_download_view_page)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.yd_dl_tv_cache_manage_hint)
    TextView yd_dl_tv_cache_manage_hint;
    @BindView(R.id.yd_dl_my_download_sliding_tab_layout)
    SlidingTabLayout slidingtablayout;
    /**
     * Tab labels in page order, given to both the adapter and the tab strip. Both labels are
     * passed even when only one page is enabled.
     */
    String[] titles = {"录播缓存", "直播缓存"};

    BasePagerAdapter basePagerAdapter;

    MyVideoDownLoadFragment videoFragment; //录播

    MyRecordedVideoDownLoadFragment recordedFragment; //直播
    /**
     * Current edit mode of the toolbar button. It is null until initView sets it to NORMAL, and
     * other classes can read it through getEditStatusEnum.
     */
    EditStatusEnum editStatusEnum;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * changeEditStatus updates the visible fragment first and returns the new mode;
     * initViewByStatus then relabels the activity's button to match.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        initViewByStatus(changeEditStatus());
    }

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // mDaoSession is used right after super.onCreate, so member injection through
        // createComponent must already have run by then. The download list, filtered by the
        // current user id and company id, is converted and handed to the download service before
        // initView creates the fragments.
        GartaroDownloadService.getInstance().initDownData(VideoDataConversion.List2Bean2(SqlUtil.getDownLoadVideoListWithUserAndCompany(mDaoSession, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId())));
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Sets up both download back ends first. initSlidingTabLayout must run before initViewByStatus
     * and before the page listener is added, because the listener's reset and every later toggle
     * read basePagerAdapter.
     */
    private void initView() {
        initDownloadConfig();
        mTitle.setText(R.string.my_download);
        // Tints the back arrow with the navigation title colour. setBounds is required because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing unless the
        // drawable already has bounds.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        initDownloadHintView();
        initSlidingTabLayout();
        initViewByStatus(EditStatusEnum.NORMAL);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // While the pager is dragging or settling, the edit button is disabled and the page
            // the pager currently reports is reset to NORMAL. The button is enabled again only
            // when the state returns to SCROLL_STATE_IDLE.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    toolbar_right.setEnabled(true);
                } else {
                    toolbar_right.setEnabled(false);
                    changeEditStatusToNormal();
                }
            }
        });
    }

    /**
     * Reads the key values from Setting on each call and passes them to CommonUtil's two config
     * initialisers, the first with the application context and the second with the application
     * instance.
     */
    public void initDownloadConfig() {
        CommonUtil.initBlVSConfig(YunApplation.context, Setting.getInstance().getBlvsSecretKey(),
                Setting.getInstance().getBlvsPramsKey(),Setting.getInstance().getBlvsSdkScretStr(),true);
        CommonUtil.initCCConfig((YunApplation) getApplication(),  Setting.getInstance().getCCUserId(),
                Setting.getInstance().getCCApiKey(), true);
    }

    /**
     * Resets both the activity's button label and the current page's fragment. Any page that is
     * not a MyVideoDownLoadFragment is cast to MyRecordedVideoDownLoadFragment.
     */
    private void changeEditStatusToNormal(){
        initViewByStatus(EditStatusEnum.NORMAL);
        if(basePagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MyVideoDownLoadFragment){
            ((MyVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.NORMAL);
        }else {
            ((MyRecordedVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.NORMAL);
        }
    }

    /**
     * Both fragments are always created. A fragment is added to the adapter only if its flag in
     * the first SysConfigService row is non-empty and equals 1, and the video page comes before
     * the cache page. Example: ServiceVideoDownLoad = 1 and CacheDownload = 0 gives one page and a
     * hidden tab strip, while both set to 1 gives two tabs starting at index 0.
     */
    private void initSlidingTabLayout() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        videoFragment = MyVideoDownLoadFragment.newInstance(mDaoSession);
        recordedFragment = MyRecordedVideoDownLoadFragment.newInstance(mDaoSession, this, 1);
        // Only index 0 of the loaded config rows is read, so the config table must hold at least
        // one row when this runs.
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(sysConfigServices.get(0).getServiceVideoDownLoad()) && sysConfigServices.get(0).getServiceVideoDownLoad() == 1) {
            fragments.add(videoFragment);
        }
        if (CheckUtil.isNotEmpty(sysConfigServices.get(0).getCacheDownload()) && sysConfigServices.get(0).getCacheDownload() == 1) {
            fragments.add(recordedFragment);
        }
        List titleList = Arrays.asList(titles);
        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titleList, titleList);
        mViewPager.setAdapter(basePagerAdapter);
        // The tab strip is wired and coloured only when there are two or more pages. With one page
        // or none, it is set to GONE and takes no layout space.
        if (fragments.size() > 1) {
            slidingtablayout.setViewPager(mViewPager, titles);
            slidingtablayout.setCurrentTab(0);
            slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
            slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.notifyDataSetChanged();
        } else {
            slidingtablayout.setVisibility(View.GONE);
        }
    }

    /**
     * Formats free and total SD storage with FileUtils.getFileSizeBySize as "可用:<free> /
     * 总共<total>". The text is set once here and is not refreshed anywhere else in this class.
     */
    private void initDownloadHintView() {
        String availableSize = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(this).getSDAvailableSize());
        String totalSize = FileUtils.getFileSizeBySize(DeviceInfoManager.getInstance(this).getSDTotalSize());
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append("可用" + ":" + availableSize)
                .append(" / ").append("总共").append(totalSize);
        yd_dl_tv_cache_manage_hint.setText(spanBuild.build());
    }

    /**
     * The null check makes this a no-op when the hint view is not bound, for example after unbind
     * has cleared it.
     */
    public void showOrHideCacheManagerHint(int visibility) {
        if (yd_dl_tv_cache_manage_hint != null) {
            yd_dl_tv_cache_manage_hint.setVisibility(visibility);
        }
    }

    public void showOrHideTitleBarRight(int visibility) {
        toolbar_right.setVisibility(visibility);
    }

    /**
     * Only records the mode and relabels the button: NORMAL shows the edit label and EDITED shows
     * the cancel label. It never touches a fragment, so callers update the fragment themselves.
     */
    private void initViewByStatus(EditStatusEnum status) {
        editStatusEnum = status;
        switch (editStatusEnum) {
            case NORMAL:
                toolbar_right.setText(R.string.option_edited);
                break;
            case EDITED:
                toolbar_right.setText(R.string.option_cancel);
                break;
        }
    }

    /**
     * Applies the opposite of the current mode to the current page's fragment and returns it. From
     * NORMAL the fragment gets EDITED; from EDITED, or from null, it gets NORMAL. The caller must
     * pass the result to initViewByStatus, as option does, or editStatusEnum and the button label
     * get out of step with the fragment.
     */
    private EditStatusEnum changeEditStatus() {
        if (editStatusEnum == EditStatusEnum.NORMAL) {
            if(basePagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MyVideoDownLoadFragment){
                ((MyVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.EDITED);
            }else {
                ((MyRecordedVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.EDITED);
            }
            return EditStatusEnum.EDITED;
        }
        if(basePagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MyVideoDownLoadFragment){
            ((MyVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.NORMAL);
        }else {
            ((MyRecordedVideoDownLoadFragment)basePagerAdapter.getItem(mViewPager.getCurrentItem())).initViewByStatus(EditStatusEnum.NORMAL);
        }
        return EditStatusEnum.NORMAL;
    }
}
