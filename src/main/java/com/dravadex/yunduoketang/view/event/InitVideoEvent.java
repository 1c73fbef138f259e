/*
 * Has no fields or methods, so its type is its only content.
 */
package com.dravadex.yunduoketang.view.event;

public class InitVideoEvent {
}
