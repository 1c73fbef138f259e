/*
 * Backs a dropdown of schools whose names contain the typed text. transforData supplies the list,
 * MyFilter narrows it, publishResults swaps the narrowed list into mItems, and getView greys out
 * the matched part of each name. The first filtering run snapshots the current mItems into fData,
 * and every later run filters that snapshot rather than the currently shown rows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.School;

import java.util.ArrayList;
import java.util.List;

public class SearchBranchSchoolFilterAdapter extends ArrayAdapter  {

    private Context mContext;

    /**
     * Rows currently shown; it stays null until transforData is called, and getCount, getItem and
     * getView read it directly, so data must be supplied before the list is drawn.
     */
    private List<School> mItems;

    /**
     * Last query text, written by performFiltering and read by getView to place the highlight.
     */
    private String searchContent;

    /**
     * Unfiltered source for filtering, copied once from mItems on the first filter run; later
     * transforData calls do not refresh it.
     */
    private List<School> fData;

    private MyFilter mFilter;

    /**
     * Guards the one-time copy into fData, since performFiltering runs on the Filter's worker
     * thread.
     */
    private final Object mLock = new Object();

    public SearchBranchSchoolFilterAdapter(Context context) {
        super(context, R.layout.item_textview_layout);
        mContext = context;
        mFilter = new MyFilter();
    }


    public void transforData(List<School> data){
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public School getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_branch_school_textview_layout, null);
            holder.content = convertView.findViewById(R.id.item_search_branch_school_text_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String content = mItems.get(position).getSchoolName();
        SpannableStringBuilder spnanStyle = new SpannableStringBuilder(content);
        // The highlight uses a case-sensitive indexOf, so only the first exact-case occurrence is
        // greyed: for the name "Beijing East" and the query "East", the index is 8 and the span
        // covers 8 to 12. A name matched only when case is ignored is listed but not highlighted.
        if (content.indexOf(searchContent) >= 0) {
            spnanStyle.setSpan(new ForegroundColorSpan(Color.GRAY),
                    content.indexOf(searchContent), content.indexOf(searchContent) + searchContent.length(), Spannable
                            .SPAN_EXCLUSIVE_INCLUSIVE);
        }
        holder.content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        holder.content.setText(spnanStyle);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    class ViewHolder {

        TextView content;
    }

    private class MyFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            searchContent = prefix.toString();
            FilterResults results = new FilterResults();
            // The snapshot is taken only on the first call, so later queries are always matched
            // against that first list.
            if (fData == null) {
                synchronized (mLock) {
                    fData = new ArrayList<School>(mItems);
                }
            }
            final int count = fData.size();
            final List<School> newValues = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                School item = fData.get(i);
                String schoolName = item.getSchoolName();
                if (schoolName != null) {
                    // Matching is a case-insensitive substring test; schools with a null name are
                    // never included.
                    if (prefix != null && schoolName.toLowerCase().contains(prefix.toString().toLowerCase())) {
                        newValues.add(fData.get(i));
                    }
                }
            }
            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            mItems = (List<School>) results.values;
            // An empty result invalidates the data set instead of reporting a change, which tells
            // the list there is nothing valid to show.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    public List<School> getMItems() {
        return mItems;
    }
}
