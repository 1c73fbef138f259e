/*
 * Binds a flat list of CourseBean items into recommended-course rows with a rounded cover, a
 * numbered badge, a phase label, the name, the price and a learner count. The badge drawable is
 * chosen by row position, so its number follows the row's place in the list rather than any course
 * field. The price text is built as a span and written in one chained call together with the name
 * and count at the end.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 *  课程模板
 */
public class HomeCourseMode4Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    public HomeCourseMode4Adapter(FragmentActivity activity, List<CourseBean> data) {
        // The activity argument is not stored; Glide uses mContext from the base adapter.
        super(R.layout.item_home_mode4_recoment_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        RoundedImageView imageView = helper.getView(R.id.coursePKImageIcon);
        String coverUrlString = item.getCover();
        if (CheckUtil.isEmpty(coverUrlString)) {
            coverUrlString = item.getCoverUrl();
        }
        // An empty cover falls back to coverUrl, and the chosen path goes through
        // CommonUtil.getImageUrl before Glide loads it.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(coverUrlString)).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(imageView);
        helper.setTextColor(R.id.coursePKTvPhase, CommonUtil.getColor(R.color.blue));
        // The badge resource is looked up from the prefix and the 1-based layout position, so the
        // first row asks for suffix 1 and the second for 2.
        helper.setBackgroundRes(R.id.course_pkg_number, CommonUtil.getResId("yd_home_item_pkg_icon_", helper.getLayoutPosition() + 1));
        SpanUtils courseNumbers = new SpanUtils();
        // For any sell type other than 0 the span stays empty, so the money view shows no text.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                courseNumbers.append("免费").setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(13)).setBold();
            } else {
                courseNumbers.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(13));
            }
        }
        SuperButton item_pkg_phase =  helper.getView(R.id.coursePKTvPhase);
        // setUseShape comes last so that the stroke, fill, radius and width set before it are
        // applied.
        item_pkg_phase.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                .setShapeSolidColor(CommonUtil.getColor(R.color.blue_t10))
                .setShapeCornersRadius(3)
                .setShapeStrokeWidth(1).setUseShape();
        if (CheckUtil.isEmpty(item.getItemOneName()) && CheckUtil.isEmpty(item.getItemSecondName())) {
            // INVISIBLE keeps the label's space when both names are empty, so the rows stay
            // aligned.
            item_pkg_phase.setVisibility(View.INVISIBLE);
        } else {
            item_pkg_phase.setVisibility(View.VISIBLE);
            // A missing side becomes an empty string around the dash; for example, a first name A
            // alone gives A-.
            String itemPhaseString = (CheckUtil.isNotEmpty(item.getItemOneName()) ? item.getItemOneName() : "") + "-" + (CheckUtil.isNotEmpty(item.getItemSecondName()) ? item.getItemSecondName() : "");
            item_pkg_phase.setText(itemPhaseString);
        }
        //学习人数
        int baseNum = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums().intValue() : 0;
        int buyNum = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums().intValue() : 0;
        // The base and buy counts are summed, each treated as zero when CheckUtil finds it empty;
        // for example, 50 and 5 give 55人已学习.
        int setNums = baseNum + buyNum;
        helper.setText(R.id.coursePKTvMoney, courseNumbers.create()).setText(R.id.coursePKTvName, item.getName()).setText(R.id.coursePkTvPNumber, setNums + "人已学习");
    }
}
