/*
 * Shows a paged list of chapters for the subject and category taken from the host
 * YdTk2ChapterActivity, and lets each chapter load its own sections page by page. Pull-to-refresh
 * resets currentPage to 1, getChapter fetches a page of 16, and fillData drops entries with no
 * questions, adds locally stored exercise records for users Setting reports as not valid, and
 * replaces or appends the adapter data. Item taps arrive through onClickItem, which resumes a
 * stored exercise (first submitting cached answers through SubjectUnLoginPresenter) or opens the
 * option configuration screen. The two changeState overloads patch the status of rows already
 * loaded after an exercise changes.
 */
package com.dravadex.yunduoketang.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.NetworkUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.TkApiResult;
import com.dravadex.yunduoketang.net.response.bean.Tk2ListBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtilsTk2;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2ChapterActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2OptionConfigActivity;
import com.dravadex.yunduoketang.view.adapter.Tk2ChapterOneAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2ChapterBean;
import com.dravadex.yunduoketang.view.bean.Tk2LastExerciseBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements SubjectUnLoginInterface so that submitCacheSuccess is called once cached answers
 * submitted from onClickItem are accepted.
 */
public class YdTk2ChapterOneFragment extends BaseFragment implements SubjectUnLoginPresenter.SubjectUnLoginInterface {

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView emptyView;

    /**
     * Holds the chapter rows; its data list, with each chapter's child section list, is what
     * updateNullView inspects and what both changeState overloads search.
     */
    Tk2ChapterOneAdapter mAdapter;

    /**
     * Next chapter page to request, starting at 1. It is reset to 1 on refresh and advanced only
     * after a page with at least one record, so a failed or empty load-more asks for the same page
     * again.
     */
    int currentPage = 1;
    /**
     * In-progress chapter exercise records read from the local database when chapters are filled,
     * and reused when section pages are matched in updateUnLoginStatus.
     */
    List<Tk2UnLoginSubject> unLoginRecord;
    /**
     * Set in onAttach only when the host is a YdTk2ChapterActivity; getChapter,
     * updateUnLoginStatus and onClickItem read the category and subject ids from it.
     */
    YdTk2ChapterActivity chapterActivity;

    public static YdTk2ChapterOneFragment newInstance() {
        YdTk2ChapterOneFragment fragment = new YdTk2ChapterOneFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        // Binds the annotated views in the inflated layout; the private initView below uses them,
        // so this must run first.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        initView();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // For any other host the instanceof check leaves chapterActivity null.
        if (context instanceof YdTk2ChapterActivity) {
            this.chapterActivity = (YdTk2ChapterActivity) context;
        }
    }

    @Override
    protected void setListener() {
    }

