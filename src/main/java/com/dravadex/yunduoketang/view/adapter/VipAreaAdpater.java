/*
 * Binds each membership level to a list row showing its icon, name, discount text and a line about
 * how the level is obtained. When levels are bought rather than earned by spending, and the level
 * is not admin-only and has purchase options, it also adds one sub-row per option with a price and
 * a buy button. The button label and the member type sent to PayNewActivity depend on whether the
 * user is a member and whether the row is their current level. Because convert rereads isVip on
 * every bind, a call to setIsVip changes the labels of rows bound after it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;

import java.util.List;

public class VipAreaAdpater extends BaseQuickAdapter<VipAreabBean.CompanyMemberLevelAndLevelDetial, BaseViewHolder> {
    Context context;
    /**
     * Compared with each level's id to find the row that matches the user's current level, which
     * is offered as a renewal.
     */
    int userMemberId;
    /**
     * Derived from isVip == 1 in the constructor and again on every bind, so it follows later
     * setIsVip calls.
     */
    boolean userIsVip = false;
    /**
     * getBecomeMember() chooses the mode: 1 shows the spending line, 0 allows the purchase
     * sub-rows.
     */
    VipAreabBean.CompanyMemberConfig config;
    public int isVip;

    public void setIsVip(int isVip) {
        this.isVip = isVip;

    }


    public VipAreaAdpater(Context mContext, int isVip, int memberId, VipAreabBean.CompanyMemberConfig companyMemberConfig,
                          @Nullable List<VipAreabBean.CompanyMemberLevelAndLevelDetial> data) {
        super(R.layout.item_vip_area, data);
        this.config = companyMemberConfig;
        this.userMemberId = memberId;
        this.context = mContext;
        this.isVip = isVip;
        userIsVip = isVip == 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipAreabBean.CompanyMemberLevelAndLevelDetial item) {
        ImageView imgIco = helper.getView(R.id.img_section_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrivilege = helper.getView(R.id.tv_privilege);
        TextView tvConsumption = helper.getView(R.id.tv_consumption);
        LinearLayout llItems = helper.getView(R.id.li_items);

        Glide.with(context).load(CommonUtil.getImageUrl(item.getIco())).into(imgIco);
        TextViewUtils.setText(tvName, item.getVipName());
        // A discount of 0 reads as free; any other value is shown as stored before 折, so 8 gives
        // "优惠：部分课程8折".
        String privilege = item.getDiscount() == 0 ? "优惠：部分课程免费" : "优惠：部分课程" + item.getDiscount() + "折";


        TextViewUtils.setText(tvPrivilege, privilege);

        // An open way of 1 always shows the red admin note, and the purchase list below is skipped
        // for such levels.
        if (item.getOpenWay() == 1) {
            helper.setVisible(R.id.tv_consumption, true);
            tvConsumption.setTextColor(CommonUtil.getColor(R.color.red));
            TextViewUtils.setText(tvConsumption, "开通此会员需要联系管理员");
        } else {
            tvConsumption.setTextColor(CommonUtil.getColor(R.color.text_black));
            // The spending threshold is shown only when membership is earned by spending.
            helper.setVisible(R.id.tv_consumption, config.getBecomeMember() == 1);
            TextViewUtils.setText(tvConsumption, "累积消费" + item.getConsumption() + "元，即可成为" + item.getVipName());
        }
        // Recomputed here so that a value changed through setIsVip after construction applies to
        // this bind.
        userIsVip = isVip == 1;
        // buy_membertype   sj--升级，xx--续费，gm--开通
        if (config.getBecomeMember() == 0 && CheckUtil.isNotEmpty(item.getCmld()) && item.getOpenWay() != 1) {
            llItems.setVisibility(View.VISIBLE);
            // Rows are recycled, so the sub-rows added for an earlier item must be removed or they
            // would pile up.
            llItems.removeAllViews();
            // With userMemberId 3 and a member user, the level with id 3 gets 续费/xx and the level
            // with id 5 gets 升级/sj; a non-member gets 去开通/gm on every level.
            boolean isItem = item.getId() == userMemberId;
            String buttonText = "";
            String buy_membertype = "sj";
            if (userIsVip) {
                if (isItem){//续费
                    buttonText = "续费";
                    buy_membertype = "xx";
                }else{//升级
                    buttonText = "升级";
                    buy_membertype = "sj";
                }
            }else{
                buttonText="去开通";
                buy_membertype = "gm";
            }
            for (VipAreabBean.Cmld cmld : item.getCmld()) {
                View vItem = View.inflate(context, R.layout.item_vip_area_item, null);
                TextView tvCMLDName = vItem.findViewById(R.id.tv_cmld_name);
                TextView tvPrice = vItem.findViewById(R.id.tv_price);
                Button btBuy = vItem.findViewById(R.id.bt_buy);
                TextViewUtils.setText(tvCMLDName, cmld.getName());

                // An exact price of 0 is shown as free in its own color instead of a formatted
                // amount.
                if (cmld.getPrice() == 0d) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.free_color));
                } else {
                    tvPrice.setText("￥" + CommonUtil.covertYuanToString(cmld.getPrice()));
                    tvPrice.setTextColor(CommonUtil.getColor(R.color.price_color));
                }

                CommonUtil.setGradientDrawable(btBuy, R.color.blue);
                btBuy.setText(buttonText);
                // buy_membertype is reassigned above, so a final copy is needed for the click
                // listener to capture.
                final String payMemberType = buy_membertype;
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user id of -1 opens login and returns before any payment screen
                        // starts.
                        if (Setting.getInstance().getUserId() == -1) {
                            ModeController.startLogin(context);
                            return;
                        }
                        Intent intent = new Intent(context, PayNewActivity.class);
                        // The option id is sent twice: as the member id key and as a string under
                        // "comId".
                        intent.putExtra(Common.PAY_KEY_MEMBERID, cmld.getId());
                        intent.putExtra("comId", String.valueOf(cmld.getId()));
                        intent.putExtra(Common.PAY_KEY_MEMBERTYPE, payMemberType);
                        context.startActivity(intent);
                    }
                });
                llItems.addView(vItem);
            }

        } else {
            llItems.setVisibility(View.GONE);
        }

    }


}
