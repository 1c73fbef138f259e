// Stand-in for Scrollable (ru.noties:scrollable, not served by Maven Central): only the members this app calls.
package ru.noties.scrollable;

/** Tells a ScrollableLayout whether its inner content can still scroll in a direction. */
public interface CanScrollVerticallyDelegate {

    /** direction < 0: towards the top, direction > 0: towards the bottom. */
    boolean canScrollVertically(int direction);
}
