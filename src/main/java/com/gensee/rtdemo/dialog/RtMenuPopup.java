/*
 * Popup menu of six fixed items shown below an anchor and rendered by a RecyclerView adapter. Each
 * item holds two title strings and a selected flag that chooses which one shows. Only positions 0
 * and 5 flip that flag on tap, and changeStatus lets the caller flip it from elsewhere. Every tap
 * closes the popup and reports the position with the item's flag. The raise-hand row can show a
 * countdown instead, set through changeTime and cleared by stopCountDownView.
 */
package com.gensee.rtdemo.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.demo.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 直播页标签栏右侧的菜单：0 视频开关，1 切换画面，2 举手，3 横竖屏，4 线路，5 弹幕开关。
 * 开关项点一次切换一次选中状态，选中表示已关闭。
 */
public class RtMenuPopup extends BasePopupWindow {

    /**
     * startCountDownView uses this number of seconds as the starting raise-hand countdown.
     */
    public static final int COUNTDOWN_TIME = 60;
    private static final int POSITION_HANDUP = 2;

    public interface RtMenuPopupListener {
        void onItemClick(int position, boolean selected);
    }

    private final RtMenuPopupListener listener;
    private final List<MenuItem> items = new ArrayList<>();
    private final MenuAdapter adapter;
    /**
     * 举手倒计时剩余秒数，0 表示没有在倒计时
     */
    private int countDownTime;

    public RtMenuPopup(Activity context, RtMenuPopupListener listener) {
        super(context);
        this.listener = listener;
        items.add(new MenuItem(R.string.zs_menu_video_close, R.string.zs_menu_video_open));
        items.add(new MenuItem(R.string.zs_menu_change_screen, R.string.zs_menu_change_screen));
        items.add(new MenuItem(R.string.zs_menu_handup, R.string.zs_menu_handup));
        items.add(new MenuItem(R.string.zs_menu_orientation, R.string.zs_menu_orientation));
        items.add(new MenuItem(R.string.zs_menu_idc, R.string.zs_menu_idc));
        items.add(new MenuItem(R.string.zs_menu_barrage_close, R.string.zs_menu_barrage_open));

        RecyclerView swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        swipe_target.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MenuAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只有视频和弹幕两项是开关
                if (position == 0 || position == 5) {
                    // The flag is flipped before the listener is called, so the listener receives
                    // the new state.
                    changeStatus(position);
                }
                dismiss();
                if (listener != null) {
                    // Items without a toggle report their stored flag, which stays false unless
                    // changeStatus flips it.
                    listener.onItemClick(position, items.get(position).selected);
                }
            }
        });
        swipe_target.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_rt_menu);
    }

    @Override
    public void showPopupWindow(View view) {
        // 显示在锚点下方
        setOffsetY(view.getHeight());
        super.showPopupWindow(view);
    }

    /**
     * 切换 position 项的选中状态，用于和视频区的按钮保持一致
     */
    public void changeStatus(int position) {
        items.get(position).selected = !items.get(position).selected;
        adapter.notifyItemChanged(position);
    }

    public void startCountDownView() {
        changeTime(COUNTDOWN_TIME);
    }

    /**
     * Only the raise-hand row is redrawn; a value of 0 or less brings back its plain title.
     */
    public void changeTime(int time) {
        countDownTime = time;
        adapter.notifyItemChanged(POSITION_HANDUP);
    }

    public void stopCountDownView(boolean isPause) {
        // Resets the countdown to 0, which brings back the plain raise-hand title.
        countDownTime = 0;
        adapter.notifyItemChanged(POSITION_HANDUP);
    }

    private static class MenuItem {
        final int titleRes;
        final int selectedTitleRes;
        boolean selected;

        MenuItem(int titleRes, int selectedTitleRes) {
            this.titleRes = titleRes;
            this.selectedTitleRes = selectedTitleRes;
        }
    }

    private class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

        MenuAdapter(List<MenuItem> data) {
            super(R.layout.item_rt_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuItem item) {
            // When selected, an item shows its second title; for example, the selected video item
            // shows the zs_menu_video_open string.
            String title = mContext.getString(item.selected ? item.selectedTitleRes : item.titleRes);
            // A running countdown replaces the raise-hand title with a timed string. The layout
            // position matches the index in items because the list never changes order.
            if (helper.getLayoutPosition() == POSITION_HANDUP && countDownTime > 0) {
                title = mContext.getString(R.string.zs_menu_handup_time, countDownTime);
            }
            helper.setText(R.id.tv_rt_menu_title, title);
        }
    }
}
