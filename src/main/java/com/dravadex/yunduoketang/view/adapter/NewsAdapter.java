/*
 * Fills item_news rows with a title, a styled two-part subtitle and an optional picture. convert
 * sizes the content block by whether a picture URL exists. getRecommendText builds the subtitle as
 * one SpannableStringBuilder: a bold blue recommend tag when the flag is 1, then a line with the
 * publish time and click count in smaller grey text.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDAutoSizeUtils;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.view.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.title, item.getNewsTitle())
                .setText(R.id.tv_recommand, getRecommendText(item));
        ImageView imgNews = helper.getView(R.id.img_news);
        LinearLayout liMain = helper.getView(R.id.li_content);
        String newsPic = item.getNewsPic();
        // Rows are recycled, so both branches set the height and the image visibility explicitly.
        // A non-empty picture gives a 74dp block with the image loaded by Glide with corners;
        // otherwise the block is 58dp and the image is gone.
        if (CheckUtil.isNotEmpty(newsPic)) {
            liMain.getLayoutParams().height = CommonUtil.dip2px(mContext, 74);
            imgNews.setVisibility(View.VISIBLE);
            GlideUtils.loadDefaultCornerImage(mContext, newsPic, imgNews);
        } else {
            liMain.getLayoutParams().height = CommonUtil.dip2px(mContext, 58);
            imgNews.setVisibility(View.GONE);
        }

    }

    /**
     * 推荐文字描述
     */
    private SpannableStringBuilder getRecommendText(NewsBean bean) {
        int recommendFlag = bean.getRecommendFlag();
        SpanUtils mSpanUtils = new SpanUtils();
        // Only a flag of exactly 1 adds the tag, followed by a 10dp gap converted to pixels.
        if (recommendFlag == 1) {
            mSpanUtils.append(mContext.getString(R.string.recommand))
                    .setForegroundColor(CommonUtil.getColor(R.color.blue))
                    .setFontSize(YDAutoSizeUtils.sp2px(12f)).setBold()
                    .appendSpace(YDAutoSizeUtils.dp2px(10f));
        }
        //时间+浏览
        mSpanUtils.append("\n")
                .append(bean.getPublishTimeStr() + " • 浏览 " + bean.getClickCount())
                .setFontSize(YDAutoSizeUtils.sp2px(12f))
                .setForegroundColor(CommonUtil.getColor(R.color.news_grey));
        return mSpanUtils.create();
    }
}
