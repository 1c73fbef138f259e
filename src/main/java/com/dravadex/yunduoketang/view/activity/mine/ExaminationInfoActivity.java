/*
 * Builds a sign-up form from data the presenter fetches for signUpUserId and sends the edited form
 * back. setHttpExamData adds one footer view per field to the adapter, chosen by field type. Text,
 * select and file rows go into mRows, and image slots go into mImageRows, each tied to the field
 * body it edits. Picks go through the system chooser, and onActivityResult passes the file to the
 * presenter. The upload callbacks then store the returned file id on the field, and submit
 * validates the fields and sends the same ExaminationInfoSaveBody.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.FileChooseUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ExaminationInfoContract;
import com.dravadex.yunduoketang.view.activity.presenter.ExaminationInfoPresenter;
import com.dravadex.yunduoketang.view.adapter.ExaminationInfoAdapter;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;
import com.dravadex.yunduoketang.view.bean.InfoUpLoadFileBean;
import com.dravadex.yunduoketang.view.widget.CardTypePicker;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.PerfectInfoImageUpView;
import com.dravadex.yunduoketang.view.widget.PerfectInfoSelectView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写报考信息：表单项由 signup/data 给出（text 文本、select 单选、file 文件、image 图片），
 * 文件和图片先上传到 file/upload/signup，提交时把填好的同一份数据发到 signup/save。
 */
@Route(path = "/yd/ExaminationInfoActivity")
public class ExaminationInfoActivity extends BaseActivity implements ExaminationInfoContract.View {
    /**
     * Request codes that tell the two chooser results apart in onActivityResult; only the fact
     * that they differ is used.
     */
    private static final int REQUEST_FILE = 2020;
    private static final int REQUEST_IMAGE = 2021;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mSubmit;
    @BindView(R.id.examination_info_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView mEmptyView;

    private ExaminationInfoPresenter mPresenter;
    private ExaminationInfoAdapter mAdapter;
    /**
     * Read from the launching intent and 0 when the extra is absent. It is used to fetch the form
     * and is set on the save body at submit.
     */
    private int signUpUserId;
    /**
     * The loaded form. Rows edit its field bodies in place, so submit sends this same object. It
     * is null until the form loads, and while it is null submit does nothing.
     */
    private ExaminationInfoSaveBody mSaveBody;
    /**
     * Text, select and file rows in the order the server listed them; submit checks them in it.
     */
    private final List<PerfectInfoSelectView> mRows = new ArrayList<>();
    /**
     * Maps each image slot to the field it fills; submit copies a slot's file onto its field.
     * Because this is a HashMap, image fields are checked in no fixed order.
     */
    private final Map<PerfectInfoImageUpView, ExaminationInfoSaveBody.ExaminationInfoBody> mImageRows = new HashMap<>();
    /**
     * The file row or image slot that opened the picker, and the picked image while it uploads.
     */
    private PerfectInfoSelectView mPickingFileRow;
    private PerfectInfoImageUpView mPickingImage;
    private File mPickedImage;
    /**
     * Fixed when an image is picked, so a tap on another slot during the upload does not change
     * which slot uploadPic fills. mPickedImage supplies the preview and the file name.
     */
    private PerfectInfoImageUpView mUploadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_info);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("报考信息");
        mSubmit.setText("提交");
        signUpUserId = getIntent().getIntExtra("signUpUserId", 0);
        // The adapter starts with no items. Every form row is added as a footer view, so rows show
        // in the order they are added.
        mAdapter = new ExaminationInfoAdapter(this, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setAdapter(mAdapter);
        mPresenter = new ExaminationInfoPresenter();
        // The view is attached here, before the first request, and detached in onDestroy.
        mPresenter.takeView(this);
        mPresenter.getHttpExamData(signUpUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public void setHttpExamData(Response<String> response) {
        GartaroApiResult<ExaminationInfoSaveBody> result = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<ExaminationInfoSaveBody>>() {
                });
        // A body that does not parse gives null, and the screen stays unchanged with no message. A
        // non-zero flag shows the server's msg.
        if (result == null) {
            return;
        }
        if (result.getFlag() != 0) {
            noticeError(result.getMsg());
            return;
        }
        mSaveBody = result.getData();
        // If there is no form, or it has no fields, the empty hint replaces the list.
        if (CheckUtil.isEmpty(mSaveBody) || CheckUtil.isEmpty(mSaveBody.getData())) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setHintContent("暂无报考信息");
            mRecycler.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
        // Rows are added in the server's order. A field type other than these four adds no view
        // and is skipped by submit.
        for (ExaminationInfoSaveBody.ExaminationInfoBody body : mSaveBody.getData()) {
            String fieldType = body.getFieldType();
            if ("text".equals(fieldType)) {
                addTextRow(body);
            } else if ("select".equals(fieldType)) {
                addSelectRow(body);
            } else if ("file".equals(fieldType)) {
                addFileRow(body);
            } else if ("image".equals(fieldType)) {
                addImageRow(body);
            }
        }
    }

    /**
     * Inflates one exam_item_layout, titles it with the field name, ties it to body and appends it
     * as a footer. A "(必填)" mark is added when getIsAllowNull() is 1. Example: the name 姓名 with
     * flag 1 gives the title 姓名(必填).
     */
    private PerfectInfoSelectView newRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        View view = View.inflate(this, R.layout.exam_item_layout, null);
        PerfectInfoSelectView row = view.findViewById(R.id.exe_info_perfect_view);
        row.setTitleTest(body.getFieldName() + (body.getIsAllowNull() == 1 ? "(必填)" : ""));
        row.setPerBody(body);
        mAdapter.addFooterView(view);
        return row;
    }

