/*
 * Builds and holds the app-wide object graph. One AppModule supplies a Context, NetManager,
 * DaoSession, NetTikuManager, CourseManager and HomePageManager, each wrapped in a DoubleCheck
 * provider so the component creates it at most once and then returns the same object to every
 * caller. The many inject methods copy those shared objects, plus presenters built on demand, into
 * the fields of screens through their generated MembersInjector helpers. The plus methods open
 * child components for the main, course, subject-test and protocol screens. Those children are
 * inner classes, so they read this component's providers and share its singletons, while caching
 * their own presenters and adapters per child instance.
 */
package com.dravadex.yunduoketang;

import android.content.Context;

import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.data.HomePageManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.NetTikuManager;
import com.dravadex.yunduoketang.service.SubjectService;
import com.dravadex.yunduoketang.service.GartaroSubimtStudyProgresdService;
import com.dravadex.yunduoketang.view.activity.base.BasicInfoActivity;
import com.dravadex.yunduoketang.view.activity.base.BasicInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.component.CourseActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.MainActivityComponent;
import com.dravadex.yunduoketang.view.activity.component.ProtocolComponent;
import com.dravadex.yunduoketang.view.activity.component.SubjectTestComponent;
import com.dravadex.yunduoketang.view.activity.course.CourseActivity;
import com.dravadex.yunduoketang.view.activity.course.CourseActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.CourseClassifyActivity;
import com.dravadex.yunduoketang.view.activity.course.CourseClassifyActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.CourseCommentsActivity;
import com.dravadex.yunduoketang.view.activity.course.CourseCommentsActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.course.CourseSearchActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity;
import com.dravadex.yunduoketang.view.activity.course.FileDisplayActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.yunduoketang.view.activity.course.HomeMode5CourseOrCoursePkActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetail2Activity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetCourseDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.MeetMainActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetMainActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.MeetMainTeacherTimeActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetMainTeacherTimeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.MeetMainTimeTeacherActivity;
import com.dravadex.yunduoketang.view.activity.course.MeetMainTimeTeacherActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.OpenCourseListActivity;
import com.dravadex.yunduoketang.view.activity.course.OpenCourseListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.course.PushCommentsActivity;
import com.dravadex.yunduoketang.view.activity.course.PushCommentsActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageCategoryActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageCategoryActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivityModeTwo;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivityModeTwo_MembersInjector;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageSearchActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageSearchActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.CaptureActivity;
import com.dravadex.yunduoketang.view.activity.home.CaptureActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.CityListSelectActivity;
import com.dravadex.yunduoketang.view.activity.home.CityListSelectActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.DevelopSettingActivity;
import com.dravadex.yunduoketang.view.activity.home.DevelopSettingActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.GuideActivity;
import com.dravadex.yunduoketang.view.activity.home.GuideActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.LoginSchoolActivity;
import com.dravadex.yunduoketang.view.activity.home.LoginSchoolActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.activity.home.MainActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.NewsActivity;
import com.dravadex.yunduoketang.view.activity.home.NewsActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.SearchBranchSchoolActivity;
import com.dravadex.yunduoketang.view.activity.home.SearchBranchSchoolActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.ShowActivity;
import com.dravadex.yunduoketang.view.activity.home.ShowActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.home.SplashActivity;
import com.dravadex.yunduoketang.view.activity.login.ControlActivity;
import com.dravadex.yunduoketang.view.activity.login.ControlActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.login.ControlPresenter;
import com.dravadex.yunduoketang.view.activity.login.ControlPresenter_Factory;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity;
import com.dravadex.yunduoketang.view.activity.login.LoginNewActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.login.PhoneChangeActivity;
import com.dravadex.yunduoketang.view.activity.login.PhoneChangeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.login.PhoneChangePresenter;
import com.dravadex.yunduoketang.view.activity.login.PhoneChangePresenter_Factory;
import com.dravadex.yunduoketang.view.activity.login.RegisterProtocolActivity;
import com.dravadex.yunduoketang.view.activity.mine.ChangeIphoneInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.ChangeIphoneInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.ContactInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.ContactInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.ExaminationInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.ExaminationInfoDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.ExaminationInfoListActivity;
import com.dravadex.yunduoketang.view.activity.mine.FavoriteActivity;
import com.dravadex.yunduoketang.view.activity.mine.FavoriteActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.LeaningCodeActivity;
import com.dravadex.yunduoketang.view.activity.mine.LeaningCodeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.LeaningCodeListActivity;
import com.dravadex.yunduoketang.view.activity.mine.LeaningCodeListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.ModifyUserInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.ModifyUserInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MsgDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyCourseActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyCourseActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyCoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyCoursePackageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteCodeActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteCodeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteListActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyInviteListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyMsgActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyNewOrderActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyNewOrderActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyOrderActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyOrderActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyQaActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyQaActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyTimeTableActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyTimeTableActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.MyVipActivity;
import com.dravadex.yunduoketang.view.activity.mine.MyVipActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.OrderDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.OrderDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.OtherInfoActivity;
import com.dravadex.yunduoketang.view.activity.mine.OtherInfoActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity;
import com.dravadex.yunduoketang.view.activity.mine.SettingActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaActivity;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.yunduoketang.view.activity.mine.VipAreaMoreActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyWorkToExaminationDetailActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyWorkToExaminationDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MoneyRechargeActivity;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MoneyRechargeActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyCouponActivity;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyCouponActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyMoneyActivity;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyMoneyActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyPointsActivity;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.MyPointsActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.myMoney.PointsExplanationActivity;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationDetailListPresenter;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationListPresenter;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.prenster.ExaminationSelectRegionPresenter;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationActivity;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationListActivity;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationSelectRegionActivity;
import com.dravadex.yunduoketang.view.activity.mine.newexamination.view.ExaminationSelectRegionActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoOldActivity;
import com.dravadex.yunduoketang.view.activity.mine.perfectinfo.PerfectInfoOldActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.modify.FaceAuthenticationIDActivity;
import com.dravadex.yunduoketang.view.activity.modify.FaceAuthenticationIDActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity;
import com.dravadex.yunduoketang.view.activity.modify.ModifyPWdActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.module.CourseActivityModule;
import com.dravadex.yunduoketang.view.activity.module.MainActivityModule;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule_PresenterProtocolPresenterFactory;
import com.dravadex.yunduoketang.view.activity.module.ProtocolModule_PrividePayContractViewFactory;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule;
import com.dravadex.yunduoketang.view.activity.module.SubjectTestModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.activity.newCache.CacheManageActivity2;
import com.dravadex.yunduoketang.view.activity.newCache.CacheManageActivity2_MembersInjector;
import com.dravadex.yunduoketang.view.activity.newCache.CourseDownLoadActivity;
import com.dravadex.yunduoketang.view.activity.newCache.CourseDownLoadActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.pay.PayStep1Activity;
import com.dravadex.yunduoketang.view.activity.pay.PayStep1Activity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.presenter.BasicInfoPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.ContactInfoPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter_Factory;
import com.dravadex.yunduoketang.view.activity.presenter.ModifyUserInfoPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.ModifyUserInfoPresenter_Factory;
import com.dravadex.yunduoketang.view.activity.presenter.MyHomeWorkDetailPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.MyWorkToExaminationPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.OrderDetailPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.OtherInfoPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.PerfectInfoPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.PerfectInfoPresenter_Factory;
import com.dravadex.yunduoketang.view.activity.presenter.ProtocolPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.SettingPresenter_Factory;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter_Factory;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectTestPresenter;
import com.dravadex.yunduoketang.view.activity.qa.QaAnswerDetailActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaAnswerDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.qa.QaDetailActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaDetailActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.qa.QaListActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaListActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.qa.QaReplyActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaReplyActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.qa.QaTagActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaTagActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCacheManageActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCacheManageActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCourseDownLoadActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCourseDownLoadActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.replayCache.presenter.ReplayCacheManagePresenter;
import com.dravadex.yunduoketang.view.activity.tkOne.AnswerCardActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.ExamResultActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.ExamResultActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectHistoryActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectHistoryActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectListBaseActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectListBaseActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeBaseActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeOneActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectPaperTypeTwoActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicOptionConfigActivity;
import com.dravadex.yunduoketang.view.activity.tkOne.TopicOptionConfigActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2AnswerCardActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2AnswerCardActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2DailyPractivce;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2OptionConfigActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2OptionConfigActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamPayActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamPayActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamRecordActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamRecordActivity_MembersInjector;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2ExamResultActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.dravadex.yunduoketang.view.activity.tkTwo.myexam.YdTk2MyExamActivity_MembersInjector;
import com.dravadex.yunduoketang.view.adapter.CourseSortAdapter;
import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.component.HomeComponent;
import com.dravadex.yunduoketang.view.fragment.component.UserComponent;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment;
import com.dravadex.yunduoketang.view.fragment.course.CourseFragment_MembersInjector;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvideCourseAdapterFactory;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule_ProvideSortAdapterFactory;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule;
import com.dravadex.yunduoketang.view.fragment.module.HomeModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.module.UserModule;
import com.dravadex.yunduoketang.view.fragment.module.UserModule_ProvideFragmentFactory;
import com.dravadex.yunduoketang.view.fragment.module.UserModule_ProvidePresenterFactory;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.fragment.presenter.HomePresenter;
import com.dravadex.yunduoketang.view.fragment.presenter.UserPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Concrete AppComponent. Every object it hands out is one of three kinds: one of the six cached
 * providers below, a presenter built for that call, or an object owned by a child component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph. The NetManager, DaoSession, NetTikuManager, CourseManager and
   * HomePageManager factories all receive this provider, so the Context the AppModule yields is
   * created once and shared by all of them.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached NetManager, the most widely injected object in this class, handed to most activities
   * and most presenters. Its first get() also forces the Context provider, because the NetManager
   * factory was created with it.
   */
  private Provider<NetManager> provideNetManagerProvider;

  /**
   * Cached DaoSession shared by the screens, presenters and child components that take one. They
   * all work through the same session object for as long as this component lives.
   */
  private Provider<DaoSession> provideSessionProvider;

  /**
   * Cached NetTikuManager. It is injected into only three tkTwo screens and exposed through
   * getNetTikuManager; most other screens get the NetManager instead.
   */
  private Provider<NetTikuManager> provideNetTikuManagerProvider;

  /**
   * Cached CourseManager built from Context, NetManager and DaoSession. It is read by
   * CourseClassifyActivity and by the presenter factories of the home and course child components.
   */
  private Provider<CourseManager> provideCourseManagerProvider;

  /**
   * Cached HomePageManager. Only the HomeComponentImpl presenter factory reads it, alongside the
   * CourseManager and DaoSession.
   */
  private Provider<HomePageManager> provideHomeManagerProvider;

  /**
   * Private, so a component can only come from Builder. Builder always passes a non-null
   * AppModule, either the caller's or a default one.
   */
  private DaggerAppComponent(AppModule appModuleParam) {

    // Assigns every provider field before the constructor returns, so no inject, getter or plus
    // call can see a null provider.
    initialize(appModuleParam);
  }

  /**
   * Entry point when a specific AppModule must be supplied. If none is set before build, the
   * builder falls back to a default-constructed AppModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so the whole graph runs on a default-constructed
   * AppModule. Each call yields a separate component with its own singletons.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Builds a ShowPresenter from the shared NetManager and DaoSession on every call, and nothing
   * here caches the result. LoginSchoolActivity, ShowActivity, GuideActivity and CaptureActivity
   * each call this during their own injection rather than reusing one stored presenter.
   */
  private ShowPresenter getShowPresenter() {
    return ShowPresenter_Factory.newInstance(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Called only from injectSettingActivity. It pairs the shared NetManager and DaoSession, reading
   * both providers, which may trigger their first creation.
   */
  private SettingPresenter getSettingPresenter() {
    return SettingPresenter_Factory.newInstance(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Called by both ControlActivity and LoginNewActivity injection, once per injection. The two
   * screens therefore do not receive a shared presenter from this component.
   */
  private ControlPresenter getControlPresenter() {
    return ControlPresenter_Factory.newInstance(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Needs only the NetManager, so building it never reads the DaoSession provider. It feeds both
   * course package detail screens, one call per injection.
   */
  private CoursePackagePresenter getCoursePackagePresenter() {
    return CoursePackagePresenter_Factory.newInstance(provideNetManagerProvider.get());
  }

  /**
   * Uses a direct constructor, not a generated factory. The argument order is session first, then
   * network, the reverse of most other presenters in this class, so swapping the type order would
   * not compile against this constructor.
   */
  private OrderDetailPresenter getOrderDetailPresenter() {
    return new OrderDetailPresenter(provideSessionProvider.get(), provideNetManagerProvider.get());
  }

  /**
   * Depends on the DaoSession alone, so injecting PhoneChangeActivity never reads the NetManager
   * provider, through this presenter or otherwise.
   */
  private PhoneChangePresenter getPhoneChangePresenter() {
    return PhoneChangePresenter_Factory.newInstance(provideSessionProvider.get());
  }

  /**
   * Built per call for PerfectInfoOldActivity from the shared network and session singletons,
   * through the generated factory's newInstance.
   */
  private PerfectInfoPresenter getPerfectInfoPresenter() {
    return PerfectInfoPresenter_Factory.newInstance(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Constructed directly with network then session. The result goes into BasicInfoActivity through
   * the injectMpPersenter method.
   */
  private BasicInfoPresenter getBasicInfoPresenter() {
    return new BasicInfoPresenter(provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Direct construction with network then session, used only by injectOtherInfoActivity.
   */
  private OtherInfoPresenter getOtherInfoPresenter() {
    return new OtherInfoPresenter(provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Built per call through ModifyUserInfoPresenter_Factory for ModifyUserInfoActivity, from the
   * same two singletons.
   */
  private ModifyUserInfoPresenter getModifyUserInfoPresenter() {
    return ModifyUserInfoPresenter_Factory.newInstance(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Direct construction for ReplayCacheManageActivity. The package for this presenter sits under
   * replayCache, apart from the other presenters, but the wiring is the same network-and-session
   * pair.
   */
  private ReplayCacheManagePresenter getReplayCacheManagePresenter() {
    return new ReplayCacheManagePresenter(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Direct construction for MyHomeWorkDetailActivity, which receives this presenter and a
   * NetManager but no DaoSession field of its own.
   */
  private MyHomeWorkDetailPresenter getMyHomeWorkDetailPresenter() {
    return new MyHomeWorkDetailPresenter(
        provideNetManagerProvider.get(), provideSessionProvider.get());
  }

  /**
   * Wires the six app-level providers. Order matters: each factory's create receives the current
   * value of the provider fields it is given. A field must therefore be assigned before a later
   * line reads it. Moving the CourseManager or HomePageManager lines above the NetManager or
   * DaoSession lines would hand those factories null providers. DoubleCheck wrapping means none of
   * the module methods run here; they run on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Context comes first because every later factory reads this field. DoubleCheck ensures the
    // module's context method runs at most once for this component.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // NetManager and DaoSession each depend only on Context, so their order relative to each other
    // is free. Both must precede CourseManager, which reads both.
    this.provideNetManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideNetManagerFactory.create(appModuleParam, provideContextProvider));
    this.provideSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionFactory.create(appModuleParam, provideContextProvider));
    // Depends only on Context, so it could move anywhere after the Context line. Nothing later in
    // this method reads it.
    this.provideNetTikuManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideNetTikuManagerFactory.create(appModuleParam, provideContextProvider));
    // Reads three earlier fields, all of which are assigned by this point. For example, the first
    // CourseClassifyActivity injection calls get() here, which in turn gets Context, NetManager
    // and DaoSession if they are not yet built.
    this.provideCourseManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideCourseManagerFactory.create(
                appModuleParam, provideContextProvider, provideNetManagerProvider, provideSessionProvider));
    // Reads Context and NetManager, but not DaoSession, so it must only follow those two lines.
    this.provideHomeManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideHomeManagerFactory.create(
                appModuleParam, provideContextProvider, provideNetManagerProvider));
  }

  /**
   * Exposes the cached NetManager to code that holds only the AppComponent interface. Repeated
   * calls return the same object for the life of this component.
   */
  @Override
  public NetManager getNetManager() {
    return provideNetManagerProvider.get();
  }

  /**
   * Returns the same DaoSession every screen here receives, so code using this getter shares state
   * with the injected fields.
   */
  @Override
  public DaoSession getDaoSession() {
    return provideSessionProvider.get();
  }

  /**
   * Returns the cached NetTikuManager, the same instance injected into the tkTwo exam screens.
   */
  @Override
  public NetTikuManager getNetTikuManager() {
    return provideNetTikuManagerProvider.get();
  }

  /**
   * Delegates to the private helper below. Both paper-type activities are filled through
   * SubjectPaperTypeBaseActivity_MembersInjector, so they receive the same two fields.
   */
  @Override
  public void inject(SubjectPaperTypeOneActivity activity) {
    injectSubjectPaperTypeOneActivity(activity);
  }

  /**
   * Same wiring as the type-one screen: the base-class injector sets the session and network
   * manager.
   */
  @Override
  public void inject(SubjectPaperTypeTwoActivity activity) {
    injectSubjectPaperTypeTwoActivity(activity);
  }

  @Override
  public void inject(SubjectHistoryActivity activity) {
    injectSubjectHistoryActivity(activity);
  }

  /**
   * SubjectListBaseActivity is declared by its own type here. A subclass passed to this overload
   * still gets only the fields this injector sets.
   */
  @Override
  public void inject(SubjectListBaseActivity activity) {
    injectSubjectListBaseActivity(activity);
  }

  /**
   * Gets the network manager, session and a ShowPresenter built for this call.
   */
  @Override
  public void inject(LoginSchoolActivity activity) {
    injectLoginSchoolActivity(activity);
  }

  /**
   * Accepted by the interface but injects nothing, so the service's fields are left as the service
   * itself sets them.
   */
  @Override
  public void inject(SubjectService service) {}

  @Override
  public void inject(CoursePackageCategoryActivity activity) {
    injectCoursePackageCategoryActivity(activity);
  }

  /**
   * Also a no-op: no provider is read and no member is set on this service.
   */
  @Override
  public void inject(GartaroSubimtStudyProgresdService service) {}

  @Override
  public void inject(MyVipActivity activity) {
    injectMyVipActivity(activity);
  }

  @Override
  public void inject(MyQaActivity activity) {
    injectMyQaActivity(activity);
  }

  @Override
  public void inject(VipAreaActivity activity) {
    injectVipAreaActivity(activity);
  }

  @Override
  public void inject(VipAreaMoreActivity activity) {
    injectVipAreaMoreActivity(activity);
  }

  @Override
  public void inject(OpenCourseListActivity activity) {
    injectOpenCourseListActivity(activity);
  }

  @Override
  public void inject(MyDownloadActivity activity) {
    injectMyDownloadActivity(activity);
  }

  @Override
  public void inject(DevelopSettingActivity activity) {
    injectDevelopSettingActivity(activity);
  }

  @Override
  public void inject(MeetCourseDetailActivity activity) {
    injectMeetCourseDetailActivity(activity);
  }

  @Override
  public void inject(MeetCourseDetail2Activity activity) {
    injectMeetCourseDetail2Activity(activity);
  }

  @Override
  public void inject(QaListActivity activity) {
    injectQaListActivity(activity);
  }

  @Override
  public void inject(QaDetailActivity activity) {
    injectQaDetailActivity(activity);
  }

  @Override
  public void inject(QaReplyActivity activity) {
    injectQaReplyActivity(activity);
  }

  @Override
  public void inject(QaAnswerDetailActivity activity) {
    injectQaAnswerDetailActivity(activity);
  }

  @Override
  public void inject(QaTagActivity activity) {
    injectQaTagActivity(activity);
  }

  @Override
  public void inject(MeetMainActivity activity) {
    injectMeetMainActivity(activity);
  }

  @Override
  public void inject(MeetMainTeacherTimeActivity activity) {
    injectMeetMainTeacherTimeActivity(activity);
  }

  @Override
  public void inject(MeetMainTimeTeacherActivity activity) {
    injectMeetMainTimeTeacherActivity(activity);
  }

  @Override
  public void inject(FileDisplayActivity activity) {
    injectFileDisplayActivity(activity);
  }

  @Override
  public void inject(TopicOptionConfigActivity activity) {
    injectTopicOptionConfigActivity(activity);
  }

  /**
   * Same three-field wiring as LoginSchoolActivity, including its own ShowPresenter.
   */
  @Override
  public void inject(ShowActivity activity) {
    injectShowActivity(activity);
  }

  /**
   * No members injected. Calling it is harmless but gives the splash screen no network manager or
   * session.
   */
  @Override
  public void inject(SplashActivity activity) {}

  @Override
  public void inject(GuideActivity activity) {
    injectGuideActivity(activity);
  }

  @Override
  public void inject(CaptureActivity activity) {
    injectCaptureActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(ControlActivity activity) {
    injectControlActivity(activity);
  }

  /**
   * No-op injection; nothing is read from any provider.
   */
  @Override
  public void inject(RegisterProtocolActivity activity) {}

  @Override
  public void inject(LoginNewActivity activity) {
    injectLoginNewActivity(activity);
  }

  @Override
  public void inject(LeaningCodeActivity activity) {
    injectLeaningCodeActivity(activity);
  }

  @Override
  public void inject(LeaningCodeListActivity activity) {
    injectLeaningCodeListActivity(activity);
  }

  @Override
  public void inject(ModifyPWdActivity activity) {
    injectModifyPWdActivity(activity);
  }

  @Override
  public void inject(FavoriteActivity activity) {
    injectFavoriteActivity(activity);
  }

  @Override
  public void inject(MyCourseActivity activity) {
    injectMyCourseActivity(activity);
  }

  @Override
  public void inject(MyTimeTableActivity activity) {
    injectMyTimeTableActivity(activity);
  }

  @Override
  public void inject(MyCoursePackageActivity activity) {
    injectMyCoursePackageActivity(activity);
  }

  @Override
  public void inject(CoursePackageActivity activity) {
    injectCoursePackageActivity(activity);
  }

  @Override
  public void inject(CoursePackageDetailActivity activity) {
    injectCoursePackageDetailActivity(activity);
  }

  /**
   * Second course package detail variant. It receives a presenter and session, but no NetManager
   * field.
   */
  @Override
  public void inject(CoursePackageDetailActivityModeTwo activity) {
    injectCoursePackageDetailActivityModeTwo(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(TopicActivity activity) {
    injectTopicActivity(activity);
  }

  @Override
  public void inject(CourseClassifyActivity activity) {
    injectCourseClassifyActivity(activity);
  }

  @Override
  public void inject(CourseSearchActivity activity) {
    injectCourseSearchActivity(activity);
  }

  @Override
  public void inject(NewsActivity activity) {
    injectNewsActivity(activity);
  }

  /**
   * No-op; the news detail screen gets nothing from this component.
   */
  @Override
  public void inject(NewsDetailActivity activity) {}

  @Override
  public void inject(CoursePackageSearchActivity activity) {
    injectCoursePackageSearchActivity(activity);
  }

  @Override
  public void inject(PayNewActivity activity) {
    injectPayNewActivity(activity);
  }

  @Override
  public void inject(MyCouponActivity activity) {
    injectMyCouponActivity(activity);
  }

  @Override
  public void inject(MyPointsActivity activity) {
    injectMyPointsActivity(activity);
  }

  @Override
  public void inject(MyMoneyActivity activity) {
    injectMyMoneyActivity(activity);
  }

  @Override
  public void inject(MoneyRechargeActivity activity) {
    injectMoneyRechargeActivity(activity);
  }

  @Override
  public void inject(PayStep1Activity activity) {
    injectPayStep1Activity(activity);
  }

  @Override
  public void inject(PushCommentsActivity activity) {
    injectPushCommentsActivity(activity);
  }

  @Override
  public void inject(CourseCommentsActivity activity) {
    injectCourseCommentsActivity(activity);
  }

  @Override
  public void inject(PhoneChangeActivity activity) {
    injectPhoneChangeActivity(activity);
  }

  @Override
  public void inject(CourseActivity activity) {
    injectCourseActivity(activity);
  }

  @Override
  public void inject(HomeMode5CourseOrCoursePkActivity activity) {
    injectHomeMode5CourseOrCoursePkActivity(activity);
  }

  @Override
  public void inject(CourseDownLoadActivity activity) {
    injectCourseDownLoadActivity(activity);
  }

  @Override
  public void inject(CacheManageActivity2 activity) {
    injectCacheManageActivity2(activity);
  }

  @Override
  public void inject(ExamResultActivity activity) {
    injectExamResultActivity(activity);
  }

  @Override
  public void inject(YdTk2MyExamActivity activity) {
    injectYdTk2MyExamActivity(activity);
  }

  /**
   * No-op, like the other tkTwo screens that have no generated injector here.
   */
  @Override
  public void inject(YdTk2DailyPractivce activity) {}

  @Override
  public void inject(YdTk2ExamRecordActivity activity) {
    injectYdTk2ExamRecordActivity(activity);
  }

  /**
   * No-op injection for the tkTwo topic screen.
   */
  @Override
  public void inject(YdTk2TopicActivity activity) {}

  /**
   * No-op injection.
   */
  @Override
  public void inject(YdTk2ExamIntroduceActivity activity) {}

  @Override
  public void inject(YdTk2ExamPayActivity activity) {
    injectYdTk2ExamPayActivity(activity);
  }

  /**
   * No-op injection.
   */
  @Override
  public void inject(YdTk2ExamResultActivity activity) {}

  @Override
  public void inject(YdTk2AnswerCardActivity activity) {
    injectYdTk2AnswerCardActivity(activity);
  }

  @Override
  public void inject(YdTk2OptionConfigActivity activity) {
    injectYdTk2OptionConfigActivity(activity);
  }

  /**
   * No-op; unlike YdTk2AnswerCardActivity, this answer card screen receives no fields.
   */
  @Override
  public void inject(AnswerCardActivity activity) {}

  @Override
  public void inject(PerfectInfoOldActivity activity) {
    injectPerfectInfoOldActivity(activity);
  }

  @Override
  public void inject(BasicInfoActivity activity) {
    injectBasicInfoActivity(activity);
  }

  @Override
  public void inject(ContactInfoActivity activity) {
    injectContactInfoActivity(activity);
  }

  @Override
  public void inject(OtherInfoActivity activity) {
    injectOtherInfoActivity(activity);
  }

  @Override
  public void inject(ChangeIphoneInfoActivity activity) {
    injectChangeIphoneInfoActivity(activity);
  }

  @Override
  public void inject(ModifyUserInfoActivity activity) {
    injectModifyUserInfoActivity(activity);
  }

  @Override
  public void inject(ReplayCacheManageActivity activity) {
    injectReplayCacheManageActivity(activity);
  }

  @Override
  public void inject(ReplayCourseDownLoadActivity activity) {
    injectReplayCourseDownLoadActivity(activity);
  }

  @Override
  public void inject(MyNewOrderActivity activity) {
    injectMyNewOrderActivity(activity);
  }

  @Override
  public void inject(MyHomeWorkDetailActivity activity) {
    injectMyHomeWorkDetailActivity(activity);
  }

  @Override
  public void inject(MyInviteCodeActivity activity) {
    injectMyInviteCodeActivity(activity);
  }

  @Override
  public void inject(MyInviteListActivity activity) {
    injectMyInviteListActivity(activity);
  }

  /**
   * No-op injection.
   */
  @Override
  public void inject(MyMsgActivity activity) {}

  /**
   * No-op injection.
   */
  @Override
  public void inject(MsgDetailActivity activity) {}

  @Override
  public void inject(MyWorkToExaminationDetailActivity activity) {
    injectMyWorkToExaminationDetailActivity(activity);
  }

  @Override
  public void inject(CityListSelectActivity activity) {
    injectCityListSelectActivity(activity);
  }

  @Override
  public void inject(SearchBranchSchoolActivity activity) {
    injectSearchBranchSchoolActivity(activity);
  }

  @Override
  public void inject(ExaminationListActivity activity) {
    injectExaminationListActivity(activity);
  }

  @Override
  public void inject(ExaminationActivity activity) {
    injectExaminationActivity(activity);
  }

  /**
   * No-op, like the two ExaminationInfo screens after it.
   */
  @Override
  public void inject(ExaminationInfoActivity activity) {}

  @Override
  public void inject(ExaminationInfoListActivity activity) {}

  @Override
  public void inject(ExaminationInfoDetailActivity activity) {}

  @Override
  public void inject(ExaminationSelectRegionActivity activity) {
    injectExaminationSelectRegionActivity(activity);
  }

  @Override
  public void inject(FaceAuthenticationIDActivity activity) {
    injectFaceAuthenticationIDActivity(activity);
  }

  /**
   * No-op. The parameter is named differently from the other overloads, but the method does
   * nothing with it.
   */
  @Override
  public void inject(PointsExplanationActivity pointsExplanationActivity) {}

  /**
   * Each call returns a new child component. The module is only null-checked;
   * MainActivityComponentImpl does not store or use it. Children share this component's singletons
   * because the Impl is an inner class.
   */
  @Override
  public MainActivityComponent plus(MainActivityModule mainActivityModule) {
    // Throws NullPointerException on a null module before any child is created, so a null never
    // reaches the child constructor.
    Preconditions.checkNotNull(mainActivityModule);
    return new MainActivityComponentImpl(mainActivityModule);
  }

  /**
   * New CourseActivityComponentImpl per call. The module is null-checked and then ignored by its
   * constructor.
   */
  @Override
  public CourseActivityComponent plus(CourseActivityModule courseActivityModule) {
    Preconditions.checkNotNull(courseActivityModule);
    return new CourseActivityComponentImpl(courseActivityModule);
  }

  /**
   * The SubjectTestModule is kept by the child, because its presenter factory needs the module on
   * every injection.
   */
  @Override
  public SubjectTestComponent plus(SubjectTestModule subjectTestModule) {
    Preconditions.checkNotNull(subjectTestModule);
    return new SubjectTestComponentImpl(subjectTestModule);
  }

  /**
   * The ProtocolModule is kept by the child; it supplies both the contract view and the presenter
   * on each injection.
   */
  @Override
  public ProtocolComponent plus(ProtocolModule protocolModule) {
    Preconditions.checkNotNull(protocolModule);
    return new ProtocolComponentImpl(protocolModule);
  }

  /**
   * Sets the session, then the network manager. The result would not change with the opposite
   * order, because each provider returns its own independent singleton.
   */
  private SubjectPaperTypeOneActivity injectSubjectPaperTypeOneActivity(
      SubjectPaperTypeOneActivity instance) {
    SubjectPaperTypeBaseActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    SubjectPaperTypeBaseActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private SubjectPaperTypeTwoActivity injectSubjectPaperTypeTwoActivity(
      SubjectPaperTypeTwoActivity instance) {
    SubjectPaperTypeBaseActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    SubjectPaperTypeBaseActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Only the session is injected; no NetManager field is set for this screen through this
   * component.
   */
  private SubjectHistoryActivity injectSubjectHistoryActivity(SubjectHistoryActivity instance) {
    SubjectHistoryActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * Session then network manager, via the list base-class injector.
   */
  private SubjectListBaseActivity injectSubjectListBaseActivity(SubjectListBaseActivity instance) {
    SubjectListBaseActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    SubjectListBaseActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Three fields: network, session and a presenter from getShowPresenter. That presenter reads the
   * same two singletons, so the screen and its presenter hold the same NetManager and DaoSession
   * objects.
   */
  private LoginSchoolActivity injectLoginSchoolActivity(LoginSchoolActivity instance) {
    LoginSchoolActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    LoginSchoolActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    LoginSchoolActivity_MembersInjector.injectMPresenter(instance, getShowPresenter());
    return instance;
  }

  private CoursePackageCategoryActivity injectCoursePackageCategoryActivity(
      CoursePackageCategoryActivity instance) {
    CoursePackageCategoryActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    CoursePackageCategoryActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyVipActivity injectMyVipActivity(MyVipActivity instance) {
    MyVipActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyVipActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyQaActivity injectMyQaActivity(MyQaActivity instance) {
    MyQaActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    MyQaActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private VipAreaActivity injectVipAreaActivity(VipAreaActivity instance) {
    VipAreaActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    VipAreaActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private VipAreaMoreActivity injectVipAreaMoreActivity(VipAreaMoreActivity instance) {
    VipAreaMoreActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    VipAreaMoreActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private OpenCourseListActivity injectOpenCourseListActivity(OpenCourseListActivity instance) {
    OpenCourseListActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    OpenCourseListActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyDownloadActivity injectMyDownloadActivity(MyDownloadActivity instance) {
    MyDownloadActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyDownloadActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session only; the develop settings screen gets no NetManager here.
   */
  private DevelopSettingActivity injectDevelopSettingActivity(DevelopSettingActivity instance) {
    DevelopSettingActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private MeetCourseDetailActivity injectMeetCourseDetailActivity(
      MeetCourseDetailActivity instance) {
    MeetCourseDetailActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MeetCourseDetailActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private MeetCourseDetail2Activity injectMeetCourseDetail2Activity(
      MeetCourseDetail2Activity instance) {
    MeetCourseDetail2Activity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    MeetCourseDetail2Activity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private QaListActivity injectQaListActivity(QaListActivity instance) {
    QaListActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    QaListActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private QaDetailActivity injectQaDetailActivity(QaDetailActivity instance) {
    QaDetailActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    QaDetailActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private QaReplyActivity injectQaReplyActivity(QaReplyActivity instance) {
    QaReplyActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    QaReplyActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private QaAnswerDetailActivity injectQaAnswerDetailActivity(QaAnswerDetailActivity instance) {
    QaAnswerDetailActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    QaAnswerDetailActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private QaTagActivity injectQaTagActivity(QaTagActivity instance) {
    QaTagActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    QaTagActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MeetMainActivity injectMeetMainActivity(MeetMainActivity instance) {
    MeetMainActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MeetMainActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MeetMainTeacherTimeActivity injectMeetMainTeacherTimeActivity(
      MeetMainTeacherTimeActivity instance) {
    MeetMainTeacherTimeActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    MeetMainTeacherTimeActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private MeetMainTimeTeacherActivity injectMeetMainTimeTeacherActivity(
      MeetMainTimeTeacherActivity instance) {
    MeetMainTimeTeacherActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    MeetMainTimeTeacherActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session only, with no network manager or presenter.
   */
  private FileDisplayActivity injectFileDisplayActivity(FileDisplayActivity instance) {
    FileDisplayActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private TopicOptionConfigActivity injectTopicOptionConfigActivity(
      TopicOptionConfigActivity instance) {
    TopicOptionConfigActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    TopicOptionConfigActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private ShowActivity injectShowActivity(ShowActivity instance) {
    ShowActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    ShowActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    ShowActivity_MembersInjector.injectMPresenter(instance, getShowPresenter());
    return instance;
  }

  /**
   * Only the presenter is set. The presenter still holds the shared network and session objects,
   * but the activity gets no direct fields for them.
   */
  private GuideActivity injectGuideActivity(GuideActivity instance) {
    GuideActivity_MembersInjector.injectMPresenter(instance, getShowPresenter());
    return instance;
  }

  /**
   * Same trio as ShowActivity: network, session and a ShowPresenter for this call.
   */
  private CaptureActivity injectCaptureActivity(CaptureActivity instance) {
    CaptureActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    CaptureActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CaptureActivity_MembersInjector.injectMPresenter(instance, getShowPresenter());
    return instance;
  }

  /**
   * The presenter is built first, which already forces creation of the NetManager and DaoSession
   * if needed. The next two lines then return those same cached objects.
   */
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    SettingActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    SettingActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    SettingActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session plus a ControlPresenter. No NetManager field is set directly on this screen.
   */
  private ControlActivity injectControlActivity(ControlActivity instance) {
    ControlActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    ControlActivity_MembersInjector.injectMPresenter(instance, getControlPresenter());
    return instance;
  }

  /**
   * Same wiring as ControlActivity, with a separate ControlPresenter built by its own call to
   * getControlPresenter.
   */
  private LoginNewActivity injectLoginNewActivity(LoginNewActivity instance) {
    LoginNewActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    LoginNewActivity_MembersInjector.injectMPresenter(instance, getControlPresenter());
    return instance;
  }

  private LeaningCodeActivity injectLeaningCodeActivity(LeaningCodeActivity instance) {
    LeaningCodeActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    LeaningCodeActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private LeaningCodeListActivity injectLeaningCodeListActivity(LeaningCodeListActivity instance) {
    LeaningCodeListActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    LeaningCodeListActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  private ModifyPWdActivity injectModifyPWdActivity(ModifyPWdActivity instance) {
    ModifyPWdActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    ModifyPWdActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private FavoriteActivity injectFavoriteActivity(FavoriteActivity instance) {
    FavoriteActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    FavoriteActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private MyCourseActivity injectMyCourseActivity(MyCourseActivity instance) {
    MyCourseActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyCourseActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyTimeTableActivity injectMyTimeTableActivity(MyTimeTableActivity instance) {
    MyTimeTableActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyTimeTableActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyCoursePackageActivity injectMyCoursePackageActivity(MyCoursePackageActivity instance) {
    MyCoursePackageActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyCoursePackageActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private CoursePackageActivity injectCoursePackageActivity(CoursePackageActivity instance) {
    CoursePackageActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CoursePackageActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session, network and a CoursePackagePresenter built for this call. The presenter holds the
   * same NetManager the activity receives.
   */
  private CoursePackageDetailActivity injectCoursePackageDetailActivity(
      CoursePackageDetailActivity instance) {
    CoursePackageDetailActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    CoursePackageDetailActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    CoursePackageDetailActivity_MembersInjector.injectMPresenter(instance, getCoursePackagePresenter());
    return instance;
  }

  /**
   * Presenter first, then session. This variant has no NetManager field set here.
   */
  private CoursePackageDetailActivityModeTwo injectCoursePackageDetailActivityModeTwo(
      CoursePackageDetailActivityModeTwo instance) {
    CoursePackageDetailActivityModeTwo_MembersInjector.injectMPresenter(
        instance, getCoursePackagePresenter());
    CoursePackageDetailActivityModeTwo_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    MyOrderActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyOrderActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * The presenter goes through injectPresenter, not the injectMPresenter name most screens use,
   * followed by session and network.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivity_MembersInjector.injectPresenter(instance, getOrderDetailPresenter());
    OrderDetailActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    OrderDetailActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private TopicActivity injectTopicActivity(TopicActivity instance) {
    TopicActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    TopicActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * The only activity given the CourseManager directly. If no home or course child has read it
   * yet, this get() builds it along with any of its three dependencies not yet built.
   */
  private CourseClassifyActivity injectCourseClassifyActivity(CourseClassifyActivity instance) {
    CourseClassifyActivity_MembersInjector.injectMCourseManager(
        instance, provideCourseManagerProvider.get());
    CourseClassifyActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    CourseClassifyActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  private CourseSearchActivity injectCourseSearchActivity(CourseSearchActivity instance) {
    CourseSearchActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CourseSearchActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    NewsActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    NewsActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private CoursePackageSearchActivity injectCoursePackageSearchActivity(
      CoursePackageSearchActivity instance) {
    CoursePackageSearchActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    CoursePackageSearchActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network manager only; no session field is injected for this payment screen.
   */
  private PayNewActivity injectPayNewActivity(PayNewActivity instance) {
    PayNewActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
    MyCouponActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    MyCouponActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private MyPointsActivity injectMyPointsActivity(MyPointsActivity instance) {
    MyPointsActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    MyPointsActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private MyMoneyActivity injectMyMoneyActivity(MyMoneyActivity instance) {
    MyMoneyActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    MyMoneyActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private MoneyRechargeActivity injectMoneyRechargeActivity(MoneyRechargeActivity instance) {
    MoneyRechargeActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    MoneyRechargeActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * Network manager only.
   */
  private PayStep1Activity injectPayStep1Activity(PayStep1Activity instance) {
    PayStep1Activity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network manager only.
   */
  private PushCommentsActivity injectPushCommentsActivity(PushCommentsActivity instance) {
    PushCommentsActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network manager only.
   */
  private CourseCommentsActivity injectCourseCommentsActivity(CourseCommentsActivity instance) {
    CourseCommentsActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session plus a PhoneChangePresenter, which itself holds only the session.
   */
  private PhoneChangeActivity injectPhoneChangeActivity(PhoneChangeActivity instance) {
    PhoneChangeActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    PhoneChangeActivity_MembersInjector.injectMPresenter(instance, getPhoneChangePresenter());
    return instance;
  }

  /**
   * Network and session. CourseActivityComponentImpl has its own helper with the same two lines,
   * so both paths give the activity the same objects.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    CourseActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    CourseActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  private HomeMode5CourseOrCoursePkActivity injectHomeMode5CourseOrCoursePkActivity(
      HomeMode5CourseOrCoursePkActivity instance) {
    HomeMode5CourseOrCoursePkActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    HomeMode5CourseOrCoursePkActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  private CourseDownLoadActivity injectCourseDownLoadActivity(CourseDownLoadActivity instance) {
    CourseDownLoadActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CourseDownLoadActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private CacheManageActivity2 injectCacheManageActivity2(CacheManageActivity2 instance) {
    CacheManageActivity2_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CacheManageActivity2_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network manager only; no session is set for this result screen.
   */
  private ExamResultActivity injectExamResultActivity(ExamResultActivity instance) {
    ExamResultActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * The field set by injectMNetManager receives the NetTikuManager instance, not the NetManager. A
   * change to either provider therefore affects different screens than the field name suggests.
   */
  private YdTk2MyExamActivity injectYdTk2MyExamActivity(YdTk2MyExamActivity instance) {
    YdTk2MyExamActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    YdTk2MyExamActivity_MembersInjector.injectMNetManager(instance, provideNetTikuManagerProvider.get());
    return instance;
  }

  /**
   * As with YdTk2MyExamActivity, the mNetManager injector is handed the NetTikuManager singleton.
   */
  private YdTk2ExamRecordActivity injectYdTk2ExamRecordActivity(YdTk2ExamRecordActivity instance) {
    YdTk2ExamRecordActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    YdTk2ExamRecordActivity_MembersInjector.injectMNetManager(
        instance, provideNetTikuManagerProvider.get());
    return instance;
  }

  /**
   * Session only; this exam pay screen gets neither manager.
   */
  private YdTk2ExamPayActivity injectYdTk2ExamPayActivity(YdTk2ExamPayActivity instance) {
    YdTk2ExamPayActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * Unlike the other tkTwo exam screens, this one receives the regular NetManager alongside the
   * session.
   */
  private YdTk2AnswerCardActivity injectYdTk2AnswerCardActivity(YdTk2AnswerCardActivity instance) {
    YdTk2AnswerCardActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    YdTk2AnswerCardActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Only the NetTikuManager is injected, through a field injector named for it.
   */
  private YdTk2OptionConfigActivity injectYdTk2OptionConfigActivity(
      YdTk2OptionConfigActivity instance) {
    YdTk2OptionConfigActivity_MembersInjector.injectNetTikuManager(
        instance, provideNetTikuManagerProvider.get());
    return instance;
  }

  /**
   * Presenter first, then session and network. The presenter and the activity end up sharing the
   * same two singletons.
   */
  private PerfectInfoOldActivity injectPerfectInfoOldActivity(PerfectInfoOldActivity instance) {
    PerfectInfoOldActivity_MembersInjector.injectMPresenter(instance, getPerfectInfoPresenter());
    PerfectInfoOldActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    PerfectInfoOldActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * The presenter is set through injectMpPersenter, as that injector names it, followed by session
   * and network.
   */
  private BasicInfoActivity injectBasicInfoActivity(BasicInfoActivity instance) {
    BasicInfoActivity_MembersInjector.injectMpPersenter(instance, getBasicInfoPresenter());
    BasicInfoActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    BasicInfoActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Does not touch any provider. The presenter comes from its no-argument constructor.
   */
  private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {

    // Built with new on each injection, so this presenter receives none of the shared singletons
    // through this component.
    ContactInfoActivity_MembersInjector.injectMPresenter(instance, new ContactInfoPresenter());

    return instance;
  }

  /**
   * Presenter, session and network, with the presenter built for this call.
   */
  private OtherInfoActivity injectOtherInfoActivity(OtherInfoActivity instance) {
    OtherInfoActivity_MembersInjector.injectMPresenter(instance, getOtherInfoPresenter());
    OtherInfoActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    OtherInfoActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session and network only; no presenter is injected here.
   */
  private ChangeIphoneInfoActivity injectChangeIphoneInfoActivity(ChangeIphoneInfoActivity instance) {
    ChangeIphoneInfoActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    ChangeIphoneInfoActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Presenter, session and network. The presenter is built through the generated factory rather
   * than new.
   */
  private ModifyUserInfoActivity injectModifyUserInfoActivity(ModifyUserInfoActivity instance) {
    ModifyUserInfoActivity_MembersInjector.injectMPresenter(instance, getModifyUserInfoPresenter());
    ModifyUserInfoActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    ModifyUserInfoActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Uses injectPresenter for the presenter field. The presenter is built per call and shares the
   * session and network with the activity.
   */
  private ReplayCacheManageActivity injectReplayCacheManageActivity(
      ReplayCacheManageActivity instance) {
    ReplayCacheManageActivity_MembersInjector.injectPresenter(instance, getReplayCacheManagePresenter());
    ReplayCacheManageActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    ReplayCacheManageActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network then session; no presenter, unlike the replay cache manage screen.
   */
  private ReplayCourseDownLoadActivity injectReplayCourseDownLoadActivity(
      ReplayCourseDownLoadActivity instance) {
    ReplayCourseDownLoadActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    ReplayCourseDownLoadActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  private MyNewOrderActivity injectMyNewOrderActivity(MyNewOrderActivity instance) {
    MyNewOrderActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyNewOrderActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Network plus presenter. No DaoSession field is set on the activity itself, though the
   * presenter holds one.
   */
  private MyHomeWorkDetailActivity injectMyHomeWorkDetailActivity(
      MyHomeWorkDetailActivity instance) {
    MyHomeWorkDetailActivity_MembersInjector.injectMNetManager(
        instance, provideNetManagerProvider.get());
    MyHomeWorkDetailActivity_MembersInjector.injectPresenter(
        instance, getMyHomeWorkDetailPresenter());
    return instance;
  }

  private MyInviteCodeActivity injectMyInviteCodeActivity(MyInviteCodeActivity instance) {
    MyInviteCodeActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyInviteCodeActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  private MyInviteListActivity injectMyInviteListActivity(MyInviteListActivity instance) {
    MyInviteListActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    MyInviteListActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Presenter only, created with new, so no provider is read during this injection.
   */
  private MyWorkToExaminationDetailActivity injectMyWorkToExaminationDetailActivity(
      MyWorkToExaminationDetailActivity instance) {
    MyWorkToExaminationDetailActivity_MembersInjector.injectPresenter(
        instance, new MyWorkToExaminationPresenter());
    return instance;
  }

  /**
   * The network manager goes through injectNetManager, the only helper here using that exact name
   * for the NetManager field.
   */
  private CityListSelectActivity injectCityListSelectActivity(CityListSelectActivity instance) {
    CityListSelectActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
    CityListSelectActivity_MembersInjector.injectNetManager(instance, provideNetManagerProvider.get());
    return instance;
  }

  /**
   * Session only; this screen gets no network manager through this component.
   */
  private SearchBranchSchoolActivity injectSearchBranchSchoolActivity(
      SearchBranchSchoolActivity instance) {
    SearchBranchSchoolActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * Presenter only, created with its no-argument constructor on each injection.
   */
  private ExaminationListActivity injectExaminationListActivity(ExaminationListActivity instance) {
    ExaminationListActivity_MembersInjector.injectMPresenter(instance, new ExaminationListPresenter());
    return instance;
  }

  /**
   * The activity receives an ExaminationDetailListPresenter, a different class from the list
   * screen's presenter, also created with new.
   */
  private ExaminationActivity injectExaminationActivity(ExaminationActivity instance) {
    ExaminationActivity_MembersInjector.injectMPresenter(instance, new ExaminationDetailListPresenter());
    return instance;
  }

  /**
   * Presenter only, through injectPresenter, created with new on each injection.
   */
  private ExaminationSelectRegionActivity injectExaminationSelectRegionActivity(
      ExaminationSelectRegionActivity instance) {
    ExaminationSelectRegionActivity_MembersInjector.injectPresenter(
        instance, new ExaminationSelectRegionPresenter());
    return instance;
  }

  /**
   * Session only.
   */
  private FaceAuthenticationIDActivity injectFaceAuthenticationIDActivity(
      FaceAuthenticationIDActivity instance) {
    FaceAuthenticationIDActivity_MembersInjector.injectMDaoSession(
        instance, provideSessionProvider.get());
    return instance;
  }

  /**
   * Collects an optional AppModule before the component exists. build can be called more than
   * once. Each call makes a separate component with its own singletons, though all of them use the
   * same module instance.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build fills it with a default when it is still
     * null.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder() or create().
     */
    private Builder() {}

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws on null. Passing null therefore fails at once instead of quietly
      // falling back to the default module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // A null here means appModule(...) was never called, which is allowed.
      if (appModule == null) {
        // Stored back into the field, so a second build on the same builder reuses this default
        // module instead of making another.
        this.appModule = new AppModule();
      }
      // The constructor runs initialize immediately, so the returned component is fully wired.
      return new DaggerAppComponent(appModule);
    }
  }

  /**
   * Child component for the main screen. It keeps no fields, so MainActivity gets the parent's
   * singletons. Each fragment child it opens caches its own presenter.
   */
  private final class MainActivityComponentImpl implements MainActivityComponent {
    /**
     * The module parameter is accepted but neither stored nor read.
     */
    private MainActivityComponentImpl(MainActivityModule mainActivityModule) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * A new HomeComponentImpl per call. Two calls give two independent cached HomePresenters,
     * while both still share the parent's managers and session.
     */
    @Override
    public HomeComponent plus(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return new HomeComponentImpl(homeModule);
    }

    /**
     * A new course child per call. This nested CourseComponentImpl is distinct from the one under
     * CourseActivityComponentImpl, so their presenters and adapters are never shared.
     */
    @Override
    public CourseComponent plus(CourseModule courseModule) {
      Preconditions.checkNotNull(courseModule);
      return new CourseComponentImpl(courseModule);
    }

    /**
     * A new user child per call, each with its own cached presenter and fragment.
     */
    @Override
    public UserComponent plus(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return new UserComponentImpl(userModule);
    }

    /**
     * Session and network from the outer component's providers, the same objects given to every
     * other screen.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
      MainActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
      return instance;
    }

    /**
     * Fragment-level child under the main screen. It owns one cached HomePresenter and borrows
     * every other object from the outer component.
     */
    private final class HomeComponentImpl implements HomeComponent {
      /**
       * Cached per HomeComponentImpl. Every HomeBaseFragment injected through the same child gets
       * the same HomePresenter.
       */
      private Provider<HomePresenter> providePresenterProvider;

      private HomeComponentImpl(HomeModule homeModule) {

        initialize(homeModule);
      }

      /**
       * Passes the outer component's provider fields by reference. They were assigned when the
       * outer component was built, so they are never null here.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final HomeModule homeModule) {
        // The HomePresenter factory takes the CourseManager, DaoSession and HomePageManager. The
        // first get() may therefore build the CourseManager, and with it the Context, NetManager
        // and DaoSession.
        this.providePresenterProvider =
            DoubleCheck.provider(
                HomeModule_ProvidePresenterFactory.create(
                    homeModule,
                    DaggerAppComponent.this.provideCourseManagerProvider,
                    DaggerAppComponent.this.provideSessionProvider,
                    DaggerAppComponent.this.provideHomeManagerProvider));
      }

      @Override
      public void inject(HomeBaseFragment fragment) {
        injectHomeBaseFragment(fragment);
      }

      /**
       * Presenter first, then session and network. Forcing the presenter may already build the
       * DaoSession, which the next line then reuses.
       */
      private HomeBaseFragment injectHomeBaseFragment(HomeBaseFragment instance) {
        HomeBaseFragment_MembersInjector.injectMHomePresenter(instance, providePresenterProvider.get());
        HomeBaseFragment_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
        HomeBaseFragment_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
        return instance;
      }
    }

    /**
     * Fragment-level child under the main screen. It caches one UserPresenter and one
     * UserBaseFragment per instance.
     */
    private final class UserComponentImpl implements UserComponent {
      /**
       * Cached fragment from UserModule. provideAdapter wraps it, so every adapter from this child
       * points at the same fragment object.
       */
      private Provider<UserBaseFragment> provideFragmentProvider;

      /**
       * Cached UserPresenter that depends only on the outer DaoSession.
       */
      private Provider<UserPresenter> providePresenterProvider;

      private UserComponentImpl(UserModule userModule) {

        initialize(userModule);
      }

      /**
       * The two providers do not depend on each other, so the order of these two assignments is
       * free.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final UserModule userModule) {
        this.providePresenterProvider =
            DoubleCheck.provider(
                UserModule_ProvidePresenterFactory.create(
                    userModule, DaggerAppComponent.this.provideSessionProvider));
        this.provideFragmentProvider =
            DoubleCheck.provider(UserModule_ProvideFragmentFactory.create(userModule));
      }

      @Override
      public void inject(UserBaseFragment fragment) {
        injectUserBaseFragment(fragment);
      }

      @Override
      public UserGridAdapter provideAdapter() {
        // Builds a new UserGridAdapter on every call. All adapters from one UserComponentImpl wrap
        // the single cached fragment, so the first call triggers the UserModule fragment method
        // and later calls reuse its result.
        return new UserGridAdapter(provideFragmentProvider.get());
      }

      /**
       * Session, the cached UserPresenter, then network. Injecting a second fragment through the
       * same child gives it the same presenter.
       */
      private UserBaseFragment injectUserBaseFragment(UserBaseFragment instance) {
        UserBaseFragment_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
        UserBaseFragment_MembersInjector.injectMUserPresenter(
            instance, providePresenterProvider.get());
        UserBaseFragment_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
        return instance;
      }
    }

    /**
     * Course fragment child under the main screen. It caches one presenter and two sort adapters
     * per instance.
     */
    private final class CourseComponentImpl implements CourseComponent {
      /**
       * Cached CoursePresenter built from the outer CourseManager and DaoSession.
       */
      private Provider<CoursePresenter> providePresenterProvider;

      /**
       * Same type as the next field but a separate factory and a separate DoubleCheck cache.
       * provideSortAdapter and provideCourseAdapter each return their own cached value.
       */
      private Provider<CourseSortAdapter> provideSortAdapterProvider;

      /**
       * Cached apart from provideSortAdapterProvider, so code asking for the course adapter does
       * not get the sort adapter's cached instance from this provider.
       */
      private Provider<CourseSortAdapter> provideCourseAdapterProvider;

      private CourseComponentImpl(CourseModule courseModule) {

        initialize(courseModule);
      }

      /**
       * The three providers are independent, so their order here does not matter. Only the
       * presenter reaches into the outer component.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CourseModule courseModule) {
        this.providePresenterProvider =
            DoubleCheck.provider(
                CourseModule_ProvidePresenterFactory.create(
                    courseModule,
                    DaggerAppComponent.this.provideCourseManagerProvider,
                    DaggerAppComponent.this.provideSessionProvider));
        this.provideSortAdapterProvider =
            DoubleCheck.provider(CourseModule_ProvideSortAdapterFactory.create(courseModule));
        this.provideCourseAdapterProvider =
            DoubleCheck.provider(CourseModule_ProvideCourseAdapterFactory.create(courseModule));
      }

      @Override
      public void inject(CourseFragment fragment) {
        injectCourseFragment(fragment);
      }

      /**
       * Returns the same cached sort adapter on every call for the life of this child.
       */
      @Override
      public CourseSortAdapter provideSortAdapter() {
        return provideSortAdapterProvider.get();
      }

      /**
       * Returns this child's cached course adapter, read through its own provider.
       */
      @Override
      public CourseSortAdapter provideCourseAdapter() {
        return provideCourseAdapterProvider.get();
      }

      /**
       * Only the presenter is injected. The fragment gets no session or network manager from this
       * child.
       */
      private CourseFragment injectCourseFragment(CourseFragment instance) {
        CourseFragment_MembersInjector.injectMCoursePresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Child for CourseActivity. Like the main child, it keeps no fields, and it has its own nested
   * course child class.
   */
  private final class CourseActivityComponentImpl implements CourseActivityComponent {
    /**
     * The module parameter is accepted but neither stored nor read.
     */
    private CourseActivityComponentImpl(CourseActivityModule courseActivityModule) {}

    /**
     * Fills the same two fields as the top-level inject(CourseActivity), using the same outer
     * singletons.
     */
    @Override
    public void inject(CourseActivity activity) {
      injectCourseActivity(activity);
    }

    /**
     * A new nested course child per call, separate from anything created through
     * MainActivityComponentImpl.
     */
    @Override
    public CourseComponent plus(CourseModule courseModule) {
      Preconditions.checkNotNull(courseModule);
      return new CourseComponentImpl(courseModule);
    }

    /**
     * Network then session, the same two lines as the outer helper of this name.
     */
    private CourseActivity injectCourseActivity(CourseActivity instance) {
      CourseActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
      CourseActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
      return instance;
    }

    /**
     * Same wiring as the main child's CourseComponentImpl, but a separate class. Presenters and
     * adapters cached here are never shared with that one.
     */
    private final class CourseComponentImpl implements CourseComponent {
      private Provider<CoursePresenter> providePresenterProvider;

      private Provider<CourseSortAdapter> provideSortAdapterProvider;

      private Provider<CourseSortAdapter> provideCourseAdapterProvider;

      private CourseComponentImpl(CourseModule courseModule) {

        initialize(courseModule);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CourseModule courseModule) {
        // The presenter factory reads the outer CourseManager and DaoSession providers through
        // DaggerAppComponent.this.
        this.providePresenterProvider =
            DoubleCheck.provider(
                CourseModule_ProvidePresenterFactory.create(
                    courseModule,
                    DaggerAppComponent.this.provideCourseManagerProvider,
                    DaggerAppComponent.this.provideSessionProvider));
        this.provideSortAdapterProvider =
            DoubleCheck.provider(CourseModule_ProvideSortAdapterFactory.create(courseModule));
        this.provideCourseAdapterProvider =
            DoubleCheck.provider(CourseModule_ProvideCourseAdapterFactory.create(courseModule));
      }

      @Override
      public void inject(CourseFragment fragment) {
        injectCourseFragment(fragment);
      }

      @Override
      public CourseSortAdapter provideSortAdapter() {
        return provideSortAdapterProvider.get();
      }

      @Override
      public CourseSortAdapter provideCourseAdapter() {
        return provideCourseAdapterProvider.get();
      }

      /**
       * Injects only the cached presenter. Two fragments injected through one instance receive the
       * same CoursePresenter.
       */
      private CourseFragment injectCourseFragment(CourseFragment instance) {
        CourseFragment_MembersInjector.injectMCoursePresenter(
            instance, providePresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Child for SubjectTestActivity. It keeps its module so it can build a presenter on every
   * injection.
   */
  private final class SubjectTestComponentImpl implements SubjectTestComponent {
    /**
     * Needed on each call to getSubjectTestPresenter. It is never null, because plus null-checks
     * the module before this constructor runs.
     */
    private final SubjectTestModule subjectTestModule;

    private SubjectTestComponentImpl(SubjectTestModule subjectTestModule) {
      this.subjectTestModule = subjectTestModule;
    }

    @Override
    public void inject(SubjectTestActivity activity) {
      injectSubjectTestActivity(activity);
    }

    /**
     * Calls the static providePresenter each time with no caching. Every injected
     * SubjectTestActivity gets the presenter the module returns for that call, built from the
     * shared session and network manager.
     */
    private SubjectTestPresenter getSubjectTestPresenter() {
      return SubjectTestModule_ProvidePresenterFactory.providePresenter(
          subjectTestModule, provideSessionProvider.get(), provideNetManagerProvider.get());
    }

    /**
     * Presenter first, then network and session. The activity and its presenter hold the same
     * NetManager and DaoSession objects.
     */
    private SubjectTestActivity injectSubjectTestActivity(SubjectTestActivity instance) {
      SubjectTestActivity_MembersInjector.injectMPresenter(instance, getSubjectTestPresenter());
      SubjectTestActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
      SubjectTestActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
      return instance;
    }
  }

  /**
   * Child for ProtocolActivity. It keeps its module, which supplies both the contract view and the
   * presenter.
   */
  private final class ProtocolComponentImpl implements ProtocolComponent {
    /**
     * Read twice per presenter build, once for the view and once for the presenter.
     */
    private final ProtocolModule protocolModule;

    private ProtocolComponentImpl(ProtocolModule protocolModule) {
      this.protocolModule = protocolModule;
    }

    @Override
    public void inject(ProtocolActivity activity) {
      injectProtocolActivity(activity);
    }

    /**
     * Builds the contract view from the module first, then passes it with the shared NetManager
     * into the module's presenter method. Both module methods run again on every injection, since
     * nothing here caches them.
     */
    private ProtocolPresenter getProtocolPresenter() {
      return ProtocolModule_PresenterProtocolPresenterFactory.presenterProtocolPresenter(
          protocolModule,
          ProtocolModule_PrividePayContractViewFactory.prividePayContractView(protocolModule),
          provideNetManagerProvider.get());
    }

    /**
     * Session and network are set before the presenter. That presenter is built from the module's
     * view and the same NetManager the activity just received.
     */
    private ProtocolActivity injectProtocolActivity(ProtocolActivity instance) {
      ProtocolActivity_MembersInjector.injectMDaoSession(instance, provideSessionProvider.get());
      ProtocolActivity_MembersInjector.injectMNetManager(instance, provideNetManagerProvider.get());
      ProtocolActivity_MembersInjector.injectPresenter(instance, getProtocolPresenter());
      return instance;
    }
  }
}
