package com.dravadex.yunduoketang.net.response.bean;

/**
 * An agreement (protocol) as shown on the agreement page: its HTML content.
 */
public class ProtocolEntity {

    private String content;

    public String getContent() {
        return content;
    }
}
