/*
 * Builds the third home teacher section as a three-column grid with a title and a more button,
 * which calls the inherited listener when one is set.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;

import java.util.List;

public class HomeTeacherMode3View extends HomeTeacherModeAbsView {
    private HomeTeacherMode2Adapter mAdapter;
    private RecyclerView recyclerView;
    public HomeTeacherMode3View(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher3,this);
        recyclerView = (RecyclerView)findViewById(R.id.rv_foot);
        mTitle = (TextView) findViewById(R.id.item_home_title_name);

        findViewById(R.id.item_home_title_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)listener.onMoreClick();
            }
        });

        // Reuses HomeTeacherMode2Adapter with its own item layout. That layout must therefore hold
        // the image, rating_bar, tv_name, tv_course_num and tv_student_num views that the adapter
        // fills.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeTeacherMode2Adapter(R.layout.item_home_teacher3);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        // Ignored until initView has created the adapter.
        if (mAdapter != null){
            mAdapter.setNewData(list);
        }
    }
}
