package com.dravadex.yunduoketang.view.event;

/**
 * Tells the login page that the password was set.
 */
public class SetPasswordEvent {
}
