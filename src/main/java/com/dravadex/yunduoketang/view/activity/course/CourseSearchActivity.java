/*
 * Course search screen: the user types a keyword or taps a stored history entry, and the screen
 * pages through course results from the course/queryCourseNew endpoint while keeping per-school
 * search history in a local database. On create it tints the back button and picks a list adapter
 * from the main theme mode; one mode also uses a two-column grid. mKeyWord and mNextRequestPage
 * feed every request body built by getNetParams. refresh resets the page to 1 and replaces the
 * list, while loadMore appends the next page. addSearchHistory writes history, and loadHistoryData
 * rereads it, trims it and shows it.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapter;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeFive;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeFour;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeThree;
import com.dravadex.yunduoketang.view.adapter.CourseListAdapterModeTwo;
import com.dravadex.yunduoketang.view.adapter.CourseSearchAdapter;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/yd/CourseSearchActivity", extras = 65537)
public class CourseSearchActivity extends BaseSearchActivity implements TextWatcher {


    /**
     * Filled by the application component in createComponent. It backs the search history table
     * and is handed to the default list adapter.
     */
    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;

    /**
     * Starts with no data; its data is replaced only in loadHistoryData and cleared only in
     * clearHistory.
     */
    private CourseSearchAdapter mHistoryAdapter;

    /**
     * Sent as the name parameter. It is set from typed text or a tapped history entry before each
     * refresh, and loadMore reuses it unchanged so that later pages belong to the same search. It
     * is null until the first search.
     */
    private String mKeyWord;

    /**
     * Injects mDaoSession and mNetManager; this must have happened before initData reads
     * mDaoSession.
     */
    @Override
    protected void createComponent() {
        YunApplation mapplation = (YunApplation) getApplication();
        mapplation.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the back arrow with the navigation title colour. setCompoundDrawables needs
        // explicit bounds, so the bounds are set to the drawable's minimum size first.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color))
        );
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbar_back.setCompoundDrawables(drawable, null, null, null);
        initData();
    }

    private void initData() {
        // Modes one to five each get their own adapter, and any other code falls to the default
        // adapter, which is the only one given the DaoSession. The list background starts as the
        // course-list colour and only mode five turns it white; mode one and the default case turn
        // the recycler part white.
        int mainCode = ModeController.queryMainMode();
        swipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(this, com.dravadex.yunduoketang.R.color.bg_course_list));
        if (mainCode == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mListAdapter = new CourseListAdapterModeOne();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, com.dravadex.yunduoketang.R.color.white));
        } else if (mainCode == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mListAdapter = new CourseListAdapterModeTwo();
        } else if (mainCode == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mListAdapter = new CourseListAdapterModeThree();
        } else if (mainCode == ThemeModeEnum.MODE_FOUR.getModeCode()) {
            // Only mode four switches to the two-column grid, and it does so before the adapter is
            // attached.
            setGridManager();
            mListAdapter = new CourseListAdapterModeFour();
        } else if (mainCode == ThemeModeEnum.MODE_FIVE.getModeCode()) {
            swipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(this, com.dravadex.yunduoketang.R.color.white));
            mListAdapter = new CourseListAdapterModeFive();
        } else {
            mListAdapter = new CourseListAdapter(mDaoSession);
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, com.dravadex.yunduoketang.R.color.white));
        }
        mRecyclerView.setAdapter(mListAdapter);
        // The history list starts empty, and loadHistoryData fills it right after the adapter is
        // attached.
        mHistoryAdapter = new CourseSearchAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        // Tapping a history entry reruns that search: the text goes into the search box and
        // mKeyWord, and a first page is requested under the progress dialog. The entry is not
        // added to history again.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistory searchHistory = (SearchHistory) adapter.getData().get(position);
                String content = searchHistory.getName();
                mSearchEdit.setText(content);
                mKeyWord = content;
                getIProgressDialog().show();
                refresh();
            }
        });

        // Opens the tapped course's detail page by its class type id. An empty list or a null item
        // does nothing.
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (CheckUtil.isNotEmpty(data)) {
                    CourseNewBean item = (CourseNewBean) data.get(position);
                    if (CheckUtil.isEmpty(item))
                        return;
                    ModeController.startCourseDetailActivity(mCtx,0,item.getClassTypeId());
                }
            }
        });
    }

    /**
     * Swaps in a two-column grid and gives the list 8dp side margins. The cast requires the
     * recycler's layout params to be SmartRefreshLayout.LayoutParams.
     */
    private void setGridManager() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) (mRecyclerView.getLayoutParams());
        // dp2px scales by screen density; for example, at density 2 the 8dp margin becomes 16px.
        int margin8 = ConvertUtils.dp2px(8);
        layoutParams.setMargins(margin8, 0, margin8, 0);
        mRecyclerView.setLayoutParams(layoutParams);
    }


    /**
     * Handles the search key of the main box. Empty text shows an error and stops. Otherwise the
     * text is stored in history, becomes the keyword, and a first page is requested under the
     * progress dialog. Only exact emptiness is rejected, so a single space is searched and stored.
     * The handler returns true for every action on this box.
     */
    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //可以在这处理软键盘按钮的操作
        if (v.getId() == com.dravadex.yunduoketang.R.id.toolbar_search_edit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if ("".equals(mSearchEdit.getText().toString())) {
                noticeError("请输入搜索内容");
                return true;
            }
            String searchContent = mSearchEdit.getText().toString();
            addSearchHistory(searchContent);
            mKeyWord = searchContent;
            getIProgressDialog().show();
            refresh();
        }
        return true;
    }
    /**
     * Runs the same flow for the second search box, reading toolbarSearchEditNew instead of
     * mSearchEdit.
     */
    @OnEditorAction(R.id.toolbar_search_edit_new)
    boolean onEditorActionNew(TextView v, int actionId, KeyEvent event){
        if (v.getId() == com.dravadex.yunduoketang.R.id.toolbar_search_edit_new && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if ("".equals(toolbarSearchEditNew.getText().toString())) {
                noticeError("请输入搜索内容");
                return true;
            }
            String searchContent = toolbarSearchEditNew.getText().toString();
            addSearchHistory(searchContent);
            mKeyWord = searchContent;
            getIProgressDialog().show();
            refresh();
        }
        return true;
    }

    /**
     * deleteAll removes every history row for all schools, not only the current school, and then
     * empties the shown list.
     */
    @OnClick(R.id.search_clear)
    void clearHistory() {
        mDaoSession.getSearchHistoryDao().deleteAll();
        mHistoryAdapter.setNewData(null);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        // Hides the soft keyboard first if it is showing; the activity finishes in both branches.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();
            finish();
        } else {
            finish();
        }
    }

    /**
     * Loads page 1 for the current keyword. With REQUEST_FAILED_READ_CACHE, a failed request falls
     * back to a cached response. A flag of 0 means success, and any other flag shows the server's
     * message as a toast.
     */
    @Override
    protected void refresh() {
        mNextRequestPage = 1;
        NetManager.getApiData("course/queryCourseNew", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    public void onHandleSuccess(Response<String> response) {
                        // The refresh indicator is stopped before parsing, so it stops even when
                        // the body cannot be parsed and the method returns early.
                        swipeToLoadLayout.finishRefresh();
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            if (CheckUtil.isEmpty(data)) {
                                CourseSearchActivity.this.showEmptyHintView();
                                setHint(0);
                            } else {
                                CourseSearchActivity.this.showContentView();
                                // The total count is carried on each item and read from the first
                                // one; for example, 37 matches across all pages shows 37, while an
                                // empty result shows 0 with the empty hint.
                                setHint(data.get(0).getTotalRecords());
                            }

                            // setData(true, ...) replaces the list, and it is also called when the
                            // data is empty.
                            setData(true, data);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }

                    // Dismisses the progress dialog shown by the search triggers once the request
                    // finishes.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }

    /**
     * Requests the page held in mNextRequestPage with the same keyword and appends it with
     * setData(false, ...). This method does not change the page number itself. An empty page goes
     * straight to setData without showing the empty hint.
     */
    @Override
    protected void loadMore() {
        NetManager.getApiData("course/queryCourseNew", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();
                        GartaroApiListResult<CourseNewBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CourseNewBean>>() {
                        });
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CourseNewBean> data = result.getData();
                            setData(false, data);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts from the BasicBean base fields and adds the token, school id, cusorder 1, keyword,
     * current page and PAGE_SIZE. Before the first search mKeyWord is null, and Gson's addProperty
     * stores that as JSON null.
     */
    private JsonObject getNetParams() {
        JsonObject body = BasicBean.newInstance(YunApplation.context);
        body.addProperty("token", Setting.getInstance().getToken());
        body.addProperty("schoolId", Setting.getInstance().getSchoolId());
        body.addProperty("cusorder", 1);
        body.addProperty("name", mKeyWord);
        body.addProperty("page", mNextRequestPage);
        body.addProperty("pageSize", PAGE_SIZE);
        return body;
    }

    /**
     * Stores each keyword once per school. Rows matching both the name and the school are counted,
     * and only when the count is zero is a row inserted and the list reloaded. Repeating a search
     * therefore does not move it up the list. A null or empty keyword is ignored.
     */
    public void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword))
            return;
        long schoolId = Setting.getInstance().getSchoolId();
        SearchHistoryDao dao = mDaoSession.getSearchHistoryDao();
        //如果搜索内容不存在就添加进数据库，如果存在，不做添加操作
        long l = dao.queryBuilder().where(SearchHistoryDao.Properties.Name.eq(keyword)).where(SearchHistoryDao.Properties.SchoolId.eq(schoolId)).count();
        if (l == 0) {
            SearchHistory history = new SearchHistory();
            history.setName(keyword);
            history.setSchoolId(schoolId);
            dao.insertOrReplace(history);
            loadHistoryData();
        }
    }

    private void loadHistoryData() {
        long schoolId = Setting.getInstance().getSchoolId();
        SearchHistoryDao dao = mDaoSession.getSearchHistoryDao();
        List<SearchHistory> list = dao.queryBuilder().where(SearchHistoryDao.Properties.SchoolId.eq(schoolId)).list();
        // Reverses the query's order, so rows at the end of the stored order show first.
        Collections.reverse(list);
        // Keeps at most MAX_HISTORIES entries. After reversing, every row from index MAX_HISTORIES
        // on is deleted from the database and cut from the list. For example, with a limit of 10
        // and 12 rows, the last two in the reversed list are deleted and the first 10 are shown.
        if (list.size() > MAX_HISTORIES) {
            List<SearchHistory> subList = list.subList(MAX_HISTORIES, list.size());
            for (SearchHistory searchHistory : subList) {
                dao.delete(searchHistory);
            }
            list = list.subList(0, MAX_HISTORIES);
        }
        mHistoryAdapter.setNewData(list);
    }
}
