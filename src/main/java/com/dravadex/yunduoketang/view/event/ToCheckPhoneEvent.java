/*
 * Empty class with no fields, so its type is its only content.
 */
package com.dravadex.yunduoketang.view.event;

public class ToCheckPhoneEvent {
}
