// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.qa;

public class QaQuestion {
    private boolean bPublished;
    private long llQuestionOwnerId;

    public boolean isbPublished() {
        return bPublished;
    }

    public long getLlQuestionOwnerId() {
        return llQuestionOwnerId;
    }
}
