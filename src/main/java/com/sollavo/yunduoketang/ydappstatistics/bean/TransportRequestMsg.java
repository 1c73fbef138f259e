/*
 * Builds the payload object that SocketClient turns into JSON and sends over the WebSocket for
 * each TransportRequestEvent. createInstance is the only way to get an instance. It fills the
 * device, company, school and user ids from the Setting singleton, stamps the current time and
 * gets a token. It then copies the event's type and reads two optional numeric parameters from the
 * event's map.
 */
package com.sollavo.yunduoketang.ydappstatistics.bean;

import android.content.Context;

import com.sollavo.yunduoketang.ydappstatistics.event.TransportRequestEvent;
import com.sollavo.yunduoketang.ydappstatistics.util.NettyTokenManager;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DeviceInfoUtils;

import java.util.Map;

public class TransportRequestMsg {
    long companyId;
    long userId;
    String token;
    String deviceId;
    String type;   //消息类型
    long schoolId;
    long classType; //0:原生课表 1:直播课表
    long classLessonId;//课时id （原生课表 就是排课ID,直播课表就是直播课时ID）
    long date;
    int platform = 0; //平台 0:ANDROID 1:IOS 2:PC,3:h5,4,小程序

    private TransportRequestMsg() {
    }

    public static TransportRequestMsg createInstance(Context context, TransportRequestEvent event) {
        TransportRequestMsg m = new TransportRequestMsg();

        m.platform = 0;
        m.deviceId = DeviceInfoUtils.getUUID(context);

        long l = Setting.getInstance().getCompanyId();
        m.companyId = l <= 0 ? 0 : l;

        l = Setting.getInstance().getSchoolId();
        m.schoolId = l <= 0 ? 0 : l;

        if (Setting.getInstance().getUserId() > 0) {
            m.userId = Setting.getInstance().getUserId();
        }

        m.date = System.currentTimeMillis();
        // Runs before type and the parameter fields are set, so createTaken sees type as null and
        // classLessonId and classType as 0.
        m.token = NettyTokenManager.createTaken(m);
        m.type = event.getReqTypeMsg().getType();
        //处理传参
        Map<String, String> param = event.getParam();
        if (CheckUtil.isNotEmpty(param)) {
            java.util.Set<String> keySet = param.keySet();
            for (String key : keySet) {
                String s = param.get(key);
                if (s == null) {
                    s = "0";
                }
                // Keys match case-insensitively and any other key is ignored. A non-numeric value
                // makes parseLong throw out of createInstance, while a null value has already
                // become 0 above.
                if ("classLessonId".equalsIgnoreCase(key)) {
                    m.classLessonId = Long.parseLong(s);
                } else if ("classType".equalsIgnoreCase(key)) {
                    m.classType = Long.parseLong(s);
                }
            }
        }
        return m;
    }

    /**
     * Concatenates companyId, userId (0 if not positive) and date with no separator; for example
     * 12, 0 and 500 give "120500".
     */
    public String getBaseInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append(companyId);
        if (userId > 0) {
            sb.append(userId);
        } else {
            sb.append(0);
        }
        sb.append(date);
        return sb.toString();
    }

}
