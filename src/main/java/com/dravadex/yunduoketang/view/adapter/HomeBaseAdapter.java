/*
 * Serves as the outer home-page list. It passes layout id 0 and its convert binds nothing, so
 * everything visible comes from the footer views the page adds.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页的外层列表：页面由一个个区块（轮播、导航、课程、问答、题库……）组成，每个区块用 addFooterView
 * 按服务器给的顺序加在后面，本身没有数据行。刷新时 removeAllFooterView 后重新添加。
 */
public class HomeBaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    Context context;

    /**
     * The data list is handed to the superclass unchanged. Any rows in it would get an empty bind.
     */
    public HomeBaseAdapter(Context context, List<Object> data) {
        super(0, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 区块都是 footer，没有需要绑定的数据行
    }
}
