/*
 * Single-method callback that hands back a result of any type.
 */
package com.dravadex.yunduoketang.helper;

public interface Callback {
    void onResult(Object result);
}
