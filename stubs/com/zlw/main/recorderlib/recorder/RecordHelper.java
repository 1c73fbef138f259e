// Stand-in for ZlwAudioRecorder's RecordHelper (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        IDLE,
        RECORDING
    }
}
