/*
 * Binds news records into list rows with an optional cover picture, a styled title, a view count
 * and the publish time. A cover is shown only when the item has a picture URL. The title gets a
 * bold blue "【推荐】" prefix for recommended items and is prefixed with the publish time otherwise.
 * The divider under each row is hidden for the final position, worked out from the row's layout
 * position against the adapter's item count.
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

public class HomeMode4NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    Context context;

    public HomeMode4NewsAdapter(Context context, ArrayList<NewsListBean> datas) {
        super(R.layout.item_home_mode4_news, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListBean mItem) {
        holder.addOnClickListener(R.id.item_course_root);

        ImageView img = holder.getView(R.id.img_portrait);
        // An empty URL collapses the image to GONE so the text can use the width; VISIBLE must be
        // set again for recycled rows.
        if (CheckUtil.isNotEmpty(mItem.getNewsPic())) {
            img.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(mItem.getNewsPic())
                    .centerCrop()
                    .into(img);
        } else {
            img.setVisibility(View.GONE);
        }

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // Only recommendFlag 1 gets the bold prefix; any other value falls to the branch that
        // prepends the publish time.
        if (mItem.getRecommendFlag() == 1) {
            simplifySpanBuild.append(new SpecialTextUnit("【推荐】 ", CommonUtil.getColor(R.color.blue))
                    .useTextBold())
                    .append(mItem.getNewsTitle())
                    .build();
        } else {
            simplifySpanBuild.append(mItem.getPublishTime())
                    .append(mItem.getNewsTitle())
                    .build();
        }
        // Click count is shown as a number followed by "人浏览", e.g. 37 gives "37人浏览".
        holder.setText(R.id.item_news_count, mItem.getClickCount() + "人浏览");
        holder.setText(R.id.item_news_time, mItem.getPublishTime() );
        holder.setText(R.id.item_news_title, simplifySpanBuild.build());

        // The divider shows while the position is at most item count minus 2, so with 5 items
        // positions 0 to 3 show it and position 4 hides it.
        if (getItemCount() - 2 >= holder.getLayoutPosition()) {
            holder.setVisible(R.id.line0, true);
        } else {
            holder.setVisible(R.id.line0, false);
        }
    }
}
