/*
 * Drives the bottom action bar of a course detail screen: a collect toggle, a consulting entry and
 * one main button whose label, color and enabled state depend on the course bean taken from the
 * host activity. fillData redraws the whole bar: the collect icon, the consulting entry, then
 * either fillMeetViewData for booking courses or the tab-aware branch in fillViewData for other
 * courses. Clicks lead to login, contact, buy, booking, live or video actions through the activity
 * and its presenter. Collect requests refresh the bar by calling fillData again with the last
 * stored meet settings and hint. setActivity, and setContactUsBean if used, must be called before
 * fillData, because fillData returns early without an activity and the contact-purchase color is
 * chosen when the bar is drawn.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.MeetSetBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.MeetDetailConsultingDialog;

/**
 * Compound bar that inflates its layout into itself, so rootView and this are the same view, and
 * hiding rootView hides the whole bar.
 */
public class MeetCourseDetailBottom2View extends LinearLayout {
    View rootView;

    //收藏
    @BindView(R.id.img_collect_icon)
    ImageView img_collect_icon;//收藏标识


    @BindView(R.id.tv_collect_state)
    TextView tv_collect_state;

    //正常的预约购买
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;


    //现价购买
    @BindView(R.id.li_buy)
    View li_buy;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_buy_hint)
    TextView tv_buy_hint;


    /**
     * Course bean copied from the activity on each fillData; the click and commit handlers read
     * this copy, while favorite reads the activity's bean directly.
     */
    CourseBean mCourseDetail;
    /**
     * Booking settings kept from the last fillData; they gate booking (stuCanMeet) and the meet
     * service check in isOpenMeetServer, and are passed back to fillData after a collect request.
     */
    MeetSetBean meetSetBean;
    /**
     * Live or face-to-face hint kept so fillData can redraw the bar with the same hint after a
     * collect change; a null value shows the "none" labels on those tabs.
     */
    CourseLiveFaceHintBean ch;


    //联系咨询
    @BindView(R.id.yd_mb_linear_consulting)
    LinearLayout ydMbLinearConsulting;
    @BindView(R.id.yd_mb_view)
    View ydMbView;
    /**
     * Built only when the course has a counsel phone or QR code, so a click on the consulting
     * entry does nothing while this is null.
     */
    MeetDetailConsultingDialog bottomDialog;
    /**
     * Host screen that supplies the course bean, presenter and navigation; nearly every path needs
     * it, and fillData and favorite stop early while it is unset.
     */
    MeetCourseDetailBaseActivity activity;
    ConfirmDialog mConfirmDialog;

    public MeetCourseDetailBottom2View(Context context) {
        this(context, null);
    }

    public MeetCourseDetailBottom2View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetCourseDetailBottom2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setmNetManager(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }


    /**
     * Set from outside but not read here; the collect requests use NetManager's static calls.
     */
    NetManager mNetManager;

    public void setActivity(MeetCourseDetailBaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Inflates with this as the parent so the bound views are children of the bar itself, then
     * binds the annotated fields and click handler.
     */
    private void initView(Context context) {
        rootView = View.inflate(context, R.layout.view_meetcoursedetail_2_bottom, this);
        ButterKnife.bind(this, rootView);
    }

    public void goneBottomView() {
        rootView.setVisibility(View.GONE);

    }

    public void showBottomView() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the hint and settings before the null checks, so a later redraw after a collect
     * request can reuse them even if this call returned early.
     */
    public void fillData(MeetSetBean meetSetBean, CourseLiveFaceHintBean ch) {
        this.meetSetBean = meetSetBean;
        this.ch = ch;
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail()))
            return;

        // Reads the bean again on each call so changes the activity made, such as the collect
        // flag, show up in the redraw.
        mCourseDetail = activity.getmCourseDetail();

        // A null collect flag counts as not collected; only the value 1 shows the filled icon and
        // the uncollect text.
        if (mCourseDetail.getCollectFlag() != null && mCourseDetail.getCollectFlag() == 1) {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang2_huaban1);
            tv_collect_state.setText(R.string.now_uncollect);
        } else {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang1_huaban1);
            tv_collect_state.setText("收藏");
        }


        // Consulting setup runs before the button logic and depends on mCourseDetail having just
        // been set.
        setConsultingDialogStats();
        fillViewData(ch);


    }

    private void setConsultingDialogStats() {
        // The entry and its divider are hidden only when both the counsel phone and the QR code
        // are empty; otherwise a dialog is built.
        if (CheckUtil.isEmpty(mCourseDetail.getCounselMobile()) && CheckUtil.isEmpty(mCourseDetail.getCounselQrCode())) {
            ydMbLinearConsulting.setVisibility(GONE);
            ydMbView.setVisibility(GONE);
        } else {
            ydMbLinearConsulting.setVisibility(VISIBLE);
            ydMbView.setVisibility(VISIBLE);
            initDialog();
        }
    }

    /**
     * 初始化咨询对话框 一共有3种情况
     * 1 二维码 和 电话都有 以电话为主
     * 2 只有电话
     * 3 只有二维码
     */
    private void initDialog() {

        // The phone wins when both exist, so the dialog is built in call mode with the phone; the
        // QR code is used only when the phone is empty.
        boolean isCall = false;
        String cot;
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())) {
            isCall = true;
            cot = mCourseDetail.getCounselMobile();
        } else {
            isCall = false;
            cot = mCourseDetail.getCounselQrCode();
        }
        bottomDialog = new MeetDetailConsultingDialog(activity, isCall, cot);

    }


    //根据课程和当前详情页的标签(直播 面授 详情 视频) 填充界面
    public void fillViewData(CourseLiveFaceHintBean ch) {

        // Relies on mCourseDetail already being set by fillData; booking courses use their own
        // rules, and other courses take the tab-aware branch below.
        if (mCourseDetail.isMeet()) {
            fillMeetViewData();
        }else{
            if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {//已购买
                // The bar is hidden for purchased courses, but the button is still set up, so its
                // state is correct if showBottomView is called later.
                goneBottomView();
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                MeetDetail2Presenter p = activity.getPresenter2();
                // The label follows the presenter's current tab; a tag that matches no case leaves
                // the button as the last call set it.
                switch (p.getCurrentTabTag()) {
                    case R.string.meet_tab_detail:
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        tv_appointment.setText("已购买");
                        break;
                    case R.string.on_face:
                        // On the face-to-face tab the button stays disabled even with a hint; only
                        // the live tab enables it, since toCommit handles only live and video.
                        if (CheckUtil.isNotEmpty(ch)) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(ch.getLiveStateHint());
                        } else {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("暂无面授");
                        }
                        break;
                    case R.string.live:
                        if (CheckUtil.isNotEmpty(ch)) {
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(ch.getLiveStateHint());
                        } else {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("暂无直播");
                        }
                        break;
                    case R.string.video:
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        String text = "开始学习";
                        // Any recorded study length above zero switches the label from start to
                        // continue, for example 0 gives start and 35 gives continue.
                        if (p.getStudyLen() > 0) text = "继续学习";
                        tv_appointment.setText(text);
                        break;
                }

            } else {//未购买
                showBottomView();
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                // A null buy count is treated as 0, so a course with a purchase cap of 30 and no
                // count is not shown as full.
                int buyNums = 0;

                if (CheckUtil.isNotEmpty(mCourseDetail.getBuyNums())) {
                    buyNums = mCourseDetail.getBuyNums();
                }
                // Contact purchase keeps the button enabled in both cases; red shows that contact
                // data was set, grey that only the tip toast will appear on click.
                if (mCourseDetail.getSellType() == 1) {//联系客服购买
                    if (!CheckUtil.isEmpty(contactUsBean)) {
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.red);
                    } else {
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    }
                    tv_appointment.setText("联系客服购买");
                } else {
                    // The checks run in order: expired, sold out by cap, agent course with no
                    // quota, then members only; the first match sets a disabled grey button.
                    if (!mCourseDetail.isDataValid()) {//是否在有效期
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已过期");
                    } else if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("仅限会员购买");
                    } else {
                        double buyPrice = mCourseDetail.getcurrentVipPrice();
                        // A price of zero or less shows the join button, for example 0.0 shows
                        // join and 99.5 shows the red price block instead.
                        if (buyPrice <= 0) {//加入学习


                            tv_appointment.setVisibility(View.VISIBLE);
                            li_buy.setVisibility(View.GONE);
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            tv_appointment.setVisibility(View.GONE);
                            li_buy.setVisibility(View.VISIBLE);
                            CommonUtil.setGradientDrawable(li_buy, R.color.red);
                            String buyStr = CommonUtil.covertRMB(buyPrice);
                            tv_buy_price.setText(buyStr);
                            // The hint text size is set from the price so longer amounts can fit
                            // beside it.
                            tv_buy_hint.setTextSize(CommonUtil.getRMBTextSize(buyPrice));
                            tv_buy_hint.setText(R.string.now_buy);
                        }

                    }
                }
            }
        }


    }

    //填充约课课程的界面
    private void fillMeetViewData() {
        //已购买
        if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {
            goneBottomView();
            tv_appointment.setVisibility(View.VISIBLE);
            li_buy.setVisibility(View.GONE);
            // A purchased booking course that has expired is disabled before any booking setting
            // is checked.
            if (mCourseDetail.getIsOutDate() == 1) {
                //课程过期了
                tv_appointment.setEnabled(false);
                CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                tv_appointment.setText("课程已过期");
            } else {
                // A stuCanMeet value of 0 in the booking settings disables booking, and
                // meetSetBean must not be null on this path.
                if (meetSetBean.getStuCanMeet() == 0) {
                    tv_appointment.setEnabled(false);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    tv_appointment.setText("不可约课");
                } else {
                    // A total of 0 hours skips the check; otherwise booked hours at or above the
                    // total disable the button, for example 10 of 10 booked shows the hours-out
                    // text.
                    if (mCourseDetail.getMeet_totalClassHour() != 0 && mCourseDetail.getMeet_lessonPlan() >= mCourseDetail.getMeet_totalClassHour()) {
                        //课时已约满
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText(R.string.meet_hour_out);
                    } else {
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        tv_appointment.setText("立即约课");
                    }
                }
            }
        } else {//未购买
            showBottomView();
            tv_appointment.setVisibility(View.VISIBLE);
            li_buy.setVisibility(View.GONE);
            int buyNums = 0;
            if (CheckUtil.isNotEmpty(mCourseDetail.getBuyNums())) {
                buyNums = mCourseDetail.getBuyNums();
            }
            if (mCourseDetail.getSellType() == 1) {//联系客服购买
                if (!CheckUtil.isEmpty(contactUsBean)) {
                    tv_appointment.setEnabled(true);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.red);
                } else {
                    tv_appointment.setEnabled(true);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                }
                tv_appointment.setText("联系客服购买");

            } else {
                if (!mCourseDetail.isDataValid()) {
                    tv_appointment.setEnabled(false);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    tv_appointment.setText("已过期");
                } else {
                    // Same cap and quota rules as the non-booking branch: non-agent courses with a
                    // positive cap are full at that count, and agent courses are full at zero
                    // quota.
                    if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.gray_four);
                        tv_appointment.setText("仅限会员购买");
                    } else {
                        double buyPrice = mCourseDetail.getcurrentVipPrice();

                        if (buyPrice <= 0) {//加入学习
                            tv_appointment.setVisibility(View.VISIBLE);
                            li_buy.setVisibility(View.GONE);
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            tv_appointment.setVisibility(View.GONE);
                            li_buy.setVisibility(View.VISIBLE);
                            CommonUtil.setGradientDrawable(li_buy, R.color.red);
                            // The price text is built here with a currency sign and two decimal
                            // places rather than covertRMB, and the hint size is left as it is.
                            String buyStr = "￥ " + CommonUtil.covertYuanToString(buyPrice, 2);
                            tv_buy_price.setText(buyStr);
                            tv_buy_hint.setText(R.string.now_buy);
                        }

                    }
                }

            }
        }
    }


    /**
     * One handler for all four tappable areas; ButterKnife routes each click here by view id.
     */
    @OnClick({R.id.yd_mb_linear_consulting, R.id.yd_mb_linear_collect, R.id.li_buy,
            R.id.tv_appointment
    })
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.yd_mb_linear_consulting:
                // Nothing happens when no dialog was built, meaning the course had neither a phone
                // nor a QR code.
                if (CheckUtil.isNotEmpty(bottomDialog)) {
                    bottomDialog.show();
                }
                break;
            case R.id.yd_mb_linear_collect:
                favorite();
                break;
            case R.id.li_buy:
                // Buying from the price block requires login; idLogined opens the login screen
                // itself when the user id is -1.
                if (idLogined()) {
                    activity.getPresenter2().buy();
                }
                break;
            case R.id.tv_appointment:

                // An unpurchased contact-purchase course shows the contact page or tip even for
                // guests, so login is checked only on the other path.
                if (!CheckUtil.isEmpty(mCourseDetail)
                        && (mCourseDetail.getBuyFlag() == null || mCourseDetail.getBuyFlag() != 1)
                        && mCourseDetail.getSellType() == 1) {//联系客服购买提示
                    notSoldTip();

                } else {
                    if (idLogined()) {
                        // The choice rests on the shown label: only the join text goes straight to
                        // toCommit, and any other label passes the playback protocol check first.
                        if ("加入学习".equals(tv_appointment.getText().toString())) {

                            toCommit();
                        } else {
                            detectionPerfect();
                        }
                    }

                }
                break;
            default:
                break;

        }

    }

    //检验视频相关是否完善
    private void detectionPerfect() {
        // The callback is registered before the check so that toCommit runs only when
        // ProtocolManager calls toNextStep.
        ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
            @Override
            public void toNextStep() {
                toCommit();
            }
        });

        // Starts the check for this course with the activity; the scene name and codes are passed
        // as they stand.
        ProtocolManager.detectionPlayPerfect(activity, "ScenePlayType", "2", "2", mCourseDetail);

    }

    private void notSoldTip() {
        // Opens the contact page with the stored bean when one was set; otherwise only a toast
        // explains that the course is not sold in the app.
        if (CheckUtil.isNotEmpty(contactUsBean)) {
            ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity")
                    .greenChannel()
                    .withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN", contactUsBean)
                    .navigation();
        } else {
            YDToastUtil.showStringToast(getContext(), getContext().getString(R.string.detail_bottom_view_tip));
        }
    }

    private void toCommit() {
        // Guards against clicks that arrive before fillData set the course.
        if (CheckUtil.isEmpty(mCourseDetail))
            return;
        if (mCourseDetail.isMeet()) {
            if (idLogined()) {
                // Booking needs the meet service switched on; purchased users then go to the
                // booking flow, and others are sent to buy.
                if (isOpenMeetServer()) {
                    if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {//已购买
                        ModeController.toMeetNext(activity, activity.getClassTypeId());
                    } else {
                        if (idLogined()) {
                            activity.getPresenter2().buy();
                        }
                    }
                } else {
                    YDToastUtil.showToast(activity, R.string.no_open_meet_server);
                }
            }
        } else {
            if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {//已购买
                MeetDetail2Presenter p = activity.getPresenter2();
                // Only the live and video tabs act here; a purchased course on the detail or
                // face-to-face tab does nothing.
                switch (p.getCurrentTabTag()) {
                    case R.string.live:
                        activity.toLivePage();
                        break;
                    case R.string.video:
                        try {
                            // The presenter returns the next unfinished video as a two-item array,
                            // with the course at index 0 and the lecture at index 1; an empty
                            // result shows a toast instead.
                            Object[] unFinishV = p.getUnFinishVideo();
                            if (CheckUtil.isEmpty(unFinishV)) {
                                YDToastUtil.showStringToast(activity, "没有可学习的内容");
                            } else {
                                activity.onVideoClick((VideoCourseBean) unFinishV[0], (GartaroLecture) unFinishV[1], true);
                            }
                        } catch (Exception e) {
                            // Any failure while reading or casting the array is only printed, so a
                            // click that fails does nothing visible.
                            e.printStackTrace();
                        }
                        break;
                }
            } else {
                if (idLogined()) {
                    activity.getPresenter2().buy();
                }
            }
        }
    }

    /**
     * A user id of -1 means not logged in; this opens login and returns false, so callers skip
     * their action.
     */
    private boolean idLogined() {
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * True only when settings exist and meet_service is 1; missing settings count as not open.
     */
    private boolean isOpenMeetServer() {
        if (CheckUtil.isNotEmpty(meetSetBean)) {
            if (meetSetBean.getMeet_service() == 1) {
                return true;
            }
        }

        return false;
    }

    private void favorite() {
        // Both the activity and its course bean must be present; otherwise the click is ignored.
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail()))
            return;

        //未登录先去登录
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(activity);
            return;
        }
        CourseBean detailBean = activity.getmCourseDetail();

        // Base request fields come from BasicBean; the token and user id are added for both
        // collect and uncollect.
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());

        // The current flag decides the request: 1 sends an uncollect, any other value, null
        // included, sends a collect.
        if (detailBean.getCollectFlag() != null && detailBean.getCollectFlag() == 1) {//取消收藏
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(detailBean.getComId());
            jsonObject.add("comId", jsonArray);
            // Uncollect sends comId as a one-item JSON array, while collect below sends it as a
            // single value.
            NetManager.getApiDataFirstNet("course/unCollectionCourse", jsonObject)
                    .subscribe(new BaseSubscriber<Response<String>>() {


                        @Override
                        protected void onHandleSuccess(Response<String> t) {
                            JsonObject jsonObject = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                            });
                            // Only a response flag of 0 counts as success; any other flag leaves
                            // the bean and the bar unchanged without a message.
                            if (jsonObject.get("flag").getAsInt() == 0) {
                                Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                // The activity's bean is updated first so the fillData call that
                                // follows reads the new flag and redraws the icon and text.
                                activity.getmCourseDetail().setCollectFlag(0);
                                fillData(meetSetBean, ch);
                            }
                        }
                    });
        } else {//收藏
            // Collect uses the no-cache request so the server always sees the change.
            jsonObject.addProperty("comId", detailBean.getComId());
            NetManager.getApiData("course/collectionCourse", jsonObject, CacheMode.NO_CACHE)
                    .subscribe(new BaseSubscriber<Response<String>>() {
                        @Override
                        protected void onHandleSuccess(Response<String> t) {
                            JsonObject jsonObject = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                            });
                            if (jsonObject.get("flag").getAsInt() == 0) {
                                Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                                activity.getmCourseDetail().setCollectFlag(1);
                                fillData(meetSetBean, ch);
                            }
                        }
                    });
        }
    }

    /**
     * Contact data for contact-purchase courses; it sets the button color in fillData and the page
     * opened by notSoldTip, so it should be set before fillData.
     */
    ContactUsBean contactUsBean;

    public void setContactUsBean(ContactUsBean contactUsBean) {
        this.contactUsBean = contactUsBean;
    }


}
