/*
 * Passes the object list to BaseQuickAdapter through its data-only constructor, so no layout id is
 * fixed here, and keeps the given Context in a package-visible field.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 考试信息列表适配器
 *
 */
public class ExaminationInfoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    Context context;
    public ExaminationInfoAdapter(Context context, List<Object> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {


    }
}
