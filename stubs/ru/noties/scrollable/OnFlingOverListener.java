// Stand-in for Scrollable (ru.noties:scrollable, not served by Maven Central): only the members this app calls.
package ru.noties.scrollable;

/** Receives the rest of a fling that carried a ScrollableLayout to its full scroll. */
public interface OnFlingOverListener {

    /** y: distance left to scroll the inner content by, duration: time left in ms. */
    void onFlingOver(int y, long duration);
}
