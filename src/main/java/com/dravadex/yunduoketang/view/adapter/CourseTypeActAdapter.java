/*
 * Shows course categories in a RecyclerView. Each row is a tappable category name above a wrapping
 * group of radio buttons for its subcategories. setData() replaces the list and collapses every
 * row. clearCheck() marks the selected subcategory and records its parent's index in current.
 * onBindViewHolder hands each bean to TypeHolder.setData, which rebuilds the buttons and opens
 * only the row at current. Touching a subcategory, or the name in row 0, stores the choice in
 * Common.mCourseTypeBean and reports it to CourseClassifyActivity.finishClassify. The adapter also
 * supplies paint and margins to the list's divider decoration.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类选择
 */
@Deprecated
public class CourseTypeActAdapter extends
        RecyclerView.Adapter<CourseTypeActAdapter.TypeHolder> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    private static final String TAG = "CourseTypeAdapter";

    private ArrayList<CourseTypeBean> mDatas = new ArrayList<>();   //存储所有的课程分类
    /**
     * -1 means no row is expanded; any other value is an index into mDatas, compared with each
     * holder's adapter position during binding.
     */
    private int current = -1;                                       //记录展开二级分类的位置
    private CourseClassifyActivity mActivity;

    public CourseTypeActAdapter(CourseClassifyActivity act) {
        mActivity = act;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(mActivity.getLayoutInflater().inflate(
                R.layout.item_course_type, parent, false));
    }

    /**
     * 设置 课程分类 数据
     */
    public void setData(ArrayList<CourseTypeBean> datas) {
        // The beans are copied into the adapter's own ArrayList, so later structural changes to
        // the caller's list are not seen. A null argument leaves the adapter empty, and resetting
        // current collapses all rows.
        mDatas.clear();
        current = -1;
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     */
    public void clearCheck(final CourseTypeBean bean) {
        // A null bean clears the checked flag of every subcategory and collapses all rows.
        if (bean == null) {
            Logger.t(TAG).d("bean = null");
            current = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                    mDatas.get(i).getChildren().get(j).setChecked(false);
                }
            }
        } else {
            Logger.t(TAG).d("bean != null " + " name:" + bean.getItemName() + "  pid:" + bean.getParentId() + "    cid:" + bean.getId());
            // For a bean, the row whose id equals the bean's parent id becomes current, and in it
            // only the child with the bean's id is checked; the children of every other row are
            // unchecked. Example: rows A and B with a bean whose parent id is B and id is B2 give
            // current = 1 with only B2 checked.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getId().equals(bean.getParentId())) {
                    current = i;
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        Logger.d(TAG, mDatas.get(i).getChildren().get(j).getId() + "  -  " + bean.getId());
                        if (mDatas.get(i).getChildren().get(j) != null && mDatas.get(i).getChildren().get(j).getId() != null &&
                                mDatas.get(i).getChildren().get(j).getId().equals(bean.getId())) {
                            mDatas.get(i).getChildren().get(j).setChecked(true);
                        } else {
                            mDatas.get(i).getChildren().get(j).setChecked(false);
                        }
                    }
                } else {
                    for (int j = 0; j < mDatas.get(i).getChildren().size(); j++) {
                        mDatas.get(i).getChildren().get(j).setChecked(false);
                    }
                }
            }
        }
        // Rebinding all rows is what applies the new checked flags and the new current to the
        // visible buttons.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, 1 pixel wide and in the gray_five colour.
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mActivity.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }

    public class TypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_course_type_name)
        TextView name;
        @BindView(R.id.item_course_type_gird)
        LinesRadioGroup grid;

        private Drawable show;
        private Drawable hide;

        /**
         * Both arrows get their bounds from their minimum size because setCompoundDrawables draws
         * nothing for a drawable without bounds.
         */
        public TypeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            show = mActivity.getResources().getDrawable(R.mipmap.xigrig_up);
            hide = mActivity.getResources().getDrawable(R.mipmap.xigrig_down);
            show.setBounds(0, 0, show.getMinimumWidth(), show.getMinimumHeight());
            hide.setBounds(0, 0, hide.getMinimumWidth(), hide.getMinimumHeight());
        }

        @OnClick(R.id.item_course_type_name)
        void click() {
            // Row 0 does not expand. Tapping its name clears the shared selection and ends the
            // classification with null.
            if (getAdapterPosition() == 0) {
                Common.mCourseTypeBean = null;
                mActivity.finishClassify(null);
            } else {
                // Other rows toggle their subcategory group and arrow locally. current stays
                // unchanged, so the next rebind restores the expansion from current.
                if (grid.getVisibility() == View.GONE) {
                    name.setCompoundDrawables(null, null, show, null);
                    grid.setVisibility(View.VISIBLE);
                } else {
                    name.setCompoundDrawables(null, null, hide, null);
                    grid.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 设置显示的名字
         */
        public void setData(final CourseTypeBean bean) {
            name.setText(bean.getItemName());
            List<CourseTypeBean> lists = bean.getChildren();
            // Buttons from a previously bound bean are removed first because holders are recycled
            // between rows.
            grid.removeAllViews();
            if (lists == null || lists.size() == 0) {
                return;
            }
            // Sizes scale with screen density: each button is 30 dp high with 2 dp margins and a
            // 12 dp bottom gap. At density 3 that is 90 px high, 6 px margins and 36 px below. One
            // params object is shared by all buttons of the row.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (mActivity.getResources().getDisplayMetrics().density * 30));
            int t = (int) (mActivity.getResources().getDisplayMetrics().density * 2);
            params.setMargins(t, t, t, t * 6);  //上下间隔

            for (int i = 0; i < lists.size(); i++) {
                final CourseTypeBean ctb = lists.get(i);
                RadioButton b = new RadioButton(mActivity);
                b.setButtonDrawable(R.drawable.radio_button_style);
                b.setBackgroundResource(R.drawable.radio_back_style);
                b.setText(lists.get(i).getItemName());
                b.setSingleLine();
                b.setEllipsize(TextUtils.TruncateAt.END);
                b.setTextSize(12);
                b.setTag(lists.get(i));
                b.setTextColor(CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_four), CommonUtil.getColor(R.color.blue), CommonUtil.getColor(R.color.blue), CommonUtil.getColor(R.color.blue)));
                // A button's checked state comes only from its bean, as set earlier by
                // clearCheck().
                if (lists.get(i).isChecked()) {
                    b.setChecked(true);
                }
                grid.addView(b, params);

                // The listener acts on ACTION_DOWN and consumes every event, so the button's own
                // click and toggle never run. The touched subcategory is stored globally and
                // passed to finishClassify at once.
                b.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            Common.mCourseTypeBean = ctb;
                            mActivity.finishClassify(ctb);
                        }
                        return true;
                    }
                });
            }

            // Only the row at current opens with the up arrow; every other row is collapsed with
            // the down arrow.
            if (getAdapterPosition() == current) {
                name.setCompoundDrawables(null, null, show, null);
                grid.setVisibility(View.VISIBLE);
            } else {
                name.setCompoundDrawables(null, null, hide, null);
                grid.setVisibility(View.GONE);
            }

        }


    }

}
