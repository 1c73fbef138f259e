/*
 * Loads the question-and-answer list for a fragment, runs the filter popup and handles deleting a
 * question or opening the reply screen. loadData builds a request body from Setting values and
 * optional course ids, then searchBbsQa chooses the page, queries qa/loadQuestionList and, on
 * success, stores showCourseType, isCorP and ansAuth before passing the list to the view.
 * showBbsQaFilter fetches categories; unless isCorP is "1" it then calls getLabelStatus, which may
 * call getTags. hasQaClassifiesBean carries the category result across these callbacks so the "no
 * filter" toast appears only when neither categories nor tags exist. The filter and reply paths
 * read flags set by the last successful list load.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaClassifiesBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.response.bean.QaTagBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.component.CircleComponent;
import com.dravadex.yunduoketang.view.activity.module.BbsCircleModule;
import com.dravadex.yunduoketang.view.activity.qa.QaReplyActivity;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.fragment.home.QaListFragment;
import com.dravadex.yunduoketang.view.widget.BbsQaFilterPopWin;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答Presenter
 */

public class QaPresenter extends BasePresenter implements CircleComponent.Presenter {

    /**
     * The fragment is used for dialogs, the login check, progress subscribers and launching
     * activities, besides supplying the base presenter's activity.
     */
    QaListFragment context;
    private CircleComponent.View view;
    private BbsCircleModule circleModel;
    /**
     * Holds the last parsed list response; each successful load overwrites it.
     */
    private QaListBean qaListBean;

    /**
     * Sent only when loadData gets courseFlag 1, so setCourseIds must be called before such a
     * load.
     */
    private long courseId;

    private int itemOneId, itemSecondId;

    //分页参数
    private int mPageSize = 12;
    /**
     * Page numbers start at 1. A type 1 load resets to 1 and a type 2 load advances by one once
     * its request succeeds, so two load-more calls after a fresh load request pages 2 and 3.
     */
    private int mPage = 1;
    /**
     * Empty until a list load succeeds; a null or empty value in the response is stored as "".
     */
    private String ansAuth = "";
    /**
     * Stored exactly as received, so it may be null; getShowCourseType maps null to "", but
     * setCurrentMode in showBbsQaFilter receives the raw field.
     */
    private String ShowCourseType = "";
    /**
     * Compared with "1" throughout: "1" hides tags, sends categories as itemSecondId and
     * suppresses the course entry in getNewList.
     */
    private String isCorP = "";

    /**
     * The base presenter gets whatever context.getActivity() returns at construction time.
     */
    public QaPresenter(NetManager mNetManager, DaoSession daoSession, QaListFragment context, CircleComponent.View view) {
        super(mNetManager, daoSession, context.getActivity());
        circleModel = new BbsCircleModule(context);
        this.view = view;
        this.context = context;
    }

    public void setCourseIds(long courseId, int itemOneId, int itemSecondId) {
        this.courseId = courseId;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
    }

    public String getAnsAuth() {
        return ansAuth;
    }

    public void setAnsAuth(String ansAuth) {
        this.ansAuth = ansAuth;
    }

    /**
     * type picks the page in searchBbsQa (1 resets, 2 loads the next page, anything else reloads
     * the current page). searchKey is added only when CheckUtil finds it non-empty. Course scope
     * fields are added only for courseFlag 1. userId and schoolId are always sent.
     */
    public void loadData(final int type, final int courseFlag, final int mode, String searchKey) {
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        if (CheckUtil.isNotEmpty(searchKey)) {
            object.addProperty("searchKey", searchKey);
        }

        if (courseFlag == 1) {
            object.addProperty("courseFlag", courseFlag);
            object.addProperty("courseId", courseId);
            object.addProperty("itemOneId", itemOneId);
            object.addProperty("itemSecondId", itemSecondId);
        }
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());

