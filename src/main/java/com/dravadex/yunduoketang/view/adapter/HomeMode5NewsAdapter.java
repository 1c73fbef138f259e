/*
 * Binds news rows: an optional cover, a title built with SimplifySpanBuild, the view count and the
 * publish time. A divider is kept visible under every row except the last. item_course_root is
 * registered per bind so the page's child-click listener handles taps.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 首页模式五的资讯：有图时显示封面，标题（推荐的前面加“推荐”）、浏览数和发布时间。
 * 点整行通过 item_course_root 交给页面。
 */
public class HomeMode5NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    Context context;

    public HomeMode5NewsAdapter(Context context, List<NewsListBean> datas) {
        super(R.layout.item_home_mode4_news, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListBean item) {
        holder.addOnClickListener(R.id.item_course_root);
        ImageView img = holder.getView(R.id.img_portrait);
        // 行会复用，没有图时隐藏、有图时重新显示
        if (CheckUtil.isNotEmpty(item.getNewsPic())) {
            img.setVisibility(View.VISIBLE);
            // centerCrop fills the image bounds. No placeholder or error image is set.
            GlideApp.with(context).load(item.getNewsPic()).centerCrop().into(img);
        } else {
            img.setVisibility(View.GONE);
        }
        SimplifySpanBuild title = new SimplifySpanBuild();
        // When recommendFlag is 1, a bold blue "推荐 " span goes before the title; any other value
        // shows the plain title.
        if (item.getRecommendFlag() == 1) {
            title.append(new SpecialTextUnit("推荐 ", CommonUtil.getColor(R.color.blue)).useTextBold());
        }
        title.append(item.getNewsTitle());
        holder.setText(R.id.item_news_title, title.build());
        // For example, clickCount 58 gives "58人浏览".
        holder.setText(R.id.item_news_count, item.getClickCount() + "人浏览");
        holder.setText(R.id.item_news_time, item.getPublishTime());
        // 最后一行不显示分割线
        holder.setVisible(R.id.line0, holder.getLayoutPosition() < getItemCount() - 1);
    }
}
