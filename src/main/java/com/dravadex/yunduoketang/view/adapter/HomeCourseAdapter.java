/*
 * Section adapter for home course cards. Header rows show the section title and report taps on
 * their "more" view as child clicks. Item rows show a course's type label, cover, name, learner
 * count and price, plus a VIP badge. The horizontal padding alternates by each section's postion
 * value.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

public class HomeCourseAdapter extends BaseSectionQuickAdapter<CourseBeanSection,BaseViewHolder> {

    Context context;
    boolean showVip;
    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    /**
     * When true, the price label uses currentPrice instead of realPrice. It is false until
     * setShowCurrentPrice is called.
     */
    boolean showCurrentPrice;

    int home_space;
    int home_bottom_space;


    public HomeCourseAdapter(Context activity,boolean showVip, int sectionHeadResId, int layoutResId, List<CourseBeanSection> data) {
        super(sectionHeadResId, layoutResId, data);
        context=activity;
        this.showVip=showVip;
        home_space=(int)(context.getResources().getDimension(R.dimen.home_space));
        home_bottom_space=(int)(context.getResources().getDimension(R.dimen.home_bottom_space));

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // Registers the child click, so the adapter's child-click listener receives taps on
        // "more".
        helper.addOnClickListener(R.id.item_home_title_more);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {


        // course_label
        SuperButton course_label = helper.getView(R.id.item_course_type);
        CourseBean bean = item.t;
        course_label.setText(bean.getTypeName());

        LinearLayout course_root = helper.getView(R.id.item_course_root);

        // An even postion gets half of home_space on the left; an odd one gets half on the right.
        // For example, home_space 20 gives left/right padding of 10/20 for even and 20/10 for odd.
        // The bottom padding is always home_bottom_space.
        if (item.postion % 2 == 0) {
            course_root.setPadding((int) (home_space * 1.0 / 2), 0, home_space, home_bottom_space);
        } else {
            course_root.setPadding(home_space,0, (int) (home_space * 1.0 / 2), home_bottom_space);

        }

        //课本封面
        ImageView course_image = helper.getView(R.id.item_course_image);
        TextView course_free = helper.getView(R.id.item_course_free);
        String cover = bean.getCover();
        // Uses coverUrl when cover is empty. The default image shows while loading and on failure.
        cover= CheckUtil.isEmpty(cover)?bean.getCoverUrl():cover;
        GlideApp.with(context).load(cover)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(course_image);
        helper.setText(R.id.item_course_name,bean.getName());
        // A missing count counts as 0. For example, a base of 100 and 23 buys show 123.
        int base = CheckUtil.isNotEmpty(bean.getBaseNums())?bean.getBaseNums():0;
        int buy = CheckUtil.isNotEmpty(bean.getBuyNums())?bean.getBuyNums():0;
        int number =base+buy;
        helper.setText(R.id.item_course_people, String.format("%d",number));
        double price =showCurrentPrice?bean.getCurrentPrice():bean.getRealPrice();
        // Only an exact 0 shows 免费 in blue. Any other price shows in red, converted by
        // covertYuanToString.
        if (price == 0) {
            course_free.setText("免费");
            course_free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {

            course_free.setText("￥" + CommonUtil.covertYuanToString(price));
            course_free.setTextColor(CommonUtil.getColor(R.color.red));
        }

        boolean isVipFree = CheckUtil.isNotEmpty(bean.getMemberFlag()) && 1 == bean.getMemberFlag();
        // The badge shows for every item in a VIP section, and elsewhere only when the course's
        // memberFlag is 1.
        boolean visible = item.isVip() ? true : isVipFree;

        helper.setVisible(R.id.img_vip, visible);

    }
}