        searchBbsQa(object, type, mode);
    }

    /**
     * Adds page and pageSize to the caller's object, so callers pass a fresh body. For example,
     * with mPage 3, type 2 requests page 4 and type 1 requests page 1. Paging fields are sent only
     * in NORMAL mode, so filter searches in TAGS mode carry none.
     */
    public void searchBbsQa(JsonObject object, final int type, final int mode) {

        int page = mPage;
        if (1 == type) {
            page = 1;
        } else if (2 == type) {
            page = mPage + 1;
        }
        // The callback captures this copy, so the page it commits is the one this request asked
        // for, even if mPage has changed in the meantime.
        final int requestPage = page;

        if (mode == QaListFragment.NORMAL) {
            object.addProperty("page", requestPage);
            object.addProperty("pageSize", mPageSize);
        }
        mNetManager.getApiData("qa/loadQuestionList", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        qaListBean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaListBean>() {
                        });
                        // Committed even when the view is gone, so paging stays in step with the
                        // last successful load.
                        mPage = requestPage;
                        if (view != null) {
                            // The flags are refreshed only while a view is attached; after recycle
                            // they keep their previous values.
                            setShowCourseType(qaListBean.getShowCourseType());
                            setIsCorP(TextUtils.isEmpty(qaListBean.getIsCorP()) ? "" : qaListBean.getIsCorP());
                            setAnsAuth(TextUtils.isEmpty(qaListBean.getAnsAuth()) ? "" : qaListBean.getAnsAuth());
                            view.update2loadData(type, qaListBean.getData(), mode);
                        }
                    }
                });
    }

    /**
     * The listeners, setCurrentMode and showPop run immediately, so the popup appears before the
     * category response arrives and later gets its data through the setters. classifyId and
     * itemSecondId are the preselected category and tag ids passed to the popup.
     */
    public void showBbsQaFilter(int classifyId, int itemSecondId, final BbsQaFilterPopWin bbsQaFilterPopWin) {
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("schoolId", Setting.getInstance().getSchoolId());

        mNetManager.getApiData("qa/queryQACategory", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        QaClassifiesBean bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaClassifiesBean>() {
                        });
                        // A non-zero flag or missing data hides both category views and clears
                        // hasQaClassifiesBean.
                        if (bean.getFlag() == 0) {
                            if (bean.getData() != null) {
                                List<QaClassifiesBean.DataBean.QcListBean> oneDatas = getNewList(bean, bbsQaFilterPopWin);

                                bbsQaFilterPopWin.setOneFlowData(oneDatas, classifyId);
                                // Counts the synthetic entries from getNewList. For example, an
                                // empty server list with ShowCourseType "1" still yields the
                                // course entry, so this stays true.
                                hasQaClassifiesBean = true;
                                if (oneDatas.size() <= 0) {
                                    hasQaClassifiesBean = false;
                                }
                            } else {
                                bbsQaFilterPopWin.setQcFlowViewVisibility(false);
                                bbsQaFilterPopWin.setQcViewVisibility(false);
                                hasQaClassifiesBean = false;
                            }

                        } else {
                            bbsQaFilterPopWin.setQcFlowViewVisibility(false);
                            bbsQaFilterPopWin.setQcViewVisibility(false);
                            hasQaClassifiesBean = false;
                        }
                        // With isCorP "1" tags are never loaded, so the toast depends only on
                        // categories; otherwise getLabelStatus decides whether tags load and when
                        // to toast.
                        if (isCorP.equals("1")) {
                            bbsQaFilterPopWin.setTagViewVisibility(false);
                            bbsQaFilterPopWin.setTagFlowViewVisibility(false);
                            if (!hasQaClassifiesBean) {
                                YDToastUtil.showStringToast(YunApplation.context, "暂无筛选条件");
                            }
                        } else {
                            getLabelStatus(bbsQaFilterPopWin, itemSecondId);
                        }
                    }
                });
        bbsQaFilterPopWin.setCurrentMode(ShowCourseType);
        bbsQaFilterPopWin.setmResetData(new BbsQaFilterPopWin.ResetListenr() {
            @Override
            public void rest() {
                context.refreshDataRemoveHead();
            }
        });
        // Each confirmed filter builds a new request body. Tag id -1 sends no tag. Category ids -1
        // and -2 are the synthetic "全部" and course entries from getNewList and send no category
        // id. The course entry (-2) instead removes any tag filter and sends courseFlag 1.
        bbsQaFilterPopWin.setFilterClick(new BbsQaFilterPopWin.FilterClick() {
            @Override
            public void queryItems(QaClassifiesBean.DataBean.QcListBean qcListBean, QaTagBean.DataBean tagListBean,
                                   int itemFirOnPosition, int itemSecondPosition) {
                JsonObject object = BasicBean.newInstance();
                object.addProperty("token", Setting.getInstance().getToken());
                object.addProperty("userId", Setting.getInstance().getUserId());
                object.addProperty("schoolId", Setting.getInstance().getSchoolId());
                if (tagListBean != null && -1 != tagListBean.getId()) {
                    object.addProperty("biaoSecItemId", tagListBean.getItemId());
                }
                if (qcListBean != null) {
                    if (-1 != qcListBean.getId() && -2 != qcListBean.getId()) {
                        // For isCorP "1" the category's itemId is sent as itemSecondId; otherwise
                        // its id is sent as classifyId.
                        if (isCorP.equals("1")) {
                            object.addProperty("itemSecondId", qcListBean.getItemId());
                        } else {
                            object.addProperty("classifyId", qcListBean.getId());
                        }
                    }

                    if (-2 == qcListBean.getId()) {
                        object.remove("biaoSecItemId");
                        object.addProperty("courseFlag", 1);
                    }
                }

                view.update2AddTags(qcListBean, tagListBean,itemFirOnPosition,itemSecondPosition);
                // Type 1 restarts at page 1; TAGS mode sends no paging fields.
                searchBbsQa(object, 1, QaListFragment.TAGS);
            }
        });
        bbsQaFilterPopWin.showPop();
    }

    @NonNull
    private List<QaClassifiesBean.DataBean.QcListBean> getNewList(QaClassifiesBean bean, BbsQaFilterPopWin bbsQaFilterPopWin) {
        List<QaClassifiesBean.DataBean.QcListBean> oneDatas = bean.getData().getQcList();
        if (isCorP.equals("1")) {
            bbsQaFilterPopWin.setTagViewText("标签");
        } else {
            if (getShowCourseType().equals("1")) {
                QaClassifiesBean.DataBean.QcListBean courseBean = new QaClassifiesBean.DataBean.QcListBean();
                courseBean.setClassifyName("课程问答");
                courseBean.setId(-2);
                oneDatas.add(0, courseBean);
            }
        }
        if (oneDatas.size() > 1) {
            QaClassifiesBean.DataBean.QcListBean qcListBean = new QaClassifiesBean.DataBean.QcListBean();
            qcListBean.setClassifyName("全部");
            qcListBean.setId(-1);
            oneDatas.add(0, qcListBean);
        }
        return oneDatas;
    }

    /**
     * Written in the category callback before getLabelStatus and getTags are started from it, so
     * their callbacks read the value for the same popup.
     */
    private boolean hasQaClassifiesBean;

    /**
     * Passes the tag list and the preselected itemSecondId to the popup. A null or empty list
     * shows the toast only when no categories were shown. A non-zero flag leaves the popup
     * unchanged.
     */
    private void getTags(final BbsQaFilterPopWin bbsQaFilterPopWin, int itemSecondId) {
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.getApiData("qa/searchBiaoqian", object, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        QaTagBean bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<QaTagBean>() {
                        });
                        if (bean.getFlag() == 0) {
                            if (bean.getData() != null) {
                                bbsQaFilterPopWin.setTwoFlowData(bean.getData(), itemSecondId);
                                if (bean.getData().size() <= 0) {
                                    if (!hasQaClassifiesBean) {
                                        YDToastUtil.showStringToast(YunApplation.context, "暂无筛选条件");
                                    }
                                }
                            } else {
                                if (!hasQaClassifiesBean) {
                                    YDToastUtil.showStringToast(YunApplation.context, "暂无筛选条件");
                                }
                            }

                        }
                    }
                });
    }

    @Override
    public void addFavort(int circlePosition) {

    }

    @Override
    public void addTags(int circlePosition) {

    }

    /**
     * Nothing is sent until the user confirms. On success the view removes the item at pos and a
     * CourseStateChangeEvent goes out on the default EventBus; both are skipped once recycle has
     * cleared the view.
     */
    @Override
    public void deleteCircle(final int circleId, final int pos) {
        context.showConfirmDialog("删除问答", "确定要删除该条问答吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject object = BasicBean.newInstance();
                object.addProperty("token", Setting.getInstance().getToken());
                object.addProperty("id", circleId);
                mNetManager.postApiDataNoCache("qa/deleteQuestionById", object)
                        .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                            @Override
                            protected void onHandleSuccess(Response<String> stringResponse) {
                                if (view != null) {
                                    view.update2DeleteCircle(circleId, pos);
                                    EventBus.getDefault().post(new CourseStateChangeEvent());
                                }
                            }
                        });
            }
        });

    }

    /**
     * Does nothing when not logged in. circlePosition is used both as the TYPE extra and as the
     * request code.
     */
    @Override
    public void addComment(int circlePosition, int questionId, int flag, String replyName) {
        if (context.isLogined()) {
            Intent intent = new Intent(context.context, QaReplyActivity.class);
            intent.putExtra("TYPE", circlePosition);
            intent.putExtra("questionId", questionId);
            intent.putExtra("answerLevel", flag);
            intent.putExtra("ReplyName", replyName);
            intent.putExtra("IsCorP", getIsCorP());
            // Launched from the fragment, so the result returns to it with circlePosition as the
            // request code.
            context.startActivityForResult(intent, circlePosition);
        }

    }

    @Override
    public void deleteFavort(final int circlePosition, final String favortId) {
        JsonObject object = BasicBean.newInstance();
        mNetManager.postApiDataNoCache("", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        if (view != null) {
                            view.update2DeleteFavort(circlePosition, favortId);
                        }
                    }
                });
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        JsonObject object = BasicBean.newInstance();
        mNetManager.postApiDataNoCache("", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        if (view != null) {
                            view.update2DeleteComment(circlePosition, commentId);
                        }
                    }
                });
    }

    /**
     * Callbacks that check view for null stop updating it after this.
     */
    public void recycle() {
        this.view = null;
    }

    /**
     * Parses the body with org.json. With flag 0 and status "1" it loads tags. With any other
     * status it hides the tag view and shows the toast if no categories were shown. With no status
     * key nothing changes. A missing flag or a non-JSON body throws JSONException, which is only
     * printed.
     */
    public void getLabelStatus(final BbsQaFilterPopWin bbsQaFilterPopWin, final int itemSecondId) {
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        mNetManager.postApiDataNoCache("qa/getLabelStatus", object)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(context) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResponse.body());
                            if (jsonObject.getInt("flag") == 0) {
                                if (jsonObject.has("status")) {
                                    if (jsonObject.getString("status").equals("1")) {
                                        getTags(bbsQaFilterPopWin, itemSecondId);
                                    } else {
                                        if (!hasQaClassifiesBean) {
                                            YDToastUtil.showStringToast(YunApplation.context, "暂无筛选条件");
                                        }

                                        bbsQaFilterPopWin.setTagViewVisibility(false);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Forwards isCorP from the last successful list load.
     */
    public void jumpToQaDetail(int bbsCircleId, boolean isSolve, int type, String bbsTitle) {
        ModeController.qa2QaDetailActivity(bbsCircleId, isSolve, type, getIsCorP(), bbsTitle);
    }

    public String getShowCourseType() {
        return ShowCourseType == null ? "" : ShowCourseType;
    }

    public void setShowCourseType(String showCourseType) {
        ShowCourseType = showCourseType;
    }

    public String getIsCorP() {
        return isCorP;
    }

    public void setIsCorP(String isCorP) {
        this.isCorP = isCorP;
    }
}
