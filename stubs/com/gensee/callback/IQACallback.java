// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

import com.gensee.qa.QaQuestion;

public interface IQACallback {
    void onQaSettingUpdate(boolean bEnable, boolean bDisReward, boolean bPublish);

    void onQaQuestion(QaQuestion question, int state);

    void onQaJoinConfirm(int result);
}
