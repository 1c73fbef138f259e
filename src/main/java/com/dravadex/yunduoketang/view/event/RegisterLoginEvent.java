package com.dravadex.yunduoketang.view.event;

/**
 * Tells the pages that the user registered or logged in.
 */
public class RegisterLoginEvent {
}
