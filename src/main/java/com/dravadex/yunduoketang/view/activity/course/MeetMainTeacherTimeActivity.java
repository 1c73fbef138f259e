/*
 * Shows one teacher's profile and a calendar of the hours that can still be booked with that
 * teacher. In one of its two modes it also shows a sliding shopping-cart drawer of chosen lessons.
 * onCreate binds the views; initView then reads the launch extras and wires the calendar to the
 * cart's buy button and the database session; fillTeacherInfo applies the mode, fills the profile
 * and requests the teacher's hours, and the filtered reply is put into canMeetMap and handed to
 * the calendar. EventBus events for login and for deleting, changing or committing bookings
 * refresh the calendar, reset the cart or close the screen, and onDestroy drops the subscription.
 */
package com.dravadex.yunduoketang.view.activity.course;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MeetMainTeacherTimePresenter;
import com.dravadex.yunduoketang.view.event.MeetChangeEvent;
import com.dravadex.yunduoketang.view.event.MeetCommitEvent;
import com.dravadex.yunduoketang.view.event.MeetDeleteEvent;
import com.dravadex.yunduoketang.view.event.RegisterLoginEvent;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.widget.MeetShopCartContentView;
import com.dravadex.yunduoketang.view.widget.MeetShopCartHeadView;
import com.dravadex.yunduoketang.view.widget.MyCalendarMeetView;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.yunduoketang.view.widget.slidingdrawer.SlidingDrawer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter by this path.
 */
