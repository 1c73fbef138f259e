/*
 * Base class for the home teacher blocks. The constructor stores the context and then calls
 * initView, so subclasses must inflate their layout and assign mTitle there. setTitle and the
 * "more" listener then work the same for every subclass.
 */
package com.dravadex.yunduoketang.teacher.home;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 首页“名师”区块的基类：子类在 initView 里装入自己的布局、给 mTitle 赋标题控件，并用 setNewData 显示老师；
 * “更多”点击通过 listener 交给首页。
 */
public abstract class HomeTeacherModeAbsView extends FrameLayout {

    /** 点击“更多”。 */
    public interface OnMoreListener {
        void onMoreClick();
    }

    protected Context context;
    protected TextView mTitle;
    protected OnMoreListener listener;

    public HomeTeacherModeAbsView(@NonNull Context context) {
        super(context);
        this.context = context;
        // Runs before the subclass's own constructor body and field initializers, so initView must
        // not rely on them.
        initView();
    }

    protected abstract void initView();

    public abstract void setNewData(List<HomeTeacherBean> list);

    /**
     * Does nothing if initView left mTitle unset.
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setOnMoreListener(OnMoreListener listener) {
        this.listener = listener;
    }
}
