/*
 * Builds the second home teacher section as a two-column grid of HomeTeacherMode2Adapter cells
 * with a title. Unlike the first and third styles, it wires no more button, so the inherited
 * listener is never called from here.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;

import java.util.List;

public class HomeTeacherMode2View extends HomeTeacherModeAbsView {
    private HomeTeacherMode2Adapter mAdapter;
    private RecyclerView recyclerView;
    public HomeTeacherMode2View(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher2,this);
        recyclerView = (RecyclerView)findViewById(R.id.rv_foot);
        // The title view is looked up through com.gartaro.video.R, not the app's R class.
        mTitle = (TextView) findViewById(com.gartaro.video.R.id.tv_title);
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeTeacherMode2Adapter(R.layout.item_home_teacher2);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        // The data is ignored until initView has built the adapter; after that, a null list is
        // passed to the adapter as it is.
        if (mAdapter != null){
            mAdapter.setNewData(list);
        }
    }
}
