/*
 * Builds the mine screen: a header that shows either a logged-out layout or the user's avatar,
 * name, sign line and VIP badge, a three-column grid of entries that carry badge counts, and an ad
 * view. initView sets the layout, calls the base initView, then takes the grid adapter from
 * mUserComponent and fills it from mUserPresenter. initLogin, initLogout, initLvInfo and the dot
 * methods override UserBaseFragment hooks and each refresh one part of the screen when called. The
 * stored user and system config come from the local database through mDaoSession. Clicks on
 * settings and on either header layout pass the AntiShakeUtils check and then go to toSetting,
 * toModifyUserInfo or toLogin.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.HomeWorkNotifyBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.helper.icon.IconManager;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.divider.VerticalDividerItemDecoration;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.widget.Fglass;
import com.dravadex.yunduoketang.view.widget.YdADView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面
 */
public class UserModeOneFragment extends UserBaseFragment {

    @BindView(R.id.rl_top)                          RelativeLayout   mRl_top;
    @BindView(R.id.toolbar_setting)                 ImageView       mSetting;
    @BindView(R.id.user_logout_layout)              LinearLayout     mLogoutLayout;
    @BindView(R.id.user_logout_login_btn)           TextView         mLogin;
    @BindView(R.id.user_login_layout)               LinearLayout     mLoginLayout;
    @BindView(R.id.user_login_picture)              CircleImageView  mLoginPicture;
    @BindView(R.id.user_name)                       TextView         mUserName;
    @BindView(R.id.user_sign)                       TextView         mUserSign;
    @BindView(R.id.user_my_list)                    RecyclerView     mUserList;
    @BindView(R.id.user_vip)                        ImageView        user_vip;
    @BindView(R.id.yd_adview)                       YdADView         yd_adview;

    private UserGridAdapter mUserGridAdapter;


    @OnClick({
            R.id.toolbar_setting,
            R.id.user_login_layout,
            R.id.user_logout_layout
    })
    protected void onViewClick(View v) {
        if (AntiShakeUtils.check(v)) {
            return;
        }
        // user_login_layout is the header initLogin makes visible, so a tap there opens the
        // profile editor; the layout initLogout shows leads to login.
        switch (v.getId()) {
            case R.id.toolbar_setting:
                toSetting();
                break;
            case R.id.user_login_layout:
                toModifyUserInfo();
                break;
            case R.id.user_logout_layout:
                toLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.fragment_user_mode1);
        // The layout is set before the base initView is called, and the view fields are used only
        // after that call.
        super.initView(bundle);

        // The ad view becomes a lifecycle observer of this fragment, so it receives the fragment's
        // lifecycle events.
        getLifecycle().addObserver(yd_adview);

        mSetting.setColorFilter(Color.parseColor("#ffffff"));

        mUserGridAdapter = mUserComponent.provideAdapter();
        // Horizontal and vertical dividers of size 1 in gray_five are both added below, so the
        // cells are separated in both directions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mUserList.setLayoutManager(gridLayoutManager);
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setAdapter(mUserGridAdapter);

        mUserList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
        mUserList.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .color(context.getResources().getColor(R.color.gray_five))
                .size(1)
                .build());
        // Starting header colour; initLogin and initLogout later replace it with gray_five or the
        // blurred avatar.
        mRl_top.setBackgroundColor(CommonUtil.getColor(R.color.user_center_color));


