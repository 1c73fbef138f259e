/*
 * Shows a list of questions and answers, either for the home page (type 3) or for one course (type
 * 2). The two factories put the choice into the arguments bundle. onCreate reads those arguments
 * and builds a QaPresenter; initView wires the refresh layout, the adapter and the search box and
 * starts the first load. The presenter reports back through the update2* callbacks of
 * CircleComponent.View. CURRENT_MODE (NORMAL, SEARCH or TAGS) and searchKey are shared state sent
 * with every loadData call, so each mode switch resets them before it reloads. The adapter's
 * header view shows the current category, the search history or a result count, and each header is
 * added only after removeHeadView has cleared the previous one.
 */
package com.dravadex.yunduoketang.view.fragment.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.QaHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaClassifiesBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.response.bean.QaTagBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.component.CircleComponent;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.activity.qa.QaReplyActivity;
import com.dravadex.yunduoketang.view.adapter.QaListAdapter;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.QaProtocolContentDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.MenuBarTab;
import com.dravadex.yunduoketang.view.widget.BbsQaFilterPopWin;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QaListFragment extends BaseFragment implements CircleComponent.View {
    /**
     * Passed to presenter.loadData as the load kind; update2loadData compares its first argument
     * with these values to decide between replacing and appending the list.
     */
    public final static int TYPE_PULLREFRESH = 1;//下拉刷新
    public final static int TYPE_UPLOADREFRESH = 2;//上拉刷新
    /**
     * Value 3 means the home list and 2 means the course list. It decides the title bar, the back
     * behaviour and the empty-hint button, and it is used as the request code for
     * startActivityForResult.
     */
    private int type;
    private long courseId;
    private int itemOneId;
    private int itemSecondId;
    private String courseName;
    /**
     * Set to 0 for the home list and 1 otherwise, and sent unchanged with every loadData call.
     */
    private int courseFlag;
    private String mTitleBd;
    private QaListAdapter circleAdapter;
    private ConfirmDialog mConfirmDialog;
    /**
     * Taken from the host activity only when it is a MenuBarTab, and left null otherwise; the
     * presenter receives whatever value these hold.
     */
    DaoSession mDaoSession;
    NetManager mNetManager;
    @BindView(com.teldadex.app_inteaching2018323.R.id.swipeToLoadLayout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView rvList;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.content_empty)
    EmptyHintView content_empty;
    @BindView(R.id.btn_push_qa)
    Button btn_push_qa;
    @BindView(R.id.bbs_filter)
    BbsQaFilterPopWin bbs_filter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Filled in by initView with the agreement page address, and shown by the protocol dialog; it
     * stays empty if encoding throws.
     */
    String protocolContentUrl = "";
    private QaPresenter presenter;
    private int CURRENT_MODE = NORMAL;
    /**
     * Positions last chosen in the category filter. The tv_type button reopens the filter at these
     * positions, and refreshDataRemoveHead resets both to 0.
     */
    private int mPos1;
    private int mPos2;
    /**
     * Mode values are compared with ==; their values differ from TYPE_PULLREFRESH and
     * TYPE_UPLOADREFRESH, so the two sets are never mixed up.
     */
    public static int NORMAL = 6;//正常模式
    public static int SEARCH = 7;//搜索模式
    public static int TAGS = 8;//分类模式
    /**
     * Sent with every load, so a pull refresh or load-more in search mode repeats the last query;
     * cancelling, picking a category and deleting all clear it.
     */
    String searchKey = "";

    /**
     * Entry for the home tab: only the type and tab title are stored, so the course fields keep
     * their default 0 values.
     */
    public static QaListFragment newInstance(String tabTitle) {
        QaListFragment mFragment = new QaListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 3);//0问答 2课程问答 3首页问答
        bundle.putString("homeTabTitle", tabTitle);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Entry from inside a course: the course ids and name are stored so that new questions can be
     * posted against that course.
     */
    public static QaListFragment newInstance(long courseId, int itemOneId, int itemSecondId, String courseName) {
        QaListFragment mFragment = new QaListFragment();
        Bundle bundle = new Bundle();
        //点击课程中 问答进来
        bundle.putLong("courseId", courseId);
        bundle.putInt("itemOneId", itemOneId);
        bundle.putInt("itemSecondId", itemSecondId);
        bundle.putString("courseName", courseName);
        bundle.putInt("TYPE", 2);//0问答 2课程问答 3首页问答
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof MenuBarTab) {
            mDaoSession = ((MenuBarTab) mActivity).getDaoSession();
            mNetManager = ((MenuBarTab) mActivity).getNetManager();
        }
        presenter = new QaPresenter(mNetManager, mDaoSession, this, this);
        Bundle bd = getArguments();
        if (null != bd) {
            this.type = bd.getInt("TYPE", 3);//0问答 2课程问答 3首页问答
            this.mTitleBd = bd.getString("homeTabTitle");
            if (this.type == 3) {
                this.courseFlag = 0;
            } else {
                this.courseFlag = 1;
                // Missing course extras default to -1, and these values are passed to the
                // presenter as they are.
                this.courseId = bd.getLong("courseId", -1);
                this.itemOneId = bd.getInt("itemOneId", -1);
                this.itemSecondId = bd.getInt("itemSecondId", -1);
                this.courseName = bd.getString("courseName");
                presenter.setCourseIds(this.courseId, this.itemOneId, this.itemSecondId);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this, mContentView);
        toolbarLeft.setVisibility(View.INVISIBLE);
        initView();
    }

    /**
     * A user id of -1 counts as not logged in. In that case the login screen is opened as a side
     * effect and false is returned, so the caller stops.
     */
    public boolean isLogined() {
        boolean flag = true;
        long id = Setting.getInstance().getUserId();
        if (id == -1) {
            flag = false;
            ModeController.startLogin(context);
        }
        return flag;
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean firstUserFlag) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        bbs_filter.dissmissPop();
    }

    /**
     * Builds the agreement address, sets up the list and the refresh callbacks, and issues the
     * first load in NORMAL mode with an empty key.
     */
    private void initView() {
        String schoolUrl = Setting.getInstance().getSchoolUrl();
        String mAppName = CommonUtil.getAppName(context);
        try {
            // The app name is URL-encoded twice, so one decode on the server still leaves an
            // encoded value. For example, a space becomes "+" and then "%2B".
            String encodeAppName = URLEncoder.encode(URLEncoder.encode(mAppName, "utf-8"), "utf-8");
            String encodeCompanyName = "";
            if (CheckUtil.isNotEmpty("示例机构")) {
                encodeCompanyName = URLEncoder.encode(URLEncoder.encode("示例机构", "utf-8"), "utf-8");
            }
            protocolContentUrl = "http://" + schoolUrl + "/askagreement?appName=" + encodeAppName;
            if (CheckUtil.isNotEmpty(encodeCompanyName)) {
                protocolContentUrl = protocolContentUrl + "&&companyName=" + encodeCompanyName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initTitle();
        bbs_filter.dissmissPop();
        mConfirmDialog = new ConfirmDialog(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(layoutManager);
        presenter.loadData(TYPE_PULLREFRESH, courseFlag, CURRENT_MODE, searchKey);
        // Load-more is not offered while the rows do not fill the screen.
        mSwipeToLoadLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> presenter.loadData(TYPE_PULLREFRESH, courseFlag, CURRENT_MODE, searchKey));
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadData(TYPE_UPLOADREFRESH, courseFlag, CURRENT_MODE, searchKey));
        // The adapter starts with no data; update2loadData later fills it with setNewData or
        // addData.
        circleAdapter = new QaListAdapter(getActivity(), null);
        circleAdapter.setBbsCirclePresenter(presenter);
        circleAdapter.setType(type);
        rvList.setAdapter(circleAdapter);
        //搜索框获得焦点时 用取消搜索按钮替换分类按钮
        edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_type.setVisibility(View.GONE);
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_type.setVisibility(View.VISIBLE);
                    tv_search.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnEditorAction(R.id.ed_search)
    boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        if (textView.getId() == R.id.ed_search && action == EditorInfo.IME_ACTION_SEARCH) {
            String key = edSearch.getText().toString();
            hideKeyboard();
            if (!TextUtils.isEmpty(key.trim())) {
                doSearch(key, true);
            } else {
                noticeError(getString(R.string.please_input_search_key));
            }
            CURRENT_MODE = SEARCH;
        }
        return true;
    }

    /**
     * Public form that runs a caller's listener. The private four-argument overload instead shows
     * a notice that only closes itself.
     */
    public void showConfirmDialog(String dengmao, String tips, OnClickListener listener) {
        mConfirmDialog.setText(dengmao, tips);
        mConfirmDialog.setOnclick(listener);
        mConfirmDialog.show();
    }

    /**
     * Stops the refresh spinner, turns off load-more and hides the list behind the empty hint. On
     * the course list the post button is wired only when AnsAuth is true; otherwise
     * setClickButtonLister is not called at all.
     */
    private void showEmptyHintView(boolean AnsAuth) {
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.setEnableLoadMore(false);
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("暂无问答"));
        content_empty.setHintContent(build.build());
        content_empty.setVisibility(View.VISIBLE);
        if (type == 2) {
            if (AnsAuth) {
                content_empty.setClickButtonLister("去发布问题", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pushQaByType();
                    }
                });
            }

        } else {//一般情况 首页问答为有权限
            content_empty.setClickButtonLister("去发布问题", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushQaByType();
                }
            });
        }
        rvList.setVisibility(View.GONE);
    }

    /**
     * Reverses showEmptyHintView. update2loadData calls it first, so a hint left over from an
     * earlier empty load is cleared before new data is shown.
     */
    private void goneEmptyHintView() {
        content_empty.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        // The back icon is tinted to the title colour, and its bounds are set because
        // setCompoundDrawables uses the drawable's bounds as they are.
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        toolbarLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the home list, back first leaves search mode or category mode; only in NORMAL
                // mode, or on the course list, does it finish the activity.
                if (CURRENT_MODE == SEARCH && type == 3) {
                    //搜索状态下点击了返回 会退出搜索状态
                    actionCancelSearch();
                } else if (CURRENT_MODE == TAGS && type == 3) {
                    //分类状态下点击了返回 会退出分类状态
                    actionCancelTags();
                } else {
                    getActivity().finish();
                }
            }
        });
        // The home list shows the search bar and the "提问" title button and hides the floating post
        // button; the course list does the opposite.
        if (3 == type) {
            title.setText(CheckUtil.isEmpty(mTitleBd) ? getResources().getText(R.string.bbs_qa) : mTitleBd);
            title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
            toolbarRight.setText("提问");
            toolbarRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            toolbarRight.setPadding(0, 0, 0, 0);
            ShadowDrawable.setShadowDrawable(rlSearch, Color.parseColor("#ffffff"),
                    0, Color.parseColor("#26858689"), 8, 0, 8);
            rlSearch.setVisibility(View.VISIBLE);
            btn_push_qa.setVisibility(View.GONE);
        } else {
            title.setText(getString(R.string.course_qa));
            title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
            btn_push_qa.setVisibility(View.VISIBLE);
            toolbarRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == resultCode) {
            //发布完成以后刷新
            if (CURRENT_MODE == NORMAL) {
                presenter.loadData(TYPE_PULLREFRESH, courseFlag, CURRENT_MODE, searchKey);
            }
        } else if (resultCode == 6) {
            int inPosition = data.getIntExtra("type", 0);//0是点击了提问按钮 1是点击了回复按钮
            if (type == 3) {
                if (inPosition == 1) {
                    showConfirmDialog("已存入草稿", "点击回复按钮，可再次编辑", "toolbarLeft", type);
                } else {
                    showConfirmDialog("已存入草稿", "点击提问按钮，可再次编辑", "toolbarLeft", type);
                }
            } else if (type == 2) {
                if (inPosition == 1) {
                    showConfirmDialog("已存入草稿", "点击回复按钮，可再次编辑", "toolbarLeft", type);
                } else {
                    showConfirmDialog("已存入草稿", "点击蓝色发布按钮，可再次编辑", "toolbarLeft", type);
                }
            }
        }
    }

    @Override
    public void update2DeleteCircle(int pos1, int pos2) {
        searchKey = "";
        reloadData();
    }

    @Override
    public void update2AddFavorite(int pos) {

    }

    @Override
    public void update2DeleteFavort(int pos, String id) {

    }

    @Override
    public void update2DeleteComment(int pos, String id) {

    }

    @Override
    public void update2AddTags(QaClassifiesBean.DataBean.QcListBean firstBean, QaTagBean.DataBean secondBean, final int pos1, final int pos2) {
        removeHeadView();
        View header = View.inflate(context, R.layout.item_qa_head_layout, null);
        TextView type = header.findViewById(R.id.tv_type_name);
        TagFlowLayout tag_flowlayout = header.findViewById(R.id.tag_flowlayout);
        if (firstBean != null) {
            type.setText(firstBean.getClassifyName());
            type.setVisibility(View.VISIBLE);
        } else {
            type.setText("全部");
            type.setVisibility(View.VISIBLE);
        }
        List<String> tags = new ArrayList<>();
        if (secondBean != null) {
            if (!secondBean.getClassifyName().equals("全部")) {
                tags.add(secondBean.getClassifyName());
                tag_flowlayout.setVisibility(View.VISIBLE);
            } else {
                tag_flowlayout.setVisibility(View.GONE);
            }
        } else {
            tag_flowlayout.setVisibility(View.GONE);
        }
        // A category choice drops any earlier search, so later refreshes load by category alone.
        searchKey = ""; //搜索关键字制空
        mPos1 = pos1;
        mPos2 = pos2;
        type.setClickable(true);
        type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showBbsQaFilter(pos1, pos2, bbs_filter);
            }
        });
        setFlowLayout(tags, tag_flowlayout, TAGS, pos1, pos2);
        circleAdapter.addHeaderView(header);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the search history as tags under the given title. The clear button deletes every
     * stored history row and then calls this method again with an empty list, which leaves only
     * the header.
     */
    public void update2AddHistory(String title, List<String> data) {
        removeHeadView();//防止重复添加
        View header = View.inflate(context, R.layout.item_qa_search_head_layout, null);
        TextView type_name = header.findViewById(R.id.tv_type_name);
        TagFlowLayout tag_flowlayout = header.findViewById(R.id.tag_flowlayout);
        TextView tv_type_clear = header.findViewById(R.id.tv_type_clear);
        tv_type_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaoSession != null) {
                    mDaoSession.getQaHistoryDao().deleteAll();
                    update2AddHistory(title, new ArrayList<>());
                }
            }
        });//清空数据库中的搜索历史 然后清空界面 只留下头
        type_name.setTextColor(Color.parseColor("#939CA5"));
        type_name.setText(title);
        type_name.setClickable(false);
        setFlowLayout(data, tag_flowlayout, SEARCH, 0, 0);
        circleAdapter.addHeaderView(header);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Header that shows the result count built in update2loadData; the clear button and the
     * divider are hidden because they belong to the history view.
     */
    public void update2SearchResult(SpannableStringBuilder result) {
        removeHeadView();
        View header = View.inflate(context, R.layout.item_qa_search_head_layout, null);
        TextView type_name = header.findViewById(R.id.tv_type_name);
        TextView tv_type_clear = header.findViewById(R.id.tv_type_clear);
        View view = header.findViewById(R.id.line0);
        view.setVisibility(View.GONE);
        tv_type_clear.setVisibility(View.GONE);
        type_name.setTextColor(getResources().getColor(R.color.gray_five));
        type_name.setText(result);
        circleAdapter.addHeaderView(header);
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * 展示分类标签或搜索历史标签
     *
     * @param tags
     * @param flowlayout
     * @param flag
     */
    private void setFlowLayout(List<String> tags, TagFlowLayout flowlayout, int flag, int pos1, int pos2) {
        flowlayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_detail_qa, parent, false);
                if (flag == TAGS) {
                    ll.setBackground(context.getResources().getDrawable(R.drawable.shape_bbs_tag_bg));
                } else {
                    ll.setBackground(getResources().getDrawable(R.drawable.shape_bbs_search_tag_r25_bg));
                }
                TextView textView = ll.findViewById(R.id.tv_tag);
                textView.setText(s);
                return ll;
            }

            @Override
            public void onSelected(int position, View view) {
                if (flag == TAGS) {
                    mPos1 = pos1;
                    mPos2 = pos2;
                    presenter.showBbsQaFilter(pos1, pos2, bbs_filter);
                } else if (flag == SEARCH) {
                    //点击了搜索过的标签
                    String key = tags.get(position);
                    if (!TextUtils.isEmpty(key)) {
                        edSearch.setText(key);
                        edSearch.setSelection(key.length());
                        doSearch(key, false);
                    }
                }
            }
        });
    }

    /**
     * The s and type arguments are not read here. The dialog cannot be dismissed with back, and
     * its single button only closes it.
     */
    private void showConfirmDialog(String dengmao, String tips, String s, int type) {
        mConfirmDialog.setText(dengmao, tips);
        mConfirmDialog.setCanBackCancel(false);
        mConfirmDialog.setMtextColor(CommonUtil.getColor(R.color.blue));
        mConfirmDialog.setRightBtnText(getString(R.string.i_know));
        mConfirmDialog.setOnlyOnclick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }


    @Override
    public void update2loadData(long type, List<QaListBean.DataBean> dynamicNewBeans, int MODE) {
        goneEmptyHintView();
        if (type == TYPE_PULLREFRESH) {
            circleAdapter.setNewData(dynamicNewBeans);
            if (dynamicNewBeans == null) {
                showEmptyHintView(presenter.getAnsAuth().equals("canans"));
            } else if (dynamicNewBeans.size() == 0) {
                showEmptyHintView(presenter.getAnsAuth().equals("canans"));
            } else {
                mSwipeToLoadLayout.setEnableLoadMore(true);
            }
            mSwipeToLoadLayout.finishRefresh(true);
        } else if (type == TYPE_UPLOADREFRESH) {
            circleAdapter.addData(dynamicNewBeans);
            mSwipeToLoadLayout.finishLoadMore(true);
        }
        // On the home list in search mode, a count header is built from the adapter's full data
        // after appending. For example, a refresh that returns 4 rows gives a header reading 4
        // followed by "条相关问答".
        if (MODE == SEARCH && this.type == 3) {
            //点击了搜索后的返回数据
            SimplifySpanBuild build = new SimplifySpanBuild();
            int size = 0;
            try {
                // If reading the data throws, the count stays 0 instead of failing.
                size = circleAdapter.getData().size();
            } catch (Exception e) {
            }
            build.append(new SpecialTextUnit(String.format("%d", size), Color.parseColor("#00A9EE")))
                    .append("条相关问答")
                    .build();
            update2SearchResult(build.build());
            enableRefreshAndLoad(true);
        } else {
            // Category mode becomes current only when its results arrive, and refresh is turned
            // back on for it.
            if (MODE == TAGS && this.type == 3) {
                CURRENT_MODE = TAGS;
                rvList.setVisibility(View.VISIBLE);
                enableRefreshAndLoad(true);
            }
        }
        // The floating post button needs both the "canans" right and at least one adapter item.
        if (presenter.getAnsAuth().equals("canans") && circleAdapter.getItemCount() > 0) {
            btn_push_qa.setVisibility(View.VISIBLE);//发布问题按钮
        } else {
            btn_push_qa.setVisibility(View.GONE);
        }
    }

    /**
     * The request always sends courseFlag 0, the home list, and keeps the key in searchKey so that
     * later refreshes repeat it. onEditorAction sets SEARCH only after this call, so the mode sent
     * is the one already current, normally SEARCH from tapping the box. Only typed searches
     * (insert true) are saved to history.
     */
    private void doSearch(String key, boolean insert) {
        JsonObject js = BasicBean.newInstance();
        js.addProperty("token", Setting.getInstance().getToken());
        js.addProperty("courseFlag", 0); //0是首页问答
        js.addProperty("userId", Setting.getInstance().getUserId());
        js.addProperty("schoolId", Setting.getInstance().getSchoolId());
        js.addProperty("searchKey", key);//搜索关键词
        this.searchKey = key;
        presenter.searchBbsQa(js, TYPE_PULLREFRESH, CURRENT_MODE);
        rvList.setVisibility(View.VISIBLE);
        if (insert) {
            //点击了搜索按钮 记入搜索历史
            QaHistory qaHistory = new QaHistory();
            qaHistory.setName(key);
            mDaoSession.getQaHistoryDao().insert(qaHistory);
        }
        // Clears the history header; update2loadData adds the count header when the results come
        // back.
        removeHeadView();//隐藏历史记录
    }

    @OnClick({R.id.toolbar_right, R.id.ed_search, R.id.tv_type, R.id.btn_push_qa, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_push_qa:
                pushQaByType();
                break;
            case R.id.toolbar_right:
                toNextPageFormHomeQa();
                break;
            case R.id.ed_search:
                CURRENT_MODE = SEARCH;//切换搜索模式
                actionSearch((EditText) view);
                break;
            case R.id.tv_type:
                //弹出分类筛选
                presenter.showBbsQaFilter(mPos1, mPos2, bbs_filter);
                break;
            case R.id.tv_search:
                actionCancelSearch();
                break;
            default:
                break;
        }
    }

    /**
     * The title-bar ask button requires a login. The protocol dialog is shown only until the user
     * accepts it once; accepting stores that in Setting and goes on to the next step.
     */
    private void toNextPageFormHomeQa() {
        if (isLogined()) {
            if (Setting.getInstance().isAgreeQAProtocol()) {
                toNextPageFormHomeQaStep2();
            } else {
                QaProtocolContentDialog dialog = new QaProtocolContentDialog(context);
                dialog.setMListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Setting.getInstance().setAgreetQAProtocol();
                        toNextPageFormHomeQaStep2();
                    }
                });
                dialog.setWebUrl(protocolContentUrl);
                dialog.show();
            }
        }

    }

    /**
     * Always opens the reply screen as a home question, and uses type as the request code, which
     * onActivityResult checks.
     */
    private void toNextPageFormHomeQaStep2() {
        Intent intent;
        {
            intent = new Intent(context, QaReplyActivity.class);
            intent.putExtra("TYPE", 3);
            intent.putExtra("IsCorP", presenter.getIsCorP());
            startActivityForResult(intent, type);
        }
    }

    //跳转到发布问题
    private void pushQaByType() {
        // Same login and protocol gate as toNextPageFormHomeQa, but it leads to
        // pushQaByTypeNextStep, which depends on whether this is the course list.
        if (isLogined()) {
            if (Setting.getInstance().isAgreeQAProtocol()) {
                pushQaByTypeNextStep();
            } else {
                QaProtocolContentDialog dialog = new QaProtocolContentDialog(context);
                dialog.setMListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Setting.getInstance().setAgreetQAProtocol();
                        pushQaByTypeNextStep();
                    }
                });
                dialog.setWebUrl(protocolContentUrl);
                dialog.show();
            }
        }

    }

    /**
     * Both branches pass the same course extras; only the TYPE value differs (2 for the course
     * list, 3 otherwise). On the home list the course fields hold their defaults.
     */
    private void pushQaByTypeNextStep() {
        Intent intent;
        if (type == 2) {
            intent = new Intent(context, QaReplyActivity.class);
            intent.putExtra("TYPE", 2);
            intent.putExtra("courseId", this.courseId);
            intent.putExtra("itemOneId", this.itemOneId);
            intent.putExtra("itemSecondId", this.itemSecondId);
            intent.putExtra("courseName", this.courseName);
            intent.putExtra("IsCorP", presenter.getIsCorP());
            startActivityForResult(intent, type);
        } else{
            intent = new Intent(context, QaReplyActivity.class);
            intent.putExtra("TYPE", 3);
            intent.putExtra("courseId", this.courseId);
            intent.putExtra("itemOneId", this.itemOneId);
            intent.putExtra("itemSecondId", this.itemSecondId);
            intent.putExtra("courseName", this.courseName);
            intent.putExtra("IsCorP", presenter.getIsCorP());
            startActivityForResult(intent, type);
        }
    }

    /**
     * Turns off pull and load-more so no gesture reloads the list while the history is shown. It
     * then loads every stored history row into the header, reversed so the last loaded row comes
     * first, and empties the adapter data so only the header remains.
     */
    private void actionSearch(EditText view) {
        enableRefreshAndLoad(false);
        showSoftInputFromWindow(view);
        removeHeadView();
        goneEmptyHintView();
        rvList.setVisibility(View.GONE);
        //初始状态 搜索激活了 加载了搜索记录 不需要通知 所以清空列表数据
        List<QaHistory> qaHistories = mDaoSession.getQaHistoryDao().loadAll();
        List<String> data = new ArrayList<>();
        if (qaHistories != null) {
            for (QaHistory qaHistory : qaHistories) {
                data.add(qaHistory.getName());
            }
        }
        Collections.reverse(data); //逆序 最新的在前
        update2AddHistory("搜索历史", data);
        rvList.setVisibility(View.VISIBLE);
        circleAdapter.setNewData(null);
    }

    /**
     * Turns refresh back on and ends any running refresh animation without starting a load.
     */
    private void refreshData() {
        enableRefreshAndLoad(true);
        if (mSwipeToLoadLayout != null) mSwipeToLoadLayout.finishRefresh(true);
    }

    /**
     * Reloads with the current mode and key, so callers must set CURRENT_MODE and searchKey before
     * calling it.
     */
    private void reloadData() {
        enableRefreshAndLoad(true);
        presenter.loadData(TYPE_PULLREFRESH, courseFlag, CURRENT_MODE, searchKey);//刷新数据 分类数据
    }

    /**
     * Returns fully to the unfiltered list: the filter positions go back to 0, the mode to NORMAL
     * and the key to empty, and the header is removed before the reload.
     */
    public void refreshDataRemoveHead() {
        mPos1 = 0;
        mPos2 = 0;
        CURRENT_MODE = NORMAL;
        removeHeadView();
        searchKey = "";
        reloadData(); //之前的分类数据 以及搜索记录不能刷新
    }

    /**
     * Making the box unfocusable drops its focus, which makes the focus listener bring back the
     * category button. showSoftInputFromWindow makes it focusable again on the next tap.
     */
    private void actionCancelSearch() {
        CURRENT_MODE = NORMAL;
        KeyboardUtils.hideSoftInput(edSearch);
        removeHeadView();
        edSearch.setFocusable(false);
        edSearch.setText("");
        rvList.setVisibility(View.VISIBLE);
        searchKey = "";
        reloadData();
    }

    /**
     * Also calls refreshDataRemoveHead, which resets the filter positions, so the next filter
     * opens at its first entries.
     */
    private void actionCancelTags() {
        CURRENT_MODE = NORMAL;
        enableRefreshAndLoad(true);
        KeyboardUtils.hideSoftInput(edSearch);
        rvList.setVisibility(View.VISIBLE);
        refreshDataRemoveHead();//之前的搜索数据以及分类数据都不能刷新
    }

    /**
     * Every header builder calls this first, so the adapter never shows two headers at once.
     */
    private void removeHeadView() {
        circleAdapter.removeAllHeaderView();//去除分类以及搜索后展示的标题
        circleAdapter.notifyDataSetChanged();
    }

    /**
     * Pull refresh and load-more are switched together; the null check covers calls made before
     * the views are bound.
     */
    private void enableRefreshAndLoad(boolean enableRefreshAndLoad) {
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setEnableLoadMore(enableRefreshAndLoad);
            mSwipeToLoadLayout.setEnableRefresh(enableRefreshAndLoad);
        }
    }

    /**
     * Focuses the box and opens the keyboard. It then sets a key listener, replacing any earlier
     * one, that handles back on key-up for the home list in search or category mode. In any other
     * case it returns false, so the system handles back as usual.
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (CURRENT_MODE == SEARCH && type == 3) {
                        actionCancelSearch();
                        return true;
                    } else if (CURRENT_MODE == TAGS && type == 3) {
                        actionCancelTags();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    //显示返回键
    public void showBackIcon() {
        toolbarLeft.setVisibility(View.VISIBLE);
    }
}
