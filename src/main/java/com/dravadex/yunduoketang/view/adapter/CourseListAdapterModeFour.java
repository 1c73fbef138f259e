/*
 * Binds course cards into the same item_home_mdoe5_course layout as mode five, with identical
 * binding. This class sets no column count, so any grid arrangement comes from the RecyclerView it
 * is placed in. The learner count and price come from CourseListAdapterModeOne's static helpers,
 * so changing those helpers changes this list too.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.Locale;

/**
 * 模式四的课程宫格（两列）（item_home_mdoe5_course）：封面、课程名、学习人数、价格和会员标记。
 */
public class CourseListAdapterModeFour extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeFour() {
        super(R.layout.item_home_mdoe5_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
        helper.setText(R.id.item_course_name, item.getName());
        // Uses the base-plus-bought total from getBoughtCount. The fixed locale keeps the digits
        // stable across device locales.
        helper.setText(R.id.item_course_people, String.format(Locale.CHINA, "%d人已学习", CourseListAdapterModeOne.getBoughtCount(item)));
        CourseListAdapterModeOne.setPrice((TextView) helper.getView(R.id.item_course_free), item);
        // The badge is VISIBLE only when memberFlag equals 1 and is GONE otherwise.
        helper.setGone(R.id.img_vip, item.getMemberFlag() == 1);
    }
}
