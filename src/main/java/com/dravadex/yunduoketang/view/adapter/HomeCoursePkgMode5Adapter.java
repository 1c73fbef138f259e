/*
 * Binds a sectioned list of course packages: header rows get a bold title, and item rows get a
 * cover, name, a stage/lesson/learner line and a bottom text chosen by the type mode. The bottom
 * text is a price in the default mode, learning progress in the "my" mode, and an unfavorite
 * action in the favorite mode, which reports to ViewClickListener. A non-zero mStatus shows a
 * checkbox per item, and toggling it writes straight back into that package's chose flag. The
 * setters only store values and never refresh the list, so their effect appears on the next bind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;

import java.util.List;

public class HomeCoursePkgMode5Adapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {

    /**
     * Modes for the bottom text of each item; convert compares type against these three values and
     * writes nothing to that text for any other value.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;
    /**
     * Zero hides the checkbox wrapper on every item; any other value shows it.
     */
    public int mStatus = 0;
    Context context;
    int type = TYPE_SHOW_COURSEPACKAGE;

    /**
     * The agreement row is shown only when this flag is set and the package itself also reports
     * isShowProtocol.
     */
    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    boolean visAgreement = false;

    ViewClickListener viewClickListener;

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * The first layout is used for item rows and the second for section header rows.
     */
    public HomeCoursePkgMode5Adapter(Context context, List<CoursePackageBeanSection> data) {
        super(R.layout.item_home_mode5_footer_course, R.layout.item_home_mode5_title, data);
        this.context = context;
        type = TYPE_SHOW_COURSEPACKAGE;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        TextView tvTitle = helper.getView(R.id.item_home_title_name);
        TextViewUtils.setTextStyle(tvTitle, Typeface.BOLD);
        tvTitle.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean coursePackage = item.t;
        ImageView iv = helper.getView(R.id.item_course_image);
        TextView courseName = helper.getView(R.id.item_home_title_name);
        TextView coursePeople = helper.getView(R.id.item_course_people);
        TextView courseFree = helper.getView(R.id.item_course_free);
        LinearLayout llAgreement = helper.getView(R.id.item_course_agreement);
        // GONE unless both the package and the adapter allow the agreement row.
        llAgreement.setVisibility((!coursePackage.isShowProtocol() || !visAgreement) ? View.GONE : View.VISIBLE);
        // Taps on the agreement row go to the adapter's item-child click listener, not to
        // ViewClickListener.
        helper.addOnClickListener(R.id.item_course_agreement);
        FrameLayout frameLayoutWrap = helper.getView(R.id.item_course_check_layout);
        CheckBox checkBox = helper.getView(R.id.item_course_check);
        TextViewUtils.setTextStyle(courseName, Typeface.BOLD);

        TextViewUtils.setText(courseName, coursePackage.getName());
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(coursePackage.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(iv);

        // For 3 stages, 12 lessons and 200 learners this reads " 阶段  3  |  课程 12  |  200人已学习".
        TextViewUtils.setText(coursePeople, " 阶段  " + coursePackage.getStageCount() + "  |  课程 " +
                coursePackage.getCountLesson() + "  |  " +
                coursePackage.getTotalCount() + "人已学习"
        );

        // Price text is written only for sellType 0. For other sell types courseFree is cleared
        // in this branch.
        if (type == TYPE_SHOW_COURSEPACKAGE) {
            if (coursePackage.getSellType() == 0) {
                // A real price of exactly 0 shows "免费" instead of a price span.
                if (coursePackage.getRealPrice() == 0) {
                    courseFree.setText("免费");
                    courseFree.setTextColor(CommonUtil.getColor(R.color.free_color));
                } else {
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append("￥"+CommonUtil.covertYuanToString(coursePackage.getRealPrice())).setForegroundColor((CommonUtil.getColor(R.color.price_color)))
                            .setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                    // Zero means the original price is not hidden, so it follows the real price in
                    // a smaller, gray, struck-through span.
                    if (coursePackage.getIsHideOriginalPrice() == 0) {
                        spanUtils.append("  ").append("￥"+CommonUtil.covertYuanToString(coursePackage.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                                .setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                    }
                    courseFree.setText(spanUtils.create());
                }
            } else {
                courseFree.setText("");
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {
            // A learn percent of 45 gives "学习进度：45%" in blue.
            courseFree.setText("学习进度：" + coursePackage.getClassPackageLearnPercent() + "%");
            courseFree.setTextColor(CommonUtil.getColor(R.color.blue));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.pitchon);
            // setCompoundDrawables draws a drawable at its current bounds, so they are set to its
            // minimum size first or the icon would not appear.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            courseFree.setCompoundDrawables(drawableLeft, null, null, null);
            courseFree.setText("取消收藏");
            courseFree.setTextColor(CommonUtil.getColor(R.color.gray_four));
            // A new listener is set on each bind and replaces the previous one, so a tap always
            // reports the package bound last.
            courseFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckUtil.isNotEmpty(viewClickListener)) viewClickListener.onClick(coursePackage);
                }
            });
        }

        if (mStatus == 0) {
            frameLayoutWrap.setVisibility(View.GONE);
        } else {
            frameLayoutWrap.setVisibility(View.VISIBLE);
        }
        // The old listener is removed first; otherwise setChecked on a recycled holder would write
        // this package's state into the package bound before it.
        checkBox.setOnCheckedChangeListener(null);
        if (coursePackage.isChose()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Set after the state is restored, so only user toggles reach the package.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                coursePackage.setChose(b);
            }
        });
    }

    /**
     * Receives the package whose "取消收藏" text was tapped in the favorite mode.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean coursePackageBean);
    }
}
