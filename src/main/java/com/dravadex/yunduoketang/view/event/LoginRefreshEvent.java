package com.dravadex.yunduoketang.view.event;

/**
 * Tells the pages that the user logged in, so they reload.
 */
public class LoginRefreshEvent {
}