    private void initView() {
        mAdapter = new Tk2ChapterOneAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at the first page so that fillData replaces the list instead of
                // appending to it.
                currentPage = 1;
                getChapter();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps currentPage, which fillData has already moved past the last page
                // loaded.
                getChapter();
            }
        });

        // Fires the refresh listener above, so the first page loads as soon as the view is set up.
        swipeToLoadLayout.autoRefresh();
    }

    public void autoRefresh() {
        // Does nothing while the layout view is not bound.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    private void getChapter() {
        Map<String, String> params = BasicBean.getBaseMap();
        params.put("page", String.valueOf(currentPage));
        // The page size 16 must match the 16 checked in fillData, where a shorter page is taken as
        // the last one.
        params.put("pageSize", String.valueOf(16));
        params.put("categoryId", String.valueOf(chapterActivity.getCategoryId()));
        params.put("subjectId", String.valueOf(chapterActivity.getSubjectId()));
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("question/v1/question/front/chapterpoint/findChapterPage", params).subscribe(new GartaroProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                TkApiResult<Tk2ListBean<Tk2ChapterBean>> tkApiResult = JsonUtil.json2Bean(stringResponse.body()
                        , new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>() {
                        });

                // Only code 1 counts as success; any other code shows the server message and the
                // failure empty state, and a network error also ends in that state.
                if (tkApiResult.getCode() == 1) {
                    fillData(tkApiResult.getData());
                } else {
                    YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                    updateNullView(RequestType.REQUESTFAIL);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                updateNullView(RequestType.REQUESTFAIL);
            }
        });
    }

    private void fillData(Tk2ListBean<Tk2ChapterBean> listBean) {
        List<Tk2ChapterBean> data = listBean.getRecords();
        if (CheckUtil.isNotEmpty(data)) {
            // Fewer than 16 records means there is no further page, so load-more is switched off:
            // 12 records turn it off, exactly 16 keep it on.
            if (data.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }

            // Chapters whose total question count is 0 are removed before display. The size check
            // above ran on the unfiltered list, so this filtering does not change paging.
            for (Iterator<Tk2ChapterBean> iterator = data.iterator(); iterator.hasNext(); ) {
                Tk2ChapterBean bean = iterator.next();
                if (bean.getTotalQsNum() == 0) {
                    iterator.remove();
                }
            }
            // Passing true makes updateUnLoginStatus read the chapter-level records from the local
            // database again.
            updateUnLoginStatus(data, true);

            // currentPage still holds the page just received, so page 1 replaces the list and
            // later pages append to it.
            if (currentPage == 1) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            refreshComplete();
            currentPage++;
        } else {
            // 没有数据
            if (currentPage == 1) {
                // An empty first page clears the list, and updateNullView then shows the empty
                // state.
                mAdapter.setNewData(null);
            } else {
                // An empty later page means the end was reached, so load-more is switched off.
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        // Runs after every successful response and also ends the refresh and load-more animations.
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * Copies local exercise status and the record onto matching rows, only for users Setting
     * reports as not valid. With chapter true it queries in-progress chapter exercise records for
     * the subject and matches a row whose id equals a record's chapterId when that record's
     * sectionId is 0. With chapter false it reuses the last query and matches rows by sectionId.
     */
    private void updateUnLoginStatus(List<Tk2ChapterBean> data, boolean chapter) {
        if (Setting.getInstance().isUnValidUser()) {
            //未登录的历史练习记录
            if (chapter) {
                unLoginRecord = SqlUtilsTk2.getRecord
                        (YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode(),
                                chapterActivity.getSubjectId(), YdTk2ExerciseSatusEnum.EXERCISING.getCode());
            }
            // Checks every record against every row; when several records match one row, the last
            // matching record in list order wins.
            for (Tk2UnLoginSubject record : unLoginRecord) {
                for (Tk2ChapterBean chapterBean : data) {
                    if (chapter) {
                        if (record.getChapterId() == chapterBean.getId() && record.getSectionId() == 0) {
                            chapterBean.setLastRecordStatus(record.getExerciseSatus());
                            chapterBean.setUnLoginSubject(record);
                            chapterBean.setLastRecordId(record.getId());
                        }
                    } else {
                        if (record.getSectionId() == chapterBean.getId()) {
                            chapterBean.setLastRecordStatus(record.getExerciseSatus());
                            chapterBean.setUnLoginSubject(record);
                            chapterBean.setLastRecordId(record.getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断展示列表为空状态
     */
    private void updateNullView(RequestType requestType) {
        // showView decides what to show from the adapter data and the request type; its retry
        // callback reloads only when a network connection is present.
        emptyView.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                if (NetworkUtils.isConnected(getContext())) {
                    // The empty view is hidden before the reload, which requests the current
                    // currentPage again.
                    emptyView.setVisibility(View.GONE);
                    getChapter();
                } else {
                    noticeError(getString(R.string.network_error));
                }
            }
        });
        // 结束刷新状态
        refreshComplete();
    }

    public void refreshComplete() {
        swipeToLoadLayout.finishRefresh();
        // finishLoadMore always runs, so a load-more that fails or returns nothing still stops.
        swipeToLoadLayout.finishLoadMore();
    }

    /**
     * Loads the next page of sections under one chapter. The "more" view stays hidden while the
     * request runs. addChildData shows it again only after a full page, and a failed request
     * shows it again so the page can be retried.
     */
    public void getChapterChild(Tk2ChapterBean bean, View view) {
        view.setVisibility(View.GONE);

        Map<String, String> params = BasicBean.getBaseMap();
        // Each chapter keeps its own currentPage, so chapters page their sections independently; a
        // chapter at page 2 asks for page 3.
        params.put("page", String.valueOf(bean.getCurrentPage() + 1));
        params.put("pageSize", String.valueOf(16));
        params.put("categoryId", String.valueOf(bean.getCategoryId()));
        params.put("subjectId", String.valueOf(bean.getSubjectId()));
        // chapterId limits the section page to this chapter.
        params.put("chapterId", String.valueOf(bean.getId()));
        DaggerAppComponent.builder().build().getNetTikuManager();
        NetTikuManager.getApiDataNoCache("question/v1/question/front/chapterpoint/findSectionPage", params).subscribe(
                new GartaroProgressSubscriber<Response<String>>(null, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        TkApiResult<Tk2ListBean<Tk2ChapterBean>> tkApiResult = JsonUtil.json2Bean(stringResponse.body()
                                , new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>() {
                                });

                        if (tkApiResult.getCode() == 1) {
                            addChildData(bean, tkApiResult.getData(), view);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, tkApiResult.getMessage());
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Merges a section page into the chapter's child list and then redraws the whole adapter.
     */
    private void addChildData(Tk2ChapterBean bean, Tk2ListBean<Tk2ChapterBean> listBean, View view) {
        List<Tk2ChapterBean> data = listBean.getRecords();
        if (CheckUtil.isNotEmpty(data)) {
            // Same 16-record rule as fillData, kept per chapter through loadFinish and the "more"
            // view.
            if (data.size() < 16) {
                bean.setLoadFinish(true);
                view.setVisibility(View.GONE);
            } else {
                bean.setLoadFinish(false);
                view.setVisibility(View.VISIBLE);
            }
            // Drops sections with no questions, and sections whose id is already in the child
            // list, so a section already shown is not added again.
            for (Iterator<Tk2ChapterBean> iterator = data.iterator(); iterator.hasNext(); ) {
                Tk2ChapterBean chapterBean = iterator.next();
                // Records whether the duplicate check has already removed this element, so the
                // question-count check does not remove it a second time.
                boolean removed = false;
                List<Tk2ChapterBean> beans = bean.getChildBeans();
                for (Tk2ChapterBean childBean : beans) {
                    if (chapterBean.getId() == childBean.getId()) {
                        iterator.remove();
                        removed = true;
                    }
                }
                if (!removed && chapterBean.getTotalQsNum() == 0) {
                    iterator.remove();
                }
            }
            // Passing false matches by section id against the records loaded by the last chapter
            // fill.
            updateUnLoginStatus(data, false);
            bean.getChildBeans().addAll(data);
            // The chapter's page advances only when the response held records, so a retry asks for
            // the same page.
            bean.setCurrentPage(bean.getCurrentPage() + 1);
        } else {
            // An empty page ends paging for this chapter and hides its "more" view.
            bean.setLoadFinish(true);
            view.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Routes a tap on a chapter or section row. With isLast the row's last exercise is resumed;
     * otherwise the option screen opens with the chapter id and the section id, which is 0 for a
     * chapter row.
     */
    public void onClickItem(boolean isChapter, boolean isLast, Tk2ChapterBean bean) {
        if (isLast) {
            if (Setting.getInstance().isUnValidUser()) {
                Tk2UnLoginSubject subject = bean.getUnLoginSubject();
                if (subject == null) {
                    // For a section row the chapter id comes from parentId; a chapter row is
                    // looked up with section id 0.
                    long chapterId = 0;
                    long sectionId = 0;
                    if (isChapter) {
                        chapterId = bean.getId();
                    } else {
                        chapterId = bean.getParentId();
                        sectionId = bean.getId();
                    }
                    subject = SqlUtilsTk2.getRecordItem(YdTk2ExerciseTypeEnum.CHAPTER_EXERCISE_EXAM.getCode(),
                            chapterActivity.getSubjectId(), chapterId, sectionId);
                }
                // When a record is found and the cached answer file named after its id has
                // content, that content is submitted first and submitCacheSuccess opens the
                // exercise; otherwise the exercise opens directly.
                if (subject != null) {
                    long unLoginId = subject.getId();
                    String validJson = FileUtils.getFileContent(String.valueOf(unLoginId));
                    if (!TextUtils.isEmpty(validJson)) {
                        SubjectUnLoginPresenter.submitCache((BaseActivity) this.getActivity(), unLoginId, validJson, subject, this);
                    } else {
                        ModeController.startYdTk2TopicActivityActivity(getContext(), subject.getId(), subject);
                    }
                } else {
                    // No local record exists, so the list is reloaded and the user sets up a new
                    // exercise instead.
                    autoRefresh();
                    if (isChapter) {
                        YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(), bean.getCategoryId(),
                                bean.getSubjectId(), bean.getId(), 0, bean.getName());
                    } else {
                        YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(), bean.getCategoryId(),
                                bean.getSubjectId(), bean.getParentId(), bean.getId(), bean.getName());
                    }
                }
            } else {
                // Users who are not flagged as invalid resume from the record id and mode type
                // stored on the row.
                ModeController.startYdTk2TopicActivityActivity(getContext(),
                        YdTk2ExerciseTypeEnum.getTypeEnumByCode(bean.getLastRecordModeType()), bean.getLastRecordId());
            }
        } else {
            if (isChapter) {
                YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(), bean.getCategoryId(),
                        bean.getSubjectId(), bean.getId(), 0, bean.getName());
            } else {
                YdTk2OptionConfigActivity.toYdTk2OptionConfigActivity(getContext(), bean.getCategoryId(),
                        bean.getSubjectId(), bean.getParentId(), bean.getId(), bean.getName());
            }
        }
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void submitCacheSuccess(long recordId, Object object) {
        // The object is the subject passed to submitCache in onClickItem, so for calls made from
        // this fragment the cast holds.
        Tk2UnLoginSubject subject = (Tk2UnLoginSubject) object;
        ModeController.startYdTk2TopicActivityActivity(getActivity(), recordId, subject);
    }

    /**
     * Applies an updated last-exercise record to the matching chapter row, or to the matching
     * section inside it when sectionId is positive. An update on a chapter row ends the search.
     */
    public void changeState(Tk2LastExerciseBean bean) {
        //刷新本地数据
        try {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                for (Tk2ChapterBean chapterBean : mAdapter.getData()) {
                    if (chapterBean.getId() == bean.getChapterId()) {
                        if (bean.getSectionId() > 0) {
                            for (Tk2ChapterBean chapterBean1 : chapterBean.getChildBeans()) {
                                if (chapterBean1.getId() == bean.getSectionId()) {
                                    chapterBean1.setLastRecordStatus(bean.getExerciseStatus());
                                    chapterBean1.setLastRecordId(bean.getId());
                                    chapterBean1.setLastRecordModeType(bean.getExerciseType());
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            chapterBean.setLastRecordStatus(bean.getExerciseStatus());
                            chapterBean.setLastRecordId(bean.getId());
                            chapterBean.setLastRecordModeType(bean.getExerciseType());
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks as submitted the row whose last record id equals processId, checking each chapter and
     * then its sections. A match on a chapter row ends the search.
     */
    public void changeState(long processId) {
        //刷新本地数据
        try {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                for (Tk2ChapterBean chapterBean : mAdapter.getData()) {
                    if (chapterBean.getLastRecordId() == processId) {
                        chapterBean.setLastRecordStatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                        mAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        for (Tk2ChapterBean chapterBean1 : chapterBean.getChildBeans()) {
                            if (chapterBean1.getLastRecordId() == processId) {
                                chapterBean1.setLastRecordStatus(YdTk2ExerciseSatusEnum.SUBMITTED.getCode());
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
