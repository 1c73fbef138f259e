/*
 * Shows the start-up ad screen: it picks the newest locally stored ad for the current company (and
 * school, if one is set) and shows its image on its background colour, or falls back to the
 * bundled splash image on white. onCreate binds the views and draws the ad first, then attaches
 * itself to the injected presenter and calls toNeedMain(false). mDaoSession and mPresenter are
 * filled through createComponent, so they must be set by the time super.onCreate returns. Tapping
 * the root layout only raises the global YunApplation.isClick flag; the presenter is detached
 * again in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.AdInfo;
import com.dravadex.yunduoketang.database.dao.AdInfoDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.util.GodUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

@Route(extras = 65537, path = "/yd/ShowActivity")
public class ShowActivity extends BaseActivity implements ShowContract.View {
    @BindView(R.id.show_image)
    ImageView show;
    @BindView(R.id.showTxtSkip)
    TextView showTxtSkip;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ShowPresenter mPresenter;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after setContentView, because the binding searches the inflated
        // layout.
        setContentView(R.layout.activity_show);
        butterKnifeUnBinder = ButterKnife.bind(this);
        showAdImage();
        // takeView must come before toNeedMain so that the presenter already holds this view when
        // it starts its work.
        mPresenter.takeView(this);
        mPresenter.toNeedMain(false);
        YDLog.mobileInfo(BasicBean.getMobileInfo().toString());
    }

    @Override
    protected void initThemeMode() {
        mImmersionBar
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent15)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @OnClick({R.id.rl_all})
    @SuppressLint("NonConstantResourceId")
    void onClickImage() {
        // Only records the tap in a global flag; other code decides what a tap on the ad leads to.
        YunApplation.isClick = true;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public void showAdImage() {
        //广告页需要的属性
        long mCompanyId = Setting.getInstance().getCompanyId();
        long mSchoolId = Setting.getInstance().getSchoolId();
        // Sorting by Id descending with limit(1) returns only the row with the highest id, so the
        // most recently stored ad for this company wins.
        QueryBuilder<AdInfo> builder = mDaoSession
                .getAdInfoDao()
                .queryBuilder()
                .limit(1)
                .orderDesc(AdInfoDao.Properties.Id)
                .where(AdInfoDao.Properties.CompanyId.eq(mCompanyId));
        // For example, companyId 5 with schoolId 0 filters on company only, while schoolId 12 adds
        // a second condition, so both must match.
        if (mSchoolId > 0) {//如果 设置了 schoolId则 用schoolId查询
            builder.where(AdInfoDao.Properties.SchoolId.eq(mSchoolId));
        }
        List<AdInfo> list = builder.list();
        // get(0) below is reached only when the query returned at least one row.
        if (CheckUtil.isNotEmpty(list)) {
            show.setVisibility(View.VISIBLE);
            AdInfo info = list.get(0);
            String bgColor = info.getBgColor();
            String imgUrl = info.getImgUrl();
            // White is kept as the default when parsing the stored colour throws, for example on a
            // null or malformed value.
            int color = GodUtils.StringTransColor("#FFFFFF");
            try {
                color = GodUtils.StringTransColor(bgColor);
            } catch (Exception e) {
                Logger.e(ShowActivity.class.getSimpleName(), "后台设置背景颜色不合法，使用本地背景色");
            }
            rl_all.setBackgroundColor(color);
            GlideApp.with(mCtx).load(imgUrl)
                    .fitCenter()
                    .into(show);
        } else {
            // With no matching ad, the bundled splash image is shown on the same white background.
            int color = GodUtils.StringTransColor("#FFFFFF");
            rl_all.setBackgroundColor(color);
            GlideApp.with(mCtx).load(R.mipmap.appsplash).fitCenter().into(show);
        }
    }

    @Override
    public void initOldTiKu() {
        mPresenter.initOldTiKu();
    }
}
