/*
 * Lists the school's member levels. newInstance stores an optional tab title in the arguments.
 * initView binds the views, sets the toolbar title and hides the back icon. Each time the page
 * becomes visible, getData first checks the local SysConfigService row. If the member service is
 * off, only the disabled hint is shown. Otherwise it requests vip/vipArea, and fillData shows
 * either a fresh adapter or the empty hint.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.adapter.VipAreaAdpater;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.CustomToolbar;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * 会员专区：列出网校的会员等级及其开通方式，可开通、续费或升级。既是首页底部的一个标签页，
 * 也由 VipAreaActivity 单独打开。
 */
public class VipAreaFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * This hint is shown only when the member area is switched off; tv_vip_disable_hint holds its
     * text.
     */
    @BindView(R.id.li_vip_disable_hint)
    View li_vip_disable_hint;
    @BindView(R.id.li_empty)
    View emptyView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView myEmptyView;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_vip_disable_hint)
    TextView tv_vip_disable_hint;

    public static VipAreaFragment newInstance(String title) {
        VipAreaFragment fragment = new VipAreaFragment();
        Bundle bundle = new Bundle();
        // initView reads this same key back to get the toolbar title.
        bundle.putString("homeTabTitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_viparea);
        // The binder is kept in the inherited butterKnifeUnBinder field.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        // Missing arguments or an empty title fall back to the membersarea string.
        String title = getArguments() != null ? getArguments().getString("homeTabTitle") : null;
        mToolbar.setTitle(CheckUtil.isNotEmpty(title) ? title : getString(R.string.membersarea));
        // As a main tab there is nothing to go back to; VipAreaActivity shows the icon again.
        mToolbar.hideBackIcon();
        // The adapter is set only later, in fillData.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        // The first display loads the list.
        getData();
    }

    /**
     * Reloaded whenever the page shows again, so a level bought meanwhile turns into renew/upgrade.
     */
    @Override
    public void onUserVisible() {
        getData();
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * This has to be called after initView, because that is where mToolbar is bound.
     */
    public void showBackIcon() {
        mToolbar.showBackIcon();
    }

    /**
     * The area needs both the member service and the member page switched on, as for the home
     * navigation entry.
     */
    private boolean isVipAreaOpen() {
        // Only the first stored SysConfigService row is read, and with no rows the area counts as
        // closed.
        List<SysConfigService> list = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isEmpty(list)) {
            return false;
        }
        SysConfigService service = list.get(0);
        // A null value counts as off. For example, serviceMember 1 with serviceMemberPage 0
        // returns false.
        return service.getServiceMember() != null && service.getServiceMember() == 1
                && service.getServiceMemberPage() != null && service.getServiceMemberPage() == 1;
    }

    private void getData() {
        // When the area is closed, no request is sent and the list and empty views are hidden.
        if (!isVipAreaOpen()) {
            li_vip_disable_hint.setVisibility(View.VISIBLE);
            tv_vip_disable_hint.setText("网校暂未开通会员服务");
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        // The hint is hidden before the request, and fillData sets the other two views.
        li_vip_disable_hint.setVisibility(View.GONE);
        // The request body carries the token, user id and school id from Setting.
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiDataFirstNet("vip/vipArea", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<VipAreabBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<VipAreabBean>>() {
                                });
                        // If the body cannot be parsed, the views stay as they were.
                        if (result == null) {
                            return;
                        }
                        // A flag of 0 means success; any other flag shows the server's msg.
                        if (result.getFlag() == 0) {
                            fillData(result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void fillData(VipAreabBean bean) {
        // A missing bean, config or level list each leads to the empty hint.
        if (CheckUtil.isEmpty(bean) || CheckUtil.isEmpty(bean.getCompanyMemberConfig())
                || CheckUtil.isEmpty(bean.getCompanyMemberLevelAndLevelDetials())) {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            myEmptyView.setHintContent("暂无会员等级");
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // A new adapter is built on every load, so a reload rebuilds the list with the current
        // isVip and memberId.
        recyclerview.setAdapter(new VipAreaAdpater(context, bean.getIsVip(), bean.getMemberId(),
                bean.getCompanyMemberConfig(), bean.getCompanyMemberLevelAndLevelDetials()));
    }
}
