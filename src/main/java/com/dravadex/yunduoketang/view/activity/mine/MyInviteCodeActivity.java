/*
 * Shows the user's invite details: voucher, points and points name, invite count and an invite
 * image, all filled by fillData from a MyInviteCode. initView creates a MyInviteCodePresenter with
 * the injected NetManager and DaoSession and asks it for the invite code. The toolbar's right
 * button opens the invite-list route, the query row builds the rule page link for the presenter's
 * dialog, and the submit button asks the presenter for the share config. The rule link does
 * nothing until fillData has received non-empty data.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.bean.MyInviteCode;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MyInviteCodePresenter;

import javax.inject.Inject;

@Route(path = "/yd/MyInviteCodeActivity")
public class MyInviteCodeActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    MyInviteCodePresenter presenter;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button toolbar_right;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_name)
    TextView tv_integral_name;
    @BindView(R.id.tv_invitecount)
    TextView tv_invitecount;
    @BindView(R.id.img_invitimage)
    ImageView img_invitimage;
    @BindView(R.id.bt_summit)
    Button bt_summit;
    /**
     * Last data accepted by fillData. getRuleUrl returns early while this is still empty.
     */
    MyInviteCode myInviteCodeBean;

    public ImageView getImg_invitimage() {
        return img_invitimage;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_code);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // The presenter is created here, during onCreate, because the li_query and bt_summit
        // branches of onViewClick both call it.
        presenter = new MyInviteCodePresenter(mNetManager, mDaoSession, this);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(R.string.my_invite);
        toolbar_right.setText("邀请记录");
        presenter.myInviteCode();
    }

    /**
     * One handler for three ids. R.id.li_query has no field in this class and is bound only for
     * its click.
     */
    @OnClick({R.id.toolbar_right, R.id.li_query, R.id.bt_summit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:  //邀请记录
                ARouterUtils.toNavigationByPath("/yd/MyInviteListActivity");
                break;
            case R.id.li_query:
                getRuleUrl();
                break;
            case R.id.bt_summit:
                presenter.getInviteShareConfig();
                break;
        }
    }

    private void getRuleUrl() {
        if (CheckUtil.isEmpty(myInviteCodeBean)) {
            return;
        }
        // Drops the first eight characters of the rule URL, resolves the rest through
        // UrlList.getApiUrl and adds the company id as a query parameter. The stored rule URL must
        // therefore be at least eight characters long.
        String url = UrlList.getApiUrl(myInviteCodeBean.getRuleUrl().substring(8)) + "?companyId=" + Setting.getInstance().getCompanyId();
        presenter.showMyInviteContentDialog(url);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    public void fillData(MyInviteCode myInviteCodeBean) {
        // An empty argument is ignored and leaves the earlier data and text unchanged.
        if (CheckUtil.isEmpty(myInviteCodeBean)) return;
        this.myInviteCodeBean = myInviteCodeBean;
        String voucher = String.valueOf(myInviteCodeBean.getVoucher());
        // Voucher text longer than six characters is cut to six characters plus an ellipsis. For
        // example, "1234.56" (seven characters) shows as "1234.5...", while "100.0" is shown
        // whole.
        if (voucher.length() > 6) {
            tv_voucher.setText(voucher.substring(0, 6) + "...");
        } else {
            tv_voucher.setText(voucher);
        }
        tv_integral.setText(String.valueOf(myInviteCodeBean.getIntegral()));
        tv_integral_name.setText(CommonUtil.getIntegralName());
        tv_invitecount.setText("已邀请人：" + myInviteCodeBean.getInviteCount());
        // Glide first shows a thumbnail at one tenth of the full size, then the full invite image,
        // in img_invitimage.
        GlideApp.with(mCtx).load(myInviteCodeBean.getInvitImageUrl()).thumbnail(0.1f)
                .into(img_invitimage);
    }
}
