/*
 * Three request lifecycle states, in progress, failed and succeeded, with no attached data.
 */
package com.dravadex.yunduoketang.view.typeEnum;

public enum RequestType {
    REQUESTING,REQUESTFAIL,REQUESTSUCCESS;
}
