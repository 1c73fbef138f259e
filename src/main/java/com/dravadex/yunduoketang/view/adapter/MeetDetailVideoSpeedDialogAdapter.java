/*
 * Binds a speed option row, showing its label in blue when isSpeedClick is set and in black
 * otherwise.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MeetVideoSettingBean;

import java.util.List;

public class MeetDetailVideoSpeedDialogAdapter extends BaseQuickAdapter<MeetVideoSettingBean, BaseViewHolder> {
    public MeetDetailVideoSpeedDialogAdapter(@Nullable List<MeetVideoSettingBean> data) {
        super(R.layout.item_video_speed_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetVideoSettingBean item) {
        // isSpeedClick is the flag that the speed dialog's setSelectPosition sets for exactly one
        // entry.
        helper.setTextColor(R.id.video_speed_item_tv, CommonUtil.getColor(item.isSpeedClick() ? R.color.blue : R.color.black));
        helper.setText(R.id.video_speed_item_tv, item.getContent());
    }
}
