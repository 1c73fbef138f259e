/*
 * Backs a list of definition choices. Each row shows an entry's text in blue when it is selected
 * and in white otherwise. Rows are recycled with a ViewHolder kept in the view's tag, and
 * changeData swaps in a new list and redraws.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.DefinitionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：清晰度适配器
 */

public class CCNewDefinitionAdapter extends BaseAdapter {

    /**
     * Holds the list the caller passed, so changes to it appear after the next
     * notifyDataSetChanged.
     */
    private List<DefinitionInfo> datas;
    private LayoutInflater layoutInflater;
    private Context context;

    public CCNewDefinitionAdapter(Context context, List<DefinitionInfo> di) {
        this.datas = di;
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder from its tag instead of inflating and looking up the
        // text view again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.new_cc_item_definition, null);
            holder = new ViewHolder();
            holder.tv_definition = convertView.findViewById(R.id.tv_definition);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DefinitionInfo item = datas.get(position);
        // Null entries are not bound.
        if (item != null) {
            holder.tv_definition.setText(item.getDefinitionText());
            if (item.isSelected()) {
                holder.tv_definition.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                holder.tv_definition.setTextColor(CommonUtil.getColor(R.color.white));
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_definition;
    }

    /**
     * Replaces the list reference and asks the list to rebuild its rows.
     */
    public void changeData(ArrayList<DefinitionInfo> pviData) {
        this.datas = pviData;
        notifyDataSetChanged();
    }

}
