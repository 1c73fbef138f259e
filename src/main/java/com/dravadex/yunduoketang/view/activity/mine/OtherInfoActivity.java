/*
 * Builds and submits a dynamic form of extra profile fields fetched from the server. onCreate
 * binds the views, attaches the presenter and starts the fetch. setHttpOtherData then turns each
 * text, select or file field into a row, adds it as a footer of the adapter and remembers the
 * row's view in perfectInfoSelectViews. File rows open a chooser with request code 2020;
 * onActivityResult hands the picked file to the presenter, and setHttpUpFileData writes the
 * returned file id back into the row last stored in mPerfectInfoSelectView. The right toolbar
 * button walks the remembered rows in order, checks required fields and posts the collected
 * values, and postHttpInfoData closes the screen only when the server reports success.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.FileChooseUtil;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.OtherInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.OtherInfoPresenter;
import com.dravadex.yunduoketang.view.adapter.ExaminationInfoAdapter;
import com.dravadex.yunduoketang.view.bean.BasicInfoSaveBean;
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean;
import com.dravadex.yunduoketang.view.bean.OtherInfoBean;
import com.dravadex.yunduoketang.view.dialog.ChoseDialog;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.PerfectInfoSelectView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other screens open it by route string rather than by
 * class.
 */
@Route(path = "/yd/OtherInfoActivity")
public class OtherInfoActivity extends BaseActivity implements OtherInfoContract.View {

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    Button mExchange;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView myFavoriteEmpty;
    @BindView(R.id.other_info_recycler)
    RecyclerView otherInfoRecycler;

