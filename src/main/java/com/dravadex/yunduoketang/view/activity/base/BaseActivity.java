/*
 * Base for the app's screens. On creation it builds an ImmersionBar, reads the stored template
 * style to pick the status bar font color, and then calls the createComponent hook for subclasses.
 * Each resume reports to Umeng analytics and reapplies the screenshot-blocking flag from the first
 * stored system config row; each pause reports the pause. Two progress dialogs are created lazily
 * for network subscribers through IProgressDialog, and on destroy it dismisses them, unbinds
 * ButterKnife and releases ProtocolManager. Helpers cover tinted compound drawables, the soft
 * keyboard, a shared toolbar title with back button, skin switching, login checks, the protocol
 * page URL and push unbinding.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.data.ProtocolManager;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.IProgressDialog;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.net.URLEncoder;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatUserThemeManager;

/**
 * Description  所有activity基类
 *
 */
public class BaseActivity extends AppCompatActivity implements IProgressDialog{

    /**
     * Position codes for setCompoundDrawablesById. Any other value leaves all four drawable slots
     * null, which clears the view's compound drawables.
     */
    public static int LEFT = 0x1001;
    public static int TOP = 0x1002;
    public static int RIGHT = 0x1003;
    public static int BOTTOM = 0x1004;

    /**
     * Runtime simple class name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Set by subclasses that bind views with ButterKnife. onDestroy unbinds it only when it is
     * non-null.
     */
    protected Unbinder butterKnifeUnBinder;

    /**
     * Created lazily by getIProgressDialog and reused for the activity's life.
     */
    private ProgressDialog mLoadDialog;
    private ProgressDialog mLoadDialogCustomer;
    /**
     * Assigned this in onCreate and null before then.
     */
    public Context mCtx;
    /**
     * Static form for callers that hold only a Context; it shows the message as a toast.
     */
    public static void noticeError(Context ctx, String msg) {
        YDToastUtil.showStringToast(ctx,msg);
    }

    /**
     * Built in onCreate before initThemeMode, which uses it; subclasses may reconfigure it.
     */
    public ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        // Must exist before initThemeMode runs, because its status bar step calls reset() on it.
        mImmersionBar = ImmersionBar.with(this);

        initThemeMode();

