/*
 * Renders the home top tab icons with their names. setSingleLine turns the screen width into a
 * per-icon horizontal margin, and convert applies it to every icon. An icon comes from a local
 * resource when the tab has no ico value; otherwise Glide loads it into a custom target that puts
 * the drawable, or the error drawable, on the ShadowImageView. setSingleLine must run before
 * binding because the margin is 0 until it does, and it reads the context set by the constructor.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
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

public class HomeMode1TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {

    boolean isSingleLine = false;

    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;

        if (isSingleLine) { //处理一行显示的特殊情况
            int width = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // Single line spreads 4.5 icon widths over 9 margins: a 1080px screen with 120px icons
            // gives (1080 - 540) / 9 = 60px on each side.
            home_banner_item_space = (int) ((ScreenUtils.getScreenWidth(context) - width * 4.5) / 9);
        } else {
            int width = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // Otherwise 4 icons get 8 margins, one on each side: (1080 - 480) / 8 = 75px.
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - width * 4) / 8;
        }
    }

    int home_banner_item_space = 0;
    Context context;

    public HomeMode1TableAdapter(Context context, List<HomeTopTabBean> data) {
        super(R.layout.item_home_mode1_top_tab, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean item) {
        // The Glide target is not bound to the view, so holders are kept out of recycling and one
        // tab's late-loading icon cannot land on another tab.
        helper.setIsRecyclable(false);
        ImageView image = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        ((LinearLayout.LayoutParams) lp).setMargins(home_banner_item_space, 0, home_banner_item_space, 0);
        ShadowImageView shadowImageView = helper.getView(R.id.siv_default);

        selectTabImage(shadowImageView, item);
        helper.setText(R.id.item_name, item.getName());
    }

    private void selectTabImage(ShadowImageView imageView, HomeTopTabBean tabBean) {
        // An empty ico falls back to the tab's bundled image resource.
        if(CheckUtil.isEmpty(tabBean.getIco())) {
            imageView.setImageResource(tabBean.getImgResId());
        }else {
            GlideApp.with(context)
                    .asDrawable()
                    .load(CommonUtil.getImageUrl(tabBean.getIco()))
                    .error(R.mipmap.my_home)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    });
        }
    }
}
