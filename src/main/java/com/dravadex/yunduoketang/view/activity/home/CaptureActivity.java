/*
 * Reads a school address from a text box, stores it in Setting as the current school, erases the
 * stored user and search history, and then hands over to ShowPresenter. The presenter receives
 * this view in onCreate and releases it in onDestroy, and both ShowContract callbacks forward to
 * it.
 */
package com.dravadex.yunduoketang.view.activity.home;

// 二维码扫描页。这里没有相机，也不带扫码库：页面让用户输入或粘贴扫码本应得到的网校地址，
// 确定后按扫码结果继续（与 LoginSchoolActivity 一样保存网校地址，再由 ShowPresenter 走启动流程）。

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.data.UserSetting;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ShowContract;
import com.dravadex.yunduoketang.view.activity.presenter.ShowPresenter;

import javax.inject.Inject;

@Route(path = "/yd/CaptureActivity", extras = 65537)
public class CaptureActivity extends BaseActivity implements ShowContract.View {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ShowPresenter mPresenter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.capture_result_edit)
    EditText mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("扫一扫");
        // Like the back key, the toolbar returns to the login choice screen.
        mBack.setOnClickListener(v -> onBackPressed());
        // takeView comes after binding, so the widgets exist before the presenter can call back
        // into this view.
        mPresenter.takeView(this);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The scanned text is a school address, handled as LoginSchoolActivity handles a typed one:
     * "host/schools/abc" stores the host and the branch suffix "abc".
     */
    @OnClick(R.id.capture_confirm_btn)
    void onScanResult() {
        String result = StringUtils.getEditTextText(mResult);
        // An empty box stops here with a message, and nothing is stored or erased.
        if (TextUtils.isEmpty(result)) {
            noticeError("请输入网校地址");
            return;
        }
        String domain = CommonUtil.getDomain(result);
        if (domain.contains("/schools/")) {
            String[] domains = domain.split("/schools/");
            // split drops trailing empty strings, so "host/schools/" yields only ["host"], and
            // length < 2 rejects it before anything is stored.
            if (domains.length < 2 || TextUtils.isEmpty(domains[domains.length - 1])) {
                noticeError("请输入分校地址");
                return;
            }
            // With several "/schools/" parts, the last piece becomes the suffix and the first
            // piece the URL; for "a/schools/b/schools/c" that is "c" and "a".
            Setting.getInstance().setSchoolSuffix(domains[domains.length - 1]);
            Setting.getInstance().setSchoolUrl(domains[0]);
        } else {
            Setting.getInstance().setSchoolUrl(domain);
        }
        // Nothing of the previous school's user may be carried over.
        mDaoSession.getUserInfoDao().deleteAll();
        mDaoSession.getSearchHistoryDao().deleteAll();
        UserSetting.getInstance().clearUserInfo(this);
        // Runs only after the new school is stored and the old user data is gone, so the
        // presenter's start flow sees the new school.
        mPresenter.toNeedMain(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the usual back handling, the login choice screen is opened by its route path,
        // which is why the toolbar back button calls this too.
        ARouterUtils.toNavigationByGreenChannelPath("/yd/ChoseLoginActivity");
    }

    @Override
    protected void onDestroy() {
        // dropView runs before super.onDestroy, so the presenter lets go of this activity while
        // the activity is still valid.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public void initOldTiKu() {
        mPresenter.initOldTiKu();
    }

    /**
     * The welcome ad belongs to the splash screen; here only the progress dialog is closed.
     */
    @Override
    public void showAdImage() {
        mPresenter.hideProgressDialog();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
