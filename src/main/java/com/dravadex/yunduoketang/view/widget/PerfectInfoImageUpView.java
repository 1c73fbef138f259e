/*
 * Image upload tile for the info form: a FrameLayout that inflates view_per_info_image into itself
 * and keeps references to its container and image view, so callers can style them or react to
 * clicks. It also carries the file bean that the caller attaches to the tile.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.ExaminationInfoSaveBody;

public class PerfectInfoImageUpView extends FrameLayout {

    /**
     * Set by the caller; this view only stores it and returns it.
     */
    private ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean fileValuesBean;
    private ConstraintLayout exe_info_upload_cl;
    private ImageView exe_img_upload;

    public ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean getFileValuesBean() {
        return fileValuesBean;
    }

    public void setFileValuesBean(ExaminationInfoSaveBody.ExaminationInfoBody.FileValuesBean fileValuesBean) {
        this.fileValuesBean = fileValuesBean;
    }

    public PerfectInfoImageUpView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context ) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_per_info_image, this);
        //初始化控件
        exe_info_upload_cl = inflate.findViewById(R.id.exe_info_upload_cl);
        // getExe_img_add returns this view.
        exe_img_upload = inflate.findViewById(R.id.exe_img_upload);
    }

    public ConstraintLayout getExe_info_upload_cl() {
        return exe_info_upload_cl;
    }

    /**
     * These setters replace only the stored references; the inflated layout keeps its own views.
     */
    public void setExe_info_upload_cl(ConstraintLayout exe_info_upload_cl) {
        this.exe_info_upload_cl = exe_info_upload_cl;
    }

    public ImageView getExe_img_add() {
        return exe_img_upload;
    }

    public void setExe_img_add(ImageView exe_img_upload) {
        this.exe_img_upload = exe_img_upload;
    }
}
