/*
 * Shows the result screen after an exam or practice and reports it onward. onCreate binds the
 * views, styles the toolbar and then calls initView. initView reads the extras, parses the
 * answer-card JSON into a key-sorted map and hands it to the list. It then picks, by chapter mode,
 * a course-test pass/fail panel, a red score line or neither. A course-test score that reaches the
 * pass mark posts an event and reports the pass to the server. The analysis button forwards the
 * same extras to TopicActivity, unless the user is flagged invalid; then a dialog counts down
 * through the handler and opens login.
 */
package com.dravadex.yunduoketang.view.activity.tkOne;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.WeakReferenceHandler;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.ExamResultAdapter;
import com.dravadex.yunduoketang.view.bean.AnswerCardBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.event.ExamResultEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 考试结果
 */
public class ExamResultActivity extends BaseActivity {
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.result_grade_tv)
    TextView mResultGradeTv;

    @BindView(R.id.tv_course_passmark)

    TextView tv_course_passmark;

    @BindView(R.id.tv_course_current_code)
    TextView tv_course_current_code;

    @BindView(R.id.tv_course_result)
    TextView tv_course_result;
    @BindView(R.id.bt_again)
    Button bt_again;
    @BindView(R.id.bt_back)
    Button bt_back;
    @BindView(R.id.li_course_test)
    View li_course_test;

    @BindView(R.id.result_recycler_view)
    RecyclerView mResultView;

    /**
     * title is the toolbar text in most modes; course_title_name replaces it in chapter modes 5
     * and 6, and both are forwarded to the analysis screen.
     */
    String title = "", course_title_name = "";
    double score = 0.0;
    /**
     * Compared with score only in chapter modes 5 and 6; a score equal to it counts as a pass.
     */
    double course_test_passmark;
    long testId;
    /**
     * Holds the keys of dataMap in the TreeMap's sorted order, so the adapter can list entries by
     * position.
     */
    List<String> keyList = new ArrayList<>();
    TreeMap<String, AnswerCardBean> dataMap;

    private ConfirmDialog mUpdateDialog;
    /**
     * 是否来自网络
     */
    private int isNet = 0;

    public static final String KEY_SCORE = "KEY_SCORE";

    /**
     * 模块类型
     */
    private int mMode = 0;
    private int mChapterMode = 0;
    /**
     * 批次
     */
    private int batchid = 0;
    /**
     * 试卷id
     */
    private int exerciseid = 0;
    public static final int MSG_REFRESH_TIME = 100;

    public int mSubjectId;
    public int mTikuId;

    @Inject
    NetManager mNetManager;

    /**
     * Seconds left in the login countdown; set to 4 before the first tick and decremented once per
     * MSG_REFRESH_TIME message.
     */
    private int remainTime = 0;
    /**
     * Each tick decrements remainTime and reschedules itself one second later while it is still at
     * least 1. Starting from 4, the dialog reads 3, 2 and 1, and the fourth tick (about three
     * seconds after the first) reaches 0 and opens login.
     */
    WeakReferenceHandler<ExamResultActivity> handler = new WeakReferenceHandler<ExamResultActivity>(this) {
        @Override
        protected void handleMessage(Message msg, ExamResultActivity activity) {
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    remainTime -= 1;
                    if (remainTime >= 1) {
                        mUpdateDialog.setText("提示",
                                "注册/登录后可查看解析，"+remainTime + "秒后跳转");
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                    } else {
                        toLoginPage();
                    }
                    break;

            }
        }
    };


    /**
     * Single handler for the four bound click targets, dispatched by view id.
     */
    @OnClick({R.id.toolbar_left, R.id.result_analysis_btn, R.id.bt_again, R.id.bt_back})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // 返回
            case R.id.toolbar_left:
                // 直接返回进入这个界面前的状态
            case R.id.bt_back:
                // 直接返回进入这个界面前的状态
                finish();
                break;
            //课程试听再次练习
            case R.id.bt_again:
                // The event is posted before finish() so subscribers receive it while this screen
                // is still closing; no other state changes here.
                EventBus.getDefault().post(new TryTopicEvent());
                finish();

                break;
            // 试卷解析
            case R.id.result_analysis_btn:
                // Invalid users get the countdown dialog instead of the analysis. The isShowing
                // check stops a second click from resetting remainTime and queuing a second tick
                // chain, and the break skips opening TopicActivity.
                if (Setting.getInstance().isUnValidUser()) {
                    if (!mUpdateDialog.isShowing()) {
                        remainTime = 4;
                        mUpdateDialog.show();
                        handler.sendEmptyMessage(MSG_REFRESH_TIME);
                    }
                    break;
                }
                // MODE 1 opens the topic screen for analysis; the other extras repeat the values
                // initView read, so that screen rebuilds the same exam context. finish()
                // afterwards means back from the analysis does not return here.
                intent = new Intent(ExamResultActivity.this, TopicActivity.class);
                // 设置mode
                intent.putExtra("MODE", 1);
                // 把章节练习子分类带过去
                intent.putExtra("CHAPTERMODE", mChapterMode);
                // 把批次id带过去
                intent.putExtra("BATCHID", batchid);
                // 把试卷id带过去
                intent.putExtra("KEY_EXERCISEID", exerciseid);
                // 把是否离线包,带过去
                intent.putExtra("BATCHID_ORG", isNet);
                // 把标题带过去
                intent.putExtra("key_title_name", title);
                intent.putExtra("key_course_title_name", course_title_name);
                intent.putExtra("KEY_COURSE_TEST_PASSMARK", course_test_passmark);
                intent.putExtra("KEY_COURSE_TEST_ID", testId);
                intent.putExtra("key_subjectId", mSubjectId);
                intent.putExtra("key_tikuId", mTikuId);

                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        // Binding must follow setContentView and come before initToolBar and initView, which both
        // touch the bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    public void initToolBar() {
        // 设置左右两个按钮的图标效果 底部下划线等
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable moreDrawable = getResources().getDrawable(R.mipmap.round_dot);
        moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mMenu.setCompoundDrawables(null, null, moreDrawable, null);
        // Converts 3dp to pixels; at density 2.0 this is 6px.
        mTitle.setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 3f));
        mMenu.setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // 得到标题
        title = BundleUtil.getStringFormBundle(bundle, "key_title_name");
        course_title_name = BundleUtil.getStringFormBundle(bundle, "key_course_title_name");
        course_test_passmark = BundleUtil.getDoubleFormBundle(bundle, "KEY_COURSE_TEST_PASSMARK", 0.0);
        testId = BundleUtil.getLongFormBundle(bundle, "KEY_COURSE_TEST_ID", 0L);

        // Both calls with a default of 0 return that default when the key is missing.
        mMode = BundleUtil.getIntFormBundle(bundle, "MODE", 0);
        isNet = BundleUtil.getIntFormBundle(bundle, "BATCHID_ORG", 0);
        batchid = BundleUtil.getIntFormBundle(bundle, "BATCHID");
        exerciseid = BundleUtil.getIntFormBundle(bundle, "KEY_EXERCISEID");
        score = BundleUtil.getDoubleFormBundle(bundle, KEY_SCORE);
        // 把当前章节练习子分类带过来
        mChapterMode = BundleUtil.getIntFormBundle(bundle, "CHAPTERMODE", 0);
        mSubjectId = BundleUtil.getIntFormBundle(bundle, "key_subjectId");
        mTikuId = BundleUtil.getIntFormBundle(bundle, "key_tikuId");
        // The dialog's one button goes straight to login through updateListener and skips the rest
        // of the countdown.
        mUpdateDialog = new ConfirmDialog(this);
        mUpdateDialog.setOnlyOnclick(updateListener);
        //取上一页的数据
        String stringData = bundle.getString("key_data");
        // The previous screen's answer card arrives as a JSON string. Parsing it into a TreeMap
        // sorts the keys as strings, so "10" comes before "2".
        dataMap = JsonUtil.getGson().fromJson(stringData, new TypeToken<TreeMap<String, AnswerCardBean>>() {
        }.getType());
        //排序
        keyList.clear();
        // Copies the keys in that sorted order; clearing first keeps a repeated initView from
        // doubling the list.
        for (String s : dataMap.keySet()) {
            keyList.add(s);
        }

        String name = title;
        switch (mChapterMode) {


            // Chapter modes 5 and 6 show the course-test panel and the course title. For example,
            // score 60.0 with pass mark 60.0 passes, hides the retry button and reports the pass;
            // 59.5 fails and shows retry.
            case 6:
            case 5:
                bt_back.setVisibility(View.VISIBLE);
                name = course_title_name;
                String re = "未达标";
                if (score >= course_test_passmark) {
                    bt_again.setVisibility(View.GONE);
                    re = "达标";
                    updateTestStatus();
                } else {
                    bt_again.setVisibility(View.VISIBLE);

                }
                tv_course_result.setText("测验结果:" + re);
                tv_course_passmark.setText("达标分数:" + course_test_passmark + "分");
                // Doubles print with a decimal part, for example "您的得分:80.0分".
                tv_course_current_code.setText("您的得分:" + score + "分");
                li_course_test.setVisibility(View.VISIBLE);
                break;
            // Only mode 2 shows the plain grade line, with the score coloured red through the HTML
            // font tag.
            case 2:
                mResultGradeTv.setVisibility(View.VISIBLE);
                mResultGradeTv.setText(Html.fromHtml("您这次考试的成绩是<font color='red'>" + score + "</font>分"));
                break;
            // Every other mode hides the grade line; the answer list below is still filled.
            default:
                mResultGradeTv.setVisibility(View.GONE);
                break;
        }


        // 设置标题
        mTitle.setText(name);
        mResultView.setLayoutManager(new LinearLayoutManager(this));
        mResultView.setAdapter(new ExamResultAdapter(this, keyList, dataMap));
        //每次结束答题都上传一次答题记录
        SubjectService.startService(this, "sync_UserRecord");
    }

    /**
     * Posts ExamResultEvent before the request, so subscribers hear of the pass whatever the
     * server replies. The body adds userId and the test id to the BasicBean fields. A reply flag
     * of 0 is logged as success and any other value as failure; nothing else reacts to the result.
     */
    private void updateTestStatus() {
        EventBus.getDefault().post(new ExamResultEvent(testId));
        JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("id", testId);
        mNetManager.postApiDataNoCache("course/settesttopass", object).subscribe(new GartaroProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                JsonObject object = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                int state = object.get("flag").getAsInt();
                if (state == 0) {
                    Log.d("ExamResultActivity", "测验状态更新成功");
                } else {
                    Log.d("ExamResultActivity", "测验状态更新失败");
                }
            }
        });
    }

    /**
     * Click handler for the dialog button; it opens login at once instead of waiting for the
     * countdown.
     */
    private View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toLoginPage();
        }
    };

    private void toLoginPage() {
        // Removing the pending tick first stops the countdown from calling toLoginPage a second
        // time after the user has already left through the button. This screen stays open
        // underneath the login screen.
        handler.removeMessages(MSG_REFRESH_TIME);
        mUpdateDialog.dismiss();
        ModeController.startLogin(mCtx);
    }
}
