/*
 * Shows a single timetable page inside a non-scrolling pager. onCreate binds the pager and builds
 * the page. The title comes from a locally stored appFoot menu entry with page code 10, or from
 * the my_timetable string when no entry matches. ModeController supplies the fragment, given the
 * injected DaoSession, NetManager and that title.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.MenuBarBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/yd/MyTimeTableActivity", extras = 65537)
public class MyTimeTableActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    NoScrollViewPager viewPager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_timetable);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String tabName = getResources().getString(R.string.my_timetable);
        // Reads the appFoot entries sorted by ascending Sequence. mDaoSession must already be
        // injected through createComponent, or this line throws a NullPointerException.
        List<MenuBarBean> menuBarBeanList = mDaoSession.getMenuBarBeanDao().queryBuilder().where(MenuBarBeanDao.Properties.PageType.eq("appFoot")).orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        if (CheckUtil.isNotEmpty(menuBarBeanList)) {
            // The loop does not stop at the first match. If entries with Sequence 1 and 3 both
            // have page code 10, the name of the Sequence 3 entry is used. With no match, the
            // string resource title stays.
            for (int i = 0; i < menuBarBeanList.size(); i++) {
                MenuBarBean menuBarBean = menuBarBeanList.get(i);
                // 底部菜单中课表项的名称作为标题
                if (menuBarBean.getPageCode() == 10) {
                    tabName = menuBarBean.getName();
                }
            }
        }
        Fragment timetableFragment = ModeController.getTimeTableFragment(mDaoSession, mNetManager, tabName);
        fragments.add(timetableFragment);

        // Keeps up to three pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

}
