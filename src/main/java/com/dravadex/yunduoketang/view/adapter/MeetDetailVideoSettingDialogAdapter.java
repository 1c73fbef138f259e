/*
 * Binds a video-setting option row: it sets the text and the icon, whose tint and size depend on
 * whether the item is selected or is a share item.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.bean.MeetVideoSettingBean;

import java.util.List;

public class MeetDetailVideoSettingDialogAdapter extends BaseQuickAdapter<MeetVideoSettingBean, BaseViewHolder>{

    public MeetDetailVideoSettingDialogAdapter(@Nullable List<MeetVideoSettingBean> data) {
        super(R.layout.item_meet_video_sett, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetVideoSettingBean item) {
        helper.setText(R.id.yd_item_video_sett_content, item.getContent());
        ImageView ivImage = helper.getView(R.id.yd_item_video_sett_icon);
        Drawable drawable;
       // A selected item is tinted blue. An unselected share item keeps its own colours and is
       // sized to 50dp square, and any other item is tinted black_2a.
       if (item.isClick()) {
            drawable = CommonUtil.getDrawable(item.getImage());
            drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
        } else {
            if (item.isShare()) {
                drawable = CommonUtil.getDrawable(item.getImage());
                // dip2px turns 50dp into pixels for the current density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 50), CommonUtil.dip2px(mContext, 50));
                ivImage.setLayoutParams(layoutParams);
            } else {
                drawable = CommonUtil.getDrawable(item.getImage());
                drawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.black_2a)));
            }
        }
        ivImage.setImageDrawable(drawable);
    }
}
