/*
 * Builds the rows of a user-centre menu as UserHold items for one of three theme modes. It decides
 * which rows appear from the first locally stored SysConfigService row and, for a few rows, from
 * the invite tables or the global Setting. getItemDatas picks the mode, falling back to the mode
 * ModeController has stored, and hands off to one of three init methods. Each init method loads
 * the config rows once and then calls a fixed chain of add helpers that append to one shared list,
 * so list order equals call order. Each helper builds a holder from a string resource, an icon
 * looked up by key and a route path, then sets spacing and divider flags for the mode.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import android.os.Bundle;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.InviteCheckStudentBean;
import com.dravadex.yunduoketang.database.bean.InviteConfigBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.helper.icon.IconManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.bean.UserHold;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds no list state between calls: every build reads the database again, so a changed config row
 * shows up on the next call.
 */
public class UserPresenter {
    /**
     * Fragment whose Activity is passed on when login starts.
     */
    private UserBaseFragment mUserFragment;
    /**
     * Session used to read the SysConfigService, InviteConfigBean and InviteCheckStudentBean
     * tables; the rows are read on each list build and not cached here.
     */
    private DaoSession mDaoSession;

    /**
     * Both collaborators come from the javax.inject graph; nothing else is set up, so the
     * presenter is usable right after construction.
     */
    @Inject
    public UserPresenter(UserBaseFragment fragment, DaoSession daoSession) {
        mUserFragment = fragment;
        mDaoSession = daoSession;
    }

    /**
     * Starting the login flow is left to ModeController, which is given the fragment's current
     * Activity.
     */
    public void login(){
        ModeController.startLogin(mUserFragment.getActivity());
    }

    /**
     * Returns the menu rows for the given mode. When CheckUtil reports the mode as empty, the
     * user-centre mode stored by ModeController is used instead. A mode matching none of the three
     * cases returns the empty list created below.
     */
    public ArrayList<UserHold> getItemDatas(ThemeModeEnum mode){
        if (CheckUtil.isEmpty(mode)) {
            mode = ModeController.queryUserCenterMode();
        }
        // This empty list is the result for any mode without a case; each case replaces it with a
        // freshly built list.
        ArrayList<UserHold> datas = new ArrayList<>();
        switch (mode) {
            case MODE_ONE:
                datas = initOneItemDatas(mode);
                break;
            case MODE_TWO:
                datas = initTwoItemDatas(mode);
                break;
            case MODE_THREE:
                datas = initThreeItemDatas(mode);
                break;
        }
        return datas;
    }

    /**
     * Mode-one order: course, course package, examination, favorite, question bank, homework,
     * exam, order, message, VIP, Q&A, download, points, balance, coupon, invite code. Favorite,
     * order and message rows are added only in this mode. Learn-code and setting rows are never
     * added here.
     */
    public ArrayList<UserHold> initOneItemDatas(ThemeModeEnum mode) {
        //需要判断 显示哪些 module
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        // The list starts empty and each helper may append zero or one holder, so its length
        // varies with the config flags. Only element 0 of the loaded config rows is read by the
        // helpers, and any extra rows are ignored.
        ArrayList<UserHold> defaultDatas = new ArrayList<>();
        //我的课程
        addMyCourse(sysConfigServices, defaultDatas, mode);
        //我的培训班
        addMyCoursePackage(sysConfigServices, defaultDatas, mode);
        //在线考试
        addMyExamination(sysConfigServices, defaultDatas, mode);
        //我的收藏
        addMyFavorite(sysConfigServices, defaultDatas, mode);
        //我的题库
        addMyTiKu(sysConfigServices, defaultDatas, mode);
        //我的作业
        addMyHomeWork(sysConfigServices, defaultDatas, mode);
        //考试
        addMyExam(sysConfigServices, defaultDatas, mode);
        //我的订单
        addMyOrder(sysConfigServices, defaultDatas, mode);
        //我的信息
        addMyMsg(sysConfigServices, defaultDatas, mode);
        //我的会员
        addMyVip(sysConfigServices, defaultDatas, mode);
        //我的问答
        addMyQA(sysConfigServices, defaultDatas, mode);
        //我的下载
        addMyVideoDownLoad(sysConfigServices, defaultDatas, mode);
        //我的积分
        addMyPoints(sysConfigServices, defaultDatas, mode);
        //我的余额
        addMyMoney(sysConfigServices, defaultDatas, mode);
        //优惠券
        addMyCoupon(sysConfigServices, defaultDatas, mode);
        //我的邀请码
        addMyInviteCode(sysConfigServices, defaultDatas, mode);
        return defaultDatas;
    }

