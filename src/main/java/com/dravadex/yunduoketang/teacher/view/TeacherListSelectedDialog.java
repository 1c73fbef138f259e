/*
 * Shows a dialog anchored to the screen bottom, 70% of the display height, with two tag flows:
 * first-level items of mTypeList on top, and the children of the checked top item below. Each tag
 * tap updates mItemOneId and mItemSecondId and calls reloadData. reloadData rewrites the checked
 * flags through resetCheckedStates and rebuilds both adapters from those flags. setData must
 * supply the list before any tags appear. Confirm passes both ids to the listener, where -1 means
 * no choice, then dismisses.
 */
package com.dravadex.yunduoketang.teacher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagAdapter;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherListSelectedDialog extends Dialog {
    private Context context;
    private CourseTagFlowLayout flowTop;
    private CourseTagFlowLayout flowBottom;
    /**
     * -1 means no first-level choice; resetCheckedStates then checks the first top item.
     */
    public long mItemOneId = -1;
    public long mItemSecondId = -1;
    private OnConfirmListener listener;
    public List<CourseTypeBean> mTypeList;
    /**
     * Children of the checked top item; bottom-flow taps index into this list, so it must match
     * what flowBottom shows.
     */
    private List<CourseTypeBean> mChildren;
    private View tvBottom;

    public TeacherListSelectedDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置view
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_teacher_list_selected, null);
        //关闭
        view.findViewById(R.id.image_close).setOnClickListener(view12 -> dismiss());
        //确定
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            // Without a listener, confirm neither reports nor dismisses; only the close button
            // dismisses.
            if (listener != null) {
                listener.confirm(mItemOneId, mItemSecondId);
                dismiss();
            }
        });
        flowTop = view.findViewById(R.id.flow_top);
        flowBottom = view.findViewById(R.id.flow_bottom);
        tvBottom = view.findViewById(R.id.tv_bottom);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        // Height is fixed at 70% of the display height; for example, a 2000 px display gives 1400.
        params.height = (int) (point.y * 0.7);
        //设置
        window.setAttributes(params);
        // Needs flowTop and flowBottom, which are looked up above.
        setFlowListener();
        setContentView(view);
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<CourseTypeBean> l) {
        // Keeps the caller's list; resetCheckedStates sets the checked flags on these same beans.
        this.mTypeList = l;
        reloadData();
    }

    private void setFlowData(List<CourseTypeBean> dataList, CourseTagFlowLayout flowLayout) {
        // A fresh adapter is built on every reload, so the selection shown always comes from the
        // beans' checked flags.
        CourseTagAdapter<CourseTypeBean> mTagAdapter = new CourseTagAdapter<CourseTypeBean>(dataList) {
            @Override
            public View getView(CourseTagFlowLayout parent, int position, CourseTypeBean typeInfo) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_course_classfy, parent, false);
                tv.setBackground(getSelector());
                tv.setTextColor(getColorList());
                tv.setText(subString(typeInfo.getItemName()));
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };

        //默认选中
        if (CheckUtil.isNotEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    mTagAdapter.setSelectedList(new int[]{i});
                    break;
                }
            }
        }
        flowLayout.setAdapter(mTagAdapter);
    }


    /*字符串截取*/
    private String subString(String str) {
        // Titles longer than 25 characters are cut to 25 followed by "...".
        if (CheckUtil.isNotEmpty(str) && str.length() > 25) {
            return str.substring(0, 25) + "...";
        }
        return str;
    }

    private void setFlowListener() {

        flowTop.setOnTagClickListener((view, position, parent) -> {
            if (CheckUtil.isNotEmpty(mTypeList)) {
                mItemOneId = mTypeList.get(position).getId();
                // Clearing the second id makes resetCheckedStates check the first child of the new
                // top item.
                mItemSecondId = -1;
                mChildren = mTypeList.get(position).getChildren();
                reloadData();
            }

            return true;
        });

        flowBottom.setOnTagClickListener((view, position, parent) -> {
            if (CheckUtil.isNotEmpty(mChildren)) {
                // The parent id is taken from the tapped child, so both ids always describe one
                // branch.
                mItemOneId = mChildren.get(position).getParentId();
                mItemSecondId = mChildren.get(position).getId();
                reloadData();
            }
            return true;
        });

    }

    /**
     * 刷新数据
     */
    public void reloadData() {
        if (CheckUtil.isEmpty(mTypeList)) {
            return;
        }
        // Flags are rewritten before the top flow is rebuilt, because setFlowData reads isChecked
        // to preselect.
        mTypeList = resetCheckedStates(mTypeList, mItemOneId, mItemSecondId);
        setFlowData(mTypeList, flowTop);
        List<CourseTypeBean> secondList = null;
        for (CourseTypeBean firstInfo : mTypeList) {
            secondList = firstInfo.getChildren();
            if (firstInfo.isChecked()) {
                mChildren = secondList;
                // The bottom flow and its title are shown only when the checked item has two or
                // more children; with one child they are hidden, yet mChildren still holds that
                // child.
                if (CheckUtil.isNotEmpty(secondList) && secondList.size() > 1) {
                    setFlowData(secondList, flowBottom);
                    tvBottom.setVisibility(View.VISIBLE);
                } else {
                    setFlowData(null, flowBottom);
                    tvBottom.setVisibility(View.GONE);
                }
                break;
            }
        }
    }


    /**
     * With firstId -1, only the top item at index 0 is checked and no children are touched.
     * Otherwise top items are unchecked in order until the id matches, and that item is checked.
     * With secondId -1, only child 0 is set checked before returning; otherwise children are
     * unchecked in order until the match is checked. For example, with ids 5, 7, 9 and firstId 7,
     * item 5 is cleared, 7 is checked, and 9 is never visited.
     */
    private List<CourseTypeBean> resetCheckedStates(List<CourseTypeBean> dataList, long firstId, long secondId) {
        for (int i = 0; i < dataList.size(); i++) {
            CourseTypeBean info = dataList.get(i);
            if (firstId != -1) {
                info.setChecked(false);
                if (info.getId().equals(firstId)) {
                    info.setChecked(true);
                    List<CourseTypeBean> child = info.getChildren();
                    if (CheckUtil.isNotEmpty(child)) {
                        for (int j = 0; j < child.size(); j++) {
                            CourseTypeBean sInfo = child.get(j);
                            if (secondId == -1) {
                                sInfo.setChecked(j == 0 ? true : false);
                                return dataList;
                            } else {
                                sInfo.setChecked(false);
                                if (sInfo.getId().equals(secondId)) {
                                    sInfo.setChecked(true);
                                    return dataList;
                                }
                            }
                        }
                    }
                    // Reached when the matched item has no children or no child id matched; later
                    // top items keep their flags.
                    break;
                }
            } else {
                info.setChecked(i == 0 ? true : false);
            }
        }

        return dataList;
    }


    /**
     * 监听事件
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void confirm(long firstId, long secondId);
    }


    private StateListDrawable getSelector() {
        // The same rounded shape in two colors: the plain background and the background for a
        // highlighted tag.
        GradientDrawable bgNormal = DrawableUtils.getSolidDrawable(R.color.semicircle_pb_gray_color, 20);
        GradientDrawable bgPressed = DrawableUtils.getSolidDrawable(R.color.blue_t10, 20);
        return createSelector(bgNormal, bgPressed);
    }

    private ColorStateList getColorList() {
        // Text colors for tag labels, built from the gray and blue color resources.
        return CommonUtil.createColorStateList(CommonUtil.getColor(R.color.gray_two), CommonUtil.getColor(R.color.blue));
    }

    /**
     * 设置selector
     */
    private StateListDrawable createSelector(Drawable normalDrawable, Drawable selectedDrawable) {
        // StateListDrawable uses the first state set that matches, so the empty catch-all set must
        // come last or it would hide the others.
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        selector.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        selector.addState(new int[]{android.R.attr.state_activated}, selectedDrawable);
        selector.addState(new int[]{android.R.attr.state_focused}, selectedDrawable);
        selector.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        selector.addState(new int[]{}, normalDrawable);
        return selector;
    }
}
