/*
 * Lists TikuBean question banks in a RecyclerView, each row showing a name, a description and a
 * FlowLayout of tappable subject chips. setData replaces and addData appends to the adapter's own
 * mDatas list, and onBindViewHolder hands each item to SubjectHolder.setData, which rebuilds that
 * row's chips. Each chip carries its TikuBean and Subject as view tags, which the shared
 * mItemClick listener reads back and passes to the fragment's checkVerison. The adapter is also
 * the paint, visibility and margin provider for the divider decoration: a band 20dp thick in
 * open_course_bg_space under every row, with no side margins.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.fragment.tkOne.SubjectListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectHolder>
        implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    private SubjectListFragment mSubjectFragment;
    /**
     * The adapter's own list: callers' lists are copied in element by element, so later changes to
     * them do not reach it.
     */
    private ArrayList<TikuBean> mDatas = new ArrayList<>();

    @Inject
    public SubjectAdapter(SubjectListFragment subjectFragment) {
        mSubjectFragment = subjectFragment;
    }

    public class SubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_subject_name)
        TextView name;
        @BindView(R.id.item_subject_describe)
        TextView describe;
        @BindView(R.id.item_subject_list)
        FlowLayout subjectList;


        public SubjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        //把dp转化为px
        private float dpToPx(float dp) {
            // Converts using the fragment's display density; e.g. at density 2.0, 16dp gives 32px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mSubjectFragment.getResources().getDisplayMetrics());
        }

        public void setData(TikuBean item) {
            name.setText(item.getTikuName());
            describe.setText(item.getTikuDesc());
            List<Subject> subject = item.getSubject();
            // Holders are recycled, so old chips must be removed first, or chips from the
            // previously bound bank would pile up.
            subjectList.removeAllViews();

            // With a null or empty subject list the row keeps only its name and description.
            if (subject == null || subject.size() == 0) {
                return;
            }

            for (int i = 0; i < subject.size(); i++) {
                TextView t = new TextView(mSubjectFragment.context);
                t.setBackground(CommonUtil.newSelector(R.drawable.radio_back_normal,R.drawable.radio_back_select));
                t.setText(subject.get(i).getSubjectName());
                t.setTextSize(12);
                // Tags under two ids let one shared listener know which bank and which subject a
                // chip belongs to.
                t.setTag(R.id.tiku_id, item);
                t.setTag(R.id.subject_id, subject.get(i));
                t.setTextColor(CommonUtil.getColorStateList(R.color.tv_text_color_style));
                t.setOnClickListener(mItemClick);
                // Padding of 16dp left and right and 8dp top and bottom, truncated to whole
                // pixels.
                t.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
                subjectList.addView(t);
            }

        }
    }

    /**
     * A single listener instance serves every chip; it relies only on the tags set in setData.
     */
    private View.OnClickListener mItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Subject subject = (Subject) v.getTag(R.id.subject_id);
            TikuBean tiku = (TikuBean) v.getTag(R.id.tiku_id);

            mSubjectFragment.checkVerison(tiku, subject);

        }
    };

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return new SubjectHolder(mSubjectFragment.getLayoutInflater().inflate(R.layout.item_subject_item, parent, false));
    }

    public void setData(List<TikuBean> data) {
        // Clearing first makes a null argument leave an empty list.
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }
    
    public void addData(List<TikuBean> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        // Notifies a full data change even for an append, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }



    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        // Stroke width in pixels is 20 times the density, e.g. 60px at density 3.
        paint.setStrokeWidth(20 * mSubjectFragment.getResources().getDisplayMetrics().density);
        paint.setColor(mSubjectFragment.getResources().getColor(R.color.open_course_bg_space));

       return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // No row's divider is ever hidden.
        return false;
    }

    // 单位为px
    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }



}
