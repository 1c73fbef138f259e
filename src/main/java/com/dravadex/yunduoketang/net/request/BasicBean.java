/*
 * Builds the common parameter sets that network requests carry. The constructor reads the app
 * version and device details once. The static factories create one cached instance on first use
 * and copy its fields into a new Gson JsonObject or HashMap on every call. School values come from
 * Setting at call time, so they can change while the device fields cannot. getMobileInfo returns
 * the same device fields under readable labels.
 */
package com.dravadex.yunduoketang.net.request;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.AppInfoManager;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.data.DeviceInfoManager;

import java.util.HashMap;
import java.util.Map;

public class BasicBean {
    /**
     * Fixed value that newInstance sends unchanged as the "os" property.
     */
    protected String os = "2";
    protected String v;
    protected String uuid;
    protected String osv;
    protected String brand;
    protected String model;
    /**
     * Width and height joined by "x", so a width of 1080 and a height of 1920 become "1080x1920".
     */
    protected String screen;
    protected String density;
    /**
     * Shared by all the static factories. It is assigned only while null, so device values are
     * read once per process and never refreshed.
     */
    private static BasicBean instance;

    public BasicBean(Context context) {
        // Using the application context keeps the cached instance from holding a shorter-lived
        // context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        v = AppInfoManager.getInstance(applicationContext).getVersionName();
        uuid = DeviceInfoManager.getInstance(applicationContext).getUUID();
        osv = DeviceInfoManager.getInstance(applicationContext).getOSVersion();
        brand = DeviceInfoManager.getInstance(applicationContext).getDeviceBrand();
        model = DeviceInfoManager.getInstance(applicationContext).getDeviceModule();
        screen = DeviceInfoManager.getInstance(applicationContext).getScreenWidth() + "x" + DeviceInfoManager.getInstance(applicationContext).getScreenHeight();
        density = DeviceInfoManager.getInstance(applicationContext).getDensity() + "";
    }

    /**
     * Passes the application-wide context held by YunApplation.
     */
    public static JsonObject newInstance() {
        return newInstance(YunApplation.context);
    }

    /**
     * Carries only the three fixed flags. It has no device or school fields and does not create
     * the cached instance.
     */
    public static JsonObject newSimplifyInstance() {
        JsonObject object = new JsonObject();
        object.addProperty("optType", "android");
        object.addProperty("agentCourseFlag", "1");
        object.addProperty("appType", 1);
        return object;
    }

    /**
     * The context matters only on the first call, which builds the cache; later calls reuse the
     * cached device fields. domain and tSchoolId are read fresh from Setting each time.
     */
    public static JsonObject newInstance(Context context) {
        if (instance == null)
            instance = new BasicBean(context);
        final JsonObject object = new JsonObject();
        object.addProperty("v", instance.v);
        object.addProperty("os", instance.os + "");
        object.addProperty("osv", instance.osv);
        object.addProperty("brand", instance.brand);
        object.addProperty("model", instance.model);
        object.addProperty("screen", instance.screen);
        object.addProperty("density", instance.density + "");
        object.addProperty("uuid", instance.uuid);
        object.addProperty("domain", Setting.getInstance().getSchoolUrl());
        object.addProperty("optType", "android");
        object.addProperty("agentCourseFlag", "1");
        object.addProperty("appType", 1);
        long schoolId = Setting.getInstance().getSchoolId();
        // tSchoolId is left out when schoolId is 0 or negative.
        if (schoolId > 0)
            object.addProperty("tSchoolId", schoolId);
        return object;
    }

    /**
     * The test here is != -1, not > 0. A schoolId of 0 therefore gives schoolId=0 but no
     * tSchoolId, and a schoolId of 5 gives both keys.
     */
    public static JsonObject newInstanceIncludeMore(Context context) {
        JsonObject object = newInstance(context);
        long schoolId = Setting.getInstance().getSchoolId();
        if (schoolId != -1) {
            object.addProperty("schoolId", schoolId);
        }
        return object;
    }

    /**
     * Returns string values only and no device fields. Both school keys are added for any schoolId
     * other than -1, including 0.
     */
    public static Map<String, String> getBaseMap() {
        if (instance == null)
            instance = new BasicBean(YunApplation.context);
        Map<String, String> map = new HashMap<>();
        map.put("agentCourseFlag", "1");
        long schoolId = Setting.getInstance().getSchoolId();
        if (schoolId != -1) {
            map.put("schoolId", String.valueOf(schoolId));
            map.put("tSchoolId", String.valueOf(schoolId));
        }
        return map;
    }

    /**
     * Keys are display labels rather than request keys. The last two values are fixed text, not
     * values read from the device.
     */
    public static JsonObject getMobileInfo() {
        if (instance == null)
            instance = new BasicBean(YunApplation.context);
        JsonObject infoObject = new JsonObject();
        infoObject.addProperty("应用版本", instance.v);
        infoObject.addProperty("客户端版本", "Android");
        infoObject.addProperty("Android版本号", instance.osv);
        infoObject.addProperty("手机品牌", instance.brand);
        infoObject.addProperty("手机型号", instance.model);
        infoObject.addProperty("手机尺寸", instance.screen);
        infoObject.addProperty("手机屏幕密度", instance.density + "");
        infoObject.addProperty("手机UUid", instance.uuid);
        infoObject.addProperty("当前使用版本", "私有包");
        return infoObject;
    }
}
