/*
 * Section adapter for course-package cards, used on three screens chosen with setType. The home
 * listing shows a price when sellType is 0. "My packages" shows the learning percent. Favourites
 * shows a cancel button that reports the row position to the registered FavorClickListener. Every
 * card also shows its name, learner count, cover, and stage and course counts. Each card has a
 * check box bound to the bean's chose flag, which appears when mStatus is not 0. An agreement link
 * appears only when the package and the adapter both allow it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.widget.ImageTextView;

import java.util.List;

public class HomeCourseFooterAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection,BaseViewHolder> {

    /**
     * Receives the adapter position of a favourites row whose cancel button was tapped.
     */
    public static interface FavorClickListener{
        public void onClick(int position);
    }

    Context context;
    FavorClickListener listener;

    int home_space;
    int home_bottom_space;

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    /**
     * The agreement link appears only when this is true and the package's showProtocol is also
     * true.
     */
    boolean visAgreement;

    public void setViewClickListener(FavorClickListener listener) {
        this.listener = listener;
    }
    /**
     * 0 hides the per-row check boxes. Any other value shows them.
     */
    public int mStatus = 0;

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * 1001-首页的课程包
     * 1002-我的课程包-课程包的列表展示
     * 1003-我的收藏-课程包列表
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Chooses which of the three screens the cards are styled for. The constructor resets it to
     * the home listing, so setType must be called after construction.
     */
    int type = TYPE_SHOW_COURSEPACKAGE;

    public HomeCourseFooterAdapter(Context activity, int sectionHeadResId, int layoutResId, List<CoursePackageBeanSection> data) {
        super(sectionHeadResId, layoutResId, data);
        context=activity;
        home_space=(int)(context.getResources().getDimension(R.dimen.home_space));
        home_bottom_space=(int)(context.getResources().getDimension(R.dimen.home_bottom_space));
        type = TYPE_SHOW_COURSEPACKAGE;

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);

    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {

        CoursePackageBean t = item.t;

        ImageView
                coursePackage_img = helper.getView(R.id.item_course_image);

        TextView
        name = helper.getView(R.id.item_home_title_name);
        TextView
        personNum = helper.getView(R.id.item_course_people);
        ImageTextView
        course_free = helper.getView(R.id.item_course_free);
        TextView
        courseStep = helper.getView(R.id.item_course_count);
        LinearLayout
        item_course_agreement = helper.getView(R.id.item_course_agreement);
        item_course_agreement.setVisibility(t.isShowProtocol() && visAgreement?View.VISIBLE:View.GONE);
        // Taps on the agreement link go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_course_agreement);

        CheckBox
          check = helper.getView(R.id.item_course_check);
        FrameLayout
                check_layout = helper.getView(R.id.item_course_check_layout);
        // The box shows only in delete mode (mStatus 1); its toggle is written back into the bean.
        // The listener is set before the state, so a reused row writes only into its own bean.
        check_layout.setVisibility(mStatus == 0 ? View.GONE : View.VISIBLE);
        check.setOnCheckedChangeListener((buttonView, isChecked) -> t.setChose(isChecked));
        check.setChecked(t.isChose());
        //设置名称
        TextViewUtils.setText(name, t.getName());
        // Missing base or buy counts count as 0, and the total shows as plain digits.
        TextViewUtils.setText(personNum, ((CheckUtil.isNotEmpty(t.getBaseNums())?t.getBaseNums():0) + (CheckUtil.isNotEmpty(t.getBuyNums()) ? t.getBuyNums() : 0)) + "");
        //设置封面
        GlideApp.with(context).load(CommonUtil.getImageUrl(t.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(coursePackage_img);

        // For example, 3 stages and 12 class types show "阶段 3 | 课程 12".
        TextViewUtils.setText(courseStep, "阶段 " + t.getStageCount() + " | 课程 " + t.getClassTypeCount());
        if (type == TYPE_SHOW_COURSEPACKAGE) {
            // A sellType other than 0 blanks the price text. A realPrice of exactly 0 shows 免费
            // instead of an amount.
            if (t.getSellType() == 0) {
                if (t.getRealPrice() == 0) {
                    course_free.setText("免费");
                    course_free.setTextColor(CommonUtil.getColor(R.color.blue));
                } else {

                    course_free.setText("￥" + CommonUtil.covertYuanToString(t.getRealPrice()));
                    course_free.setTextColor(CommonUtil.getColor(R.color.red));
                }
            } else {
                course_free.setText("");
            }
        } else if (type == TYPE_MYCOURSEPACKAGE) {

            //学習百分比
            course_free.setText("学习进度：" + t.getClassPackageLearnPercent() + "%");
            course_free.setTextColor(CommonUtil.getColor(R.color.red));
        } else if (type == TYPE_FAVORITE_COURSEPACKAGE) {
            // The position is read once at bind and captured by the click listener below.
            int position = helper.getAdapterPosition();
            Logger.d("取消收藏:" + position);

            // Turns the price view into a cancel-favourite button with a left icon and gray text.
            course_free.setDrawableLeft(context.getResources().getDrawable(R.mipmap.pitchon));
            course_free.setText("取消收藏");
            course_free.setTextColor(CommonUtil.getColor(R.color.gray_four));
            course_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Taps do nothing until a listener is registered through
                        // setViewClickListener.
                        if(CheckUtil.isNotEmpty(listener))
                        listener.onClick(position);
                }
            });


        }



    }
}
