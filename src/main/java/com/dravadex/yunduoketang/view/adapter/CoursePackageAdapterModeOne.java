/*
 * Binds course-package items into a row with a cover, a name, a "stages • courses • learners" line
 * and a price. Everything happens in convert, from the item's fields only.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

public class CoursePackageAdapterModeOne extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeOne() {
        super(R.layout.item_course_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {


        ImageView imageView = helper.getView(R.id.item_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);

        // A null or empty count becomes zero before the two are added, so the sum never unboxes a
        // null.
        int baseNums = 0;
        int buyNums = 0;
        if (CheckUtil.isNotEmpty(item.getBaseNums())) {
            baseNums = item.getBaseNums();
        }
        if (CheckUtil.isNotEmpty(item.getBuyNums())) {
            buyNums = item.getBuyNums();
        }
        int boughtCount = baseNums + buyNums;
        // For example, 2 stages, 5 courses and 7 learners give "阶段 2 • 课程 5 • 7人已学习".
        String content = "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount() + " • " + boughtCount + "人已学习";

        SpanUtils priceSpanUtils = new SpanUtils();
        // Sale types other than 0 show no price at all.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                priceSpanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
            } else {
                // Only the real price is shown here, at 12sp and not bold; the original price and
                // the hide flag are not read in this layout.
                priceSpanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(12));
            }
        }
        helper.setText(R.id.tv_price, priceSpanUtils.create())
                .setText(R.id.tv_tip, content)
                .setText(R.id.tv_name, item.getName());
    }
}
