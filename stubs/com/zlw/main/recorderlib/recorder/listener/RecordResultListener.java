// Stand-in for ZlwAudioRecorder's RecordResultListener (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    /** Called with the finished recording file. */
    void onResult(File result);
}
