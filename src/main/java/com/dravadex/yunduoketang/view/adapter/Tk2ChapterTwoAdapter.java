/*
 * Binds the chapter rows for ordered practice. Each row shows a bold name, a done/total counter
 * and a blue progress bar. Whether the continue label or the right arrow appears depends on the
 * last ordered-practice status. A tap anywhere on the row is passed to
 * YdTk2ChapterTwoFragment.onClickItem.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2ChapterBean;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ChapterTwoFragment;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;

public class Tk2ChapterTwoAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {

    YdTk2ChapterTwoFragment chapterTwoFragment;

    public Tk2ChapterTwoAdapter(YdTk2ChapterTwoFragment chapterTwoFragment) {
        super(R.layout.yd_tk2_chapter_item_two, null);
        this.chapterTwoFragment = chapterTwoFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ChapterBean item) {
        TextView tvChapter = helper.getView(R.id.tk_tk2_name);
        tvChapter.setText(item.getName());
        TextViewUtils.setTextStyle(tvChapter, Typeface.BOLD);//加粗

        RoundCornerProgressBar progressBar = helper.getView(R.id.yd_tk2_id_pb);
        progressBar.setProgressColor(CommonUtil.getColor(R.color.blue));
        float fl = 0f;
        // The counter and the progress both use the ordered-practice totals, not the overall
        // question total.
        int total = item.getOrderTotalQsNum();
        helper.setText(R.id.tk_tk2_num, item.getOrderDoneQsNum() + "/" + total);
        // A total of zero skips the division and sets progress to 0, which avoids a NaN.
        if (total != 0) {
            //计算百分比
            fl = (float) item.getOrderDoneQsNum() / (float) total;
            progressBar.setProgress(fl * 100);
        } else {
            progressBar.setProgress(0f);
        }
        //继续做题按钮
        helper.getView(R.id.yd_tk2_id_continue).setBackground(DrawableUtils.getStrokeDrawable(R.color.blue, 13));
        //判断是否是继续做题还是已经全部做完
        if (YdTk2ExerciseSatusEnum.EXERCISING_ORDER.getCode() == item.getLastOrderRecordStatus()) {
            //继续做题
            helper.setVisible(R.id.yd_tk2_id_continue, true);
            helper.setVisible(R.id.yd_tk2_id_arrow_right, false);
        } else {
            //全部做完
            helper.setVisible(R.id.yd_tk2_id_continue, false);
            helper.setVisible(R.id.yd_tk2_id_arrow_right, true);
        }


        //设置点击进入顺序练习详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chapterTwoFragment != null) {
                    chapterTwoFragment.onClickItem(item);
                }
            }
        });
    }

}
