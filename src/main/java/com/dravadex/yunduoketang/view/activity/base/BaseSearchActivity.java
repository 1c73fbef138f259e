/*
 * Shared search screen. It inflates activity_course_search, binds its views with ButterKnife, and
 * lays out results in a vertical list and history in a wrapping row layout. The stored main mode
 * picks one of three toolbar styles, and the screen starts on the history part. Subclasses
 * implement refresh and loadMore, driven by the SmartRefreshLayout, and pass each page to setData.
 * setData fills mListAdapter and turns load-more on or off by page size, while setHint,
 * showEmptyHintView and showContentView switch what is shown.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

/**
 * @description: 搜索界面抽象类
 */
public abstract class BaseSearchActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.toolbar_search_edit)
    public EditText mSearchEdit;
    @BindView(R.id.cancel)
    public ImageView mCancel;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_history)
    public LinearLayout mHistoryPart;
    @BindView(R.id.recylerview_history)
    public RecyclerView mRecyclerViewHistory;
    @BindView(R.id.recylerview_part)
    public View mRecylerPart;

    @BindView(R.id.hint)
    TextView mHint;

    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.search_clear)
    TextView searchClear;


    @BindView(R.id.toolbarConstraintLayout)
    ConstraintLayout toolbarConstraintLayout;
    @BindView(R.id.fl_top_view)
    FrameLayout fl_top_view;
    @BindView(R.id.toolbar_search_layout)
    RelativeLayout toolbar_search_layout;

    @BindView(R.id.toolbar_search_edit_new)
    public EditText toolbarSearchEditNew;

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.history_view)
    View history_view;
    @BindView(R.id.tv_history)
    TextView tv_history;

    @BindView(R.id.img_search_icon)
    ImageView img_search_icon;

    /**
     * Must be set by the subclass before setData runs, since setData calls it without a null
     * check.
     */
    public BaseQuickAdapter mListAdapter;

    /**
     * Page to request next. It starts at 1, and setData raises it by one after every page,
     * refreshes included.
     */
    public int mNextRequestPage = 1;
    /**
     * A page with fewer items than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 12;

    public static final int MAX_HISTORIES = 10;  // 最大历史记录条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Focus goes to the search box at start. The watcher on it only toggles the clear icon;
        // toolbarSearchEditNew gets no watcher here.
        mSearchEdit.requestFocus();
        mSearchEdit.addTextChangedListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mCtx);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(layoutManager);
        tvBack.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        getThemMode();
        // Pulling up calls the subclass's loadMore, and pulling down calls its refresh.
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        // An optional "title" intent extra replaces the layout's title when it is non-empty.
        String title = getIntent().getStringExtra("title");
        if (CheckUtil.isNotEmpty(title)) {
            mTitle.setText(title);
        }
        // This runs after getThemMode, so the history part ends up VISIBLE in every mode,
        // including modes four and five where getThemMode set it GONE.
        isShowSearchList(false);
        initTitle();
    }

    /**
     * Modes four and five show the constraint-layout toolbar and hide the older search bar,
     * divider line and history views, with an icon-only clear button. They differ only in history
     * text size and color and in the search icon. Any other mode shows the older bar with a "清除"
     * text button.
     */
    private void getThemMode() {
        int mainThemeMode = ModeController.queryMainMode();
        if (mainThemeMode == ThemeModeEnum.MODE_FOUR.getModeCode()) {
            toolbarConstraintLayout.setVisibility(View.VISIBLE);
            fl_top_view.setVisibility(View.GONE);
            toolbar_search_layout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);

            history_view.setVisibility(View.GONE);
            mHistoryPart.setVisibility(View.GONE);
            searchClear.setText("");

            tv_history.setTextSize(16);
            tv_history.setTextColor(getResources().getColor(R.color.black));
            toolbarSearchEditNew.setHint("输入关键词");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_shanchu2);
            searchClear.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            img_search_icon.setBackgroundResource(R.mipmap.icon_sosuo);

        } else if (mainThemeMode == ThemeModeEnum.MODE_FIVE.getModeCode()) {
            toolbarConstraintLayout.setVisibility(View.VISIBLE);
            fl_top_view.setVisibility(View.GONE);
            toolbar_search_layout.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            history_view.setVisibility(View.GONE);

            mHistoryPart.setVisibility(View.GONE);
            searchClear.setText("");

            tv_history.setTextSize(14);
            tv_history.setTextColor(getResources().getColor(R.color.search_history_text_color));
            toolbarSearchEditNew.setHint("输入关键词");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_shanchu2);
            searchClear.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            img_search_icon.setBackgroundResource(R.mipmap.home_5_search_but);
        } else {
            toolbarConstraintLayout.setVisibility(View.GONE);
            fl_top_view.setVisibility(View.VISIBLE);
            toolbar_search_layout.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            history_view.setVisibility(View.GONE);
            mHistoryPart.setVisibility(View.VISIBLE);

            searchClear.setText("清除");
        }
    }

    /**
     * Tints the back arrow with navigation_title_color and bounds it to its minimum size so
     * setCompoundDrawables can draw it.
     */
    private void initTitle() {
        Drawable tintDrawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        tintDrawable = DrawableUtils.tintDrawable(tintDrawable, colorStateList);
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawable, null, null, null);
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Hides an open soft keyboard before finishing.
     */
    @OnClick(R.id.tvBack)
    void tvBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();
            finish();
        } else {
            finish();
        }
    }

    /**
     * Clears both search boxes and returns to the history part.
     */
    @OnClick(R.id.cancel)
    void cancelSearch() {
        mSearchEdit.setText("");
        toolbarSearchEditNew.setText("");
        isShowSearchList(false);
    }


    /**
     * The hidden part becomes INVISIBLE rather than GONE, so it keeps its layout space.
     */
    public void isShowSearchList(boolean isShow) {
        if (isShow) {
            mRecylerPart.setVisibility(View.VISIBLE);
            mHistoryPart.setVisibility(View.INVISIBLE);
        } else {
            mRecylerPart.setVisibility(View.INVISIBLE);
            mHistoryPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the results list and shows the count. For example, 7 gives "7条相关内容" with the 7
     * in blue and the rest in gray.
     */
    protected void setHint(int num) {
        isShowSearchList(true);
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(String.valueOf(num))
                .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.blue))
                .append("条相关内容")
                .setForegroundColor(ContextCompat.getColor(YunApplation.context, R.color.gray_three))
                .create();
        mHint.setText(stringBuilder);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while the box has text; INVISIBLE keeps its space in the
        // layout.
        mCancel.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * On refresh the adapter data is replaced, even by an empty or null list. On load-more, a
     * non-empty page is appended. Load-more then stays enabled only after a full page: 12 items
     * keep it on, 5 turn it off.
     */
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * The empty hint and the list swap visibility, and the list becomes INVISIBLE rather than
     * GONE.
     */
    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the pull-down refresh listener set in onCreate; loadMore is called by the pull-up
     * listener.
     */
    protected abstract void refresh();

    protected abstract void loadMore();

}
