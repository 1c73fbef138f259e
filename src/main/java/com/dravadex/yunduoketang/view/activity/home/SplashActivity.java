/*
 * Serves as the launcher entry point: it gates the app on privacy consent, then routes to the
 * first real screen. A repeated launcher intent on an existing task just finishes. Otherwise the
 * other activities are cleared and jump() checks the stored consent flag. Without consent, a
 * dialog that cannot be dismissed offers links to the privacy policy and the user agreement.
 * "Agree" stores consent and continues, while "Exit" kills the app. Continuing runs application
 * initialisation, then routes to the guide screen, ShowActivity or the login chooser, and finishes
 * the splash.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.BarHide;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.logger.YDLog;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.login.RegisterProtocolActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;

/**
 * Splash
 */
public class SplashActivity extends BaseActivity {

    ConfirmDialog mConfirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YDLog.logTime("YunApplation", "应用启动--- SplashActivity-onCreate-start");
        // When the task already exists and the launcher icon is tapped again, finishing here
        // leaves the running task in front instead of starting over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        YunApplation.removePreActivityExceptSplash();
        super.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        jump();
    }

    @Override
    protected void initThemeMode() {
        // Before consent, the bars are left unchanged while the consent dialog is up.
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            mImmersionBar
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.transparent15)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
    }

    private void jump() {
        if (Setting.getInstance().isAgreePrivacyagreement()) {
            jumpNextPage();
        } else {
            // Stops a second consent dialog from stacking if jump runs while one is already
            // showing.
            if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
                return;
            }
            mConfirmDialog = new ConfirmDialog(this);
            int linkColor = CommonUtil.getColor(R.color.blue);
            TextView content = mConfirmDialog.getContent();
            content.setGravity(Gravity.LEFT);
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            spanBuild.append(new SpecialTextUnit("本应用使用过程中可能需要收集使用您的相关信息，我们承诺您的个人信息仅会用于我们隐私条款中的政策，详情请查看"))
                    .append(new SpecialTextUnit("《隐私政策》").setTextColor(linkColor)
                            .setClickableUnit(new SpecialClickableUnit(content, new OnClickableSpanListener() {
                                @Override
                                public void onClick(TextView textView, String clickText) {
                                    // Tapping the privacy-policy link opens
                                    // RegisterProtocolActivity with argument 2, and the
                                    // user-agreement link below passes 3.
                                    RegisterProtocolActivity.startActivity(SplashActivity.this, 2);
                                }
                            }))
                    )
                    .append("和")
                    .append(new SpecialTextUnit("《用户协议》").setTextColor(linkColor)
                            .setClickableUnit(new SpecialClickableUnit(content, new OnClickableSpanListener() {
                                @Override
                                public void onClick(TextView textView, String clickText) {
                                    RegisterProtocolActivity.startActivity(SplashActivity.this, 3);
                                }
                            }))
                    );
            mConfirmDialog.setSpannableStringBuilderText("温馨提示", spanBuild.build());
            mConfirmDialog.setLeftBtnText("退出");
            mConfirmDialog.setRightBtnText("同意");
            mConfirmDialog.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                    // Consent is saved before continuing, so later launches go straight to
                    // jumpNextPage.
                    Setting.getInstance().setAgreePrivacyagreement(true);
                    jumpNextPage();
                }
            });
            mConfirmDialog.setOnCancelClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDialog.dismiss();
                    YunApplation.killApp();
                }
            });
            // Together with the empty onBackPressed, this leaves the two buttons as the only way
            // out of the dialog.
            mConfirmDialog.setCanBackCancel(false);
            mConfirmDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled so that its window is not left attached to a destroyed activity.
        if (CheckUtil.isNotEmpty(mConfirmDialog) && mConfirmDialog.isShowing()) {
            mConfirmDialog.cancel();
            mConfirmDialog = null;
        }
        super.onDestroy();
    }

    private void jumpNextPage() {
        ((YunApplation) this.getApplication()).initApp();
        AppUtils.getAppSignaturesMD5();
        toActivitiy();
    }

    /**
     * Back presses are ignored, so the splash can only be left by routing onward or by exiting
     * from the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    private void toActivitiy() {
        String activityPath;
        // Example: with isFirst false, IS_PRIVATE false and companyId -1, the route is
        // ChoseLoginActivity; with companyId 7, it is ShowActivity.
        if (Setting.getInstance().isFirst()) {
            activityPath = "/yd/GuideActivity";
        } else {
            if (Common.IS_PRIVATE || Setting.getInstance().getCompanyId() != -1) {
                activityPath = "/yd/ShowActivity";
            } else {
                activityPath = "/yd/ChoseLoginActivity";
            }
        }
        ARouterUtils.toNavigationByGreenChannelPath(activityPath);
        // Finishing here keeps the splash out of the back stack of the screen just opened.
        finish();
    }
}
