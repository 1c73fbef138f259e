/*
 * Decides, before a lesson plays, a course is picked, a replay opens, a purchase continues or an
 * exam starts, whether the user must first sign a protocol or complete profile information, and
 * then opens the signing screen, shows a confirm dialog that leads to a profile-completion screen,
 * or hands control back to the caller. A caller registers one listener through setCallback,
 * setCallback2 or setCallback3 and then starts a check; every answer arrives later, inside network
 * subscribers or PerfectUserInfoUtils callbacks, and is delivered through whichever static
 * listener field is set at that moment. Setting's useQuestionBank value chooses between an older
 * flow that calls the server for each step and a newer flow built on PerfectUserInfoUtils. The
 * newer order check also writes PerfectInfoView.markProtocolData as shared static state, and
 * release clears all three listener fields.
 */
package com.dravadex.yunduoketang.data;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.helper.Callback;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.PayorderCheckBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoOldActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoView;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean.PerfectResBean;
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean;
import com.dravadex.yunduoketang.view.bean.PerfectUserInfoBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.util.List;

/**
 * 所有过协议的方法都写在这里 不允许在写在中间
 */

public class ProtocolManager {

    /**
     * Listener for the order-check flows: requestNetData, requestNetDataNew and gotoNewDef report
     * through it, and gotoBuyNext calls it too when it is set; requestNetDataNew sets it to null
     * once PerfectUserInfoUtils returns no result.
     */
    private static ProtocolManageCallback callback;
    /**
     * Listener for the play, pay and exam checks, which only need a go-ahead; those flows set it
     * to null after calling toNextStep, so each registration is used at most once on those paths.
     */
    private static ProtocolManage2Callback callback2;
    /**
     * Read only by gotoBuyNext, which sets it to null after each buy decision where cusType is
     * "1".
     */
    private static ProtocolManage3Callback callback3;

    //设置接口回调方法
    public static void setCallback(ProtocolManageCallback pmc) {
        // Each setter clears the other two fields, so at most one listener is set at a time and an
        // older screen's listener is not called for a check started by a newer one.
        callback = pmc;
        callback2 = null;
        callback3 = null;
    }

    /**
     * Keeps only the single-method listener that detectionPlayPerfect, validatePayPerfectUserInfo
     * and doExamPerfect notify.
     */
    public static void setCallback2(ProtocolManage2Callback pmc) {
        callback2 = pmc;
        callback = null;
        callback3 = null;
    }

    /**
     * Keeps only the buy listener, which only gotoBuyNext reads.
     */
    public static void setCallback3(ProtocolManage3Callback pmc) {
        callback3 = pmc;
        callback2 = null;
        callback = null;
    }

    /**
     * The static fields keep a reference to the registered listener until this runs or another
     * setter replaces it, so the registering screen should call it when it goes away.
     */
    public static void release() {
        callback = null;
        callback2 = null;
        callback3 = null;
    }

    //判断是否需要签署协议
    public static void payOrderCheckHasProtocol(BaseActivity context, String perfectType, String cusType, String orderId, int buyType2, long courseId, String courseName, String comId, int productType, int productId) {
        // Passes buyType 1 with a null lecture and live face; the buyType2 case 0 below reads the
        // lecture's file type, so callers of this overload use the other buyType2 codes.
        payOrderCheckHasProtocol(context, 1, perfectType, cusType, orderId, buyType2, null, null, courseId, courseName, comId, productType, productId);
    }

