// Stand-in for ijkplayer's IMediaPlayer (not served by Maven Central): only the members this app calls.
// A plain stand-in: nothing here plays media; players that implement it report through these listeners.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    /** Same codes as android.media.MediaPlayer's MEDIA_INFO_BUFFERING_START/END. */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void seekTo(long msec);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
