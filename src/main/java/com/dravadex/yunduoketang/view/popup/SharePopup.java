/*
 * Shows a full-screen grid of share targets built from ShareInviteCodeBean items. A tap forwards
 * the item to the listener set through setOnItemClickListener, then closes the popup. The grid's
 * column count comes from the constructor. initView derives the side margins and a per-item width
 * from the screen width and the icon width, and the adapter applies that width as it binds each
 * row. Data arrives through showPopupWindowWithData, which replaces the adapter's list and then
 * shows the popup if it is not already visible.
 */
package com.dravadex.yunduoketang.view.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.bean.ShareInviteCodeBean;
import com.dravadex.yunduoketang.view.widget.DivItemDecoration;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 邀请卡分享列表
 */
public class SharePopup extends BasePopupWindow {


    RecyclerView rv;

    BaseActivity mContext;
    MyShareAdapter mAdapter;

    private LinearLayout rootLayout;

    Button bt_cancel;

    /**
     * May be null; the grid's touch listener checks it before delegating.
     */
    OnItemClickListener onItemClickListener;


    private int spanCount;
    /**
     * Width in pixels given to every grid item. It is computed once in initView and truncated to
     * int when a row is bound.
     */
    double itemwidth;

    double itemSpace;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SharePopup(BaseActivity mContext, int spanCount) {
        super(mContext);
        this.mContext = mContext;
        this.spanCount = spanCount;
        initView();
    }

    private void initView() {
        setPopupWindowFullScreen(true);
        rv = (RecyclerView) findViewById(R.id.rv);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        rootLayout = (LinearLayout) findViewById(R.id.popup_anima);
        findViewById(R.id.li_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getmAdapter creates the adapter on first use, so this call and later fillData calls
        // share the same instance.
        rv.setAdapter(getmAdapter());

        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);

        int myIconWidth = (int) mContext.getResources().getDimension(R.dimen.share_invite_item_width);

        // Pixel gap used both as the list's top margin and as the spacing passed to
        // DivItemDecoration.
        int itemGap = 50;
        int width = ScreenUtils.getScreenWidth(mContext);

        // spread the space left over by the icons as side margins and item widths
        double emptySpace = (width - myIconWidth * spanCount) / 12.0;
        // The leftover width is an int before it is divided by 12.0. With a 1080-pixel screen,
        // 180-pixel icons and 4 columns, emptySpace is (1080 - 720) / 12.0 = 30.
        itemSpace = emptySpace;
        // Splits the width inside both side margins evenly: (1080 - 2 * 30) / 4 = 255 pixels per
        // item in the example above.
        itemwidth = (width - emptySpace * 2) / (double) spanCount;

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
        // The margins are truncated to int, so an emptySpace of 30.7 becomes 30 on each side.
        linearParams.setMargins((int) (emptySpace), itemGap, (int) (emptySpace), 0);

        rv.addItemDecoration(new DivItemDecoration(itemGap, false));

        // Item taps are caught by a touch listener on the list. The popup is dismissed after every
        // tap, even when no listener is set.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CheckUtil.isNotEmpty(onItemClickListener)) {
                    onItemClickListener.onSimpleItemClick(adapter, view, position);
                }
                dismiss();
            }
        });

    }


    public MyShareAdapter getmAdapter() {
        if (CheckUtil.isEmpty(mAdapter)) {
            mAdapter = new MyShareAdapter();
        }
        return mAdapter;
    }

    private void fillData(List<ShareInviteCodeBean> shareInviteCodeBeans) {
        // Replaces the adapter's whole list with the given one.
        getmAdapter().setNewData(shareInviteCodeBeans);
    }


    public void showPopupWindowWithData(List<ShareInviteCodeBean> list) {
        fillData(list);
        // The data is set before the show call, so a popup that is already visible still gets the
        // new items.
        showPopupWindow();
    }


    @Override
    public void showPopupWindow() {
        if (!isShowing())
            super.showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share_invitecode);
    }


    private class MyShareAdapter extends BaseQuickAdapter<ShareInviteCodeBean, BaseViewHolder> {

        public MyShareAdapter() {
            super(R.layout.item_invite_code);

        }

        @Override
        protected void convert(BaseViewHolder helper, ShareInviteCodeBean item) {
            LinearLayout itemLayout = (LinearLayout) helper.getView(R.id.li_item_all);
            // Overrides the layout width of each bound row so items match the computed column
            // width.
            itemLayout.getLayoutParams().width = (int) itemwidth;

            ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
            TextView typeName = helper.getView(R.id.tv_type_name);
            imgIcon.setImageResource(item.getImgResourceID());
            typeName.setText(item.getTypeName());
        }
    }

}
