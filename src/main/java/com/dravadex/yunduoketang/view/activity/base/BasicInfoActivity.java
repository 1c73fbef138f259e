/*
 * Shows and edits a user's basic profile: name, identity document type and number, region,
 * detailed address, gender and education. On creation it binds the views, attaches itself to the
 * injected presenter and starts a chain of loads in which each reply callback requests the next
 * load: card types, then education levels, then the profile. This order fills both code-to-label
 * maps before the profile's codes are turned into labels. Taps open a picker, a dialog or a
 * single-field edit screen, and each choice is sent to the presenter as a save request. The region
 * picker passes its current selection to the save step through instance fields.
 */
package com.dravadex.yunduoketang.view.activity.base;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiListResult;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.component.BasicInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.BasicInfoPresenter;
import com.dravadex.yunduoketang.view.bean.BasicInfoBean;
import com.dravadex.yunduoketang.view.bean.BasicInfoEducationBean;
import com.dravadex.yunduoketang.view.bean.BasicInfoSaveBean;
import com.dravadex.yunduoketang.view.bean.CardTypeBean;
import com.dravadex.yunduoketang.view.dialog.ChoseDialog;
import com.dravadex.yunduoketang.view.dialog.region.CityBean;
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListener;
import com.dravadex.yunduoketang.view.dialog.region.RegionBean;
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel;
import com.dravadex.yunduoketang.view.dialog.region.RegionSelectDialog;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Route(path = "/yd/BasicInfoActivity")
public class BasicInfoActivity extends BaseActivity implements BasicInfoContract.View {
    @BindView(com.teldadex.app_inteaching2018323.R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.basic_name)
    public UserInfoView basicName;
    @BindView(R.id.basic_cardType_layout)
    public UserInfoView basicCardTypeLayout;
    @BindView(R.id.basic_card_number)
    public UserInfoView basicCardNumber;
    @BindView(R.id.basic_info_area)
    public UserInfoView basicInfoArea;
    @BindView(R.id.basic_info_area_detail)
    public UserInfoView basicInfoAreaDetail;
    @BindView(R.id.basic_gender)
    public UserInfoView basicGender;
    @BindView(R.id.basic_record)
    public UserInfoView basicRecord;

    /**
     * Attached in onCreate with takeView and detached in onDestroy with dropView; every load and
     * save request goes through it.
     */
    @Inject
    public BasicInfoPresenter mpPersenter;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /** 区域选择树 */
    List<CityBean.CitylistBean> citylistBean = null;
    /**
     * Cities of the province picked last in the region dialog. setOnCitySelected indexes into this
     * list, so a province pick must fill it first.
     */
    List<CityBean.CitylistBean.CBean> cBeans = null;
    /**
     * Zones of the city picked last, rebuilt on each city pick.
     */
    List<CityBean.CitylistBean.CBean.ABean> aBeans = null;

    /**
     * Province rows built by setProvinceList, where each RegionBean id is that row's list
     * position.
     */
    private List<RegionBean> provinceBeans;
    /**
     * Names picked in the region dialog. A new province pick clears city and zone, and a new city
     * pick clears zone, so a save never pairs a new province with an old city.
     */
    private String mProvince;
    private String mCity;
    private String mZone;

    /**
     * Index of the picked province in citylistBean, taken from the RegionBean id; picking the
     * third province gives 2, which reads citylistBean.get(2).
     */
    private int pID;

    /**
     * Index of the picked city within cBeans, used the same way as pID.
     */
    private int cityID;

    private int zoneID;

    private int areaID;

    private RegionSelectDialog regionSelectDialog;

    /**
     * Profile from the last successful load. It is null until then, and in that case the edit
     * screens open without prefilled data.
     */
    private BasicInfoBean mBasicInfoBean;

