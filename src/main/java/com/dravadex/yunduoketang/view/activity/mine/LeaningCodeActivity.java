/*
 * Lets a user type a learning code and exchange it. The confirm button is enabled only while the
 * field holds text. A click posts the code with the stored token and user id, and the reply
 * decides what follows. A successful reply whose data carries a type is parsed again as either a
 * course or a course-package result and handed to LeaningCodeListActivity, after which this screen
 * finishes. A failing flag shows the server message in a centred toast. Views are bound and
 * network members injected in onCreate before init wires the listeners.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.response.bean.CodeCourseBean;
import com.dravadex.yunduoketang.net.response.bean.CodeCoursePkgBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import javax.inject.Inject;

@Route(path = "/yd/LeaningCodeActivity")
public class LeaningCodeActivity extends BaseActivity {
    /**
     * Holds the last toast shown so showMessage can cancel it before showing the next; null until
     * the first message.
     */
    private Toast toast = null;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBackBtn;

    @BindView(R.id.code_edit)
    EditText codeEdit;

    @BindView(R.id.tv_dash)
    TextView tvDash;

    @BindView(R.id.code_enter_btn)
    Button enter;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_code);
        // Views must be bound before init runs, since init reads the bound fields; injection
        // follows so mNetManager is set before any click can reach doRequest.
        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);
        init();
    }

    private void init() {
        Drawable origin = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable drawable = DrawableUtils.tintDrawable(origin, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBackBtn.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(getResources().getString(R.string.learning_code_exchange));
        // Starts in the faded look (blue_t40) to match setEnabled(false); afterTextChanged then
        // switches between this and the full blue look.
        CommonUtil.setGradientDrawable(enter,R.color.blue_t40);
        enter.setEnabled(false);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, enables the button; clearing the field
                // back to zero characters disables it again, so this button never sends an empty
                // code.
                if(s.length() > 0){
                    enter.setEnabled(true);
                    CommonUtil.setGradientDrawable(enter,R.color.blue);
                }else{
                    enter.setEnabled(false);
                    CommonUtil.setGradientDrawable(enter,R.color.blue_t40);
                }
            }
        });
        enter.setOnClickListener(v -> {
            doRequest(codeEdit.getText().toString());
        });
        mBackBtn.setOnClickListener(v -> {
            // Hides the soft keyboard first when it is showing; both branches then go back the
            // same way.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                hideKeyboard();
                onBackPressed();
            } else {
                onBackPressed();
            }
        });

    }

    /**
     * Builds the request from BasicBean's base parameters plus token, userId and the code exactly
     * as typed, then subscribes to the studyCard/checkStudyCodeReList call.
     */
    private void doRequest(String code) {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("code",code);
        mNetManager.getApiDataFirstNet("studyCard/checkStudyCodeReList", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                // The body is first read into a generic result only to look at flag and data.type;
                // the same body is parsed again below into the concrete bean for that type.
                GartaroApiResult gartaroApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<JsonObject>>() {});
                if (gartaroApiResult.getFlag() == 0) { // 成功
                    JsonObject dataJsonObject = (JsonObject)gartaroApiResult.getData();
                    // When data has no type key, nothing further happens: there is no navigation
                    // and no message.
                    if (dataJsonObject.has("type")){ // type=0:课程，1:课程包
                        int intType = dataJsonObject.get("type").getAsInt();
                        // Only 0 selects the course bean; any other value, such as 1, is treated
                        // as a course package.
                        if (intType == 0){ // 课程
                            CodeCourseBean courseBean = JsonUtil.json2Bean(t.body(),CodeCourseBean.class);
                            if (courseBean.getFlag() == 0){ // 成功
                                doSetCourseData(courseBean.getData(),intType);
                            }else{// 失败
                                noticeError(courseBean.getMsg());
                            }
                        }else{ // 课程包
                            CodeCoursePkgBean pkgBean = JsonUtil.json2Bean(t.body(),CodeCoursePkgBean.class);
                            if (pkgBean.getFlag() == 0){ // 成功
                                doSetPkgData(pkgBean.getData(),intType);
                            }else{ // 失败
                                noticeError(pkgBean.getMsg());
                            }
                        }
                    }
                }else{ // 失败
                    noticeError(gartaroApiResult.getMsg());
                }
            }
        });
    }

    /**
     * Passes the type and the parsed data to the list screen, which reads data back with
     * getSerializableExtra and casts it by the same type, so the two extras must agree. Finishing
     * removes this screen, so going back from the list skips it.
     */
    private void doSetCourseData(CodeCourseBean.DataBean dataBean,int type) {
        Intent in = new Intent(LeaningCodeActivity.this,LeaningCodeListActivity.class);
        in.putExtra("type",type);
        in.putExtra("data", dataBean);
        startActivity(in);
        finish();
    }
    /**
     * Same hand-off as doSetCourseData, but with the package data; type here is the non-zero value
     * read from the reply.
     */
    private void doSetPkgData(CodeCoursePkgBean.DataBean dataBean,int type) {
        Intent in = new Intent(LeaningCodeActivity.this,LeaningCodeListActivity.class);
        in.putExtra("type",type);
        in.putExtra("data", dataBean);
        startActivity(in);
        finish();
    }

    @Override
    public void noticeError(String error) {
        showMessage(LeaningCodeActivity.this,error,Toast.LENGTH_LONG);
    }

    /**
     * Cancelling the previous toast first means quick repeated errors replace each other instead
     * of queuing; each new toast is centred on screen.
     */
    public void showMessage(final Context context, String msg, int length) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context,msg,length);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
