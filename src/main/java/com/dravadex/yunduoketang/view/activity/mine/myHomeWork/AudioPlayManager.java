/*
 * Plays one homework recording at a time through a single MediaPlayer held by the eagerly created
 * singleton. The current player, listener and uri are shared state, and release() always clears
 * all three together. startPlay first stops whatever is playing, then prepares the file
 * synchronously and starts it. A started recording ends either through stopPlay, which fires
 * onStop, or through completion, which fires onComplete. Both paths read the listener and uri
 * before clearing them.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

/**
 * 作业录音的播放：同一时间只放一条，开始新的一条前停掉正在放的；时长都以毫秒计。
 */
public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;
    private IAudioPlayListener listener;
    private Uri playingUri;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 读取录音文件的时长（毫秒），读不出时为 0。
     */
    public long getAudioFileVoiceTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A null duration and a non-numeric one both end as 0, because NumberFormatException
            // is a RuntimeException.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 正在播放的录音的时长（毫秒），没有在放时为 0。
     */
    public long getAudioDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void startPlay(Context context, Uri uri, File file, IAudioPlayListener playListener) {
        // Stopping first means the previous recording's listener gets onStop before this one is
        // set up.
        stopPlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
        } catch (Exception e) {
            // When prepare fails, the new player is dropped and no listener is called; since
            // stopPlay already ran, nothing is left playing.
            player.release();
            return;
        }
        mediaPlayer = player;
        listener = playListener;
        playingUri = uri;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                IAudioPlayListener done = listener;
                Uri doneUri = playingUri;
                // Clearing before notifying lets onComplete start another recording without
                // stopPlay firing onStop for the one that just finished.
                release();
                if (done != null) {
                    done.onComplete(doneUri);
                }
            }
        });
        player.start();
        if (playListener != null) {
            playListener.onStart(uri);
        }
    }

    /**
     * 停掉正在播放的录音并通知其监听；没有在放时什么也不做。
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener stopped = listener;
        Uri stoppedUri = playingUri;
        mediaPlayer.stop();
        release();
        if (stopped != null) {
            stopped.onStop(stoppedUri);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        listener = null;
        playingUri = null;
    }
}
