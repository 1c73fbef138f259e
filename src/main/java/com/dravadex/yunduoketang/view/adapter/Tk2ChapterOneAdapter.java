/*
 * Renders the top-level chapters of a question bank. Each row shows the chapter name, its question
 * total, a continue or edit action, and an expandable nested list of child chapters bound by
 * Tk2ChapterOneItemAdapter. Expanded or collapsed state is kept in the bean's arrow field, so it
 * is restored whenever the row is rebound. All actions go back to YdTk2ChapterOneFragment:
 * onClickItem for starting or resuming practice, and getChapterChild for fetching children, with
 * tvMore handed along.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.Tk2ChapterBean;
import com.dravadex.yunduoketang.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.widget.pageRecyclerView.AutoLinearLayoutManager;

/**
 * @description 题库二一级章节adapter
 */
public class Tk2ChapterOneAdapter extends BaseQuickAdapter<Tk2ChapterBean, BaseViewHolder> {

    /**
     * Receives every callback raised from this row: practice clicks, expand clicks and load-more
     * clicks.
     */
    private YdTk2ChapterOneFragment chapterOneFragment;

    public Tk2ChapterOneAdapter(YdTk2ChapterOneFragment chapterOneFragment) {
        // The adapter is created without data; rows appear once chapter beans are supplied to it
        // later.
        super(R.layout.yd_tk2_chapter_item_one, null);
        this.chapterOneFragment = chapterOneFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2ChapterBean item) {
        TextView tvChapter = helper.getView(R.id.tk_tk2_name);
        ImageView ivArrow = helper.getView(R.id.yd_tk2_id_arrow);
        View llChildRoot = helper.getView(R.id.yd_tk2_id_child_view);
        RecyclerView recyclerView = helper.getView(R.id.yd_tk2_id_rv);
        TextView tvMore = helper.getView(R.id.yd_tk2_id_more);
        View lineShu = helper.getView(R.id.yd_tk2_id_vertical_line);
        TextView tvContinue = helper.getView(R.id.yd_tk2_id_continue);
        ImageView ivEdit = helper.getView(R.id.yd_tk2_id_edit);
        View roundView = helper.getView(R.id.yd_tk2_id_round);
        roundView.setBackground(DrawableUtils.getRoundDrawable(R.color.blue));

        tvChapter.setText(item.getName());
        TextViewUtils.setTextStyle(tvChapter, Typeface.BOLD);//加粗
        helper.setText(R.id.tk_tk2_num, "共" + item.getTotalQsNum() + "题");

        // A total of zero means no questions were fetched, so practice is blocked and a grey,
        // non-clickable edit icon is shown instead.
        if (item.getTotalQsNum() != 0) {
            //部分完成   显示继续做题标志
            if (YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getLastRecordStatus()
                    || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getLastRecordStatus()) {
                tvContinue.setBackground(DrawableUtils.getStrokeDrawable(R.color.blue, 13));
                tvContinue.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.GONE);
                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chapterOneFragment != null)
                            chapterOneFragment.onClickItem(true, true, item);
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
                        if (chapterOneFragment != null)
                            chapterOneFragment.onClickItem(true, false, item);
                    }
                });
            }
        } else {
            //没有获取到题目不能做题
            tvContinue.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.mipmap.yd_tk2_icon_bianji_hui);
            ivEdit.setClickable(false);
        }


        // Arrow 0 means collapsed and any other value means expanded; this is the binding-time
        // restore of the state the click listener toggles.
        if (item.getArrow() == 0) {
            //收起
            llChildRoot.setVisibility(View.GONE);
            lineShu.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.yd_tk2_icon_zhankai);
        } else {
            llChildRoot.setVisibility(View.VISIBLE);
            lineShu.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.mipmap.yd_tk2_icon_shouqi);
        }
        // If the child list is empty, the fetch is requested before the toggle, so it fires on a
        // collapse tap too while children are still missing. The toggle then flips both the views
        // and the bean's arrow so a rebind keeps the new state.
        View.OnClickListener openClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //子列表为空 需要重新获取
                if (CheckUtil.isEmpty(item.getChildBeans()))
                    chapterOneFragment.getChapterChild(item, tvMore);

                if (item.getArrow() == 0) {
                    //收起变展开
                    llChildRoot.setVisibility(View.VISIBLE);
                    lineShu.setVisibility(View.VISIBLE);
                    item.setArrow(1);
                    ivArrow.setImageResource(R.mipmap.yd_tk2_icon_shouqi);
                } else {
                    llChildRoot.setVisibility(View.GONE);
                    lineShu.setVisibility(View.GONE);
                    item.setArrow(0);
                    ivArrow.setImageResource(R.mipmap.yd_tk2_icon_zhankai);
                }
            }
        };


        // The header strip and the open button share one listener; with zero questions both are
        // made non-clickable so the chapter cannot expand.
        if (item.getTotalQsNum() != 0) {
            helper.getView(R.id.yd_tk2_id_ll_show).setOnClickListener(openClickListener);
            helper.getView(R.id.tk_tk2_ll_open).setOnClickListener(openClickListener);
        } else {
            helper.getView(R.id.yd_tk2_id_ll_show).setClickable(false);
            helper.getView(R.id.tk_tk2_ll_open).setClickable(false);
        }

        //判断是否全部加载完成.无需加载tvMore应隐藏
        if (item.isLoadFinish()) {
            tvMore.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
        }

        // Load-more goes through the same getChapterChild call the expand listener uses for an
        // empty list.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chapterOneFragment.getChapterChild(item, tvMore);
            }
        });


        // A fresh child adapter and layout manager are built on every bind, using the bean's
        // current child list and the chapter id.
        Tk2ChapterOneItemAdapter tk2ChapterOneItemAdapter = new Tk2ChapterOneItemAdapter(chapterOneFragment, item.getChildBeans(), item.getId());
        recyclerView.setLayoutManager(new AutoLinearLayoutManager(YunApplation.context));
        recyclerView.setAdapter(tk2ChapterOneItemAdapter);
        // Over-scroll effects are turned off on the nested list.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

}
