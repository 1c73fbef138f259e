/*
 * Screen where the user types a school domain before logging in. On submit it splits an optional
 * /schools/ suffix off the domain, stores both parts in Setting, wipes the previous user's data,
 * records the raw input in a semicolon-joined history, and hands control to ShowPresenter. Dagger
 * fills the injected fields through createComponent, and ButterKnife binds the views in onCreate.
 * The presenter is attached in onCreate with takeView and released in onDestroy with dropView.
 * When Common.IS_DEVELOP is set, the URL box gets a dropdown of saved history plus preset hosts
 * chosen from UrlList.ROOT_URL, and a label opens developer settings. The toolbar button and the
 * system back key both route to the login-choice screen and finish.
 */
package com.dravadex.yunduoketang.view.activity.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.GodUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;
import com.dravadex.yunduoketang.view.dialog.ProgressDialog;

import javax.inject.Inject;

@Route(path = "/yd/LoginSchoolActivity", extras = 65537)
public class LoginSchoolActivity extends BaseActivity implements ShowContract.View {
    private final String TAG = getClass().getSimpleName();
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ShowPresenter mPresenter;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.school_url_edit)
    AutoCompleteTextView mUrl;
    @BindView(R.id.search_school_btn)
    Button search_school_btn;
    /**
     * Created in onCreate; searchSchool cancels it on its invalid-suffix paths.
     */
    private ProgressDialog mDialog;
    @BindView(R.id.yd_tv_develop)
    TextView tv_develop;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.fl_top_view)
    View fl_top_view;
    @BindView(R.id.yd_li_cotent)
    View yd_li_cotent;
    @BindView(R.id.show_image)
    ImageView show;
    @BindView(R.id.yd_rl_all)
    RelativeLayout yd_rl_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_login);
        ButterKnife.bind(this);
        // The back arrow is tinted to the title colour. setCompoundDrawables draws with the
        // drawable's existing bounds, so the bounds are set to its natural size first or the icon
        // would not be drawn.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbar_back.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText("输入域名");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        mDialog = new ProgressDialog(this);
        //登录按钮
        CommonUtil.setGradientDrawable(search_school_btn, R.color.blue);
        // Developer builds show the active root URL and give the URL box a dropdown of history and
        // preset hosts; other builds hide the label.
        if (Common.IS_DEVELOP) {
            tv_develop.setVisibility(View.VISIBLE);
            tv_develop.setText("SDK环境:" + UrlList.ROOT_URL);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getRealmNameData());
            mUrl.setAdapter(adapter);
        } else {
            tv_develop.setVisibility(View.GONE);
        }

        // Attaching after ButterKnife.bind means any view callback the presenter makes already
        // finds bound views.
        mPresenter.takeView(this);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * 根据环境修改测试的历史域名
     */
    private String[] getRealmNameData() {
        // History is one preference string joined by ';'. An empty preference splits to [""], so
        // that single empty entry becomes an empty array: "a;b" gives two entries, "" gives none.
        String realm = Setting.getInstance().getStringSp("realm_name", "");
        String[] strs = realm.split(";");
        if (strs.length == 1 && TextUtils.isEmpty(strs[0])) {
            strs = new String[0];
        }
        // Presets are appended after the stored history, so 2 saved entries and 4 presets give a
        // 6-element array with the history first.
        if (Common.IS_DEVELOP) {
            int offset = strs.length;
            String[] realms = realmNames();
            String[] names = new String[strs.length + realms.length];
            System.arraycopy(strs, 0, names, 0, strs.length);
            System.arraycopy(realms, 0, names, offset, realms.length);
            strs = names;
        }

        return strs;
    }

    /**
     * Picks a preset host list by substring of UrlList.ROOT_URL: "dev" is tested before "rel", and
     * anything else gets the third list (10, 4 and 4 hosts). indexOf > 0 only counts a match after
     * the first character.
     */
    private String[] realmNames() {
        if (UrlList.ROOT_URL.indexOf("dev") > 0) {
            return new String[]{"alpha.dev.eduhost.example", "alphazs.dev.eduhost.example", "alphalive.dev.eduhost.example", "alphaht.dev.eduhost.example", "alpha.dev-s.eduhost.example", "beta.dev.eduhost.example", "betazs.dev.eduhost.example", "betalive.dev.eduhost.example", "betaht.dev.eduhost.example", "alphacc.dev.eduhost.example"};
        } else if (UrlList.ROOT_URL.indexOf("rel") > 0) {
            return new String[]{"beta.rel.eduhost.example", "betazs.rel.eduhost.example", "betalive.rel.eduhost.example", "betaht.rel.eduhost.example"};
        } else {
            return new String[]{"alpha.eduhost-prod.example", "betazs.eduhost-prod.example", "betalive.eduhost-prod.example", "betaht.eduhost-prod.example"};
        }
    }

    /**
     * Only delegates to BaseActivity.
     */
    @Override
    protected void initThemeMode() {
        super.initThemeMode();
    }


    @OnClick(R.id.yd_tv_develop)
    protected void toDevelopSetting() {
        if (Common.IS_DEVELOP) {
            ARouterUtils.toNavigationByGreenChannelPath("/yd/DevelopSettingActivity");
        }
    }

    @OnClick(R.id.search_school_btn)
    void searchSchool() {
        final String url = StringUtils.getEditTextText(this.mUrl);
        // Empty input stops here with a notice and changes no stored state.
        if (TextUtils.isEmpty(url)) {
            noticeError("输入为空");
            return;
        }
        String domain = CommonUtil.getDomain(url);
        // A '/schools/' part splits the address into a base URL and a branch suffix. If getDomain
        // gives "host/schools/abc", domains is ["host","abc"], so the suffix is "abc" and the
        // school URL is "host". String.split drops trailing empty strings, so "host/schools/"
        // yields just ["host"] and ends in the else branch's notice.
        if (domain.contains("/schools/")) {
            String[] domains = domain.split("/schools/");
            if (domains.length > 1) {
                if (TextUtils.isEmpty(domains[domains.length - 1])) {
                    noticeError("请输入分校地址");
                    mDialog.cancel();
                    return;
                }
                // The last piece is the suffix, so "a/schools/b/schools/c" stores "c" as the
                // suffix and "a" as the URL.
                String schoolSuffix = domains[domains.length - 1];
                Setting.getInstance().setSchoolSuffix(schoolSuffix);
                Setting.getInstance().setSchoolUrl(domains[0]);
            } else {
                noticeError("请输入分校地址");
                mDialog.cancel();
                return;
            }
        } else {
            // Without a '/schools/' part, the whole domain becomes the school URL.
            Setting.getInstance().setSchoolUrl(domain);

        }
        // Old user data is cleared before the presenter takes over, so no rows from the previous
        // session remain in the user-info or search-history tables.
        clearUserInfo();
        // History stores the raw edit-text value, not the derived domain.
        addSP(StringUtils.getEditTextText(mUrl));
        mPresenter.toNeedMain(true);
    }

    /**
     * 添加设置域名缓存
     */
    private void addSP(String realm) {
        // The realm is added only if it does not already occur as a substring of the stored
        // string, so "abc" is skipped when "xabcx" is saved.
        String strings = Setting.getInstance().getStringSp("realm_name", "");
        if (TextUtils.isEmpty(strings)) {
            Setting.getInstance().setStringSp("realm_name", realm);
        } else {
            if (!(strings.indexOf(realm) >= 0)) {
                String[] strs = strings.split(";");
                // With more than 10 stored entries, the first entry is overwritten by the new
                // realm instead of appending, so 11 entries stay 11.
                if (strs.length > 10) {
                    String newRealm = "";
                    strs[0] = realm;
                    for (String str : strs) {
                        newRealm += (";" + str);
                    }
                    // 去掉开头的分隔符
                    strings = newRealm.substring(1);
                    Setting.getInstance().setStringSp("realm_name", strings);
                } else {
                    // Otherwise the realm is appended after a ';' separator.
                    strings += (";" + realm);
                    Setting.getInstance().setStringSp("realm_name", strings);
                }
            }
        }
    }

    /**
     * Deletes every row of the user-info and search-history tables and clears UserSetting's user
     * data.
     */
    private void clearUserInfo() {
        //清空数据
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        UserSetting.getInstance().clearUserInfo(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown so it keeps no reference to the destroyed
        // view.
        mPresenter.dropView();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super handles the back press first; returnBack then opens the login-choice route and
        // calls finish.
        super.onBackPressed();
        returnBack();
    }
    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    void back() {

        returnBack();
    }
    /**
     * Shared by the toolbar button and the system back key.
     */
    private void returnBack() {
        ARouterUtils.toNavigationByGreenChannelPath("/yd/ChoseLoginActivity");
        finish();
    }
    /**
     * Converts dp to pixels with the display density and adds 0.5 to round: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
    /**
     * Forwarded straight to the presenter.
     */
    @Override
    public void initOldTiKu() {
        mPresenter.initOldTiKu();
    }

    /**
     * Gives the presenter this activity as its BaseActivity.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Switches to the splash display: white background, the app splash image fitted into show, the
     * form and top bar hidden, the full container shown, then the presenter's progress dialog
     * dismissed.
     */
    @Override
    public void showAdImage() {
        int color = GodUtils.StringTransColor("#FFFFFF");
        yd_rl_all.setBackgroundColor(color);
        GlideApp.with(mCtx).load(R.mipmap.appsplash).fitCenter().into(show);
        yd_li_cotent.setVisibility(View.GONE);
        fl_top_view.setVisibility(View.GONE);
        yd_rl_all.setVisibility(View.VISIBLE);
        mPresenter.hideProgressDialog();
    }

}
