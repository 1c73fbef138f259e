/*
 * Lists member tiers for a course, each with its discounted price and a buy button, starting from
 * the course's full discount list. initUnCollapsed switches between that full list and a one-row
 * list holding the tier with the lowest discount. The buy button is registered as a child view in
 * convert, and every such click opens the VIP area whatever row was tapped; buttons with openWay 1
 * are disabled.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MemberBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MeetMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    Activity mActivity;
    CourseBean courseDetail;
    Resources res;
    public MeetMemberAdapter(Activity activity, CourseBean courseDetail) {
        // courseDetail is dereferenced here, so it must be non-null when the adapter is built.
        super(R.layout.item_meet_course_detail_member_item, courseDetail.getClassTypeMemberDiscounts());
        this.mActivity = activity;
        this.courseDetail = courseDetail;
        res = activity.getResources();
        // Fires for sb_buy, registered per row in convert; the position is ignored.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ModeController.startVipAreaActivity();
            }
        });
    }

    public void initUnCollapsed(boolean unCollapsed){
        if (CheckUtil.isEmpty(courseDetail)) {
            return;
        }

        // true keeps one row, the tier with the smallest memberDiscount, and the strict comparison
        // lets the first one win ties: discounts 9.0, 8.5, 8.5 keep the first 8.5. With an empty
        // or null list the data is left unchanged.
        if (unCollapsed) {
            MemberBean bean = null;
            List<MemberBean> list = new ArrayList<MemberBean>();
            if (CheckUtil.isNotEmpty(courseDetail.getClassTypeMemberDiscounts())) {
                for (MemberBean bena: courseDetail.getClassTypeMemberDiscounts()) {
                    if (CheckUtil.isEmpty(bean)) {
                        bean = bena;
                    } else {
                        if (bena.getMemberDiscount() < bean.getMemberDiscount()) {
                            bean = bena;
                        }
                    }
                }
                list.add(bean);
                setNewData(list);
            }
        } else {
            // false restores the course's full discount list.
            setNewData(courseDetail.getClassTypeMemberDiscounts());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberBean bean) {
        ImageView img_icon = baseViewHolder.getView(R.id.img_icon);
        TextView tv_time = baseViewHolder.getView(R.id.detail_live_item_time);
        SuperButton superButton = baseViewHolder.getView(R.id.sb_buy);
        baseViewHolder.addOnClickListener(R.id.sb_buy);
        GlideApp.with(mActivity).load(bean.getIco()).placeholder(R.mipmap.vip_default).error(R.mipmap.vip_default).into(img_icon);
        baseViewHolder.setText(R.id.detail_live_item_name, bean.getMemberLevel());
        //折后价格
        double disPrice = CommonUtil.covertYuanToUp(courseDetail.getRealPrice() * bean.getMemberDiscount() / 10.0);
        // A zero result shows 免费 (free) in the free colour instead of a price.
        if (disPrice == 0) {
            tv_time.setText("免费");
            tv_time.setTextColor(CommonUtil.getColor(R.color.free_color));
        } else {
            tv_time.setText("￥" + CommonUtil.covertYuanToString(disPrice));
            tv_time.setTextColor(CommonUtil.getColor(R.color.price_color));
        }

        // openWay 1 gets the buy_only_server label and a disabled button, so taps on it never
        // reach the VIP-area listener.
        if (bean.getOpenWay() == 1) {
            superButton.setText(mActivity.getResources().getString(R.string.buy_only_server));
            superButton.setShapeSolidColor(CommonUtil.getColor(R.color.buy_enable)).setUseShape();
            superButton.setEnabled(false);
        } else {
            superButton.setText(mActivity.getResources().getString(R.string.buy_open));
            superButton.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
            superButton.setEnabled(true);
        }
    }
}
