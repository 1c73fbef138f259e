/*
 * Shows SortModel entries in a ListView as name rows, with a letter header shown only on the first
 * row of each letter group. getView asks getSectionForPosition for the row's first-letter char
 * code, then asks getPositionForSection for the first row with that code; the header is visible
 * only when the two positions match. The row whose name equals currentSelected is drawn in the
 * skin's blue, and every other row is black. updateListView swaps in a new list and redraws.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.SortModel;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private List<SortModel> list = null;
    /**
     * Compared with each row's name in getView to pick the highlighted row; it is set only by the
     * constructor.
     */
    private String currentSelected;

    public SortAdapter(Context mContext, List<SortModel> list,String currentSelected) {
        this.mContext = mContext;
        this.list = list;
        this.currentSelected = currentSelected;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SortModel> list) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SortModel> getData() {
        return list;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder ;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.sortlistview_item, null);
            viewHolder.tvTitle = view.findViewById(R.id.title);
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            // The holder is stored as the tag, so recycled rows skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // With no data, the freshly inflated or recycled row is returned unfilled.
        if (list == null || list.isEmpty()){
            return view;
        }
        //根据position获取分类的首字母的Char ascii值
        SortModel mContent = list.get(position);
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        }else{
            viewHolder.tvLetter.setVisibility(View.INVISIBLE);
        }

        viewHolder.tvTitle.setText(this.list.get(position).getName());
        // Exact, case-sensitive match through equals, so getName must not be null here.
        if(list.get(position).getName().equals(currentSelected)){
            viewHolder.tvTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.blue));
        }else{
            viewHolder.tvTitle.setTextColor(Color.BLACK);
        }

        return view;

    }




    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }


    public int getSectionForPosition(int position) {
        // Returns the first char of the sort letters as an int, e.g. "C" gives 67; an empty string
        // would throw here.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ASCII值获取其第一次出现的位置
     *
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {

        // A linear scan run once per getView call, returning the first match after uppercasing, or
        // -1 when no row starts with that code.
        for (int i = 0; i < getCount(); i++) {
            if(list.get(i).getSortLetters().toUpperCase().charAt(0) == section )
                return i;
        }

        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    @Override
    public Object[] getSections() {
        return null;
    }
}
