/*
 * Binds the user's exam list, where each row shows the exam name in bold, a formatted exam time, a
 * cover image, a status icon and a colored score line. Each bind first makes the time view, the
 * score view and the icon visible. The exam state then decides which icon loads and whether the
 * score text is written, and state 3 hides the time and score. getTime turns the server date
 * string into the display format and falls back to the raw string.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.MyExamBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamTypeEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class YdTk2MyExamListAdapter extends BaseQuickAdapter<MyExamBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Used as the Glide context for the cover image and the status icon.
     */
    Activity activity;

    public YdTk2MyExamListAdapter(YdTk2MyExamActivity activity, List<MyExamBean.DataBean.RecordsBean> data) {
        super(R.layout.yd_tk2_item_myexam_list, data);
        this.activity = activity;
    }


    /**
     * Parses the input as year-month-day hour:minute:second and reformats it with
     * DateUtil.FORMATOR_HM. Input that fails to parse, such as a value without the time part, is
     * returned unchanged.
     */
    private String getTime(String organization_time) {
        String time;
        try {
            long mTime;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mTime = sdf.parse(organization_time).getTime();
            SimpleDateFormat timeFormat = DateUtil.FORMATOR_HM;
            time = timeFormat.format(mTime);

        } catch (ParseException e) {
            time = organization_time;
            e.printStackTrace();
        }

        return time;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExamBean.DataBean.RecordsBean item) {
        // Registers the row's root view for the adapter's child-click callback, so the hosting
        // screen handles taps through that listener.
        helper.addOnClickListener(R.id.item_course_root);
        TextView tvExamName = helper.getView(R.id.yd_tk2_item_exam_name);
        tvExamName.setText(item.getExamName());
        TextViewUtils.setTextStyle(tvExamName, Typeface.BOLD);
        helper.setText(R.id.yd_tk2_item_exam_time, "考试时间：" + getTime(item.getExamDate()));
        RoundedImageView image = helper.getView(R.id.yd_tk2_item_exam_image);
        ImageView imageView = helper.getView(R.id.yd_tk2_item_exam_icon);
        GlideApp.with(activity).load(CommonUtil.getImageUrl(item.getCoverUrl())).error(R.mipmap.img_default).into(image);
        // The score line is three spans at 12sp: a gray label, the score in red formatted by
        // DateUtil.getScoreFormat, and a gray unit.
        SpanUtils spanUtils = new SpanUtils()
                .append("考试得分：").setForegroundColor(CommonUtil.getColor(R.color.gray_two)).setFontSize(YDAutoSizeUtils.sp2px(12))
                .append(String.valueOf(DateUtil.getScoreFormat(item.getExamScore()))).setForegroundColor(CommonUtil.getColor(R.color.red)).setFontSize(YDAutoSizeUtils.sp2px(12))
                .append(" 分").setForegroundColor(CommonUtil.getColor(R.color.gray_two)).setFontSize(YDAutoSizeUtils.sp2px(12));
        // setGone with true makes a view visible. These resets undo the hiding from an earlier
        // bind of state 3, and the next line undoes the icon hidden for state 6.
        helper.setGone(R.id.yd_tk2_item_exam_time, true);
        helper.setGone(R.id.yd_tk2_item_exam_score, true);
        imageView.setVisibility(View.VISIBLE);
        // The pending-review icon, used by state 4 and by state 5 when payStatus is not 1.
        Integer noPayIcon = R.mipmap.yd_tk2_icon_daipiyue;
        // The score text is written only for states 0, 1, 2, 4, 5 and 6. Unlisted states keep the
        // score text from the row's earlier bind.
        switch (item.getExamState()) {
            case 0:
                GlideApp.with(activity).load("").into(imageView);
                helper.setText(R.id.yd_tk2_item_exam_score, spanUtils.create());
                break;
            case 1:
                GlideApp.with(activity).load(R.mipmap.yd_tk2_icon_yitongguo).into(imageView);
                helper.setText(R.id.yd_tk2_item_exam_score, spanUtils.create());
                break;
            case 2://不通过
            case 6:// 不通过
                // Only state 6 with the pay exam type hides the icon. State 2, or state 6 with any
                // other type, shows the failed icon.
                if (item.getExamState() == 6 && item.getExamType() == YdTk2ExamTypeEnum.EXAM_STATE_PAY.getCode()){
                    imageView.setVisibility(View.GONE);
                }else {
                    GlideApp.with(activity).load(R.mipmap.yd_tk2_icon_weitongguo).into(imageView);
                }
                helper.setText(R.id.yd_tk2_item_exam_score, spanUtils.create());
                break;
            case 3:
                // State 3 hides both the time and score lines and writes no score text.
                helper.setGone(R.id.yd_tk2_item_exam_time, false);
                GlideApp.with(activity).load(R.mipmap.yd_tk2_icon_daikaoshi).into(imageView);
                helper.setGone(R.id.yd_tk2_item_exam_score, false);
                break;
            case 4:// 待批阅
                GlideApp.with(activity).load(noPayIcon).into(imageView);
                helper.setText(R.id.yd_tk2_item_exam_score, spanUtils.create());
                break;
            case 5:// 已缴费显示已批阅，否则待批阅
                if (item.getPayStatus() == 1) {
                    GlideApp.with(activity).load(R.mipmap.yd_tk2_icon_yipiyue).into(imageView);
                } else {
                    GlideApp.with(activity).load(noPayIcon).into(imageView);
                }
                helper.setText(R.id.yd_tk2_item_exam_score, spanUtils.create());
                break;
        }

    }
}