    /**
     * Card-type labels in server order for the picker, plus code-to-label pairs used to turn a
     * code into a label and back. Both are cleared and refilled on each card-type reply.
     */
    private List<String> cardTypeData = new ArrayList<>();
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Education labels and code-to-label pairs, kept the same way as the card-type pair.
     */
    private List<String> edData = new ArrayList<>();
    private Map<String, String> edMap = new HashMap<>();

    /**
     * Views must be bound and the presenter attached before the first request, because the reply
     * callbacks write into the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        ButterKnife.bind(this);
        mpPersenter.takeView(this);
        initTitle();
        mpPersenter.httpCardTypeDialogData();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpPersenter.dropView();
    }

    private void initTitle() {
        mTitle.setText("基本信息");
        Drawable leftDrawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.nav_return_but), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing unless bounds are set, so the icon's intrinsic
        // minimum size is used.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);
    }

    @OnClick(R.id.toolbar_back)
    void back() {
        finish();
    }

    /**
     * Opens the single-field editor with request code 0, which onActivityResult matches. The
     * current name is passed as the prefill only once a profile has loaded.
     */
    @OnClick(R.id.basic_name)
    void basicName() {
        Postcard modify = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            modify.withString("data", mBasicInfoBean.getName());
        }
        modify.withString("title", getString(R.string.basic_name));
        modify.navigation(this, 0);
    }

    @OnClick(R.id.basic_cardType_layout)
    void basicCardTypeLayout() {
        showCardTypeDialog(cardTypeData, stringMap, "选择证件类型");
    }

    /**
     * Request code 1: the edited number comes back and is saved together with the type code.
     */
    @OnClick(R.id.basic_card_number)
    void basicCardNumber() {
        Postcard modify = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            modify.withString("data", mBasicInfoBean.getIdentityId());
        }
        modify.withString("title", getString(R.string.per_info_tv_document_code));
        modify.navigation(this, 1);
    }

    /**
     * Request code 2, for the detailed address.
     */
    @OnClick(R.id.basic_info_area_detail)
    void basicInfoAreaDetail() {
        Postcard modify = ARouterUtils.getARouterPostcardInstance("/yd/ModifySingleActivity");
        if (CheckUtil.isNotEmpty(mBasicInfoBean)) {
            modify.withString("data", mBasicInfoBean.getAddressDetail());
        }
        modify.withString("title", "详情地址");
        modify.navigation(this, 2);
    }

    @OnClick(R.id.basic_gender)
    void basicGender() {
        onGenderDialog();
    }

    @OnClick(R.id.basic_record)
    void basicRecord() {
        showRecordDialog(edData);
    }

    @OnClick(R.id.basic_info_area)
    void basicInfoArea() {
        setSelectDialog(basicInfoArea);
    }

    /**
     * Dispatches on the request code set when each editor was opened. resultCode is not checked,
     * so any returned Intent is saved. With no Intent, the method returns before calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                String name = data.getStringExtra("data");
                mpPersenter.getHttpBasicSave("name", name);
                break;
            // The document number is saved with the type code looked up from the label currently
            // shown, and empty strings replace nulls.
            case 1:
                String identityId = data.getStringExtra("data");
                JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
                jsonObject.addProperty("token", Setting.getInstance().getToken());
                jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
                jsonObject.addProperty("identityId", CheckUtil.isNotEmpty(identityId) ? identityId : "");
                jsonObject.addProperty("identityTypeCode", CheckUtil.isNotEmpty(getCode()) ? getCode() : "");
                mpPersenter.getHttpBasicPccSave(jsonObject);
                break;
            case 2:
                String addDetail = data.getStringExtra("data");
                mpPersenter.getHttpBasicSave("addressDetail", addDetail);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reverse lookup from the shown card-type label to its code, done by scanning stringMap. It
     * returns null when no label matches; if two codes share a label, the one visited last in
     * HashMap order wins.
     */
    private String getCode() {
        String code = null;
        Iterator iterator = stringMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = (Map.Entry<String, String>) iterator.next();
            if (basicCardTypeLayout.getText().toString().equals(next.getValue())) {
                code = next.getKey();
            }
        }
        return code;
    }

    /**
     * Shows the card-type picker, or only a no-data toast when no types have loaded. The title is
     * set after show().
     */
    private void showCardTypeDialog(List<String> list, Map<String, String> stringStringMap, String tile) {
        if (CheckUtil.isEmpty(list)) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        CardTypePicker picker = new CardTypePicker(this, list, 2);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // Ignores picks made before types are loaded and picks of an empty label.
                if (stringStringMap.size() == 0 || item.equals("")) {
                    return;
                }
                // Sends one save for each code whose label equals the pick, paired with the
                // document number currently shown, so changing the type keeps the entered number.
                Iterator iterator = stringStringMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String code = (String) iterator.next();
                    if (TextUtils.equals(stringStringMap.get(code), item)) {
                        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
                        jsonObject.addProperty("token", Setting.getInstance().getToken());
                        jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
                        String cardNumber = basicCardNumber.getText().toString();
                        jsonObject.addProperty("identityId", CheckUtil.isNotEmpty(cardNumber) ? cardNumber : "");
                        jsonObject.addProperty("identityTypeCode", CheckUtil.isNotEmpty(code) ? code : "");
                        mpPersenter.getHttpBasicPccSave(jsonObject);
                    }
                }
            }
        });
        picker.show();
        picker.setTitleText(tile);
    }

    /**
     * Shows the label mapped to the given code, or an empty string when the code is not in the
     * map, as happens when that lookup list failed to load.
     */
    private void setText(String string, Map<String, String> stringStringMap, UserInfoView userInfoView) {
        String content = "";
        Iterator iterator = stringStringMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = (Map.Entry<String, String>) iterator.next();
            if (TextUtils.equals(string, next.getKey())) {
                content = next.getValue();
            }
        }
        userInfoView.setText(content);
    }

    private void showRecordDialog(List<String> list) {
        if (CheckUtil.isEmpty(list)) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        CardTypePicker picker = new CardTypePicker(this, list, 2);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // Skips an empty map, an empty pick and a pick equal to the level already shown,
                // so reselecting the current value sends nothing.
                if (edMap.size() == 0 || item.equals("") || TextUtils.equals(item, basicRecord.getText().toString())) {
                    return;
                }
                Iterator iterator = edMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String code = (String) iterator.next();
                    if (TextUtils.equals(edMap.get(code), item)) {
                        // Education is saved by its code, not its label.
                        mpPersenter.getHttpBasicSave("educationCode", code);
                    }
                }
            }
        });
        picker.show();
        picker.setTitleText("学历");
    }

    private void onGenderDialog() {
        // The clicked button id chooses the value sent; any other id sends nothing.
        ChoseDialog.OnItemClickListener listener = (dialog, which) -> {
            switch (which) {
                case R.id.userInfo_chose_picture_btn:
                    mpPersenter.getHttpBasicSave("sex", "FEMALE");
                    break;
                case R.id.userInfo_take_photo_btn:
                    mpPersenter.getHttpBasicSave("sex", "MALE");
                    break;
            }
        };
        ChoseDialog dialog = new ChoseDialog(this, listener);
        dialog.setItem1Text("男");
        dialog.setItem2Text("女");
        dialog.showAllItem();
        dialog.show();
    }

    /**
     * Clears both collections first so a repeated reply does not double the entries. A null bean
     * shows nothing, a non-zero flag shows a network-error toast, and flag 0 with no data shows
     * the server message. The education request follows whatever the outcome, so the chain always
     * reaches the profile load.
     */
    @Override
    public void getCardTypeDialogData(CardTypeBean cardTypeBean) {
        cardTypeData.clear();
        stringMap.clear();
        if (cardTypeBean != null) {
            if (cardTypeBean.getFlag() == 0) {
                if (!CheckUtil.isEmpty(cardTypeBean.getData())) {
                    List<CardTypeBean.DataBean> data = cardTypeBean.getData();
                    if (!CheckUtil.isEmpty(data)) {
                        for (CardTypeBean.DataBean value : data) {
                            cardTypeData.add(value.getItemValue());
                            stringMap.put(value.getItemCode(), value.getItemValue());
                        }
                    }
                } else {
                    ToastUtils.showShort(cardTypeBean.getMsg());
                }
            } else {
                ToastUtils.showShort("网络错误");
            }
        }
        mpPersenter.getHttpEducationData();
    }

    /**
     * A null parse result does nothing, and a non-zero flag shows the server message. The
     * card-type and education codes become labels through stringMap and edMap, which is why both
     * lists load first.
     */
    @Override
    public void setHttpBasicData(Response<String> response) {
        GartaroApiResult<BasicInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<BasicInfoBean>>() {
        });
        if (CheckUtil.isNotEmpty(result)) {
            if (result.getFlag() == 0) {
                // Stored so the edit screens can prefill their current values.
                mBasicInfoBean = result.getData();
                basicName.setText(mBasicInfoBean.getName());
                basicInfoAreaDetail.setText(mBasicInfoBean.getAddressDetail());
                setText(mBasicInfoBean.getIdentityTypeCode(), stringMap, basicCardTypeLayout);
                basicCardNumber.setText(mBasicInfoBean.getIdentityId());
                // A sex value other than MALE or FEMALE leaves the row's text unchanged.
                if ("MALE".equals(mBasicInfoBean.getSex())) {
                    basicGender.setText("男");
                } else if ("FEMALE".equals(mBasicInfoBean.getSex())) {
                    basicGender.setText("女");
                }
                setText(mBasicInfoBean.getEducationCode(), edMap, basicRecord);
                // The placeholder appears only when province, city and county are all empty;
                // otherwise the three are joined without separators.
                if (CheckUtil.isEmpty(mBasicInfoBean.getProvince()) && CheckUtil.isEmpty(mBasicInfoBean.getCity()) && CheckUtil.isEmpty(mBasicInfoBean.getCounty())) {
                    basicInfoArea.setText("请选择");
                } else {
                    basicInfoArea.setText(mBasicInfoBean.getProvince() + mBasicInfoBean.getCity() + mBasicInfoBean.getCounty());
                }
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    @Override
    public void setHttpBasicSave(Response<String> response) {
        // A null parse result shows nothing.
        GartaroApiResult<BasicInfoSaveBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<BasicInfoSaveBean>>() {
        });
        if (CheckUtil.isNotEmpty(result)) {
            if (result.getFlag() == 0) {
                BasicInfoSaveBean basicBean = result.getData();
                // Inner flag 0 shows the server message and leaves the screen as is. Any other
                // value reloads the profile so the edited row shows the saved value. An outer
                // failure shows the server message.
                if (basicBean.getFlag() == 0) {
                    ToastUtils.showShort(basicBean.getMessage());
                } else {
                    mpPersenter.getHttpBasicData();
                }
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        }
    }

    /**
     * Clears and refills the education collections. On a failed or empty reply they stay empty and
     * the profile is still requested, so the education row then shows an empty string.
     */
    @Override
    public void setHttpEducationData(Response<String> response) {
        edData.clear();
        edMap.clear();
        GartaroApiListResult<BasicInfoEducationBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiListResult<BasicInfoEducationBean>>() {
        });
        if (CheckUtil.isNotEmpty(result)) {
            if (result.getFlag() == 0) {
                List<BasicInfoEducationBean> data = result.getData();
                if (CheckUtil.isNotEmpty(data)) {
                    for (BasicInfoEducationBean bean : data) {
                        edData.add(bean.getValue());
                        edMap.put(bean.getKey(), bean.getValue());
                    }
                }
            }
        }
        mpPersenter.getHttpBasicData();
    }

    /**
     * Reads an asset as text, joining lines with their line breaks removed. On an IOException it
     * prints the trace and returns whatever was read, possibly nothing. The reader is closed by
     * try-with-resources.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Reads and parses region.json on each tap and builds a new dialog. The listener callbacks run
     * in cascade: province list, province pick, city pick, zone pick, then the final area, and
     * each later step reads lists stored by the one before.
     */
    private void setSelectDialog(UserInfoView selectView) {
        String jsonString = getJson("region.json");
        CityBean cityBean = JsonUtil.json2Bean(jsonString, new TypeToken<CityBean>() {
        });
        regionSelectDialog = new RegionSelectDialog(this, RegionLevel.LEVEL_FOUR);
        regionSelectDialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {
            @Override
            public List<RegionBean> setProvinceList() {
                // Each RegionBean id is its list position, which later callbacks use as an index
                // into the parsed lists.
                int i = 0;
                citylistBean = cityBean.getCitylist();
                provinceBeans = new ArrayList<>();
                for (CityBean.CitylistBean bean : citylistBean) {
                    RegionBean regionBean = new RegionBean(i, bean.getP());
                    provinceBeans.add(regionBean);
                    i++;
                }
                return provinceBeans;
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public List<RegionBean> setOnProvinceSelected(RegionBean bean) {
                mProvince = bean.getName();
                pID = bean.getId();
                mCity = null;
                mZone = null;
                List<RegionBean> cityBeans = new ArrayList<>();
                if (!cityBeans.isEmpty()) {
                    cityBeans.clear();
                }
                int i = 0;
                if (CheckUtil.isNotEmpty(citylistBean)) {
                    if (citylistBean.size() > 0) {
                        // The selected id is used directly as an index, which holds because ids
                        // come from list positions.
                        cBeans = citylistBean.get(pID).getC();
                        if (CheckUtil.isNotEmpty(cBeans)) {
                            if (cBeans.size() > 0) {
                                for (CityBean.CitylistBean.CBean bean0 : cBeans) {
                                    RegionBean regionBean = new RegionBean(i, bean0.getN());
                                    cityBeans.add(regionBean);
                                    i++;
                                }
                            }
                        }
                    }
                }
                return cityBeans;
            }

            @Override
            public List<RegionBean> setOnCitySelected(RegionBean bean) {
                mCity = bean.getName();
                cityID = bean.getId();
                mZone = null;
                List<RegionBean> zoneBeans = new ArrayList<>();
                if (!zoneBeans.isEmpty()) {
                    zoneBeans.clear();
                }
                if (CheckUtil.isNotEmpty(cBeans)) {
                    if (cBeans.size() > 0) {
                        // Cities use the same index scheme: picking the first city reads
                        // cBeans.get(0).
                        aBeans = cBeans.get(cityID).getA();
                        if (CheckUtil.isNotEmpty(aBeans)) {
                            if (aBeans.size() > 0) {
                                int i = 0;
                                for (CityBean.CitylistBean.CBean.ABean bean0 : aBeans) {
                                    RegionBean regionBean = new RegionBean(i, bean0.getS());
                                    zoneBeans.add(regionBean);
                                    i++;
                                }
                            }
                        }
                    }
                }
                return zoneBeans;
            }

            @Override
            public List<RegionBean> setOnZoneSelected(RegionBean bean) {
                // Records the zone and returns null, so this listener supplies no further level
                // list.
                mZone = bean.getName();
                zoneID = bean.getId();
                return null;
            }

            @Override
            public void setOnAreaSelected(RegionBean bean) {
                // Saves the chosen region as names, not ids, with empty strings for any level not
                // picked or cleared by a higher-level change.
                JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);
                jsonObject.addProperty("token", Setting.getInstance().getToken());
                jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
                jsonObject.addProperty("province",
                        CheckUtil.isNotEmpty(mProvince) ? mProvince : "");
                jsonObject.addProperty("city", CheckUtil.isNotEmpty(mCity) ? mCity : "");
                jsonObject.addProperty("county", CheckUtil.isNotEmpty(mZone) ? mZone : "");
                mpPersenter.getHttpBasicPccSave(jsonObject);
            }
        });
        regionSelectDialog.showDialog();
    }
}
