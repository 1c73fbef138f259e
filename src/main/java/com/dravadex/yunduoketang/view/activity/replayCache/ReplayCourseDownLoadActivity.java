/*
 * Lists a course's replay lessons grouped by module in an expandable list, lets the user select
 * lessons that are still in the NORMAL state, and hands them to the presenter to download.
 * onCreate reads the CourseBean extra, creates the presenter and requests data, and setData turns
 * the returned groups into adapter rows. It merges database copies of lessons into these rows. The
 * singleton download service reports progress through a callback set here. The callback writes
 * state to the database and posts EventBus events, which the MAIN-thread subscribers turn into row
 * refreshes and a storage hint. calculate keeps the start button count and the select-all checkbox
 * in step with the current selection.
 */
package com.dravadex.yunduoketang.view.activity.replayCache;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.gartaro.video.live_replay.bean.LessonsBean2;
import com.gartaro.video.live_replay.reInterface.ReplayDownLoadInterface;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.base.typeEnum.DownloadState;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DataConversion;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.adapter.ReCourseDownLoadAdapter;
import com.dravadex.yunduoketang.view.activity.replayCache.listener.ReplayOnCheckChangeListener;
import com.dravadex.yunduoketang.view.activity.replayCache.presenter.ReplayDownLoadPrenster;
import com.dravadex.yunduoketang.view.event.BaseEvent;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;
import com.dravadex.yunduoketang.view.event.ReDownLaodItemClickEventBus;
import com.dravadex.yunduoketang.view.event.ReplayRefreshDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

      /**
       * Clicks on the toolbar, the select-all controls and the start button are all routed to
       * onClick below.
       */
      public class ReplayCourseDownLoadActivity extends BaseActivity implements View.OnClickListener {
      @BindView(R.id.toolbar_left)
      Button mBack;
      @BindView(R.id.title)
      TextView mTitle;
      @BindView(R.id.toolbar_right)
      Button toolbar_right;
      /**
       * The course id taken from the CourseBean; it keys data requests, database lookups and the
       * completed-count hint.
       */
      private long classTypeId;
      private Intent mIntent;
      private ReplayDownLoadPrenster prenster;
      private ReCourseDownLoadAdapter adapter;
      private int totalCheckedCount; //某路课下所有选中的课程
      @BindView(R.id.yd_dl_tv_cache_hint)
      TextView yd_dl_tv_cache_hint;
      @BindView(R.id.yd_dl_recyclelist)
      RecyclerView yddlRecyclelist;
      @BindView(R.id.yd_dlcb_all)
      CheckBox yddlCheckboxAll;
      @BindView(R.id.yd_dl_linear_cb)
      LinearLayout yd_dl_linear_cb;
      @BindView(R.id.yd_dl_confirm_dialog_cancel)
      TextView yd_dl_confirm_dialog_cancel;
      //默认选中的总个数
      private int num;
      @BindView(R.id.yd_dl_confirm_dialog_configm)
      Button yd_dl_confirm_dialog_configm;
      private int orderId;
      /**
       * Selected NORMAL lessons inside collapsed groups, which are not rows in the adapter data
       * and must be counted separately.
       */
      private int totalFoldingCount;
      private boolean httpFlag;
      private String courseName;
      private String courseImageUrl;
      public NetManager getMNetManager() {
          return mNetManager;
      }

      /**
       * mNetManager and mDaoSession are filled by inject in createComponent.
       */
      @Inject
      public NetManager mNetManager;
      @Inject
      DaoSession mDaoSession;

      public DaoSession getMDaoSession() {
          return mDaoSession;
      }

      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_course_down_load);
          ButterKnife.bind(this);
          // Registration is paired with the unregister in onDestroy; without it the @Subscribe
          // methods receive nothing.
          EventBus.getDefault().register(this);
          mIntent = getIntent();
          // The "mCourseDetail" extra is required; if it is absent, getId on the next line throws
          // a NullPointerException.
          CourseBean mCourseDetail = mIntent.getParcelableExtra("mCourseDetail");
          classTypeId = mCourseDetail.getId();
          orderId = mCourseDetail.getOrderId();
          courseName = mCourseDetail.getName();
          courseImageUrl = mCourseDetail.getCover();
          prenster = new ReplayDownLoadPrenster(this, mCourseDetail);
          initTitle();
          // The adapter starts with no data; setData supplies the rows once lessons are loaded.
          adapter = new ReCourseDownLoadAdapter(this, null);
          yddlRecyclelist.setLayoutManager(new LinearLayoutManager(this));
          // Removing the item animator stops the cross-fade that notifyItemChanged would play on
          // each progress update.
          yddlRecyclelist.setItemAnimator(null);
          yddlRecyclelist.setItemViewCacheSize(100);
          // Every checkbox change reruns calculate, so the button label and select-all state are
          // recomputed from scratch each time.
          adapter.setOnCheckChangeListener(new ReplayOnCheckChangeListener(yddlRecyclelist,adapter) {
              @Override
              public void onCalculateChanged(MultiItemEntity item) {
                  //计算某路课的选中个数
                  calculate();
              }
          });
          adapter.setHasStableIds(true);
          yddlRecyclelist.setAdapter(adapter);
          httpFlag=true;
          prenster.getReplayData(classTypeId);
          // The service's callbacks are bound to this activity instance: database writes go
          // through mDaoSession, and UI updates go through EventBus or the adapter.
          GartaroReplayDownloadService.getInstance().setReplayDownLoadInterface(new ReplayDownLoadInterface() {
              @Override
              public void updateReDownLoadVideoState(long lessonId, @NotNull String videoUniqueId, @NotNull String downloadState) {
                  SqlUtil.updateReDownLoadVideoState(mDaoSession, lessonId, videoUniqueId, downloadState);
              }

              @Override
              public void refreshVideoState(long lessonId, @NotNull String videoUniqueId, @NotNull DownloadState state) {
                  // Posting the event lets onEventRePlayDownloadStateEvent, a MAIN-thread
                  // subscriber, touch the views whatever thread the service calls from.
                  EventBus.getDefault().post(new DownloadStateEvent(lessonId, videoUniqueId, state));
              }

              @Override
              public void insertOrReplaceDb(@NotNull LessonsBean2 lessonsBean) {
                  mDaoSession.getLessonsBeanDao().insertOrReplace(DataConversion.json2Bean(lessonsBean));
                     updateListView();
              }

              @Override
              public void deleteReplayDownView(@NotNull GartaroReplayDownloadService mService, @NotNull List<LessonsBean2> mLessonsBeanList) {
                  SqlUtil.deleteReplayDownView(mService, mDaoSession, DataConversion.List2Bean(mLessonsBeanList));
              }

              @Override
              public void postNumChange() {
                  // Flag 1000 is the value onEventBaseEvent checks before refreshing the storage
                  // hint.
                  EventBus.getDefault().post(new BaseEvent(1000));
              }
          });
      }

      private void initTitle() {
          mTitle.setText(R.string.cache_course);
          mTitle.setTextSize(18);
          toolbar_right.setText(R.string.cache_manage);
          toolbar_right.setTextSize(14);
          toolbar_right.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
          // The close icon is tinted to the title color. Its bounds are set next because
          // setCompoundDrawables draws nothing for a drawable with empty bounds.
          Drawable leftItem = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.nav_arrow_close_x_new), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
          leftItem.setBounds(0, 0, leftItem.getMinimumWidth(), leftItem.getMinimumHeight());
          mBack.setCompoundDrawables(leftItem, null, null, null);
          // The padding is in pixels, not dp.
          mBack.setPadding(15, 0, 0, 0);
          yddlCheckboxAll.setBackgroundResource(R.drawable.yddl_chebox);
          TextViewUtils.setTextStyle(yd_dl_confirm_dialog_cancel, Typeface.BOLD);
          TextViewUtils.setTextStyle(yd_dl_confirm_dialog_configm, Typeface.BOLD);
          TextViewUtils.setTextStyle(mTitle, Typeface.BOLD);
          yd_dl_confirm_dialog_configm.setOnClickListener(this);
          yddlCheckboxAll.setOnClickListener(this);
          yd_dl_linear_cb.setOnClickListener(this);
          toolbar_right.setOnClickListener(this);
          mBack.setOnClickListener(this);
          initDownloadHintView();
      }
      /**
       * Each case maps one view id to an action; ids not listed are ignored.
       */
      @RequiresApi(api = Build.VERSION_CODES.N)
      public void onClick(View v) {
          switch (v.getId()) {
              case R.id.toolbar_left:
                  finish();
                  break;
              case R.id.toolbar_right:
                  // Opens the cache manage screen for this course and order.
                  ModeController.download2ReplayManage(getClassTypeId(), orderId);
                  break;
              case R.id.yd_dlcb_all:
                  adapter.itemCheckFlag = 1;//选中;
                  adapter.checkedAll(((CheckBox) v).isChecked());
                  break;
              case R.id.yd_dl_confirm_dialog_configm:
                  // onClick already runs on the UI thread, so runOnUiThread executes this block
                  // immediately. The selected lessons are collected and sent to downLoadAll before
                  // the data reload below starts.
                  runOnUiThread(()->{
                      List<LessonsBean> list = getLessonsData();
                      prenster.downLoadAll(list,adapter.getCurrentType());
                  });
                  // getLessonsData has already cleared the selection flags, so the button is reset
                  // to the disabled plain "开始" label.
                  prenster.getReplayData(classTypeId);
                  yd_dl_confirm_dialog_configm.setText("开始");
                  yd_dl_confirm_dialog_configm.setEnabled(false);
                  yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
                  break;
          }
      }

      /**
       * 计算某路课下的选中个数
       */
      private void calculate() {
          // Recounts the selection from scratch on each check change. For example, take one
          // expanded group with three lessons: two selected in NORMAL state and one selected but
          // already downloaded. That gives totalCheckedCount 2, downloadedCount 1 and groupCount
          // 1. num is 4 rows minus 1, which is 3, and 2 + 1 equals 3, so select-all is checked.
          num=0;
          adapter.itemCheckFlag = 1;
          totalCheckedCount = 0;
          totalFoldingCount = 0;
          int groupCount = 0;
          int downloadedCount = 0;
          if (CheckUtil.isNotEmpty(adapter.getData())) {
              for (MultiItemEntity multiItemEntity : adapter.getData()) {
                  // Lesson rows are TYPE_LEVEL_1; any other row is cast to LivePlayBean as a
                  // group.
                  if (multiItemEntity.getItemType() == ReCourseDownLoadAdapter.TYPE_LEVEL_1) { // 子item
                      LessonsBean subItem = (LessonsBean) multiItemEntity;
                      if (subItem.getSelected() && subItem.getState().equals(DownloadState.NORMAL.getName())) {
                          totalCheckedCount++;
                      }
                      if (subItem.getSelected() && !subItem.getState().equals(DownloadState.NORMAL.getName())) {
                          downloadedCount++;
                      }
                  } else {                         //群item
                      LivePlayBean lvItem = (LivePlayBean) multiItemEntity;
                      //某路课程下是选中个数
                      if (!lvItem.isExpanded()) {
                          List<LessonsBean> lessons = lvItem.getSubItems();
                          for (LessonsBean lesson : lessons) {
                              if (lesson.getSelected() && lesson.getState().equals(DownloadState.NORMAL.getName())) {
                                  totalFoldingCount++;
                              }
                          }
                      }
                      groupCount++;
                  }
              }
          }
          //动态改变开始选中个数
          if (totalCheckedCount == 0 && totalFoldingCount == 0) {
              yd_dl_confirm_dialog_configm.setEnabled(false);
              yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
              yd_dl_confirm_dialog_configm.setText("开始");
          } else {
              yd_dl_confirm_dialog_configm.setEnabled(true);
              yd_dl_confirm_dialog_configm.setTextColor(CommonUtil.getColor(R.color.blue));
              yd_dl_confirm_dialog_configm.setText("开始" + "(" + (totalCheckedCount + totalFoldingCount) + ")");
          }

          // With nothing startable, select-all is cleared and num stays 0 because of the early
          // return.
          if (totalCheckedCount + totalFoldingCount == 0) {
              yddlCheckboxAll.setChecked(false);
              return;
          } else if (downloadedCount == 0) {
              //没有已下载全选
              num = adapter.getData().size();
          } else {
              //有已下载的全选
              num = adapter.getData().size() - downloadedCount;
          }
          //全选按钮选中和未选中逻辑
          if (totalCheckedCount + groupCount != num) {
              //状态处于未选中
              yddlCheckboxAll.setChecked(false);
          } else {
              // Only a change of state calls setChecked, so an already checked box is left as it
              // is.
              if (!yddlCheckboxAll.isChecked()) {
                  yddlCheckboxAll.setChecked(true);
              }
          }
      }

      @Override
      protected void createComponent() {
          super.createComponent();
          ((YunApplation) getApplication()).getAppComponent().inject(this);
      }

      public long getClassTypeId() {
          return classTypeId;
      }

      @Override
      protected void onDestroy() {
          super.onDestroy();
          // Unregistering only when registered keeps this symmetric with the registration in
          // onCreate.
          if (EventBus.getDefault().isRegistered(this)) {
              EventBus.getDefault().unregister(this);
          }
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onEventBaseEvent(BaseEvent event) {
          // Only flag 1000, posted by postNumChange, refreshes the hint; other BaseEvent flags are
          // ignored here.
          if (event.getFlag() == 1000) {
              initDownloadHintView();
          }
      }

      //for update listview index
      Map<Long, Integer> vMap = new HashMap<>();

      public void addPostion(Long lessonId, int position) {
          vMap.put(lessonId, position);
      }

      private int getPostion(Long lessonId) {
          Integer integer = vMap.get(lessonId);
          return CheckUtil.isEmpty(integer) ? -1 : integer;
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onEventRePlayDownloadStateEvent(DownloadStateEvent event) {
          adapter.showUIFlag = 0;
          int position = getPostion(event.getLessonid());
          // A known row is refreshed on its own. On COMPLETED the whole list and the hint are
          // redrawn, because the completed count has changed.
          if (position >= 0) {
              adapter.notifyItemChanged(position);
          }
          if (event.getState() == DownloadState.COMPLETED) {
              adapter.notifyDataSetChanged();
              yddlRecyclelist.invalidate();
              initDownloadHintView();
          }
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      public void onDownLoadItemClickEvent(ReDownLaodItemClickEventBus event) {
          // Only flag 0 with a lesson present leads to the presenter's agreement check for that
          // lesson.
          if (event.getFlag() == 0) {
              if (CheckUtil.isNotEmpty(event.getDownLoadVideo())) {
                  LessonsBean downLoadVideo = event.getDownLoadVideo();
                  prenster.checkAgreementSign(this, downLoadVideo);
              }
          }
      }

      public void updateListView() {
          adapter.notifyDataSetChanged();
          yddlRecyclelist.invalidate();
      }

      private void initDownloadHintView() {
          // The hint reads "已存:" followed by the completed count for this user and course, then
          // "/可用空间:" and the free SD space formatted by FileUtils.
          long videoOfUserComplete = SqlUtil.getReDownLoadVideoCompleteNum(mDaoSession, Setting.getInstance().getUserId(), getClassTypeId());
          long sdAvailableSize = DeviceInfoManager.getInstance(this).getSDAvailableSize();
          String fileSizeBySize = FileUtils.getFileSizeBySize(sdAvailableSize);
          SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
          simplifySpanBuild.append(new SpecialTextUnit("已存:")).append(new SpecialTextUnit(String.valueOf(videoOfUserComplete))).append("/可用空间:" + fileSizeBySize);
          yd_dl_tv_cache_hint.setText(simplifySpanBuild.build());
      }
          @Override
          public void onPause() {
              // Reloads the replay data each time the screen is paused.
              prenster.getReplayData(classTypeId);
              super.onPause();
          }

          @Override
          protected void onResume() {
              // Only the summary controls are reset here; the selection flags on the adapter's
              // items are not touched.
              if(yddlCheckboxAll.isChecked()){
                  yddlCheckboxAll.setChecked(false);
              }
              yd_dl_confirm_dialog_configm.setText("开始");
              yd_dl_confirm_dialog_configm.setEnabled(false);
              yd_dl_confirm_dialog_configm.setTextColor(getResources().getColor(R.color.news_grey));
              totalCheckedCount   = 0;
              super.onResume();
          }

          public void setData(List<LivePlayBean> livePlays) {
              // expandAll makes every lesson a row, so calculate's collapsed-group branch matters
              // only after the user collapses a group.
              adapter.setNewData(generateData(livePlays));
              adapter.expandAll();
          }

          //data changed
          private ArrayList<MultiItemEntity> generateData(List<LivePlayBean> livePlays) {

              ArrayList<MultiItemEntity> res = new ArrayList<>();
              for (LivePlayBean livePlay : livePlays) {
                  // Group selection is reset on every rebuild.
                  livePlay.setGroupSelected(false);
                  //add sub group
                  List<LessonsBean> lessons = livePlay.getLessons();
                  // Groups whose lesson list is null or empty are left out of the result entirely.
                  if (CheckUtil.isNotEmpty(lessons)) {
                      for (LessonsBean lesson : lessons) {
                          // A stored database copy takes precedence, so saved download state
                          // survives a reload. Otherwise, the lesson from the network is stamped
                          // with module, company, course and user ids and left unselected.
                          LessonsBean db = SqlUtil.getLessonsBean(mDaoSession, lesson.getLessonId(),classTypeId);
                          if (CheckUtil.isNotEmpty(db)) {
                              livePlay.addSubItem(db);
                          } else {
                              lesson.setModuleId(livePlay.getModuleId());
                              lesson.setModuleName(livePlay.getModuleName());
                              lesson.setCompanyId(String.valueOf(Setting.getInstance().getCompanyId()));
                              lesson.setCourseId(String.valueOf(classTypeId));
                              lesson.setUserId(String.valueOf(Setting.getInstance().getUserId()));
                              lesson.setSelected(false);
                              livePlay.addSubItem(lesson);
                          }
                      }
                      res.add(livePlay);
                  }
              }
              return res;
          }

          private List<LessonsBean> getLessonsData() {
              List<LessonsBean> selectedLessons = new ArrayList<>();
              List<MultiItemEntity> data = adapter.getData();
              for (int i = 0; i < data.size(); i++) {
                  // Expanded groups are skipped because their lessons appear as TYPE_LEVEL_1 rows,
                  // so no lesson is added twice.
                  if (data.get(i).getItemType() == ReCourseDownLoadAdapter.TYPE_LEVEL_0) {
                      //group item
                      LivePlayBean grouplvItem = (LivePlayBean) data.get(i);
                      if (!grouplvItem.isExpanded()) {
                          List<LessonsBean> lessons = grouplvItem.getSubItems();
                          for (LessonsBean lesson : lessons) {
                              if (lesson.getSelected()
                                      && lesson.getState().equals(DownloadState.NORMAL.getName())) {
                                  // This is an alias, not a copy, so the changes below affect the
                                  // adapter's item.
                                  LessonsBean lessonsBean = lesson;
                                  lessonsBean.setSelected(false);
                                  lessonsBean.setToDown(true);
                                  lessonsBean.setCourseName(courseName);
                                  lessonsBean.setCourseImage(courseImageUrl);
                                  lessonsBean.setOrderID(orderId);
                                  selectedLessons.add(lessonsBean);
                              }
                          }
                      }
                  } else if (data.get(i).getItemType() == ReCourseDownLoadAdapter.TYPE_LEVEL_1) {
                      //sub item
                      LessonsBean lesson = (LessonsBean) data.get(i);
                      if (lesson.getSelected()
                              && lesson.getState().equals(DownloadState.NORMAL.getName())) {
                          LessonsBean lessonsBean = lesson;
                          lessonsBean.setSelected(false);
                          lessonsBean.setToDown(true);
                          lessonsBean.setCourseName(courseName);
                          lessonsBean.setCourseImage(courseImageUrl);
                          lessonsBean.setOrderID(orderId);
                          selectedLessons.add(lessonsBean);
                      }
                  }
              }
              return selectedLessons;
          }

          @Subscribe(threadMode = ThreadMode.MAIN)
          public void onRefreshDataEvent(ReplayRefreshDataEvent event) {

              // When this activity has no course id (0), the id carried by the event is used
              // instead.
              prenster.getReplayData(classTypeId == 0 ? event.getClassTypeID() : classTypeId);
          }

      }
