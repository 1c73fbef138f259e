package com.dravadex.yunduoketang.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.fragment.mine.MyNewOrderFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的订单界面（新）
 */
@Route(path = "/yd/MyNewOrderActivity")
public class MyNewOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;

    @BindView(R.id.order_new_tab)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.order_new_vp_content)
    NoScrollViewPager mVpContent;

    /**
     * Public so the generated injector can assign it. It is filled in createComponent.
     */
    @Inject
    public NetManager mNetManager;
    @Inject
    public DaoSession mDaoSession;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initTable();
    }

    private void initView() {
        mTitle.setText(R.string.my_order);
        // Hidden, although its text is still set.
        toolbarRight.setVisibility(View.GONE);
        toolbarRight.setText("发票模板");
        Drawable backDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        backDrawable = DrawableUtils.tintDrawable(backDrawable,  ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable only using bounds already set. Without this the
        // icon would have zero size.
        backDrawable.setBounds(0,0,backDrawable.getMinimumWidth(),backDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(backDrawable,null,null,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void notifyTitleAndData() {
        // Four titles for the four fragments in initTable, in the same order. SlidingTabLayout
        // throws on a count mismatch.
        String[] titles = new String[]{getString(R.string.order_all),getString(R.string.order_finished),getString(R.string.order_unfinished),getString(R.string.order_failure)};
        slidingtablayout.setViewPager(mVpContent, titles);
    }


    ArrayList<Fragment> tabFragments = new ArrayList<>();

    private void initTable(){
        //全部订单，支付成功，等待支付，已取消
        tabFragments.add(MyNewOrderFragment.newInstance(""));
        // These status strings are passed to the fragments exactly as written, and each one's
        // position must match its title.
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_SUCCESS"));
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_NON"));
        tabFragments.add(MyNewOrderFragment.newInstance("PAY_CANCLE"));

        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // With four pages, a limit of 3 keeps every page alive.
        mVpContent.setOffscreenPageLimit(3);
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.black_2a));
        // Runs last, because setViewPager needs the adapter already set.
        notifyTitleAndData();
    }

    /**
     * Fills mNetManager and mDaoSession through the app component.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
