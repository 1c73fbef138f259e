package com.dravadex.yunduoketang.view.event;

/**
 * Tells the pay and order pages that a payment ended, so they close or reload.
 */
public class PayStep1FinishEvent {
}
