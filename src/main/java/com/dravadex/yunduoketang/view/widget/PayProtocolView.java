/*
 * Shows the purchase agreements an order still has to handle on the payment screen and tracks
 * whether each one has been signed. initProtocalByorderInfo must run first: it stores the owning
 * PayNewActivity, asks the server for the order's agreements and passes them to fillData, which
 * keeps the relevant ones and shows or hides the view. A row action in the adapter goes through
 * validatePerfectUserInfo and then isAgreeProtocol, which either marks the row signed in place or
 * opens ProtocolActivity through doProtocol. The result comes back through onActivityResult, which
 * the activity has to forward, and getProtocolIsAgree tells the payment flow whether everything is
 * signed.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.PayorderCheckBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.adapter.PayProtocolAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayProtocolView extends LinearLayout {

    /**
     * Result code from ProtocolActivity that onActivityResult acts on; any other result code
     * leaves the rows unchanged.
     */
    public static int CODE_RECEVIE_PROTOCOL=1;
    public static int CODE_RECEVIE_PROTOCOL_FAIL=2;

    /**
     * Never assigned here, so it keeps the default 0 and is the request code both for
     * startActivityForResult and for the check in onActivityResult.
     */
    protected static int CODE_START_PROTOCOL;

    RecyclerView rv_protocol;

    PayProtocolAdapter adapter;

    /**
     * Set only by initProtocalByorderInfo, and doProtocol and validatePerfectUserInfo read it, so
     * that call has to come first.
     */
    PayNewActivity activity;

    public PayProtocolView(Context context) {
        this(context, null);
    }

    public PayProtocolView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.yd_view_protocol_view, this);
        rv_protocol = inflate.findViewById(R.id.rv_protocol);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_protocol.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls together with a scrolling parent instead of
        // on its own.
        rv_protocol.setNestedScrollingEnabled(false);
        rv_protocol.setOverScrollMode(OVER_SCROLL_NEVER);
        adapter = new PayProtocolAdapter();
        rv_protocol.setAdapter(adapter);

        // Every row action from the adapter passes the user-info check before the agreement itself
        // is handled.
        adapter.setPayProtocolCallBack(new PayProtocolAdapter.PayProtocolCallBack() {
            @Override
            public void mValidatePerfectUserInfo(int position, int showType) {
                validatePerfectUserInfo(position,showType);
            }
        });

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and the failure result code, are ignored.
        if (requestCode==CODE_START_PROTOCOL){
            if (resultCode==CODE_RECEVIE_PROTOCOL){
                if (CheckUtil.isEmpty(data)){
                    return;
                }
                Bundle extras = data.getExtras();
                // This is the position doProtocol put in "key_position"; when it is missing the
                // default -1 reaches initAgreeByPosition, which ignores it.
                int intFormBundle = BundleUtil.getIntFormBundle(extras, "key_position", -1);
                initAgreeByPosition(intFormBundle);
            }

        }
    }



    /**
     * Keeps only items whose signFlag is 0 or 1 and whose useTime is 0; an item with signFlag 2,
     * or with useTime 1, is dropped, and a null list or null element yields nothing.
     */
    public void fillData(List<PayorderCheckBean> output){
        List<PayorderCheckBean> input=new ArrayList<>();
        if (CheckUtil.isNotEmpty(output)){
            for (PayorderCheckBean payorderCheckBean:output){
                if (CheckUtil.isNotEmpty(payorderCheckBean)){
                    if ((payorderCheckBean.getSignFlag()==0 || payorderCheckBean.getSignFlag()==1) && payorderCheckBean.getUseTime()==0){
                        input.add(payorderCheckBean);
                    }
                }
            }

        }

        // When nothing is left the view is hidden but the adapter keeps its old rows;
        // getProtocolIsAgree then answers true because it only inspects a visible view.
        if (CheckUtil.isNotEmpty(input)){
            adapter.setNewData(input);
            PayProtocolView.this.setVisibility(VISIBLE);
        } else {
            PayProtocolView.this.setVisibility(GONE);
        }
    }

    /**
     * 获取协议是否全部签约
     */
    public boolean getProtocolIsAgree(){
        // A hidden view counts as fully signed, so an order with no agreements does not block
        // payment; otherwise one row with signFlag 0 makes the answer false.
        if (getVisibility()==VISIBLE){
            List<PayorderCheckBean> data = adapter.getData();
            if (CheckUtil.isNotEmpty(data)){
                for (PayorderCheckBean payorderCheckBean:data){
                    if (payorderCheckBean.getSignFlag()==0){
                        return false;
                    }
                }
            }
        }
        return true;
    }


    public void initProtocalByorderInfo(PayNewActivity activity){
        this.activity=activity;
        JsonObject requestBean = BasicBean.newInstance(activity);
        requestBean.addProperty("token",Setting.getInstance().getToken());
        requestBean.addProperty("orderId",activity.getMOrderId());
        // The payable amount is sent as a string made by CommonUtil; doProtocol sends the same
        // value to ProtocolActivity.
        requestBean.addProperty("signPrice",CommonUtil.covertYuanToString(activity.getActual_payment()));
        NetManager
                .getApiDataFirstNet("course/protocol/check/mix",requestBean)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(activity){

                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiListResult<PayorderCheckBean> apiResult=JsonUtil.json2Bean(t.body(),new TypeToken<GartaroApiListResult<PayorderCheckBean>>(){});
                        // Flag 0 means success; any other flag shows the server message and closes
                        // the payment activity.
                        if ( apiResult.getFlag() == 0){
                            List<PayorderCheckBean> data = apiResult.getData();
                            fillData(data);
                        }else {
                            activity.noticeError(apiResult.getMsg());
                            activity.finish();
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // On a request error the view is hidden, which getProtocolIsAgree treats
                        // as nothing to sign.
                        fillData(null);
                    }


                });
    }

    /**
     * 选择就是这个协议来确认协议是否签约
     */
    public void isAgreeProtocol(int position,int showType){
        PayorderCheckBean item = adapter.getItem(position);
        if (CheckUtil.isEmpty(item)){
            return;
        }
        // With showType 1 the agreement page opens in both states, with 1000 for an agreed row and
        // 1001 for an unsigned one; any other showType marks an agreed row signed without opening
        // the page, and opens it with 1001 only for an unsigned row. Other signFlag values do
        // nothing.
        int signFlag = item.getSignFlag();
        if (showType==1){
            if (signFlag==1){ //1同意 0 拒绝同意
                doProtocol(1000,position);
            } else if (signFlag==0){
                doProtocol(1001,position);

            }

        } else {

            if (signFlag==1){ //1同意 0 拒绝同意
                initAgreeByPosition(position);
            }else if (signFlag==0){
                doProtocol(1001,position);
            }
        }


    }

    private void initAgreeByPosition(int position) {
        if(position<0){
            return;
        }
        // Changes the bean in place and redraws only that row, so getProtocolIsAgree sees the new
        // flag straight away.
        adapter.getItem(position).setSignFlag(1);
        adapter.notifyItemChanged(position);
    }



    //跳转到协议详情页面
    public void doProtocol(int isAgree,int position){
        PayorderCheckBean item = adapter.getItem(position);
        if(CheckUtil.isEmpty(item)){
            return;
        }
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra("orderId", (long) activity.getMOrderId());
        intent.putExtra("key_singprice",CommonUtil.covertYuanToString(activity.getActual_payment()));
        intent.putExtra("key_protocolId",item.getProtocolId());
        intent.putExtra("key_productid",item.getProductId());
        // Product type 1 maps to "course" and 2 to "classPackage"; any other type sends no
        // "key_producttype" extra.
        if (item.getProductType()==1){
            intent.putExtra("key_producttype","course");
        }else if (item.getProductType()==2){
            intent.putExtra("key_producttype","classPackage");
        }

        intent.putExtra("key_showtype", isAgree);
        // Sent so that it comes back in the result and onActivityResult can mark the right row.
        intent.putExtra("key_position",position);
        activity.startActivityForResult(intent, CODE_START_PROTOCOL);
    }

    /**
     * 判断是否完善信息
     */
    public void validatePerfectUserInfo(int position, int showType) {
        PayorderCheckBean item = adapter.getItem(position);
        // The callback is registered before the validation call; when toNextStep runs, the same
        // position and showType go on into isAgreeProtocol.
        ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
            @Override
            public void toNextStep() {
                isAgreeProtocol(position,showType);
            }
        });
        ProtocolManager.validatePayPerfectUserInfo(activity,"ScenePayType",item
                ,activity.getMOrderId(),activity.getClassTypeId());
    }
}
