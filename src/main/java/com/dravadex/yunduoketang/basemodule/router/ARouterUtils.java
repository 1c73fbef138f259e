/*
 * Wraps ARouter so callers can build and launch routes by path without setting it up first.
 * getARouter initializes it on demand, registering the route tables by reflection, and every
 * postcard here is built through it. The green-channel variants call Postcard.greenChannel, which
 * makes ARouter skip all interceptors, including the login check; this differs from GREEN_AROUTER,
 * which still passes through the interceptor.
 */
package com.dravadex.yunduoketang.basemodule.router;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;

import java.lang.reflect.Method;

public class ARouterUtils {
    /**
     * 不需要登录则传此值开启绿色通道投票，若有特殊需要请自定义相关常量
     */
    public static final int GREEN_AROUTER = 65537;

    public static ARouter getARouter() {
        try {
            // getInstance throws while ARouter is not yet initialized. The catch then registers
            // the tables, initializes with the module Application and asks again, so setup runs
            // when a call first finds ARouter uninitialized.
            return ARouter.getInstance();
        } catch (Exception e) {
            registerRouteTables();
            ARouter.init(BaseModuleApplication.getInstance().getApplication());
            return ARouter.getInstance();
        }
    }

    /**
     * Hands ARouter the route tables in com.alibaba.android.arouter.routes before ARouter.init,
     * the way its register plugin does, so init does not scan the APK's dex files for them.
     */
    public static void registerRouteTables() {
        try {
            // register is a private static method, so it is opened with setAccessible and invoked
            // with a null receiver. Any failure is only printed, and ARouter.init still runs
            // afterwards.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app", "Interceptors$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Postcard getARouterPostcardInstance(String mPath) {
        return getARouter().build(mPath);
    }

    public static Postcard getARouterPostcardnByGreenChannelPath(String mPath) {
        return getARouterPostcardInstance(mPath).greenChannel();
    }

    public static void toNavigationByPath(String mPath) {
        getARouterPostcardInstance(mPath).navigation();
    }

    /**
     * navigation(activity, requestCode) starts the target for a result that is delivered back to
     * actFrom.
     */
    public static void toNavigationByPath(String mPath, Activity actFrom, int requestCode) {
        getARouterPostcardInstance(mPath)
                .navigation(actFrom, requestCode);
    }

    public static void toNavigationByGreenChannelPath(String mPath) {
        getARouterPostcardInstance(mPath).greenChannel().navigation();
    }

    public static void toNavigationByGreenChannelPath(String mPath, Activity actFrom, int requestCode) {
        getARouterPostcardInstance(mPath).greenChannel().navigation(actFrom, requestCode);
    }
}
