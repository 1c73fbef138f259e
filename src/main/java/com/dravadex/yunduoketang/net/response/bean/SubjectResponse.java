/*
 * Extends BasicResponse with a list of CourseList entries. The constructor hands state and msg to
 * the parent constructor and stores the list as given, null or empty.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.net.response.BasicResponse;

import java.util.ArrayList;

public class SubjectResponse extends BasicResponse {

    private ArrayList<CourseList> data;

    public SubjectResponse(int state, String msg, ArrayList<CourseList> data) {
        super(state, msg);
        this.data = data;
    }

    public ArrayList<CourseList> getData() {
        return data;
    }

    public void setData(ArrayList<CourseList> data) {
        this.data = data;
    }

}
