package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.BaseGartaroApi;
import com.dravadex.yunduoketang.net.response.bean.GartaroBlvs;
import com.dravadex.yunduoketang.net.response.bean.GartaroCC;

import java.util.List;

/**
 * Reply of the course video catalogue: the chapters in data, plus the player accounts (blvs, cc),
 * the image host of document lectures and the catalogue's tip text.
 */
public class VideoListResult<T> extends BaseGartaroApi {

    private List<T> data;
    private String imgHost;
    private GartaroBlvs blvs;
    private GartaroCC cc;
    private String tipMsg;
    private String needHideChapterName;

    public List<T> getData() {
        return data;
    }

    public String getImgHost() {
        return imgHost;
    }

    public GartaroBlvs getBlvs() {
        return blvs;
    }

    public GartaroCC getCc() {
        return cc;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public String getNeedHideChapterName() {
        return needHideChapterName;
    }
}