        // Hook that runs last, after the status bar is set up; it is empty here.
        createComponent();
    }

    public Context getContext() {
        return mCtx;
    }

    public void noticeError(String msg) {
        YDToastUtil.showStringToast(this,msg);
    }


    /**
     * 改变导航栏颜色
     *
     * @param lightStatusBar
     */
    protected void changeStatusBar(boolean lightStatusBar) {
        // reset() drops earlier ImmersionBar settings, so only the font flag and bottom navigation
        // bar color given here stay in effect.
        mImmersionBar.reset().statusBarDarkFont(lightStatusBar).navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();
    }

    /**
     * With a stored non-empty theme color, the mode comes from indexTemplateStyle (falling back to
     * MODE_ONE), wrap is set when wrapFlag is 1, and the color is copied. Otherwise MODE_ONE is
     * used with wrap off and "themeBlue". The result only drives the status bar font.
     */
    protected void initThemeMode() {
        TemplateStyle queryTemplateStyle = ModeController.queryTemplateStyle();
        ThemeModeEnum defaultType = ThemeModeEnum.MODE_ONE;
        if (queryTemplateStyle != null && CheckUtil.isNotEmpty(queryTemplateStyle.getThemeColor())) {
            ThemeModeEnum typeEnumByCode = ThemeModeEnum.getTypeEnumByCodeWithDeafultType(queryTemplateStyle.indexTemplateStyle, defaultType);
            typeEnumByCode.setWrap(queryTemplateStyle.wrapFlag == 1);
            typeEnumByCode.setThemeColor(queryTemplateStyle.getThemeColor());
            defaultType = typeEnumByCode;
        } else {
            defaultType.setWrap(false);
            defaultType.setThemeColor("themeBlue");
        }
        initStatusBarMode(defaultType);
    }

    /**
     * The navigation bar color is set first after a reset. A dark status bar font is chosen when
     * the theme color name contains "Two": "themeRedTwo" gives dark text and "themeRed" gives
     * light text.
     */
    protected void initStatusBarMode(ThemeModeEnum defaultType) {
        mImmersionBar.reset().navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();
        if (defaultType.getThemeColor().contains("Two")) {
            mImmersionBar.statusBarDarkFont(true).init();
        } else {
            mImmersionBar.statusBarDarkFont(false).init();
        }
    }

    protected void createComponent() {
    }

    /**
     * The drawable is bounded to its minimum size because setCompoundDrawables, unlike the
     * intrinsic-bounds variant, uses the drawable's own bounds.
     */
    public void setCompoundDrawablesById(TextView view, int drawableId, int where) {
        Drawable drawable = CommonUtil.getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(where == LEFT ? drawable : null,
                where == TOP ? drawable : null,
                where == RIGHT ? drawable : null,
                where == BOTTOM ? drawable : null);
    }

    /**
     * Same as the TextView form, but it tints the drawable with the given color resource before
     * sizing it.
     */
    public void setCompoundDrawablesById(Button view, int drawableId, int colorResId, int where) {
        Drawable drawable = CommonUtil.getDrawable(drawableId);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(colorResId));
        drawable = DrawableUtils.tintDrawable(drawable, colorStateList);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(where == LEFT ? drawable : null,
                where == TOP ? drawable : null,
                where == RIGHT ? drawable : null,
                where == BOTTOM ? drawable : null);
    }

    /**
     * Hides the soft keyboard from this window's decor view; does nothing if it is not shown.
     */
    public void hideKeyboard() {
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard using the given view's window token, without checking isActive first.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * Asks the input method to show the keyboard for v with no flags.
     */
    public void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * A content view containing R.id.title and the toolbar back button must already be set, since
     * both are looked up and used without null checks. The back icon is tinted with
     * navigation_title_color, and the button finishes the activity.
     */
    public void initBaseTitle(String titleText) {
        TextView mTitleTextView = findViewById(R.id.title);
        Button mBack = findViewById(com.teldadex.app_inteaching2018323.R.id.toolbar_back);
        mTitleTextView.setText(titleText);

        Drawable tintDrawable = CommonUtil.getDrawable(R.mipmap.nav_return_but);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        tintDrawable = DrawableUtils.tintDrawable(tintDrawable, colorStateList);
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(), tintDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawable, null, null, null);

        mBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reapplied on every resume, so a changed screenshot setting takes effect when the user
        // returns to a screen.
        setIsSecure();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    /**
     * Lazily created dialog that is reused each time a network subscriber asks for one.
     */
    @Override
    public Dialog getIProgressDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this);
        }
        return mLoadDialog;
    }

    /**
     * Kept separate from mLoadDialog. dismiss() does not close it; only onDestroy does.
     */
    public Dialog getIProgressDialogCustomer() {
        if (mLoadDialogCustomer == null) {
            mLoadDialogCustomer = new ProgressDialog(this);
        }
        return mLoadDialogCustomer;
    }

    /**
     * Closes mLoadDialog only if it exists and is showing.
     */
    public void dismiss() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }


    /**
     * Only the first stored config row is used. allowcreencap 0 clears FLAG_SECURE so screenshots
     * are allowed, any other value sets it, and an empty table clears it.
     */
    private void setIsSecure(){
        List<SysConfigService> list = YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            if (list.get(0).getAllowcreencap() == 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Applies the skin for the stored theme color, then recomputes the status bar. With no
     * template style or theme color only the status bar step runs, using the blue defaults.
     */
    protected void initBaseThemeMode() {
        //切换主题色
        TemplateStyle templateStyle = ModeController.queryTemplateStyle();
        if (templateStyle != null && CheckUtil.isNotEmpty(templateStyle.getThemeColor())) {
            String themeColor = templateStyle.getThemeColor();
            String[] strArray = {themeColor};
            initTheme(strArray);
        }
        //初始化状态栏模式
        initThemeMode();
    }


    /**
     * Runs on the UI thread and reads only strArray[0]. A name containing "Two" overrides the
     * theme color to white and the title color to black; any other name clears the user color
     * overrides. The skin is then picked by substring, so "themeGreenTwo" gets both the overrides
     * and the green skin, while a name matching none of the four colors loads no skin.
     */
    protected void initTheme(String... strArray) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (strArray[0].contains("Two")) {
                    SkinCompatUserThemeManager
                            .get()
                            .addColorState(R.color.theme,"#ffffff");
                    SkinCompatUserThemeManager
                            .get()
                            .addColorState(R.color.navigation_title_color,"#000000");
                    SkinCompatUserThemeManager
                            .get()
                            .apply();
                } else {
                    SkinCompatUserThemeManager.get().clearColors();
                }

                // Checked in order, and the first color name contained in the string wins.
                if (strArray[0].contains("themeRed")) {
                    SkinCompatManager.getInstance().loadSkin("red", 1);
                } else if (strArray[0].contains("themeBlue")) {
                    SkinCompatManager.getInstance().loadSkin("blue", 1);
                } else if (strArray[0].contains("themeGreen")) {
                    SkinCompatManager.getInstance().loadSkin("green", 1);
                } else if (strArray[0].contains("themeOrange")) {
                    SkinCompatManager.getInstance().loadSkin("orange", 1);
                }
            }
        });
    }

    /**
     * 判断当前是否登录，如果未登录，跳转到登陆页面
     *
     * @return 返回当前登录状态
     */
    public boolean isLogined() {
        // A userId of -1 means nobody is signed in: the login screen is started and false is
        // returned.
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(this);
            return false;
        }
        return true;
    }


    public String getProtocolContentUrl() {

        String url = "";
        String serurl = Setting.getInstance().getSchoolUrl();
        String appname = CommonUtil.getAppName(this);
        String companyName = "Example Company";
        try {
            // The name is encoded twice, so "a b" becomes "a+b" and then "a%2Bb".
            appname = URLEncoder.encode(appname, "utf-8");
            appname = URLEncoder.encode(appname, "utf-8");

            String afterEncode = "";
            if (CheckUtil.isNotEmpty(companyName)) {
                afterEncode = URLEncoder.encode(companyName, "utf-8");
                afterEncode = URLEncoder.encode(afterEncode, "utf-8");
            }
            url = "http://" + serurl + "/" + "askagreement?appName=" + appname;
            if(CheckUtil.isNotEmpty(afterEncode)){
                url = url + "&&companyName=" + afterEncode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Sends the session token, the given userId and this device's JPush registration ID to
     * appPush/unbind with no caching. The success callback is empty, so the response is not used.
     */
    public void appPushUnbind(long userId) {
        JsonObject baseObject = BasicBean.newInstance();
        baseObject.addProperty("token", Setting.getInstance().getToken());
        baseObject.addProperty("userId", userId);
        baseObject.addProperty("registrationId", JPushInterface.getRegistrationID(YunApplation.getYunApplation()));

        NetManager.getApiData("appPush/unbind", baseObject, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialogs so they are not left showing after their window's activity
        // is gone.
        dismiss();
        if (mLoadDialogCustomer != null && mLoadDialogCustomer.isShowing()) {
            mLoadDialogCustomer.dismiss();
        }
        if (butterKnifeUnBinder != null)
            butterKnifeUnBinder.unbind();
        ProtocolManager.release();
    }
}
