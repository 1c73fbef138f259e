/*
 * Binds each homework entry to a my_work_item row. convert fills the title, course and lesson
 * texts, takes the action label from setStateStr, shows or hides the submit time through setTime,
 * and makes a tap on the root layout open the homework page through ModeController. Both helpers
 * read the same status field, so an item with status 0 shows the "去完成" label and has its time row
 * hidden.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.bean.MyWorkBean;

import java.util.List;

/**
 * 我的作业适配器
 */
public class MyWorkFragmentAdapter extends BaseQuickAdapter<MyWorkBean.StudentHomeworkListBean, BaseViewHolder> {
    private Context context;

    public MyWorkFragmentAdapter(@Nullable List<MyWorkBean.StudentHomeworkListBean> data, Context context) {
        super(R.layout.my_work_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkBean.StudentHomeworkListBean item) {
        // Only this root layout receives the click handler below; other child views keep whatever
        // touch handling the layout gives them.
        ConstraintLayout mView = helper.getView(R.id.my_work_root_view);
        // The title is made bold on every bind, so a recycled row never shows a differently styled
        // title.
        TextViewUtils.setTextStyle((TextView) helper.getView(R.id.my_work_item_title), Typeface.BOLD);
        helper.setText(R.id.my_work_item_title, item.getHomewordName())
                .setText(R.id.my_work_item_content, item.getCourseName())
                .setText(R.id.my_work_item_section, item.getLessonName())
                .setText(R.id.my_work_item_click, setStateStr(item));
        setTime(helper, item);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The homework and class-type ids are turned into strings before the hand-off, and
                // the type is passed as it is. For example, ids 57 and 3 are sent as "57" and "3".
                toHomeWorkPage(item.getType(), String.valueOf(item.getHomeworkId()), String.valueOf(item.getClassTypeId()));
            }
        });
    }

    private void setTime(BaseViewHolder helper, MyWorkBean.StudentHomeworkListBean item) {
        // Status 0 hides the time row. Every other value, including ones setStateStr does not map,
        // shows "提交时间:" followed by getCompleteTime and makes the row visible again after
        // recycling.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.my_work_time, false);
        } else {
            helper.setText(R.id.my_work_time, "提交时间:" + item.getCompleteTime())
                    .setGone(R.id.my_work_time, true);
        }
    }

    /**
     * 设置状态
     */
    private String setStateStr(MyWorkBean.StudentHomeworkListBean item) {
        // The label starts empty, so a status outside 0–3 leaves the action text blank. Status 3
        // shows the score string instead of an action; a score of "95" becomes the label itself.
        String stateStr = "";
        switch (item.getStatus()) {
            case 0:
                stateStr = "去完成";
                break;
            case 1:
                stateStr = "去修改";
                break;
            case 2:
                stateStr = "重新提交";
                break;
            case 3:
                stateStr = item.getScore();
                break;
        }
        return stateStr;
    }

    /**
     * 跳转到作业页面
     */
    private void toHomeWorkPage(int type, String homeworkId, String classTypeId) {
        ModeController.startMyHomeWorkPage(type, homeworkId, classTypeId);
    }
}
