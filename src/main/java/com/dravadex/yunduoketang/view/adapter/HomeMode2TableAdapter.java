/*
 * Binds home top tabs into rows of icon and name. The icon's side margins can be computed so that
 * 4 icons, or 4.5 in single-line mode, fill the screen width. The icon is a local resource when
 * the tab has no icon URL, or else it is loaded by Glide into a ShadowImageView. Whether that view
 * draws a shadow depends on the main mode, read once when the adapter is built.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.ui.ShadowImageView;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.List;

public class HomeMode2TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {

    boolean isSingleLine = false;
    Context context;
    int modeCode;
    /**
     * Horizontal margin in pixels applied to each side of every icon; it stays 0 until
     * setSingleLine computes it.
     */
    int home_banner_item_space = 0;
    boolean isNeedSetSpace = false;

    public HomeMode2TableAdapter(Context context, List<HomeTopTabBean> data) {
        super(R.layout.item_home_mode2_top_tab, data);
        this.context = context;
        // The mode is read only here, so a later mode change is not seen by this adapter instance.
        modeCode = ModeController.queryMainMode();
    }

    /**
     * Turning spacing on without calling setSingleLine applies margins of 0.
     */
    public void needSetSpace(boolean isNeed) {
        this.isNeedSetSpace = isNeed;
    }

    /**
     * Calling this always turns spacing on and recomputes the margin from the current screen
     * width.
     */
    public void setSingleLine(boolean isSingleLine) {
        this.isNeedSetSpace = true;
        this.isSingleLine = isSingleLine;
        int imgWidth;
        if (this.isSingleLine) {
            imgWidth = (int) context.getResources().getDimension(R.dimen.home_banner_item_img_width);
            // With a 1080 px screen and 180 px icons, (1080 - 810) / 9 = 30 px per side, so each
            // icon takes 240 px and 4.5 of them span the width.
            home_banner_item_space = (int) ((ScreenUtils.getScreenWidth(context) - 4.5 * imgWidth) / (4.5 * 2));
        } else {
            imgWidth = (int) context.getResources().getDimension(R.dimen.home_banner_item_img_width);
            // Same screen and icons: (1080 - 720) / 8 = 45 px per side, so 4 icons of 270 px fill
            // it; integer division drops any remainder.
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - 4 * imgWidth) / (2 * 4);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeTopTabBean o) {
        // The holder is marked non-recyclable, so RecyclerView does not put it in its shared pool
        // for reuse at other positions.
        holder.setIsRecyclable(false);
        ImageView imageView = holder.getView(R.id.item_image);
        if (isNeedSetSpace) {
            // The cast requires the image's parent to be a LinearLayout; the params object is
            // changed in place and applies at the next layout pass.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);
        }
        ShadowImageView shadowImageView = holder.getView(R.id.siv_default);
        // The shadow is shown only in main mode MODE_THREE.
        shadowImageView.setIsShowShadow(modeCode == ThemeModeEnum.MODE_THREE.getModeCode() ? true : false);
        selectTabImage(shadowImageView, o);
        holder.setText(R.id.item_name, o.getName());
    }

    private void selectTabImage(ShadowImageView imageView, HomeTopTabBean homeTopTabBean) {
        // An empty icon URL falls back to the tab's local image resource id.
        if (CheckUtil.isEmpty(homeTopTabBean.getIco()))
            imageView.setImageResource(homeTopTabBean.getImgResId());
        else {
            // A CustomTarget sets the drawable on the ShadowImageView itself; on failure it sets
            // the my_home error drawable, and clearing does nothing, so the last image stays.
            GlideApp.with(context)
                    .asDrawable()
                    .load(CommonUtil.getImageUrl(homeTopTabBean.getIco()))
                    .error(R.mipmap.my_home)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

        }
    }
}
