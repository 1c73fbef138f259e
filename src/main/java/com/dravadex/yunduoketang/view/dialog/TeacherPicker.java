/*
 * Wraps a single-column picker over teacher names. The constructor derives the name list from the
 * beans and keeps the bean list, and getItemListner maps a picked index back to its bean to report
 * the name and id. The two lists share indexes, so entry i of the wheel is mTeachers.get(i).
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;

import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.CommentSelectTeacherBean;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * 评价时选择老师的底部滚轮：显示老师姓名，确定后回调所选老师的姓名和 id。
 */
public class TeacherPicker extends SinglePicker<String> {

    public interface OnTeacherPickListener {
        void onTeacherPicked(String teacherName, String teacherId);
    }

    private final List<CommentSelectTeacherBean.DataBean> mTeachers;

    public TeacherPicker(Activity activity, List<CommentSelectTeacherBean.DataBean> teachers) {
        // names has to be static because it runs before super returns, and a null teachers list
        // throws NullPointerException there.
        super(activity, names(teachers));
        // The caller's list itself is kept, not a copy, so later changes to it shift the index
        // mapping used in onItemPicked.
        mTeachers = teachers;
        setLineConfig(new LineConfig(0.06f));
        setOffset(2);
        setGravity(Gravity.BOTTOM);
        setSelectedTextColor(Color.BLACK);
        setCanLoop(false);
        setTitleTextSize(16);
        getWindow().getAttributes().width = CommonUtil.getDisplayWidth(activity);
    }

    private static List<String> names(List<CommentSelectTeacherBean.DataBean> teachers) {
        List<String> names = new ArrayList<>();
        for (CommentSelectTeacherBean.DataBean teacher : teachers) {
            names.add(teacher.getName());
        }
        return names;
    }

    /** 设置选中老师时的回调。 */
    public void getItemListner(final OnTeacherPickListener listener) {
        setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index check drops picks outside the bean list instead of throwing, and the
                // id is turned into a String with String.valueOf.
                if (listener != null && index >= 0 && index < mTeachers.size()) {
                    listener.onTeacherPicked(item, String.valueOf(mTeachers.get(index).getId()));
                }
            }
        });
    }
}
