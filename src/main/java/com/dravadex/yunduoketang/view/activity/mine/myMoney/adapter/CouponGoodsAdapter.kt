/*
 * Binds the goods a coupon applies to into list rows. Each row shows a cover image, a bold name
 * and a styled price, and opens a detail screen when tapped. convert runs for each row and passes
 * the item to setPrice, which builds a SpanUtils chain that convert turns into text with create().
 * The screen to open is chosen from the item's productType, using the item captured when the row
 * was bound.
 */
package com.dravadex.yunduoketang.view.activity.mine.myMoney.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.yunduoketang.R
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils
import com.dravadex.yunduoketang.config.GlideApp
import com.dravadex.yunduoketang.data.ModeController
import com.dravadex.yunduoketang.util.CommonUtil
import com.dravadex.yunduoketang.util.TextViewUtils
import com.dravadex.yunduoketang.view.activity.mine.myMoney.bean.CouponGoodsListBean

class CouponGoodsAdapter(data: List<CouponGoodsListBean>?) :
    BaseQuickAdapter<CouponGoodsListBean, BaseViewHolder>(
        R.layout.adapter_coupon_goods_item,
        data
    ) {
    //设置价格样式
    private fun setPrice(item: CouponGoodsListBean?): SpanUtils? {
        return item?.let {
            val spanUtils = SpanUtils()
            // Only a price of exactly 0 is shown as free; a positive price below one (e.g. 0.5)
            // shows its actual value.
            if (it.realPrice.toDouble()==0.0){
                spanUtils.append("免费")
                    .setForegroundColor(CommonUtil.getColor(R.color.coupon_goods_free))
                    .setFontSize(YDAutoSizeUtils.sp2px(14f))
                    .setBold()
            }else{
                //是否隐藏原价。
                if (it.isHideOriginalPrice == 0) {
                    spanUtils.append("￥${CommonUtil.covertYuanToString(it.realPrice)}")
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color)) //设置颜色
                        .setFontSize(YDAutoSizeUtils.sp2px(14f))
                        .setBold()
                        .append("  ") //间隔大小
                        .append("￥${CommonUtil.covertYuanToString(it.originalPrice)}")
                        .setForegroundColor(CommonUtil.getColor(R.color.gray_four)) //设置颜色
                        .setFontSize(YDAutoSizeUtils.sp2px(12f))
                        .setStrikethrough() //中划线
                } else {
                    spanUtils.append("￥${CommonUtil.covertYuanToString(it.realPrice)}")
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color)) //设置颜色
                        .setFontSize(YDAutoSizeUtils.sp2px(14f))
                        .setBold()
                }
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: CouponGoodsListBean?) {
        //课程图片
        GlideApp.with(mContext).load(item?.coverUrl)
            .error(R.mipmap.img_default)
            .into(helper.getView<ImageView>(R.id.ydCouponGoodsItemRIV))
        //课程名称
        helper.getView<TextView>(R.id.ydCouponGoodsItemTitle).apply {
            text = item?.name
            TextViewUtils.setTextStyle(this, Typeface.BOLD)
        }
        //支付类型
        helper.getView<TextView>(R.id.ydCouponGoodsItemPay).apply {
            TextViewUtils.setTextStyle(this, Typeface.BOLD)
        }
        // create() is called only when setPrice returns a builder, so a null item sets the text to
        // null.
        helper.getView<TextView>(R.id.ydCouponGoodsItemPrice).text = setPrice(item)?.create()
        helper.getView<ConstraintLayout>(R.id.ydCouponGoodsItem)
            .setOnClickListener {

                // A null item makes the tap do nothing.
                item?.let {
                    // productType 1 opens the course detail screen with classTypeId widened to
                    // Long. Every other value opens the course package screen with classTypeId
                    // passed unchanged.
                    if (it.productType == 1) {
                        ModeController.startCourseDetailActivity(mContext, it.classTypeId.toLong())
                    } else {
                        ModeController.startCoursePackageActivity(mContext, it.classTypeId)
                    }
                }
            }
    }
}
