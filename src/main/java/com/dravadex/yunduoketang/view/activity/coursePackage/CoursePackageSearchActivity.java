/*
 * Searches course packages by keyword and keeps a per-school search history in the local database.
 * initDatas picks a list adapter from ModeController.queryMainMode, wires both adapters and loads
 * the history. A search starts from either search field's IME search action or from a history
 * item; each sets mKeyWord, shows the progress dialog and calls refresh. refresh and loadMore send
 * the same query built by getNetParams, drop packages not on sale through removeUnValidData, and
 * pass the rest to setData. History rows are deduplicated per name and school, shown in reverse
 * query order, and trimmed to MAX_HISTORIES on every load.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SearchPackageHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchPackageHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.activity.base.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeFive;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeFour;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程包搜索
 */

@Route(path = "/yd/CoursePackageSearchActivity", extras = 65537)
public class CoursePackageSearchActivity extends BaseSearchActivity {

  /**
   * Keyword sent as the name parameter; it stays null until a search field action or a history
   * click sets it.
   */
  private String mKeyWord;

  @Inject NetManager mNetManager;
  @Inject DaoSession mDaoSession;

  private HisAdapter mHistoryAdapter;

  /**
   * Fills mNetManager and mDaoSession from the application component; initDatas reads mDaoSession
   * right after super.onCreate, so injection must be done by then.
   */
  @Override
  protected void createComponent() {
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDatas();
  }

