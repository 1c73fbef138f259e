/*
 * Binds news items into rows showing an optional cover picture, a meta line, the title and a
 * divider. The meta line is a span built from the publish time and click count, led by a bold blue
 * "推荐" tag when the item is recommended.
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

import java.util.ArrayList;

public class HomeMode2NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    Context context;

    public HomeMode2NewsAdapter(Context context, ArrayList<NewsListBean> newsListBeans) {
        super(R.layout.item_home_mode2_news, newsListBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListBean newsListBean) {
        holder.addOnClickListener(R.id.item_news_root);
        ImageView imageView = holder.getView(R.id.img_portrait);
        // With no picture URL the image view is set to GONE, so it takes no space in the row.
        if (CheckUtil.isNotEmpty(newsListBean.getNewsPic())) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(newsListBean.getNewsPic()).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        SimplifySpanBuild build = new SimplifySpanBuild();
        // Only recommendFlag 1 adds the tag; any other value gives the plain line, for example a
        // click count of 35 gives the publish time followed by " · 浏览 35".
        if (newsListBean.getRecommendFlag() == 1) {
            build.append(new SpecialTextUnit("推荐", CommonUtil.getColor(R.color.blue)).useTextBold())
                    .append("  " + newsListBean.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(newsListBean.getClickCount()))
                    .build();
        } else {
            build.append(newsListBean.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(newsListBean.getClickCount()))
                    .build();
        }
        // The spanned text put on the view comes from this build() call on the builder filled
        // above.
        holder.setText(R.id.item_news_time, build.build());
        holder.setText(R.id.item_news_title, newsListBean.getNewsTitle());
        // The divider shows on every row but the last: with 5 items, positions 0 to 3 pass 3 >=
        // position and position 4 hides it.
        if (getItemCount() - 2 >= holder.getLayoutPosition()) {
            holder.setVisible(R.id.line0, true);
        } else {
            holder.setVisible(R.id.line0, false);
        }

    }
}
