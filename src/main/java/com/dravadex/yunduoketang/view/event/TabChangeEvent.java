package com.dravadex.yunduoketang.view.event;

/**
 * Tells the course detail page to refresh its tabs and bottom buttons.
 */
public class TabChangeEvent {
}