        // The grid is filled once here; initLogin and initLogout refill it from the same presenter
        // call.
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));

        yd_adview.fillData(1);


    }

    @Override
    public void initTheme() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void showHomeWorkDot(HomeWorkNotifyBean homeWorkNotifyBean) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter) && CheckUtil.isNotEmpty(homeWorkNotifyBean)) {
            // -1 显示不带数字的红点，0 隐藏
            int count = homeWorkNotifyBean.getHomeworkNotifyCount() > 0 ? -1 : 0;
            // The entry is matched by its route path, so only the homework entry changes: a count
            // of 3 gives -1, a plain dot, and 0 or less gives 0.
            mUserGridAdapter.reSetQBadgeViewCount("/yd/MyWorkActivity", count);
        }
    }


    @Override
    protected void initLvInfo(UserInfoBean back) {

        boolean vip = isShowVip();

        // Any exception thrown by these checks, such as from a null vipIsOverdue, hides the badge.
        try {
            // The badge is shown only when all four hold: isShowVip is true, memberId is above 0,
            // memberStatus is not 0 and vipIsOverdue is not "0".
            if (vip && back.getMemberId() > 0 && back.getMemberStatus() != 0 && !back.getVipIsOverdue().equals("0")) {
                user_vip.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(CommonUtil.getImageUrl(back.getUserVipConfigIco()))
                        .into(user_vip);
            } else {
                user_vip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            user_vip.setVisibility(View.GONE);
        }


    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> list) {
        mUserGridAdapter.setNewData(list);
    }

    @Override
    protected void goneDot(EventGoneDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter)) {
            // The event names the entry to clear by its route path.
            mUserGridAdapter.reSetQBadgeViewCount(event.getType(), 0);
        }
    }

    @Override
    protected void showDot(EventShowDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserGridAdapter)) {
            // Only the message entry takes a shown count, passed on as the event gives it.
            mUserGridAdapter.reSetQBadgeViewCount("/yd/MyMsgActivity", event.getCount());
        }
    }

    @Override
    protected void initLogin() {
        mLogoutLayout.setVisibility(View.GONE);
        mLoginLayout.setVisibility(View.VISIBLE);
        List<UserInfo> list = mDaoSession.getUserInfoDao().loadAll();
        // The logged-in header is shown first; with no stored user, initLogout switches back to
        // the logged-out header.
        if (list.size() <= 0) {
            initLogout();
            return;
        }

        // Only the first stored user is shown.
        final UserInfo userInfo = list.get(0);
        // head_big is used both while the avatar loads and when loading fails.
        GlideApp.with(getActivity())
                .load(userInfo.getHeadPicMax())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)

                .into(mLoginPicture);

        // Without an avatar URL the header is plain gray_five; with one, the same image is loaded
        // a second time and blurred into the header background.
        if (CheckUtil.isEmpty(userInfo.getHeadPicMax())) {

            mRl_top.setBackgroundColor(CommonUtil.getColor(R.color.gray_five));
        } else {
            // Anything thrown while starting the blur load is swallowed, and the header keeps the
            // colour it had.
            try {
                GlideApp.with(getActivity())
                        .load(userInfo.getHeadPicMax())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                Fglass.toBlur(resource, 5, 15, mRl_top);
                            }
                        });
            } catch (Throwable e) {

            }
        }

        mUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mUserName.setText(CommonUtil.getUserNickName(userInfo));
        //签名行
        List<SysConfigService> configServices = mDaoSession.getSysConfigServiceDao().loadAll();

        // The learning-code button takes the place of the sign line only when a first config row
        // exists and its serviceStudycard is 1; otherwise the user's sign, or a placeholder text,
        // is shown in white.
        if (CheckUtil.isNotEmpty(configServices)
                && CheckUtil.isNotEmpty(configServices.get(0).getServiceStudycard())
                && configServices.get(0).getServiceStudycard() == 1) {
            mUserSign.setBackgroundResource(R.drawable.shape_user_learning_code_bg);
            mUserSign.setTextColor(CommonUtil.getColor(R.color.course_code));
            mUserSign.setText(getString(R.string.learning_code_exchange));
            //需要兑换码
            int dimensionPixelOffset = CommonUtil.dip2px(getContext(), 5);
            mUserSign.setPadding(dimensionPixelOffset, dimensionPixelOffset / 2, dimensionPixelOffset, dimensionPixelOffset / 2);
            mUserSign.setCompoundDrawablePadding(dimensionPixelOffset);
            int resId = IconManager.getMineModeResId("mine_tab_learncode");
            Drawable learncode = CommonUtil.getDrawable(resId);
            Drawable learncode_arrow = CommonUtil.getDrawable(R.mipmap.xuexima_arrow_right);
            mUserSign.setCompoundDrawablesRelativeWithIntrinsicBounds(learncode, null, learncode_arrow, null);
            // A tap on the sign line then opens the learning-code screen by route path.
            mUserSign.setOnClickListener(v -> {
                ARouterUtils.toNavigationByPath("/yd/LeaningCodeActivity");
            });
        } else {
            mUserSign.setTextColor(CommonUtil.getColor(R.color.white));
            if (CheckUtil.isEmpty(userInfo.getUserSign())) {
                mUserSign.setText(R.string.sign_not_exist);
            } else {
                mUserSign.setText(userInfo.getUserSign());
            }
        }

        // The grid is refilled on each login update, as initLogout also does.
        mUserGridAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @Override
    protected void initLogout() {
        mLogoutLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
        // The logged-out header is plain gray_five, replacing any blurred avatar that an earlier
        // initLogin set.
        mRl_top.setBackgroundColor(CommonUtil.getColor(R.color.gray_five));
        mUserGridAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }
}
