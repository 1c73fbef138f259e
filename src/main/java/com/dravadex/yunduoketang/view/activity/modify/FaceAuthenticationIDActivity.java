/*
 * Lets the user submit a real name and an ID number for the stored account, and then saves both in
 * the local database. onCreate caps the inputs at 15 and 18 characters and fills them in from the
 * first stored UserInfo row. commit checks that neither field is empty, and then modifyName sends
 * the name to user/modifyUser. Only after the server answers with flag 0 does it update the local
 * row and call modifyID, which sends the ID number the same way and closes the screen on success.
 * mDaoSession is filled by injection in createComponent and is read directly in onCreate.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;

import javax.inject.Inject;

@Route(path = "/yd/FaceAuthenticationIDActivity")
public class FaceAuthenticationIDActivity extends BaseActivity {

    /**
     * Every read through this session takes the first UserInfo row, so at least one row must
     * exist; with none, get(0) throws IndexOutOfBoundsException.
     */
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.title)
    TextView title;
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button toolbarLeft;
    @BindView(R.id.yd_activity_authentication_name_et) EditText nameET;
    @BindView(R.id.yd_activity_authentication_id_et) EditText idET;
    @BindView(R.id.yd_activity_authentication_btn) Button authenticationBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_id);
        butterKnifeUnBinder = ButterKnife.bind(this);
        title.setText("完善信息");
        // The back icon is tinted with the navigation title color. setCompoundDrawables draws
        // nothing for a drawable without bounds, so the bounds are set to its minimum size first.
        Drawable leftDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(leftDrawable, null, null, null);
        // LengthFilter cuts off typed or pasted text beyond the limit, and the setText prefill
        // below passes through these filters too.
        nameET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        idET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
        // loadAll runs once for each field; a null name or ID leaves that field empty.
        nameET.setText(mDaoSession.getUserInfoDao().loadAll().get(0).getName());
        idET.setText(mDaoSession.getUserInfoDao().loadAll().get(0).getIdentityId());
    }

    @OnClick(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    public void clickBack(){
        onBackPressed();
    }

    @OnClick(R.id.yd_activity_authentication_btn)
    public void commit(){
        // Both requests run only when checkData passes. The name is always sent first, and the ID
        // only after the name update succeeds.
        if(checkData()){
            modifyName("name", nameET.getText().toString(),"identityId",idET.getText().toString());
        }
    }

    /**
     * Returns false and shows a toast for the first empty field, checking the name before the ID.
     * The text is not trimmed, so input made only of spaces counts as filled.
     */
    private boolean checkData(){

        if(TextUtils.isEmpty(nameET.getText().toString())){
            YDToastUtil.show("请填写真实名称");
            return false;
        }

        if(TextUtils.isEmpty(idET.getText().toString())){
            YDToastUtil.show("请填写生份证号码");
            return false;
        }

        return true;
    }

    /**
     * key/value carry the name field and keyID/valueID carry the ID field. The ID pair is passed
     * on to modifyID only inside the success branch, so a rejected name update means the ID is
     * never sent.
     */
    private void modifyName(final String key , final String value,
                            final String keyID, final String valueID){

        // The request starts from BasicBean's base body, and token and userId from Setting
        // identify the account being changed.
        JsonObject jsonObjectT = BasicBean.newInstance(this);
        jsonObjectT.addProperty("token", Setting.getInstance().getToken());
        jsonObjectT.addProperty("userId", Setting.getInstance().getUserId());
        jsonObjectT.addProperty(key, value);

        NetManager.getApiData("user/modifyUser", jsonObjectT, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(FaceAuthenticationIDActivity.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> data) {

                        // The body is parsed as a plain JsonObject. flag 0 means success; any
                        // other value takes the msg text as the error shown to the user.
                        JsonObject result = JsonUtil.json2Bean(data.body(), new TypeToken<JsonObject>() {
                        });

                        if (result.get("flag").getAsInt() == 0 ) {
                            // The local row changes only after the server accepts, so a rejected
                            // request leaves the stored name as it was.
                            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                            userInfo.setName(value);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            modifyID( keyID, valueID);

                        } else {
                            noticeError(result.get("msg").getAsString());
                        }

                    }
                });
    }

    private void modifyID(final String key , final String value){
        JsonObject jsonObjectT = BasicBean.newInstance(this);
        jsonObjectT.addProperty("token", Setting.getInstance().getToken());
        jsonObjectT.addProperty("userId", Setting.getInstance().getUserId());
        jsonObjectT.addProperty(key, value);
        // The ID number goes with the fixed type code ID_IDCARD, and the same code is written into
        // the local row on success.
        jsonObjectT.addProperty("identityTypeCode", "ID_IDCARD");

        NetManager.getApiData("user/modifyUser", jsonObjectT, CacheMode.NO_CACHE)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(FaceAuthenticationIDActivity.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> data) {

                        JsonObject result = JsonUtil.json2Bean(data.body(), new TypeToken<JsonObject>() {
                        });

                        if (result.get("flag").getAsInt() == 0 ) {
                            UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                            userInfo.setIdentityId(value);
                            userInfo.setIdentityTypeCode("ID_IDCARD");
                            mDaoSession.getUserInfoDao().update(userInfo);
                            // The screen is closed first, and the toast is shown afterwards.
                            onBackPressed();
                            noticeError("修改成功");
                        } else {
                            noticeError(result.get("msg").getAsString());
                        }

                    }
                });

    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

}