    private void addTextRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        PerfectInfoSelectView row = newRow(body);
        row.setEditVisible(0);
        row.setTvVisible(2);
        row.setContenEditHint("请填写" + body.getFieldName());
        // A saved answer is preloaded into the edit box. submit reads the box back, not the stored
        // value.
        if (CheckUtil.isNotEmpty(body.getFieldValue())) {
            row.setContenEdit(body.getFieldValue());
        }
        mRows.add(row);
    }

    private void addSelectRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        PerfectInfoSelectView row = newRow(body);
        row.setEditVisible(2);
        row.setTvVisible(0);
        row.setIconVisibility(true);
        // Shows the saved choice, or 请选择 when there is none. A new choice reaches body only once
        // it is picked.
        row.setContenText(CheckUtil.isNotEmpty(body.getFieldValue()) ? body.getFieldValue() : "请选择");
        // The lambda captures this row and body, so each row opens its own field's options.
        row.setOnClickListener(v -> showSelect(row, body));
        mRows.add(row);
    }

    private void showSelect(PerfectInfoSelectView row, ExaminationInfoSaveBody.ExaminationInfoBody body) {
        List<String> options = body.getOptions();
        if (CheckUtil.isEmpty(options)) {
            noticeError("暂无数据");
            return;
        }
        // The picker starts on the current value. indexOf returns -1 when the value is null or not
        // among the options, and Math.max turns that into 0. Example: with options [A, B, C], the
        // value B starts at 1 and no value starts at 0.
        CardTypePicker picker = new CardTypePicker(this, options, Math.max(options.indexOf(body.getFieldValue()), 0));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                row.setContenText(item);
                // submit checks body's value, not the label, so this write is what counts a select
                // row as answered.
                body.setFieldValue(item);
            }
        });
        picker.show();
        picker.setTitleText("请选择");
    }

    private void addFileRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        PerfectInfoSelectView row = newRow(body);
        row.setEditVisible(2);
        row.setTvVisible(0);
        List<ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean> files = body.getFileValues();
        // Only the first file's name is shown. Nothing is uploaded until the user picks a file.
        row.setContenText(CheckUtil.isNotEmpty(files) ? files.get(0).getFileName() : "请上传");
        // Only the row's text view opens the chooser. Passing the row lets the result find the
        // field the file belongs to.
        row.getTvContent().setOnClickListener(v -> openChooser("*/*", REQUEST_FILE, row));
        mRows.add(row);
    }

    /**
     * A title row, then the image slot; tapping the slot picks a new picture.
     */
    private void addImageRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        // This title row is not added to mRows, so the field is validated through mImageRows
        // instead.
        PerfectInfoSelectView title = newRow(body);
        title.setEditVisible(2);
        title.setTvVisible(2);
        PerfectInfoImageUpView imageView = new PerfectInfoImageUpView(this);
        List<ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean> files = body.getFileValues();
        if (CheckUtil.isNotEmpty(files)) {
            // A preloaded image is kept on the slot so submit can resend it if no new image is
            // picked.
            imageView.setFileValuesBean(files.get(0));
            GlideApp.with(this).load(CommonUtil.getImageUrl(files.get(0).getFileUrl()))
                    .error(R.mipmap.img_default)
                    .into(imageView.getExe_img_add());
        }
        imageView.getExe_img_add().setOnClickListener(v -> {
            mPickingImage = imageView;
            // Passes a null row, which clears mPickingFileRow, so a file result that arrives
            // afterwards is ignored.
            openChooser("image/*", REQUEST_IMAGE, null);
        });
        mAdapter.addFooterView(imageView);
        mImageRows.put(imageView, body);
    }

    /**
     * Records the file row doing the pick (null for images) before launching. A failure to start
     * the chooser only shows a toast.
     */
    private void openChooser(String type, int requestCode, PerfectInfoSelectView row) {
        mPickingFileRow = row;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        try {
            startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
        } catch (Exception ex) {
            Toast.makeText(this, "没有正确打开文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent ends here and leaves earlier uploads as they were.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        // Turns the content uri into a file path. An empty path stops here with a message.
        String path = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri);
        if (CheckUtil.isEmpty(path)) {
            noticeError("无法读取所选文件");
            return;
        }
        File file = new File(path);
        // Each result needs its picker state: a file result without mPickingFileRow, or an image
        // result without mPickingImage, is dropped.
        if (requestCode == REQUEST_FILE && mPickingFileRow != null) {
            // The body comes from the row, so the upload callback gets back the field it should
            // fill.
            mPresenter.getHttpUpFile(file, file.getName(), mPickingFileRow.getExaminationInfoBody());
        } else if (requestCode == REQUEST_IMAGE && mPickingImage != null) {
            mPickedImage = file;
            mUploadingImage = mPickingImage;
            mPresenter.getUploadPic(file);
        }
    }

    @Override
    public void setHttpUpFileData(Response<String> response, String tag, ExaminationInfoSaveBody.ExaminationInfoBody examinationInfoBody) {
        // Replaces the field's files with the one uploaded file, named with tag. It then relabels
        // every row whose body is the same object, compared by reference.
        InfoUpLoadFileBean data = parseUpload(response);
        if (data == null) {
            return;
        }
        ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean file = new ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean();
        file.setFileId(data.getFileId());
        file.setFileName(tag);
        examinationInfoBody.setFileValues(new ArrayList<>(Collections.singletonList(file)));
        for (PerfectInfoSelectView row : mRows) {
            if (row.getExaminationInfoBody() == examinationInfoBody) {
                row.setContenText(tag);
            }
        }
    }

    @Override
    public void uploadPic(Response<String> response) {
        InfoUpLoadFileBean data = parseUpload(response);
        // Also stops when no slot is waiting for an image.
        if (data == null || mUploadingImage == null) {
            return;
        }
        ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean file = new ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean();
        file.setFileId(data.getFileId());
        // The name comes from the most recently picked file, and the preview loads from that local
        // file rather than from the server.
        file.setFileName(mPickedImage.getName());
        mUploadingImage.setFileValuesBean(file);
        GlideApp.with(this).load(mPickedImage).into(mUploadingImage.getExe_img_add());
    }

    /**
     * Returns the uploaded file, or null after showing why the upload failed.
     */
    private InfoUpLoadFileBean parseUpload(Response<String> response) {
        // Shared by both upload callbacks. A null parse returns silently, and a non-zero flag or
        // missing data shows msg. On success it shows 上传完成 through noticeError before returning
        // the data.
        GartaroApiResult<InfoUpLoadFileBean> result = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<InfoUpLoadFileBean>>() {
                });
        if (result == null) {
            return null;
        }
        if (result.getFlag() != 0 || result.getData() == null) {
            noticeError(result.getMsg());
            return null;
        }
        noticeError("上传完成");
        return result.getData();
    }

    /**
     * The first empty required field, in form order, stops the submit with a toast.
     */
    @OnClick(R.id.toolbar_right)
    void submit() {
        if (CheckUtil.isEmpty(mSaveBody)) {
            return;
        }
        for (PerfectInfoSelectView row : mRows) {
            ExaminationInfoSaveBody.ExaminationInfoBody body = row.getExaminationInfoBody();
            boolean empty;
            if ("text".equals(body.getFieldType())) {
                // The text answer is copied from the edit box to the body here, trimmed, so input
                // of only spaces becomes an empty string.
                body.setFieldValue(row.getEditText().trim());
                empty = CheckUtil.isEmpty(body.getFieldValue());
            } else if ("select".equals(body.getFieldType())) {
                empty = CheckUtil.isEmpty(body.getFieldValue());
            } else {
                // Only file rows reach this branch. A file row counts as filled once an upload, or
                // the loaded form, has given it fileValues.
                empty = CheckUtil.isEmpty(body.getFileValues());
            }
            // Optional fields may stay empty. Checking stops at the first empty required field in
            // mRows order, and later rows are not examined.
            if (empty && body.getIsAllowNull() == 1) {
                noticeError("请填写必填项：" + body.getFieldName());
                return;
            }
        }
        // Runs only after every mRows check passes. A slot holding a picked or preloaded file
        // replaces its field's files with that one.
        for (Map.Entry<PerfectInfoImageUpView, ExaminationInfoSaveBody.ExaminationInfoBody> entry : mImageRows.entrySet()) {
            ExaminationInfoSaveBody.ExaminationInfoBody body = entry.getValue();
            ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean file = entry.getKey().getFileValuesBean();
            if (file != null) {
                body.setFileValues(new ArrayList<>(Collections.singletonList(file)));
            } else if (body.getIsAllowNull() == 1) {
                noticeError("请上传必填项：" + body.getFieldName());
                return;
            }
        }
        // Sends the form as loaded plus the edits made above, including fields of types that had
        // no row.
        mSaveBody.setSignUpUserId(signUpUserId);
        mPresenter.getHttpSignupSave(mSaveBody);
    }

    @Override
    public void setHttpSignupSaveData(Response<String> response) {
        GartaroApiResult result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult>() {
        });
        if (result == null) {
            return;
        }
        // Only flag 0 closes the screen. Any other flag keeps the form open so the user can retry.
        if (result.getFlag() == 0) {
            noticeError("提交成功");
            finish();
        } else {
            noticeError(result.getMsg());
        }
    }
}
