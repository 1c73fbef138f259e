/*
 * Keeps its own order list, which setData replaces and addData appends to, and binds each order to
 * an item_my_order row. While binding, it derives the type prefix, the status label and colour,
 * the struck-through original price, and whether the cancel/pay group appears. Cancel is delegated
 * to the page's listener, while pay and row clicks open screens directly. The same object also
 * serves as the paint, visibility and margin provider for the list's horizontal divider
 * decoration.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.OrderBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.pay.PayNewActivity;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单（旧版）：订单号、状态、商品（前面标出商品类型）、下单时间和实付金额。未支付的订单有“取消订单”
 * （交给页面的 OnButtonClickListener）和“去支付”，点整行看订单详情。行与行之间是灰色分割线。
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.OrderHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {

    /**
     * Receives only the cancel button's clicks, with the order and its adapter position at click
     * time.
     */
    public interface OnButtonClickListener {
        void onItemClick(View view, OrderBean orderBean, int pos);
    }

    private final Context mContext;
    private final String mPackageTitle;
    /**
     * Owned by the adapter. Callers' lists are copied into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<OrderBean> mOrders = new ArrayList<>();
    /**
     * May stay null, in which case cancel clicks do nothing.
     */
    private OnButtonClickListener mListener;

    /**
     * @param packageTitle 课程包订单前面显示的类型名（学校自定义的“课程包”名称）
     */
    public MyOrderAdapter(Context context, String packageTitle) {
        mContext = context;
        mPackageTitle = packageTitle;
    }

    public void setmOnItemClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /** 用这些订单替换列表。 */
    public void setData(List<OrderBean> orders) {
        // A null argument just empties the list, and the whole list is then redrawn.
        mOrders.clear();
        if (orders != null) {
            mOrders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public void addData(List<OrderBean> orders) {
        // Nothing to insert, so no notification is sent either.
        if (orders == null || orders.isEmpty()) {
            return;
        }
        // The old size is the first new position. With 10 rows and 5 new ones, rows 10 to 14 are
        // announced as inserted.
        int start = mOrders.size();
        mOrders.addAll(orders);
        notifyItemRangeInserted(start, orders.size());
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, int position) {
        final OrderBean order = mOrders.get(position);
        holder.orderNum.setText("订单号：" + order.getOrderNum());
        holder.name.setText(getTypeTitle(order) + order.getCommodityName());
        holder.time.setText(order.getOrderTime());
        // Amounts pass through CommonUtil.covertYuanToString before the "￥" sign is added.
        holder.price.setText("￥" + CommonUtil.covertYuanToString(order.getPayPrice()));
        // The original price appears, struck through, only when it is higher than what was paid.
        // Equal prices hide it with GONE so a recycled row does not keep an old value.
        if (order.getRealPrice() > order.getPayPrice()) {
            holder.oldPrice.setVisibility(View.VISIBLE);
            holder.oldPrice.setText("￥" + CommonUtil.covertYuanToString(order.getRealPrice()));
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.oldPrice.setVisibility(View.GONE);
        }
        // Both "未支付" and "部分支付" count as unpaid. They turn the status red and are the only states
        // that can show the button group.
        boolean unpaid = "未支付".equals(order.getPayStatus()) || "部分支付".equals(order.getPayStatus());
        holder.status.setText(getStatusText(order.getPayStatus()));
        holder.status.setTextColor(CommonUtil.getColor(unpaid ? R.color.red_two : R.color.gray_three));
        // An unpaid order whose getForbiddenPay() is true still shows red but gets no cancel/pay
        // buttons.
        boolean canPay = unpaid && !order.getForbiddenPay();
        holder.buttons.setVisibility(canPay ? View.VISIBLE : View.GONE);
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later inserts.
                    mListener.onItemClick(v, order, holder.getAdapterPosition());
                }
            }
        });
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment screen for this order directly; the page listener is not
                // involved.
                Intent intent = new Intent(mContext, PayNewActivity.class);
                intent.putExtra("comId", order.getCommodityId());
                intent.putExtra("orderId", order.getId());
                intent.putExtra("GOTO_LBF_PAY", "COURSE_STATE");
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the row opens the order detail by order id and
                // commodity id.
                ModeController.jump2OrderDetail(order.getId(), order.getCommodityId());
            }
        });
    }

    /**
     * Matches the commodity type ignoring case. Class, package, member and integral orders get a
     * prefix ending in ":", and any other type, including null, gets none. Package orders use the
     * school's own title passed to the constructor.
     */
    private String getTypeTitle(OrderBean order) {
        String type = order.getCommdityType();
        if ("COMMODITY_CLASS".equalsIgnoreCase(type)) {
            return "课程:";
        } else if ("COMMODITY_PACKAGE".equalsIgnoreCase(type)) {
            return mPackageTitle + ":";
        } else if ("MEMBER".equalsIgnoreCase(type)) {
            return "会员:";
        } else if ("INTEGRAL".equalsIgnoreCase(type)) {
            return "积分:";
        }
        return "";
    }

    /**
     * Renames three backend states for display. Any other value, such as "部分支付", is shown as it
     * comes, and null shows as an empty string.
     */
    private static String getStatusText(String payStatus) {
        if ("未支付".equals(payStatus)) {
            return "待支付";
        } else if ("支付成功".equals(payStatus)) {
            return "已完成";
        } else if ("订单已失效".equals(payStatus)) {
            return "支付失效";
        }
        return payStatus == null ? "" : payStatus;
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on every call: a 10dp stroke in lightwhite, which is what makes the
        // gap between orders.
        Paint paint = new Paint();
        paint.setStrokeWidth(CommonUtil.dip2px(mContext, 10));
        paint.setColor(CommonUtil.getColor(R.color.lightwhite));
        return paint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every row gets a divider.
        return false;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // Both margins are 0, so the divider spans the full width.
        return 0;
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Caches the row's views once, at view-holder creation.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView orderNum;
        final TextView status;
        final TextView name;
        final TextView time;
        final TextView price;
        final TextView oldPrice;
        /**
         * Container that holds both the cancel and pay buttons, so they are shown or hidden
         * together.
         */
        final View buttons;
        final TextView cancel;
        final TextView pay;

        OrderHolder(View itemView) {
            super(itemView);
            orderNum = itemView.findViewById(R.id.order_num);
            status = itemView.findViewById(R.id.order_goods_state);
            name = itemView.findViewById(R.id.order_course_name);
            time = itemView.findViewById(R.id.order_goods_time);
            price = itemView.findViewById(R.id.order_goods_paymoney);
            oldPrice = itemView.findViewById(R.id.order_goods_money);
            buttons = itemView.findViewById(R.id.cl_button_group);
            cancel = itemView.findViewById(R.id.cancel_order);
            pay = itemView.findViewById(R.id.order_item_pay);
        }
    }
}