    /**
     * Mode-two order follows mode one without favorite, order and message. A learn-code row is
     * placed just before the invite-code row, and no setting row is added.
     */
    public ArrayList<UserHold> initTwoItemDatas(ThemeModeEnum mode) {
        //需要判断 显示哪些 module
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> defaultDatas = new ArrayList<>();
        //我的课程
        addMyCourse(sysConfigServices, defaultDatas, mode);
        //我的培训班
        addMyCoursePackage(sysConfigServices, defaultDatas, mode);
        //在线考试
        addMyExamination(sysConfigServices, defaultDatas, mode);
        //我的题库
        addMyTiKu(sysConfigServices, defaultDatas, mode);
        //我的作业
        addMyHomeWork(sysConfigServices, defaultDatas, mode);
        //考试
        addMyExam(sysConfigServices, defaultDatas, mode);
        //我的会员
        addMyVip(sysConfigServices, defaultDatas, mode);
        //我的问答
        addMyQA(sysConfigServices, defaultDatas, mode);
        //我的下载
        addMyVideoDownLoad(sysConfigServices, defaultDatas, mode);
        //我的积分
        addMyPoints(sysConfigServices, defaultDatas, mode);
        //我的余额
        addMyMoney(sysConfigServices, defaultDatas, mode);
        //优惠券
        addMyCoupon(sysConfigServices, defaultDatas, mode);
        //我的学习码
        addMyLearnCode(sysConfigServices, defaultDatas, mode);
        //我的邀请码
        addMyInviteCode(sysConfigServices, defaultDatas, mode);
        return defaultDatas;
    }

    /**
     * Mode-three order matches mode two except that the learn-code row comes after the invite
     * code. A setting row closes the list, and it is the only mode that adds one.
     */
    public ArrayList<UserHold> initThreeItemDatas(ThemeModeEnum mode) {
        //需要判断 显示哪些 module
        List<SysConfigService> sysConfigServices = mDaoSession.getSysConfigServiceDao().loadAll();
        ArrayList<UserHold> defaultDatas = new ArrayList<>();
        //我的课程
        addMyCourse(sysConfigServices, defaultDatas, mode);
        //我的培训班
        addMyCoursePackage(sysConfigServices, defaultDatas, mode);
        //在线考试
        addMyExamination(sysConfigServices, defaultDatas, mode);
        //我的题库
        addMyTiKu(sysConfigServices, defaultDatas, mode);
        //我的作业
        addMyHomeWork(sysConfigServices, defaultDatas, mode);
        //考试
        addMyExam(sysConfigServices, defaultDatas, mode);
        //我的会员
        addMyVip(sysConfigServices, defaultDatas, mode);
        //我的问答
        addMyQA(sysConfigServices, defaultDatas, mode);
        //我的下载
        addMyVideoDownLoad(sysConfigServices, defaultDatas, mode);
        //我的积分
        addMyPoints(sysConfigServices, defaultDatas, mode);
        //我的余额
        addMyMoney(sysConfigServices, defaultDatas, mode);
        //优惠券
        addMyCoupon(sysConfigServices, defaultDatas, mode);
        //我的邀请码
        addMyInviteCode(sysConfigServices, defaultDatas, mode);
        //我的学习码兑换
        addMyLearnCode(sysConfigServices, defaultDatas, mode);
        //设置
        addSetting(sysConfigServices, defaultDatas, mode);
        return defaultDatas;
    }