    /**
     * Created with no data; every form row is added to it as a footer view, so rows appear in the
     * order of the fields in the server response.
     */
    private ExaminationInfoAdapter examinationInfoAdapter;
    /**
     * Each row's view in the order it was added. Submit reads values only from this list, so a row
     * that is not added here is never sent.
     */
    private List<PerfectInfoSelectView> perfectInfoSelectViews = new ArrayList<>();
    /**
     * Row that the pending file pick belongs to, set by openFile and onGenderDialog and read when
     * the upload reply arrives. Only one upload target is tracked at a time, so a later pick
     * replaces an earlier one.
     */
    private PerfectInfoSelectView mPerfectInfoSelectView;
    /**
     * Filled by the members injector during createComponent; onCreate and onDestroy rely on
     * mPresenter already being set.
     */
    @Inject
    public OtherInfoPresenter mPresenter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        // Views must be bound before initTitle and initRecycle touch the toolbar and the recycler.
        butterKnifeUnBinder = ButterKnife.bind(this);
        mPresenter.takeView(this);
        perfectInfoSelectViews.clear();
        initTitle();
        initRecycle();
        // Started last because the reply handler adds rows to examinationInfoAdapter, which
        // initRecycle creates.
        mPresenter.getHttpOtherInfo();
    }

    private void initRecycle() {
        examinationInfoAdapter = new ExaminationInfoAdapter(this, null);
        otherInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        otherInfoRecycler.setNestedScrollingEnabled(false);
        otherInfoRecycler.setAdapter(examinationInfoAdapter);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in onCreate, so the presenter stops holding this activity once it is
        // destroyed.
        mPresenter.dropView();
    }

    private void initTitle() {
        //修改左侧图标颜色
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitle.setText("其他信息");
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds, which is why they are set to
        // its minimum size first.
        mBack.setCompoundDrawables(drawable, null, null, null);
        mExchange.setText("提交");

    }

    /**
     * Collects values from every row in display order and stops at the first required field left
     * empty, showing a toast that names it and sending nothing. Text rows send the edit content,
     * select rows send the chosen item's itemValue, and any other type (file rows here) sends the
     * row's field key. Optional fields left empty are still sent, with an empty or unset value.
     */
    @OnClick({R.id.toolbar_right})
    void submit() {
        List<OtherInfoBean.FieldsBean> fieldsBeans = new ArrayList<>();
        fieldsBeans.clear();
        for (PerfectInfoSelectView perfectInfoSelectView : perfectInfoSelectViews) {
            // Rows whose view holds no bean are skipped and not sent.
            if (CheckUtil.isNotEmpty(perfectInfoSelectView.getOtherFieldsBean())) {
                OtherInfoBean.FieldsBean otherFieldsBean = perfectInfoSelectView.getOtherFieldsBean();
                String fieldType = otherFieldsBean.getFieldType();
                if ("text".equals(fieldType)) {
                    String s = perfectInfoSelectView.getContenEdit().toString();
                    // An isAllowNull of 1 makes the field required, so empty text stops the whole
                    // submit.
                    if (otherFieldsBean.getIsAllowNull()==1) {
                        if (CheckUtil.isEmpty(s)) {
                            YDToastUtil.showStringToast(mCtx, "请填写必填项：" + otherFieldsBean.getFieldName());
                            return;
                        }
                    }
                    otherFieldsBean.setFieldValue(s);
                } else if ("select".equals(fieldType)) {
                    // Negative positions count as no choice. A position of 0 or above indexes
                    // getFieldValues() directly, and its itemValue is sent.
                    int mPosition = perfectInfoSelectView.getMPosition();
                    // Example: for fieldValues [A, B, C] with B picked in the dialog,
                    // showCardTypeDialog stored position 1, and B's itemValue is sent.
                    if (mPosition >= 0) {
                        otherFieldsBean.setFieldValue(otherFieldsBean.getFieldValues().get(mPosition).getItemValue());
                    } else {
                        if (otherFieldsBean.getIsAllowNull() == 1) {
                            YDToastUtil.showStringToast(mCtx, "请填写必填项：" + otherFieldsBean.getFieldName() + "不允许为空");
                            return;
                        }
                        otherFieldsBean.setFieldValue("");
                    }
                } else {
                    // For file rows the field key holds one of three values: the file id after an
                    // upload, the stored value set by addFileView, or an empty string after a
                    // delete.
                    String fieldKey = perfectInfoSelectView.getFieldKey();
                    if (otherFieldsBean.getIsAllowNull()==1) {
                        if (CheckUtil.isEmpty(fieldKey)) {
                            YDToastUtil.showStringToast(mCtx, "请填写必填项：" + otherFieldsBean.getFieldName() + "不允许为空");
                            return;
                        }
                    }
                    otherFieldsBean.setFieldValue(fieldKey);
                }
                // The beans from the fetch response are updated in place and collected, so their
                // fieldValue now carries the edited value.
                fieldsBeans.add(otherFieldsBean);
            }
        }
        // Reached only when every required field passed; the reply arrives in postHttpInfoData.
        mPresenter.postHttpInfo(fieldsBeans);
    }


    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent mIntent) {
        super.onActivityResult(requestCode, resultCode, mIntent);
        // Returns early when no data intent is delivered, so no upload starts.
        if (mIntent == null) return;

        // 2020 is the request code that openFile uses, so only results from its chooser start an
        // upload.
        if (resultCode == RESULT_OK && requestCode == 2020) {
            Uri uri = mIntent.getData();
            // The content Uri is resolved to a file path so the presenter can upload a File.
            String fileResultPath = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
            File file = new File(fileResultPath);
            try {
                long fileSize = FileUtils.getFileSize(file);
                String name = file.getName();
                FileUtils.getFileSizeBySize(fileSize);
                // The reply goes to setHttpUpFileData, which updates the row saved in
                // mPerfectInfoSelectView.
                mPresenter.getHttpUpFile(file, name);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Remembers the row so the upload reply can find it, then opens a chooser limited to images.
     */
    private void openFile(PerfectInfoSelectView mPerfectInfoSelectView1, OtherInfoBean.FieldsBean fieldsBean) {
        mPerfectInfoSelectView = mPerfectInfoSelectView1;
        Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mIntent.setType("image/*");
        // EXTRA_MIME_TYPES is available from KitKat on; older versions rely on the type set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        }
        try {
            startActivityForResult(Intent.createChooser(mIntent, "选择图片"), 2020);
        } catch (Exception ex) {
            Toast.makeText(this, "没有正确打开文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setHttpOtherData(Response<String> response) {
        // Parses the reply envelope. Nothing changes when the envelope or its data is empty, while
        // a present but empty field list shows the empty hint instead of the recycler.
        GartaroApiResult mResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<OtherInfoBean>>() {});
        if (CheckUtil.isNotEmpty(mResult)) {
            OtherInfoBean data = (OtherInfoBean) mResult.getData();
            if (CheckUtil.isNotEmpty(data)) {
                List<OtherInfoBean.FieldsBean> fields = data.getFields();
                if (CheckUtil.isNotEmpty(fields)) {
                    myFavoriteEmpty.setVisibility(View.GONE);
                    otherInfoRecycler.setVisibility(View.VISIBLE);
                    // Field types other than text, select and file get no row and so are never
                    // submitted.
                    for (OtherInfoBean.FieldsBean fieldsBean : fields) {
                        String fieldType = fieldsBean.getFieldType();
                        if ("text".equals(fieldType)) {
                            addEditView(fieldsBean);
                        } else if ("select".equals(fieldType)) {
                            addSelectView(fieldsBean);
                        } else if ("file".equals(fieldType)) {
                            addFileView(fieldsBean);
                        }
                    }
                } else {
                    myFavoriteEmpty.setVisibility(View.VISIBLE);
                    myFavoriteEmpty.setHintContent("暂无数据");
                    otherInfoRecycler.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override

    public void setHttpUpFileData(Response<String> response, String path) {
        GartaroApiResult mResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<InfoUpLoadFileBean>>() {
        });
        if (CheckUtil.isNotEmpty(mResult)) {
            if (mResult.getFlag() == 0) {
                InfoUpLoadFileBean data = (InfoUpLoadFileBean) mResult.getData();
                if (CheckUtil.isNotEmpty(data)) {
                    ToastUtils.make().setBgResource(R.drawable.toas_bg).setTextColor(getResources().getColor(R.color.white))
                            .setTextSize(14).show("上传完成");
                    mPerfectInfoSelectView.setContenText(path);
                    mPerfectInfoSelectView.setMoreVisible(View.VISIBLE);
                    mPerfectInfoSelectView.setFieldKey(String.valueOf(data.getFileId()));
                }
            }
        }
    }

    @Override
    public void postHttpInfoData(Response<String> response) {
        // Both flags must be 0 for success, the envelope's and the saved data's. Only then does
        // the screen close; otherwise the failing level's message is toasted and the user can edit
        // and submit again.
        GartaroApiResult mResult = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<BasicInfoSaveBean>>() {});
        if (CheckUtil.isNotEmpty(mResult)) {
            if (mResult.getFlag() == 0) {
                BasicInfoSaveBean data = (BasicInfoSaveBean) mResult.getData();
                if (data.getFlag() == 0) {
                    ToastUtils.showShort(data.getMessage());
                    finish();
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            } else {
                ToastUtils.showShort(mResult.getMsg());
            }
        }
    }

    /**
     * Adds a file row. A file already on the server shows its name, reveals the more button and
     * keeps the stored field value as the field key, so an untouched row resends it. Otherwise the
     * row shows the placeholder text.
     */
    private void addFileView(OtherInfoBean.FieldsBean fieldsBean) {
        View view = View.inflate(this, R.layout.exam_item_layout, null);
        PerfectInfoSelectView exeInfoPerfectView = view.findViewById(R.id.exe_info_perfect_view);
        exeInfoPerfectView.setEditVisible(2);
        exeInfoPerfectView.setTvVisible(0);
        String s = "";
        int isAllowNull = fieldsBean.getIsAllowNull();
        if (isAllowNull == 1) {
            s = "(必填)";
        }
        exeInfoPerfectView.setTitleTest(fieldsBean.getFieldName() + s);
        exeInfoPerfectView.setContenEditHint("请填写" + fieldsBean.getFieldName());
        TextView textView = exeInfoPerfectView.getTvContent();
        TextView more = exeInfoPerfectView.getMore();
        if (CheckUtil.isNotEmpty(fieldsBean.getFileDTO())) {
            exeInfoPerfectView.setContenText(fieldsBean.getFileDTO().getFileName());
            exeInfoPerfectView.setMoreVisible(View.VISIBLE);
            exeInfoPerfectView.setFieldKey(fieldsBean.getFieldValue());
        } else {
            exeInfoPerfectView.setContenText("请上传");
            exeInfoPerfectView.setMoreVisible(View.GONE);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder text set above marks a row with no file yet. Tapping it opens
                // the picker, while tapping a file name offers the re-upload or delete dialog.
                if (!"请上传".contentEquals(textView.getText())) {
                    onGenderDialog(exeInfoPerfectView, fieldsBean);
                } else {
                    openFile(exeInfoPerfectView, fieldsBean);
                }
            }
        });
        // Skips the dialog and always opens the picker; a successful upload then replaces the
        // current file id.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(exeInfoPerfectView, fieldsBean);
            }
        });
        // Position -1 means no select choice; file rows are read through their field key instead.
        exeInfoPerfectView.setPerDataOther(fieldsBean, -1);
        examinationInfoAdapter.addFooterView(view);
        perfectInfoSelectViews.add(exeInfoPerfectView);
    }

    /**
     * Adds a select row and restores a saved choice by comparing the stored fieldValue with each
     * item's itemValue. The matching item's itemCode is shown and its index becomes the row
     * position. If several items match, the last one wins; if none match, the position stays -1
     * and no text is set.
     */
    private  void addSelectView(OtherInfoBean.FieldsBean fieldsBean) {
        View view = View.inflate(this, R.layout.exam_item_layout, null);
        PerfectInfoSelectView exeInfoPerfectView = view.findViewById(R.id.exe_info_perfect_view);
        String s = "";
        int isAllowNull = fieldsBean.getIsAllowNull();
        if (isAllowNull == 1) {
            s = "(必填)";
        }
        exeInfoPerfectView.setTitleTest(fieldsBean.getFieldName() + s);
        exeInfoPerfectView.setContenEditHint("请填写" + fieldsBean.getFieldName());
        exeInfoPerfectView.setEditVisible(2);
        exeInfoPerfectView.setTvVisible(0);
        exeInfoPerfectView.setIconVisibility(true);
        exeInfoPerfectView.setFieldKey(fieldsBean.getFieldKey());
        int position = -1;
        if (CheckUtil.isNotEmpty(fieldsBean.getFieldValue())) {
            for (OtherInfoBean.FieldsBean.FieldValuesBean fieldValuesBean : fieldsBean.getFieldValues()) {
                if (fieldsBean.getFieldValue().equals(fieldValuesBean.getItemValue())) {
                    exeInfoPerfectView.setContenText(fieldValuesBean.getItemCode());
                    position = fieldsBean.getFieldValues().indexOf(fieldValuesBean);
                }
            }
        } else {
            exeInfoPerfectView.setContenText("请选择");
        }
        exeInfoPerfectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen index back into this row, and submit turns that
                // index into an itemValue.
                showCardTypeDialog(fieldsBean, exeInfoPerfectView, 2);
            }
        });
        // Example: a fieldValue equal to the second item's itemValue gives position 1 here, so
        // submitting without changes resends that itemValue.
        exeInfoPerfectView.setPerDataOther(fieldsBean, position);
        examinationInfoAdapter.addFooterView(view);
        perfectInfoSelectViews.add(exeInfoPerfectView);
    }

    /**
     * Adds a free-text row. A stored fieldValue is put into the edit box; otherwise the hint asks
     * for the field. The position is always -1 because submit reads text rows from the edit
     * content.
     */
    private  void addEditView(OtherInfoBean.FieldsBean fieldsBean) {
        View view = View.inflate(this, R.layout.exam_item_layout, null);
        PerfectInfoSelectView perfectView = (PerfectInfoSelectView) view.findViewById(R.id.exe_info_perfect_view);
        if (CheckUtil.isNotEmpty(fieldsBean.getFieldValues())) {
            perfectView.setContenEdit(fieldsBean.getFieldValue());
        }
        String s = "";
        int isAllowNull = fieldsBean.getIsAllowNull();
        if (isAllowNull == 1) {
            s = "(必填)";
        }
        perfectView.setTitleTest(fieldsBean.getFieldName() + s);
        perfectView.setContenEditHint("请填写" + fieldsBean.getFieldName());
        perfectView.setViewType(fieldsBean.getFieldType());
        perfectView.setFieldKey(fieldsBean.getFieldKey());
        perfectView.setEditVisible(0);
        perfectView.setTvVisible(2);
        if (CheckUtil.isNotEmpty(fieldsBean.getFieldValue())) {
            perfectView.setContenEdit(fieldsBean.getFieldValue());
        } else {
            perfectView.setContenEditHint("请填写" + fieldsBean.getFieldName());
        }
        examinationInfoAdapter.addFooterView(view);
        perfectView.setPerDataOther(fieldsBean, -1);
        perfectInfoSelectViews.add(perfectView);
    }

    /**
     * Shows a wheel picker of item codes built in fieldValues order, so the picked index is also
     * an index into fieldValues. With no values it only shows a toast and opens nothing.
     */
    private void showCardTypeDialog(OtherInfoBean.FieldsBean mFieldsBean, PerfectInfoSelectView selectView, int type) {
        if (CheckUtil.isEmpty(mFieldsBean.getFieldValues())) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        ArrayList<String> cardTypeWheelEntities = new ArrayList<>();
        for (OtherInfoBean.FieldsBean.FieldValuesBean cardTypeListBean : mFieldsBean.getFieldValues()) {
            cardTypeWheelEntities.add(cardTypeListBean.getItemCode());
        }
        CardTypePicker picker = new CardTypePicker(this, cardTypeWheelEntities, type);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                selectView.setContenText(item);
                // Storing the index is what submit later reads through getMPosition; the text is
                // only for display.
                selectView.setPerDataOther(mFieldsBean, index);
            }
        });
        picker.show();
        picker.setTitleText("请选择");
    }

    /**
     * Offers re-upload or delete for a row that already has a file. Re-upload goes through
     * openFile. Delete restores the placeholder text, hides the more button, resets the position
     * and clears the field key, so a required file row then blocks submit.
     */
    private void onGenderDialog(PerfectInfoSelectView mPerfectInfoSelectView1, OtherInfoBean.FieldsBean fieldsBean) {
        mPerfectInfoSelectView = mPerfectInfoSelectView1;
        ChoseDialog.OnItemClickListener listener = (dialog, v1) -> {
            switch (v1) {
                case R.id.userInfo_take_photo_btn:
                    openFile(mPerfectInfoSelectView1, fieldsBean);
                    break;
                case R.id.userInfo_chose_picture_btn:
                    mPerfectInfoSelectView1.setContenText("请上传");
                    mPerfectInfoSelectView1.setMoreVisible(View.GONE);
                    mPerfectInfoSelectView1.setPerDataOther(fieldsBean, -1);
                    mPerfectInfoSelectView1.setFieldKey("");
                    break;
            }
        };
        ChoseDialog mDialog = new ChoseDialog(this, listener);
        mDialog.setItem1Text("重新上传");
        mDialog.setItem2Text("删除");
        mDialog.showAllItem();
        mDialog.show();
    }
}
