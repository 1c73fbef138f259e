/*
 * Shows message rows: the title, the content with HTML tags removed, a display time derived from
 * the creation time, an unread dot, and a fixed blue message icon on a tinted background. Clicks
 * on the delete button and on the content area are registered as child clicks, so the owning
 * screen handles them through the adapter's child click listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.data.MineSettingHelper;
import com.dravadex.yunduoketang.net.response.bean.MsgBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;

/**
 * 消息
 */

public class MyMsgAdapter extends BaseQuickAdapter<MsgBean.DataBean, BaseViewHolder> {


    public MyMsgAdapter() {
        super(R.layout.item_mymsg_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.item_msg_title);
        TextView tvContent = (TextView) helper.getView(R.id.item_msg_content);
        View vgqLabel = helper.getView(R.id.vg_label);
        ImageView ivLabel = (ImageView) helper.getView(R.id.iv_label);
        ImageView ivStatus = (ImageView) helper.getView(R.id.item_msg_status);
        TextView tvTime = (TextView) helper.getView(R.id.item_msg_time);

        tvTitle.setText(item.getTitle());
        String reg = "<.*?>";
        // Tags are stripped first, with a shortest match so each tag is removed on its own.
        // Html.fromHtml is then left to decode entities only, so "<p>a&amp;b</p>" shows as "a&b".
        String content = item.getContent().replaceAll(reg, "");
        tvContent.setText(Html.fromHtml(content));
        // The creation time string is parsed into a Date by DateUtil, then MineSettingHelper turns
        // it into the text shown.
        String timeStr = MineSettingHelper.getMsgShowTime(DateUtil.getDate(item.getCreateTime()));
        tvTime.setText(timeStr);

        // Only the exact string "0" marks a message as unread; any other value hides the dot, and
        // INVISIBLE keeps the dot's space in the row.
        if (item.getReadFlag().equals("0")) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            //已读
            ivStatus.setVisibility(View.INVISIBLE);
        }

        // The icon, its blue tint and the tinted background are the same for every message.
        ivLabel.setImageDrawable(DrawableUtils.getDrawable(R.mipmap.setting_message, R.color.blue));
        CommonUtil.setGradientDrawable(vgqLabel, R.color.blue_t6);
        // Both ids are reported to the item child click listener set on the adapter, so row taps
        // and deletes are handled outside this class.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.content);
    }
}
