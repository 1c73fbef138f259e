/*
 * Binds course-package rows: cover, name, a summary line of stage count, course count and
 * learners, and a price. The price is built as one styled SpanUtils span and goes into a single
 * TextView. Because of this, the original price is appended to the same span rather than shown in
 * a separate view. The learner sum repeats the rule of CourseListAdapterModeOne.getBoughtCount,
 * where missing numbers count as 0.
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

/**
 * 未知主题模式时的课程包列表（item_course_package_mode1）：封面、名称、阶段数与课程数与学习人数、价格，
 * 价格不隐藏原价时附划线原价。
 */
public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapter() {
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
        int baseNums = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        int buyNums = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        // For example, stageCount 3, classTypeCount 12, base 120 and buy 30 give "阶段 3 • 课程 12 •
        // 150人已学习".
        String content = "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount() + " • " + (baseNums + buyNums) + "人已学习";

        // The span stays empty when sellType isn't 0, so tv_price then shows nothing. Each
        // setForegroundColor, setFontSize or setBold call styles the piece appended just before
        // it.
        SpanUtils price = new SpanUtils();
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                price.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
            } else {
                price.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                // This is the same rule as mode three: the original price shows only when it isn't
                // hidden and exceeds the real price. It is drawn at 11sp, gray and struck through,
                // after two spaces, next to the 14sp bold current price.
                if (item.getIsHideOriginalPrice() == 0 && item.getOriginalPrice() > item.getRealPrice()) {
                    price.append("  ￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(11)).setStrikethrough();
                }
            }
        }
        // The price span, the summary line and the name are all set on every bind, so recycled
        // rows are fully overwritten.
        helper.setText(R.id.tv_price, price.create())
                .setText(R.id.tv_tip, content)
                .setText(R.id.tv_name, item.getName());
    }
}
