/*
 * Shows course comments. Each row gets the commenter's nickname and avatar, or an anonymous name
 * and the default avatar, plus an optional course teacher line, the time, the text and an average
 * score floored to one decimal. getItemCount limits the list to MAX_SHOWCOUNT rows when sizeF is
 * 0.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class CourseCommentsActivityAdapter extends BaseQuickAdapter<CourseCommetnsBean.DataBean, BaseViewHolder> {
    private int sizeF;    //为0时最多显示MAX_SHOWCOUNT条  否则为实际大小
    /**
     * When true, rows whose teacher id is nonzero show a "课程老师" line with the teacher's name; in
     * every other case that line is GONE.
     */
    private boolean isMeetFlag;
    private int MAX_SHOWCOUNT = 2;
    public CourseCommentsActivityAdapter(int layoutResId, @Nullable List<CourseCommetnsBean.DataBean> data, int sizeF, boolean isMeetFlag) {
        super(layoutResId, data);
        this.sizeF = sizeF;
        this.isMeetFlag = isMeetFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCommetnsBean.DataBean item) {
        RoundedImageView imgIcon = helper.getView(R.id.imgIcon);
        // hideUser 0 shows the real user; any other value shows the anonymous name and the default
        // head image.
        if (item.getHideUser() == 0) {
            helper.setText(R.id.tvName, item.getNickName());
            // The default head image also stands in when the avatar fails to load.
            GlideApp.with(mContext).load(item.getHeadImg()).error(R.mipmap.head_big).into(imgIcon);
        } else {
            helper.setText(R.id.tvName, R.string.comment_niming);
            GlideApp.with(mContext).load(R.mipmap.head_big).into(imgIcon);
        }
        if (isMeetFlag && item.getTeacherId() != 0) {
            helper.setText(R.id.tvTeacher, "课程老师: " + item.getTeacherName());
            helper.getView(R.id.tvTeacher).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvTeacher).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvContent, item.getComment());
        // FLOOR with "#.#" cuts the score to one decimal and drops a trailing zero: "4.86" shows
        // 4.8 and "5.0" shows 5.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.FLOOR);
        // When there is no score, the star text is cleared.
        if (CheckUtil.isNotEmpty(item.getAvgscore())) {
            helper.setText(R.id.tvStar, df.format(Double.valueOf(item.getAvgscore())));
        } else {
            helper.setText(R.id.tvStar, "");
        }
    }

    @Override
    public int getItemCount() {
        // Example: with sizeF 0 and five comments, only 2 rows show; with one comment, 1 row
        // shows. A nonzero sizeF shows the base count.
        if (sizeF == 0) {
            if (getData().size() > MAX_SHOWCOUNT) {
                return MAX_SHOWCOUNT;
            }
        }
        return super.getItemCount();
    }
}
