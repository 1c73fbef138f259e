/*
 * Fills a daily ranking list with one row per entry, showing rank, name, time used, score and
 * avatar. A row flagged by isBlack gets a highlighted background and its plain rank number. Other
 * rows get a white background, and ranks one to three are drawn as an icon instead of a number.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.Tk2RankingInterface;

import java.util.Locale;

public class YdTk2DailyRankingListAdapter extends BaseQuickAdapter<Tk2RankingInterface, BaseViewHolder> {

    public YdTk2DailyRankingListAdapter() {
        super(R.layout.yd_tk2_item_exam_pay_no_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2RankingInterface item) {
        if (item.isBlack()) {
            helper.itemView.setBackgroundColor(YunApplation.context.getResources().getColor(R.color.yd_tiku2_option_config_btn_solid));
            // The rank view's background is cleared because a recycled row may still carry a
            // top-three icon.
            helper.setBackgroundRes(R.id.yd_tk2_exam_pay_number, 0);
            helper.setText(R.id.yd_tk2_exam_pay_number, String.valueOf(item.getUserRanking()));
        } else {
            helper.itemView.setBackgroundColor(YunApplation.context.getResources().getColor(R.color.white));
            if (item.getUserRanking() <= 3) {
                // CommonUtil.getResId looks up the icon from the prefix and the rank, so rank 2
                // asks for the resource built from yd_tk2_daily_icon_ and 2. The text is emptied
                // so only the icon shows.
                helper.setBackgroundRes(R.id.yd_tk2_exam_pay_number, CommonUtil.getResId("yd_tk2_daily_icon_", item.getUserRanking()));
                helper.setText(R.id.yd_tk2_exam_pay_number, "");
            } else {
                helper.setBackgroundRes(R.id.yd_tk2_exam_pay_number, 0);
                helper.setText(R.id.yd_tk2_exam_pay_number, String.valueOf(item.getUserRanking()));
            }
        }
        helper.setText(R.id.yd_tk2_exam_pay_name, item.getName())
                .setText(R.id.yd_tk2_exam_pay_time, String.format(Locale.CHINA, "用时： %s", item.getTime()))
                .setText(R.id.yd_tk2_exam_pay_score, String.format(Locale.CHINA, "%s分", DateUtil.getScoreFormat(item.getScore())));
        RoundedImageView imageView = helper.getView(R.id.yd_tk2_exam_pay_image);
        // The default head image shows while the photo loads and stays when the photo fails to
        // load.
        GlideApp.with(mContext).
                load(item.getUserPhoto())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(imageView);
    }
}
