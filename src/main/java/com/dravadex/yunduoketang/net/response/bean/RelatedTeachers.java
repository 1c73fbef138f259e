package com.dravadex.yunduoketang.net.response.bean;

/**
 * A teacher named on a course or course package.
 */
public class RelatedTeachers {

    private String name;
    private String headPic;

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }
}
