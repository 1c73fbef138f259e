/*
 * Base multi-type adapter; subclasses register their view types once, during construction.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 带悬浮头的多类型列表适配器基类，子类在 addItemTypes 中登记各类型的布局
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs inside the base constructor before subclass fields are initialized, so addItemTypes
        // must not read them.
        addItemTypes();
    }

    /**
     * 用 addItemType 登记类型与布局
     */
    protected abstract void addItemTypes();
}
