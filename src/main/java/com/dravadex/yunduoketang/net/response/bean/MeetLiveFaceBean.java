package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of course/getNowLiveing: the lessons that are live now.
 */
public class MeetLiveFaceBean {

    private List<LiveFace> data;

    public List<LiveFace> getData() {
        return data;
    }
}
