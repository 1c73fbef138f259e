/*
 * Empty event type with no fields; only its class distinguishes it for subscribers.
 */
package com.sollavo.yunduoketang.ydappstatistics.event;

public class IdleEvent {
}
