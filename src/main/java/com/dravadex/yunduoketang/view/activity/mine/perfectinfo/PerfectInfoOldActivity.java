/*
 * Builds a "complete your info" form from field descriptions returned by the presenter, then
 * validates the entries and sends them back. onCreate reads the intent extras and draws the
 * banner. It waits for MineSettingHelper to report whether the mobile number may be changed, then
 * asks the presenter to check the student's info. getPerfectInfoData adds one
 * PerfectInfoSelectView per field to ll_layout. The commit button reads those views back in order,
 * writes each value into its field bean and hands the list to savePerfectStudentInfo. File fields
 * go through an image chooser, onActivityResult and setHttpUpFileData, all sharing the single
 * upLoadFileBean slot.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.data.MineSettingHelper;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.SmsCode;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileChooseUtil;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.PerfectInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.PerfectInfoPresenter;
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean;
import com.dravadex.yunduoketang.view.bean.PerfectInfoBean;
import com.dravadex.yunduoketang.view.bean.SavePerfectInfoBean;
import com.dravadex.yunduoketang.view.dialog.ChoseDialog;
import com.dravadex.yunduoketang.view.dialog.region.CityBean;
import com.dravadex.yunduoketang.view.dialog.region.OnRegionDataSetListener;
import com.dravadex.yunduoketang.view.dialog.region.RegionBean;
import com.dravadex.yunduoketang.view.dialog.region.RegionLevel;
import com.dravadex.yunduoketang.view.dialog.region.RegionSelectDialog;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.PerfectInfoSelectView;
import com.dravadex.yunduoketang.view.widget.listener.PerPhoneInfoTextWatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view: the presenter calls back getPerfectInfoData, setHttpUpFileData and
 * setHttpSaveData with server results.
 */
public class PerfectInfoOldActivity extends BaseActivity implements PerfectInfoContract.View{

    /**
     * Filled by the app component's inject call in createComponent, and must be set before
     * onCreate calls takeView.
     */
    @Inject
    public PerfectInfoPresenter mPresenter;