  private void initDatas() {
    // The theme mode picks one of five package adapters; an unrecognised mode falls back to the
    // mode-one adapter.
    int queryMainMode = ModeController.queryMainMode();
    // Default background for the list, replaced with white only for modes one and five.
    swipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_course_list));
    if (queryMainMode == ThemeModeEnum.MODE_ONE.getModeCode()) {
      mListAdapter = new CoursePackageAdapterModeOne();
      swipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    } else if (queryMainMode == ThemeModeEnum.MODE_TWO.getModeCode()) {
      mListAdapter = new CoursePackageAdapterModeTwo();
    } else if (queryMainMode == ThemeModeEnum.MODE_THREE.getModeCode()) {
      mListAdapter = new CoursePackageAdapterModeThree();
    } else if (queryMainMode == ThemeModeEnum.MODE_FOUR.getModeCode()) {
      mListAdapter = new CoursePackageAdapterModeFour();
    } else if (queryMainMode == ThemeModeEnum.MODE_FIVE.getModeCode()) {
      swipeToLoadLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
      mListAdapter = new CoursePackageAdapterModeFive();
    } else {
      mListAdapter = new CoursePackageAdapterModeOne();
      // In the fallback case the white background goes on mRecylerPart, while swipeToLoadLayout
      // keeps the default color set above.
      mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }
    mRecyclerView.setAdapter(mListAdapter);

    // Starts with null data and is filled by loadHistoryData just below.
    mHistoryAdapter = new HisAdapter(null);
    mRecyclerViewHistory.setAdapter(mHistoryAdapter);

    loadHistoryData();

    mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A history tap reuses an already stored keyword, so it skips addSearchHistory and only
        // sets mSearchEdit before starting a fresh first-page search.
        String name = ((SearchPackageHistory) adapter.getData().get(position)).getName();
        mSearchEdit.setText(name);
        mKeyWord = name;
        getIProgressDialog().show();
        refresh();
      }
    });

    mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoursePackageNewBean data = (CoursePackageNewBean) adapter.getItem(position);
        // Only a non-empty item opens the package screen, chosen by ModeController from the item's
        // id.
        if (CheckUtil.isNotEmpty(data)) {
          ModeController.startCoursePackageActivity(mCtx, data.getId());
        }
      }
    });
  }

  /**
   * Always returns true, so every editor action on this field is consumed, including non-search
   * actions that do nothing here.
   */
  @OnEditorAction(R.id.toolbar_search_edit) boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    if(textView.getId() == R.id.toolbar_search_edit) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Only an exactly empty field is rejected; whitespace-only text passes and is searched and
        // stored as is.
        if ("".equals(mSearchEdit.getText().toString())) {
          noticeError("请输入搜索内容");
          return true;
        }
        String keyWrod = mSearchEdit.getText().toString();
        addSearchHistory(keyWrod);//添加搜索历史
        mKeyWord = keyWrod;
        getIProgressDialog().show();
        refresh();
      }
    }
    return true;
  }

  /**
   * Same flow as onEditorAction but for toolbarSearchEditNew; both fields write into the shared
   * mKeyWord and the same history table.
   */
  @OnEditorAction(R.id.toolbar_search_edit_new) boolean onEditorActionNew(TextView textView, int actionId, KeyEvent keyEvent) {
    if(textView.getId() == R.id.toolbar_search_edit_new) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if ("".equals(toolbarSearchEditNew.getText().toString())) {
          noticeError("请输入搜索内容");
          return true;
        }
        String keyWrod = toolbarSearchEditNew.getText().toString();
        addSearchHistory(keyWrod);//添加搜索历史
        mKeyWord = keyWrod;
        getIProgressDialog().show();
        refresh();
      }
    }
    return true;
  }

  /**
   * deleteAll has no school filter, so this removes history rows for every school, not only the
   * current schoolId.
   */
  @OnClick(R.id.search_clear) void clearHistory() {
    mDaoSession.getSearchPackageHistoryDao().deleteAll();
    mHistoryAdapter.setNewData(null);
  }

  @Override public void refresh() {
    // Paging restarts at 1 before getNetParams reads mNextRequestPage.
    mNextRequestPage = 1;
    NetManager.getApiData("coursePackage/queryClassPackageNew", getNetParams(), CacheMode.NO_CACHE)
      .subscribe(new BaseSubscriber<Response<String>>() {
        @Override protected void onHandleSuccess(Response<String> response) {
          // finishRefresh runs only on a handled success, while the progress dialog is dismissed
          // in onComplete.
          swipeToLoadLayout.finishRefresh();
          GartaroApiListResult<CoursePackageNewBean> result =
            JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
            });
          // A flag of 0 is the success case; any other flag shows the server message as a toast
          // and leaves the list as it was.
          if (result.getFlag() == 0) {
            List<CoursePackageNewBean> datas = result.getData();
            List<CoursePackageNewBean> list  = removeUnValidData(datas);
            setData(true, list);

            if(CheckUtil.isNotEmpty(list)) {
              showContentView();
              // The hint takes getTotalRecords from the first kept item. If filtering leaves
              // nothing, the empty view and a hint of 0 are shown even when the server returned
              // packages in other states.
              setHint(list.get(0).getTotalRecords());
            } else {
              showEmptyHintView();
              setHint(0);
            }
          } else {
            YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
          }
        }

        // Dismisses the dialog the search triggers showed, once the request stream completes,
        // whatever flag came back.
        @Override public void onComplete() {
          super.onComplete();
          getIProgressDialog().dismiss();
        }
      });
  }

  /**
   * Does not reset mNextRequestPage and never touches the progress dialog; it sends whatever page
   * value is current.
   */
  @Override protected void loadMore() {
    NetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", getNetParams())
      .subscribe(new BaseSubscriber<Response<String>>() {
        @Override protected void onHandleSuccess(Response<String> response) {
          // Unlike refresh, a non-zero flag here is reported through noticeError instead of a
          // toast.
          swipeToLoadLayout.finishLoadMore();
          GartaroApiListResult<CoursePackageNewBean> result =
            JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<CoursePackageNewBean>>() {
            });
          if (result.getFlag() == 0) {
            List<CoursePackageNewBean> list = result.getData();
            ArrayList<CoursePackageNewBean> temp = removeUnValidData(list);
            setData(false, temp);
          } else {
            noticeError(result.getMsg());
          }
        }
      });
  }

  /**
   * Returns a new list, never null: null or empty input gives an empty list, and only packages
   * whose publishStatus maps to CLASS_ON_SALE are copied. For example, a page of 3 with one
   * package in another state yields 2.
   */
  private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> list) {
    ArrayList<CoursePackageNewBean> temp = new ArrayList<>();
    if(CheckUtil.isNotEmpty(list)) {
      for (CoursePackageNewBean bean : list) {
        if(PublishStatusEnum.getTypeEnumByName(bean.getPublishStatus()) == PublishStatusEnum.CLASS_ON_SALE) {
          temp.add(bean);
        }
      }
    }
    return temp;
  }

  /**
   * refresh and loadMore both build their request here, so they differ only in mNextRequestPage
   * and the NetManager call they use.
   */
  private JsonObject getNetParams() {
    JsonObject json = BasicBean.newInstance(YunApplation.context);
    json.addProperty("token", Setting.getInstance().getToken());
    json.addProperty("schoolId", Setting.getInstance().getSchoolId());
    json.addProperty("orderBy", "zh");
    json.addProperty("name", mKeyWord);
    json.addProperty("page", mNextRequestPage);
    // After filtering, a page may show fewer.
    json.addProperty("pageSize", PAGE_SIZE);
    return json;
  }

  public void addSearchHistory(String name) {
    // Null or empty names are never stored.
    if (TextUtils.isEmpty(name)) {
      return;
    }

    long schoolId = Setting.getInstance().getSchoolId();
    SearchPackageHistoryDao packageHistoryDao = mDaoSession.getSearchPackageHistoryDao();
    // The count matches both name and current schoolId, so the same keyword can be stored once per
    // school.
    long count =
        packageHistoryDao.queryBuilder().where(SearchPackageHistoryDao.Properties.Name.eq(name))
            .where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId))
            .count();
    // A repeated keyword is not inserted again, so it keeps its old place in the history instead
    // of moving to the front.
    if (count == 0) {
      SearchPackageHistory bean = new SearchPackageHistory();
      bean.setName(name);
      bean.setSchoolId(schoolId);
      packageHistoryDao.insertOrReplace(bean);
      // Reloading after an insert also applies the MAX_HISTORIES trim to the new row set.
      loadHistoryData();
    }
  }

  private void loadHistoryData() {
    long schoolId = Setting.getInstance().getSchoolId();
    SearchPackageHistoryDao dao = mDaoSession.getSearchPackageHistoryDao();
    List<SearchPackageHistory> searchHistories =
        dao.queryBuilder().where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId)).list();
    // After reversing, the last rows of the query result come first, and those are the ones kept
    // by the trim below.
    Collections.reverse(searchHistories);

    // Rows past MAX_HISTORIES in the reversed list are deleted from the database, not only hidden;
    // with a limit of 10 and 12 rows, positions 10 and 11 are removed.
    if (searchHistories.size() > MAX_HISTORIES) {
      // 保存搜索记录 10条
      for (SearchPackageHistory bean : searchHistories.subList(MAX_HISTORIES, searchHistories.size())) {
        dao.delete(bean);
      }
      // subList is a view over the reversed list and is handed to the adapter without copying.
      searchHistories = searchHistories.subList(0, MAX_HISTORIES);
    }

    mHistoryAdapter.setNewData(searchHistories);
  }

  /**
   * Inner adapter that shows each history row's name in item_name; its click handling is set in
   * initDatas.
   */
  class HisAdapter extends BaseQuickAdapter<SearchPackageHistory, BaseViewHolder> {
    HisAdapter(@Nullable List<SearchPackageHistory> data) {
      super(R.layout.item_course_search_history, data);
    }

    @Override protected void convert(BaseViewHolder helper, SearchPackageHistory item) {
      helper.setText(R.id.item_name, item.getName());
    }
  }
}
