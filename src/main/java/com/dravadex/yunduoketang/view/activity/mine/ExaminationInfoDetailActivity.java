/*
 * Shows a submitted exam sign-up record read-only. onCreate binds views, attaches an adapter that
 * starts with no data, and asks the presenter for the record of the signUpUserId extra. The
 * presenter answers through setHttpDetailData, which parses the JSON body and either shows the
 * empty hint or adds one row per form field. Each row, and each picture under an image field, is
 * added to the adapter as a footer view, so footer order is display order. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.dravadex.yunduoketang.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.component.ExaminationInfoDetailContract;
import com.dravadex.yunduoketang.view.activity.presenter.ExaminationInfoDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.ExaminationInfoAdapter;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.PerfectInfoImageUpView;
import com.dravadex.yunduoketang.view.widget.PerfectInfoSelectView;

import java.util.List;

/**
 * 报考信息详情：已报名的记录只读显示，内容与填写页同为 signup/data 的表单项。
 */
@Route(path = "/yd/ExaminationInfoDetailActivity")
public class ExaminationInfoDetailActivity extends BaseActivity implements ExaminationInfoDetailContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.examination_info_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView mEmptyView;

    private ExaminationInfoDetailPresenter mPresenter;
    private ExaminationInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_info_detail);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initBaseTitle("报考信息");
        // The data list is null, so every row this screen shows is a footer view that addRow adds
        // later.
        mAdapter = new ExaminationInfoAdapter(this, null);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mPresenter = new ExaminationInfoDetailPresenter();
        mPresenter.takeView(this);
        // A missing extra reads as 0 and is still sent to the presenter.
        mPresenter.getHttpDetailData(getIntent().getIntExtra("signUpUserId", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the takeView call made in onCreate.
        mPresenter.dropView();
    }

    @Override
    public void setHttpDetailData(Response<String> response) {
        GartaroApiResult<ExaminationInfoSaveBody> result = JsonUtil.json2Bean(response.body(),
                new TypeToken<GartaroApiResult<ExaminationInfoSaveBody>>() {
                });
        // A null parse result leaves the screen unchanged and shows no message.
        if (result == null) {
            return;
        }
        // Any non-zero flag counts as failure, and its msg is shown instead of rows.
        if (result.getFlag() != 0) {
            noticeError(result.getMsg());
            return;
        }
        ExaminationInfoSaveBody data = result.getData();
        // Both a missing body and an empty field list show the hint "暂无报考信息" and hide the list.
        if (CheckUtil.isEmpty(data) || CheckUtil.isEmpty(data.getData())) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setHintContent("暂无报考信息");
            mRecycler.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
        // Rows appear in the same order as the fields in the server's list.
        for (ExaminationInfoSaveBody.ExaminationInfoBody body : data.getData()) {
            addRow(body);
        }
    }

    /**
     * Text and select show their value, files their names, images the pictures under the title.
     */
    private void addRow(ExaminationInfoSaveBody.ExaminationInfoBody body) {
        View view = View.inflate(this, R.layout.exam_item_layout, null);
        PerfectInfoSelectView row = view.findViewById(R.id.exe_info_perfect_view);
        row.setTitleTest(body.getFieldName());
        row.setEditVisible(2);
        row.setTvVisible(0);
        // The title row is added before any pictures, so an image field's pictures appear below
        // its title.
        mAdapter.addFooterView(view);
        List<ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean> files = body.getFileValues();
        if ("image".equals(body.getFieldType())) {
            // For image fields this overrides the text setting made above; the value is shown by
            // the picture footers that follow.
            row.setTvVisible(2);
            if (CheckUtil.isNotEmpty(files)) {
                for (ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean file : files) {
                    PerfectInfoImageUpView imageView = new PerfectInfoImageUpView(this);
                    // Each file URL passes through CommonUtil.getImageUrl before loading, and a
                    // failed load shows img_default.
                    GlideApp.with(this).load(CommonUtil.getImageUrl(file.getFileUrl()))
                            .error(R.mipmap.img_default)
                            .into(imageView.getExe_img_add());
                    mAdapter.addFooterView(imageView);
                }
            }
        } else if ("file".equals(body.getFieldType())) {
            StringBuilder names = new StringBuilder();
            if (CheckUtil.isNotEmpty(files)) {
                for (ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean file : files) {
                    // The separator goes before every name but the first. For example, files
                    // "a.pdf" and "b.doc" give "a.pdf、b.doc", and no files give "未上传".
                    names.append(names.length() > 0 ? "、" : "").append(file.getFileName());
                }
            }
            row.setContenText(names.length() > 0 ? names : "未上传");
        } else {
            // Text and select fields show fieldValue, or "未填写" when it is empty.
            row.setContenText(CheckUtil.isNotEmpty(body.getFieldValue()) ? body.getFieldValue() : "未填写");
        }
    }
}
