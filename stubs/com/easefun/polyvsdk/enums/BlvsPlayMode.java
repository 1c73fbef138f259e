// Stand-in for a class of the Polyv demo app (absent from the served Polyv aars): only the members this app calls.
package com.easefun.polyvsdk.enums;

public enum BlvsPlayMode {
    portrait(1), landScape(2);

    private final int code;

    BlvsPlayMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Null for an unknown code. */
    public static BlvsPlayMode getPlayMode(int code) {
        for (BlvsPlayMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }
}
