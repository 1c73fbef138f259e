/*
 * Builds the bottom action bar of a course detail page from the CourseBean held by the host
 * activity: a collect toggle, a consulting entry, a Q&A entry, and either one main action button
 * or a price-and-buy block. The host calls setActivity before fillData. fillData reads the course
 * from the activity, draws the collect state and the consulting entry, then hands off to
 * fillViewData, which picks the main button's label, color and enabled state. Clicks arrive
 * through the single ButterKnife handler viewClick and lead to login, buying, studying or booking
 * through the activity's presenter and ModeController. meetSetBean, ch and contactUsBean are
 * cached so that a collect toggle can redraw the bar with the same inputs.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.bean.ContactUsBean;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.dialog.MeetDetailConsultingDialog;

public class MeetCourseDetailBottomView extends LinearLayout {
    @BindView(R.id.img_collect_icon)
    ImageView img_collect_icon;
    @BindView(R.id.li_consulting)
    LinearLayout liConsulting;
    @BindView(R.id.yd_mb_line1)
    View ydMbLine1;
    @BindView(R.id.tv_collect_state)
    TextView tv_collect_state;
    @BindView(R.id.tv_qa_state)
    TextView tv_qa_state;
    @BindView(R.id.li_buy)
    View li_buy;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.tv_buy_hint)
    TextView tv_buy_hint;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.li_qa)
    LinearLayout li_qa;

    /**
     * Host screen that supplies the course, the presenter and the class type id; if it is unset,
     * fillData returns without drawing.
     */
    MeetCourseDetailBaseActivity activity;
    /**
     * Course snapshot, taken again from the activity on each successful fillData; the click
     * handlers and fillViewData read this copy.
     */
    CourseBean mCourseDetail;
    /**
     * Created only when the course has a counsel phone or QR code; viewClick checks it before
     * showing it.
     */
    MeetDetailConsultingDialog bottomDialog;
    /**
     * Only read when the bar is drawn or the main button is clicked, so setting it after fillData
     * changes the colors only at the next redraw.
     */
    ContactUsBean contactUsBean;
    /**
     * Stored by every fillData call; read for the booking permission check and by
     * isOpenMeetServer.
     */
    MeetSetBean meetSetBean;
    CourseLiveFaceHintBean ch;
    NetManager mNetManager;

    public void setmNetManager(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }

    public MeetCourseDetailBottomView(Context context) {
        this(context, null);
    }

    public MeetCourseDetailBottomView(Context context,
                                      @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and all bound fields are filled
     * before any fill or click method can run.
     */
    public MeetCourseDetailBottomView(Context context,
                                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setActivity(MeetCourseDetailBaseActivity activity) {
        this.activity = activity;
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // and the bind call then resolves the @BindView ids against it.
        View view = View.inflate(context, R.layout.view_meetcoursedetail_bottom, this);
        ButterKnife.bind(this, view);
    }

    /**
     * meetSetBean and ch are stored before the activity check, so they are kept for later redraws
     * even when this call draws nothing.
     */
    public void fillData(MeetSetBean meetSetBean, CourseLiveFaceHintBean ch){
        this.meetSetBean = meetSetBean;
        this.ch = ch;
        if(CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())){
            return;
        }
        mCourseDetail = activity.getmCourseDetail();
        // Only an exact collect flag of 1 counts as collected; null or any other value shows the
        // uncollected icon and label.
        if (mCourseDetail.getCollectFlag() != null && mCourseDetail.getCollectFlag() == 1) {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang2_huaban1);
            tv_collect_state.setText(R.string.now_uncollect);
        } else {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang1_huaban1);
            tv_collect_state.setText("收藏");
        }
        tv_qa_state.setText(R.string.mv_qa);

        setConsultingDialogStats();
        fillViewData(ch);
    }

    //设置客服在线
    private void setConsultingDialogStats() {
        if (CheckUtil.isEmpty(mCourseDetail.getCounselMobile())
                && CheckUtil.isEmpty(mCourseDetail.getCounselQrCode())) {
            liConsulting.setVisibility(GONE);
            ydMbLine1.setVisibility(GONE);
        } else {
            liConsulting.setVisibility(VISIBLE);
            ydMbLine1.setVisibility(VISIBLE);
            initDialog();
        }
    }

    /**
     * The phone number wins when present: call is true and tel is the mobile. Otherwise call is
     * false and the QR code value is passed instead, for example an empty mobile with a set QR
     * code gives (false, QR code).
     */
    private void initDialog(){
        boolean call;
        String tel;
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())) {
            call = true;
            tel = mCourseDetail.getCounselMobile();
        } else {
            call = false;
            tel = mCourseDetail.getCounselQrCode();
        }
        bottomDialog = new MeetDetailConsultingDialog(activity, call, tel);
    }

    /**
     * Relies on mCourseDetail having been set by an earlier fillData. The Q&A entry and its
     * divider show only when stuAuth is exactly 1.
     */
    public void fillViewData(CourseLiveFaceHintBean ch){
        line0.setVisibility(mCourseDetail.getStuAuth() == 1 ? View.VISIBLE : View.GONE);
        li_qa.setVisibility(mCourseDetail.getStuAuth() == 1 ? View.VISIBLE : View.GONE);
        if(mCourseDetail.isMeet()){
            fillMeetViewData();
            return;
        }
        // Bought course: the buy block is hidden and the label depends on the presenter's current
        // tab, whose tag is a string resource id. A tag matching no case leaves the button as it
        // was last drawn.
        if(mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1){
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            MeetDetailPresenter presenter = activity.getPresenter();
            int currentTabTag = presenter.getCurrentTabTag();
            switch (currentTabTag){
                case R.string.video:
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.blue);
                    // The directory's study length picks the label, for example 0 gives "开始学习" and
                    // any value above 0 gives "继续学习".
                    int studyLen = presenter.getMDirectoryFragment().getStudyLen();
                    String videoState = "开始学习";
                    if (studyLen > 0) {//说明已经开始学习,更新状态
                        videoState = "继续学习";
                    }
                    tv_appointment.setText(videoState);

                    break;
                case  R.string.live:
                    // Live tab: with a hint bean the button is enabled and shows its hint. Without
                    // one it is disabled and gray.
                    if(CheckUtil.isNotEmpty(ch)){
                        tv_appointment.setEnabled(true);
                        tv_appointment.setBackgroundResource(R.color.blue);
                        tv_appointment.setText(ch.getLiveStateHint());
                    }else{
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.gray_four);
                        tv_appointment.setText("暂无直播");
                    }
                    break;
                case R.string.on_face:
                    // Face-to-face tab: the button stays disabled in both cases; only the
                    // background and text differ with the hint bean.
                    if(CheckUtil.isNotEmpty(ch)){
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.blue);
                        tv_appointment.setText(ch.getLiveStateHint());
                    }else{
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.gray_four);
                        tv_appointment.setText("暂无面授");
                    }
                    break;
                case  R.string.meet_tab_detail:
                    tv_appointment.setEnabled(false);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                    tv_appointment.setText("已购买");
                    break;
            }
        }else{
            // Not bought: the checks run in a fixed order and the first match wins: sell type 1,
            // expiry, purchase limit, agent quota, VIP-only, free, and finally the price block.
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            //已购终端数
            int buyNums = 0;
            // A null buy count is treated as 0, so the limit check below then fails unless the cap
            // is 0 or less.
            if (CheckUtil.isNotEmpty(mCourseDetail.getBuyNums())) {
                buyNums = mCourseDetail.getBuyNums();
            }
            // Sell type 1 always gives an enabled contact button. contactUsBean only chooses red
            // or gray here, and the click is sent to notSoldTip.
            if(mCourseDetail.getSellType() == 1){
                if (!CheckUtil.isEmpty(contactUsBean)) {
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.red);
                } else {
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                }
                tv_appointment.setText("联系客服购买");
            }else if (!mCourseDetail.isDataValid()) {//是否在有效期内
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已过期");
            } else if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 //限购
                    && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums
            ) {//限购终端数大于0
                // Reached for a non-agent course with limitBuyFlag 1 and a positive cap no higher
                // than the count already bought, for example cap 50 with 50 bought. A cap of 0
                // skips this case.
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已报满");
            } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已报满");
            } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0  //仅vip购买但是还不是vip
                    && Setting.getInstance().getUserId() > 0
                    ) {
                // Applies only to a logged-in user (id above 0), so a guest falls through to the
                // free or price cases, and a purchase attempt first asks them to log in.
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("仅限会员购买");
            } else if (mCourseDetail.getcurrentVipPrice() <= 0) {//免费课程
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                tv_appointment.setEnabled(true);
                tv_appointment.setBackgroundResource(R.color.red);
                tv_appointment.setText(R.string.join_for_study);

            } else {//没买过
                // Only a positive price gets here, for example 0.01. The main button is hidden and
                // the buy block shows the price after a "￥ " prefix.
                tv_appointment.setVisibility(View.GONE);
                li_buy.setVisibility(View.VISIBLE);
                double currentPrice = mCourseDetail.getcurrentVipPrice();//获取当前价格

                li_buy.setBackgroundColor(CommonUtil.getColor(R.color.red));
                String priceStr = "￥ " + CommonUtil.covertYuanToString(currentPrice);
                tv_buy_price.setText(priceStr);
                tv_buy_hint.setText(R.string.now_buy);
            }
        }
    }

    /**
     * Booking course. When bought, getStuCanMeet is read from meetSetBean with no null check, so a
     * bought, unexpired booking course needs meetSetBean set first.
     */
    private void fillMeetViewData(){
        if(mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1){
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            if (mCourseDetail.getIsOutDate() == 1) {//判断课程是否过期//不能约课
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("课程已过期");
            } else if (meetSetBean.getStuCanMeet() == 0) {//学员是否可约课 0：不可 1：可
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("不可约课");
            } else if (mCourseDetail.getMeet_totalClassHour() != 0
                    && mCourseDetail.getMeet_lessonPlan() >= mCourseDetail.getMeet_totalClassHour()) {//总课时不为0时才判断课时是否用完
                // Hours count as used up only when the total is non-zero and the plan has reached
                // it, for example total 10 with plan 10. A total of 0 never blocks.
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText(R.string.meet_hour_out);
            } else {
                tv_appointment.setEnabled(true);
                tv_appointment.setBackgroundResource(R.color.blue);
                tv_appointment.setText("立即约课");
            }
        }else{
            // The unbought branch runs the same ordered checks as in fillViewData.
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            //已购终端数
            int buyNums = 0;
            if (CheckUtil.isNotEmpty(mCourseDetail.getBuyNums())) {
                buyNums = mCourseDetail.getBuyNums();
            }
            if(mCourseDetail.getSellType() == 1){
                if (!CheckUtil.isEmpty(contactUsBean)) {
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.red);
                } else {
                    tv_appointment.setEnabled(true);
                    tv_appointment.setBackgroundResource(R.color.gray_four);
                }
                tv_appointment.setText("联系客服购买");
            }else if (!mCourseDetail.isDataValid()) {//是否在有效期内
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已过期");
            } else if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 //限购
                    && mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNums
                    ) {//限购终端数大于0
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已报满");
            } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("已报满");
            } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0  //仅vip购买但是还不是vip
                    && Setting.getInstance().getUserId() > 0
                    ) {
                tv_appointment.setEnabled(false);
                tv_appointment.setBackgroundResource(R.color.gray_four);
                tv_appointment.setText("仅限会员购买");
            } else if (mCourseDetail.getcurrentVipPrice() <= 0) {//免费课程
                tv_appointment.setVisibility(View.VISIBLE);
                li_buy.setVisibility(View.GONE);
                tv_appointment.setEnabled(true);
                // Unlike fillViewData, the free join button here is blue rather than red.
                tv_appointment.setBackgroundResource(R.color.blue);
                tv_appointment.setText(R.string.join_for_study);

            } else {//没买过
                tv_appointment.setVisibility(View.GONE);
                li_buy.setVisibility(View.VISIBLE);
                double currentPrice = mCourseDetail.getcurrentVipPrice();//获取当前价格

                li_buy.setBackgroundColor(CommonUtil.getColor(R.color.red));
                String priceStr = "￥ " + CommonUtil.covertYuanToString(currentPrice);
                tv_buy_price.setText(priceStr);
                tv_buy_hint.setText(R.string.now_buy);
            }
        }
    }

    /**
     * One handler serves all five ids. A disabled main button does not deliver clicks, so only
     * enabled states reach its case.
     */
    @OnClick({R.id.tv_appointment, R.id.li_consulting, R.id.li_qa, R.id.li_buy, R.id.li_collect})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.li_consulting:
                if (CheckUtil.isNotEmpty(bottomDialog)) {
                    bottomDialog.show();
                }
                break;
            case R.id.li_qa:
                // The Q&A list opens without a login check.
                ModeController.startQaListActivity(mCourseDetail);
                break;
            case R.id.li_buy:
                // idLogined opens the login screen and returns false for a guest, so buy runs only
                // for a logged-in user.
                if(idLogined()){
                    activity.getPresenter().buy();
                }
                break;
            case R.id.tv_appointment:
                // The main button acts when there is no course, when it is bought, or when its
                // sell type is not 1; an unbought sell-type-1 course goes to notSoldTip. Only the
                // exact label "加入学习" goes straight to toCommit, and any other label first passes
                // detectionPerfect.
                if(CheckUtil.isEmpty(mCourseDetail)
                        || (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1)
                        || mCourseDetail.getSellType() != 1) {
                    if(idLogined()){
                        if("加入学习".equals(tv_appointment.getText().toString())){
                            toCommit();
                        }else {
                            detectionPerfect();
                        }
                    }
                }else{
                    notSoldTip();
                }
                break;
            case R.id.li_collect:
                favorite();
                break;
        }
    }

    private void detectionPerfect() {
        // The static ProtocolManager callback is registered before the check starts, so toCommit
        // runs whenever the check calls toNextStep.
        ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
            @Override
            public void toNextStep() {
                toCommit();
            }
        });
        ProtocolManager.detectionPlayPerfect(activity, "ScenePlayType",  "2"  , "2", mCourseDetail);
    }

    /**
     * If contact data was supplied, the contact screen opens with the bean attached through
     * ARouter. Otherwise a fixed tip toast is shown.
     */
    private void notSoldTip(){
        if(CheckUtil.isNotEmpty(contactUsBean)){
            ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity")
                    .greenChannel()
                    .withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN",contactUsBean)
                    .navigation();
        }else{
            YDToastUtil.showStringToast(getContext(),getContext().getString(R.string.detail_bottom_view_tip));
        }
    }


    /**
     * The order is: guard against no course, then the booking branch, then the bought branch, then
     * buying for an unbought course.
     */
    private void toCommit() {
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        // Booking course: needs a logged-in user and an enabled booking service. A bought course
        // then moves on with the activity's class type id, and an unbought one starts buying.
        if (mCourseDetail.isMeet()) {//是否是约课程跳转处理
            if (idLogined()) {
                if (!isOpenMeetServer()) {//云约课未开启
                    YDToastUtil.showToast(activity, R.string.no_open_meet_server);
                    return;
                }
                if(mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1){
                    activity.getmCourseDetail();
                    ModeController.toMeetNext(activity, activity.getClassTypeId());
                }else if(idLogined()){
                    activity.getPresenter().buy();
                }

            }

        } else if(mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1){
            //已经购买过，直接跳转开始学习或不同课程类型
            MeetDetailPresenter presenter = activity.getPresenter();
            int currentTabTag = presenter.getCurrentTabTag();
            // Bought, non-booking course: the action follows the current tab, and the face-to-face
            // and detail tabs do nothing.
            switch(currentTabTag){
                case R.string.video:
                    try {
                        // Element 0 is cast to VideoCourseBean and element 1 to GartaroLecture. A
                        // null or empty result only shows a toast.
                        Object[] unFinishVideo = presenter.getMDirectoryFragment().getUnFinishVideo();
                        if(CheckUtil.isEmpty(unFinishVideo)){
                            YDToastUtil.showStringToast(activity,"没有可学习的内容");
                            return;
                        }
                        // Any exception from the lookup or from the two casts is caught and
                        // dropped, so the click then has no effect.
                        activity.onVideoClick((VideoCourseBean) unFinishVideo[0], (GartaroLecture) unFinishVideo[1],true);
                    }catch (Exception e){

                    }
                    break;
                case  R.string.live:
                    // The live tab hands over to the activity's live page.
                    activity.toLivePage();
                    break;
                case R.string.on_face://面授课程点击没有效果
                    break;
                case  R.string.meet_tab_detail:
                    break;
            }
        }else if(idLogined()){
            // Unbought, non-booking course: buying starts only after the login check.
            activity.getPresenter().buy();
        }

    }

    /**
     * A user id of -1 means a guest. Besides returning false, the call opens the login screen, so
     * callers must not start login again.
     */
    private boolean idLogined(){
        if (Setting.getInstance().getUserId() == -1) {//未登录
            ModeController.startLogin(activity);
            return false;
        }
        return true;
    }

    //云约课开启
    private boolean isOpenMeetServer() {
        // The booking service counts as on only when meetSetBean is present and its service flag
        // is exactly 1.
        return CheckUtil.isNotEmpty(meetSetBean) && meetSetBean.getMeet_service() == 1;
    }

    /*
     * 收藏
     * **/
    private void favorite() {
        // Same guard as fillData, then a login check. The request parameters add the stored token
        // and user id to the activity's basic parameters.
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) {
            return;
        }
        if (Setting.getInstance().getUserId() == -1) {//未登录
            ModeController.startLogin(activity);
            return;
        }
        CourseBean courseDetao = activity.getmCourseDetail();
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        if (courseDetao.getCollectFlag() != null
                && courseDetao.getCollectFlag() == 1) {//取消收藏
            // Uncollecting sends comId as a one-element JSON array, while collecting below sends
            // it as a plain property.
            JsonArray arr = new JsonArray();
            arr.add(courseDetao.getComId());
            params.add("comId", arr);
            NetManager.getApiDataFirstNet("course/unCollectionCourse", params).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> t) {
                    JsonObject jsonObject = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                    });
                    // Only a response flag of 0 counts as success. The local flag is then flipped
                    // and fillData redraws with the cached meetSetBean and ch, and any other flag
                    // leaves the bar unchanged.
                    if (jsonObject.get("flag").getAsInt() == 0) {
                        YDToastUtil.show("取消收藏成功");
                        activity.getmCourseDetail().setCollectFlag(0);
                        //更新收藏状态
                        fillData(meetSetBean, ch);
                    }
                }
            });
        } else {//收藏
            params.addProperty("comId", courseDetao.getComId());
            // Collecting uses the request path with caching turned off, not the network-first call
            // used to uncollect.
            NetManager.getApiData("course/collectionCourse", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> t) {
                    JsonObject jsonObject = JsonUtil.json2Bean(t.body(), new TypeToken<JsonObject>() {
                    });
                    if (jsonObject.get("flag").getAsInt() == 0) {
                        YDToastUtil.show("收藏成功");
                        activity.getmCourseDetail().setCollectFlag(1);
                        //更新收藏状态
                        fillData(meetSetBean, ch);
                    }

                }
            });
        }

    }

    /**
     * Takes effect at the next fillData or fillViewData and at the next not-for-sale click.
     */
    public void setContactUsBean(ContactUsBean contactUsBean) {
        this.contactUsBean = contactUsBean;
    }
}
