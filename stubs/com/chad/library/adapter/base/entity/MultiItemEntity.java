// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; the type picks the layout added with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