    //判断是否需要签署协议
    public static void payOrderCheckHasProtocol(BaseActivity context, int buyType, String perfectType, String cusType,
                                                String orderId, int buyType2, GartaroLecture courseDetail, LiveFace liveFace,
                                                long courseId, String courseName, String comId, int productType, int productId) {

        //生成参数并发起请求
        String lessonType = "";
        // For buyType2 codes other than 0 and 1 the lesson type stays empty and the id stays 0,
        // and the request then sends no lesson fields.
        long lessonId = 0;

        // buyType2 is the scene code that the later switches read: 0 and 1 are playback (0 a
        // recorded lesson, 1 a live one), 2 course selection, 3 replay and 5 purchase.
        switch (buyType2) {
            case 0:
                VideoFileTypeEnum typeEnumByName = VideoFileTypeEnum.getTypeEnumByName(courseDetail.getFileType());
                boolean file_type_test = VideoFileTypeEnum.FILE_TYPE_TEST == typeEnumByName;

                // A lecture whose file type maps to FILE_TYPE_TEST is sent as "courseTest"; every
                // other file type, including one that maps to no enum value, is sent as
                // "videoFlag".
                lessonType = file_type_test ? "courseTest" : "videoFlag";
                lessonId = courseDetail.getId();
                break;
            case 1:
                if (CheckUtil.isNotEmpty(liveFace)) {
                    // The live face carries its lesson id as a string, and Long.parseLong throws
                    // NumberFormatException if that string is not a number; with no live face the
                    // course id is used instead.
                    lessonId = Long.parseLong(liveFace.getLessonId());
                } else {
                    lessonId = courseId;
                }
                lessonType = "liveFlag";
                break;
        }

        // Only the value 1 picks the new flow; 0 and any other value take the older one.
        if (Setting.getInstance().getUseQuestionBank() == 1) { //新版题库（订单）
            requestNetDataNew(context, buyType, perfectType, cusType, orderId, buyType2, courseId, courseName, comId, productType, productId, lessonType, lessonId);
        } else { //旧版题库
            requestNetData(context, buyType, perfectType, cusType, orderId, buyType2, courseId, courseName, comId, productType, productId, lessonType, lessonId);
        }
    }

    private static void requestNetData(BaseActivity context, int buyType, String perfectType, String cusType,
                                       String orderId, int buyType2, long courseId, String courseName, String comId, int productType, int productId,
                                       String lessonType, long lessonId) {
        // Request body for the older check is the common base fields plus token and order id.
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("orderId", orderId);
        // Both conditions must hold: buyType2 2 leaves "" and 0, so for example no lessonType or
        // lessonId is sent, and the server sees only the order.
        if (CheckUtil.isNotEmpty(lessonType) && lessonId > 0) {
            jsonObject.addProperty("lessonType", lessonType);
            jsonObject.addProperty("lessonId", lessonId);
        }
        NetManager.postApiDataNoCache("course/protocol/check/mix", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed as a list result of per-product protocol entries; a
                        // body that does not parse leaves the result empty and the caller goes on
                        // through the else branch.
                        GartaroApiListResult<PayorderCheckBean> listResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<PayorderCheckBean>>() {
                        });
                        // A non-zero flag does not stop the user: the else branch still calls
                        // toNextStep and only shows the server's message afterwards.
                        if (CheckUtil.isNotEmpty(listResult) && listResult.getFlag() == 0) {
                            if (CheckUtil.isNotEmpty(listResult.getData())) {
                                // Picks the entry for this exact product; other products in the
                                // same order are ignored.
                                PayorderCheckBean pcb = getPcb(listResult.getData(), productType, productId);
                                if (CheckUtil.isEmpty(pcb)) {
                                    callback.toNextStep(); //没有协议-下一步
                                } else {
                                    // For every handled scene an unsigned protocol (signFlag 0)
                                    // goes to the real-name check. A signed one continues by
                                    // scene: 0, 1 and 5 call toNextStep, 2 calls toShowPopupWindow
                                    // and 3 calls toShowReplayPopupWindow. A code such as 4
                                    // matches no case, so no listener method is called.
                                    switch (buyType2) {
                                        case 0:
                                        case 1:
                                            // 视频播放
                                            if (pcb.getSignFlag() == 0) {
                                                // 验证实名
                                                validatePerfectUserInfo(context, buyType, perfectType, cusType, pcb, courseId, orderId, courseName, comId);
                                            } else {
                                                //展开下一步
                                                callback.toNextStep();
                                            }
                                            break;
                                        case 2:
                                            //选课
                                            if (pcb.getSignFlag() == 0) {
                                                // 验证实名
                                                validatePerfectUserInfo(context, buyType, perfectType, cusType, pcb, courseId, orderId, courseName, comId);
                                            } else {
                                                //展开下一步-签章
                                                callback.toShowPopupWindow();
                                            }
                                            break;
                                        case 3:
                                            //回放
                                            if (pcb.getSignFlag() == 0) {
                                                // 验证实名
                                                validatePerfectUserInfo(context, buyType, perfectType, cusType, pcb, courseId, orderId, courseName, comId);
                                            } else {
                                                //展开下一步-签章
                                                callback.toShowReplayPopupWindow();
                                            }
                                            break;
                                        case 5:
                                            //购买
                                            if (pcb.getSignFlag() == 0) {
                                                // 验证实名
                                                validatePerfectUserInfo(context, buyType, perfectType, cusType, pcb, courseId, orderId, courseName, comId);
                                            } else {
                                                //展开下一步
                                                callback.toNextStep();
                                            }
                                            break;
                                    }
                                }
                            } else {
                                // An empty protocol list means nothing has to be signed, so the
                                // caller continues.
                                callback.toNextStep();
                            }
                        } else {
                            // Error flag or unparsable body: continue first, then toast the
                            // message when a result object exists.
                            callback.toNextStep();
                            if (CheckUtil.isNotEmpty(listResult)) {
                                YDToastUtil.showStringToast(context, listResult.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still lets the caller continue, so a network error does
                        // not block playback or purchase; the null check allows for a listener
                        // that was cleared or replaced before the error arrived.
                        super.onError(e);
                        if (CheckUtil.isNotEmpty(callback)) {
                            callback.toNextStep();
                        }
                    }
                });
    }

