/*
 * Bottom dialog showing up to two lists of the same item type. The lists use one item layout and
 * one itemConvert binding, with a centred cancel button. The superclass constructor calls
 * onViewInflated, which builds both adapters and wires the cancel button. setData then fills the
 * first list, and setSecondData fills the second list and makes its container visible.
 */
package com.dravadex.yunduoketang.helper.quick;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;

import java.util.List;

public abstract class QuickListDialog<T> extends QuickBottomDialog {
    /**
     * These fields have no initializers, so values assigned in onViewInflated, during the super
     * constructor, are not reset when this class's initialization runs afterwards.
     */
    public RecyclerView rvContainer;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public RecyclerView rvSecondContainer;
    public BaseQuickAdapter<T, BaseViewHolder> secondAdapter;
    public View ll_second_container;
    public TextView tv_cancel;

    public QuickListDialog(@NonNull Context context) {
        super(context);
        windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getInflateLayoutId() {
        return R.layout.dialog_list_cancle;
    }

    public abstract int getItemLayoutId();

    /**
     * 刷新item内容
     */
    public abstract void itemConvert(BaseViewHolder helper, T item);

    @Override
    protected void onViewInflated(View rootView) {

        rvContainer = rootView.findViewById(R.id.rv_container);
        // Each adapter forwards binding to itemConvert, so both lists render items the same way.
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                itemConvert(helper, item);
            }
        };

        rvContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContainer.setAdapter(adapter);

        //二级级联列表
        rvSecondContainer = rootView.findViewById(R.id.rv_second_container);
        ll_second_container = rootView.findViewById(R.id.ll_second_container);
        secondAdapter = new BaseQuickAdapter<T, BaseViewHolder>(getItemLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                itemConvert(helper, item);
            }
        };

        rvSecondContainer.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSecondContainer.setAdapter(secondAdapter);



        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setGravity(Gravity.CENTER);
        // The cancel text only dismisses the dialog and reports no selection.
        tv_cancel.setOnClickListener(v -> dismiss());

    }



    /**
     * A null list is ignored and keeps the current rows. An empty list replaces them with nothing.
     */
    public void setData(List<T> list) {
        if (list == null) {
            return;
        }
        adapter.setNewData(list);
    }

    public void setSecondData(List<T> list) {
        if (list == null) {
            return;
        }
        secondAdapter.setNewData(list);
        // The second-level container becomes visible only once data is given, including an empty
        // list.
        ll_second_container.setVisibility(View.VISIBLE);
    }
}
