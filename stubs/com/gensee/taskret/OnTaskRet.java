// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean result, int errCode, String msg);
}
