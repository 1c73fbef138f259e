// Stand-in for the CC (bokecc) SDK (not served by Maven Central): only the members this app calls.
package com.bokecc.sdk.mobile.exception;

/** An error reported by the CC SDK, with a numeric code. */
public class HuodeException extends Exception {
    /** The CC servers could not be reached. */
    public static final int NETWORK_ERROR = 101;

    private final int errorCode;
    private final String detailMessage;

    public HuodeException(int errorCode, String message, String detailMessage) {
        super(message);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }

    public int getIntErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
