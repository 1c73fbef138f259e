/*
 * Binds news rows: a picture shown only when one exists, a time line with an optional bold blue
 * "推荐" prefix, publish time and click count, then the title. A divider is drawn under every row
 * except the last one.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode1NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    Context context;

    public HomeMode1NewsAdapter(Context context, ArrayList<NewsListBean> data) {
        super(R.layout.item_home_mode1_news, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        // Row taps go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_course_root);
        RoundedImageView roundedImageView=helper.getView(R.id.img_portrait);
        // Without a picture the image view is GONE, so the row collapses to text only.
        if (CheckUtil.isNotEmpty(item.getNewsPic())){
            roundedImageView.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(item.getNewsPic())
                    .centerCrop()
                    .into(roundedImageView);
        }else {
            roundedImageView.setVisibility(View.GONE);
        }
        SimplifySpanBuild newsTime = new SimplifySpanBuild();
        // Only a flag of exactly 1 adds the prefix; for example "推荐  <time> · 浏览 37".
        if (item.getRecommendFlag()==1){
            newsTime.append(new SpecialTextUnit("推荐", CommonUtil.getColor(R.color.blue)).useTextBold())
                    .append("  " + item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount())).build();
        }else {
            newsTime.append(item.getPublishTime())
                    .append(" · 浏览 ")
                    .append(String.valueOf(item.getClickCount())).build();
        }
        helper.setText(R.id.item_news_time, newsTime.build())
                .setText(R.id.item_news_title, item.getNewsTitle());
        // With 5 rows, positions 0 to 3 satisfy 3 >= position and show the divider, while position
        // 4, the last row, hides it.
        if (getItemCount() - 2 >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }
}
