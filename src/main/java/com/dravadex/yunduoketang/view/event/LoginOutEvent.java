package com.dravadex.yunduoketang.view.event;

/**
 * Tells the pages that the user logged out.
 */
public class LoginOutEvent {
}
