package com.dravadex.yunduoketang.view.event;

/**
 * The score given on one rating dimension of a comment: mapKey is the dimension id, mapV the
 * score.
 */
public class CommentDetailStrEvent {

    public int mapKey;
    public int mapV;

    public CommentDetailStrEvent(int mapKey, int mapV) {
        this.mapKey = mapKey;
        this.mapV = mapV;
    }
}
