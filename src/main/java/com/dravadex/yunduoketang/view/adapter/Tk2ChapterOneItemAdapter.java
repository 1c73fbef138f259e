/*
 * Binds the child chapters listed inside an expanded top-level chapter. It repeats the parent's
 * rules: a grey, disabled edit icon when there are no questions, the continue label for exercising
 * or pausing, and an edit icon otherwise. Its clicks call YdTk2ChapterOneFragment.onClickItem with
 * false as the first argument, which marks the click as coming from a child. The dotted connector
 * line is dropped on the last row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.bean.Tk2ChapterBean;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;

import java.util.List;

/**
 * @description 用于一级目录下子目录的布局
 */
public class Tk2ChapterOneItemAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {

    private YdTk2ChapterOneFragment chapterOneFragment;

    private Long chapterID;


    /**
     * The chapterID argument is a primitive long, autoboxed into the Long field.
     */
    public Tk2ChapterOneItemAdapter(YdTk2ChapterOneFragment chapterOneFragment, List<Tk2ChapterBean> childBeans,long chapterID) {
        super(R.layout.yd_tk2_chapter_item_one_child, childBeans);
        this.chapterOneFragment = chapterOneFragment;
        this.chapterID = chapterID;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ChapterBean item) {
        TextView tvChapter = helper.getView(R.id.tk_tk2_name);
        TextView tvContinue = helper.getView(R.id.yd_tk2_id_continue);
        View lineShu = helper.getView(R.id.yd_tk2_id_vertical_line);

        tvChapter.setText(item.getName());
        helper.setText(R.id.tk_tk2_num, "共" + item.getTotalQsNum() + "题");
        ImageView ivEdit = helper.getView(R.id.yd_tk2_id_edit);

        // Only the last row hides the connector. With three children, positions 0 and 1 show it
        // and position 2 hides it.
        if (helper.getAdapterPosition() == getData().size()-1){
            //最后一个不显示虚线
            lineShu.setVisibility(View.GONE);
        }else {
            lineShu.setVisibility(View.VISIBLE);
        }

        // Zero questions gives the grey icon with clicks disabled, the same as in the parent rows.
        if (item.getTotalQsNum()!=0) {
            //部分完成   显示继续做题标志
            if (YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getLastRecordStatus()
                    || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getLastRecordStatus()) {
                tvContinue.setVisibility(View.VISIBLE);
                tvContinue.setBackground(DrawableUtils.getStrokeDrawable(R.color.blue, 13));
                ivEdit.setVisibility(View.GONE);
                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chapterOneFragment != null)
                            chapterOneFragment.onClickItem(false, true, item);
                    }
                });
            }
            // 新开始做题,或者已经做完   编辑
            else {
                tvContinue.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                ivEdit.setImageResource(R.mipmap.yd_tk2_icon_bianji);

                ivEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chapterOneFragment != null) {
                            chapterOneFragment.onClickItem(false, false, item);
                        }
                    }
                });
            }
        }else {
            //没有获取到题目不能做题
            tvContinue.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.mipmap.yd_tk2_icon_bianji_hui);
            ivEdit.setClickable(false);
        }


    }

}
