/*
 * Shows the mode-five teacher block. The base constructor calls initView, which inflates the
 * layout, binds the title view and the "more" tap, and sets up a four-column grid. Every list
 * passed to setNewData goes straight to the grid's adapter.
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

/**
 * 首页模式五的名师：标题栏（带“更多”）下是四列的头像和名字。
 */
public class HomeTeacherMode5View extends HomeTeacherModeAbsView {
    /**
     * Created in initView, which runs from the base constructor; setNewData does nothing while it
     * is null.
     */
    private HomeTeacherMode4Adapter mAdapter;

    public HomeTeacherMode5View(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher5, this);
        mTitle = (TextView) findViewById(R.id.item_home_title_name);
        // Forwards the tap only when a listener has been set through setOnMoreListener.
        findViewById(R.id.item_home_title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_foot);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The grid does not take nested scrolling, so it scrolls with the enclosing page instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // The mode-four adapter is reused here, given the mode-five item layout.
        mAdapter = new HomeTeacherMode4Adapter(R.layout.item_home_teacher5);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }
}
