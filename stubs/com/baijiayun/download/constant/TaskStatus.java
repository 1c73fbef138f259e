// Stand-in for the BaiJiaYun SDK (not served by Maven Central): only the members this app calls.
package com.baijiayun.download.constant;

public enum TaskStatus {
    New, Downloading, Pause, Error, Finish
}
