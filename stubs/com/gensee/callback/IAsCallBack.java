// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

/** Desktop-share events. */
public interface IAsCallBack {
    void onAsBegin(long userId);

    void onAsEnd();

    void onAsData(byte[] data, int format, int fourcc);
}
