package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.teldadex.app_inteaching2018323.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.MineSettingHelper;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MsgCountBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.EventGoneDotEvent;
import com.dravadex.yunduoketang.view.event.EventShowDotEvent;
import com.dravadex.yunduoketang.view.fragment.mine.MyMsgFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的消息界面
 */
@Route(path = "/yd/MyMsgActivity")
public class MyMsgActivity extends BaseActivity {
    /**
     * The back button's id comes from the app-package R class and the other ids from the
     * com.dravadex.yunduoketang R class; the binding class must look each one up in the same R class.
     */
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(com.dravadex.yunduoketang.R.id.title)
    TextView mTitle;
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_right_ib)
    Button mRightAction;
    @BindView(com.dravadex.yunduoketang.R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(com.dravadex.yunduoketang.R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(com.dravadex.yunduoketang.R.id.toolbar_line)
    View toolbar_line;
    private ConfirmDialog mConfirmDialog;
    /**
     * All three counts stay 0 until the first successful getMessageCount response, so the titles
     * show 0 until then.
     */
    private int mAllDataSize;
    private int mUnReadDataSize;
    private int mReadDataSize;
    /**
     * Starts true in onCreate and is cleared the first time unread messages arrive, so the jump to
     * the unread tab happens only once.
     */
    private boolean canSelect;

    private void initView() {
        mTitle.setText(com.dravadex.yunduoketang.R.string.my_msg);
        mBack.setCompoundDrawables(DrawableUtils.getDrawable(com.dravadex.yunduoketang.R.mipmap.fanhui, com.dravadex.yunduoketang.R.color.navigation_title_color), null, null, null);
        mRightAction.setText("全部已读");
        mRightAction.setTextColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.navigation_title_color));
        mRightAction.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRightAction.setVisibility(View.VISIBLE);
        toolbar_line.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    @OnClick(com.dravadex.yunduoketang.R.id.toolbar_right_ib)
    void doRightAction() {
        // Until the counts load, mUnReadDataSize is 0, so a tap only shows the toast and makes no
        // request.
        if (mUnReadDataSize == 0) {
            YDToastUtil.show("全部消息已读");
        } else {
            showReadAllMsgDialog();
        }
    }

    private void showReadAllMsgDialog() {
        // The dialog is built once and reused. The click handler is replaced on every show, so it
        // never stacks.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(this);
            mConfirmDialog.setText("标记已读", "是否将全部未读消息标记为已读");
            mConfirmDialog.setRightBtnText("是");
            mConfirmDialog.setLeftBtnText("否");
            mConfirmDialog.setConfirmThemeColor();
        }
        mConfirmDialog.setOnclick(view -> {
            MineSettingHelper.readAllMessage(flag -> {
                // Only flag 0 triggers the refresh. On any other flag, counts and lists stay as
                // they were and nothing is shown.
                if (flag == 0) {
                    getMessageCount();
                    for (Fragment fragment : tabFragments) {
                        // This cast holds only while initTab adds nothing but MyMsgFragment
                        // instances to tabFragments.
                        MyMsgFragment myMsgFragment = (MyMsgFragment) fragment;
                        myMsgFragment.singleRefresh();
                    }
                }
            });
        });
        mConfirmDialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dravadex.yunduoketang.R.layout.activity_my_msg);
        butterKnifeUnBinder = ButterKnife.bind(this);

        // Set before getMessageCount so the first response with unread messages can move to the
        // unread tab.
        canSelect = true;
        initView();
        initTab();
        getMessageCount();
    }


    int selectTabPosition = 0;
    ArrayList<Fragment> tabFragments = new ArrayList<>();

    private void initTab() {
        // Order must match the titles in notifyTitleAndData: position 0 is "全部", 1 is unread, 2 is
        // read. setMsgCount selects position 1 as the unread tab.
        tabFragments.add(MyMsgFragment.newInstance(0));
        tabFragments.add(MyMsgFragment.newInstance(2));
        tabFragments.add(MyMsgFragment.newInstance(1));
        mVpContent.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        mVpContent.setOffscreenPageLimit(2);
        // Must come after setAdapter, because SlidingTabLayout.setViewPager rejects a pager
        // without an adapter. At this point the counts are still 0.
        notifyTitleAndData();
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.tab_underline_color));
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTabPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
                selectTabPosition = position;
            }
        });
        // selectTabPosition is still 0 here, so the first tab opens until unread counts arrive.
        slidingtablayout.setCurrentTab(selectTabPosition);
    }

    public void getMessageCount() {
        JsonObject commonParams = BasicBean.newInstance(this);
        commonParams.addProperty("token", Setting.getInstance().getToken());
        commonParams.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getStudentReadSum", commonParams)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<GartaroApiResult<MsgCountBean>>() {
                                });
                        // Flag 0 is success. Otherwise the server message is shown and the old
                        // counts remain.
                        if (result.getFlag() == 0) {
                            setMsgCount((MsgCountBean) result.getData());
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    private void setMsgCount(MsgCountBean msgCountBean) {
        mAllDataSize = msgCountBean.getTotal();
        mUnReadDataSize = msgCountBean.getUnRead();
        mReadDataSize = msgCountBean.getRead();
        notifyTitleAndData();
        if (mUnReadDataSize <= 0) {
            // The route path is posted as the key, so it must match the @Route path of this class.
            EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyMsgActivity"));
        } else {
            // Later refreshes after read, delete or read-all leave the user's chosen tab alone.
            if (canSelect) {
                selectTabPosition = 1;
                slidingtablayout.setCurrentTab(selectTabPosition);
                canSelect = false;
            }
            EventBus.getDefault().post(new EventShowDotEvent("/yd/MyMsgActivity", mUnReadDataSize));
        }
    }

    private void notifyTitleAndData() {
        // Three titles for three pages. SlidingTabLayout throws if the title count differs from
        // the page count.
        String[] titles = new String[]{"全部", getString(com.dravadex.yunduoketang.R.string.unread, mUnReadDataSize), getString(com.dravadex.yunduoketang.R.string.read, mReadDataSize)};
        mRightAction.setVisibility(mUnReadDataSize <= 0 ? View.GONE : View.VISIBLE);
        // Rebuilds the tab strip on every count change so the numbers in the titles update.
        slidingtablayout.setViewPager(mVpContent, titles);
    }


    public void deleteMsg(long id) {
        // On success only the counts are reloaded. Any non-zero flag shows a generic network
        // error.
        MineSettingHelper.deleteMsg(this, id, flag -> {
            if (flag == 0) {
                getMessageCount();
            } else {
                noticeError("网络错误");
            }
        });
    }

    public void readMsg(long msgId) {
        JsonObject commonParams = BasicBean.newInstance(this);
        commonParams.addProperty("token", Setting.getInstance().getToken());
        commonParams.addProperty("id", msgId);
        commonParams.addProperty("userId", Setting.getInstance().getUserId());
        // This request passes CacheMode.NO_CACHE, unlike the count request, which uses the default
        // overload.
        NetManager.getApiData("user/readMessage", commonParams, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
                        });
                        if (result.getFlag() == 0) {
                            // Reloading the counts after a read also updates the titles, the
                            // toolbar button and the dot event.
                            getMessageCount();
                        } else {
                            noticeError(result.getMsg());
                        }

                    }
                });
    }
}
