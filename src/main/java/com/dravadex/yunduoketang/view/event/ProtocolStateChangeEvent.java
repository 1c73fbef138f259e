package com.dravadex.yunduoketang.view.event;

/**
 * Tells course pages that an agreement was signed, so they reload.
 */
public class ProtocolStateChangeEvent {
}
