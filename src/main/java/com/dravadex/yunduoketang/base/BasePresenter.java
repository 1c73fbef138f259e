package com.dravadex.yunduoketang.base;

/**
 * MVP 中 Presenter 的基类接口：界面创建后 takeView 绑定，销毁时 dropView 解绑。
 */
public interface BasePresenter<T> {

    void takeView(T view);

    void dropView();
}