    @Inject
    DaoSession mDaoSession;

    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.info_btn_commit)
    Button commit;

    /**
     * Names of the last chosen province, city and district. Choosing a higher level clears the
     * lower ones, and setOnAreaSelected joins them into the address label.
     */
    private String mProvince;
    private String mCity;
    private String mZone;

    @BindView(R.id.tv_perfect_info_title_name)
    TextView perfectInfoTitleName;

    //1:购买课程,2:学习,其他:协议
    private String cusType="1";
    /**
     * Defaults that onCreate overwrites with the intent extras before initTitle uses them in the
     * banner.
     */
    private String courseName="课程";
    private String protocolName="协议";

    /**
     * Slices of the parsed region data: all provinces, the cities of the last chosen province, and
     * the districts of the last chosen city. The dialog's ids are list positions used to index
     * into them.
     */
    List<CityBean.CitylistBean> citylistBean = null;
    List<CityBean.CitylistBean.CBean> cBeans = null;
    List<CityBean.CitylistBean.CBean.ABean> aBeans = null;
    private List<RegionBean> provinceBeans ;
    /**
     * Position of the chosen province in citylistBean; setOnProvinceSelected uses it to pick that
     * province's cities.
     */
    private int pID;
    /**
     * Position of the chosen city in cBeans, used to pick its districts.
     */
    private int cityID;
    private int areaID;
    private int zoneID;
    private RegionSelectDialog regionSelectDialog;


    /**
     * Field beans collected by the last commit tap; cleared and refilled on each tap.
     */
    ArrayList<PerfectInfoBean.DataBean.FieldsBean> updateInfo;

    /**
     * The file field that started the latest image pick. onActivityResult writes the file name
     * into it, and setHttpUpFileData shows its extra button.
     */
    PerfectInfoSelectView updateFile;
    /**
     * Result of the last upload, or null after a delete. Commit uses this one value for every file
     * field on the form.
     */
    private InfoUpLoadFileBean upLoadFileBean;

    /**
     * Packs the arguments as string extras, plus orderId as an int, which onCreate reads back with
     * a default of 0.
     */
    public static void startPerfectInfoActivity(Context context,String perfectType,String protocolId,String cusType,String courseId,String courseName,String protocolName,int orderId){
        Intent starter = new Intent(context,PerfectInfoOldActivity.class);
        starter.putExtra("perfectType",perfectType);
        starter.putExtra("protocolId",protocolId);
        starter.putExtra("cusType",cusType);
        starter.putExtra("courseId",courseId);
        starter.putExtra("courseName",courseName);
        starter.putExtra("protocolName",protocolName);
        starter.putExtra("orderId",orderId);

        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        butterKnifeUnBinder = ButterKnife.bind(this);
        // Attached before any request is made, so presenter callbacks have a view to deliver to.
        mPresenter.takeView(this);

        // Only attaches the commit listener here; the field views it reads are added later by
        // getPerfectInfoData.
        initView();
        Intent intent = getIntent();
        String perfectType = intent.getStringExtra("perfectType");
        String protocolId = intent.getStringExtra("protocolId");
        cusType = intent.getStringExtra("cusType");
        String courseId = intent.getStringExtra("courseId");
        int orderId = intent.getIntExtra("orderId",0);
        courseName = intent.getStringExtra("courseName");
        protocolName = intent.getStringExtra("protocolName");

        // Runs after the extras are read because the banner text depends on cusType, courseName
        // and protocolName.
        initTitle();
        // A result of 0 means the mobile number may be edited. The check request is sent only
        // after this is known, so that the mobile field built in getPerfectInfoData sees the final
        // isCanUpMobile. The isDestroyed guard drops a callback that arrives after the screen has
        // closed.
        MineSettingHelper.isCanUpMobile(integer -> {
            if(isDestroyed()){
                return;
            }
            isCanUpMobile = integer ==0 ? true:false;
            mPresenter.checkPerfectStudentInfo(perfectType,protocolId,cusType,courseId,orderId);
        });
    }

    private void initView() {
        updateInfo = new ArrayList<>();
        commit.setOnClickListener(v -> {
            // Without clearing, repeated taps would append the same beans again.
            if (updateInfo.size()>0){
                updateInfo.clear();
            }
            // Starts at 1, so the first child of ll_layout is never read as a field; only
            // PerfectInfoSelectView children are processed. A return anywhere below aborts the
            // whole commit, and no save request is sent.
            for (int i=1;i<ll_layout.getChildCount();i++){
                View  childAt   = ll_layout.getChildAt(i);
            if (childAt instanceof PerfectInfoSelectView){
                PerfectInfoSelectView view = (PerfectInfoSelectView) childAt;
                PerfectInfoBean.DataBean.FieldsBean dataBean = view.getDataBean();
                if(CheckUtil.isNotEmpty(dataBean)){
                    switch (dataBean.getFieldType()){
                        case "text":
                            String data="";
                            // Typed text wins. Otherwise the displayed label is used (as for the
                            // address field), with the "请选择" placeholder counted as empty.
                            if(CheckUtil.isNotEmpty(view.getEditText())){
                                data = view.getEditText();
                            }else {
                                data = String.valueOf(view.getContentText());
                                if(data.equals("请选择")){
                                    data = "";
                                }
                            }
                            // isAllowNull == 1 marks a required field, matching the " (必填)" title
                            // suffix. The "请输入" hint text is also counted as no value.
                            if(dataBean.getIsAllowNull() == 1 && (CheckUtil.isEmpty(data)||data.equals("请输入"))){
                                ToastUtils.showShort("请填写必填项");
                                return;
                            }
                                    dataBean.setFieldValue(data);

                                break;
                        // The view's position indexes fieldValues, and the stored value is the
                        // item code, not the shown label. Example: position 1 stores
                        // fieldValues.get(1).getItemCode(). Position -1 means nothing was picked.
                        case "select":
                            if(dataBean.getIsAllowNull() == 1){
                                if (view.getPosition()==-1){
                                    ToastUtils.showShort("请填写必填项");
                                    return;
                                }
                                // A required pick is also rejected when the chosen item's display
                                // value is empty or is the "请选择" placeholder.
                                String defaults = dataBean.getFieldValues().get(view.getPosition()).getItemValue();
                                if(CheckUtil.isEmpty(defaults)||defaults.equals("请选择")){
                                    ToastUtils.showShort("请填写必填项");
                                    return;
                                }
                                dataBean.setFieldValue(dataBean.getFieldValues().get(view.getPosition()).getItemCode());

                            }else {
                                // An optional field with no pick keeps whatever fieldValue the
                                // bean already held, and the bean is still added below.
                                if (view.getPosition()==-1){
                                    break;
                                }
                                dataBean.setFieldValue(dataBean.getFieldValues().get(view.getPosition()).getItemCode());
                            }


                            break;
                        case "file":
                            // The shared upLoadFileBean decides this case, so any uploaded file
                            // satisfies every required file field. Its file id is stored as a
                            // string.
                            if( dataBean.getIsAllowNull() == 1 &&CheckUtil.isEmpty(upLoadFileBean)){
                                ToastUtils.showShort("请填写必填项");
                                return;
                            }
                            if(CheckUtil.isNotEmpty(upLoadFileBean)){
                                dataBean.setFieldValue(String.valueOf(upLoadFileBean.getFileId()));
                            }

                            break;
                    }
                    // Every view with a bean is added, including optional ones left blank.
                    updateInfo.add(dataBean);
                }
            }


        }

            // Reached only when every field passed; the outcome comes back through
            // setHttpSaveData.
            mPresenter.savePerfectStudentInfo(updateInfo);

        });



    }


    /**
     * 获取数据返回
     * @param baseBean
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getPerfectInfoData(PerfectInfoBean baseBean) {
        // Appends one view per field in server order after whatever ll_layout already holds. Each
        // view gets its bean through setPerData so commit can read it back with getDataBean.
        List<PerfectInfoBean.DataBean.FieldsBean> fieldsBeans = baseBean.getData().getFields();
        for (PerfectInfoBean.DataBean.FieldsBean fieldsBean:fieldsBeans){
            final PerfectInfoSelectView view = new PerfectInfoSelectView(this);
            ll_layout.addView(view);

            // Fields with isAllowNull == 1 get the " (必填)" suffix, and commit enforces the same
            // flag.
            view.setTitleTest(fieldsBean.getFieldName()+(fieldsBean.getIsAllowNull()==1?" (必填)":""));

            String fieldType = fieldsBean.getFieldType();
            switch (fieldType) {
                case "text":
                    // The "address" key turns a text field into a read-only label that opens the
                    // region dialog. The dialog's final callback writes the joined address into
                    // the label, and commit reads that label when no text was typed.
                    if(fieldsBean.getFieldKey().equals("address")) {//地址选择
                        setAddressDialog(view);
                        view.setIconVisibility(true);
                        view.setOnClickListener(v -> {
                            regionSelectDialog.showDialog();
                        });

                        view.setEditVisible(2); //输入框是否显示
                        view.setTvVisible(0);   //省市区是否显示 默认显示
                        restData(fieldsBean, view);

                    }else if(fieldsBean.getFieldKey().equals("mobile")){

                        view.setIconVisibility(false);
                        view.setEditVisible(0); //输入框是否显示

                        EditText editTextName = view.getmEditText();
                        editTextName.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        if (CheckUtil.isNotEmpty(fieldsBean.getFieldValue())) {
                            view.setContenEdit(fieldsBean.getFieldValue());
                            editTextName.setEnabled(isCanUpMobile);
                        }else {

                            view.setContenEditHint("请输入");
                        }
                        // Captured before the watcher is attached, so the watcher receives the
                        // starting number. When the field already holds text, the watcher is told
                        // not to jump.
                        final String perPhone = StringUtils.getEditTextText(editTextName);
                        //手机号码监听
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PerPhoneInfoTextWatcher watcher = new PerPhoneInfoTextWatcher(perPhone,editTextName,PerfectInfoOldActivity.this);
                                if (StringUtils.getEditTextText(editTextName).length()>0){
                                    watcher.setCanJump(false);
                                }
                                editTextName.addTextChangedListener(watcher);
                            }
                        });


                    }else {
                        // Any other text field is free text, prefilled with its value or showing
                        // the "请输入" hint.
                        view.setIconVisibility(false);
                        view.setEditVisible(0); //输入框是否显示
                        EditText editTextName = view.getmEditText();
                        editTextName.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        if (CheckUtil.isNotEmpty(fieldsBean.getFieldValue())) {
                            view.setContenEdit(fieldsBean.getFieldValue());
                        }else {
                            view.setContenEditHint("请输入");
                        }
                    }
                    // Binds the bean with position -1, meaning no list item is selected.
                    view.setPerData(fieldsBean,-1);
                    break;

                case "select":

                    // The "sex" key uses the two-button dialog, which assumes exactly two options
                    // in fieldValues. Other select fields use the scrolling picker.
                    if(fieldsBean.getFieldKey().equals("sex")){//性别选择
                        view.setContenText("请选择");
                        view.setIconVisibility(true);

                        view.setOnClickListener(view1 -> {
                            onGenderDialog(view, fieldsBean);
                        });

                    }else {
                        view.setIconVisibility(true);
                        view.setOnClickListener(view1 -> showBottomSelectDialog(view,fieldsBean,"请选择"));
                    }

                    // Binds with -1 first; restData then overrides the position when the stored
                    // code matches one of the items.
                    view.setPerData(fieldsBean,-1);
                    restData(fieldsBean, view);
                    break;

                case "file":
                    //文件上传
                    TextView contenText = view.getTvContent();
                    TextView more = view.getMore();
                    view.setEditVisible(2); //输入框是否显示
                    view.setTvVisible(0);
                    view.setIconVisibility(false);
                    view.setPerData(fieldsBean,-1);
                    // The label reads "请上传" only when nothing is uploaded, in which case a tap
                    // opens the chooser directly. Otherwise the tap offers re-upload or delete.
                    contenText.setOnClickListener(view1 -> {
                        if(!contenText.getText().equals("请上传")){
                            onGenderDialogFile(view,fieldsBean);
                        }else {
                            openFile(view);
                        }

                    });
                    // The extra button always starts a new pick; setHttpUpFileData makes it
                    // visible after an upload.
                    more.setOnClickListener(view1 -> openFile(view));
                    restData(fieldsBean, view);
                    break;
                default:
                    break;
            }


        }

    }

    @Override
    public void setHttpUpFileData(String filePath, InfoUpLoadFileBean upLoadFileBean) {
        YDToastUtil.showStringToast(this,"上传完成");
        this.upLoadFileBean = upLoadFileBean;
        updateFile.setMoreVisible(View.VISIBLE);

    }

    @Override
    public void setHttpSaveData(Response<String> response) {
        SavePerfectInfoBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<SavePerfectInfoBean>() {
        });
        if(CheckUtil.isNotEmpty(bean)){
            if(bean.getFlag()==0){
                if(CheckUtil.isNotEmpty(bean.getData())){
                    if(bean.getData().getFlag()==0){

                        YDToastUtil.showStringToast(YunApplation.context,bean.getData().getMessage());
                        finish();
                    }
                }else {
                    YDToastUtil.showStringToast(YunApplation.context,"保存失败");
                }

            }else {
                YDToastUtil.showStringToast(YunApplation.context,bean.getMsg());
            }
        }else {
            YDToastUtil.showStringToast(YunApplation.context,"保存失败!");
        }
    }


    /**根据已有的值回显选中项
     * @param view
     * @param fieldsBean
     */
    private void restData( PerfectInfoBean.DataBean.FieldsBean fieldsBean, PerfectInfoSelectView view) {
        if(CheckUtil.isNotEmpty(fieldsBean.getFieldValue())){
            List<PerfectInfoBean.DataBean.FieldsBean.FieldValuesBean> fieldValuesBeans = fieldsBean.getFieldValues();
            int position=0;
            for (PerfectInfoBean.DataBean.FieldsBean.FieldValuesBean  bean:fieldValuesBeans){

                if(fieldsBean.getFieldValue().equals(bean.getItemCode())){
                    view.setContenText(bean.getItemValue());
                    view.setPerData(fieldsBean,position);

                }
                position++;
            }

        }else {
            // Only a "file" type gets the upload placeholder. Every other type with no value
            // shows "请选择".
            if (fieldsBean.getFieldType().equals("file")){
                view.setContenText("请上传");
            }else {
                view.setContenText("请选择");
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view so late presenter callbacks are not delivered to a destroyed screen.
        mPresenter.dropView();
    }

    @Override
    protected void createComponent() {
        // Injects mPresenter, mDaoSession and mNetManager from the application's component.
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);

    }

    /**
     * Bounds are set explicitly because setCompoundDrawables draws a drawable at its existing
     * bounds. The banner puts courseName, or protocolName for other cusType values, in black
     * between grey text, all at 14sp converted to pixels.
     */
    private void initTitle(){
        mTitle.setText("完善信息");
        Drawable leftDrawable = CommonUtil.getDrawable(R.mipmap.nav_return_but);
        leftDrawable = DrawableUtils.tintDrawable(leftDrawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mBack.setCompoundDrawables(leftDrawable, null, null, null);


        SpanUtils spanUtils = new SpanUtils();
        if (cusType.equals("1")){
            spanUtils .append("在购买课程“")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append(courseName)
                    .setForegroundColor(CommonUtil.getColor(R.color.black))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append("”前请完善以下个人信息。")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14));
        }else if(cusType.equals("2")){
            spanUtils .append("在学习《")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append(courseName)
                    .setForegroundColor(CommonUtil.getColor(R.color.black))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append("》前请完善以下个人信息。")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14));
        }else {
            spanUtils .append("在签署《")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append(protocolName)
                    .setForegroundColor(CommonUtil.getColor(R.color.black))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .append("》前请完善以下个人信息。")
                    .setForegroundColor(CommonUtil.getColor(R.color.subject_desc_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14));

        }


        perfectInfoTitleName.setText(spanUtils.create());
    }

    @OnClick(R.id.toolbar_back)
    void back(){
        finish();
    }


    /**
     * Labels are added in fieldValues order, so the picker's index is the same position commit
     * uses to look up the item code. An empty value list only shows a toast.
     */
    private void showBottomSelectDialog(PerfectInfoSelectView view1, PerfectInfoBean.DataBean.FieldsBean fieldBeans,String titleText){
        if(CheckUtil.isEmpty(fieldBeans.getFieldValues())){

            ToastUtils.showShort("暂无数据");
            return;
        }

        ArrayList<String> types = new ArrayList<>();
        for (PerfectInfoBean.DataBean.FieldsBean.FieldValuesBean bean : fieldBeans.getFieldValues()) {
            types.add(bean.getItemValue());
        }

        // Fixed start index, not derived from the field's current selection.
        int selectIndex=2;//默认选中索引

        CardTypePicker popWindow = new CardTypePicker(PerfectInfoOldActivity.this, types, selectIndex);
        popWindow.setOnItemPickListener((index, item) -> {
            view1.setContenText(item);
            view1.setPerData(fieldBeans,index);

        });
        popWindow.show();
        popWindow.setTitleText(titleText);
    }


    /**
     * 文件上传
     * @param view
     * @param bean
     */
    private void onGenderDialogFile(PerfectInfoSelectView view, PerfectInfoBean.DataBean.FieldsBean bean) {

        // Reuses the photo dialog's two button ids: the first re-opens the chooser and the second
        // deletes.
        ChoseDialog.OnItemClickListener itemClickListener = (dialog, id) -> {
            switch (id) {
                case R.id.userInfo_take_photo_btn://重新上传
                    openFile(view);
                    break;

                case R.id.userInfo_chose_picture_btn://删除
                    view.setContenText("请上传");
                    view.setMoreVisible(View.GONE);
                    // Deleting resets the position, hides the extra button and clears
                    // upLoadFileBean.
                    view.setPerData(bean,-1);
                    upLoadFileBean = null;

                    break;
            }
        };
        ChoseDialog choseDialog = new ChoseDialog(PerfectInfoOldActivity.this, itemClickListener);
        choseDialog.setItem1Text("重新上传");
        choseDialog.setItem2Text("删除");
        choseDialog.showAllItem();
        choseDialog.show();

    }

    /**性别
     * @param view
     * @param bean
     */
    private void onGenderDialog(PerfectInfoSelectView view, PerfectInfoBean.DataBean.FieldsBean bean) {
        // Button one maps to fieldValues index 0 and button two to index 1. The chosen index is
        // stored with setPerData, so commit later reads that item's code.
        final List<PerfectInfoBean.DataBean.FieldsBean.FieldValuesBean> fieldValues = bean.getFieldValues();

        ChoseDialog.OnItemClickListener itemClickListener = (dialog, id) -> {
            switch (id) {
                case R.id.userInfo_take_photo_btn:

                    view.setContenText(fieldValues.get(0).getItemValue());
                    view.setPerData(bean,0);
                    break;

                case R.id.userInfo_chose_picture_btn:
                    view.setContenText(fieldValues.get(1).getItemValue());
                    view.setPerData(bean,1);

                    break;
            }
        };
        ChoseDialog choseDialog = new ChoseDialog(PerfectInfoOldActivity.this, itemClickListener);
        choseDialog.setItem1Text(fieldValues.get(0).getItemValue());
        choseDialog.setItem2Text(fieldValues.get(1).getItemValue());
        choseDialog.showAllItem();
        choseDialog.show();

    }




    /**
     * False until the MineSettingHelper callback in onCreate sets it. It is read only when the
     * mobile field is built.
     */
    private boolean isCanUpMobile = false;


    /** 获取assets目录下的json转String数据
     * @param fileName json文件的地址
     * @return String
     */
    public String getJson(String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while((line = bf.readLine())!=null){
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 地址选择
     * @param view
     */
    private void setAddressDialog(PerfectInfoSelectView view) {

        // Parses the asset once per address field and builds a new dialog in regionSelectDialog.
        // The address view's click listener always shows whichever dialog was built last.
        String regionJson = getJson("region.json");
        CityBean city = JsonUtil.json2Bean(regionJson, new TypeToken<CityBean>() {
        });

         regionSelectDialog = new RegionSelectDialog(PerfectInfoOldActivity.this, RegionLevel.LEVEL_THREE);
        regionSelectDialog.setOnRegionDataSetListenr(new OnRegionDataSetListener() {

            @Override
            public List<RegionBean> setProvinceList() {
                // Ids are list positions, so the province with id 2 is later read back with
                // citylistBean.get(2).
                citylistBean = city.getCitylist();

                provinceBeans = new ArrayList<>();
                int id=0;
                for (CityBean.CitylistBean citylist:citylistBean){
                    RegionBean elt = new RegionBean(id,citylist.getP());
                    provinceBeans.add(elt);
                    id++;
                }

                return provinceBeans;
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public List<RegionBean> setOnProvinceSelected(RegionBean province) {
                // A new province clears the city and district names, so a stale lower level never
                // ends up in the joined address.
                mProvince = province.getName();
                pID = province.getId();
                mCity = null;
                mZone = null;
                List<RegionBean> cityD = new ArrayList<>();
                if (!cityD.isEmpty()) {
                    cityD.clear();
                }
                if(CheckUtil.isNotEmpty(citylistBean)&&citylistBean.size()>0){
                    // pID indexes citylistBean; the returned city ids are again positions in
                    // cBeans.
                    cBeans = citylistBean.get(pID).getC();
                    int id=0;
                    if (CheckUtil.isNotEmpty(cBeans)&&cBeans.size()>0){
                        for (CityBean.CitylistBean.CBean cBean1: cBeans){
                            cityD.add(new RegionBean(id,cBean1.getN()));
                            id++;
                        }
                    }

                }



                return cityD;
            }

            @Override
            public List<RegionBean> setOnCitySelected(RegionBean city) {
                mCity = city.getName();
                cityID = city.getId();
                mZone = null;

                List<RegionBean> districtD = new ArrayList<>();
                if(!districtD.isEmpty()){
                    districtD.clear();
                }
                if(CheckUtil.isNotEmpty(cBeans)&&cBeans.size()>0) {
                    // cityID indexes the chosen province's cities; district ids are positions in
                    // aBeans.
                    aBeans = cBeans.get(cityID).getA();
                    int id = 0;
                    if(CheckUtil.isNotEmpty(aBeans)&&aBeans.size()>0){
                        for (CityBean.CitylistBean.CBean.ABean aBeaness:aBeans){
                            districtD.add(new RegionBean(id,aBeaness.getS()));
                            id++;
                        }
                    }
                }


                return districtD;
            }

            @Override
            public List<RegionBean> setOnZoneSelected(RegionBean area) {
                // Records the district and returns no further list.
                mZone = area.getName();
                zoneID = area.getId();
                return null;
            }

            @Override
            public void setOnAreaSelected(RegionBean street) {
                // Each present level gets a "_" after it, except a city with no district after it,
                // and each missing level becomes "&". A district is followed by "&", and all "&"
                // turn into spaces. Example: P, C, Z and street "x" give "P_C_Z&x", shown as
                // "P_C_Z x". With only P and C the result is "P_C ".
                String streetEdit = view.getEditText();
                String sign = "&";
                StringBuilder addressBuilder = new StringBuilder();
                addressBuilder.append(CheckUtil.isNotEmpty(mProvince) ? mProvince + "_" : sign);
                addressBuilder.append(CheckUtil.isNotEmpty(mCity) ? CheckUtil.isNotEmpty(mZone) ? mCity + "_" : mCity : sign);
                addressBuilder.append(CheckUtil.isNotEmpty(mZone) ? mZone + sign : sign);
                addressBuilder.append(CheckUtil.isNotEmpty(streetEdit) ? streetEdit : "");
                String address = addressBuilder.toString();
                address = address.replace(sign, " ");
                view.setContenText(address);
            }
        });
    }

    /**打开系统图片
     */
    private void openFile(PerfectInfoSelectView view) {
            // Recorded so onActivityResult and setHttpUpFileData know which field the result
            // belongs to. The chooser is limited to images, and request code 2020 routes the
            // result back. A failure to launch only shows a toast.
            updateFile = view;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "选择图片"),
                    2020);
        } catch (Exception ex) {
            Toast.makeText(this, "没有正确打开文件管理器", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // A missing result intent skips both branches, including the 1002 case.
        if(resultData == null){
            return;
        }

        // For 2020, the picked file's name is shown on the recorded field and the file is uploaded
        // through the presenter. Any exception while resolving it is only printed, and no upload
        // is sent.
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
            //文件上传
                case 2020:
                    //获取选中文件的路径
                    Uri uri =resultData.getData();
                    FileChooseUtil utils = FileChooseUtil.getInstance(this);
                    String filePath = utils.getChooseFileResultPath(uri);
                    File file = new File(filePath);

                    try {
                        long fSize = FileUtils.getFileSize(file);
                        String filePathNow = file.getName();
                        String fileSize = FileUtils.getFileSizeBySize(fSize);

                        updateFile.setContenText(filePathNow);
                        mPresenter.getHttpUpFile(file,filePathNow);

                    }catch (Exception e){
                        e.printStackTrace();
                        String errorInfo = e.getMessage();
                    }

                    break;
            }
        }else if (requestCode == 1002) {
            if (resultCode == 1001)
            {
                SmsCode verifyMode = (SmsCode) resultData.getSerializableExtra("SmsCode");
                mPresenter.setSmsCode(verifyMode);
            } else {
                restMobile();
            }
        }


    }

    //恢复手机号
    private void restMobile() {
        // Scans the same children as commit, starting at index 1. Only the mobile text field is
        // touched: it gets back its bean's stored value, or is emptied and shows the hint.
        for (int i=1;i<ll_layout.getChildCount();i++){
            View  childAt   = ll_layout.getChildAt(i);
            if (childAt instanceof PerfectInfoSelectView){
                PerfectInfoSelectView view = (PerfectInfoSelectView) childAt;
                PerfectInfoBean.DataBean.FieldsBean dataBean = view.getDataBean();
                if(CheckUtil.isNotEmpty(dataBean)){
                    switch (dataBean.getFieldType()){
                        case "text":
                            if (dataBean.getFieldKey().equals("mobile")){
                                if (CheckUtil.isNotEmpty(dataBean.getFieldValue())) {
                                    view.setContenEdit(dataBean.getFieldValue());
                                } else {
                                    view.setContenEdit("");
                                    view.setContenEditHint("请输入");
                                }
                            }


                            break;
                        case "select":

                            break;
                        case "file":

                            break;
                    }
                }
            }


        }
    }


}
