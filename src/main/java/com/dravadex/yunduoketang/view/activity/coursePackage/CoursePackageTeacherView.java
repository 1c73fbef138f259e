/*
 * Lists the package's teachers, showing at most MAX at first and the rest after "more" is tapped.
 * setData puts the first eight into the adapter and keeps the remainder in mDatas. The "more"
 * click appends that remainder and hides itself. The context must be a
 * CoursePackageDetailActivityModeTwo, because initView casts it for the adapter.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.CoursePackageTeacherMode2Adapter;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageTeacherView extends FrameLayout {

    private CoursePackageTeacherMode2Adapter mTeacherAdapter;
    private View more;
    private List<TeacherBean> mDatas;
    private static final int MAX = 8;

    public CoursePackageTeacherView(@NonNull Context context) {
        this(context,null);
    }

    public CoursePackageTeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoursePackageTeacherView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflating with a null parent ignores the layout root's layout_ attributes; addView then
        // applies FrameLayout default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_teacher, null);
        addView(inflate);
        more = inflate.findViewById(R.id.more);

        RecyclerView recyclerTeacher = inflate.findViewById(R.id.recycler_teacher);
        recyclerTeacher.setLayoutManager(new LinearLayoutManager(context));
        recyclerTeacher.setNestedScrollingEnabled(false);
        // Each row gets a 1-pixel divider inset by 15dp on both sides.
        recyclerTeacher.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .color(CommonUtil.getColor(R.color.tab_underline_color))
                        .margin(CommonUtil.dip2px(context, 15), CommonUtil.dip2px(context, 15))
                        .size(1)
                        .build()
        );
        // The cast throws if this view is created with any other kind of context.
        mTeacherAdapter = new CoursePackageTeacherMode2Adapter((CoursePackageDetailActivityModeTwo) context);
        recyclerTeacher.setAdapter(mTeacherAdapter);

        more.setOnClickListener(v -> {
            // The remainder is appended after the rows already shown, and hiding the button stops
            // a second append.
            mTeacherAdapter.addData(mDatas);
            v.setVisibility(GONE);
        });
    }

    public void setData(List<TeacherBean> list) {
        // mDatas is a copy, so the removals below leave the caller's list unchanged.
        mDatas = new ArrayList<>(list);
        more.setVisibility(list.size() > MAX ? VISIBLE : GONE);
        // For example, with 10 teachers the first 8 are inserted at positions 0 to 7, mDatas keeps
        // the last 2, and "more" is shown. With 8 or fewer, the adapter takes the whole list and
        // "more" stays hidden.
        if (list.size() > MAX) {
            for (int i = 0; i < MAX; i++) {
                mTeacherAdapter.addData(i,list.get(i));
                // remove(Object) drops the first element equal to that teacher.
                mDatas.remove(list.get(i));
            }
        }else {
            mTeacherAdapter.setNewData(list);
        }

    }
}
