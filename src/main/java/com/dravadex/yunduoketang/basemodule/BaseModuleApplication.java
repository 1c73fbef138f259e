/*
 * Keeps one process-wide module object, created by initApplication, that holds the Application and
 * passes it to AppInfoManager while it is being built. It also stores a root URL and OSS settings.
 * It tracks activities in a stack, and the top (last pushed) entry is the context used to relaunch
 * the home screen. getInstance returns null until initApplication has run, and later calls to
 * initApplication keep the first Application.
 */
package com.dravadex.yunduoketang.basemodule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dravadex.yunduoketang.basemodule.base.data.AppInfoManager;
import com.dravadex.yunduoketang.basemodule.base.service.ApplicationService;
import com.dravadex.yunduoketang.basemodule.util.logger.OssUploadUtils;

import java.util.Stack;

public class BaseModuleApplication implements ApplicationService {

    private Application application;
    private String rootUrl;
    private static BaseModuleApplication instance;

    /**
     * Starts as an empty stack; setActivityStack replaces it with the caller's own Stack object by
     * reference, so pushes the caller makes are visible here.
     */
    private Stack<Activity> activityStack = new Stack<>();//用来保存activity

    private BaseModuleApplication(Application application) {
        this.application = application;
        loadModuleApplicationService();
    }

    public static void initApplication(Application application) {
        if (instance == null) {
            instance = new BaseModuleApplication(application);
        }
    }

    public static BaseModuleApplication getInstance() {
        return instance;
    }

    /**
     * Writes static fields of OssUploadUtils, so the values apply to every user of that class, not
     * just to this instance.
     */
    public void setOssInfo(String ossPoint,String ossBucketName){
        OssUploadUtils.Endpoint = ossPoint;
        OssUploadUtils.BucketName = ossBucketName;
    }

    /**
     * Passing null makes finishAllActivity do nothing and getTopActivity return null.
     */
    public void setActivityStack(Stack<Activity> activityStack){
        this.activityStack = activityStack;
    }

    public void setRootUrl(String rootUrl){
        this.rootUrl = rootUrl;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    @Override
    public void loadModuleApplicationService() {
        AppInfoManager.getInstance(application);
    }

    @Override
    public Application getApplication() {
        return application;
    }

    /**
     * 清空页面栈
     **/
    public void finishAllActivity() {

        if (activityStack != null) {
            while (!activityStack.empty()) {
                // Pops from the top, so the most recently pushed activity finishes first; the
                // stack is empty afterwards.
                activityStack.pop().finish();
            }
        }

    }

    /**
     * 获取当前应用最上层的activity对象
     **/
    public Activity getTopActivity() {


        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    /**
     * 以新任务栈的方式启动MainActivity，并清空原有任务栈
     **/
    public void dog2newTaskActivity() {


        // A top activity is needed as the context for startActivity; with none, nothing is
        // launched.
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        try {
            // The class is looked up by name; if it is missing, the exception is only printed and
            // nothing starts. NEW_TASK with CLEAR_TASK clears the existing task, but the local
            // stack is not popped here.
            Intent intent = new Intent(topActivity, Class.forName("com.dravadex.yunduoketang.view.activity.home.MainActivity")).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            topActivity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

}
