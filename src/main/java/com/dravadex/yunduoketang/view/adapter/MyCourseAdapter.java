/*
 * Binds each purchased course to a row showing its type, name, cover and combined enrollment
 * count. Tapping the row opens the course's detail page, and tapping the agreement entry opens the
 * signed agreement. The adapter also serves as the divider decoration's paint, visibility and
 * margin provider, giving a 1-pixel gray_five line under every row with no side margins.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.view.activity.home.ProtocolActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.List;

/***
 * 我的课程 适配器
 */
public class MyCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider,
        FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    public MyCourseAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Listeners are set again on each bind, so a recycled view always acts on the item
        // currently shown. The agreement screen opens in SHOW_TYPE_SIGNED mode for a "course"
        // product. classTypeId is unboxed here, so it must be non-null when the click happens.
        helper.getView(R.id.item_course_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProtocolActivity.class);
                intent.putExtra("key_protocolId", item.getProtocolId());
                intent.putExtra("key_productid", item.getClassTypeId().intValue());
                intent.putExtra("key_producttype", "course");
                intent.putExtra("key_showtype", ProtocolActivity.SHOW_TYPE_SIGNED);
                intent.putExtra("orderId", Long.valueOf(item.getOrderId()));
                mContext.startActivity(intent);
            }
        });
        // Tapping anywhere else on the row opens the course detail page for the same classTypeId.
        helper.getView(R.id.item_course_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModeController.startCourseDetailActivity(
                        mContext,
                        0,
                        item.getClassTypeId().longValue());
            }
        });
        // The agreement entry shows only when isShowProtocol is true and is removed from the
        // layout otherwise.
        int showProtocolView = item.isShowProtocol() ? View.VISIBLE : View.GONE;
        helper.getView(R.id.item_course_agreement).setVisibility(showProtocolView);

        // An empty count is taken as zero. So base 100 and buy 23 show "123", and base 100 with no
        // buy count shows "100".
        int num = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        num += CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_people, num + "")
                .setText(R.id.item_course_name, item.getName());
        GlideApp.with(mContext).load(item.getCover())
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .into((ImageView) helper.getView(R.id.item_course_image));
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(R.color.gray_five));
        return paint;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Dividers are never hidden, including after the last row.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