    /**
     * Added in every mode regardless of config, so the course row is the first element of every
     * list built. The config list parameter is not read.
     */
    private void addMyCourse(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                             ThemeModeEnum mode) {
        //我的课程
        UserHold holder = new UserHold(R.string.my_course,
                IconManager.getMineModeResId("mine_tab_course"),
                "/yd/MyCourseActivity");
        // MODE_ONE leaves the holder's flags as the constructor set them. The other two modes give
        // this first row both a top gap and a divider.
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
            case MODE_THREE:
                holder.setShowTopSpace(true);//显示顶部间距
                holder.setShowDivider(true);//显示分割线
                break;
        }
        defaultDatas.add(holder);
    }

    /**
     * Shown only when the first config row's sign-up flag equals 2, while the other flag checks in
     * this class compare against 1. An empty config list adds nothing.
     */
    private void addMyExamination(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                                  ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices)) {
            return;
        }
        if (sysConfigServices.get(0).getSignUpFlag() == 2) {
            UserHold holder = new UserHold(R.string.my_examination,
                    IconManager.getMineModeResId("mine_tab_exam_info"),
                    "/yd/ExaminationListActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                case MODE_THREE:
                    holder.setShowTopSpace(true);//显示顶部间距
                    holder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(holder);
        }
    }

    /**
     * Needs a non-empty config list and a package flag of exactly 1. The || short-circuit means
     * get(0) is reached only after the list is known to be non-empty.
     */
    private void addMyCoursePackage(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                                    ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceClassPackage())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceClassPackage() == 1) {
            UserHold coursePackage = new UserHold(R.string.my_coursepackage,
                    IconManager.getMineModeResId("mine_tab_course_pkg"),
                    "/yd/MyCoursePackageActivity");
            // The displayed name is rebuilt from server config. For example, a package name of
            // "培训班" shows as "我的培训班", whatever the string resource says.
            coursePackage.setHoleName("我的" + sysConfigServices.get(0)
                    .getServiceClassPackageName());
            // Unlike most rows, mode two sets no flag here, and mode three sets only the divider,
            // so this row sits directly under the course row without a gap.
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    break;
                case MODE_THREE:
                    coursePackage.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(coursePackage);
        }
    }

    /**
     * Added unconditionally, and only mode one calls it. Mode two's top-space case is therefore
     * unreachable through the init methods shown.
     */
    private void addMyFavorite(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                               ThemeModeEnum mode) {
        UserHold holder = new UserHold(R.string.my_favorte,
                IconManager.getMineModeResId("mine_tab_collect"),
                "/yd/FavoriteActivity");
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
                holder.setShowTopSpace(true);//显示顶部间距
                break;
            case MODE_THREE:
                holder.setShowDivider(true);//显示分割线
                break;
        }
        defaultDatas.add(holder);
    }

    /**
     * Needs the question-bank flag present and equal to 1. addMyExam tests the same flag, so
     * turning it off hides both rows.
     */
    private void addMyTiKu(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                           ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceTiKu())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceTiKu() == 1) {
            // The bundle goes into the holder with the route.
            Bundle tikuBundle = new Bundle();
            //题库列表类型
            tikuBundle.putInt("key_type", SubjectListBaseActivity.KEY_SUBJECT_MY);
            // The fourth constructor argument carries the bundle whose "key_type" is
            // KEY_SUBJECT_MY. The target list screen then opens in the "my subjects" type instead
            // of its default.
            UserHold tikuHolder = new UserHold(R.string.my_tiku,
                    IconManager.getMineModeResId("mine_tab_tiku"),
                    "/yd/SubjectListBaseActivity",tikuBundle);
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    tikuHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    tikuHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(tikuHolder);
        }
    }

    /**
     * Added unconditionally and called only from mode one. The config list and the mode-two and
     * mode-three cases go unused in practice.
     */
    private void addMyOrder(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                            ThemeModeEnum mode) {
        UserHold orderHolder = new UserHold(R.string.my_order,
                IconManager.getMineModeResId("mine_tab_order"),
                "/yd/MyNewOrderActivity");
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
                orderHolder.setShowTopSpace(true);//显示顶部间距
                break;
            case MODE_THREE:
                orderHolder.setShowDivider(true);//显示分割线
                break;
        }
        defaultDatas.add(orderHolder);
    }

    /**
     * Message row: added unconditionally and reached only from mode one, like the order row.
     */
    private void addMyMsg(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                          ThemeModeEnum mode) {
        UserHold msgHolder = new UserHold(R.string.my_msg,
                IconManager.getMineModeResId("mine_tab_message"),
                "/yd/MyMsgActivity");
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
                msgHolder.setShowTopSpace(true);//显示顶部间距
                break;
            case MODE_THREE:
                msgHolder.setShowDivider(true);//显示分割线
                break;
        }
        defaultDatas.add(msgHolder);
    }

    /**
     * Membership row: needs the first config row's member flag present and equal to 1. In mode two
     * it opens a new visual group with a top gap.
     */
    private void addMyVip(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                          ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceMember())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceMember() == 1) {
            UserHold vipHolder = new UserHold(R.string.my_vip,
                    IconManager.getMineModeResId("mine_tab_vip"),
                    "/yd/MyVipActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    vipHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    vipHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(vipHolder);
        }
    }

    /**
     * Q&A row: shown when the QA flag is present and equals 1. The guard order lets an empty list
     * return before get(0) is called.
     */
    private void addMyQA(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                         ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceQA())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceQA() == 1) {
            UserHold qaHolder = new UserHold(R.string.my_qa,
                    IconManager.getMineModeResId("mine_tab_qa"),
                    "/yd/MyQaActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    qaHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    qaHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(qaHolder);
        }
    }

    /**
     * Download row: unlike the other helpers it accepts either of two flags. For example, a
     * video-download flag of 0 with a cache-download flag of 1 still adds the row.
     */
    private void addMyVideoDownLoad(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                                    ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices)) {
            return;
        }
        // Each flag is checked with isNotEmpty before being compared to 1, and && stops evaluation
        // at that check, so an absent flag just fails its half of the OR.
        if ((CheckUtil.isNotEmpty(sysConfigServices.get(0).getServiceVideoDownLoad()) && sysConfigServices.get(0)
                .getServiceVideoDownLoad() == 1) ||
                (CheckUtil.isNotEmpty(sysConfigServices.get(0).getCacheDownload()) && sysConfigServices.get(0)
                        .getCacheDownload() == 1)) {
            UserHold vdHolder = new UserHold(R.string.my_download,
                    IconManager.getMineModeResId("mine_tab_download"),
                    "/yd/MyDownloadActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    vdHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    vdHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(vdHolder);
        }
    }

    /**
     * Setting row: added unconditionally and reached only from mode three, where it is appended
     * last.
     */
    private void addSetting(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas, ThemeModeEnum
            mode) {
        UserHold settingHolder = new UserHold(R.string.setting,
                IconManager.getMineModeResId("mine_tab_setting"),
                "/yd/SettingActivity");
        // This is the only helper that changes the login requirement, so the setting row stays
        // reachable for a user who has not logged in.
        settingHolder.setRequireLogin(false);//不需要登陆
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
                break;
            case MODE_THREE:
                // Mode three gives this row a top gap but no divider, which sets it apart from the
                // rows above it.
                settingHolder.setShowTopSpace(true);//显示顶部间距
                break;
        }
        defaultDatas.add(settingHolder);
    }

    /**
     * Points row: shown when the integral flag is present and equals 1.
     */
    private void addMyPoints(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas, ThemeModeEnum
            mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceIntegral())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceIntegral() == 1) {
            UserHold pointsHolder = new UserHold(R.string.my_points,
                    IconManager.getMineModeResId("mine_tab_points"),
                    "/yd/MyPointsActivity");
            // The label uses the configurable points name. For example, if
            // CommonUtil.getIntegralName returns "积分", the row reads "我的积分".
            pointsHolder.setHoleName("我的" + CommonUtil.getIntegralName());
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    pointsHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    pointsHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(pointsHolder);
        }
    }

    /**
     * Learn-code row: shown when the study-card flag is present and equals 1. Modes two and three
     * place it at different positions, and mode one never calls this helper.
     */
    private void addMyLearnCode(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                                ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceStudycard())) {
            return;
        }
        if (sysConfigServices.get(0).getServiceStudycard() == 1) {
            UserHold learnCodeHolder = new UserHold(R.string.learning_code_exchange,
                    IconManager.getMineModeResId("mine_tab_learncode"),
                    "/yd/LeaningCodeActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    learnCodeHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    learnCodeHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(learnCodeHolder);
        }
    }

    /**
     * Exam row: reuses the question-bank flag rather than a flag of its own and adds a second gate
     * from the global Setting, so both must allow it.
     */
    private void addMyExam(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                           ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices)) {
            return;
        }
        // A null flag returns early, so the comparison below never unboxes null.
        Integer serviceTiKu = sysConfigServices.get(0).getServiceTiKu();
        if (serviceTiKu == null) {
            return;
        }
        try {
            // A flag of 0 or 2 returns here, so only exactly 1 continues to the Setting check.
            if (serviceTiKu != 1) {
                return;
            }
        }catch (Exception e){}
        // Global switch: with the question-bank flag at 1 but useQuestionBank at 0, the row is
        // still hidden, while a value of 1 or more lets it through.
        if (Setting.getInstance().getUseQuestionBank() < 1) {
            return;
        }
        UserHold examHolder = new UserHold(R.string.my_exam,
                IconManager.getMineModeResId("mine_tab_exam"),
                "/yd/YdTk2MyExamActivity");
        switch (mode) {
            case MODE_ONE:
                break;
            case MODE_TWO:
                examHolder.setShowTopSpace(true);//显示顶部间距
                break;
            case MODE_THREE:
                examHolder.setShowDivider(true);//显示分割线
                break;
        }
        defaultDatas.add(examHolder);
    }

    /**
     * Coupon row: shown when the coupon open flag is present and equals 1.
     */
    private void addMyCoupon(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                             ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getCouponsOpenflag())) {
            return;
        }
        if (sysConfigServices.get(0).getCouponsOpenflag() == 1) {
            UserHold couponHolder = new UserHold(R.string.my_coupon,
                    IconManager.getMineModeResId("mine_tab_coupon"),
                    "/yd/MyCouponActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    couponHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    couponHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(couponHolder);
        }
    }


    /**
     * Invite-code row: does not read the config list; it uses its own two tables and the stored
     * user id.
     */
    private void addMyInviteCode(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                                 ThemeModeEnum mode) {
        // No invite row is built while the stored user id equals -1, and the tables are not
        // queried in that case.
        if (Setting.getInstance().getUserId() == -1l) {
            return;
        }
        // Both invite tables are read on every call, and only their first rows are consulted.
        List<InviteConfigBean> inviteConfigBeanList = mDaoSession.getInviteConfigBeanDao().loadAll();
        List<InviteCheckStudentBean> inviteCheckStudentBeanList = mDaoSession.getInviteCheckStudentBeanDao().loadAll();
        // If either table is empty, no row is added, even when the other table would allow it.
        if (CheckUtil.isEmpty(inviteConfigBeanList) || CheckUtil.isEmpty(inviteCheckStudentBeanList)) {
            return;
        }else {
            InviteConfigBean inviteConfigBean = inviteConfigBeanList.get(0);
            InviteCheckStudentBean inviteCheckStudentBean = inviteCheckStudentBeanList.get(0);
            //开启邀请码且学员有邀请权限
            if (inviteConfigBean.getOpenFlag() == 1 && inviteCheckStudentBean.getPermission() == 1) {
                // Reached only when the invite config open flag is 1 and the student's permission
                // is 1. For example, open flag 1 with permission 0 adds nothing.
                UserHold inviteHolder = new UserHold(R.string.my_invite,
                        IconManager.getMineModeResId("mine_tab_invitecode"),
                        "/yd/MyInviteCodeActivity");
                switch (mode) {
                    case MODE_ONE:
                        break;
                    case MODE_TWO:
                        inviteHolder.setShowTopSpace(true);//显示顶部间距
                        break;
                    case MODE_THREE:
                        inviteHolder.setShowDivider(true);//显示分割线
                        break;
                }
                defaultDatas.add(inviteHolder);
            }
        }
    }

    /**
     * Balance row: gated by the recharge-card open flag being present and equal to 1.
     */
    private void addMyMoney(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                            ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getRechargecardOpenflag())) {
            return;
        }
        if (sysConfigServices.get(0).getRechargecardOpenflag() == 1) {
            UserHold moneyHolder = new UserHold(R.string.my_money,
                    IconManager.getMineModeResId("mine_tab_money"),
                    "/yd/MyMoneyActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    moneyHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    moneyHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(moneyHolder);
        }
    }

    /**
     * Homework row: gated by the homework flag being present and equal to 1. It is placed after
     * the question-bank row in every mode.
     */
    private void addMyHomeWork(List<SysConfigService> sysConfigServices, ArrayList<UserHold> defaultDatas,
                               ThemeModeEnum mode) {
        if (CheckUtil.isEmpty(sysConfigServices) || CheckUtil.isEmpty(sysConfigServices.get
                (0).getServiceHomework())) {
            return;
        }
        // The flag must be exactly 1, so any other stored value hides the homework row the same
        // way an absent flag does.
        if (sysConfigServices.get(0).getServiceHomework() == 1) {
            UserHold homeworkHolder = new UserHold(R.string.my_home_work,
                    IconManager.getMineModeResId("mine_tab_homework"),
                    "/yd/MyWorkActivity");
            switch (mode) {
                case MODE_ONE:
                    break;
                case MODE_TWO:
                    homeworkHolder.setShowTopSpace(true);//显示顶部间距
                    break;
                case MODE_THREE:
                    homeworkHolder.setShowDivider(true);//显示分割线
                    break;
            }
            defaultDatas.add(homeworkHolder);
        }
    }

}