    /**
     * Fetches the order's protocols and required fields in one call, then asks
     * PerfectUserInfoUtils whether a completion popup is needed, and from that either shows the
     * dialog or lets gotoNewDef route by protocol status.
     */
    private static void requestNetDataNew(BaseActivity context, int buyType, String perfectType, String cusType, String orderId, int buyType2,
                                          long courseId, String courseName, String comId, int productType, int productId,
                                          String lessonType, long lessonId) {
        JsonObject jsonObject = BasicBean.newInstance(context);
        // Unlike the older check, the user id is sent along with the token.
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("orderId", orderId);
        if (CheckUtil.isNotEmpty(lessonType) && lessonId > 0) {
            jsonObject.addProperty("lessonType", lessonType);
            jsonObject.addProperty("lessonId", lessonId);
        }
        NetManager.postApiDataNoCache("course/protocol/complete/info", jsonObject)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        PerfectInfoBean perfectInfoBean = JsonUtil.json2Bean(response.body(), new TypeToken<PerfectInfoBean>() {
                        });
                        // Maps the string customer type to the integer that PerfectUserInfoUtils
                        // takes, for example "1" becomes 2.
                        int intCusType = getIntCusType(cusType);
                        if (CheckUtil.isNotEmpty(perfectInfoBean) && CheckUtil.isNotEmpty(perfectInfoBean.getData())) {
                            // This static field is set for PerfectInfoView to read later. It is set
                            // only when the bean and its data are present.
                            PerfectInfoView.markProtocolData = perfectInfoBean.getData().getFields();
                        }
                        // The progress dialog stays up across the asynchronous
                        // PerfectUserInfoUtils check, and the callback dismisses it first thing in
                        // every outcome.
                        context.getIProgressDialogCustomer().show();
                        PerfectUserInfoUtils.check2perfectUserInfo(0, intCusType, new Callback() {
                            @Override
                            public void onResult(Object result) {
                                context.getIProgressDialogCustomer().dismiss();
                                PerfectResBean perfectResBean = (PerfectResBean) result;
                                if (CheckUtil.isNotEmpty(perfectResBean)) {
                                    // A popup is only skipped for a non-free purchase: with
                                    // containFreeCourseFlag 0 and buyType 0 the flow still goes to
                                    // gotoNewDef; buyType 1, or a free-course flag of 1, shows the
                                    // dialog instead.
                                    if (perfectResBean.isShowPopup()) {
                                        //需要完善信息
                                        if (perfectResBean.getContainFreeCourseFlag() == 0 && buyType == 0) {
                                            gotoNewDef(perfectInfoBean, productType, productId, buyType2, courseName, context, perfectType, cusType, courseId, orderId, buyType, comId);
                                        } else {
                                            // "SceneNoType" reaches the default branch of
                                            // showProDialog, and because this flow only runs when
                                            // useQuestionBank is 1, that branch opens
                                            // PerfectInfoActivity; protocol id "0" is passed
                                            // because no single protocol is chosen yet.
                                            showProDialog(context, "SceneNoType", perfectType, "0", cusType, String.valueOf(courseId), courseName, "", "请完善信息", orderId);
                                        }
                                    } else {
                                        gotoNewDef(perfectInfoBean, productType, productId, buyType2, courseName, context, perfectType, cusType, courseId, orderId, buyType, comId);
                                    }
                                } else {
                                    // No result from the check means nothing to complete: the
                                    // caller continues and the listener is set to null, so a later
                                    // check on this screen needs setCallback again.
                                    if (CheckUtil.isNotEmpty(callback)) {
                                        callback.toNextStep();
                                    }
                                    callback = null;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (CheckUtil.isNotEmpty(callback)) {
                            callback.toNextStep();
                        }
                    }
                });
    }

    /**
     * Same scene routing as the older flow, but with the protocol list taken from the info
     * response, and with the fields list deciding between the completion dialog and the signing
     * page.
     */
    private static void gotoNewDef(PerfectInfoBean perfectInfoBean, int productType, int productId, int buyType2,
                                   String courseName, BaseActivity context, String perfectType, String cusType, long courseId, String orderId, int buyType, String comId) {
        if (CheckUtil.isNotEmpty(perfectInfoBean) && perfectInfoBean.getFlag() == 0) {
            List<PayorderCheckBean> bean = perfectInfoBean.getData().getProtocols();
            PayorderCheckBean pcb = getPcb(bean, productType, productId);
            // No protocol for this product: 0 and 1 resume playback, 2 opens selection, 3 opens
            // replay and 5 continues the purchase; other codes call nothing.
            if (CheckUtil.isEmpty(pcb)) {
                switch (buyType2) {
                    case 0:
                    case 1:
                        callback.toNextStep();  //没有协议- 播放
                        break;
                    case 2:
                        callback.toShowPopupWindow(); //没有协议-选课
                        break;
                    case 3:
                        callback.toShowReplayPopupWindow(); //没有协议-回放
                        break;
                    case 5:
                        callback.toNextStep(); //没有协议-购买
                        break;
                }
            } else {
                // Unsigned protocol: required fields lead to the agreement dialog; otherwise
                // perfectType "1" (single protocol) goes to the signing page and any other value
                // to gotoBuyNext.
                if (pcb.getSignFlag() == 0) {
                    if (CheckUtil.isNotEmpty(perfectInfoBean.getData().getFields())) {
                        //过协议并且含有协议项目-》弹窗
                        String courseTitle = pcb.getProtocolTitle();
                        showProDialog(context, "SceneAgreementType", perfectType, String.valueOf(pcb.getProtocolId()), cusType, String.valueOf(courseId), courseName, courseTitle, "请完善信息", orderId);
                    } else {
                        if (perfectType.equals("1")) {
                            toProtocolPage(context, pcb, orderId);
                        } else {//多协议 直接下一步
                            // gotoBuyNext only acts when cusType is "1", so for other customer
                            // types this branch calls no listener.
                            gotoBuyNext(cusType, buyType, comId, context, String.valueOf(courseId));
                        }
                    }
                } else {
                    // Already signed: the same scene mapping as the no-protocol branch above.
                    switch (buyType2) {
                        case 0:
                        case 1:
                            callback.toNextStep();  //播放
                            break;
                        case 2:
                            callback.toShowPopupWindow(); //选课
                            break;
                        case 3:
                            callback.toShowReplayPopupWindow(); //回放
                            break;
                        case 5:
                            callback.toNextStep(); //购买
                            break;
                    }
                }
            }
        } else {
            // Null bean or a non-zero flag lets the caller continue rather than blocking.
            callback.toNextStep();
        }
    }

    /**
     * Returns the first entry whose product type and product id both match, or null for a null or
     * empty list or no match; for example, with entries (1,10) and (2,10) and a lookup of type 2
     * and id 10, the second entry is returned.
     */
    private static PayorderCheckBean getPcb(List<PayorderCheckBean> bean, int productType, int productId) {
        if (CheckUtil.isNotEmpty(bean)) {
            for (PayorderCheckBean pcb : bean) {
                if (pcb.getProductType() == productType && pcb.getProductId() == productId) {
                    return pcb;
                }
            }
        }
        return null;
    }

    /**
     * Asks the server whether this protocol needs the user's info: isPerfect true goes on to the
     * field check with the server's perfectInfo text used as the dialog button text, and false
     * opens the signing page at once.
     */
    private static void validatePerfectUserInfo(BaseActivity context, int buyType, String perfectType, String cusType, PayorderCheckBean pcb, long courseId,
                                                String orderId, String courseName, String comId) {
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("protocolId", pcb.getProtocolId());
        NetManager.getApiData("user/validatePerfectUserInfoByProtocol", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        PerfectUserInfoBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<PerfectUserInfoBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean)) {
                            if (CheckUtil.isNotEmpty(bean.getData())) {
                                PerfectUserInfoBean.DataBean data = bean.getData();
                                if (data.isIsPerfect()) {
                                    //检测信息完善情况
                                    detectionPerfectOld(context, buyType, perfectType, cusType, String.valueOf(courseId),
                                            String.valueOf(pcb.getProtocolId()), orderId, pcb, data.getPerfectInfo(), courseName, comId);
                                } else {
                                    toProtocolPage(context, pcb, orderId);
                                }
                            } else {
                                // Response without data: only a toast on the application context,
                                // and no listener is called.
                                YDToastUtil.showStringToast(YunApplation.getYunApplation(), bean.getMsg());
                            }
                        }
                    }
                });
    }

    //检测信息完善情况
    public static void detectionPerfectOld(BaseActivity context, int buyType, String perfectType, String cusType,
                                           String courseId,
                                           String protocolId, String orderId, PayorderCheckBean pcb, String btnText,
                                           String courseName, String comId) {
        // Older field check. perfectType "1" sends the protocol id, "2" sends the customer type,
        // and any other value sends neither; the course id is always sent.
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("perfectType", perfectType);
        if (perfectType.equals("1")) {
            jsonObject.addProperty("protocolId", protocolId);
        } else if (perfectType.equals("2")) {
            jsonObject.addProperty("cusType", cusType);
        }
        jsonObject.addProperty("courseId", courseId);
        NetManager.getApiData("student/perfectStudentInfo", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        PerfectInfoBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<PerfectInfoBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean)) {
                            if (CheckUtil.isNotEmpty(bean.getData())) {
                                // Required fields exist: show the agreement dialog, titled with
                                // the protocol title when an entry is known and with the course
                                // name otherwise.
                                if (CheckUtil.isNotEmpty(bean.getData().getFields())) {
                                    String title = courseName;
                                    if (CheckUtil.isNotEmpty(pcb)) {
                                        title = pcb.getProtocolTitle();
                                    }
                                    showProDialog(context, "SceneAgreementType", perfectType,
                                            String.valueOf(protocolId), cusType, courseId, courseName, title, btnText, orderId);
                                } else if (perfectType.equals("1")) {
                                    toProtocolPage(context, pcb, orderId);
                                } else {
                                    // 多协议 直接下一步
                                    gotoBuyNext(cusType, buyType, comId, context, courseId);
                                }
                            } else {
                                // Response without data: toast only, and no listener is called.
                                YDToastUtil.showStringToast(context, bean.getMsg());
                            }
                        }
                    }
                });
    }

    //按题库版本选择信息完善的检测方式
    public static void detectionBuyPerfect(BaseActivity context, String sceneType, int buyType, String perfectType,
                                           String cusType,
                                           String courseId,
                                           String protocolId, String orderId, PayorderCheckBean pcb, String btnText,
                                           String courseName, String comId) {
        // The older check runs when useQuestionBank is 0 and also for "CoursePkgBuyType" whatever
        // that setting is; for example a value of 1 with that scene still takes the older path.
        // sceneType must be non-null for the equals call.
        if (Setting.getInstance().getUseQuestionBank() == 0 || sceneType.equals("CoursePkgBuyType")) {
            //检测信息完善情况
            detectionPerfectOld(context, buyType, perfectType, cusType, courseId, protocolId, orderId, pcb, btnText,
                    courseName, comId);
        } else {
            detectionPerfectNew(context, buyType, perfectType, cusType, courseId, protocolId, orderId, pcb, btnText,
                    courseName, comId);
        }
    }

    private static void detectionPerfectNew(BaseActivity context, int buyType, String perfectType,
                                            String cusType,
                                            String courseId,
                                            String protocolId, String orderId, PayorderCheckBean pcb, String btnText,
                                            String courseName, String comId) {
        // An empty id becomes 0; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        int pId = CheckUtil.isNotEmpty(protocolId) ? Integer.parseInt(protocolId) : 0;
        int intCusType = getIntCusType(cusType);

        PerfectUserInfoUtils.check2perfectUserInfo(pId, intCusType, new Callback() {
            @Override
            public void onResult(Object result) {
                PerfectResBean perfectResBean = (PerfectResBean) result;
                if (CheckUtil.isNotEmpty(perfectResBean)) {
                    // When a popup is needed, a non-free purchase (flag 0, buyType 0) still goes
                    // straight to the buy step, and every other case shows the SceneNoType dialog;
                    // title is only used by that dialog.
                    if (perfectResBean.isShowPopup()) {
                        //需要完善信息
                        String title = courseName;
                        if (CheckUtil.isNotEmpty(pcb)) {
                            title = pcb.getProtocolTitle();
                        }
                        if (perfectResBean.getContainFreeCourseFlag() == 0 && buyType == 0) {
                            gotoBuyNext(cusType, buyType, comId, context, String.valueOf(courseId));
                        } else {
                            showProDialog(context, "SceneNoType", perfectType, String.valueOf(protocolId), cusType,
                                    courseId, courseName, title, btnText, orderId);
                        }
                    } else {
                        // No popup needed, or no result at all: continue to the buy step.
                        gotoBuyNext(cusType, buyType, comId, context, String.valueOf(courseId));
                    }
                } else {
                    gotoBuyNext(cusType, buyType, comId, context, String.valueOf(courseId));
                }
            }
        });
    }

    /**
     * Only cusType "1" does anything: buyType 0 calls buyZero with comId, and any other buyType
     * calls gotoBuy with comId and the course id. Both listener fields are notified when set, and
     * only callback3 is set to null afterwards; other cusType values call no listener.
     */
    private static void gotoBuyNext(String cusType, int buyType, String comId, BaseActivity context, String courseId) {
        if (cusType.equals("1")) {
            if (buyType == 0) {
                if (CheckUtil.isNotEmpty(callback)) {
                    callback.buyZero(comId);
                }
                if (CheckUtil.isNotEmpty(callback3)) {
                    callback3.buyZero(comId);
                }
            } else {
                if (CheckUtil.isNotEmpty(callback)) {
                    callback.gotoBuy(context, comId, courseId);
                }
                if (CheckUtil.isNotEmpty(callback3)) {
                    callback3.gotoBuy(context, comId, courseId);
                }
            }
            callback3 = null;
        }
    }

    /**
     * Maps "1" to 2, "2" to 3 and "3" to 4, and any other non-null string to 1; a null cusType
     * makes the String switch throw NullPointerException.
     */
    private static int getIntCusType(String cusType) {
        switch (cusType) {
            case "1":
                return 2;
            case "2":
                return 3;
            case "3":
                return 4;
        }
        return 1;
    }

    /**
     * Completion check before playing an already bought course. The older path sends course, order
     * and protocol ids to the server and shows the dialog when fields come back; the newer path
     * relies on PerfectUserInfoUtils, and both end in callback2.toNextStep when nothing is needed.
     */
    public static void detectionPlayPerfect(BaseActivity context, String sceneType, String perfectType, String cusType, CourseBean course) {
        if (Setting.getInstance().getUseQuestionBank() == 0) {
            JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
            jsonObject.addProperty("token", Setting.getInstance().getToken());
            jsonObject.addProperty("userId", Setting.getInstance().getUserId());
            jsonObject.addProperty("perfectType", perfectType);
            jsonObject.addProperty("cusType", cusType);
            jsonObject.addProperty("courseId", course.getId());
            jsonObject.addProperty("orderId", course.getOrderId());
            jsonObject.addProperty("protocolId", course.getProtocolId());
            NetManager.getApiData("student/perfectStudentInfo", jsonObject, CacheMode.NO_CACHE)
                    .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            PerfectInfoBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<PerfectInfoBean>() {});
                            // When the bean or its data is missing nothing happens at all, and
                            // callback2 stays set.
                            if (CheckUtil.isNotEmpty(bean) && CheckUtil.isNotEmpty(bean.getData())) {
                                if (CheckUtil.isNotEmpty(bean.getData().getFields())) {
                                    showProDialog(context, "SceneNoType", perfectType, String.valueOf(course.getProtocolId()),
                                            cusType, String.valueOf(course.getId()), course.getName(), "", "请完善信息",
                                            String.valueOf(course.getOrderId()));
                                } else {
                                    if (CheckUtil.isNotEmpty(callback2)) {
                                        callback2.toNextStep();
                                    }
                                    callback2 = null;
                                }
                            }
                        }
                    });
        } else {
            // Protocol id 0 asks about the user's info in general rather than about one protocol.
            PerfectUserInfoUtils.check2perfectUserInfo(0, getIntCusType(cusType), new Callback() {
                @Override
                public void onResult(Object result) {
                    PerfectResBean perfectResBean = (PerfectResBean) result;
                    if (CheckUtil.isNotEmpty(perfectResBean)) {
                        //需要完善信息
                        if (perfectResBean.isShowPopup()) {
                            // Here the dialog only appears when the course is free (flag 1); a
                            // paid course (flag 0) plays even though the popup flag is set.
                            if (perfectResBean.getContainFreeCourseFlag() == 1) {
                                showProDialog(context, sceneType, perfectType, String.valueOf(course.getProtocolId()),
                                        cusType, String.valueOf(course.getId()), course.getName(), "", "请完善信息",
                                        String.valueOf(course.getOrderId()));
                            } else {
                                if (CheckUtil.isNotEmpty(callback2)) {
                                    callback2.toNextStep();
                                }
                                callback2 = null;
                            }
                        } else {
                            if (CheckUtil.isNotEmpty(callback2)) {
                                callback2.toNextStep();
                            }
                            callback2 = null;
                        }
                    } else {
                        if (CheckUtil.isNotEmpty(callback2)) {
                            callback2.toNextStep();
                        }
                        callback2 = null;
                    }
                }
            });
        }
    }

    //跳入协议签署页面
    private static void toProtocolPage(Activity context, PayorderCheckBean pcb, String orderId) {
        // Opens the signing screen only for a non-null entry that is still unsigned (signFlag 0);
        // any other entry opens nothing and calls no listener.
        if (CheckUtil.isNotEmpty(pcb)) {
            if (pcb.getSignFlag() == 0) {
                //过协议、单的时候， 强迫跳转到协议入口
                YDToastUtil.showToast(context, R.string.course_protocol_hint);
                Intent intent = new Intent(context, ProtocolActivity.class);
                intent.putExtra("key_protocolId", pcb.getProtocolId());
                // orderId must be a numeric string, because Long.parseLong throws
                // NumberFormatException on an empty or non-numeric value.
                intent.putExtra("orderId", Long.parseLong(orderId));
                intent.putExtra("key_productid", pcb.getProductId());
                // Product type 1 is passed as "course" and 2 as "classPackage"; any other type
                // adds no product-type extra.
                if (pcb.getProductType() == 1) {
                    intent.putExtra("key_producttype", "course");
                } else if (pcb.getProductType() == 2) {
                    intent.putExtra("key_producttype", "classPackage");
                }
                intent.putExtra("key_showtype", 1001);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 支付页面 实名验证
     */
    public static void validatePayPerfectUserInfo(BaseActivity context, String scenePayType, PayorderCheckBean cb, int orderId, String classTypeId) {
        // Pay-screen check: when isPerfect is true the dialog opens with perfectType "1", cusType
        // "0" and the server's perfectInfo text as the button text; otherwise callback2 goes on to
        // the next step.
        long protocolId = cb.getProtocolId();
        JsonObject jsonObject = BasicBean.newInstance(context);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("protocolId", protocolId);
        jsonObject.addProperty("orderId", orderId);
        NetManager.getApiData("user/validatePerfectUserInfoByProtocol", jsonObject, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        PerfectUserInfoBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<PerfectUserInfoBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean)) {
                            if (CheckUtil.isNotEmpty(bean.getData())) {
                                PerfectUserInfoBean.DataBean data = bean.getData();
                                if (data.isIsPerfect()) {
                                    showProDialog(context, scenePayType, "1", String.valueOf(cb.getProtocolId()), "0",
                                            classTypeId, "", cb.getProtocolTitle(), data.getPerfectInfo(), String.valueOf(orderId));
                                } else {
                                    if (CheckUtil.isNotEmpty(callback2)) {
                                        callback2.toNextStep();
                                    }
                                    callback2 = null;
                                }
                            } else {
                                // Whenever the response has no data or does not parse, a toast is
                                // shown and callback2 is set to null without being called, so that
                                // check ends with no go-ahead.
                                ToastUtils.showShort(bean.getMsg());
                                callback2 = null;
                            }
                        } else {
                            ToastUtils.showShort("网络错误");
                            callback2 = null;
                        }
                    }
                });
    }

    public static void doExamPerfect(BaseActivity context, String scenePayType, int courseId) {
        // The integer 4 equals getIntCusType("3"), which matches the "3" passed as cusType to the
        // dialog; orderId "-1" reaches showProDialog as cId -1. A null result shows nothing and
        // calls no listener.
        PerfectUserInfoUtils.check2perfectUserInfo(0, 4, new Callback() {
            @Override
            public void onResult(Object result) {
                PerfectResBean perfectResBean = (PerfectResBean) result;
                if (CheckUtil.isNotEmpty(perfectResBean)) {
                    //需要完善信息
                    if (perfectResBean.isShowPopup()) {
                        showProDialog(context, scenePayType, "2", "", "3", String.valueOf(courseId), "考试", "",
                                "请完善信息", "-1");
                    } else {
                        if (CheckUtil.isNotEmpty(callback2)) {
                            callback2.toNextStep();
                        }
                        callback2 = null;
                    }
                }
            }
        });
    }

    private static void showProDialog(BaseActivity context, String sceneType, String perfectType, String protocolId,
                                      String cusType, String courseId,
                                      String courseName, String courseTitle, String btnText, String orderId) {
        // Builds the confirm dialog: the left button only dismisses it, and the right button opens
        // a completion screen chosen by sceneType and then dismisses it.
        ConfirmDialog dialog = new ConfirmDialog(context);
        if (dialog.isShowing()) {
            return;
        }
        String text = context.getString(R.string.shenhai_dialog_title);
        String cancelText = context.getString(R.string.shenhai_dialog_left);
        String okText = context.getString(R.string.shenhai_dialog_right);
        dialog.setText(text, btnText);
        dialog.setLeftBtnText(cancelText);
        dialog.setRightBtnText(okText);
        dialog.setOnCancelClick(view -> dialog.dismiss());
        dialog.setOnclick(view -> {
            int cId = 0;
            // Null or empty orderId becomes 0, "-1" becomes -1, and a value that is not a number
            // or does not fit in an int makes Integer.parseInt throw.
            if (orderId != null && !orderId.equals("")) {
                cId = Integer.parseInt(orderId);
            }
            // "SceneAgreementType" and "ScenePayType" open PerfectInfoOldActivity, "SceneExamType"
            // opens PerfectInfoActivity, and any other scene, such as "SceneNoType", opens the old
            // screen only when useQuestionBank is 0 and the new one otherwise.
            switch (sceneType) {
                case "SceneAgreementType":
                    PerfectInfoOldActivity.startPerfectInfoActivity(context, perfectType, protocolId, cusType, courseId,
                            courseName, courseTitle, cId);
                    break;
                case "ScenePayType":
                    PerfectInfoOldActivity.startPerfectInfoActivity(context, perfectType, protocolId, cusType, courseId,
                            courseName, courseTitle, cId);
                    break;
                case "SceneExamType":
                    PerfectInfoActivity.startPerfectInfoActivity(context, perfectType, protocolId, cusType, courseId,
                            courseName, courseTitle, cId);
                    break;
                default:
                    if (Setting.getInstance().getUseQuestionBank() == 0) {
                        PerfectInfoOldActivity.startPerfectInfoActivity(context, perfectType, protocolId, cusType, courseId,
                                courseName, courseTitle, cId);
                    } else {
                        PerfectInfoActivity.startPerfectInfoActivity(context, perfectType, protocolId, cusType, courseId,
                                courseName, courseTitle, cId);
                    }
                    break;
            }
            dialog.dismiss();
        });
        dialog.setTextSize(18, 14, 16, 18);
        dialog.setTextColor(R.color.black, R.color.gray_two, R.color.gray_two, R.color.blue);
        dialog.show();
    }

    /**
     * 统一回调方法
     */
    public interface ProtocolManageCallback {
        //去下一步
        void toNextStep();
        //去多协议签章
        void toShowPopupWindow();
        //去多协议回放
        void toShowReplayPopupWindow();

        /**
         * gotoBuyNext passes comId here, under the parameter name courseId.
         */
        void buyZero(String courseId);

        /**
         * gotoBuyNext passes comId as courseGradeId and the course id string as courseId.
         */
        void gotoBuy(BaseActivity context, String courseGradeId, String courseId);
    }

    /**
     * Used by the play, pay and exam checks, which only ever signal that the caller may go on.
     */
    public interface ProtocolManage2Callback {
        //去下一步
        void toNextStep();
    }

    /**
     * Only gotoBuyNext calls this listener, with the same arguments it passes to the full
     * listener's buyZero and gotoBuy.
     */
    public interface ProtocolManage3Callback {

        void buyZero(String courseId);

        void gotoBuy(BaseActivity context, String courseGradeId, String courseId);

    }
}