@Route(path = "/yd/MeetMainTeacherTimeActivity", extras = 65537)
public class MeetMainTeacherTimeActivity extends BaseActivity
    implements OnDrawerScrollListener,OnDrawerOpenListener, OnDrawerCloseListener {
  /**
   * Bundle key under which the caller must pass a serializable MeetTeacherBean; fillTeacherInfo
   * dereferences it, so it has to be present.
   */
  public static final String KEY_MEETTEACHER = "KEY_MEETTEACHER";

  /**
   * Both are filled by createComponent and passed on to the presenter, the calendar view and the
   * cart views.
   */
  @Inject DaoSession mDaoSession;
  @Inject NetManager mNetManager;

  @BindView(R.id.toolbar_left) Button mBack;
  public DaoSession getDaoSession() {
    return mDaoSession;
  }

  public NetManager getmNetManager() {
    return mNetManager;
  }

  /**
   * Shared click handler for the back button, the dimmed background behind the open drawer and the
   * arrow that folds the teacher description.
   */
  @OnClick({R.id.toolbar_left,R.id.view_bg,R.id.li_jiatou})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.view_bg:
        // Stays disabled until onDrawerClosed enables it again, so taps during the close animation
        // do not start another close.
        view_bg.setEnabled(false);
        drawer.animateClose();
        break;
      case R.id.toolbar_left:
        finish();
        break;
      case R.id.li_jiatou:
        // Toggles the description and flips the arrow to match: a visible description shows the up
        // arrow, a hidden one shows the down arrow.
        if(tv_teacher_desc.getVisibility() == View.GONE){
          tv_teacher_desc.setVisibility(View.VISIBLE);
          img_desc_icon.setImageResource(R.mipmap.xigrig_up);
        }else{
          tv_teacher_desc.setVisibility(View.GONE);
          img_desc_icon.setImageResource(R.mipmap.xigrig_down);
        }
        break;
    }
  }

  /*****************************MyCalendarMeetView内部成员变量 开始***********************************/
  @BindView(R.id.mycalendarmeetview) MyCalendarMeetView mycalendarmeetview;

  /*****************************MyCalendarMeetView内部成员变量 结束***********************************/

  /*****************************ShoppingCart内部成员变量 开始***********************************/
  @BindView(R.id.drawer) SlidingDrawer drawer;
  @BindView(R.id.view_bg) View view_bg;
  @BindView(R.id.handle) MeetShopCartHeadView handle;
  @BindView(R.id.content) MeetShopCartContentView content;
  /*****************************ShoppingCart内部成员变量 结束***********************************/

  // ==========================界面组件
  @BindView(R.id.img_teacher_icon) ImageView img_teacher_icon;
  @BindView(R.id.tv_teacher_name) TextView tv_teacher_name;
  @BindView(R.id.tv_teacher_score) TextView tv_teacher_score;
  @BindView(R.id.tv_teacher_finishedmeetlesson) TextView tv_teacher_finishedmeetlesson;
  @BindView(R.id.tv_teacher_canmeetcount) TextView tv_teacher_canmeetcount;
  @BindView(R.id.tv_teacher_desc) TextView tv_teacher_desc;
  @BindView(R.id.scrollview) ScrollView scrollview;
  @BindView(R.id.img_desc_icon) ImageView img_desc_icon;
  @BindView(R.id.title) TextView mTitle;

  // ==========================传入参数
  MeetTeacherBean mTeacherBean;
  /**
   * Screen mode from the key_type extra, default 1000. Mode 1000 shows only the calendar; mode
   * 1001 also shows the cart drawer and enables cart resets.
   */
  int mType;
  /**
   * Class type id from the launch extras, passed to the calendar and to the cart head view.
   */
  long classTypeId;

  MeetMainTeacherTimePresenter presenter;

  /**
   * Bookable hours per day, keyed by a yyyy-MM-dd string and kept in date order by parsing both
   * keys, so a key for the 5th sorts before one for the 12th of the same month. If either key
   * fails to parse, the comparator returns 0, and the TreeMap treats the two as the same key.
   */
  Map<String, List<TeacherHourBean>> canMeetMap = new TreeMap<>(new Comparator<String>() {
    @Override
    public int compare(String o1, String o2) {
      try {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = df.parse(o1);
        Date d2 = df.parse(o2);
        return Long.compare(d1.getTime(), d2.getTime());
      } catch (Exception e) {
        return  0;
      }
    }
  });


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meet_main_teacher_time);
    // Views must be bound before initView, which reads them; the unbinder is stored in
    // butterKnifeUnBinder.
    butterKnifeUnBinder = ButterKnife.bind(this);
    initView();
  }

  @Override protected void createComponent() {
    // After the base setup, the application's component fills this activity's @Inject fields
    // mDaoSession and mNetManager.
    super.createComponent();
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  private void initView() {
    // Registers the @Subscribe handlers below; onDestroy unregisters them.
    EventBus.getDefault().register(this);
    presenter = new MeetMainTeacherTimePresenter(mNetManager, mDaoSession, this);

    Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
    // The back icon is tinted with the navigation title color and given bounds of its minimum
    // size, because setCompoundDrawables draws a drawable at its own bounds.
    drawable = DrawableUtils.tintDrawable(drawable,
        ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mBack.setCompoundDrawables(drawable, null, null, null);
    Bundle bundle = getIntent().getExtras();
    mType = BundleUtil.getIntFormBundle(bundle, "key_type", 1000);
    classTypeId = BundleUtil.getLongFormBundle(bundle, "KEY_CLASSTYPEID");
    String headpicUrl = BundleUtil.getStringFormBundle(bundle, "KEY_HEADPICURL");
    String mTeacherName = BundleUtil.getStringFormBundle(bundle, "KEY_TEACHER_NAME");
    mycalendarmeetview.initTeacherInfo(headpicUrl, mTeacherName);
    mycalendarmeetview.setDaoSession(getDaoSession());
    mycalendarmeetview.setBuyCommitView(handle.getBuyView());
    // Read after the calendar is set up; fillTeacherInfo needs it to be non-null.
    mTeacherBean = (MeetTeacherBean) bundle.getSerializable(KEY_MEETTEACHER);

    fillTeacherInfo();

    // The activity listens to its own drawer so it can show and hide the dimmed background.
    drawer.setOnDrawerScrollListener(this);
    drawer.setOnDrawerOpenListener(this);
    drawer.setOnDrawerCloseListener(this);
  }

  private void fillTeacherInfo() {
    // Changed in place to reserve room at the bottom of the scroll view for the drawer handle.
    RelativeLayout.LayoutParams ll_ = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
    // Modes other than 1000 and 1001 leave the layout's visibility and margins as inflated.
    switch (mType){
      // Calendar only: no drawer, no background and no bottom margin.
      case 1000:
        drawer.setVisibility(View.GONE);
        view_bg.setVisibility(View.GONE);
        ll_.setMargins(0, 0, 0, 0);
        break;
      case 1001:
        // Cart mode: the drawer shows, the background stays hidden until onDrawerOpened, and the
        // bottom margin equals the handle height so the handle does not cover the last content.
        drawer.setVisibility(View.VISIBLE);
        view_bg.setVisibility(View.GONE);
        ll_.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.sliding_handle_height));
        break;

    }
    // The calendar is told the mode and class type before the hours arrive.
    mycalendarmeetview.setType(mType, classTypeId);

    TextViewUtils.setText(tv_teacher_name, mTeacherBean.getName());
    GlideApp.with(mCtx).load(CommonUtil.getImageUrl(mTeacherBean.getHeadpicUrl()))
        .placeholder(R.mipmap.head_big)
        .error(R.mipmap.head_big)
        .transform(new GlideCircleTransform()).into(img_teacher_icon);
    // The score is joined with an empty string so it can be passed as text.
    TextViewUtils.setText(tv_teacher_score, mTeacherBean.getScore()+"");
    TextViewUtils.setText(tv_teacher_finishedmeetlesson, "上课次数："+mTeacherBean.getFinishedMeetLesson());
    TextViewUtils.setText(tv_teacher_canmeetcount, "可约课时："+mTeacherBean.getCanMeetCount());
    String resume = mTeacherBean.getResume();
    // An empty resume is replaced by a fixed placeholder message.
    if (CheckUtil.isEmpty(resume)) {
      resume = "这位老师比较懒，什么都没有留下^_^";
    }
    TextViewUtils.setText(tv_teacher_desc, resume);
    // Last step, so the network request starts only after the profile is filled.
    findMeetHourByTacherId();
  }

  /**
   * 获取老师可选的全部时间
   */
  protected void findMeetHourByTacherId() {
    // The request body holds the base parameters plus the saved login token and the teacher id.
    JsonObject json = BasicBean.newInstance(mCtx);
    json.addProperty("token", Setting.getInstance().getToken());
    json.addProperty("teacherId", mTeacherBean.getTeacherId());
    // The reply is handled in onHandleSuccess of a progress subscriber bound to this activity.
    NetManager.getApiDataFirstNet("course/findMeetHourByTacherId", json)
        .subscribe(new GartaroProgressSubscriber<Response<String>>(this) {

      @Override protected void onHandleSuccess(Response<String> response) {
        GartaroApiResult result = JsonUtil.json2Bean(response.body(),
            new TypeToken<GartaroApiResult<JsonObject>>() {});
        // Flag 0 marks success; any other flag shows the server message and leaves the calendar
        // unchanged.
        if (result.getFlag() == 0) {
          JsonObject jsonObject = (JsonObject) result.getData();
          // Without date_teacherHour, nothing is cleared and the calendar is not updated.
          if (jsonObject.has("date_teacherHour")) {
            // Cleared before refilling so a reload drops days that are no longer offered.
            canMeetMap.clear();
            JsonObject date_teacherHour = jsonObject.getAsJsonObject("date_teacherHour");
            Set<Map.Entry<String, JsonElement>> entries = date_teacherHour.entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
              String entryKey = entry.getKey();
              JsonElement entryValue = entry.getValue();
              List<TeacherHourBean> teacherHourBeenList = JsonUtil.json2List(entryValue.getAsJsonArray().toString(),
                  new TypeToken<List<TeacherHourBean>>(){});
              List<TeacherHourBean> teacherHourBeenList_ = new ArrayList<TeacherHourBean>();
              if (CheckUtil.isNotEmpty(teacherHourBeenList)) {
                for (TeacherHourBean teacherHourBean : teacherHourBeenList) {
                  // Only hours with status 0 or 1 are kept; for a day whose hours have statuses 0,
                  // 2 and 1, two hours remain.
                  if (teacherHourBean.getStatus().intValue() == 0 || teacherHourBean.getStatus().intValue() == 1)
                    teacherHourBeenList_.add(teacherHourBean);
                }
              }
              // A day left with no kept hours is not added, so a day whose only hour has status 2
              // never appears in the map.
              if (CheckUtil.isNotEmpty(teacherHourBeenList_)) {
                canMeetMap.put(entryKey, teacherHourBeenList_);
              }
            }
            // Hands the date-ordered map to the calendar.
            mycalendarmeetview.setCanMeetMap(canMeetMap);
          }
        } else {
          noticeError(result.getMsg());
        }
      }
    });
  }

  /**
   * The background shows only while the drawer is open.
   */
  @Override public void onDrawerOpened() {
    view_bg.setVisibility(View.VISIBLE);
  }

  @Override public void onDrawerClosed() {
    view_bg.setVisibility(View.GONE);
    // Enables again the taps that viewClick disabled when it started the close.
    view_bg.setEnabled(true);
  }
  /**
   * 用户登录成功后触发事件
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventRegisterLoginEvent(RegisterLoginEvent event) {
    // Only the calendar-only mode closes after a successful login; cart mode stays open.
    if (mType == 1000) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The check skips unregister when registration never happened.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override protected void onResume() {
    // The cart is reinitialized each time the screen returns to the front, before the base resume
    // runs.
    resetShoppingCart();
    super.onResume();
  }
  /**
   * 删除邀约课程项
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMeetDeleteEvent(MeetDeleteEvent event) {
    // A deleted booking makes the calendar redraw its time content.
    mycalendarmeetview.refreshTimeContent();
  }
  /**
   * 提交邀约课程
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMeetCommitEvent(MeetCommitEvent event) {
    // Committing the bookings ends this screen.
    finish();
  }
  /**
   * 修改邀约课程
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMeetChangeEvent(MeetChangeEvent event) {
    // After a change, the cart is reinitialized and its buy button pulses once.
    resetShoppingCart();
    setAnimate(handle.getBuyView());
  }
  /**
   * Drawer scroll start and end need no action here; only open and close matter.
   */
  @Override public void onScrollStarted() {

  }

  @Override public void onScrollEnded() {

  }

  private void setAnimate(View view) {
    AnimatorSet animatSet = new AnimatorSet();
    // Both axes go from 1.0 to 1.1 and back to 1.0 together over 200 ms on a decelerating curve.
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 1.1f, 1.0f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.1f, 1.0f);
    animatSet.setDuration(200);
    DecelerateInterpolator backinterpolator = new DecelerateInterpolator();
    animatSet.setInterpolator(backinterpolator);
    animatSet.play(scaleX).with(scaleY);
    animatSet.start();
  }
  /**
   * 重置邀约课程购物车
   */
  private void resetShoppingCart() {
    // Only cart mode has a cart; in mode 1000 the drawer is hidden and this does nothing.
    if (mType == 1001) {
      handle.initMeetInfo(this, classTypeId, mNetManager, mDaoSession);
      content.initMeetInfo(mDaoSession);
    }
  }
}
