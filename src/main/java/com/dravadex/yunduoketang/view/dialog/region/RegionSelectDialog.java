/*
 * Drives a four-level bottom-sheet picker whose lists come from listener calls that return data.
 * showDialog loads the first level on the caller's thread and opens the sheet only if it got rows.
 * Each tap asks the listener for the next level on a new background thread. Then, on the UI
 * thread, it either fills and opens the next list or, when there is nothing further, reports the
 * bean through setOnAreaSelected and closes. levelCount caps how deep the user can go.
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
import android.widget.Toast;

import com.dravadex.yunduoketang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的省、市、区（、街道）逐级选择。每选一项就向监听要下一级的列表（在子线程里取，回到主线程显示）；
 * 下一级为空，或已到 RegionLevel 的最后一级时，这一项就是最终选择：回调 setOnAreaSelected 并关闭。
 * 已选的级别标签可点，回到那一级重选。
 */
public class RegionSelectDialog {

    /**
     * Slots for up to four levels; levelCount decides how many are used.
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
     * 2 for LEVEL_TOW, 3 for LEVEL_THREE, and 4 otherwise; tabs at or past this count stay GONE.
     */
    private final int levelCount;
    private OnRegionDataSetListener mListener;

    public RegionSelectDialog(Activity context, RegionLevel regionLevel) {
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
        // One adapter and one backing list per level; levelData holds the same items as the
        // adapter, so a row position indexes straight into it.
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
            lists[i].setOnItemClickListener((parent, view, position, id) -> onPicked(level, levelData.get(level).get(position)));
            // Tab taps only switch lists; the data and tab texts of deeper levels stay as they
            // were.
            tabs[i].setOnClickListener(v -> showLevel(level));
        }
        showLevel(0);
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        mListener = listener;
    }

    /** 取省级数据并弹出；没有监听或省级为空时不弹出，返回 null。 */
    public Dialog showDialog() {
        if (mListener == null) {
            return null;
        }
        // Called on the caller's thread, unlike the per-level lookups in onPicked.
        List<RegionBean> provinces = mListener.setProvinceList();
        if (provinces == null || provinces.isEmpty()) {
            // Nothing has been filled yet at this point, so the lists from an earlier session are
            // left untouched.
            Toast.makeText(mContext, "请先初始化数据", Toast.LENGTH_LONG).show();
            return null;
        }
        fillLevel(0, provinces);
        // Blanks tabs left from an earlier session; deeper lists are refilled before they can be
        // shown again.
        for (int i = 1; i < LEVELS; i++) {
            tabs[i].setText("");
        }
        tabs[0].setText("请选择");
        showLevel(0);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the display height in pixels, for example 1080 on a screen 2160 pixels high.
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels / 2;
        window.setWindowAnimations(R.style.dialog_pop_anim);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    private void fillLevel(int level, List<RegionBean> data) {
        levelData.get(level).clear();
        levelData.get(level).addAll(data);
        adapters.get(level).replaceAll(data);
    }

    private void onPicked(final int level, final RegionBean bean) {
        if (mListener == null) {
            return;
        }
        // The next-level lookup runs off the UI thread, with a new thread started for every tap,
        // so the listener's select methods must not touch views.
        new Thread() {
            @Override
            public void run() {
                final List<RegionBean> next;
                switch (level) {
                    case 0:
                        next = mListener.setOnProvinceSelected(bean);
                        break;
                    case 1:
                        next = mListener.setOnCitySelected(bean);
                        break;
                    case 2:
                        // Example: with levelCount 3, picking at level 2 still calls
                        // setOnZoneSelected, but its result is ignored because level 3 is past the
                        // limit.
                        next = mListener.setOnZoneSelected(bean);
                        break;
                    default:
                        // The last level has no next list, so a pick here is always final.
                        next = null;
                        break;
                }
                // Views and the final callback are handled back on the UI thread, so
                // setOnAreaSelected runs there.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tabs[level].setText(bean.getName());
                        // A pick is final when the next list is null or empty, or when level + 1
                        // reaches levelCount; for example, with levelCount 2, a pick at level 1
                        // ends here because 2 >= 2.
                        if (next == null || next.isEmpty() || level + 1 >= levelCount) {
                            mListener.setOnAreaSelected(bean);
                            // The listener has already received the final bean before the sheet
                            // closes.
                            dismiss();
                            return;
                        }
                        // Only the next level is refilled; levels after it keep old rows, but
                        // their tabs are blanked and hidden until they are reached again.
                        fillLevel(level + 1, next);
                        for (int i = level + 2; i < LEVELS; i++) {
                            tabs[i].setText("");
                        }
                        tabs[level + 1].setText("请选择");
                        showLevel(level + 1);
                    }
                });
            }
        }.start();
    }

    /** 显示第 level 级的列表；它之前的标签可点，之后的标签隐藏。 */
    private void showLevel(int level) {
        for (int i = 0; i < LEVELS; i++) {
            lists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            lines[i].setVisibility(i == level ? View.VISIBLE : View.INVISIBLE);
            // Tabs past levelCount stay GONE whatever data exists.
            if (i >= levelCount) {
                tabs[i].setVisibility(View.GONE);
            } else {
                // Example: at level 1 with levelCount 4, tabs 0 and 1 show, while tabs 2 and 3 are
                // INVISIBLE and take no taps.
                tabs[i].setVisibility(i <= level ? View.VISIBLE : View.INVISIBLE);
            }
            tabs[i].setTextColor(mContext.getResources().getColor(i == level ? R.color.black : R.color.praise_item_default));
        }
    }

    public void dismiss() {
        // The isShowing check lets onPicked and other callers call dismiss on a sheet that is
        // already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
