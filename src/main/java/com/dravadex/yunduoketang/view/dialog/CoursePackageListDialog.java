/*
 * Bottom sheet that lists the courses of one stage. newInstance copies the given courses and
 * stores the title and the bought flag, and showDialog shows the dialog under TAG. onCreateDialog
 * then builds every view in code: a header row with the title and a close icon, above a
 * RecyclerView whose CoursePackageStageAdapter gets mCourses and the bought flag. The window is
 * placed at the bottom, at full width and 60% of the screen height.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.CoursePackageStageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包某阶段的全部课程（底部弹出）：标题为阶段名，下面是课程列表，点课程进入课程详情。
 */
public class CoursePackageListDialog extends DialogFragment {

    private static final String TAG = "CoursePackageListDialog";
    /**
     * The list is final and filled once, by newInstance. addAll copies the entries, so later
     * changes to the caller's list don't reach the dialog, though the CourseBean objects
     * themselves are shared.
     */
    private final List<CourseBean> mCourses = new ArrayList<>();
    private String mTitle;
    private boolean mIsBought;

    /** 课程列表和标题存在字段里（不进 arguments），页面被系统重建后不会恢复。 */
    public static CoursePackageListDialog newInstance(List<CourseBean> courses, String title, boolean isBought) {
        CoursePackageListDialog dialog = new CoursePackageListDialog();
        // A null list leaves mCourses empty, so the dialog then shows only the header.
        if (courses != null) {
            dialog.mCourses.addAll(courses);
        }
        dialog.mTitle = title;
        dialog.mIsBought = isBought;
        return dialog;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        int space = CommonUtil.dip2px(requireContext(), 15);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(CommonUtil.getColor(R.color.white));

        LinearLayout header = new LinearLayout(requireContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(space, space, space, space);
        root.addView(header);
        TextView title = new TextView(requireContext());
        title.setText(mTitle);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(CommonUtil.getColor(R.color.black));
        // A width of 0 with weight 1 lets the title take all the space the close icon leaves, so a
        // long title wraps instead of pushing the icon out.
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView close = new ImageView(requireContext());
        close.setImageResource(R.mipmap.nav_arrow_close);
        header.addView(close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        CoursePackageStageAdapter adapter = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage_child, mIsBought);
        adapter.setNewData(mCourses);
        list.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list all the height below the header, so it
        // scrolls inside the sized window.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null, and in that case the default size and position are kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 60% of the screen height in pixels, truncated: on a 2000 px screen the sheet is 1200
            // px tall, whatever the number of courses.
            lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
            window.setAttributes(lp);
        }
        return dialog;
    }
}
