/*
 * Shows one message passed in as JSON through the launching intent: its title, creation time and
 * HTML body, with a right toolbar button that deletes it. onCreate sets the layout, binds views,
 * sets up the toolbar, parses the message and then fills the views from it. When parsing yields
 * null, only the toolbar is set up and the delete button does nothing. Deletion reports back
 * through a status-code callback, and onDestroy tears down the web view before the activity
 * finishes destroying.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.MineSettingHelper;
import com.dravadex.yunduoketang.net.response.bean.MsgBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

import java.util.Date;

public class MsgDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller puts the message as a JSON string.
     */
    public static final String KEY_MYMSG = "KEY_MYMSG";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;

    @BindView(R.id.toolbar_line)
    View toolbar_line;

    @BindView(R.id.toolbar_right_ib)
    Button mRightAction;

    @BindView(R.id.msg_detail_time)
    TextView time;

    @BindView(R.id.msg_detail_title)
    TextView title;

    @BindView(R.id.msg_detail_content)
    X5WebView content;

    /**
     * Parsed message; while null, initView fills nothing and doRightAction returns at once.
     */
    private MsgBean.DataBean dataBean;

    /**
     * Sets the toolbar's default heading and shows the right button; initView later replaces the
     * heading with the message title when a message is present.
     */
    private void initTitleBar() {
        mTitle.setText(R.string.my_msg);
        mBack.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.fanhui, R.color.navigation_title_color), null, null, null);
        mRightAction.setText("删除  ");
        mRightAction.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mRightAction.setVisibility(View.VISIBLE);
        toolbar_line.setVisibility(View.INVISIBLE);

    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Does nothing until a message has been parsed; otherwise asks the helper to delete it by id,
     * closes the screen on success and shows an error notice for any other code.
     */
    @OnClick(R.id.toolbar_right_ib)
    void doRightAction() {
        if (dataBean == null) {
            return;
        }
        // A status code of 0 means the message was deleted
        MineSettingHelper.deleteMsg(this, dataBean.getId(), statusCode -> {
            if (statusCode == 0) {
                MsgDetailActivity.this.finish();
            } else {
                noticeError("网络错误");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding searches the window's views.
        setContentView(R.layout.activity_msg_detail);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // initTitleBar runs before initView so the message title can overwrite the default
        // heading, and initData must run before initView because initView reads dataBean.
        initTitleBar();
        initData();
        initView();
    }

    private void initData() {
        dataBean = JsonUtil.json2Bean(getIntent().getStringExtra(KEY_MYMSG), MsgBean.DataBean.class);
    }

    private void initView() {
        if(dataBean == null){
            return;
        }
        title.setText(dataBean.getTitle());
        mTitle.setText(dataBean.getTitle());


        content.getSettings().setSupportZoom(false);
        content.getSettings().setUseWideViewPort(false);
        try {
            content.loadDataWithBaseURL("www.baidu.com", dataBean.getContent(), "text/html", "utf-8", null);
        } catch (Exception e) {
        }

        // When getDate returns null, the time view keeps whatever text the layout gave it.
        Date date = DateUtil.getDate(dataBean.getCreateTime());
        if(date!= null){
            time.setText(DateUtil.getString(date,DateUtil.FORMATOR_HM));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and detaches the web view, then destroys it and clears the field; any failure is
        // only printed, and the finally block makes sure super.onDestroy still runs.
        try {
            if (content != null) {
                content.stopLoading();
                content.removeAllViewsInLayout();
                content.removeAllViews();
                content.setWebViewClient(null);
                content.destroy();
                content = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
