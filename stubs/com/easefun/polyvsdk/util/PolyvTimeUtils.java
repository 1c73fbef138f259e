// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
package com.easefun.polyvsdk.util;

import java.util.Locale;

public class PolyvTimeUtils {
    /** Milliseconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String generateTime(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
