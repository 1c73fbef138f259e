/*
 * Binds course cells for a two-column grid: convert pads each cell by its position and sets the
 * name and type. It shows learning progress when hasBuy is set and a price otherwise, loads the
 * cover, and opens the course detail on tap.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 未分阶段的课程包的课程宫格（两列，与分阶段列表的课程格同样式）：封面、名称、类型；
 * 已购买的课程包显示学习进度，否则显示价格。点格子进入课程详情。
 */
public class CourseGridAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    private final Context context;
    private final boolean hasBuy;
    /**
     * Both spacings are read once from dimension resources and truncated to whole pixels.
     */
    private final int homeSpace;
    private final int homeBottomSpace;

    public CourseGridAdapter(Context context, int layoutResId, List<CourseBean> data, boolean hasBuy) {
        super(layoutResId, data);
        this.context = context;
        this.hasBuy = hasBuy;
        homeSpace = (int) context.getResources().getDimension(R.dimen.home_space);
        homeBottomSpace = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseBean cb) {
        LinearLayout root = holder.getView(R.id.item_course_root);
        // 序号从 1 开始：奇数在左列，偶数在右列，两列之间留半个间距
        if (cb.getPostion() % 2 == 1) {
            // For example, homeSpace 16 gives a left cell 16 on the left and 8 on the right, and a
            // right cell 8 on the left and 16 on the right; an odd 15 gives 7 in the middle.
            root.setPadding(homeSpace, 0, (int) (homeSpace / 2.0), homeBottomSpace);
        } else {
            root.setPadding((int) (homeSpace / 2.0), 0, homeSpace, homeBottomSpace);
        }
        holder.setText(R.id.item_course_name, cb.getName());
        holder.setText(R.id.tv_pay_state, cb.getTypeName());
        TextView free = holder.getView(R.id.item_course_free);
        if (hasBuy) {
            double percent = 0;
            try {
                // The progress arrives as a string; "40" shows as 已学：40.0% because a double is
                // appended to the text.
                percent = Double.parseDouble(cb.getCtLearnCount());
            } catch (Exception e) {
                // 没有或无法解析时按 0
            }
            free.setText("已学：" + percent + "%");
            free.setTextColor(CommonUtil.getColor(R.color.blue));
        } else if (cb.getSellType() == 0) {
            if (cb.getRealPrice() == 0) {
                free.setText("免费");
                free.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                free.setText("￥" + CommonUtil.covertYuanToString(cb.getRealPrice()));
                free.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        } else {
            // Cleared explicitly so a recycled cell does not keep an earlier price.
            free.setText("");
        }
        ImageView image = holder.getView(R.id.item_course_image);
        GlideApp.with(context).load(cb.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(image);
        // Set again on each bind so that the tap uses this row's class type id.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startCourseDetailActivity(context, cb.getClassTypeId());
            }
        });
    }
}
