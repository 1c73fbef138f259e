// Stand-in for ZlwAudioRecorder's RecordManager (not served by Maven Central): only the members this app calls.
// A plain stand-in for the microphone: there is none here, so a start is answered as the recorder
// answers when the microphone cannot be opened – an error, the state stays IDLE and no file is written.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordConfig mConfig = new RecordConfig();
    private RecordStateListener mStateListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        mConfig.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        mConfig.setRecordDir(recordDir);
    }

    /** No recording ever starts, so the recorder is always idle. */
    public RecordHelper.RecordState getState() {
        return RecordHelper.RecordState.IDLE;
    }

    public void start() {
        if (mStateListener != null) {
            mStateListener.onError("录音失败：无法打开麦克风");
        }
    }

    /** Nothing is recording, so there is nothing to stop and no result to report. */
    public void stop() {
    }

    public void setRecordStateListener(RecordStateListener listener) {
        mStateListener = listener;
    }

    /** Never called back: no recording file is ever written. */
    public void setRecordResultListener(RecordResultListener listener) {
    }

    /** Never called back: no sound is ever measured. */
    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
    }
}
