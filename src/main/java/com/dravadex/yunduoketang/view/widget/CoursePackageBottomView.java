/*
 * Bottom bar for a course package page, with a collect toggle, a share button and a buy button
 * whose text, color and enabled state follow the package data. The constructor inflates the
 * layout, wires the click handlers and sets the collect label. setData stores the package,
 * refreshes the collect icon and restyles the buy button. setPrice reads contactUsBean to choose
 * the button color, so setContactUsBean should run before setData. Taps go to CollectListener and
 * BuyListener, except that an unbought contact-only package goes to the contact page or a toast
 * instead.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.WXShareUtil;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;

import java.util.Locale;

/**
 * Description 收藏购买底部功能栏view
 */
public class CoursePackageBottomView extends FrameLayout {
    private TextView tvCollect;
    private TextView tvBuy;
    private boolean mIsCollected;
    /**
     * Label of the collect button, replaced by setTitle or filled with a string resource in
     * initView.
     */
    private String title;
    private CollectListener collectListener;
    private BuyListener buyListener;
    private ContactUsBean contactUsBean;
    private TextView share;

    public void setTitle(String title){
        this.title = title;
        tvCollect.setText(title);
    }

    public void setData(CoursePackageNewBean coursePackageNewBean) {
        // A null bean is ignored, and the view keeps showing the previous state.
        if (coursePackageNewBean == null) {
            return;
        }
        // Kept so the buy click handler can read the sell type and bought flag on later taps.
        this.coursePackageNewBean = coursePackageNewBean;
        //更新收藏状态
        mIsCollected = coursePackageNewBean.getHasColl() == 1;
        // Only getHasColl() equal to 1 counts as collected; any other value shows the default
        // icon.
        updateCollection(mIsCollected);

        //设置购买
        setPrice(coursePackageNewBean);
    }

    private CoursePackageNewBean coursePackageNewBean;

    public CoursePackageBottomView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackag_bottom, this);
        tvCollect = view.findViewById(R.id.tv_collect);
        tvBuy = view.findViewById(R.id.tv_buy);
        share = view.findViewById(R.id.yd_course_package_share);
        setListener();
        // The constructor reaches this before setTitle can run, so title is still null here and
        // the label falls back to the collection_package string.
        if (CheckUtil.isEmpty(title)) {
            title = getResources().getString(R.string.collection_package);
        }
        tvCollect.setText(title);

        // When sharing is off, the share view keeps its layout visibility and the collect label is
        // aligned left instead.
        if (WXShareUtil.isShowShareBtn()){
            share.setVisibility(VISIBLE);
        }else {
            tvCollect.setGravity(Gravity.LEFT);
        }
    }

    public void setShareClickListener(OnClickListener listener){
        share.setOnClickListener(listener);
    }

    private void setListener() {
        // Nothing happens without a BuyListener. With one, a package whose sell type is 1 and
        // whose getHasBuy() is not 1 goes to notSoldTip; any other package calls toBuy(). The
        // expired and VIP-only states disable the button in setPrice, so those taps never arrive
        // here.
        tvBuy.setOnClickListener(view -> {
            if (buyListener != null) {
                if(coursePackageNewBean.getSellType() == 1 && coursePackageNewBean.getHasBuy() != 1) {
                    notSoldTip();//联系客服
                }else {
                    buyListener.toBuy();
                }
            }
        });
        tvCollect.setOnClickListener(view -> {
            if (collectListener != null) {
                // Passes the state from before the tap; the icon does not change here and is
                // redrawn only by updateCollection or setData.
                collectListener.onCollect(mIsCollected);
            }
        });
    }

    private void notSoldTip() {
        // With contact details set, opens the contact screen through the router with the bean
        // attached; otherwise shows the detail_bottom_view_tip string as a toast.
        if(CheckUtil.isNotEmpty(contactUsBean)){
            ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity").greenChannel()
                    .withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN",contactUsBean)
                    .navigation();
        }else {
            YDToastUtil.showStringToast(getContext(),getContext().getString(R.string.detail_bottom_view_tip));
        }
    }

    private void setPrice(CoursePackageNewBean coursePackageNewBean) {
        int color = R.color.red;
        // The default is a red, enabled button labelled with the converted current VIP price, so a
        // converted string of 99 gives "￥99 购买".
        String text = String.format(Locale.CHINA, "￥%s 购买", CommonUtil.covertYuanToString(coursePackageNewBean.getcurrentVipPrice()));
        boolean btnEnable = true;
        // The first matching branch wins, in this order: contact sale, expired, VIP-only, free. So
        // an expired contact-only package keeps the contact label and stays enabled. A free
        // package that is VIP-only, seen by a logged-in non-VIP user, shows the VIP-only label.
        if (getSellType(coursePackageNewBean)){
            text = "联系客服购买";
            if (!CheckUtil.isEmpty(contactUsBean)){
            }else {
                // Without contact details the contact label is drawn gray but stays enabled, so a
                // tap with a BuyListener set still reaches notSoldTip and shows its toast.
                color = R.color.gray_four;
            }
        } else if(coursePackageNewBean.isOutDate()){
            text = "已过期";
            btnEnable = false;
            color = R.color.gray_four;
        }else if(isVipBuy(coursePackageNewBean)){
            text = "仅限会员购买";
            btnEnable = false;
            color = R.color.gray_four;
        } else if(isFree(coursePackageNewBean)){
            color = R.color.blue;
            text = "加入学习";
        }
        tvBuy.setBackground(getBackgroundDrawable(color));
        tvBuy.setEnabled(btnEnable);
        tvBuy.setText(text);
    }

    private GradientDrawable getBackgroundDrawable(int color){
        int resultColor = CommonUtil.getColor(color);
        int cornerRadius = YDAutoSizeUtils.dp2px(40);
        GradientDrawable resultDrawable = new GradientDrawable();
        resultDrawable.setColor(resultColor);
        resultDrawable.setCornerRadius(cornerRadius);
        return resultDrawable;
    }

    private boolean isVipBuy(CoursePackageNewBean coursePackageNewBean) {
        // True only when the package is VIP-only, the user is flagged non-VIP and the user id is
        // positive. A user id of 0 or less gets the normal price label instead.
        return coursePackageNewBean.getOnlyVipFlag()==1
                &&coursePackageNewBean.getUserIsVip()==0
                &&Setting.getInstance().getUserId()>0;
    }

    private boolean isFree(CoursePackageNewBean coursePackageNewBean) {
        // A zero price selects the blue join label; the button stays enabled and still calls
        // toBuy().
        return coursePackageNewBean.getcurrentVipPrice()==0;
    }

    /**
     * 售卖类型为1时需联系客服购买
     * @param coursePackageNewBean
     * @return
     */
    private boolean getSellType(CoursePackageNewBean coursePackageNewBean){
        return coursePackageNewBean.getSellType()==1;
    }

    public void updateCollection(boolean isCollect) {
        // Stores the state so the next collect tap reports it, and swaps the left icon between
        // pressed and default.
        mIsCollected = isCollect;
        int leftDrawable = isCollect ? R.mipmap.shoucang_btn_pressed : R.mipmap.shoucang_btn_default;
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, 0, 0);
    }

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setBuyListener(BuyListener buyListener) {
        this.buyListener = buyListener;
    }

    public void setContactUsBean(ContactUsBean contactUsBean) {
        this.contactUsBean = contactUsBean;
    }

    public interface CollectListener {
        void onCollect(boolean isCollected);
    }

    public interface BuyListener {
        void toBuy();
    }
}
