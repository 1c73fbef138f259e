/*
 * Lists discount entries for the payment screen. convert writes each item's name into the title
 * and its getSpCoupon text into tv_schoolname. The class also acts as the paint, visibility and
 * margin provider for a horizontal divider decoration: a 1px gray_six line, inset on the left by
 * setting_item_margin, with no right inset, drawn for every position.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.PayFavourableInfoBean;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

public class PayFavourableAdapter extends BaseQuickAdapter<PayFavourableInfoBean, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {
    Context context;
    Resources res;

    public PayFavourableAdapter(Context context) {
        super(R.layout.item_pay_favourable);
        this.context = context;
        // Resources are fetched once here for the divider margin, whereas the divider colour is
        // read through the base adapter's mContext.
        res = context.getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayFavourableInfoBean item) {
        // The title id comes from com.gartaro.video.R rather than this app's R, so
        // item_pay_favourable must contain a view with that id.
        TextView tv_title = helper.getView(com.gartaro.video.R.id.tv_title);
        TextView tv_schoolname = helper.getView(R.id.tv_schoolname);
        // Name and coupon text are set as they are, with no empty check, so an item without them
        // shows whatever setText renders for its value.
        tv_title.setText(item.getName());
        tv_schoolname.setText(item.getSpCoupon());
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // The left inset is the dimension value truncated to an int pixel count.
        return (int) res.getDimension(R.dimen.setting_item_margin);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(mContext.getResources().getColor(R.color.gray_six));
        return paint;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return false;
    }
}
