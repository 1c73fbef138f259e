// Stand-in for the Gensee live SDK (not served by Maven Central): only the members this app calls.
package com.gensee.callback;

public interface IAudioCallBack {
    void onAudioLevel(int level, long userId);
}
