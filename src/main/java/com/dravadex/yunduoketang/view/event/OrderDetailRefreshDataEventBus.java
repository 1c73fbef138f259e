/*
 * Carries no data; only an instance's class tells it apart.
 */
package com.dravadex.yunduoketang.view.event;

public class OrderDetailRefreshDataEventBus {
}
