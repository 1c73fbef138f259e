/*
 * Lists campuses, coloring the selected campus's name blue and the rest black. getItemCount caps
 * the list at seven rows when there are more than six campuses and records that in showMore, which
 * convert then reads. When capped, the seventh row becomes a "查看全部" entry with an arrow and a
 * rounded background; without the cap, the last campus gets that background and loses its divider.
 * Rows are recycled, and convert changes size, background, drawables and divider, so each row's
 * first look is cached in its tag and restored before every bind.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.School;

import skin.support.content.res.SkinCompatResources;

public class BranchSchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> {

    private String selectedSchool;//选中的校区

    /**
     * Written in getItemCount and read in convert, so it holds whatever the latest count call
     * decided.
     */
    private boolean showMore;

    public BranchSchoolAdapter(String selectedSchool) {
        super(R.layout.item_textview_layout);
        this.selectedSchool = selectedSchool;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, School item) {
        TextView textView = helper.getView(R.id.item_text_view);
        // Restore the row's original look, since rows are reused for other positions.
        Object[] defaults = (Object[]) textView.getTag(R.id.item_text_view);
        // First bind of this row view: store the text size in pixels, the background, the drawable
        // padding, the four compound drawables and the divider visibility.
        if (defaults == null) {
            defaults = new Object[]{textView.getTextSize(), textView.getBackground(),
                    textView.getCompoundDrawablePadding(), textView.getCompoundDrawables(),
                    helper.getView(R.id.item_line).getVisibility()};
            textView.setTag(R.id.item_text_view, defaults);
        }
        // getTextSize reports pixels, so the cached size is restored in pixels; read as sp it
        // would come out larger.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[0]);
        textView.setBackground((Drawable) defaults[1]);
        textView.setCompoundDrawablePadding((Integer) defaults[2]);
        Drawable[] compound = (Drawable[]) defaults[3];
        textView.setCompoundDrawables(compound[0], compound[1], compound[2], compound[3]);
        helper.getView(R.id.item_line).setVisibility((Integer) defaults[4]);
        textView.setText(item.getSchoolName());
        // The match is by school name, so any campus with the selected name is highlighted.
        if (selectedSchool.equals(item.getSchoolName())) {
            textView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.blue));
        } else {
            textView.setTextColor(Color.BLACK);
        }

        if (showMore) {
            // Row 5 is the sixth and last campus shown; its divider is hidden because the "查看全部"
            // row follows it.
            if (helper.getLayoutPosition() == 5) {
                helper.getView(R.id.item_line).setVisibility(View.GONE);
            }
            // Example: with 10 campuses the count is 7, rows 0 to 5 show campuses, and row 6
            // replaces the seventh name with the label, 12 sp grey text and a right arrow.
            if (helper.getLayoutPosition() == 6) {
                textView.setText("查看全部");
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(12);
                textView.setCompoundDrawablePadding(10);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.more_arrow_right);
                Rect rect = new Rect(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                drawable.setBounds(rect);
                textView.setCompoundDrawables(null, null, drawable, null);
                textView.setBackground(mContext.getDrawable(R.drawable.shape_home_branch_school_dialog_bg));
                helper.getView(R.id.item_line).setVisibility(View.GONE);
            }
        } else {
            if (helper.getLayoutPosition() == getData().size() - 1) {
                textView.setBackground(mContext.getDrawable(R.drawable.shape_home_branch_school_dialog_bg));
                helper.getView(R.id.item_line).setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // More than six items always yields exactly 7 rows; six or fewer uses the base count.
        if (getData().size() > 6) {
            showMore = true;
            return 7;
        } else {
            showMore = false;
            return super.getItemCount();
        }
    }
}
