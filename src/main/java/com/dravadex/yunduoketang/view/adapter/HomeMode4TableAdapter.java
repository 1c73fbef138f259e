/*
 * Binds top tab entries, each an icon and a name, into a row whose icons are spaced evenly across
 * the screen width. setSingleLine computes the spacing from screen width and icon width. It must
 * run before rows bind: until then home_banner_item_space is 0 and icons get no side margin.
 * selectTabImage uses a bundled resource id when the item has no icon URL; otherwise Glide loads
 * the URL into a custom target that sets the drawable on the ShadowImageView.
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
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.bean.HomeTopTabBean;

import java.util.List;


public class HomeMode4TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {

    Context context;
    /**
     * Pixel margin applied to both the left and right of every icon, shared by all rows.
     */
    int home_banner_item_space;
    boolean isSingleLine = false;

    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
        // Spare width is the screen width minus the icon widths, split into two margins per icon.
        // With a 1080px screen and 120px icons, five icons give (1080-600)/10 = 48px a side and
        // four give (1080-480)/8 = 75px.
        if (isSingleLine) {
            int home_banner_item_one_img_width = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - (home_banner_item_one_img_width * 5)) / 10;
        } else {
            int home_banner_item_four_img_width = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - (home_banner_item_four_img_width * 4)) / 8;
        }
    }

    public HomeMode4TableAdapter(Context context, List<HomeTopTabBean> datas) {
        super(R.layout.item_home_mode1_top_tab, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTopTabBean item) {
        // With recycling off, each holder stays bound to one tab, so a pending icon load finishes
        // in the holder it was started for.
        holder.setIsRecyclable(false);

        ImageView img = holder.getView(R.id.item_image);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        // The precomputed spacing is written into the icon's existing LinearLayout params on both
        // sides, with no vertical margin.
        linearParams.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);

        selectTabImage((ShadowImageView) holder.getView(R.id.siv_default), item);
        holder.setText(R.id.item_name, item.getName());
    }

    private void selectTabImage(ShadowImageView imageView, HomeTopTabBean item) {
        // An empty icon URL means a bundled image by resource id; a non-empty one is resolved to a
        // full URL through CommonUtil.getImageUrl.
        if (CheckUtil.isEmpty(item.getIco())) {
            imageView.setImageResource(item.getImgResId());
        } else {
            GlideApp.with(context)
                    .asDrawable()
                    .load(CommonUtil.getImageUrl(item.getIco()))
                    .error(R.mipmap.my_home)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure Glide passes the configured error drawable, my_home,
                            // which then replaces the icon.
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }
}
