/*
 * Static helpers used across the app. They look up colors and drawables through the skin library
 * or plain Android resources, depending on whether the user has accepted the privacy agreement,
 * and build state lists from those lookups. They also format money and counts, build image URLs
 * and query strings, convert screen units, pick display names from UserInfo, and turn course
 * chapters into DownLoadVideo records. The two video SDK initializers record success in
 * YunApplation's configured flags, so a later call without the force argument returns early.
 * Theme-aware lookups go through getAllResId, which appends the theme code to the resource name
 * before resolving it.
 */
package com.dravadex.yunduoketang.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.gartaro.video.videoplay.cc_config.ConfigUtil;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.BaseModuleApplication;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import skin.support.content.res.SkinCompatResources;

/**
 * Description: 常用的工具类
 */
public class CommonUtil {
    /**
     * SEP1 separates elements in ListToString and ListToSqlString; SEP2 is the single quote that
     * wraps each SQL value and is doubled inside it.
     */
    private static final String SEP1 = ",";
    private static final String SEP2 = "'";

    public static final String app_identity = "gartaro";
    public static int isOld;


    /**
     * Until the privacy agreement is accepted, the skin library is bypassed and the color comes
     * straight from the app resources; after acceptance, the skin-aware lookup can return the
     * active skin's override for the same id.
     */
    public static int getColor(int colorResId) {
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            return SkinCompatResources.getColor(YunApplation.context, colorResId);
        }
        return getSysColor(colorResId);
    }

    /**
     * Unlike getColor, this always resolves through the skin resources, whatever the consent
     * state, so it returns R.color.blue as the active skin defines it.
     */
    public static int getThemeColor() {
        return SkinCompatResources.getColor(YunApplation.context, R.color.blue);
    }

    public static int getSysColor(int colorResId) {
        return YunApplation.context.getResources().getColor(colorResId);
    }

    /**
     * Ids of zero or below return null before any lookup, so callers can pass 0 or -1 for "no
     * drawable". Otherwise the same consent switch as getColor applies, with the fallback read
     * from BaseModuleApplication's application resources.
     */
    public static Drawable getDrawable(int drawableResId) {
        if (drawableResId <= 0) {
            return null;
        }
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            return SkinCompatResources.getDrawable(YunApplation.context, drawableResId);
        }
        return BaseModuleApplication.getInstance().getApplication().getResources().getDrawable(drawableResId);
    }

    public static ColorStateList getColorStateList(int colorResId) {
        return SkinCompatResources.getColorStateList(YunApplation.context, colorResId);
    }

    /**
     * Shorthand where the pressed color also serves the selected, activated, focused and checked
     * states, and normal is the default.
     */
    public static ColorStateList createColorStateList(int normal, int pressed) {
        return createColorStateList(normal, pressed, pressed, pressed);
    }

    /**
     * 创建ColorStateList 对象
     *
     * @param normal   普通情况下的颜色
     * @param pressed  按下时的颜色
     * @param focused  获取焦点时的颜色
     * @param unable   未使用
     * @return
     */
    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // Colors pair with states by index, and ColorStateList takes the first state set that
        // matches. Pressed therefore wins over the others, and the empty set in the last slot is
        // the fallback; moved earlier, it would match every state and hide the rest.
        int[] colors = new int[]{pressed, focused, focused, focused, focused, normal};

        int[][] states = new int[6][];

        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_activated};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_checked};
        states[5] = new int[]{};

        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }



    /**
     * Shorthand that uses the pressed drawable for pressed and selected, and also for activated,
     * focused and checked.
     */
    public static StateListDrawable newSelector(int normal, int pressed) {
        return newSelector(normal, pressed, pressed, pressed);
    }

    /**
     * 创建 StateListDrawable 对象
     *
     * @param normal   普通情况下的背景
     * @param pressed  按钮按下时的背景
     * @param activate 激活状态的背景
     * @param focus    未使用
     * @return StateListDrawable对象
     */
    public static StateListDrawable newSelector(int normal, int pressed, int activate, int focus) {
        // States are matched in the order they are added, so the catch-all empty set goes last.
        // For example, newSelector(a, b) shows b for pressed, selected, activated, focused and
        // checked, and a otherwise. An argument of -1 leaves that state with a null drawable.
        StateListDrawable bg = new StateListDrawable();
        Drawable normalDrawable = normal == -1 ? null : getDrawable(normal);
        Drawable pressedDrawable = pressed == -1 ? null : getDrawable(pressed);
        Drawable activeDrawable = activate == -1 ? null : getDrawable(activate);
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        bg.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
        bg.addState(new int[]{android.R.attr.state_activated}, activeDrawable);
        bg.addState(new int[]{android.R.attr.state_focused}, activeDrawable);
        bg.addState(new int[]{android.R.attr.state_checked}, activeDrawable);
        bg.addState(new int[]{}, normalDrawable);
        return bg;
    }

    /**
     * 使用DecimalFormat格式化为两位小数
     *
     * @param amountInYuan
     * @return
     */
    public static String covertYuanToString(double amountInYuan) {
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 formats as "0.12".
        DecimalFormat df2 = new DecimalFormat("0.00");
        String format = df2.format(amountInYuan);
        return format;
    }
    /**
     * 使用DecimalFormat格式化为指定位数的小数
     *
     * @param amountInYuan
     * @param round 保留位数
     * @return
     */
    public static String covertYuanToString(double amountInYuan,int round) {
        // A round of 1 turns 3.14159 into "3.1", and a round of 2 turns it into "3.14". Any other
        // round value falls through to an empty pattern.
        String format;
        if(round == 1){
            format = "0.0";
        }else if(round == 2){
            format = "0.00";
        }else {
            format = "";
        }
        DecimalFormat df2 = new DecimalFormat(format);
        String format2 = df2.format(amountInYuan);
        return format2;
    }

    /**
     * 转换为人民币样式
     *
     * @param account
     * @return
     */
    public static String covertRMB(double account) {
        // Always two decimals after the yuan sign and a space, so 12.5 becomes "￥ 12.50".
        String title = "￥ ";
        title = title + covertYuanToString(account,2);
        return title;
    }

    /**
     * Going through Double.toString keeps the printed decimal, so 0.3 minus 0.1 gives 0.2 instead
     * of the 0.19999999999999998 that plain double subtraction gives. A null argument throws
     * NullPointerException when it is unboxed.
     */
    public static double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Same decimal-string route as sub, so 1.1 times 3.0 gives 3.3 rather than 3.3000000000000003.
     */
    public static Double mul(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 获取当前时间戳
     *
     * @return
     */
    public static long getTimeStame() {
        return System.currentTimeMillis();
    }

    /**
     * 保留两位小数（四舍五入）
     *
     * @param accountSub
     * @return
     */
    public static double covertYuanToUp(double accountSub) {
        // BigDecimal with HALF_UP rounds ties away from zero. Example: 0.125, which a double holds
        // exactly, becomes 0.13, and 3.14159 becomes 3.14.
        BigDecimal bd = new BigDecimal(accountSub);
        BigDecimal bigDecimal = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * doule保留两位小数
     *
     * @param value
     * @return
     */
    public static double formatDouble2(double value) {
        // Scales by 100, lets Math.round round half toward positive infinity into a long, then
        // divides back. Example: 3.14159 gives 314.159, then 314, then 3.14, and 0.125 gives 12.5,
        // then 13, then 0.13.
        return (double) Math.round(value * 100) / 100;
    }

    /**
     * 转换数值单位
     * @param n 数值
     * @param digits 保留的小数位数
     * @return
     */
    public static String conversion(int n, Integer digits) {
        // Values below 10000, negatives included, are returned unchanged as text. Larger ones are
        // divided by 10000 and suffixed with 万. Example: 12345 with digits 1 gives "1.2万", and
        // with digits null gives "1.2345万" via Double's default text.
        String suffix = "万";
        if(n<10000) {
            return n+"";
        }else {
            double res = (double) n/10000;
            if(digits!=null) {
                return String.format("%."+digits+"f",res) + suffix;
            }else {
                return res + suffix;
            }
        }
    }

    /**
     * 拼接图片URL
     *
     * @param url
     * @return
     */
    public static String getImageUrl(String url) {
        if (CheckUtil.isEmpty(url)) {
            return "";
        }
        url = url.trim();
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            if (url.startsWith(UrlList.getRootImgUrl().substring("http://".length()) + "/")) {
                url = "http://" + url;
            } else if (url.startsWith("/")) {
                url = UrlList.getRootImgUrl() + url;
            } else {
                url = UrlList.getRootImgUrl() + "/" + url;
            }
        }
        return url;
    }

    /**
     * 获取url 的域名
     *
     * @param videoAdvUrl
     * @return
     */
    public static String getDomain(String videoAdvUrl) {
        if (CheckUtil.isEmpty(videoAdvUrl)) {
            return "";
        }
        videoAdvUrl = videoAdvUrl.trim();
        if (videoAdvUrl.startsWith("http://")) {
            videoAdvUrl = videoAdvUrl.substring("http://".length());
        } else if (videoAdvUrl.startsWith("https://")) {
            videoAdvUrl = videoAdvUrl.substring("https://".length());
        }
        if (videoAdvUrl.endsWith("/")) {
            videoAdvUrl = videoAdvUrl.substring(0, videoAdvUrl.length() - 1);
        }
        return videoAdvUrl;
    }

    /**
     * 获取用户昵称
     *
     * @param userInfo
     * @return
     */
    public static String getUserNickName(UserInfo userInfo) {
        // A missing user, or one whose four fields are all empty, yields an empty string, unlike
        // getShowUserName, which falls back to a guest label.
        if (CheckUtil.isEmpty(userInfo)) {
            return "";
        }
        // 先用昵称
        if (!CheckUtil.isEmpty(userInfo.getNickName())) {
            return userInfo.getNickName();
        }
        // 再用手机号
        else if (!CheckUtil.isEmpty(userInfo.getMobile())) {
            return userInfo.getMobile();
        }
        // 最后用 用户名称
        else if (!CheckUtil.isEmpty(userInfo.getUsername())) {
            return userInfo.getUsername();
        }
        // 最后用 用户Email
        else if (!CheckUtil.isEmpty(userInfo.getEmail())) {
            return userInfo.getEmail();
        }
        return "";
    }

    /**
     * String  ---> List<Integer>
     * @param str
     * @return
     */
    public static List<Integer> StringToIntegerList(String str) {
        // Null or "" returns null, not an empty list. Blank pieces are skipped, so "1,,2," gives
        // [1, 2]. A piece that is not a plain integer makes Integer.parseInt throw
        // NumberFormatException.
        if (str != null && !str.equals("")) {
            List<Integer> integerArrayList = new ArrayList<Integer>();
            for (String string : str.split(",")) {
                if (CheckUtil.isNotEmpty(string)) {
                    integerArrayList.add(Integer.parseInt(string));
                }
            }
            return integerArrayList;
        }
        return null;
    }

    /**
     * 将map转换为url参数
     *
     * @param params
     * @return
     */
    public static String getUrlParamsByMap(Map<String, Object> params) {
        // Pairs are joined as key=value in the map's iteration order, with no URL encoding, and a
        // null value prints as "null". Example: an ordered map {a=1, b=x} gives "a=1&b=x". A null
        // or empty map gives an empty string.
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Iterator<Entry<String, Object>> iterator = params.entrySet().iterator();
        Entry<String, Object> next;
        while (iterator.hasNext()) {
            next = iterator.next();
            sb.append(next.getKey() + "=" + next.getValue());
            sb.append("&");
        }
        String str = sb.toString();
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 将map转换为url参数
     *
     * @param params
     * @return
     */
    public static String getUrlParamsByStrMap(Map<String, String> params) {
        // Same joining and trailing-ampersand trimming as getUrlParamsByMap, for maps whose values
        // are already strings.
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
        Entry<String, String> next;
        while (iterator.hasNext()) {
            next = iterator.next();
            sb.append(next.getKey() + "=" + next.getValue());
            sb.append("&");
        }
        String str = sb.toString();
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 将List<String>转换为带标识符的字符串
     */
    public static String ListToString(List<String> myList) {
        // A null or empty list gives an empty string. Empty entries are skipped, and ["a", "b"]
        // gives "a,b".
        StringBuffer stringBuffer = new StringBuffer();
        if (myList != null && myList.size() > 0) {
            for (int i = 0; i < myList.size(); i++) {
                if (CheckUtil.isEmpty(myList.get(i))) {
                    continue;
                }
                stringBuffer.append(myList.get(i));
                if (i < myList.size() - 1) {
                    stringBuffer.append(SEP1);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 将List<String>转换为可以在Sql中使用的字符串
     */
    public static <T> String ListToSqlString(List<T> myList) {
        // Any element type is turned into text with String.valueOf and quoted, so ["O'Neil", 3]
        // gives 'O''Neil','3', ready for an SQL IN list. Empty elements are skipped.
        StringBuffer stringBuffer = new StringBuffer();
        if (myList != null && myList.size() > 0) {
            for (int i = 0; i < myList.size(); i++) {
                if (CheckUtil.isEmpty(myList.get(i))) {
                    continue;
                }
                stringBuffer.append(SEP2);
                // 转义单引号，防止破坏SQL字符串
                stringBuffer.append(String.valueOf(myList.get(i)).replace(SEP2, SEP2 + SEP2));
                stringBuffer.append(SEP2);
                if (i < myList.size() - 1) {
                    stringBuffer.append(SEP1);
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating. Example: 10 dp
        // at density 2.75 gives 27.5 + 0.5, so 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获得文字的宽度
     *
     * @param context
     * @param text
     * @param px
     * @return
     */
    public static float getTextWidth(Context context, String text, int px) {
        // Measures with a fresh TextPaint at the default typeface, with px taken as the text size
        // in pixels, so the width can differ from a view drawn with another font or style.
        TextPaint FONT_PAINT = new TextPaint();
        FONT_PAINT.setTextSize(px);
        return FONT_PAINT.measureText(text);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding. Example: 28 px at density 2.75 is about 10.18,
        // plus 0.5, so 10 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //换算dp值到px
    public static int getPixelsFromDp(Activity activity, int dp) {
        // All int arithmetic against the 160-dpi baseline, so the result truncates. Example: 10 dp
        // at 440 dpi gives 4400 / 160 = 27, where dip2px would round to 28.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * 秒 -> X时X分X秒 这样的格式
     */
    public static String secToTime(int time) {
        // Zero or negative input gives "0分". Under an hour it gives minutes and seconds, so 125
        // becomes "2分5秒". Example for longer values: 3725 gives minute 62, then hour 1 and minute
        // 2, and second 3725 - 3600 - 120 = 5, so "1时2分5秒". Seconds are shown even when they are
        // zero.
        if (time <= 0) {
            return "0" + "分";
        } else {
            int minute = time / 60;
            if (minute < 60) {
                return minute + "分" + (time % 60) + "秒";
            } else {
                int hour = minute / 60;
                minute = minute % 60;
                int second = time - hour * 3600 - minute * 60;
                return hour + "时" + minute + "分" + second + "秒";
            }
        }
    }

    /**
     * 时间戳转换为 录播课的格式
     *
     * @param time
     * @return
     */
    @SuppressLint("NewApi")
    public static String millsToTime(long time) {
        // android.icu.text.SimpleDateFormat exists only from API 24 (N), hence both version
        // checks. Older devices get Date.toString() instead of the custom pattern.
        Date date = new Date(time);   //此处时间得是毫秒
        SimpleDateFormat simpleDate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            simpleDate = new SimpleDateFormat("yyyy-MM-dd日 hh:mm:ss");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return simpleDate.format(date);
        }
        return date.toString();
    }

    /**
     * Pads 0 to 9 to two digits, so 7 becomes "07". Negative values and values of 10 or more are
     * returned as plain text, for example -3 becomes "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * 获取可下载视频
     *
     * @param lists
     * @return
     */
    public static List<DownLoadVideo> getDownLoadLists(List<VideoCourseBean> lists) {
        // Flattens every chapter's video list into one list, keeping chapter order. A null or
        // empty input gives an empty list.
        List<DownLoadVideo> downLoadVideos = new ArrayList<>();
        if (CheckUtil.isNotEmpty(lists)) {
            for (VideoCourseBean v : lists) {
                downLoadVideos.addAll(v.getVideo());
            }
        }

        return downLoadVideos;
    }

    /**
     * 获取可下载视频
     *
     * @param lists
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoByVCB(CourseBean mCourseBean, List<VideoCourseBean> lists, Context context) {
        // Only lectures that are audio, or stored as BLVS or CC, become records; any other lecture
        // is skipped. Each record combines the lecture's fields with the course's id, name and
        // cover, the current user id from Setting, and the chapter id, which fills both moduleId
        // and chapterID. A null or empty list or course gives an empty list.
        List<DownLoadVideo> downLoadVideos = new ArrayList<>();
        if (CheckUtil.isNotEmpty(lists) && CheckUtil.isNotEmpty(mCourseBean)) {
            for (VideoCourseBean v : lists) {
                List<GartaroLecture> lectures = v.getLectures();
                if (CheckUtil.isNotEmpty(lectures)) {
                    String vid;
                    for (GartaroLecture l : lectures) {
                        VideoStorageTypeEnum typeEnumByName = VideoStorageTypeEnum.getTypeEnumByName(l.getStorageType());
                        if(l.isAudio()  //音频
                                ||typeEnumByName==VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS //保利威／CC视频回放
                                ||typeEnumByName==VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC){


                            // The download id depends on storage: BLVS uses the web video id and
                            // CC uses the CC id. An audio lecture with any other storage gets an
                            // empty id.
                            if (typeEnumByName == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
                                vid = l.getWebVideoId();
                            } else if (typeEnumByName == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
                                vid = l.getVideoCcId();
                            } else {
                                vid = "";
                            }
                            //保利威／CC视频回放

                            DownLoadVideo downLoadVideo = new DownLoadVideo();
                            // Audio lectures are tagged with the audio storage type even when they
                            // are stored as BLVS or CC, so such a record can carry a BLVS or CC
                            // vid under the audio type.
                            if (l.isAudio()) {
                                //音频
                                downLoadVideo.setStorageType(VideoStorageTypeEnum.AUDIO_STORAGE_TYPE_AUDIO.getName());

                            } else {
                                downLoadVideo.setStorageType(typeEnumByName.getName());

                            }
                            downLoadVideo.setVid(vid);
                            downLoadVideo.setLessonId(l.getId());
                            downLoadVideo.setVideoName(l.getLectureName());
                            downLoadVideo.setCourseId(mCourseBean.getId());
                            downLoadVideo.setCourseName(mCourseBean.getName());
                            downLoadVideo.setCover(mCourseBean.getCover());
                            downLoadVideo.setUserId(Setting.getInstance().getUserId());
                            downLoadVideo.setModuleId(v.getId());
                            downLoadVideo.setFileType(l.getFileType());
                            downLoadVideo.setUpdateTime(l.getUpdateTime());
                            downLoadVideo.setChapterUpdateTime(v.getUpdateTime());
                            downLoadVideo.setChapterName(v.getChapterName());
                            downLoadVideo.setChapterID(v.getId());
                            downLoadVideo.setSort(l.getSort());
                            downLoadVideo.setFileId(l.getFileId());
                            downLoadVideos.add(downLoadVideo);
                        }

                    }
                }
            }
        }
        return downLoadVideos;
    }

    /**
     * 获取可下载视频，保利威／CC转码后视频
     * @param mCourseBean
     * @param lists
     * @param context
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoByVCB2(CourseBean mCourseBean, List<com.dravadex.yunduoketang.database.bean.VideoCourseBean> lists, Context context) {
        // Same filtering and field mapping as getDownLoadVideoByVCB, but it reads the database
        // VideoCourseBean. The storage type here always comes from the lecture's resolved storage,
        // audio lectures included.
        List<DownLoadVideo> downLoadVideos = new ArrayList<>();
        if (CheckUtil.isNotEmpty(lists) && CheckUtil.isNotEmpty(mCourseBean)) {
            for (com.dravadex.yunduoketang.database.bean.VideoCourseBean v : lists) {
                List<GartaroLecture> lectures = v.getLectures();
                if (CheckUtil.isNotEmpty(lectures)) {
                    String vid;
                    for (GartaroLecture l : lectures) {
                        VideoStorageTypeEnum typeEnumByName = VideoStorageTypeEnum.getTypeEnumByName(l.getStorageType());
                        if(l.isAudio()  //音频
                                ||typeEnumByName==VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS //保利威／CC视频回放
                                ||typeEnumByName==VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC){


                            if (typeEnumByName == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
                                vid = l.getWebVideoId();
                            } else if (typeEnumByName == VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC) {
                                vid = l.getVideoCcId();
                            } else {
                                vid = "";
                            }
                            //保利威／CC视频回放

                            DownLoadVideo downLoadVideo = new DownLoadVideo();
                            downLoadVideo.setStorageType(typeEnumByName.getName());
                            downLoadVideo.setVid(vid);
                            downLoadVideo.setLessonId(l.getId());
                            downLoadVideo.setVideoName(l.getLectureName());
                            downLoadVideo.setCourseId(mCourseBean.getId());
                            downLoadVideo.setCourseName(mCourseBean.getName());
                            downLoadVideo.setCover(mCourseBean.getCover());
                            downLoadVideo.setUserId(Setting.getInstance().getUserId());
                            downLoadVideo.setModuleId(v.getId());
                            downLoadVideo.setFileType(l.getFileType());
                            downLoadVideo.setUpdateTime(l.getUpdateTime());
                            downLoadVideo.setChapterUpdateTime(v.getUpdateTime());
                            downLoadVideo.setChapterName(v.getChapterName());
                            downLoadVideo.setChapterID(v.getId());
                            downLoadVideo.setSort(l.getSort());
                            downLoadVideo.setFileId(l.getFileId());
                            downLoadVideos.add(downLoadVideo);
                        }

                    }
                }
            }
        }
        return downLoadVideos;
    }
    /**
     * activity 保持屏幕常亮
     *
     * @param activity
     */
    public static void keepScreenLongLight(Activity activity) {
        // Turns the keep-screen-on flag on for the activity's window.
        keepScreenLongLight(activity, true);
    }

    /**
     * activity 保持屏幕常亮
     *
     * @param activity
     */
    public static void keepScreenLongLight(Activity activity, boolean isOpenLight) {
        // FLAG_KEEP_SCREEN_ON holds only while this window is shown; passing false clears it
        // again.
        Window window = activity.getWindow();
        if (isOpenLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 保利威配置key
     *
     * @param mContext
     * @param appKey
     * @param appSecret
     * @param userId
     * @param blUpdate  为true时即使已配置也重新配置
     */
    public static void initBlVSConfig(Context mContext, String appKey, String appSecret, String userId, boolean blUpdate) {
        try {
            // Without blUpdate, an earlier successful setup makes this a no-op; with blUpdate, the
            // SDK is configured again even after success.
            if (!blUpdate) {
                if (YunApplation.isInitBlvsConfiged()) {
                    return;
                }
            }
            // Any missing credential clears the flag and stops before touching the SDK, so a later
            // call with real values will still run.
            if (CheckUtil.isEmpty(appKey) || CheckUtil.isEmpty(appSecret) || CheckUtil.isEmpty(userId)) {
                YunApplation.setInitBlvsConfiged(false);
                return;
            }
            final Context context = mContext;
            // 保利视频 sdk 初始化配置
            PolyvSDKClient instance = PolyvSDKClient.getInstance();
            // The Polyv client expects the arguments in the order user id, app key, secret.
            instance.setConfig(
                    userId,
                    appKey,
                    appSecret, context);

            long l = Setting.getInstance().getUserId();
            // The viewer id is only sent for user ids of zero or above.
            if (l > -1) {
                instance.setViewerId(String.valueOf(l));
            }

            //设置一些额外的开关
            instance.initSetting(context);
            // 使用插拔管理器初始化
            PolyvDevMountInfo.getInstance().init(context, new PolyvDevMountInfo.OnLoadCallback() {
                // The download directory is set only inside this callback, so it takes effect
                // whenever PolyvDevMountInfo invokes it. The folder is created first if it is
                // missing.
                @Override
                public void callback() {
                    // 在事件回调中设置存储路径，这里使用下载目录
                    String mediaFilePath = DeviceInfoManager.getInstance(context).getDownloadPath();
                    File file = new File(mediaFilePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    PolyvSDKClient.getInstance().setDownloadDir(file);
                }
            });
            // Reached only if every step above returned without throwing. Any exception lands in
            // the catch, which clears the flag so that the next unforced call retries.
            YunApplation.setInitBlvsConfiged(true);
        } catch (Exception e) {
            YunApplation.setInitBlvsConfiged(false);
            e.printStackTrace();
        }

    }


    public static void initCCConfig(YunApplation mContext, String userId, String api_key, boolean cC_update) {
        try {
            // Same caching rule as initBlVSConfig: an earlier success returns early unless
            // cC_update is true.
            if (!cC_update) {
                if (YunApplation.isInitCCConfiged()) {
                    return;
                }
            }
            if (CheckUtil.isEmpty(userId) || CheckUtil.isEmpty(api_key)) {
                YunApplation.setInitCCConfiged(false);
                return;
            }

            // The CC settings are written as static ConfigUtil fields before the DRM server is
            // stopped and started again, so the restart happens only after USERID, API_KEY and
            // DOWNLOAD_DIR hold the new values.
            ConfigUtil.USERID = userId;
            ConfigUtil.API_KEY = api_key;
            ConfigUtil.DOWNLOAD_DIR = DeviceInfoManager.getInstance(mContext).getDownloadPath();
            YunApplation.stopDRMServer();
            mContext.startDRMServer();
            YunApplation.setInitCCConfiged(true);
        } catch (Exception e) {
            YunApplation.setInitCCConfiged(false);
            e.printStackTrace();
        }


    }

    /**
     * 是否存在最近要开始的直播
     *
     * @param now
     * @return
     */
    public static LiveFace getRecentLive(Date now, List<LiveFace> list) {
        if (CheckUtil.isEmpty(list)) {
            return null;
        }
        // The current time is first converted through DateUtil.getBJDataByTimeZone; getCurrentFace
        // compares the raw time instead.
        Date date = DateUtil.getBJDataByTimeZone(now);
        for (LiveFace f : list) {
            // The lesson date and its start or end time are joined with a space before parsing. If
            // either string fails to parse, the empty catch skips that lesson.
            String startTimeStr = f.getLessonDate() + " " + f.getLessonTimeStart();
            String endTimeStr = f.getLessonDate() + " " + f.getLessonTimeEnd();
            try {
                Date startTime = DateUtil.getBJDataByYBJMDHMS(startTimeStr);
                Date endTime = DateUtil.getBJDataByYBJMDHMS(endTimeStr);
                if (DateUtil.isSameDay(date, startTime)) {
                    // Traced, the nested test on the same day skips only lessons whose end has
                    // passed. Example with a 10:00 to 11:00 lesson: at 9:00 or 10:30 it is
                    // returned, and at 11:15 it is skipped. On other days, lessons that started
                    // earlier are skipped. The first qualifying entry in list order is returned,
                    // not the earliest one.
                    if (!(startTime.getTime() - 30 * 60 * 1000L <= date.getTime() && date.getTime() <= endTime.getTime())) {
                        if (startTime.getTime() - 30 * 60 * 1000L <= date.getTime() && startTime.getTime() - date.getTime() <= 30 * 60 * 1000L) {
                            continue;
                        }
                    }
                } else {
                    if (startTime.getTime() <= date.getTime()) {
                        continue;
                    }
                }
                return f;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 获取当前时间的课程
     *
     * @param now
     * @param list
     * @return
     */
    public static LiveFace getCurrentFace(Date now, List<LiveFace> list) {
        // Returns the first lesson on the same day whose start and end, both inclusive, bracket
        // now. Parse failures are skipped, and a null or empty list gives null.
        if (CheckUtil.isEmpty(list)) {
            return null;
        }
        for (LiveFace f : list) {
            String startTimeStr = f.getLessonDate() + " " + f.getLessonTimeStart();
            String endTimeStr = f.getLessonDate() + " " + f.getLessonTimeEnd();
            try {
                Date startTime = DateUtil.FORMATOR_HM.parse(startTimeStr);
                Date endTime = DateUtil.FORMATOR_HM.parse(endTimeStr);
                if (DateUtil.isSameDay(now, startTime)) {
                    if (startTime.getTime() <= now.getTime() && now.getTime() <= endTime.getTime()) {
                        return f;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 获取用户名（优先昵称）
     */
    public static String getUserName(UserInfo info) {
        // A missing user gets "游客" followed by the device serial. Otherwise it tries nickname,
        // name, mobile, then username, and if all are empty it returns whatever getUsername gave.
        if (CheckUtil.isEmpty(info)) {
            return "游客" + Build.SERIAL;
        }
        String userName = "";
        if (CheckUtil.isEmpty(userName)) {
            userName = info.getNickName();
        }
        if (CheckUtil.isEmpty(userName)) {
            userName = info.getName();
        }
        if (CheckUtil.isEmpty(userName)) {
            userName = info.getMobile();
        }
        if (CheckUtil.isEmpty(userName)) {
            userName = info.getUsername();
        }
        return userName;
    }

    /**
     * 获取用户显示名称（优先昵称）
     *
     * @param userInfo
     * @return
     */
    public static String getShowUserName(UserInfo userInfo) {
        // Same guest fallback as getUserName, but the order is nickname, mobile, username, then
        // email, with no check of the name field.
        if (CheckUtil.isEmpty(userInfo)) {
            return "游客" + Build.SERIAL;
        }
        String username = "";
        if (CheckUtil.isEmpty(username)) {
            username = userInfo.getNickName();
        }
        if (CheckUtil.isEmpty(username)) {
            username = userInfo.getMobile();
        }
        if (CheckUtil.isEmpty(username)) {
            username = userInfo.getUsername();
        }
        if (CheckUtil.isEmpty(username)) {
            username = userInfo.getEmail();
        }
        return username;
    }

    /**
     * 获取指定文字的高度，单位为像素
     *
     * @param fontSize
     * @return
     */
    public static int getFontHeight(float fontSize) {
        // Since top is negative, descent minus top spans the tallest glyph to the lowest descent;
        // the result is rounded up and 2 px are added. Example: top -20.3 and descent 5.2 give
        // 25.5, then 26, then 28.
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * 获取颜色
     * @param mContext
     * @param name
     * @param type
     * @return
     */
    public static int getColorByName(Context mContext, String name, ThemeModeEnum type) {
        // Resolves the color resource named "<name>_<theme code>", then passes the id through
        // getColor, so the consent switch applies.
        return CommonUtil.getColor(getAllResId(mContext, name, "color", type));
    }

    /**
     * 根据类型 获取Drawable
     * @param mContext
     * @param name
     * @return
     */
    public static int getResId(Context mContext, String name,ThemeModeEnum type) {
        // Same themed lookup as getColorByName, but among mipmap resources and returning only the
        // id.
        return getAllResId(mContext, name, "mipmap",type);
    }

    /**
     * 根据类型 获取Drawable
     * @param name
     * @return
     */
    public static int getResId(String name,ThemeModeEnum type) {
        // Themed mipmap lookup that uses the application context instead of a caller-supplied one.
        return getAllResId(YunApplation.context, name, "mipmap", type);
    }

    /**
     * 获取 mipmap 资源文件
     * @param name
     * @param type
     * @return
     */
    public static int getResId(String name, int type) {
        // The number is appended with no separator, so ("icon", 2) looks up "icon2", whereas the
        // themed variants insert an underscore.
        return getAllResId(YunApplation.context, name+type, "mipmap");
    }

    /**
     * 获取 Drawable 资源文件
     *
     * @param mc
     * @param name
     * @return
     */
    public static int getAllResId(Context mc, String name, String type) {
        return ResourcesUtils.getResId(mc, name, type);
    }

    /**
     * 获取 Drawable 资源文件
     *
     * @param mc
     * @param name
     * @return
     */
    public static int getAllResId(Context mc, String name, String type, ThemeModeEnum thme) {
        // Example: name "bg" with a theme whose code is c looks up "bg_c" in the given resource
        // type.
        name = name + "_" + ThemeModeEnum.getTypeEnumCode(thme);
        return ResourcesUtils.getResId(mc, name, type);
    }

    public static void setGradientDrawable(View v, int r_color) {
        // The view's background must be a GradientDrawable, or the cast throws ClassCastException.
        // The color goes through getColor, so the skin and consent switch applies.
        GradientDrawable myGrad = (GradientDrawable)v.getBackground();
        myGrad.setColor(getColor(r_color));
    }

    /**
     * 获取积分名称
     * @return
     */
    public static String getIntegralName(){
        // The default "积分" holds when the table is empty. Otherwise the first stored
        // SysConfigService row supplies the name, and any exception while loading restores the
        // default.
        String name = "积分";
        try {
            List<SysConfigService> sysConfigServiceList = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
            if(CheckUtil.isNotEmpty(sysConfigServiceList)){
                name = sysConfigServiceList.get(0).getServiceIntegralName();
            }
        }catch (Exception e){
            name = "积分";
        }
        return name;
    }
    /**
     * 获取新闻，公告Html
     * @param info
     * @return
     */
    public static String getHtml(String info){
        // Wraps the fragment in a full page with a viewport meta tag and an onload script that
        // sets every img to 100% width and automatic height, so images fit the WebView's width.
        // The info text is inserted as raw HTML.
        String content = "<html><head><meta name=\"viewport\" "
                +"http-equiv=\"Content-Type\" "
                + "content=\"text/html; charset=utf-8; initial-scale=1.0; width=device-width;\" />"
        +"<script type='text/javascript'>"
        +"window.onload = function() {\n" +
                "var tImg = document.getElementsByTagName('img');\n" +
                "for(var p in tImg) {\n" +
                " tImg[p].style.width = '100%';\n" +
                " tImg[p].style.height ='auto'; }\n" +
                "}"
               +"</script>"
                + "</head><body>"+info+"</body></html>";
        return content;
    }

    /**
     * 测量指定View的高度或 宽度
     * @param view
     * @param flag true 取高度，false 取宽度
     * @return view的高度或 宽度
     */
    public static int getViewHeight(View view,boolean flag){
        // Measuring with UNSPECIFIED specs lets the view report the size it wants with no parent
        // limit, so this works before layout. A null view gives 0.
        if(view == null){
            return 0;
        }
//UNSPECIFIED 父容器不对View有任何限制，要多大给多大，这种情况一般用于系统内部，表示一种测量的状态
//EXACTLY         父容器已经检测出view所需要的精确大小，这个时候View的最终大小就是SpecSize所指定的值它对应于LayoutParams中的match_parent和具体的数值两种模式
//AT_MOST         父容器指定了一个可用大小即SpecSize，View的大小不能大于这个值，具体情况各不相同，对应于LayoutParams的wrap_content
        if(flag){
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredHeight();
        }else {
            view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return view.getMeasuredWidth();
        }
    }
    /**
     * 获取手机屏幕 高度
     *
     * @return
     */
    public static int getDisplayHeight(Context mContext) {
        // Reads the metrics from the given context's resources, so the value follows that
        // context's current configuration.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * 获取手机屏幕 宽度
     *
     * @return
     */
    public static int getDisplayWidth(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Returns 0 for a missing record, 1 when course status is 1, and 2 when residueDegree is below
     * 1, otherwise 0. Status is checked first, so a record with status 1 and residue 0 gives 1.
     */
    public static int toCheackVideoPermission(DownLoadVideoPermission p) {
        if(CheckUtil.isEmpty(p))
            return 0;
        if(CheckUtil.isNotEmpty(p.getCourseStatus())&&p.getCourseStatus()==1)
            return 1;
        if(CheckUtil.isNotEmpty(p.getResidueDegree())&&p.getResidueDegree()<1){
            return 2;
        }
        return 0;
    }

    /**
     * 创建播放视频UUID:时间戳
     * @return
     */
    public static long toCreatePlayUUID() {
        // Returns milliseconds since the epoch, the same source as getTimeStame.
        return System.currentTimeMillis();
    }
    /**
     * 设置亮度
     * @param v
     * @param brightness
     */
    public static void setBrightness(Activity v,int brightness) {
        // Maps 0 to 255 onto the window's 0.0 to 1.0 brightness, so 128 gives about 0.502. There
        // is no clamping; a negative result such as -255 giving -1.0 makes the window follow the
        // system brightness. The change applies only to this activity's window.
        Window localWindow = v.getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        float f = brightness / 255.0F;
        localLayoutParams.screenBrightness = f;
        localWindow.setAttributes(localLayoutParams);
    }

    public static int getScreenHeight(Context context){
        // Reads the metrics from the WindowManager's default display rather than from the
        // context's resources, as getDisplayHeight does.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int Height = displayMetrics.heightPixels;
        return Height;
    }

    public static int getScreenWidth(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int Width = displayMetrics.widthPixels;
        return Width;
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // labelRes is the resource id of the manifest label. Only NameNotFoundException is
            // caught, and that case returns null.
            ApplicationInfo applicationInfo = pm.getPackageInfo(context.getPackageName(),0).applicationInfo;
            int labelRes = applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //根据金额数字长度，动态显示文字大小
    public static float getRMBTextSize(double rmb){
        // Picks a font size from the amount's magnitude: above 99999 gives 16, above 9999 gives
        // 17, and anything else gives 18. For example, 12345.6 gives 17 and 99999.5 gives 16.
        if(rmb > 99999){
            return 16;
        }else if(rmb > 9999){
            return 17;
        }else {
            return 18;
        }
    }
}
