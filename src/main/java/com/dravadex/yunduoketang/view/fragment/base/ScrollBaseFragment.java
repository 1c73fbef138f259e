package com.dravadex.yunduoketang.view.fragment.base;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

/**
 * 实现滚动相关接口，用于处理滚动冲突
 */
public abstract class ScrollBaseFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {

}
