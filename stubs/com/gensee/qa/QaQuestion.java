// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.qa;

import java.util.ArrayList;
import java.util.List;

public class QaQuestion {
    private boolean bPublished;
    private long llQuestionOwnerId;
    private String strQuestionId;
    private String strQuestionContent;
    private String strQuestionOwnerName;
    /** When it was asked, in milliseconds. */
    private long llQuestionTime;
    private List<QaAnswer> qaAnswerList = new ArrayList<>();

    public boolean isbPublished() {
        return bPublished;
    }

    public long getLlQuestionOwnerId() {
        return llQuestionOwnerId;
    }

    public String getStrQuestionId() {
        return strQuestionId;
    }

    public String getStrQuestionContent() {
        return strQuestionContent;
    }

    public String getStrQuestionOwnerName() {
        return strQuestionOwnerName;
    }

    public long getLlQuestionTime() {
        return llQuestionTime;
    }

    public List<QaAnswer> getQaAnswerList() {
        return qaAnswerList;
    }
}
