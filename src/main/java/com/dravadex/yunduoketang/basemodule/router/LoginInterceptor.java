/*
 * ARouter interceptor that lets a navigation continue when its route's extras equal
 * ARouterUtils.GREEN_AROUTER or a stored user id is above zero. Otherwise it shows a not-logged-in
 * toast, opens the login page with the blocked target's extras and path, and interrupts the
 * original navigation. ARouter calls init before process, which supplies the Context the toast
 * uses.
 */
package com.dravadex.yunduoketang.basemodule.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.basemodule.util.YdMainLooper;

import sdkdemo.navi.baidu.com.basemodule.R;

@Interceptor(name = "登录跳转拦截器", priority = 8)
public class LoginInterceptor implements IInterceptor {

    private Context context;
    //拦截规则 登录后的页面替换成新开的，则需要以下操作
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // This is the int extras value declared on the target route. ARouterUtils.GREEN_AROUTER
        // there lets it through while logged out. Otherwise only a user id above zero passes, and
        // zero or below goes to login.
        int flag = postcard.getExtra();
        //不需要登录
        if (ARouterUtils.GREEN_AROUTER == flag) {
            callback.onContinue(postcard);
        } else if (Setting.getInstance().getUserId() > 0) {
            callback.onContinue(postcard);
        } else {
            toLoginWithToast(callback, postcard);
        }

    }

    public void toLoginWithToast(final InterceptorCallback callback, Postcard postcard) {
        //目标页路由地址
        final String nextPagePath = postcard.getPath();
        // The original extras are forwarded alongside nextPagePath. For example, a blocked
        // "/yd/MyCourseActivity" reaches login with KEY_ROUTER_BUNDLE_NEWPAGEPATH set to
        // "/yd/MyCourseActivity", next to the same Bundle values.
        final Bundle bundle = postcard.getExtras();
        YdMainLooper.getInstance();
        YdMainLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YDToastUtil.showToast(context, R.string.un_login);
                //若有登录拦截，登录后需要跳转的页面路由
                ARouterUtils.getARouterPostcardInstance(RouterPathConfig.YD_LOGIN_NEW_ACTIVITY)
                        .with(bundle)
                        .withString("KEY_ROUTER_BUNDLE_NEWPAGEPATH", nextPagePath)
                        .navigation();
                // The original navigation is interrupted only after the login navigation has been
                // started. That login route is built without greenChannel, so it passes through
                // process again.
                callback.onInterrupt(null);
            }
        });

    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
