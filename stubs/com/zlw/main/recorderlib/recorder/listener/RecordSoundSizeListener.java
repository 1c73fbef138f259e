// Stand-in for ZlwAudioRecorder's RecordSoundSizeListener (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    /** Loudness of the recording, reported while it runs. */
    void onSoundSize(int soundSize);
}
