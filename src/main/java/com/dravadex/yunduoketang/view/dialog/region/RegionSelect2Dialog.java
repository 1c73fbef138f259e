/*
 * Drives a four-level bottom-sheet picker whose lists are fed from outside. showDialog resets the
 * tabs, shows the window and asks the listener for data. Each setXxxData call fills one level,
 * marks it reached and switches to it, while each tap reports the picked bean to the listener by
 * level and waits for the next fill. levelCount limits only the tabs shown before a level is
 * reached. mReached, raised by fills and lowered by picks, lets a filled deeper level show anyway.
 * Nothing here closes the dialog after a pick.
 */
package com.dravadex.yunduoketang.view.dialog.region;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省、市、区、街道逐级选择，数据由监听异步提供：弹出时调用 startGetNetData，取到后用
 * setProvinceData 填入；每选一项回调监听，监听取到下一级后用 setCityListData 等填入（此时切到下一级），
 * 或在没有下一级时自行收尾并 dismiss。选到街道一级时回调 setOnAreaSelected。已选级别的标签可点回去重选。
 */
public class RegionSelect2Dialog {

    /**
     * Fixed number of tab, line and list slots; each array below is indexed 0 to 3 by level.
     */
    private static final int LEVELS = 4;

    private final Activity mContext;
    private final Dialog dialog;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] lines = new View[LEVELS];
    private final ListView[] lists = new ListView[LEVELS];
    private final List<QuickAdapter<RegionBean>> adapters = new ArrayList<>();
    private final List<List<RegionBean>> levelData = new ArrayList<>();
    /**
     * 2 for LEVEL_TOW, 3 for LEVEL_THREE, and 4 for anything else.
     */
    private final int levelCount;
    private OnRegionDataSetListenerTow mListener;
    /** 已经有数据的最深一级。 */
    private int mReached;

    public RegionSelect2Dialog(Activity context, RegionLevel regionLevel) {
        mContext = context;
        dialog = new Dialog(context, R.style.regionsDialog);
        dialog.setContentView(R.layout.dialog_address_b_5);
        dialog.setCanceledOnTouchOutside(true);
        switch (regionLevel) {
            case LEVEL_TOW:
                levelCount = 2;
                break;
            case LEVEL_THREE:
                levelCount = 3;
                break;
            default:
                levelCount = LEVELS;
                break;
        }
        tabs[0] = dialog.findViewById(R.id.tv_province);
        tabs[1] = dialog.findViewById(R.id.tv_city);
        tabs[2] = dialog.findViewById(R.id.tv_zone);
        tabs[3] = dialog.findViewById(R.id.tv_area);
        lines[0] = dialog.findViewById(R.id.province_view);
        lines[1] = dialog.findViewById(R.id.city_view);
        lines[2] = dialog.findViewById(R.id.zone_view);
        lines[3] = dialog.findViewById(R.id.area_view);
        lists[0] = dialog.findViewById(R.id.lv_province);
        lists[1] = dialog.findViewById(R.id.lv_city);
        lists[2] = dialog.findViewById(R.id.lv_zone);
        lists[3] = dialog.findViewById(R.id.lv_area);
        // 这里没有第五级（名称）
        dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
        dialog.findViewById(R.id.area_name).setVisibility(View.GONE);
        dialog.findViewById(R.id.lv_name).setVisibility(View.GONE);
        dialog.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each level gets its own adapter and backing list; levelData mirrors the adapter
        // contents, so a click position maps straight to the bean.
        for (int i = 0; i < LEVELS; i++) {
            final int level = i;
            QuickAdapter<RegionBean> adapter = new QuickAdapter<RegionBean>(context, R.layout.item_address_dialog) {
                @Override
                protected void convert(BaseAdapterHelper helper, RegionBean item) {
                    helper.setText(R.id.tv_item, item.getName());
                }
            };
            adapters.add(adapter);
            levelData.add(new ArrayList<RegionBean>());
            lists[i].setDividerHeight(0);
            lists[i].setAdapter(adapter);
            // The level is captured per iteration, so tapping row 5 of the second list calls
            // onPicked(1, levelData.get(1).get(5)).
            lists[i].setOnItemClickListener((parent, view, position, id) -> onPicked(level, levelData.get(level).get(position)));
            // Tab clicks only switch the visible list; they neither clear deeper levels nor call
            // the listener.
            tabs[i].setOnClickListener(v -> showLevel(level));
        }
        showLevel(0);
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListenerTow listener) {
        mListener = listener;
    }

    /** 弹出对话框并请监听去取省级数据。 */
    public Dialog showDialog() {
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setText(i == 0 ? "请选择" : "");
        }
        // Resetting mReached hides tabs past levelCount again until a fill reaches them.
        mReached = 0;
        showLevel(0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the screen height in pixels, for example 960 on a display 1920 pixels high.
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
        window.setWindowAnimations(R.style.dialog_pop_anim);
        window.setAttributes(lp);
        dialog.show();
        if (mListener != null) {
            // Called after show, so the listener may fill the first list while the sheet is
            // already visible.
            mListener.startGetNetData();
        }
        return dialog;
    }

    public void setTitle(String title) {
        TextView titleView = dialog.findViewById(com.gartaro.video.R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setProvinceData(List<RegionBean> data) {
        showData(0, data);
    }

    public void setCityListData(List<RegionBean> data) {
        showData(1, data);
    }

    public void setZoneListData(List<RegionBean> data) {
        showData(2, data);
    }

    public void setAreaListData(List<RegionBean> data) {
        showData(3, data);
    }

    /** 填入某一级的数据并切到这一级（有数据的级别总会显示，不受 RegionLevel 限制）。 */
    private void showData(int level, List<RegionBean> data) {
        // A null list is treated as empty, so the level still opens, with no rows.
        fillLevel(level, data == null ? new ArrayList<RegionBean>() : data);
        // Blanks every tab below this level, because choices there no longer match the new data.
        for (int i = level + 1; i < LEVELS; i++) {
            tabs[i].setText("");
        }
        tabs[level].setText("请选择");
        // max keeps mReached from dropping: a late fill of level 1 after level 2 was reached
        // leaves it at 2.
        mReached = Math.max(mReached, level);
        showLevel(level);
    }

    private void fillLevel(int level, List<RegionBean> data) {
        levelData.get(level).clear();
        levelData.get(level).addAll(data);
        adapters.get(level).replaceAll(data);
    }

    private void onPicked(int level, RegionBean bean) {
        // Without a listener a tap does nothing, not even updating the tab text.
        if (mListener == null) {
            return;
        }
        tabs[level].setText(bean.getName());
        // Lowers mReached to the picked level. For example, with levelCount 2 and level 2 filled
        // earlier, picking at level 0 and then refilling level 1 gives mReached 1, so the third
        // tab goes back to GONE.
        mReached = level;
        switch (level) {
            case 0:
                mListener.setOnProvinceSelected(bean);
                break;
            case 1:
                mListener.setOnCitySelected(bean);
                break;
            case 2:
                mListener.setOnZoneSelected(bean);
                break;
            // Level 3, the last slot, reports through setOnAreaSelected.
            default:
                mListener.setOnAreaSelected(bean);
                break;
        }
    }

    /** 显示第 level 级的列表；它之前的标签可点，之后的标签隐藏。 */
    private void showLevel(int level) {
        for (int i = 0; i < LEVELS; i++) {
            lists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            lines[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
            // With levelCount 3 and mReached 3, the fourth tab is not forced to GONE and follows
            // the normal visible or INVISIBLE rule.
            if (i >= levelCount && i > mReached) {
                tabs[i].setVisibility(View.GONE);
            } else {
                // Example: at level 1 with levelCount 3 and mReached 1, tabs 0 and 1 show, tab 2
                // is INVISIBLE and takes no taps, and tab 3 is GONE.
                tabs[i].setVisibility(i <= level ? View.VISIBLE : View.INVISIBLE);
            }
            tabs[i].setTextColor(mContext.getResources().getColor(i == level ? R.color.black : R.color.praise_item_default));
        }
    }

    public void dismiss() {
        // The isShowing guard lets callers call dismiss on a sheet that is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
