/*
 * Inflates the package detail header into itself and offers two actions: load the cover image from
 * a URL, and run a callback when back is tapped.
 */
package com.dravadex.yunduoketang.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;

/**
 * 课程包详情顶部：封面图、返回按钮，以及页面自己查找的分享按钮和分销入口。
 */
public class CoursePackageTopView extends FrameLayout {

    /**
     * Single callback for the back button, so the header needs no reference to the page that hosts
     * it.
     */
    public interface OnClickBackListener {
        void onClickBack();
    }

    private ImageView mCover;
    private View mBack;

    public CoursePackageTopView(@NonNull Context context) {
        this(context, null);
    }

    public CoursePackageTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated once however the view is
     * created, including from XML.
     */
    public CoursePackageTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout to this frame and returns the frame itself, so
        // the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_top, this);
        mCover = view.findViewById(R.id.yd_detail_head_img);
        mBack = view.findViewById(R.id.yd_detail_back_btn);
    }

    public void addOnClickBack(OnClickBackListener listener) {
        // Each call replaces the previous listener; the given listener is not checked for null and
        // runs only on a click.
        mBack.setOnClickListener(v -> listener.onClickBack());
    }

    public void loadImage(String url) {
        // The default image shows while loading and again if loading fails, and the picture is
        // center-cropped to fill the cover view.
        GlideApp.with(getContext())
                .load(url)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop()
                .into(mCover);
    }
}
