/*
 * Shows search history, with each row bound only to the entry's name. The list given to the
 * constructor becomes the adapter's data and may be null, as its annotation allows.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SearchHistory;

import java.util.List;

/**
 * 课程搜索的历史记录，每行只显示搜索词。
 */
public class CourseSearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public CourseSearchAdapter(@Nullable List<SearchHistory> data) {
        super(R.layout.item_course_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        // getName supplies the search word shown in item_name.
        helper.setText(R.id.item_name, item.getName());
    }
}
