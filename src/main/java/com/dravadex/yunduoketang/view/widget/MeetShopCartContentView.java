/*
 * Shows the booked hours stored locally as a list, or an empty-state view when there are none.
 * Construction inflates the layout, binds the two child views and attaches an adapter that has no
 * data yet. initMeetInfo must then be called with a DaoSession: it hands the session to the
 * adapter and loads the rows through SqlUtil. Each later call reloads the list from the database.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.adapter.MeetShoppingCartTeacherAdapter;

import java.util.List;

/**
 * 约课购物车内容列表控件
 */

public class MeetShopCartContentView extends RelativeLayout{
    Context mCtx;
    @BindView(com.teldadex.app_inteaching2018323.R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.li_meetshop_empty)
    View li_meetshop_empty;
    MeetShoppingCartTeacherAdapter adapter;
    DaoSession mDaoSession;
    /**
     * Every constructor chains down to the three-argument one, so initView runs once per instance
     * whichever way the view is built.
     */
    public MeetShopCartContentView(Context context) {
        this(context, null);
    }

    public MeetShopCartContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetShopCartContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Must run after construction and before the list is expected to show data, because rv_content
     * stays empty until fillDatas runs.
     */
    public void initMeetInfo (DaoSession daoSession){
        this.mDaoSession = daoSession;
        adapter.setmDaoSession(mDaoSession);
        fillDatas();
    }
    private void initView(Context context){
        mCtx = context;
        // Inflating with this as the root attaches the layout into this RelativeLayout, and
        // ButterKnife then fills rv_content and li_meetshop_empty, which are null before this
        // line.
        ButterKnife.bind(this, View.inflate(mCtx, R.layout.view_meet_shop_cart_content, this));
        // The adapter is made before any session exists, and initMeetInfo supplies the session
        // later.
        adapter = new MeetShoppingCartTeacherAdapter(mCtx);
        rv_content.setOverScrollMode(OVER_SCROLL_NEVER);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(adapter);
    }
    private void  fillDatas(){
        List<TeacherHourBean> hourBeen = SqlUtil.getLocalMeetHour(mDaoSession);
        adapter.setNewData(hourBeen);
        // Checks the adapter's count after setNewData, so visibility follows what the list will
        // actually display, and exactly one of the two views is visible.
        if(adapter.getItemCount()>0){
            rv_content.setVisibility(VISIBLE);
            li_meetshop_empty.setVisibility(GONE);
        }else{
            rv_content.setVisibility(GONE);
            li_meetshop_empty.setVisibility(VISIBLE);
        }
    }
}
