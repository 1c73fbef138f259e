/*
 * Shows the user's favourites in one or two tabs: a course tab always, and a course-package tab
 * when the first stored service config turns packages on. Toolbar clicks for option, select-all
 * and delete go to whichever tab fragment is current. The fragments report their edit mode and
 * select-all state back through the shared callBack, which updates the toolbar button text, the
 * option layout and the select-all label. The package fragment also calls initOptionViewible to
 * show or hide the delete button. The injected NetManager and DaoSession are passed into both
 * fragments.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.FavoriteBaseFragment;
import com.dravadex.yunduoketang.view.fragment.mine.FavoriteCourseFragment;
import com.dravadex.yunduoketang.view.fragment.mine.FavoriteCoursePackageFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/yd/FavoriteActivity")
public class FavoriteActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mOption;
    @BindView(R.id.favorite_option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.favorite_chose_all)
    Button checkAll;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.tl_2)
    SlidingTabLayout slidingtablayout;

    /**
     * Indexed by ViewPager position: option, choseAll, delete and the tab listener all read it
     * that way, so entries must stay in the same order as the tab titles.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    // what the package list last reported for the delete button
    int optionViewible = View.GONE;

    @OnClick(R.id.toolbar_left)
    void back() {
        this.finish();
    }

    /**
     * Each entry in tabFragments is cast to FavoriteBaseFragment here, so every tab that is added
     * must extend it.
     */
    @OnClick(R.id.toolbar_right)
    void option() {
        ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).option();
    }

    @OnClick(R.id.favorite_chose_all)
    void choseAll() {
        ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).choseAll();
    }

    @OnClick(R.id.favorite_delete)
    void delete() {
        ((FavoriteBaseFragment) tabFragments.get(mVpContent.getCurrentItem())).deleteAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        // initTab reads mDaoSession and passes mNetManager to the fragments, so this injection has
        // to run before onCreate reaches initView.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Inject
    public NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    private void initView() {
        // The delete button stays hidden until the package list reports through initOptionViewible
        // that it has items.
        mOption.setVisibility(View.GONE);
        mTitle.setText(R.string.my_favorte);
        Drawable drawableBack2 = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tintDrawableBack2 = DrawableUtils.tintDrawable(drawableBack2, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tintDrawableBack2.setBounds(0, 0, tintDrawableBack2.getMinimumWidth(), tintDrawableBack2.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawableBack2, null, null, null);
        mOption.setText(R.string.delete);
        initTab();
    }

    /**
     * Shared by every tab fragment. The mode argument is ignored, so each callback changes the
     * toolbar no matter which tab sent it.
     */
    FavoriteBaseFragment.CallBack callBack = new FavoriteBaseFragment.CallBack() {
        @Override
        public void delectCallBack(FavoriteBaseFragment.Mode mode) {
            mOption.setText(R.string.delete);
            mOptionLayout.setVisibility(View.GONE);
        }

        @Override
        public void optionCallBack(FavoriteBaseFragment.Mode mode, int flage, boolean checkAllStatus) {
            initOptionByStatus(flage, checkAllStatus);
        }

        @Override
        public void checkAllCallBack(FavoriteBaseFragment.Mode mode, boolean checkAllStatus) {
            initCheckAll(checkAllStatus);
        }
    };

    /**
     * The package list reports VISIBLE when it has items and INVISIBLE when it is empty; the
     * toolbar's delete button follows it on that list's tab, the only one with a delete mode.
     */
    public void initOptionViewible(int flage) {
        optionViewible = flage;
        mOption.setVisibility(tabFragments.get(mVpContent.getCurrentItem()) instanceof FavoriteCoursePackageFragment ? flage : View.GONE);
    }

    private void initOptionByStatus(int flage, boolean checkAllStatus) {
        // A flage of 0 is the normal state, with the delete label and the option layout hidden.
        // Any other value is the editing state, with the cancel label and the option layout shown.
        if (flage == 0) {
            mOption.setText(R.string.delete);
            mOptionLayout.setVisibility(View.GONE);
        } else {
            mOption.setText(R.string.cancel);
            mOptionLayout.setVisibility(View.VISIBLE);
        }
        initCheckAll(checkAllStatus);
    }

    private void initCheckAll(boolean checkAllStatus) {
        // true shows the hard-coded label, and false shows the all_chose string resource.
        if (checkAllStatus) {
            checkAll.setText("反选");
        } else {
            checkAll.setText(R.string.all_chose);
        }
    }

    private void initTab(){
        // Only the first stored config row matters: its package name becomes the second tab's
        // title, and a serviceClassPackage of 1 adds that tab. With no rows, the title falls back
        // to the coursepackage string and the tab is left out.
        List<SysConfigService> listService = mDaoSession.getSysConfigServiceDao().loadAll();
        String title = StringUtils.getStringByKey(this,R.string.coursepackage);
        boolean isCoursePackage = false;
        SysConfigService service = null;
        if (CheckUtil.isNotEmpty(listService)) {
            service = listService.get(0);
            title = service.getServiceClassPackageName();
        }
        if (CheckUtil.isNotEmpty(service) && service.getServiceClassPackage() ==1) {
            isCoursePackage = true;
        }
        // Clearing first keeps tabFragments lined up with the titles built below if initTab runs
        // again.
        tabFragments.clear();
        tabFragments.add(FavoriteCourseFragment.newInstance(FavoriteActivity.this, FavoriteBaseFragment.Mode.MODE_COURSE, mNetManager, mDaoSession, callBack));

        List<String> listTitle = new ArrayList<>();
        listTitle.add(StringUtils.getStringByKey(FavoriteActivity.this, R.string.course));
        if (isCoursePackage) {
            listTitle.add(title);
            tabFragments.add(FavoriteCoursePackageFragment.newInstance(FavoriteActivity.this, FavoriteBaseFragment.Mode.MODE_COURSE_PACKAGE, mNetManager, mDaoSession, callBack));
        }
        // Example: with packages turned on, the titles are the course string and the config's
        // package name, and tabFragments holds the course and package fragments in that order.
        String[] tabTitles = new String[listTitle.size()];
        listTitle.toArray(tabTitles);

        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setViewPager(mVpContent, tabTitles);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs applies the new fragment's own edit state and select-all state.
                // It then applies the last visibility the package list reported, which hides the
                // delete button on the course tab.
                FavoriteBaseFragment fragment = (FavoriteBaseFragment) tabFragments.get(position);
                initOptionByStatus(fragment.getStatus(),fragment.checkAllStatus);
                initOptionViewible(optionViewible);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // With only the course tab, the tab strip is hidden and just that page is shown.
        if (isCoursePackage) {
            slidingtablayout.setVisibility(View.VISIBLE);
        }else {
            slidingtablayout.setVisibility(View.GONE);
        }
    }
}
