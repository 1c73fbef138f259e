package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.VipPrivilegeBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.fragment.mine.VipAreaMoreFragmentAll;

import javax.inject.Inject;

/**
 * 会员专区“更多”：会员课程和会员课程包两个标签，数据一次从 vip/vipPrivilege 取得。
 */
@Route(path = "/yd/VipAreaMoreActivity", extras = 65537)
public class VipAreaMoreActivity extends BaseActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.title)
    TextView mTitle;

    private VipAreaMoreFragmentAll mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viparea_more);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle(getString(R.string.membersarea));
        mFragment = (VipAreaMoreFragmentAll) getSupportFragmentManager().findFragmentById(R.id.viparea_more_content);
        if (mFragment == null) {
            mFragment = VipAreaMoreFragmentAll.newInstance(this);
            getSupportFragmentManager().beginTransaction().add(R.id.viparea_more_content, mFragment).commit();
        }
        getData();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Also called by the tab fragments on pull-to-refresh; every answer ends their refresh.
     */
    public void getData() {
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        NetManager.getApiDataFirstNet("vip/vipPrivilege", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<VipPrivilegeBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<VipPrivilegeBean>>() {
                                });
                        if (result != null && result.getFlag() == 0) {
                            mFragment.initData(result.getData());
                        } else {
                            if (result != null) {
                                noticeError(result.getMsg());
                            }
                            mFragment.refreshComplete();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        mFragment.refreshComplete();
                    }
                });
    }
}
