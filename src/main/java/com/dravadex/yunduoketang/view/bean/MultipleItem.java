package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a list with month headers: type 1 carries the header, type 2 a record.
 */
public class MultipleItem<H, D> implements MultiItemEntity {

    private final int itemType;
    private final H head;
    private final D data;

    public MultipleItem(int itemType, H head, D data) {
        this.itemType = itemType;
        this.head = head;
        this.data = data;
    }

    public H getHead() {
        return head;
    }

    public D getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
