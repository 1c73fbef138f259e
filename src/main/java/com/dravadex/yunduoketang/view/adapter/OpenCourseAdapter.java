/*
 * Shows public courses as a flat list of PinnedHeaderEntity items of two kinds: header rows with a
 * time label, and data rows that wrap an OpenCourseBean. The constructor registers one layout per
 * item type. convert branches on the holder's view type to fill either the header or the course
 * card. Each course card shows a cover, a name, a time range and a status badge whose icon, colour
 * and text are chosen from the bean's status.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.PinnedHeaderEntity;

import java.util.List;

/**
 * 公开课列表
 */
public class OpenCourseAdapter extends BaseMultiItemQuickAdapter<PinnedHeaderEntity, BaseViewHolder> {
    /**
     * Item type values. Each PinnedHeaderEntity must report one of these, because no other type
     * has a layout registered in the constructor.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public OpenCourseAdapter(List<PinnedHeaderEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_open_course_pinned_header);
        addItemType(TYPE_DATA, R.layout.item_open_course_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinnedHeaderEntity item) {
        Drawable drawable;
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                View first_top = helper.getView(R.id.view_first_top);
                TextView tv_icon = helper.getView(R.id.tv_icon);
                // The layout position decides the first-header styling. Position 0 enables tv_icon
                // and makes the top spacer INVISIBLE, which keeps its space. Every later header
                // gets a disabled icon and a visible spacer.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.item_course_time, item.getPinnedHeaderName());
                tv_icon.setEnabled((position == 0 ? true : false));
                //第一条数据面上占位控件不显示
                first_top.setVisibility((position == 0 ? View.INVISIBLE : View.VISIBLE));
                break;
            case TYPE_DATA:
                // A data row is expected to carry an OpenCourseBean; any other payload makes this
                // cast throw ClassCastException.
                OpenCourseBean mBean = (OpenCourseBean) item.getData();
                ImageView mImageView = helper.getView(R.id.img_cover);
                TextView tv_name = helper.getView(R.id.item_course_name);
                TextView item_time = helper.getView(R.id.item_time);
                TextView item_state = helper.getView(R.id.item_state);
                helper.getView(R.id.li_root);

                // The cover path is first resolved to a full URL by CommonUtil.getImageUrl, then
                // loaded with rounded corners.
                GlideUtils.loadDefaultCornerImage(mContext, CommonUtil.getImageUrl(mBean.getCover()), mImageView);
                TextViewUtils.setText(tv_name, mBean.getOpenCourseName());
                // Start and end are joined with a hyphen exactly as given; "19:00" and "20:30"
                // become "19:00-20:30".
                TextViewUtils.setText(item_time, mBean.getStartTime() + "-" + mBean.getEndTime());

                // READY and END are in gray text; SHOWING and BEGINING are in blue.
                switch (mBean.getStatus()) {
                    //未开始
                    case OpenCourseBean.READY:
                        // Each case sets the icon, the colour and the text together. A status that
                        // matches no case changes none of them, so a recycled row keeps the badge
                        // it showed before.
                        drawable = mContext.getResources().getDrawable(R.mipmap.state_notstar);
                        // setCompoundDrawables only draws a drawable within its bounds. Here the
                        // bounds are set to the minimum width and height, so the icon appears at
                        // its natural size.
                        drawable.setBounds(0, 0, 1 * drawable.getMinimumWidth(), 1 * drawable.getMinimumHeight());
                        item_state.setCompoundDrawables(drawable, null, null, null);
                        item_state.setTextColor(mContext.getResources().getColor(R.color.state_gray_color));
                        item_state.setText("未开始");
                        break;
                    //已结束
                    case OpenCourseBean.END:
                        drawable = mContext.getResources().getDrawable(R.mipmap.state_ent);
                        drawable.setBounds(0, 0, 1 * drawable.getMinimumWidth(), 1 * drawable.getMinimumHeight());
                        item_state.setCompoundDrawables(drawable, null, null, null);
                        item_state.setTextColor(mContext.getResources().getColor(R.color.state_gray_color));
                        item_state.setText("已结束");
                        break;
                    //直播中
                    case OpenCourseBean.SHOWING:
                        drawable = mContext.getResources().getDrawable(R.mipmap.state_livein);
                        drawable.setBounds(0, 0, 1 * drawable.getMinimumWidth(), 1 * drawable.getMinimumHeight());
                        item_state.setCompoundDrawables(drawable, null, null, null);
                        item_state.setTextColor(mContext.getResources().getColor(R.color.state_blue_color));
                        item_state.setText("直播中");
                        break;
                    //即将开始
                    case OpenCourseBean.BEGINING:
                        drawable = mContext.getResources().getDrawable(R.mipmap.state_begining);
                        drawable.setBounds(0, 0, 1 * drawable.getMinimumWidth(), 1 * drawable.getMinimumHeight());
                        item_state.setCompoundDrawables(drawable, null, null, null);
                        item_state.setTextColor(mContext.getResources().getColor(R.color.state_blue_color));
                        item_state.setText("即将开始");
                        break;
                }
                break;
        }
    }
}
