/*
 * Base for the pages of a teacher's detail: onCreate reads the teacher id and a count from the
 * arguments, and subclasses keep their paging position in mNextRequestPage, which starts at 1.
 */
package com.dravadex.yunduoketang.teacher.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

/**
 * 讲师详情各页的基类：从参数中取出讲师 id 和数量 num，并保存分页页码
 */
public abstract class TeacherBaseFragment extends BaseFragment {

    /**
     * 讲师 id，newInstance 存在 "id" 下
     */
    protected long id;
    /**
     * 页头显示的数量，newInstance 存在 "num" 下
     */
    protected long num;
    /**
     * 下一次请求的页码
     */
    protected int mNextRequestPage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, id and num stay 0; Bundle.getLong also returns 0 for a missing key.
        if (bundle != null) {
            id = bundle.getLong("id");
            num = bundle.getLong("num");
        }
    }
}
