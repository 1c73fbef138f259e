/*
 * Pairs an image entry's id with the resource id returned for it.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.body;

public class ImageInfoListBody {
    public int id; // id
    public int resourceId; // 返回resourceId

}
