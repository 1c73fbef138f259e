package com.dravadex.yunduoketang.view.event;

/**
 * Tells the download page that the download permission check passed for the videos selected all at once.
 */
public class DownLoadPermissionEvent {
}
