/*
 * Fixed set of download states, each pairing a lookup key, a drawable id and a display label;
 * getTypeEnumByName turns a stored key back into a state.
 */
package com.dravadex.yunduoketang.basemodule.base.typeEnum;

import sdkdemo.navi.baidu.com.basemodule.R;

public enum DownloadState {
    NORMAL("normal", R.drawable.download_normal, "正常"),
    DOWNLOGING("download_downloging", R.drawable.download_normal, "下载中"),
    WAITING("downloada_waiting", R.drawable.wait_icon,"等待中"),
    PAUSEING("downloada_pauseing", R.drawable.suspend_icon,"已暂停"),
    COMPLETED("completed", R.drawable.download_normal,"已完成"),
    ERROR("error", R.drawable.download_pauseing,"已暂停");

    private int resid;
    private String desc;
    private String name;

    private  DownloadState(String name, int resid, String desc){
        this.resid = resid;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Matches the key, not the constant name, ignoring case. "downloada_waiting" gives WAITING,
     * but "waiting" matches nothing and gives NORMAL. A null or unknown key also gives NORMAL,
     * since equalsIgnoreCase(null) is false.
     */
    public static DownloadState getTypeEnumByName(String typeName){
        for(DownloadState downloadState : DownloadState.values()){
            if(downloadState.getName().equalsIgnoreCase(typeName)){
                return downloadState;
            }
        }
        return NORMAL;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getResid() {
        return resid;
    }
}
