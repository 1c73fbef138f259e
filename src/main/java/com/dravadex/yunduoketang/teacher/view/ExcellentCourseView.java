/*
 * Builds a vertical block in code: a header row with a bold title and a "more" text, above a list
 * backed by TeacherCourseAdapter. Taps on a row and on "more" are forwarded to the listeners set
 * from outside, each only when that listener is set. The view starts gone, and addNewData shows it
 * only for a non-empty list.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.teacher.adapter.TeacherCourseAdapter;
import com.dravadex.yunduoketang.teacher.bean.TeacherCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 老师详情里的“精品课程”：标题栏带“更多”，下面是课程行，点行回调该课程。没有课程时整块隐藏。
 */
public class ExcellentCourseView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(TeacherCourseBean bean);
    }

    public interface OnMoreListener {
        void onMore();
    }

    private final TeacherCourseAdapter mAdapter;
    private OnItemClickListener mItemClickListener;
    private OnMoreListener mMoreListener;

    public ExcellentCourseView(Context context) {
        this(context, null);
    }

    public ExcellentCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 15dp spacing used for the header padding; the bottom padding is half of it.
        int space = CommonUtil.dip2px(context, 15);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(space, space, space, space / 2);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText("精品课程");
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(CommonUtil.getColor(R.color.black));
        // Zero width with weight 1 lets the title take all the remaining width, which pushes
        // "more" to the right end.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView more = new TextView(context);
        more.setText("更多");
        more.setTextSize(13);
        more.setTextColor(CommonUtil.getColor(R.color.gray_three));
        header.addView(more);
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreListener != null) {
                    mMoreListener.onMore();
                }
            }
        });

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The list grows to show every row and scrolls with the page instead of on its own.
        list.setNestedScrollingEnabled(false);
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new TeacherCourseAdapter(R.layout.item_teacher_course);
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the course by position in the adapter; a null item or a missing
                // listener skips the callback.
                TeacherCourseBean bean = mAdapter.getItem(position);
                if (bean != null && mItemClickListener != null) {
                    mItemClickListener.onItemClick(bean);
                }
            }
        });
        // Stays hidden until addNewData receives courses.
        setVisibility(GONE);
    }

    /**
     * Replaces the adapter's rows. Null or an empty list hides the whole block, header included.
     */
    public void addNewData(List<TeacherCourseBean> list) {
        mAdapter.setNewData(list);
        setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnMoreListener(OnMoreListener listener) {
        mMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
