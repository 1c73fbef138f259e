/*
 * Shows one page of the home coupon list in a RecyclerView and lets the user claim a coupon.
 * Coupon taps arrive as EventBus events, so the fragment is registered from initView until
 * onDestroy. The page that shows the tapped coupon checks the login, posts coupon/drawCoupon, and
 * on success fetches the home data again through getOnlineData, which replaces the page's slice of
 * coupons.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.adapter.HomeCouponsListAdapter;
import com.dravadex.yunduoketang.view.bean.DrawCouponBean;
import com.dravadex.yunduoketang.view.bean.HomeCouponsListBean;
import com.dravadex.yunduoketang.view.event.HomeCouponItemOnClickEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one slice of the home-page coupon list: fragmentFlag is the page index, and page i shows
 * coupons 3i to 3i+2.
 */
public class HomeCouponsOneFragment extends BaseFragment {


    private NetManager netManager;
    private int fragmentFlag;//首页优惠券分为第一个fragment和第二个Fragment
    private RecyclerView home_coupons_one_rv;
    private HomeCouponsListAdapter homeCouponsAdapter;
    private List<HomeCouponsListBean> list; //优惠券数据


    /**
     * netManager and list stay null and fragmentFlag stays 0, so an instance made this way is the
     * first page.
     */
    public HomeCouponsOneFragment() {
    }

    public HomeCouponsOneFragment(NetManager netManager, List<HomeCouponsListBean> list, int fragmentFlag) {
        this.netManager=netManager;
        // This list is handed to the adapter in initView.
        this.list = list;
        this.fragmentFlag=fragmentFlag;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.home_coupons_one);

        // Paired with the unregister in onDestroy; initView runs once, while the view may be taken
        // down and shown again.
        EventBus.getDefault().register(this);

        home_coupons_one_rv = mContentView.findViewById(R.id.home_coupons_one_rv);

        homeCouponsAdapter = new HomeCouponsListAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        home_coupons_one_rv.setLayoutManager(linearLayoutManager);
        home_coupons_one_rv.setAdapter(homeCouponsAdapter);


    }

    @Override
    protected void setListener() {

    }


    public boolean isLogin(){
        // A user id of -1 means no one is logged in.
        if(Setting.getInstance().getUserId()==-1){
            return false;
        }else{
            return true;
        }

    }

    //领取优惠券
    public void drawCoupon(String couponId){
        JsonObject params= BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("couponId", couponId);

        NetManager.getApiData("coupon/drawCoupon", params, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                       DrawCouponBean drawCouponBean=JsonUtil.json2Bean(t.body(),new TypeToken<DrawCouponBean>(){});

                        if(CheckUtil.isNotEmpty(drawCouponBean)){

                            if(drawCouponBean.getFlag().equals("0")){
                                //领取成功后重新获取数据
                                getOnlineData();
                                ToastUtils.showShort(drawCouponBean.getResult());
                            }else{
                                ToastUtils.showShort(drawCouponBean.getResult());
                            }
                        }

                    }
                });
    }

    //获取首页优惠券数据用于刷新
   public void getOnlineData(){


        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
        params.addProperty("schoolId", Long.valueOf(Setting.getInstance().getSchoolId()));
        params.addProperty("templateType", "index");


        NetManager.getApiData("company/indexNew", params, CacheMode.REQUEST_FAILED_READ_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                MainPageResponse mainPageResponse = JsonUtil.json2Bean(t.body(), new TypeToken<MainPageResponse>() {
                });
                if (CheckUtil.isNotEmpty(mainPageResponse)) {


                    if (mainPageResponse.getFlag() == 0) { //成功获取到网络数据

                        ArrayList<HomeCouponsListBean> couponList = mainPageResponse.getData().getCouponList();

                        if(CheckUtil.isEmpty(couponList)){
                            return;
                        }


                        List<HomeCouponsListBean> HomeCouponsListBeanList;


                        // The first page takes at most three coupons; for example, two coupons
                        // give subList(0, 2). On page 1, four coupons give subList(3, 4), one
                        // coupon, and two coupons give subList(2, 2), an empty page.
                        if(fragmentFlag==0){

                            int flag = couponList.size() < 3 ? couponList.size() : 3;
                            //截取第一部分
                            HomeCouponsListBeanList =  couponList.subList(0,flag);

                        }else{

                            // Math.min keeps both ends within bounds, so a shorter list gives a
                            // shorter or empty slice instead of an exception.
                            HomeCouponsListBeanList =couponList.subList(Math.min(3 * fragmentFlag, couponList.size()),Math.min(3 * (fragmentFlag + 1), couponList.size()));

                        }

                        //设置数据
                        homeCouponsAdapter.setNewData(HomeCouponsListBeanList);

                    }


                }
            }

            @Override
            protected void onHandleComplete() {

            }

            @Override
            protected void onHandleError(Throwable t) {

            }
        });



    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponItemClickEvent(HomeCouponItemOnClickEvent homeCouponItemOnClickEvent){

        // Every page of the coupon pager gets the event; only the page that shows the coupon
        // handles it.
        boolean shown = false;
        for (HomeCouponsListBean bean : homeCouponsAdapter.getData()) {
            shown = shown || bean.getId() == homeCouponItemOnClickEvent.getFlag();
        }
        if (!shown) {
            return;
        }

        //判断是否登录
        if(isLogin()){
            // The event's flag is matched against coupon ids above, so it is the coupon id that is
            // sent as couponId.
            int flag = homeCouponItemOnClickEvent.getFlag();
            drawCoupon(String.valueOf(flag));

        }else{
            ToastUtils.showShort("请先登录");
        }

    }

    @Override
    public void onDestroy() {

        // The check handles a fragment that is destroyed before initView has registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
