/*
 * Builds the list-style user page. The header shows avatar, nickname and signature, and below it
 * is a RecyclerView of entries supplied by mUserPresenter for the current theme. initLogin reads
 * the first UserInfo row from the local database and shows the logged-in header, falling back to
 * initLogout when the table is empty; both reload the entries. Badge hooks find entries by router
 * path and set their counts through reSetQBadgeViewCount. initLvInfo shows or hides the VIP icon.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.AntiShakeUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.HomeWorkNotifyBean;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.response.bean.UserInfoBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.UserModeTwoAdapter;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面（列表样式）：顶部是头像、昵称和签名，下面按行列出各功能入口。
 */
public class UserModeTwoFragment extends UserBaseFragment {

    /**
     * These are set by UserModeTwoFragment_ViewBinding and nulled by its unbind, so they can only
     * be used between those two calls.
     */
    @BindView(R.id.rl_top)                          RelativeLayout   mRl_top;
    @BindView(R.id.toolbar_setting)                 ImageView        mSetting;
    @BindView(R.id.user_logout_layout)              LinearLayout     mLogoutLayout;
    @BindView(R.id.user_login_layout)               LinearLayout     mLoginLayout;
    @BindView(R.id.user_login_picture)              CircleImageView  mLoginPicture;
    @BindView(R.id.user_name)                       TextView         mUserName;
    @BindView(R.id.user_sign)                       TextView         mUserSign;
    @BindView(R.id.user_my_list)                    RecyclerView     mUserList;
    @BindView(R.id.user_vip)                        ImageView        user_vip;

    /**
     * This is null until initView has run; the badge hooks check it with CheckUtil.isNotEmpty
     * before using it.
     */
    protected UserModeTwoAdapter mUserAdapter;

    /**
     * The view binding wires all three views to this one handler, which then branches on the view
     * id.
     */
    @OnClick({
            R.id.toolbar_setting,
            R.id.user_login_layout,
            R.id.user_logout_layout
    })
    protected void onViewClick(View v) {
        // When AntiShakeUtils.check reports true, the click is dropped without any action.
        if (AntiShakeUtils.check(v)) {
            return;
        }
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
        // The layout must be set before super.initView binds the views.
        setContentView(R.layout.fragment_user_mode2);
        super.initView(bundle);

        // context and themeModeEnum come from UserBaseFragment.
        mUserAdapter = new UserModeTwoAdapter(context, themeModeEnum);
        mUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        mUserList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mUserList.setNestedScrollingEnabled(false);
        mUserList.setAdapter(mUserAdapter);
        mUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry is looked up by its adapter position.
            UserHold item = mUserAdapter.getItem(position);
            // Opening homework clears its badge locally, as the grid of mode one does.
            if ("/yd/MyWorkActivity".equals(item.getRouterPath())) {
                item.setMsgUnReadCount(0);
                mUserAdapter.notifyDataSetChanged();
            }
            // Navigation happens after the badge has been cleared, so the list shows no badge on
            // return.
            toNextPage(item);
        });
        mRl_top.setBackgroundColor(CommonUtil.getColor(R.color.user_center_color));

        // These are the first entries shown; initLogin and initLogout later read the same list
        // again from the presenter.
        setHoldDatas(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @Override
    public void initTheme() {

    }

    @Override
    protected void showHomeWorkDot(HomeWorkNotifyBean homeWorkNotifyBean) {
        if (CheckUtil.isNotEmpty(mUserAdapter) && CheckUtil.isNotEmpty(homeWorkNotifyBean)) {
            // -1 显示不带数字的红点，0 隐藏
            int count = homeWorkNotifyBean.getHomeworkNotifyCount() > 0 ? -1 : 0;
            // The homework entry is found by its router path, the same key that the item click
            // checks.
            mUserAdapter.reSetQBadgeViewCount("/yd/MyWorkActivity", count);
        }
    }

    /**
     * The VIP icon shows only for a member whose card is valid; any missing value hides it.
     */
    @Override
    protected void initLvInfo(UserInfoBean back) {
        try {
            // Every condition has to hold. For example, memberId 8, memberStatus 1 and
            // vipIsOverdue "1" show the icon, while vipIsOverdue "0" hides it.
            if (isShowVip() && back.getMemberId() > 0 && back.getMemberStatus() != 0 && !back.getVipIsOverdue().equals("0")) {
                user_vip.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(CommonUtil.getImageUrl(back.getUserVipConfigIco()))
                        .into(user_vip);
            } else {
                user_vip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while checking, such as a null field, hides the icon.
            user_vip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHoldDatas(ArrayList<UserHold> list) {
        // The whole entry list is replaced, not merged.
        mUserAdapter.setNewData(list);
    }

    @Override
    protected void goneDot(EventGoneDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserAdapter)) {
            // The event's type is used as the router path key, and a count of 0 hides that badge.
            mUserAdapter.reSetQBadgeViewCount(event.getType(), 0);
        }
    }

    @Override
    protected void showDot(EventShowDotEvent event) {
        if (CheckUtil.isNotEmpty(mUserAdapter)) {
            // The unread count from the event is shown on the messages entry.
            mUserAdapter.reSetQBadgeViewCount("/yd/MyMsgActivity", event.getCount());
        }
    }

    @Override
    protected void initLogin() {
        // An empty UserInfo table counts as logged out.
        List<UserInfo> list = mDaoSession.getUserInfoDao().loadAll();
        if (list.size() <= 0) {
            initLogout();
            return;
        }
        mLogoutLayout.setVisibility(View.GONE);
        mLoginLayout.setVisibility(View.VISIBLE);
        // Only the first row is used for the header.
        UserInfo userInfo = list.get(0);
        // head_big is shown while the avatar loads and also if the load fails.
        GlideApp.with(getActivity())
                .load(userInfo.getHeadPicMax())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .into(mLoginPicture);
        mUserName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mUserName.setText(CommonUtil.getUserNickName(userInfo));
        // If the signature is empty, sign_not_exist is shown in its place.
        if (CheckUtil.isEmpty(userInfo.getUserSign())) {
            mUserSign.setText(R.string.sign_not_exist);
        } else {
            mUserSign.setText(userInfo.getUserSign());
        }
        // The entries are read again from the presenter, so each login state rebuilds the list.
        mUserAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
    }

    @Override
    protected void initLogout() {
        mLogoutLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
        // The VIP icon is hidden on logout, whatever initLvInfo last set.
        user_vip.setVisibility(View.GONE);
        mUserAdapter.setNewData(mUserPresenter.getItemDatas(themeModeEnum));
    }
}
