/*
 * Fills item_leancode_course_mode1 rows for course packages. The cover loads through Glide and
 * falls back to the default image on error, and the learner figure is the sum of two optional
 * counters. The list is passed to the base adapter as null, so the page must supply rows through
 * the base adapter's data methods.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 学习码兑换到的课程包列表，与课程列表同一行样式：封面、类型、名称、学习人数；课程包没有课时数。
 */
public class LeanCodeCoursePkgAdapterModeOne extends BaseQuickAdapter<CodeCoursePkgBean.DataBean.ArraysBean, BaseViewHolder> {

    public LeanCodeCoursePkgAdapterModeOne() {
        super(R.layout.item_leancode_course_mode1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCoursePkgBean.DataBean.ArraysBean item) {
        ImageView img = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.img_default)
                .into(img);
        // Either counter may be missing and then counts as 0. Base 100 with 23 purchases shows
        // "123", and base 100 with no purchase count shows "100".
        int baseNumber = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        int buyCount = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        // setGone with false hides the lesson-time view, because packages have no lesson count.
        helper.setText(R.id.item_course_free, String.valueOf(baseNumber + buyCount))
                .setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName())
                .setGone(R.id.item_course_time, false);
    }
}
