package com.dravadex.yunduoketang.net.response.bean;

/**
 * Result of syncing one local row: the local id (clientId) and the id the server gave it.
 */
public class SyncResBean {

    private Long clientId;
    private Integer id;

    public Long getClientId() {
        return clientId;
    }

    public Integer getId() {
        return id;
    }
}
