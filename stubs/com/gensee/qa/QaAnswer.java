// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.qa;

/** One answer to a QaQuestion. */
public class QaAnswer {
    private String strAnswerContent;
    private String strAnswerOwnerName;
    /** When it was answered, in milliseconds. */
    private long llAnswerTime;

    public String getStrAnswerContent() {
        return strAnswerContent;
    }

    public String getStrAnswerOwnerName() {
        return strAnswerOwnerName;
    }

    public long getLlAnswerTime() {
        return llAnswerTime;
    }
}
