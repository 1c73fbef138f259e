/*
 * Runs a question-search screen that switches between three panels: saved search-history chips,
 * live suggestions for the typed text, and a paged result list. Typing drives suggestion requests
 * and submitting drives result requests, both through the presenter, which answers through
 * showHistory, showNetHistory and showSearchResult. Those callbacks share mode, lastWork and
 * currentPage with the click and keyboard handlers. Replies that no longer match the current text
 * or the last submitted keyword are dropped. The noSearchNetHistory flag stops the next text
 * change from asking for suggestions.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.SearchSubjectHistory;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.yunduoketang.view.adapter.Tk2SearchNetHistoryAdapter;
import com.dravadex.yunduoketang.view.adapter.Tk2SubjectSearchResultAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2Bean;
import com.dravadex.yunduoketang.view.bean.Tk2Subject;
import com.dravadex.yunduoketang.view.typeEnum.RequestType;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.FlowLayout;
import com.dravadex.yunduoketang.view.widget.YdTk2NullView;

import java.util.List;

/**
 * The activity is its own text watcher, registered in initView, and its own presenter callback,
 * passed to the presenter as both context and listener.
 */
public class YdTk2SubjectSearchActivity extends BaseActivity implements TextWatcher,
        SubjectSearchPresenter.SubjectSearchInterface {

    @BindView(R.id.yd_search_edit)
    EditText ydSearchEdit;
    @BindView(R.id.yd_tiku2_id_more)
    View ydTiku2IdMore;
    @BindView(R.id.yd_tiku2_id_search_back)
    ImageView ydTiku2IdSearchBack;
    @BindView(R.id.yd_tiku2_id_search_cancle)
    TextView ydTiku2IdSearchCancle;
    @BindView(R.id.yd_tiku2_id_search_delete)
    ImageView ydTiku2IdSearchDelete;
    @BindView(R.id.yd_tiku2_id_search_icon)
    ImageView yd_tiku2_id_search_icon;
    @BindView(R.id.yd_tiku2_id_tfl)
    com.dravadex.yunduoketang.view.widget.FlowLayout ydTiku2IdTfl;
    @BindView(R.id.recyclerview_net_history)
    RecyclerView recyclerviewNetHistory;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerviewResult;
    @BindView(R.id.layout_history)
    View layoutHistory;
    @BindView(R.id.layout_search_result)
    SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView nullView;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.yd_tk2_id_null_view_text)
    TextView nullViewText;
    @BindView(R.id.yd_tk2_id_null_view_img)
    ImageView nullViewImg;

    SubjectSearchPresenter presenter;
    /**
     * Only showView writes mode; the keyboard listener and showNetHistory read it to decide
     * whether to switch panels or drop a reply.
     */
    Mode mode; //历史记录、联想、搜索结果

    public enum Mode {
        SEARCHHISTORY,//历史
        SEARCHNETHISTORY,//联想
        SEARCHRESULT//结果
    }

    Tk2SearchNetHistoryAdapter netHistoryAdapter;
    Tk2SubjectSearchResultAdapter searchResultAdapter;
    /**
     * The last submitted keyword; null or empty means nothing has been searched. Load-more, cancel
     * and the stale-result check all read it.
     */
    String lastWork;
    /**
     * Page to request next: search sets it to 1 and showSearchResult adds one after every
     * non-empty page, so load-more always asks for the page after the last one shown.
     */
    int currentPage;
    //联想的搜索历史，如果点击历史，就不再请求联想了
    boolean noSearchNetHistory;

    /**
     * Starts the screen with no extras; it always opens on the history panel.
     */
    public static void toTikuSearch(Context context) {
        Intent intent = new Intent(context, YdTk2SubjectSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_search);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The presenter must exist before initHistoryView, which asks it to load saved history at
        // once.
        presenter = new SubjectSearchPresenter(this, this);
        initHistoryView();
        initNetHistoryView();
        initSearchResultView();
        showView(Mode.SEARCHHISTORY);
        setSearchBack(View.GONE);
        // Tints the back arrow grey before it is shown; it stays hidden until a result list is
        // displayed.
        final Drawable undraw = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable drawable = DrawableUtils.tintDrawable(undraw, ColorStateList.valueOf(CommonUtil.getColor(R.color.yd_tiku2_color_gray_back)));
        ydTiku2IdSearchBack.setImageDrawable(drawable);
        ydSearchEdit.addTextChangedListener(this);

    }

    private void initHistoryView() {
        // A max of 4 lines folds the chips, and -1 (set by the more button) lifts the limit. With
        // 6 lines and the limit set, more is shown; once the limit is -1 the same check hides it.
        ydTiku2IdTfl.setMaxLine(4);
        //超过4行就是有更多按钮
        ydTiku2IdTfl.setLineNum(new FlowLayout.FlowLayoutLineNum() {
            @Override
            public void getLineNum(int lineNum) {
                if (lineNum > 4 && ydTiku2IdTfl.getMaxLine() != -1) {
                    ydTiku2IdMore.setVisibility(View.VISIBLE);
                } else {
                    ydTiku2IdMore.setVisibility(View.GONE);
                }
            }
        });
        // Saved history arrives later through showHistory.
        presenter.loadHistoryData();
    }

    private void initNetHistoryView() {
        netHistoryAdapter = new Tk2SearchNetHistoryAdapter(this);
        recyclerviewNetHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewNetHistory.setAdapter(netHistoryAdapter);
        recyclerviewNetHistory.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void initSearchResultView() {
        searchResultAdapter = new Tk2SubjectSearchResultAdapter(this);
        recyclerviewResult.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewResult.setAdapter(searchResultAdapter);
        recyclerviewResult.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Pull-to-refresh is off; the list only grows through load-more.
        swipeToLoadLayout.setEnableRefresh(false);
        // 加载监听
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page of the last submitted keyword, not of whatever is typed
                // now.
                presenter.getSearchReault(currentPage, lastWork);
            }
        });
    }

    /**
     * Exactly one of the three panels is visible afterwards. The back arrow appears only with
     * results, and the cancel text is hidden then.
     */
    private void showView(Mode mode) {
        this.mode = mode;
        if (mode == Mode.SEARCHHISTORY) {
            layoutHistory.setVisibility(View.VISIBLE);
            recyclerviewNetHistory.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.GONE);
            setSearchBack(View.GONE);
            ydTiku2IdSearchCancle.setVisibility(View.VISIBLE);
        } else if (mode == Mode.SEARCHNETHISTORY) {
            layoutHistory.setVisibility(View.GONE);
            recyclerviewNetHistory.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
            setSearchBack(View.GONE);
            ydTiku2IdSearchCancle.setVisibility(View.VISIBLE);
        } else if (mode == Mode.SEARCHRESULT) {
            layoutHistory.setVisibility(View.GONE);
            recyclerviewNetHistory.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            setSearchBack(View.VISIBLE);
            ydTiku2IdSearchCancle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBarMode(ThemeModeEnum themeMode) {
        // When the keyboard opens over results, the screen returns to suggestions; if no
        // suggestions are cached it fetches them again for the last keyword. The cursor is shown
        // only while the keyboard is up.
        mImmersionBar
                .reset()
                .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            if (mode == Mode.SEARCHRESULT) {
                                showView(Mode.SEARCHNETHISTORY);
                                if (CheckUtil.isEmpty(netHistoryAdapter.getData())
                                        && !TextUtils.isEmpty(lastWork)) {
                                    presenter.refreshNetHistory(lastWork);
                                }
                            }
                            ydSearchEdit.setCursorVisible(true);
                        } else {
                            ydSearchEdit.setCursorVisible(false);
                        }
                    }
                })
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color))
                .init();
    }


    @OnEditorAction({R.id.yd_search_edit})
    boolean onEditorActionNew(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.yd_search_edit
                && actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(v, ydSearchEdit.getText().toString());
        }
        return true;
    }

    /**
     * An exact empty string is rejected, but whitespace-only text passes. The page is reset and
     * the old list cleared before the request, so the first reply replaces the list rather than
     * appending. lastWork is set first so that showSearchResult accepts the pages for this
     * keyword.
     */
    private void search(View v, String searchWork) {
        if ("".equals(searchWork)) {
            noticeError("请输入搜索内容");
            return;
        }
        currentPage = 1;
        searchResultAdapter.setNewData(null);
        lastWork = searchWork;
        showView(Mode.SEARCHRESULT);
        presenter.getSearchReault(currentPage, searchWork);
        //除空，添加记录
        presenter.addSearchHistory(searchWork);
        hideKeyboard(v);
        ydSearchEdit.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is hidden while the box is empty.
        ydTiku2IdSearchDelete.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        // Empty text always returns to history. Non-empty text asks for suggestions unless the
        // flag is set. The flag is cleared on every non-empty change, so it skips exactly one, the
        // one caused by setText in onClickItem or searchCancle.
        if (TextUtils.isEmpty(s)) {
            //文字为空，返回无网络加载故显示历史记录界面
            showView(Mode.SEARCHHISTORY);
        } else {
            //刷新网络历史记录
            if (!noSearchNetHistory) {
                presenter.refreshNetHistory(s.toString());
            }
            noSearchNetHistory = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setSearchBack(int visibility) {
        ydTiku2IdSearchBack.setVisibility(visibility);
    }

    /**
     * Only VISIBLE picks a message. For history and suggestions a successful request shows the
     * search-empty state; for results it shows the plain empty state. Any other request type shows
     * the network error with its button hidden. Other visibilities just hide the view.
     */
    private void setNullView(Mode type, int visible, RequestType requestType) {
        nullView.setVisibility(visible);
        if (visible == View.VISIBLE) {
            if (type == Mode.SEARCHHISTORY || type == Mode.SEARCHNETHISTORY) {
                if (requestType == RequestType.REQUESTSUCCESS) {
                    nullView.showSearchEmpty();
                } else {
                    nullView.showNetErr();
                    nullView.setEmptyViewBtn(View.GONE);
                }
            } else if (type == Mode.SEARCHRESULT) {
                if (requestType == RequestType.REQUESTSUCCESS) {
                    nullView.showEmpty();
                } else {
                    nullView.showNetErr();
                    nullView.setEmptyViewBtn(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.yd_tiku2_id_more, R.id.yd_tiku2_id_search_back, R.id.yd_tk2_id_search_clear,
            R.id.yd_tiku2_id_search_delete, R.id.yd_tiku2_id_search_cancle, R.id.yd_tiku2_id_search_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yd_tiku2_id_search_back:
                searchBack();
                break;
            case R.id.yd_tiku2_id_more:
                ydTiku2IdTfl.setMaxLine(-1);
                // Forces the flow layout to measure again, so its line callback runs with the
                // limit removed and hides the more button.
                ydTiku2IdTfl.requestLayout();
                break;
            case R.id.yd_tiku2_id_search_delete:
                ydSearchEdit.setText("");
                showKeyboard(view);
                showView(Mode.SEARCHHISTORY);
                break;
            case R.id.yd_tiku2_id_search_cancle:
                searchCancle();
                break;
            case R.id.yd_tiku2_id_search_icon:
                search(view, ydSearchEdit.getText().toString());
                break;
            case R.id.yd_tk2_id_search_clear:
                DaoInstance.getInstance().getDaoSession().getSearchSubjectHistoryDao().deleteAll();
                ydTiku2IdTfl.removeAllViews();
                break;
        }
    }

    /**
     * Emptying lastWork means a following cancel closes the screen instead of restoring results.
     */
    private void searchBack() {
        showView(Mode.SEARCHHISTORY);
        ydSearchEdit.setText("");
        lastWork = "";
    }

    /**
     * Without a previous keyword, cancel closes the screen. Otherwise it shows the old results
     * again and puts the keyword back with the cursor at its end. The flag keeps that setText from
     * requesting suggestions.
     */
    private void searchCancle() {
        if (TextUtils.isEmpty(lastWork)) {
            this.finish();
        } else {
            //上次搜索的结果有内容，直接显示上次搜索的值
            noSearchNetHistory = true;
            showView(Mode.SEARCHRESULT);
            ydSearchEdit.setText(lastWork);
            ydSearchEdit.setSelection(lastWork.length());
            ydSearchEdit.clearFocus();
            hideKeyboard(ydSearchEdit);
        }
    }


    @Override
    public void showHistory(List<SearchSubjectHistory> subjectHistoryList) {
        // A null or empty list leaves the chips already shown.
        if (CheckUtil.isNotEmpty(subjectHistoryList)) {
            addTflChildView(subjectHistoryList);
        }
    }

    @Override
    public void showNetHistory(List<MultiItemEntity> list, RequestType type, String searchWork) {
        // Suggestions for text that has since changed, or that was already submitted, are dropped.
        // A failure carries no word and is judged by the mode alone.
        if (mode == Mode.SEARCHRESULT || !TextUtils.isEmpty(searchWork)
                && !TextUtils.equals(searchWork, ydSearchEdit.getText().toString())) {
            return;
        }
        // Example: the user types "ab" then "abc" and the reply for "ab" arrives; the check above
        // drops it. A matching non-empty list switches to suggestions, expands all grouped items
        // and hides the empty view. An empty list clears the adapter and shows search-empty or
        // network error, without changing panel.
        if (CheckUtil.isNotEmpty(list)) {
            showView(Mode.SEARCHNETHISTORY);
            netHistoryAdapter.setWord(searchWork);
            netHistoryAdapter.setNewData(list);
            netHistoryAdapter.expandAll();
            setNullView(Mode.SEARCHNETHISTORY, View.GONE, type);
        } else {
            netHistoryAdapter.setNewData(null);
            setNullView(Mode.SEARCHNETHISTORY, View.VISIBLE, type);
        }
    }

    @Override
    public void showSearchResult(RequestType requestType, List<Tk2Bean> list, String searchWork) {
        // Pages for a keyword other than the last submitted one are dropped. A failure carries no
        // keyword and is always shown.
        if (!TextUtils.isEmpty(searchWork) && !TextUtils.equals(searchWork, lastWork)) {
            return;
        }
        // Page 1 replaces the list and later pages append. A page of fewer than 16 items is taken
        // as the last one. Example: 16 items turn load-more on and move currentPage from 1 to 2; a
        // following page of 5 is appended, turns load-more off and moves it to 3.
        if (CheckUtil.isNotEmpty(list)) {
            showView(Mode.SEARCHRESULT);
            searchResultAdapter.setWord(searchWork);
            if (currentPage == 1) {
                searchResultAdapter.setNewData(list);
            } else {
                searchResultAdapter.addData(list);
            }
            setNullView(Mode.SEARCHRESULT, View.GONE, requestType);
            if (list.size() < 16) {
                swipeToLoadLayout.setEnableLoadMore(false);
            } else {
                swipeToLoadLayout.setEnableLoadMore(true);
            }
            currentPage++;
        } else {
            // An empty first page clears the list and shows the empty or error state. An empty
            // later page only stops further loading and leaves the list as it is.
            if (currentPage == 1) {
                searchResultAdapter.setNewData(null);
                setNullView(Mode.SEARCHRESULT, View.VISIBLE, requestType);
            } else {
                swipeToLoadLayout.setEnableLoadMore(false);
            }
        }
        // Ends the load-more spinner whether or not the page had items.
        refreshComplete();
    }

    @Override
    public void onClickItem(String searchWork) {
        //联想词被点击，相当于搜索
        search(ydSearchEdit, searchWork);
        //如果点击联想项，就不再联想
        noSearchNetHistory = true;
        netHistoryAdapter.setNewData(null);
        ydSearchEdit.setText(searchWork);
        ydSearchEdit.setSelection(searchWork.length());
    }

    @Override
    public void onClickItemSubject(Tk2Bean belong, Tk2Subject subjectData) {
        // 进入做题界面
        YdTk2SubjectDetailActivity.start(this, belong.getId(), subjectData.getId());
    }

    private void addTflChildView(List<SearchSubjectHistory> subjectHistoryList) {
        // Old chips are removed first, so reloading history never duplicates them.
        ydTiku2IdTfl.removeAllViews();
        for (final SearchSubjectHistory h : subjectHistoryList) {
            View flowView = LayoutInflater.from(getContext())
                    .inflate(R.layout.yd_tk2_item_subject_search_history, null);
            TextView v = flowView.findViewById(R.id.item_name);
            v.setText(h.getName());
            flowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip with an empty name gives an error message instead of searching.
                    if (!TextUtils.isEmpty(h.getName())) {
                        onClickItem(h.getName());
                    } else {
                        noticeError("搜索内容不能为空");
                    }
                }
            });
            ydTiku2IdTfl.addView(flowView);
        }
    }


    /**
     * Also called from showSearchResult after each accepted page.
     */
    public void refreshComplete() {
        swipeToLoadLayout.finishLoadMore();
    }

}
