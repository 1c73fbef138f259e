/*
 * Builds the first home teacher section: a horizontal list with a title, a more button and a
 * scroll bar whose thumb tracks the list. initView inflates the layout, wires the views and the
 * adapter, and hooks up the scroll listener. setNewData then fills the adapter and shows the bar
 * only when there are more than three teachers.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravadex.yunduoketang.R;

import java.util.List;

public class HomeTeacherMode1View extends HomeTeacherModeAbsView {
    private HomeTeacherMode1Adapter mAdapter;
    private RecyclerView recyclerView;
    private View item_home_title_more;
    private View scroll_line;
    private View scroll_line_bg;
    private View fl_scroll;
    public HomeTeacherMode1View(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher1,this);
        scroll_line_bg = findViewById(R.id.scroll_line_bg);
        scroll_line = findViewById(R.id.scroll_line);
        fl_scroll = findViewById(R.id.fl_scroll);
        recyclerView = (RecyclerView)findViewById(R.id.rv_table);
        item_home_title_more = findViewById(R.id.item_home_title_more);
        item_home_title_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more click is dropped while no listener is set.
                if (listener != null){
                    listener.onMoreClick();
                }
            }
        });
        mTitle = (TextView) findViewById(R.id.item_home_title_name);
        // Passes in the thumb view; the track width is read from the scroll_line_bg field inside
        // the listener.
        recycleViewScrollAction(recyclerView,scroll_line);
        mAdapter = new HomeTeacherMode1Adapter(R.layout.item_home_teacher1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
    private void recycleViewScrollAction(final RecyclerView subjectRv, final View scroll_line) {
        subjectRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollRange = subjectRv.computeHorizontalScrollRange();
                ScreenUtils.getScreenDensity();
                // The thumb moves by the scrolled fraction of the scrollable width. For example,
                // range 2000, extent 800 and offset 600 give 600/1200 = 0.5; with a 300 px track
                // and a 60 px thumb that is 0.5 × 240 = 120 px. When everything fits, offsetRange
                // is 0 or less and the thumb stays at 0.
                float offsetRange = scrollRange - subjectRv.computeHorizontalScrollExtent();
                float offset = offsetRange <= 0 ? 0 : (subjectRv
                        .computeHorizontalScrollOffset())  / offsetRange;
                int transXRange = scroll_line_bg.getWidth() - scroll_line.getWidth();

                scroll_line.setTranslationX(offset * transXRange);
            }
        });
    }
    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        // Does nothing before initView. The list must be non-null, because its size makes the bar
        // frame visible for four or more teachers, or invisible while still keeping its space.
        if (mAdapter != null){
            mAdapter.setNewData(list);
            fl_scroll.setVisibility(list.size() > 3 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
