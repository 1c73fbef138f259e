/*
 * Drives a two-level chapter list in the base adapter's expandable mode. Level 0 rows are
 * TikuChapterInfoBean chapters and level 1 rows are TikuSection sections. convert casts by view
 * type, so each item's type must match its class. Whether a chapter toggles or starts practice is
 * decided at bind time from isOpenSection and its section list. Both routes to practice go through
 * the activity's toTopicPage overloads.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;

import java.util.List;

/**
 * 章节练习（样式二）：章（TYPE_LEVEL_0）和节（TYPE_LEVEL_1）两级。开启节时，有节的章点一下展开或收起，
 * 没有节的章直接开始做题；节点击开始做该节。不开启节时章直接开始做题。
 */
public class SubjectChapterTwoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must equal the item types the data entries report, because addItemType and the
     * casts in convert are keyed on them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private final SubjectPaperTypeBaseActivity activity;
    private boolean isOpenSection;
    /**
     * Loaded once in the constructor and shared by every chapter row. show marks an expanded
     * chapter and hide a collapsed one.
     */
    private final Drawable show;
    private final Drawable hide;

    public SubjectChapterTwoAdapter(SubjectPaperTypeBaseActivity activity, List<MultiItemEntity> data) {
        super(data);
        this.activity = activity;
        addItemType(TYPE_LEVEL_0, R.layout.item_subject_chapter);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_chapter_section);
        show = activity.getResources().getDrawable(R.mipmap.open_but);
        hide = activity.getResources().getDrawable(R.mipmap.takeup_but);
    }

    /** 是否按章、节两级显示；在 setNewData 之前设置。 */
    public void setOpenSection(boolean openSection) {
        isOpenSection = openSection;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final TikuChapterInfoBean chapter = (TikuChapterInfoBean) item;
                // Fixed when the row is bound. Changing the section switch later affects a row
                // only after it is bound again.
                final boolean hasSections = isOpenSection && CheckUtil.isNotEmpty(chapter.getSections());
                helper.setText(R.id.item_subject_v_name, chapter.getChapter_name());
                helper.setText(R.id.item_subject_v_count, "共计" + chapter.getTopic_num() + "题");
                ImageView collapse = helper.getView(R.id.img_collapse);
                // Chapters without sections, or all chapters when sections are off, hide the arrow
                // with GONE.
                collapse.setVisibility(hasSections ? View.VISIBLE : View.GONE);
                if (hasSections) {
                    collapse.setImageDrawable(chapter.isExpanded() ? show : hide);
                }
                helper.getView(R.id.item_subject_v_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (hasSections) {
                            // 位置在点击时再取，展开收起会让后面的行移动
                            int position = helper.getAdapterPosition();
                            if (chapter.isExpanded()) {
                                // collapse and expand come from the base adapter and remove or
                                // insert the chapter's sub-items below this row. Each tap switches
                                // between them by reading isExpanded().
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        } else {
                            // Starts practice for the whole chapter, passing its topic count, name
                            // and remote id.
                            activity.toTopicPage(chapter.getTopic_num(), chapter.getChapter_name(), chapter.getRemote_id());
                        }
                    }
                });
                break;
            }
            case TYPE_LEVEL_1: {
                final TikuSection section = (TikuSection) item;
                TextView name = helper.getView(R.id.item_subject_v_name);
                name.setText(section.getSection_name());
                helper.setText(R.id.item_subject_v_count, "共计" + section.getTopic_num() + "题");
                helper.getView(R.id.item_subject_v_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The five-argument overload identifies the section by its chapter id and
                        // its own remote id, with false as the last argument.
                        activity.toTopicPage(section.getTopic_num(), section.getSection_name(),
                                section.getChapter_id(), section.getRemote_id(), false);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
