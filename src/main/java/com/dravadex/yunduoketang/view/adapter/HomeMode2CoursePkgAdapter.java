/*
 * Binds a sectioned list of course packages into two row layouts: header rows show a section title
 * with a tappable "查看更多" link, and body rows show teacher names with avatars, the lesson count,
 * the package name and a price block. BaseSectionQuickAdapter calls convertHead for header entries
 * and convert for package entries. Taps are only registered here by child view id, so they reach
 * whatever child-click listener the owner sets on the base adapter.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeMode2CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    /**
     * Values meant for setType; the constructor sets type to TYPE_SHOW_COURSEPACKAGE, so a call to
     * setType must follow construction to change it.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;
    public int mStatus = 0;
    Context context;
    int type = HomeMode2CoursePkgAdapter.TYPE_SHOW_COURSEPACKAGE;
    boolean visAgreement = false;
    ViewClickListener viewClickListener;

    public HomeMode2CoursePkgAdapter(Context context, List<CoursePackageBeanSection> data) {
        // The first layout is used for package rows and the second for section header rows, chosen
        // by the base class from each section entry.
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, data);
        this.context = context;
        type = HomeMode2CoursePkgAdapter.TYPE_SHOW_COURSEPACKAGE;
    }


    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        // Registers the "more" view as a child click target, so the base adapter's child-click
        // callback fires with id item_home_title_more.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoursePackageBeanSection sectionBean) {
        // For non-header sections the package lives in the section's t field; convert is only
        // reached for those entries.
        CoursePackageBean coursePackageBean = sectionBean.t;
        holder.addOnClickListener(R.id.item_course_agreement);
        MultiHorizontalTextImageViews multiTextViews = holder.getView(R.id.item_course_people);
        // A LinkedHashMap keeps teachers in list order, but it is keyed by name: two teachers both
        // named "A" leave one entry, at the first one's position, with the second one's image URL.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        if (CheckUtil.isNotEmpty(coursePackageBean.getRelatedTeachers())) {
            for (RelatedTeachers teacher : coursePackageBean.getRelatedTeachers()) {
                // Null or empty teacher entries are skipped, so they add nothing to the map.
                if (CheckUtil.isNotEmpty(teacher))
                    hashMap.put(teacher.getName(), CommonUtil.getImageUrl(teacher.getHeadPic()));
            }
        }
        // The map is passed on every bind, empty or not, so the widget gets this row's teachers.
        multiTextViews.setList(hashMap);
        TextView freeTextView = holder.getView(R.id.item_course_free);
        TextView oldTextView = holder.getView(R.id.item_course_old_price);
        // A lesson count of 12 is shown as "12次课".
        holder.setText(R.id.item_course_time, coursePackageBean.getCountLesson() + "次课");
        holder.setText(R.id.item_course_name, coursePackageBean.getName());
        double courseRealPrice = 0;
        // Prices are filled only when the sell type is 0. For any other sell type the price is
        // cleared and the original price view is hidden.
        if (coursePackageBean.getSellType() == 0) {
            courseRealPrice = coursePackageBean.getRealPrice();
            // The struck-through original price shows only when both prices are nonzero and
            // isHideOriginalPrice is 0; for example original 199 and real 99 give a struck "￥"
            // plus the converted 199, while a real price of 0 hides it.
            if (coursePackageBean.getOriginalPrice() != 0 && courseRealPrice != 0 && coursePackageBean.getIsHideOriginalPrice() == 0) {
                oldTextView.setVisibility(View.VISIBLE);
                oldTextView.getPaint().setAntiAlias(true);
                // OR-ing the strike-through flag into the current flags keeps the paint's other
                // flags set.
                oldTextView.getPaint().setFlags(oldTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                oldTextView.setTextColor(CommonUtil.getColor(R.color.free_def_color));
                oldTextView.setText("￥" + CommonUtil.covertYuanToString(coursePackageBean.getOriginalPrice()));
            } else {
                oldTextView.setVisibility(View.GONE);
            }
            // A real price of 0 shows "免费" at 16sp in the free colour; any other price shows "￥"
            // plus the converted amount at 12sp in the price colour.
            if (courseRealPrice == 0) {
                freeTextView.setText("免费");
                freeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                freeTextView.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                freeTextView.setText("￥" + CommonUtil.covertYuanToString(courseRealPrice));
                freeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                freeTextView.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        } else {
            // The price text is emptied so a reused view does not keep the price of an earlier
            // row.
            freeTextView.setText("");
            oldTextView.setVisibility(View.GONE);
        }
    }

    public interface ViewClickListener {
        void onClick(CoursePackageBean coursePackageBean);
    }

}
