/*
 * Binds a sectioned list of course packages in a second style. Header rows show the title and a
 * tappable "more" view. Package rows show teacher names as text (hidden when there are none), a
 * purchase count in place of the lesson count, and prices written as a number plus "RMB". Convert
 * order and click handling follow BaseSectionQuickAdapter, as in the other course package adapter.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.dravadex.yunduoketang.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class HomeMode3CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;
    public int mStatus = 0;
    Context context;
    int type = HomeMode3CoursePkgAdapter.TYPE_SHOW_COURSEPACKAGE;
    boolean visAgreement = false;
    ViewClickListener viewClickListener;

    public HomeMode3CoursePkgAdapter(Context context, List<CoursePackageBeanSection> data) {
        // Package rows use item_home_mode3_course_pkg, and header rows use item_home_mode3_title.
        super(R.layout.item_home_mode3_course_pkg, R.layout.item_home_mode3_title, data);
        this.context = context;
        // Dimensions are read in pixels and cast to int, which drops any fraction.
        home_space = (int)context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int)context.getResources().getDimension(R.dimen.home_bottom_space);
        type = HomeMode3CoursePkgAdapter.TYPE_SHOW_COURSEPACKAGE;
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
    /**
     * Both spacing fields are filled in the constructor from dimension resources.
     */
    int home_space;
    int home_bottom_space;

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        // Only the title text is set; the "more" view keeps its layout text and is made a child
        // click target.
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CoursePackageBeanSection sectionBean) {
        CoursePackageBean coursePackageBean = sectionBean.t;
        holder.addOnClickListener(R.id.item_course_agreement);
        MultiTextViews multiTextView = holder.getView(R.id.multi_text_teacher);
        multiTextView.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        List<String> teacherList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(coursePackageBean.getRelatedTeachers())) {
            for (RelatedTeachers teacher : coursePackageBean.getRelatedTeachers()) {
                // Teachers whose name is null or empty are left out of the list.
                if (!TextUtils.isEmpty(teacher.getName()))
                    teacherList.add(teacher.getName());
            }
        }
        // With no names the view is set to GONE, and setList is only called when at least one name
        // exists.
        if (teacherList.size() > 0) {
            multiTextView.setList(teacherList);
            multiTextView.setVisibility(View.VISIBLE);
        } else {
            multiTextView.setVisibility(View.GONE);
        }
        TextView freeTextView = holder.getView(R.id.item_course_free);
        TextView oldTextView = holder.getView(R.id.item_course_old_price);
        // The lesson-count view in this layout is always hidden.
        holder.getView(R.id.item_course_time).setVisibility(View.GONE);
        holder.setText(R.id.item_course_name, coursePackageBean.getName());
        // A total count of 120 is shown as "已有120人购买".
        holder.setText(R.id.item_course_people, String.format("已有%d人购买", coursePackageBean.getTotalCount()));
        double courseRealPrice = 0;
        // The real price is read for every row but only used inside the sell-type 0 branch.
        courseRealPrice = coursePackageBean.getRealPrice();
        if (coursePackageBean.getSellType() == 0) {
            // The same rule as the other course package adapter applies: both prices must be
            // nonzero and isHideOriginalPrice must be 0.
            if (coursePackageBean.getOriginalPrice() != 0 && courseRealPrice != 0 && coursePackageBean.getIsHideOriginalPrice() == 0) {
                oldTextView.setVisibility(View.VISIBLE);
                oldTextView.getPaint().setAntiAlias(true);
                oldTextView.getPaint().setFlags(oldTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The struck price is the converted amount alone, with no currency sign and no
                // colour change.
                oldTextView.setText(CommonUtil.covertYuanToString(coursePackageBean.getOriginalPrice()));
            } else {
                oldTextView.setVisibility(View.GONE);
            }
            // A real price of 0 shows "免费"; any other price shows the converted amount followed by
            // "RMB", in the price colour.
            if (courseRealPrice == 0) {
                freeTextView.setText("免费");
                freeTextView.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                freeTextView.setText(CommonUtil.covertYuanToString(courseRealPrice) + "RMB");
                freeTextView.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        } else {
            // For sell types other than 0, the price is emptied and the original price is hidden.
            freeTextView.setText("");
            oldTextView.setVisibility(View.GONE);
        }
    }

    public interface ViewClickListener {
        void onClick(CoursePackageBean coursePackageBean);
    }

}
