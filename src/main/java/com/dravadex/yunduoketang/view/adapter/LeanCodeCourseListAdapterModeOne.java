/*
 * Binds one coding-course row: it loads the cover with Glide (falling back to a default image) and
 * shows a combined count, a lesson-hour label for video courses only, and the type and name texts.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * @description：编程课程列表
 */

public class LeanCodeCourseListAdapterModeOne extends BaseQuickAdapter<CodeCourseBean.DataBean.ArraysBean, BaseViewHolder> {

    public LeanCodeCourseListAdapterModeOne() {
        super(R.layout.item_leancode_course_mode1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCourseBean.DataBean.ArraysBean item) {
        ImageView img = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.img_default)
                .into(img);
        TextView courseFree = helper.getView(R.id.item_course_free);
        TextView courseTime = helper.getView(R.id.item_course_time);

        // Any value CheckUtil.isNotEmpty rejects counts as 0, so the shown figure is the sum of
        // the two counts; for example, base 100 and buy 23 display "123".
        int baseNumber = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        int buyCount = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        courseFree.setText(String.valueOf(baseNumber + buyCount));

        // Only videoFlag 1 shows the hour label, using getTotalClassHour of the first class
        // module; an empty module list or first module leaves it at 0, giving "课时0". Any other
        // flag hides the label with GONE, so it takes no space.
        if (item.getVideoFlag() == 1) {
            courseTime.setVisibility(View.VISIBLE);
            int timeNumber = 0;
            if (CheckUtil.isNotEmpty(item.getClassModuleList())) {
                CodeCourseBean.DataBean.ClassModuleListBean classModuleListBean = item.getClassModuleList().get(0);
                if (CheckUtil.isNotEmpty(classModuleListBean)) {
                    timeNumber = classModuleListBean.getTotalClassHour();
                }
            }
            courseTime.setText("课时" + timeNumber);
        } else {
            courseTime.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName());

    }
}
