/*
 * Offers a dropdown of four course sort orders and forwards the tapped item to a caller-supplied
 * item click listener. Each option is an OrderTypeBean that pairs a display title with an order
 * key. The options live in a static list shared by every instance, which getDatas fills only while
 * it is empty, and the adapter is built on that same list. selectPosition records the last tapped
 * row, and the adapter draws that row highlighted. showPopupWindow(View) refreshes the rows and
 * offsets the popup by the anchor's height. The popup itself supplies the divider paint, margins
 * and visibility to the list's divider decoration.
 */
package com.dravadex.yunduoketang.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.divider.FlexibleDividerDecoration;
import com.dravadex.yunduoketang.view.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 课程列表右上角菜单
 */
@Deprecated
public class CourseOrderPopup extends BasePopupWindow implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider, HorizontalDividerItemDecoration.MarginProvider {

    public static final int COUNTDOWN_TIME = 60;

    /**
     * Static, so one list is shared by all instances of this popup and outlives each of them.
     */
    public static List<OrderTypeBean> datas = new ArrayList<>();
    CourseOrderAdapter adapter;
    /**
     * Starts at 0, so the first option is highlighted before any tap.
     */
    int selectPosition = 0;
    RecyclerView swipe_target;
    Context mContext;
    BaseQuickAdapter.OnItemClickListener listener;


    public CourseOrderPopup(Activity mContext, BaseQuickAdapter.OnItemClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        initView();

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_rt_menu);
    }

    public List<OrderTypeBean> getDatas() {
        // Builds the defaults only when the list is empty, so a list already filled by an earlier
        // instance is reused as it is.
        if (CheckUtil.isEmpty(datas)) {
            datas = new ArrayList<>();
            datas.add(new OrderTypeBean("综合", "zh"));
            datas.add(new OrderTypeBean("按热度", "hot"));
            datas.add(new OrderTypeBean("价格升序", "asc"));
            datas.add(new OrderTypeBean("价格降序", "desc"));
        }
        return datas;
    }

    private void initView() {
        // Must run before the adapter is created below so the adapter receives the filled list.
        getDatas();
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        // Forces the list to its parent's full width, whatever the layout file says.
        swipe_target.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        swipe_target.setLayoutManager(new LinearLayoutManager(getContext()));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new CourseOrderAdapter(R.layout.item_course_order_menu_popup, datas);
        HorizontalDividerItemDecoration hrItem = new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(this).visibilityProvider(this).marginProvider(this)
                .build();
        swipe_target.addItemDecoration(hrItem);

        swipe_target.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new index is stored before the listener runs and the popup closes; the
                // highlight is redrawn on the next showPopupWindow(View).
                selectPosition = position;
                if (CheckUtil.isNotEmpty(listener)) {
                    // The caller receives this popup's adapter and the position, so it can read
                    // the chosen OrderTypeBean from the adapter.
                    listener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
    }

    @Override
    public void showPopupWindow(View view) {
        // Offsets the popup vertically by the anchor's height minus 2 pixels; a 120-pixel anchor
        // gives an offset of 118.
        setOffsetY(view.getHeight() - 2);
        // Rebinds the rows so the highlight reflects the last selectPosition before the popup
        // appears.
        adapter.notifyDataSetChanged();
        super.showPopupWindow(view);
    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new 1-pixel gray Paint is built each time a divider is requested.
        Paint paint = new Paint();
        paint.setStrokeWidth(1.f);
        paint.setColor(CommonUtil.getColor(R.color.gray_five));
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

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Every row gets a divider, and with both margins at 0 each divider spans the full width.
        return false;
    }


    public class CourseOrderAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {

        public CourseOrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderTypeBean item) {
            ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
            // The item layout must contain the tv_title id from com.gartaro.video.R.
            helper.setText(com.gartaro.video.R.id.tv_title, item.getTitle());
            // The selected row shows its icon and a blue title. Other rows keep the icon's space
            // by using INVISIBLE and get a gray title, so the titles stay aligned.
            if (selectPosition == helper.getLayoutPosition()) {
                imgIcon.setVisibility(View.VISIBLE);
                helper.setTextColor(com.gartaro.video.R.id.tv_title, CommonUtil.getColor(R.color.blue));
            } else {
                imgIcon.setVisibility(View.INVISIBLE);
                helper.setTextColor(com.gartaro.video.R.id.tv_title, CommonUtil.getColor(R.color.chat_name_other_people));
            }


        }
    }

    /**
     * Static nested class, so a bean holds no reference to the popup instance that created it.
     */
    public static class OrderTypeBean {
        public String title;
        public String orderKey;

        public OrderTypeBean(String title, String orderKey) {
            this.title = title;
            this.orderKey = orderKey;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrderKey() {
            return orderKey;
        }

        public void setOrderKey(String orderKey) {
            this.orderKey = orderKey;
        }
    }
}
