/*
 * Empty class with no fields, so its type is its whole content.
 */
package com.dravadex.yunduoketang.view.event;

public class YdTK2TopicDone {
}
