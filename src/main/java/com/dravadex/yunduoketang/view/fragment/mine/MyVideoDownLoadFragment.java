/*
 * Lists the downloaded courses stored locally for the current user and company. In normal mode,
 * tapping a course opens its cache page; in edit mode, taps toggle a per-course selection. The
 * delete button, after a confirmation dialog, passes the selected courses' videos to the download
 * service and reloads the list. datas, adapter, number (the selected count) and editStatusEnum are
 * shared by the click handlers, the select-all checkbox listener and the refresh methods. initView
 * must run first, because every other method uses the bound views and the adapter. The host must
 * be a MyDownloadActivity, since several calls cast context to it.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldadex.app_inteaching2018323.R;
import com.gartaro.video.videoplay.GartaroDownloadService;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.VideoDataConversion;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.newCache.CacheManageActivity2;
import com.dravadex.yunduoketang.view.adapter.MyDownloadAdapter;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MyVideoDownLoadFragment extends BaseFragment {
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_delete)
    Button favorite_delete;
    @BindView(com.dravadex.yunduoketang.R.id.yd_dl_confirm_dialog_cancel)
    TextView yd_dl_confirm_dialog_cancel;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_chose_all)
    CheckBox favorite_chose_all;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    /**
     * Backing list for the adapter; selection lives on each bean, and fillData and the delete
     * confirmation replace the whole list rather than editing it.
     */
    public List<CourseDownloadBean> datas;
    public BaseQuickAdapter adapter;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView swipe_target;
    boolean allSelected = false;
    EditStatusEnum editStatusEnum;
    DaoSession mDaoSession;

    /**
     * Number of selected courses, which drives the delete button's label and enabled state.
     */
    int number;

    /**
     * The session may be null; fillData then falls back to the application's session.
     */
    public static MyVideoDownLoadFragment newInstance(DaoSession mDaoSession) {
        MyVideoDownLoadFragment fragment = new MyVideoDownLoadFragment();
        fragment.mDaoSession = mDaoSession;
        return fragment;
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_my_down_load);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        adapter = new MyDownloadAdapter((MyDownloadActivity) context);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(context));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // In edit mode a tap flips the bean's flag and then recounts, so the delete label and the
        // select-all box follow each tap.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDownloadBean courseDownLoadBean = datas.get(position);
            if (editStatusEnum == EditStatusEnum.NORMAL) {
                toNextPage(courseDownLoadBean);
            } else {
                courseDownLoadBean.setSelected(!courseDownLoadBean.isSelected());
                datas.set(position, courseDownLoadBean);
                adapter.notifyDataSetChanged();
                getSelectNumber();
            }
        });

        // The mode is reset before choseAll installs the checkbox listener, so the
        // setChecked(false) inside initViewByStatus does not reach it here.
        initViewByStatus(EditStatusEnum.NORMAL);
        choseAll();

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {
        // Data is loaded only when the fragment is actually shown, not while it is preloaded off
        // screen.
        if(getUserVisibleHint()){
            fillData();
        }
    }

    @Override
    public void onUserVisible() {
        // Keeps the host's title-bar right button hidden whenever the empty hint is showing.
        if(empty.getVisibility() == View.VISIBLE){
                ((MyDownloadActivity)context).showOrHideTitleBarRight(View.GONE);
        }else {
            ((MyDownloadActivity)context).showOrHideTitleBarRight(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // Reloads and then forces normal mode, so any selection made before the fragment was
        // paused is cleared.
        if(getUserVisibleHint()){
            fillData();
        }
        initViewByStatus(EditStatusEnum.NORMAL);
        super.onResume();
    }

    /**
     * Resets the count and installs the select-all listener, which marks every bean selected or
     * unselected and sets number to the list size or 0; with 4 courses, checking the box shows the
     * label with "(4)". Programmatic setChecked calls elsewhere also reach this listener.
     */
    private void choseAll() {
        number = 0;
        favorite_chose_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (int index = 0; index < datas.size(); index++) {
                    datas.get(index).setSelected(true);
                }
                number = datas.size();
            } else {
                for (int index = 0; index < datas.size(); index++) {
                    datas.get(index).setSelected(false);
                }
                number = 0;
            }
            adapter.setNewData(datas);
            if (number == 0) {
                favorite_delete.setEnabled(false);
                favorite_delete.setTextColor(getResources().getColor(com.dravadex.yunduoketang.R.color.news_grey));
                favorite_delete.setText("删除");
            } else {
                favorite_delete.setEnabled(true);
                favorite_delete.setTextColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
                favorite_delete.setText("删除(" + number + ")");
            }
            // Flips allSelected on every change of the box.
            initAllSelectView(!allSelected);
        });
    }

    private void initAllSelectView(boolean all) {
        allSelected = all;
    }

    /**
     * Shows a toast and stops when nothing is selected; otherwise asks for confirmation before
     * anything is deleted.
     */
    @OnClick(com.dravadex.yunduoketang.R.id.favorite_delete)
    void delete() {
        if (!hasSelected()) {
            YDToastUtil.showMessage(context, "请选择要删除的内容", Toast.LENGTH_LONG);
            return;
        }
        mExamDialog = new ExamDialog(context);
        mExamDialog
                .setGreenTitle("删除所选内容")
                .setContent("确定删除所选内容吗？")
                .setLeftWithColor("取消", Color.parseColor("#00b7ee"))
                .setLeftClick(new ExamDialog.LeftClick() {
                    @Override
                    public void clickLeft(ExamDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setRightWithColor("确定", Color.parseColor("#00b7ee"))
                .setRightClick(new ExamDialog.RightClick() {
                    @Override
                    public void clickRight(ExamDialog dialog) {
                        dialog.dismiss();
                        // Splits datas into kept and selected beans in one pass; the kept list
                        // becomes the adapter's new data before the videos are deleted.
                        List<CourseDownloadBean> deleteDatas = new ArrayList<>();
                        if (CheckUtil.isNotEmpty(datas)) {
                            List<CourseDownloadBean> mList = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isSelected()) {
                                    mList.add(datas.get(i));
                                } else {
                                    deleteDatas.add(datas.get(i));
                                }
                            }
                            datas = mList;
                            adapter.setNewData(datas);
                        }
                        // Deletion happens after the list update, and the mode reset afterwards
                        // clears the delete button and the options bar.
                        deleteData(deleteDatas);
                        initViewByStatus(EditStatusEnum.NORMAL);
                        number = 0;
                        // Unchecking calls the select-all listener only if the box was checked.
                        favorite_chose_all.setChecked(false);
                    }
                });
        mExamDialog.show();
    }

    ExamDialog mExamDialog;

    /**
     * Returns true at the first selected bean; an empty list returns false.
     */
    private boolean hasSelected() {
        for (CourseDownloadBean data : datas) {
            if (data.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Each course's video list is converted and handed to the download service; the list is
     * reloaded from the database only when at least one course was removed.
     */
    private void deleteData(List<CourseDownloadBean> deleteDatas) {
        if (CheckUtil.isNotEmpty(deleteDatas)) {
            for (CourseDownloadBean data : deleteDatas) {
                GartaroDownloadService.getInstance().deleteDownLoadVideoList(VideoDataConversion.List2Bean2(data.getList()));
            }
            fillData();
        }
    }

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    /**
     * Runs the query on the calling thread between showing and dismissing the progress dialog,
     * then updates the list, the empty hint and the title-bar button.
     */
    private void fillData() {
        getIProgressDialog().show();
        if(CheckUtil.isEmpty(mDaoSession))
            mDaoSession = YunApplation.getYunApplation().getMDaoSession();
        datas = SqlUtil.getCourseDownLoadList(mDaoSession,
                Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        adapter.setNewData(datas);
        initViewByData();
        // 根据是否有数据显示或隐藏标题栏右侧按钮
        if(CheckUtil.isNotEmpty(adapter) && adapter.getData().size() >0) {
            ((MyDownloadActivity)context).showOrHideTitleBarRight(View.VISIBLE);
        }else {
            ((MyDownloadActivity)context).showOrHideTitleBarRight(View.GONE);
        }
        getIProgressDialog().dismiss();
    }

    /**
     * Recounts the selections and updates the delete label, then brings the select-all box in line
     * with the count. The label is left unchanged when datas is empty or null.
     */
    private void getSelectNumber() {
        number = 0;
        if (CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isSelected()) {
                    number++;
                }
            }
            if (number == 0) {
                favorite_delete.setEnabled(false);
                favorite_delete.setTextColor(getResources().getColor(com.dravadex.yunduoketang.R.color.news_grey));
                favorite_delete.setText("删除");
            } else {
                favorite_delete.setEnabled(true);
                favorite_delete.setTextColor(CommonUtil.getColor(com.dravadex.yunduoketang.R.color.blue));
                favorite_delete.setText("删除(" + number + ")");
            }
        }
        if (favorite_chose_all.isChecked()) {
            if (number == 0) {
                favorite_chose_all.setChecked(false);
            } else if (number != adapter.getData().size()) {
                int selectedNumber = number;
                // Unchecking while the listener is attached would deselect every course. With 5
                // courses all chosen by the box and one then deselected, number is 4, so the box
                // is cleared silently and the other 4 stay selected.
                favorite_chose_all.setOnCheckedChangeListener(null);
                favorite_chose_all.setChecked(false);
                choseAll();
                // choseAll zeroed number, so the saved count is restored.
                number = selectedNumber;
            }
        }

        // Selecting the last unselected course by hand, for example 3 of 3, checks the box; its
        // listener then marks all selected and sets number to the size.
        if(number != 0 && !favorite_chose_all.isChecked() && number == adapter.getData().size()){
            favorite_chose_all.setChecked(true);
        }
    }

    private void toNextPage(CourseDownloadBean downLoadVideoBean2) {
        Intent intent = new Intent(context, CacheManageActivity2.class);
        // The course id comes from the first video in the bean's list, so that list must not be
        // empty.
        intent.putExtra("COURSE_ID", downLoadVideoBean2.getList().get(0).getCourseId());
        startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    /**
     * NORMAL hides the options bar, clears every selection, disables the delete button, unchecks
     * select-all and resubmits the data. EDITED only shows the bar. Both end by refreshing the
     * list and the empty-hint visibility.
     */
    public void initViewByStatus(EditStatusEnum editStatusEnum) {
        this.editStatusEnum = editStatusEnum;
        switch (this.editStatusEnum) {
            case NORMAL:
                favorite_option_layout.setVisibility(View.GONE);
                if (CheckUtil.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setSelected(false);
                    }
                }
                favorite_delete.setEnabled(false);
                favorite_delete.setTextColor(getResources().getColor(com.dravadex.yunduoketang.R.color.news_grey));
                favorite_delete.setText("删除");
                // If the box was checked, this reaches the select-all listener, which also
                // deselects all and sets number to 0.
                favorite_chose_all.setChecked(false);
                adapter.setNewData(datas);
                break;
            case EDITED:
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
        }
        initViewByData();
    }

    /**
     * Returns the opposite of the current mode without storing it.
     */
    private EditStatusEnum changeEditStatus() {
        if (editStatusEnum == EditStatusEnum.NORMAL) {
            return EditStatusEnum.EDITED;
        } else {
            return EditStatusEnum.NORMAL;
        }
    }

    /**
     * Shows either the list or the empty hint, depending on the adapter's item count. The host's
     * cache-manager hint follows the same choice, but only when the host is a MyDownloadActivity.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                if (context != null && context instanceof MyDownloadActivity) {
                    ((MyDownloadActivity) context).showOrHideCacheManagerHint(View.VISIBLE);
                }
            } else {
                swipe_target.setVisibility(View.GONE);
                if (context != null && context instanceof MyDownloadActivity) {
                    ((MyDownloadActivity) context).showOrHideCacheManagerHint(View.GONE);
                }
                showEmptyHintView();
            }
        }
    }

    /**
     * Sets the hint text and image before making the empty view visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂无缓存内容"));
        empty.setHintContent(simplifySpanBuild.build());
        empty.setImageBg(com.dravadex.yunduoketang.R.mipmap.download_new_bg);
        empty.setVisibility(View.VISIBLE);
    }

}
