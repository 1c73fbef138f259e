// Stand-in for the TalkFun SDK (not served by Maven Central): only the members this app calls.
package com.talkfun.sdk.offline.http;

public class PreDownLoad {

    public interface OnappendDownloadListener {
        void success();

        void fail(int code, String msg);
    }
}
