/*
 * Binds one purchased course per row of an order detail: the course name, the paid price converted
 * from yuan to display text, the course status string and the cover image.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.MoreGoodsDetailBean;

import java.util.List;

public class MoreGoodsDetailAdapter extends BaseQuickAdapter<MoreGoodsDetailBean.CourseInfoBean, BaseViewHolder> {

    public MoreGoodsDetailAdapter(@Nullable List<MoreGoodsDetailBean.CourseInfoBean> data) {
        super(R.layout.yd_more_order_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreGoodsDetailBean.CourseInfoBean item) {
        helper.setText(R.id.more_item_title, item.getCommodityName());
        helper.setText(R.id.more_item_money, CommonUtil.covertYuanToString(item.getRealPrice()));
        helper.setText(R.id.more_item_state_type, item.getCourseStatus());
        RoundedImageView  more_item_icon=helper.getView(R.id.more_item_icon);
        // Loads the cover through Glide and shows the default image when loading fails.
        GlideApp.with(mContext).load(item.getCoverUrl()).error(R.mipmap.img_default).into(more_item_icon);

    }
}
