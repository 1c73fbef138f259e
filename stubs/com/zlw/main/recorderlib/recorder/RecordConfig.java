// Stand-in for ZlwAudioRecorder's RecordConfig (not served by Maven Central): only the members this app calls.
package com.zlw.main.recorderlib.recorder;

/** The output format and folder a recording would be written with. */
public class RecordConfig {

    public enum RecordFormat {
        MP3
    }

    private RecordFormat format = RecordFormat.MP3;
    private String recordDir;

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
