/*
 * Shows a list of playback speeds in a dialog placed with right gravity and reports the tapped
 * index to a listener. The constructor copies the speed strings, and onCreate builds the ListView
 * with an inner adapter. Each onStart reloads the highlighted index from the stored "SPEED"
 * setting and redraws. A click notifies the listener, records the index and then always closes the
 * dialog, so the next show highlights whatever the setting holds.
 */
package com.dravadex.yunduoketang.view.fragment.video.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.dialog.BaseAlertDialog;

import java.util.ArrayList;

public class YDSpeedMenuDialog  extends BaseAlertDialog implements AdapterView.OnItemClickListener{
    private ArrayList<String> itemList;
    private OnItemClickListener listener;
    /**
     * Index drawn in blue; onStart overwrites it from the stored setting, so the constructor value
     * and click value only last until the next start.
     */
    private int checkedPosition;
    private Context context;
    private PopAdapter adapter;
    private ListView listView;
    public YDSpeedMenuDialog(Context context, int checked, String[] list) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.checkedPosition = checked;
        this.itemList = new ArrayList<String>();
        addItems(list);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Falls back to index 2 when nothing is stored, so with items {"0.5","1.0","1.25","1.5"}
        // the third entry, "1.25x", is highlighted.
        checkedPosition= Setting.getInstance().getIntSp("SPEED",2);
        // Guards the refresh for the case where the adapter has not been built yet.
        if (CheckUtil.isNotEmpty(adapter)){
            adapter.notifyDataSetChanged();
        }
    }

    public void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_yd_speed, null);
        setContentView(view);
        listView = (ListView) view.findViewById(R.id.rv_list);
        adapter = new PopAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        setWindow(context, 0.25f, Gravity.RIGHT);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemid, long id) {
        // With no listener set, a tap only dismisses and leaves the highlight unchanged.
        if (listener != null) {
            listener.onItemClick(itemid);
            checkedPosition = itemid;
            listView.invalidate(); // 把list重画一次
        }
        // Dismisses whether or not a listener handled the tap.
        dismiss();
    }

    /**
     * Item的点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 批量增加菜单项
     *
     * @param items
     */
    public void addItems(String[] items) {
        // A null array throws NullPointerException; duplicates are kept, each with its own index.
        for (String s : items) {
            itemList.add(s);
        }
    }

    /**
     * 增加单个菜单项
     *
     * @param item
     */
    public void addItem(String item) {
        // Appends at the end, so the new item's index equals the previous size.
        itemList.add(item);
    }

    /**
     * PopList Item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ListView的适配器类
     */
    private final class PopAdapter extends BaseAdapter {

        public int getCount() {
            return itemList.size();
        }

        public Object getItem(int position) {
            return itemList.get(position);
        }

        public long getItemId(int position) {
            // The row index doubles as the id, matching the position passed to the listener.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(context, R.layout.dialog_select_yd_speed_item, null);

            TextView tv_speed_item = (TextView) view.findViewById(R.id.tv_speed_item);
            // Appends the multiplier sign, so the item "1.5" is shown as "1.5x".
            tv_speed_item.setText(itemList.get(position) + "x");
            tv_speed_item.setTag(position);


            // 未选中的项显示白色文字，选中项或只有一项时显示蓝色文字
            if (checkedPosition != position && itemList.size() != 1) {
                tv_speed_item.setTextColor(CommonUtil.getColor(R.color.white));
            } else {
                tv_speed_item.setTextColor(CommonUtil.getColor(R.color.blue));
            }
            return view;
        }

    }

}
