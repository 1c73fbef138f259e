/*
 * Fetches course comments for the comments screen and gives the parsed result back to the
 * activity. The context passed in serves both as that activity and as the target passed to the
 * request's progress subscriber.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.course.CourseCommentsActivity;
import com.dravadex.yunduoketang.view.bean.CourseCommetnsBean;

public class CourseCommentsActivityPresenter {
    private NetManager mNetManager;
    private CourseCommentsActivity activity;

    public CourseCommentsActivityPresenter(NetManager netManager,Context context) {
        this.mNetManager = netManager;
        // The cast requires a CourseCommentsActivity; any other Context throws ClassCastException
        // here.
        this.activity = (CourseCommentsActivity) context;
    }

    //获取评论数据
    public void getHttpData(int classTypeId,int teacherId,int firstIndex) {
        //数据
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("classTypeId",classTypeId);
        jsonObject.addProperty("teacherId",teacherId);
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("firstIndex", firstIndex);
        // Unlike the profile presenters, this request adds no token; only the class type, teacher,
        // user id and firstIndex go with the BasicBean fields.
        NetManager.getApiData("course/getCourseComments",jsonObject, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
              CourseCommetnsBean courseCommetnsBean=JsonUtil.json2Bean(response.body(),new TypeToken<CourseCommetnsBean>(){});
              // The activity is called only when CheckUtil reports the parsed bean as not empty;
              // otherwise the response is dropped without notice.
              if(CheckUtil.isNotEmpty(courseCommetnsBean)){
                  activity.getCommentData(courseCommetnsBean);
              }
            }
        });

    }
}
