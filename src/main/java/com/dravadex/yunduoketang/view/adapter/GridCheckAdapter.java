/*
 * Shows a list of GridCheckItem options as styled CheckBox rows. A tap on a row records its index
 * in mPosition and calls checked, which sets the flags on every item and redraws the list. Each
 * item can be checked, activated or neither. After a tap, at most one item has either flag set.
 * getCheckedType then turns the tapped item into a type code. modeType, fixed in the constructor,
 * picks the background and colour set that every row uses.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class GridCheckAdapter extends RecyclerView.Adapter<GridCheckAdapter.GridHolder> {
    protected ArrayList<GridCheckItem> mDatas = new ArrayList<>();
    protected Fragment mFragment;
    /**
     * Index of the last tapped row. getCheckedType reads it, and it stays 0 until the first tap.
     */
    protected int mPosition = 0;
    protected boolean mOnBind = false;
    protected boolean mSingleCheck = false;
    protected ArrayList<GridCheckItem> mCheckedList = new ArrayList<>();
    /**
     * Picks the selector drawables and text colours in GridHolder.setData. The values handled are
     * 3, 4 and 5.
     */
    private int modeType = 3;

    @Inject
    public GridCheckAdapter(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * mode类型：3、4、5
     * **/
    public GridCheckAdapter(Fragment fragment,int typemode) {
        this.mFragment = fragment;
        this.modeType = typemode;
    }

    public void setSingleCheck(boolean singleCheck) {
        mSingleCheck = singleCheck;
    }

    /**
     * Reads the item at mPosition, so the list must not be empty. A type-1005 item that has an
     * image reports 1003 when activated and 1002 otherwise. For example, tapping such an item
     * while it is checked makes it activated, and this then returns 1003.
     */
    public int getCheckedType() {
        int type = mDatas.get(mPosition).getType();
        if (mDatas.get(mPosition).getImage() != null && mDatas.get(mPosition).getType() == 1005) {
            if (mDatas.get(mPosition).isActivited()) {
                type = 1003;
            } else {
                type = 1002;
            }
        }
        return type;
    }

    /**
     * Checks only the first item and unchecks the rest. Activated flags are not changed here.
     */
    public void reset() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                mDatas.get(i).setChecked(true);
            } else {
                mDatas.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }


    public ArrayList<GridCheckItem> getCheckList() {
        return mCheckedList;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates through the fragment's activity, so the fragment must be attached when rows are
        // created.
        LayoutInflater inflater = mFragment.getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.item_course_sort, viewGroup, false);
        return new GridHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder gridHolder, int i) {
        // mOnBind is true only while the holder fills its views from an item.
        mOnBind = true;
        gridHolder.setData(mDatas.get(i));
        mOnBind = false;
    }

    /**
     * Copies the given items into the adapter's own list, so later adds or removes on the caller's
     * list don't show here. Passing null empties the grid.
     */
    public void setData(ArrayList<GridCheckItem> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_sort_checkbox)
        CheckBox name;

        GridHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each tap moves the tapped item between two states. A checked item becomes activated and
         * unchecked; any other item becomes checked. Both branches that are not checked pass
         * false.
         */
        @OnClick(R.id.item_course_sort_checkbox)
            //点击事件
        void click(CheckBox box) {
            int position = getAdapterPosition();
            mPosition = position;
            GridCheckItem item = mDatas.get(position);
            if (item.isChecked()) {
                checked(position, true);
            } else if (item.isActivited()) {
                checked(position, false);
            } else {
                checked(position, false);
            }
        }

        public void setData(GridCheckItem item) {

            StateListDrawable stateListDrawable = null;
            ColorStateList colorStateList = null;
            // Modes 3 and 4 differ only in their drawables. Mode 5 uses black instead of gray for
            // the unselected text colour.
            if(modeType == 3){
                stateListDrawable = CommonUtil.newSelector(R.drawable.radio_back_normal, R.drawable.radio_back_select);
                int colorE3 = CommonUtil.getColor(R.color.gray_four);
                int colorBlue = CommonUtil.getColor(R.color.blue);
                colorStateList = CommonUtil.createColorStateList(colorE3, colorBlue);
            }
            else if (modeType == 4){
                stateListDrawable = CommonUtil.newSelector(R.drawable.radio_back_normal4, R.drawable.radio_back_select4);
                int colorE3 = CommonUtil.getColor(R.color.gray_four);
                int colorBlue = CommonUtil.getColor(R.color.blue);
                colorStateList = CommonUtil.createColorStateList(colorE3, colorBlue);
            }
            else if(modeType == 5){
                stateListDrawable = CommonUtil.newSelector(R.drawable.radio_back_normal5, R.drawable.radio_back_select5);
                int colorE3 = CommonUtil.getColor(R.color.black);
                int colorBlue = CommonUtil.getColor(R.color.blue);
                colorStateList = CommonUtil.createColorStateList(colorE3, colorBlue);
            }
            name.setTextColor(colorStateList);
            name.setBackground(stateListDrawable);
            name.setText(item.getName());
            // setCompoundDrawables draws a drawable at its own bounds, so the item's image needs
            // its bounds set before it can show. Setting null on rows without an image clears an
            // icon left from a reused row.
            if (item.getImage() != null) {
                name.setCompoundDrawables(null, null, item.getImage(), null);
            } else {
                name.setCompoundDrawables(null, null, null, null);
            }
            // The checked and activated flags are both applied, so the selectors can draw either
            // state.
            name.setChecked(item.isChecked());
            name.setActivated(item.isActivited());

        }
    }

    /**
     * Every other item loses both flags. The item at position gets checked = !del and activated =
     * del. For example, with three items, position 1 and del false, the result is unset, checked,
     * unset. The same call with del true leaves item 1 activated and unchecked.
     */
    public void checked(int position, boolean del) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (i != position) {
                mDatas.get(i).setChecked(false);
                mDatas.get(i).setActivited(false);
            } else {
                mDatas.get(i).setChecked(!del);
                mDatas.get(i).setActivited(del);
            }
        }
        notifyDataSetChanged();
    }

}
