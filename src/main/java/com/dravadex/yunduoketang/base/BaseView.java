package com.dravadex.yunduoketang.base;

/**
 * MVP 中 View 的基类接口，T 为对应的 Presenter。
 */
public interface BaseView<T> {
}
