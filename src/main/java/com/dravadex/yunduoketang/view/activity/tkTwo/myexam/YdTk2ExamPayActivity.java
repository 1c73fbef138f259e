/*
 * Shows the result page of a paid exam for one user exercise id. Each time the screen resumes
 * while a refresh is pending, it fetches the report from the question API and fills in the
 * ranking, score, time, marking button, ranking list and HTML description. isRefreshData starts
 * true, is cleared after a non-empty response, and is set again by a CourseStateChangeEvent on the
 * event bus, so the page reloads when it is resumed after such an event. A report with mark status
 * 6 hands off to the result screen flagged as invalid and closes this one. The marking button
 * either starts payment (status 100) or opens the marking result (status 5), based on the status
 * saved by setData.
 */
package com.dravadex.yunduoketang.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.ApiTikuSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.adapter.YdTk2DailyRankingListAdapter;
import com.dravadex.yunduoketang.view.bean.Tk2ExamReportBean;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExamStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YdTk2ExamPayActivity extends BaseActivity {
  @BindView(R.id.ll_rankingPart)
  LinearLayout ll_rankingPart;
  @BindView(R.id.line_ranking)
  View line_ranking;
  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.toolbar_left)
  Button toolbarLeft;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.toolbar_right)
  Button toolbarRight;
  @BindView(R.id.toolbar_bottom)
  View toolbarBottom;
  
  @BindView(R.id.yd_tk2_exam_ranking)
  TextView yd_tk2_exam_ranking;
  @BindView(R.id.yd_tk2_exam_score)
  TextView yd_tk2_exam_score;
  @BindView(R.id.yd_tk2_exam_time)
  TextView yd_tk2_exam_time;
  @BindView(R.id.yd_tk2_exam_type)
  TextView yd_tk2_exam_type;

  @BindView(R.id.scrollview)
  View scrollview;
  
  @BindView(R.id.yd_tk2_exam_number_name)
  TextView ydTk2ExamNumberName;
  @BindView(R.id.yd_tk2_exam_score_name)
  TextView ydTk2ExamScoreName;
  @BindView(R.id.yd_tk2_exam_time_name)
  TextView ydTk2ExamTimeName;
  
  @BindView(R.id.tv_review)
  TextView tvReview;
  @BindView(R.id.yd_tiku2_id_ic1)
  ImageView yd_tiku2_id_ic1;
  @BindView(R.id.yd_tiku2_id_ic2)
  ImageView yd_tiku2_id_ic2;
  @BindView(R.id.yd_tk2_exam_tips)
  TextView yd_tk2_exam_tips;

  @BindView(R.id.yd_tiku2_id_exam_mark)
  TextView yd_tiku2_id_exam_mark;
  @BindView(R.id.yd_tk2_exam_analysis)
  TextView yd_tk2_exam_analysis;
  @BindView(R.id.tv_top_view)
  TextView tv_top_view;
  @BindView(R.id.yd_tiku2_id_desc)
  WebView yd_tiku2_id_desc;

  /**
   * The id is read from the intent in initView. It is used in the request path and passed on to
   * the payment, result and analysis screens.
   */
  private int mUserExerciseId;
  private YdTk2DailyRankingListAdapter mRankingAdapter;


  /**
   * mData stays null until the first successful load, so the click handlers return early before
   * then.
   */
  private Tk2ExamReportBean mData;
  private int mMarkStatus = 100; //默认100，可申请付费批卷；5 查看批卷结果
  /**
   * Starting at true makes the first onResume load the data.
   */
  private boolean isRefreshData = true;
  @BindView(R.id.top)
  View top;
  @BindView(R.id.bottom)
  View bottom;

  @Inject
  DaoSession mDaoSession;

  /**
   * 打开付费考试页
   */
  public static void startActivity(Context context, long userExerciseId) {
    // The id is stored as a long extra under the key userExerciseId, which initView reads back.
    Intent intent = new Intent(context, YdTk2ExamPayActivity.class);
    intent.putExtra("userExerciseId", userExerciseId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.yd_tk2_exam_pay_activity);
    // Binding must happen before initView, because initView uses the bound views.
    ButterKnife.bind(this);
    // Registration lets onEventPaySuccessEvent receive events while the activity exists; onDestroy
    // undoes it.
    EventBus.getDefault().register(this);
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also follows onCreate, so the first load happens here too. Later resumes reload
    // only after an event has set the flag again.
    if (isRefreshData){
      getOnlineData();//刷新数据
    }
  }

  @Override
  protected void createComponent() {
    // After the base setup, the application component fills the @Inject fields of this activity,
    // here mDaoSession.
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The check lets onDestroy run safely even if registration did not happen.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

  }

  @OnClick(R.id.toolbar_left)
  public void back() {
    finish();
  }

  /**
   * 初始化View布局
   */
  private void initView() {
    setCompoundDrawablesById(toolbarLeft,R.mipmap.fanhui, R.color.white,LEFT);
    title.setText("付费类考试");
    title.setTextColor(Color.WHITE);
    toolbarBottom.setVisibility(View.GONE);

    swipeTarget.setLayoutManager(new LinearLayoutManager(this));
    swipeTarget.setNestedScrollingEnabled(false);
    mRankingAdapter = new YdTk2DailyRankingListAdapter();
    swipeTarget.setAdapter(mRankingAdapter);

    // A missing extra gives 0. The cast keeps only the low 32 bits of the long.
    mUserExerciseId = (int) getIntent().getLongExtra("userExerciseId", 0);

    // INVISIBLE keeps the layout space but hides the empty views until setData makes them visible.
    scrollview.setVisibility(View.INVISIBLE);
  }


  /**
   * 获取网络数据
   */
  private void getOnlineData() {
    // The request carries the shared base parameters from BasicBean. With CacheMode.NO_CACHE,
    // every load goes to the network.
    Map<String, String> baseMap = BasicBean.getBaseMap();
    // The id is placed into the path, so id 42 requests
    // question/api/v1/front/exam/handInPaper/pay/42.
    NetTikuManager
        .getApiData(String.format("question/api/v1/front/exam/handInPaper/pay/%s",mUserExerciseId),
            baseMap, CacheMode.NO_CACHE)
        .subscribe(new ApiTikuSubscriber<Tk2ExamReportBean>(this) {
          @Override
          protected void onHandleSuccess(Tk2ExamReportBean result) {
            // An empty result leaves isRefreshData true, so the next onResume tries again.
            if (CheckUtil.isNotEmpty(result)) {
              YdTk2ExamPayActivity.this.mData = result;
              YdTk2ExamPayActivity.this.setData(result);
              YdTk2ExamPayActivity.this.isRefreshData = false;
            }
          }
        });
  }

  public void setData(Tk2ExamReportBean mData) {
    // Status 6 leads away from this page: the result screen opens with the invalid-exam code, and
    // finish plus return skip all view filling.
    if (mData.markStatus() == 6) {
      YdTk2ExamResultActivity.start(mCtx, mUserExerciseId, YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE,
          YdTk2ExamStatusEnum.EXAM_INVALID.getCode());
      finish();
      return;
    }
    this.mData = mData;
    scrollview.setVisibility(View.VISIBLE);


    yd_tk2_exam_ranking.setText(String.valueOf(mData.getUserRanking()));
    yd_tk2_exam_score.setText(DateUtil.getScoreFormat(mData.getExamScore()));
    yd_tk2_exam_time.setText(mData.getExamTakeTimeApp());
    yd_tk2_exam_type.setText(String
        .format(Locale.CHINA, "客观题：%s分  主观题：%s", DateUtil.getScoreFormat(mData.getSubjectiveScore()), mData.getObjectiveScoreResult()));
    // The price is formatted with two decimals, so 9.5 is shown as ¥9.50.
    yd_tk2_exam_tips.setText(String.format(Locale.CHINA, "本次考试包含付费批卷服务，单次申请批卷需花费¥%.2f元",mData.getPayMoney()));

    // With status 4 the marking button stays visible but is disabled, and its text uses the unable
    // colour.
    boolean unableClick = mData.getMarkStatus() == 4;
    //批卷按钮
    yd_tiku2_id_exam_mark.setText(mData.getMarkText());
    yd_tiku2_id_exam_mark.setEnabled(!unableClick);
    yd_tiku2_id_exam_mark.setTextColor(CommonUtil.getColor(unableClick ? R.color.yd_tiku2_option_config_btn_txt_unable : R.color.white));
    // markClick decides its branch from this saved status, not from mData.
    mMarkStatus = mData.getMarkStatus();


    //解析
    yd_tk2_exam_analysis.setVisibility(mData.isShowAnalysis()?View.VISIBLE:View.GONE);
    //排行榜
    List rankingData = mData.getExamUserRankDTOS();
    // The ranking area appears only when the list is non-empty and sorting is allowed. Otherwise
    // the same four views are all hidden, so they never end up half shown.
    if (CheckUtil.isNotEmpty(rankingData) && mData.isShowResultSort()) {
      mRankingAdapter.setNewData(rankingData);
      tv_top_view.setVisibility(View.VISIBLE);
      swipeTarget.setVisibility(View.VISIBLE);
      ll_rankingPart.setVisibility(View.VISIBLE);
      line_ranking.setVisibility(View.VISIBLE);
    } else {
      swipeTarget.setVisibility(View.GONE);
      tv_top_view.setVisibility(View.GONE);
      ll_rankingPart.setVisibility(View.GONE);
      line_ranking.setVisibility(View.GONE);
    }
    //付费批卷服务
    crlReviewPart(mData.getServicePay()==1);
    //考试说明
    yd_tiku2_id_desc.loadDataWithBaseURL(null, mData.getExamDesc(), "text/html", "UTF-8", null);
  }

  /**
   * 付费批卷服务部分
   * @param showIt 是否显示
   */
  private void crlReviewPart(boolean showIt) {
    // Six views switch together: a servicePay of exactly 1 shows the paid-marking section, and any
    // other value hides it.
    tvReview.setVisibility(showIt?View.VISIBLE:View.GONE);
    yd_tiku2_id_ic1.setVisibility(showIt? View.VISIBLE: View.GONE);
    yd_tiku2_id_ic2.setVisibility(showIt? View.VISIBLE: View.GONE);
    yd_tk2_exam_tips.setVisibility(showIt? View.VISIBLE: View.GONE);
    top.setVisibility(showIt? View.VISIBLE: View.GONE);
    yd_tiku2_id_exam_mark.setVisibility(!showIt?View.GONE:View.VISIBLE);
  }

  /**
   * 申请付费批卷或查看批卷结果
   */
  @OnClick(R.id.yd_tiku2_id_exam_mark)
  void markClick() {
    // Taps are ignored until the first report has loaded.
    if (mData == null) return;
    // Only statuses 100 and 5 do anything; any other value, such as 4, is ignored here.
    if (100 == mMarkStatus) {
      // When no paid-marking places are left, a notice is shown instead of opening payment.
      if (mData.isAllowPayApply()){
        PayNewActivity.startTiku2Pay(this,mUserExerciseId,mData.getExamName());
      }else {
        noticeError("付费批卷可申请名额已全部申请完毕");
      }
    } else if (5 == mMarkStatus) {
      YdTk2ExamResultActivity.start(this, mUserExerciseId,
          YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE);
    }
  }

  @Override
  protected void initStatusBarMode(ThemeModeEnum theModeEnum) {
    // The bar is reset first, so earlier settings are dropped; the status bar uses light icons
    // whatever the theme argument is.
    mImmersionBar.reset()
            .statusBarDarkFont(false).navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();
  }

  /**
   * 查看解析
   */
  @OnClick(R.id.yd_tk2_exam_analysis)
  void toAnalysis() {
    // Analysis opens only after a report has loaded, in the paid-exam exercise type with the
    // analyse mode.
    if (mData == null) return;
    ModeController.startYdTk2TopicActivityActivity(this, YdTk2ExerciseTypeEnum.EXAM_PAY_EXERCISE, mUserExerciseId,
        "analyse");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPaySuccessEvent(CourseStateChangeEvent event) {
    // Only the flag is set here. The reload itself waits for the next onResume, when this activity
    // returns to the foreground.
    isRefreshData =true;
  }


}
