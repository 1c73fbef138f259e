/*
 * Two-level expandable chapter list: level-0 rows are TikuChapterInfoBean chapters and level-1
 * rows are TikuSection sections, each with its own layout registered in the constructor. The
 * constructor also computes the section dot's top margin and loads the open and take-up icons
 * once. Chapter rows show a name and a "共计N题" count, with a toggle that calls the base adapter's
 * expand or collapse. Tapping a chapter or section row calls the activity's toTopicPage with its
 * topic count, name and ids.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity;
import com.dravadex.yunduoketang.view.bean.TikuChapterInfoBean;
import com.dravadex.yunduoketang.view.dialog.SubjectContinueDialog;

import java.util.List;

public class SubjectChapterOneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {



    /**
     * View types: convert's switch relies on each item's getItemType returning one of these, and
     * an item returning any other value is left unbound.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private SubjectPaperTypeBaseActivity activity;

    private SubjectContinueDialog mExamDialog;

    int topMargin;

    float dp_5 = 0;
    /**
     * When false, the toggle is hidden on every chapter, so sections cannot be opened from the
     * list.
     */
    boolean isOpenSection;


    private Drawable show;
    private Drawable hide;

    public SubjectChapterOneAdapter(
            SubjectPaperTypeBaseActivity activity, List<MultiItemEntity> data, boolean isOpenSection) {
        super(data);
        this.activity = activity;
        this.isOpenSection = isOpenSection;

        addItemType(TYPE_LEVEL_0, R.layout.item_subject_chapter);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_chapter_section);

        // dp_5 still holds 0 here, so topMargin is half the title font height (e.g. 30px gives
        // 15); moving the next assignment above this line would change it.
        topMargin = (int) ((CommonUtil.getFontHeight(activity.getResources().getDimension(R.dimen.title_text_size)) - dp_5) / 2f);

        dp_5 = CommonUtil.dip2px(activity, 5);

        // Loaded once and shared by all rows: show marks an expanded chapter, hide a collapsed
        // one.
        show = activity.getResources().getDrawable(R.mipmap.open_but);
        hide = activity.getResources().getDrawable(R.mipmap.takeup_but);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TextView titleView = helper.getView(R.id.item_subject_v_name);
                TextView count = helper.getView(R.id.item_subject_v_count);
                View view_list =  helper.getView(R.id.item_subject_v_list);
                View img_collapse = helper.getView(R.id.img_collapse);
                final TikuChapterInfoBean chapterInfoBean = (TikuChapterInfoBean) item;

                // The toggle appears only when sections are enabled and this chapter has sections
                // by CheckUtil.isNotEmpty.
                img_collapse.setVisibility(isOpenSection && CheckUtil.isNotEmpty(chapterInfoBean.getSections())?View.VISIBLE:View.GONE);

                // Reads back the visibility just set, so the icon is chosen only for rows that
                // show the toggle.
                if(img_collapse.getVisibility()==View.VISIBLE){
                    if(chapterInfoBean.isExpanded()){
                        ((ImageView)img_collapse).setImageDrawable(show);
                    }else{
                        ((ImageView)img_collapse).setImageDrawable(hide);
                    }
                }

                // Copied to a final local so the click listener below can use it.
                final int allCount = chapterInfoBean.getTopic_num();

                titleView.setText(chapterInfoBean.getChapter_name());
                count.setText("共计" + chapterInfoBean.getTopic_num() + "题");

                img_collapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing another chapter shifts the rows below it.
                        int adapterPosition = helper.getAdapterPosition();
                        if (chapterInfoBean.isExpanded()) {
                            collapse(adapterPosition);
                        } else {
                            expand(adapterPosition);
                        }
                    }
                });


                view_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Chapter taps pass the chapter's total topic count, its name and its
                        // remote id.
                        activity.toTopicPage(allCount,chapterInfoBean.getChapter_name(),chapterInfoBean.getRemote_id());
                    }
                });




                break;

            case TYPE_LEVEL_1:
                final TextView titleSectionView = helper.getView(R.id.item_subject_v_name);
                TextView countSection = helper.getView(R.id.item_subject_v_count);

                View view_list_section =  helper.getView(R.id.item_subject_v_list);
                final View view_dot = helper.getView(R.id.view_dot);


                final TikuSection chapterInfoBeanSection = (TikuSection) item;
                titleSectionView.setText(chapterInfoBeanSection.getSection_name());
                countSection.setText("共计" + chapterInfoBeanSection.getTopic_num() + "题");

                // The dot's existing layout params are changed in place, pushing it down by
                // topMargin so it lines up with the section title.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_dot.getLayoutParams();
                params.setMargins(0,topMargin,0, 0);

                view_list_section.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sections use the five-argument form: count, name, parent chapter id, the
                        // section's own remote id, and false.
                        activity.toTopicPage(
                                chapterInfoBeanSection.getTopic_num(),
                                chapterInfoBeanSection.getSection_name(),
                                chapterInfoBeanSection.getChapter_id(),
                                chapterInfoBeanSection.getRemote_id(),
                                false);
                    }
                });



                break;
        }



    }
}
