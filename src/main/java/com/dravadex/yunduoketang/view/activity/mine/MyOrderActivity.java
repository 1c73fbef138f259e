/*
 * Shows the current user's orders in three tabs, each a MyOrderFragment given a status string, and
 * labels each tab with an order count. onCreate binds the views, tints the back button and builds
 * the tabs with zero counts. Every onResume then posts the token, school id and user id to
 * order/findGroupNum. A successful reply stores the three counts and rebuilds the tab titles. The
 * pager and the tab strip share the tabFragments list, and the titles are rebuilt from the count
 * fields.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.OrderCountBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.MyOrderFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyOrderActivity extends BaseActivity {
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(com.dravadex.yunduoketang.R.id.tl_2)
    SlidingTabLayout slidingtablayout;
    /**
     * Holds the pages in tab order: all orders, then finished, then unfinished. The title array in
     * notifyTitleAndData must keep the same order and length.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Counts shown in the tab titles. They start at 0 and are replaced only by setMsgCount after a
     * reply with flag 0.
     */
    private int mAllDataSize;
    private int mFinishedDataSize;
    private int mUnFinishedDataSize;
    @Inject
    public DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_my_order);
        // Stores the Unbinder in BaseActivity's butterKnifeUnBinder field. Views must be bound
        // here before initView and initTable touch them.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initTable();
    }

    private void initView() {
        mTitle.setText(com.dravadex.yunduoketang.R.string.my_order);
        // Tints the back icon with the title colour. setBounds is needed because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing for a
        // drawable whose bounds are empty.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counts each time the screen comes back to the front, so changes made while
        // another screen was shown appear in the titles.
        getOrderCount();
    }

    /**
     * Builds one title per tab by formatting each count into its string resource. With counts 7, 5
     * and 2, the all, finished and unfinished titles get 7, 5 and 2 in that order. It then
     * reattaches the strip to the pager with these titles and redraws it.
     */
    private void notifyTitleAndData() {
        String[] tabArray = new String[]{getString(com.dravadex.yunduoketang.R.string.all, mAllDataSize), getString(com.dravadex.yunduoketang.R.string.finished, mFinishedDataSize), getString(com.dravadex.yunduoketang.R.string.unfinished, mUnFinishedDataSize)};
        slidingtablayout.setViewPager(mVpContent, tabArray);
        slidingtablayout.notifyDataSetChanged();
    }

    private void initTable() {
        // The status string goes to the fragment; an empty one is used for the all-orders page.
        // The three pages must stay in the same order as the all, finished and unfinished titles.
        tabFragments.add(MyOrderFragment.newInstance(this, ""));
        tabFragments.add(MyOrderFragment.newInstance(this, "PAY_SUCCESS"));
        tabFragments.add(MyOrderFragment.newInstance(this, "PAY_NON"));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // Runs before any count has arrived, so the first titles show 0 for every tab.
        notifyTitleAndData();
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取我的订单各种状态的订单数量
     */
    public void getOrderCount() {
        // Starts from BasicBean's base request object and adds the session fields read from
        // Setting.
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());
        object.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("order/findGroupNum", object).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                // Parses the body as a GartaroApiResult wrapping an OrderCountBean. Flag 0 passes
                // the data on; any other flag shows the server message through noticeError and
                // leaves the counts unchanged.
                GartaroApiResult<OrderCountBean> bean = JsonUtil.json2Bean(result.body(), new TypeToken<GartaroApiResult<OrderCountBean>>() {
                });
                if (bean.getFlag() == 0) {
                    OrderCountBean orderCountBean = bean.getData();
                    setMsgCount(orderCountBean);
                } else {
                    noticeError(bean.getMsg());
                }
            }
        });
    }

    private void setMsgCount(OrderCountBean orderCountBean) {
        // Maps allNum, completedNum and undoneNum to the all, finished and unfinished tabs, then
        // redraws all three titles at once.
        mAllDataSize = orderCountBean.getAllNum();
        mFinishedDataSize = orderCountBean.getCompletedNum();
        mUnFinishedDataSize = orderCountBean.getUndoneNum();
        notifyTitleAndData();
    }

    @Override
    protected void createComponent() {
        // Injects mDaoSession and mNetManager from the application component after the base class
        // setup.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
