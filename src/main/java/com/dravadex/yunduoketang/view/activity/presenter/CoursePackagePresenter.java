/*
 * Loads a course package's detail, its contact settings, its favourite state and its purchase
 * flow, and reports each result to a detail view. getOnlineData fills the view; free or paid
 * purchases then go through ProtocolManager.detectionBuyPerfect, which calls back into buyZero or
 * gotobuyPkg. A successful buyZero calls getOnlineData again, so the page shows the new state. All
 * network callbacks use mView, so takeView must run before any request and dropView clears it.
 * pkName is stored by a successful detail load and reused by the purchase check.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailConstract;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.ContactUsItemBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the course package detail screen. Dagger builds it with a NetManager, and the
 * screen attaches itself through takeView.
 */
public class CoursePackagePresenter implements CoursePackageDetailConstract.Presenter {
    /**
     * View that every request's progress subscriber and success handler report to. It is null
     * before takeView and after dropView.
     */
    private CoursePackageDetailConstract.View mView;
    private NetManager mNetManager;
    /**
     * Package name from the last successful detail load, passed to the purchase check as its
     * title. It stays null until getOnlineData has succeeded once.
     */
    private String pkName;

    @Inject
    CoursePackagePresenter(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }

    @Override
    public void takeView(CoursePackageDetailConstract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * Requests the package detail with the stored user, student, token and school ids, and routes
     * the result through the access and deletion checks below.
     */
    public void getOnlineData(final int packageId) {
        JsonObject requestJson = BasicBean.newInstance(YunApplation.context);
        requestJson.addProperty("classPackageId", packageId);
        requestJson.addProperty("userId", Setting.getInstance().getUserId());
        requestJson.addProperty("stuId", Setting.getInstance().getStuId());
        requestJson.addProperty("token", Setting.getInstance().getToken());
        requestJson.addProperty("schoolId", Setting.getInstance().getSchoolId());
        mNetManager.getApiDataFirstNet("coursePackage/classPackageDetail", requestJson)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        GartaroApiResult<CoursePackageNewBean> apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<CoursePackageNewBean>>() {
                        });
                        // A flag of 0 means success; any other flag shows the server message and
                        // leaves the view unchanged.
                        if (apiResult.getFlag() == 0) {
                            CoursePackageNewBean data = apiResult.getData();
                            pkName = data.getName();
                            // update runs before every check, so the view gets the data even when
                            // the checks below close the screen.
                            mView.update(data);
                            // An allowVisit of "0" shows the membership-expired toast and closes
                            // the screen before the contact, deletion and fill steps.
                            if (data.getAllowVisit().equals("0")) {
                                YDToastUtil.showStringToast(YunApplation.context, YunApplation.context.getString(R.string.vip_is_out));
                                mView.finishActivity();
                                return;
                            }
                            if (data.getSellType() == 1 ) { //获取是否展示联系我们
                                // This request is issued before the deletion check, so it is sent
                                // even for a package that is about to be closed.
                                getContactConfig();
                            }
                            // A delFlag of 1 shows the package description as the error text and
                            // closes the screen without filling it.
                            if (CheckUtil.isNotEmpty(data) && data.getDelFlag() == 1) {
                                mView.noticeError(data.getDescription());
                                mView.finishActivity();
                                return;
                            }
                            // Reached only when access is allowed and the package is not deleted.
                            mView.fillData(data);
                        } else {
                            mView.noticeError(apiResult.getMsg());
                        }
                    }
                });
    }

    //联系我们
    public void getContactConfig() {
        JsonObject basicJson = BasicBean.newInstance(YunApplation.context);
        basicJson.addProperty("token", Setting.getInstance().getToken());
        basicJson.addProperty("schoolId", Setting.getInstance().getSchoolId());
        // Fetches the school's contact entries with caching off, so each call reaches the server.
        NetManager.getApiData("company/contact/config", basicJson, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<List<ContactUsItemBean>> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<List<ContactUsItemBean>>>() {
                        });
                        // The result is null when the list is empty or no entry is switched on,
                        // and the view receives that null.
                        ContactUsBean contactUsItemBean = convert2ContactUsBean(apiResult.getData());
                        mView.setContactUsItemBean(contactUsItemBean);
                    }
                });
    }

    /**
     * Folds the contact entries into one ContactUsBean, creating it only when the first enabled
     * entry of a known type appears. Example: [phone on, QQ off] gives a bean with only the phone
     * set. A later enabled entry of the same type overwrites the earlier value, and unknown types
     * are skipped.
     */
    private ContactUsBean convert2ContactUsBean(List<ContactUsItemBean> contactUsItemBeans) {
        ContactUsBean returnData = null;
        if (CheckUtil.isNotEmpty(contactUsItemBeans)) {
            for (ContactUsItemBean bean : contactUsItemBeans) {
                if (bean.isOpenSwitch() && bean.getContactType().equals("CONTACT_SERVICE_PHONE")) {
                    returnData = getContactUsBean(returnData);
                    returnData.setPhone(bean.getValue());
                }
                if (bean.isOpenSwitch() && bean.getContactType().equals("CONTACT_QQ")) {
                    returnData = getContactUsBean(returnData);
                    returnData.setQQ(bean.getValue());
                }
                if (bean.isOpenSwitch() && bean.getContactType().equals("CONTACT_WECHAT")) {
                    returnData = getContactUsBean(returnData);
                    returnData.setWX(bean.getValue());
                }
                if (bean.isOpenSwitch() && bean.getContactType().equals("CONTACT_WEIBO")) {
                    returnData = getContactUsBean(returnData);
                    returnData.setWeiBo(bean.getValue());
                }
            }
        }
        return returnData;
    }


    /**
     * Lazily creates the bean, so returnData stays null until an enabled match is found.
     */
    private ContactUsBean getContactUsBean(ContactUsBean contactUsBean) {
        if (contactUsBean == null) {
            return new ContactUsBean();
        }
        return contactUsBean;
    }

    /**
     * Removes the package from favourites. The id is sent as a one-element JSON array under cpId,
     * while collClassPackage sends a plain number.
     */
    public void delCollClassPackage(int packageId, final CoursePackageNewBean data) {
        JsonArray array = new JsonArray();
        array.add(packageId);
        JsonObject basicJson = BasicBean.newInstance(YunApplation.context);
        basicJson.addProperty("token", Setting.getInstance().getToken());
        basicJson.addProperty("userId", Setting.getInstance().getUserId());

        basicJson.add("cpId", array);
        mNetManager.getApiDataFirstNet("coursePackage/delCollClassPackage", basicJson).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                JsonObject apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                });
                // On flag 0, the caller's bean is marked not collected and the view's favourite
                // state is turned off; otherwise the server message is shown.
                if (apiResult.get("flag").getAsInt() == 0) {
                    mView.noticeError("取消收藏成功");
                    data.setHasColl(0);
                    mView.updateCollection(false);
                } else {
                    mView.noticeError(apiResult.get("msg").getAsString());
                }
            }
        });
    }

    /**
     * Adds the package to favourites with an uncached POST, then sets hasColl to 1 on the caller's
     * bean and updates the view on success.
     */
    public void collClassPackage(int packageId, final CoursePackageNewBean data) {
        JsonObject basicJson = BasicBean.newInstance(YunApplation.context);
        basicJson.addProperty("token", Setting.getInstance().getToken());
        basicJson.addProperty("userId", Setting.getInstance().getUserId());
        basicJson.addProperty("cpId", packageId);
        NetManager.postApiDataNoCache("coursePackage/collClassPackage", basicJson).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                JsonObject apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                });
                if (apiResult.get("flag").getAsInt() == 0) {
                    mView.noticeError("收藏成功");
                    data.setHasColl(1);
                    mView.updateCollection(true);
                } else {
                    mView.noticeError(apiResult.get("msg").getAsString());
                }
            }
        });
    }

    /**
     * Starts a whole-package purchase after the login check; a null package does nothing.
     */
    public void buy(final CoursePackageNewBean data, Context context) {
        if (isNotLogin(context)) {
            return;
        }
        if (data != null) {
            // A real price of 0 selects sell flag 0, the free path; any other price selects 1.
            if (data.getRealPrice() == 0) {
                //0元
                detectionPerfect(0, data, null, context);
            } else {
                detectionPerfect(1, data, null, context);
            }
        }
    }

    /**
     * Starts a purchase for a chosen stage. The stage's own price picks the sell flag, and a null
     * stage does nothing.
     */
    public void buy(final CoursePackageNewBean data, StageAndClassTypesBean stageAndClassTypesBean, Context context) {
        if (isNotLogin(context)) {
            return;
        }
        if (stageAndClassTypesBean != null) {
            if (stageAndClassTypesBean.getRealPrice() == 0) {
                //0元
                detectionPerfect(0, data, stageAndClassTypesBean, context);
            } else {
                detectionPerfect(1, data, stageAndClassTypesBean, context);
            }
        }
    }

    /**
     * Registers the callback that ProtocolManager uses to finish the purchase, then starts the
     * information check. context is cast to BaseActivity, so it must be one.
     */
    public void detectionPerfect(int sell_flag, final CoursePackageNewBean data, final StageAndClassTypesBean stageAndClassTypesBean, final Context context) {

        // The callback holds the package, the stage and the context from this call, so the later
        // buyZero or gotobuyPkg acts on them.
        ProtocolManager.setCallback3(new ProtocolManager.ProtocolManage3Callback() {
            @Override
            public void buyZero(String company_id) {
                // company_id must parse as an int or parseInt throws. The chosen stage's id is
                // sent when a stage was picked; otherwise 0 keeps it out for the whole package.
                int stageId = stageAndClassTypesBean != null ? stageAndClassTypesBean.getId() : 0;
                CoursePackagePresenter.this.buyZero(Integer.parseInt(company_id), data.getId(), stageId);
            }

            @Override
            public void gotoBuy(BaseActivity activity, String company_id, String id) {
                // The activity argument is not used; navigation uses the context this call
                // received.
                gotobuyPkg(company_id, id, stageAndClassTypesBean, context);
            }
        });
        // pkName comes from the last detail load, so it is null if getOnlineData has not yet
        // succeeded.
        ProtocolManager.detectionBuyPerfect((BaseActivity) context, "CoursePkgBuyType", sell_flag, "2", "1", String.valueOf(data.getId()),
                String.valueOf(data.getProtocolId()), "", null, "完善信息",
                pkName, String.valueOf(data.getComId()));
    }

    /**
     * Opens PayNewActivity with the company id, the package id and, when one is chosen, the stage
     * id.
     */
    private void gotobuyPkg(String company_id, String id, StageAndClassTypesBean stageAndClassTypesBean, Context context) {
        Intent _intent = new Intent(context, PayNewActivity.class);
        _intent.putExtra("comId", String.valueOf(company_id));
        // id must be a decimal integer string, or parseInt throws NumberFormatException.
        _intent.putExtra(Common.PAY_KEY_PACKAGEID, Integer.parseInt(id));
        if (CheckUtil.isNotEmpty(stageAndClassTypesBean)) {
            _intent.putExtra(Common.PAY_KEY_STAGEID, stageAndClassTypesBean.getId());
        }
        _intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
        context.startActivity(_intent);
    }


    /**
     * Places a zero-price order for the package or stage, then refreshes the detail.
     */
    public void buyZero(int company_id, final int id, int stageId) {
        JsonObject basicJson = BasicBean.newInstance(YunApplation.context);
        basicJson.addProperty("token", Setting.getInstance().getToken());
        basicJson.addProperty("comId", company_id);
        basicJson.addProperty("userId", Setting.getInstance().getUserId());
        // Ids of 0 or less are left out of the request, so the stageId of 0 passed for a whole
        // package sends no stage.
        if (id > 0) {
            basicJson.addProperty("packageId", id);
        }
        if (stageId > 0) {
            basicJson.addProperty("stageId", stageId);
        }
        NetManager.getApiData("payOrder/makeOrderZero", basicJson, CacheMode.NO_CACHE).subscribe(new GartaroProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                JsonObject apiResult = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                });

                if (apiResult.get("flag").getAsInt() == 0) {
                    mView.noticeError("加入成功");
                    // Reloads the detail with the same id so the view shows the package as joined.
                    getOnlineData(id);
                } else {
                    mView.noticeError(apiResult.get("msg").getAsString());
                }
            }
        });
    }


    /**
     * Treats a stored userId of -1 as logged out. It then opens the login screen and returns true
     * so the buy methods stop.
     */
    public boolean isNotLogin(Context context) {
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(context);
            return true;
        } else {
            return false;
        }
    }
}
