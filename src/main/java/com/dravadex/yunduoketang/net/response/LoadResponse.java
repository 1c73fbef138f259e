/*
 * A BasicResponse whose "data" member is a LoadBean. The constructor lets code build one directly,
 * with a code and message, instead of parsing it.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravadex.yunduoketang.net.response.bean.LoadBean;

public class LoadResponse extends BasicResponse {
    public LoadResponse(int code, String message, LoadBean loadBean) {
        super(code, message);
        this.data = loadBean;
    }

    @Expose
    @SerializedName("data")
    private LoadBean data;

    public LoadBean getData() {
        return data;
    }

    public void setData(LoadBean data) {
        this.data = data;
    }
}
