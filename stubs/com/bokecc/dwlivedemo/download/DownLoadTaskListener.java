// Stand-in for the CC (bokecc) live demo module (not served by Maven Central): only the members this app calls.
package com.bokecc.dwlivedemo.download;

import java.util.List;

public interface DownLoadTaskListener {
    void addDateSuccess(DownLoadBean bean);

    void getAllDateResult(List<DownLoadBean> list);

    void error(DownLoadBean bean, int state, String msg);

    void onProcess(DownLoadBean bean);

    void statusChange(int status, DownLoadBean bean);
}
