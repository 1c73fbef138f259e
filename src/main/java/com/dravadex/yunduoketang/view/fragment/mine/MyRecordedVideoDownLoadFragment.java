/*
 * Lists the replay courses the current user has downloaded, read from the local database through
 * SqlUtil, and lets the user open one or, in edit mode, select entries and delete their downloaded
 * videos. datas is the shared state: fillData reloads it, while item clicks and the select-all
 * checkbox flip each entry's group-selected flag, and number counts the selections that label the
 * delete button. initViewByStatus switches between NORMAL, where the options bar is hidden and
 * selections are cleared, and EDITED, where the bar is shown. The host must be a
 * MyDownloadActivity, since the fragment casts its context to that type for title-bar and hint
 * updates.
 */
package com.dravadex.yunduoketang.view.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.gartaro.video.live_replay.GartaroReplayDownloadService;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DataConversion;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.activity.replayCache.ReplayCacheManageActivity;
import com.dravadex.yunduoketang.view.adapter.MyReplayDownloadAdapter;
import com.dravadex.yunduoketang.view.dialog.ExamDialog;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class MyRecordedVideoDownLoadFragment extends BaseFragment {
    /**
     * Session used for the download query; when null, fillData takes the application's session.
     */
    DaoSession mDaoSession;
    /**
     * Set to true on entering edit mode and flipped each time the select-all box changes.
     */
    boolean allSelected = false;
    Context mCtx;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(com.dravadex.yunduoketang.R.id.swipe_target)
    RecyclerView swipe_target;
    public BaseQuickAdapter adapter;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_option_layout)
    LinearLayout favorite_option_layout;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_delete)
    Button favorite_delete;
    /**
     * Count of selected entries, shown in the delete button's label.
     */
    int number;
    @BindView(com.dravadex.yunduoketang.R.id.favorite_chose_all)
    CheckBox favorite_chose_all;
    NetManager mNetManager;
    /**
     * The current mode decides whether a click opens an entry or toggles its selection.
     */
    EditStatusEnum editStatusEnum;
    /**
     * The list the adapter shows; it is null until fillData first runs.
     */
    public List<LivePlayBean> datas;
    @BindView(com.dravadex.yunduoketang.R.id.yd_dl_confirm_dialog_cancel)
     TextView yd_dl_confirm_dialog_cancel;
     ExamDialog mExamDialog;
    /**
     * Only the DaoSession is kept and activity and index are not used. A fragment the system
     * recreates has none; fillData then takes the application's session.
     */
    public static MyRecordedVideoDownLoadFragment newInstance(DaoSession mDaoSession, Activity activity, int index) {
        MyRecordedVideoDownLoadFragment fragment = new MyRecordedVideoDownLoadFragment();
        fragment.mDaoSession = mDaoSession;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(com.dravadex.yunduoketang.R.layout.fragment_my_down_load);
        ButterKnife.bind(this, mContentView);
        mCtx = getActivity();
        // The host activity is cast to MyDownloadActivity, so any other host throws
        // ClassCastException here.
        adapter = new MyReplayDownloadAdapter((MyDownloadActivity) context);
        swipe_target.setAdapter(adapter);
        swipe_target.setLayoutManager(new LinearLayoutManager(mCtx));
        swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);//   取消滑动到页面底部允许上滑左右滑动
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, because datas is the list last handed to the
                // adapter.
                LivePlayBean playBean = datas.get(position);
                if (editStatusEnum == EditStatusEnum.NORMAL) {
                    //点击直接查看
                    toNextPage(playBean);
                } else {
                    //点击选择和取消选择
                    playBean.setGroupSelected(!playBean.isGroupSelected());
                    datas.set(position, playBean);
                    adapter.notifyDataSetChanged();
                    // Recounts the selections and brings the delete button and the select-all box
                    // into line.
                    getSelectNumber();
                }
            }
        });
        // Starts in NORMAL mode; datas is still null here, so only the views are reset.
        initViewByStatus(EditStatusEnum.NORMAL);
        choseAll();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        // Loads only when the fragment is the visible page; otherwise onResume or a later visit
        // loads it.
        if (getUserVisibleHint()) {
            fillData();
        }
    }

    @Override
    public void onUserVisible() {
        // The title bar's right action is hidden while the empty hint is showing, because there is
        // nothing to edit.
        if(empty.getVisibility()==View.VISIBLE){
            ((MyDownloadActivity) mCtx).showOrHideTitleBarRight(View.GONE);
        }else{
            ((MyDownloadActivity) mCtx).showOrHideTitleBarRight(View.VISIBLE);
        }
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onResume() {
        // Every resume leaves edit mode and clears selections before reloading, so a half-made
        // selection does not survive leaving the screen.
        initViewByStatus(EditStatusEnum.NORMAL);
        if(getUserVisibleHint()) {
            fillData();
        }
        super.onResume();
    }


    private void choseAll() {
        // choseAll resets number whenever it reinstalls the listener, which is why getSelectNumber
        // saves and restores the count around it.
        number = 0;
        favorite_chose_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setGroupSelected(true);
                    }
                    // Example: with 5 entries, ticking the box selects all 5 and the button reads
                    // "删除(5)"; unticking clears every flag and disables the button.
                    number = datas.size();
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setGroupSelected(false);
                    }
                    number = 0;
                }
                // The same list is passed again so the adapter redraws the changed flags.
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
                initAllSelectView(!allSelected);
            }
        });
    }

    private void initAllSelectView(boolean allSelected) {
        this.allSelected = allSelected;
    }

    @OnClick(R.id.favorite_delete)
    void delete() {
        // With nothing selected, only a toast is shown and no dialog opens.
        if (!hasSelected()) {
            YDToastUtil.showMessage(mCtx, "请选择要删除的内容", Toast.LENGTH_LONG);
            return;
        }
        mExamDialog = new ExamDialog(mCtx)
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
                        // Splits the entries by their selection flag: kept entries stay in the
                        // list and selected ones go to deleteData.
                        List<LivePlayBean> noSelects = new ArrayList<LivePlayBean>();
                        List<LivePlayBean> selects = new ArrayList<LivePlayBean>();
                        if (CheckUtil.isNotEmpty(datas)) {
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isGroupSelected()) {
                                    noSelects.add(datas.get(i));
                                } else {
                                    selects.add(datas.get(i));
                                }
                            }
                            // The list is replaced with the kept entries at once, before the
                            // deletion and the reload.
                            datas = noSelects;
                            adapter.setNewData(datas); //修改列表数据
                        }
                        // When the list is empty, selects is empty and deleteData does nothing.
                        deleteData(selects);
                        initViewByStatus(EditStatusEnum.NORMAL); //删除后重置页面状态
                        number = 0;
                        // If the box was ticked, this fires the select-all listener, which clears
                        // the flags on the kept entries.
                        favorite_chose_all.setChecked(false);
                    }
                });
        mExamDialog.show();
    }

    private boolean hasSelected() {
        for (LivePlayBean bean : datas) {
            if (bean.isGroupSelected())
                return true;
        }
        return false;
    }


    private void deleteData(List<LivePlayBean> selects) {

        if(CheckUtil.isNotEmpty(selects)){
            for (LivePlayBean bean : selects) {
                // Each selected course's lessons are converted and passed to the download service
                // for deletion.
                GartaroReplayDownloadService.getInstance().deleteDownLoadVideoList
                        (DataConversion.List2Bean2(bean.getLessons()));
            }
            //删除后刷新本页面
            fillData();
        }
    }

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }


    /*
    * 查询当前用户已缓存的回放课程
    * */
    private void fillData() {
        // The dialog is shown and dismissed within the same synchronous call, around a database
        // read.
        getIProgressDialog().show();
        // Falls back to the application's session when newInstance gave none, as in a fragment
        // recreated by the system.
        if(CheckUtil.isEmpty(mDaoSession))
            mDaoSession = YunApplation.getYunApplation().getMDaoSession();
        // Downloads are filtered by the current user id and company id.
        datas = SqlUtil.getReplayCourseDownLoadList(mDaoSession, Setting.getInstance().getUserId(), Setting.getInstance().getCompanyId());
        adapter.setNewData(datas);
        initViewByData();
        // The title-bar action is shown only while the list has entries.
        if(CheckUtil.isNotEmpty(adapter)&&adapter.getData().size()>0){
            ((MyDownloadActivity) mCtx).showOrHideTitleBarRight(View.VISIBLE);
        }else{
            ((MyDownloadActivity) mCtx).showOrHideTitleBarRight(View.GONE);
        }
        getIProgressDialog().dismiss();
    }


    /**
     * Recounts the selected entries and brings the button label and the select-all box into line
     * with that count.
     */
    private void getSelectNumber() {
        number = 0;
        if (CheckUtil.isNotEmpty(datas)) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isGroupSelected()) {
                    number += 1;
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
            if (number == 0 || number != adapter.getData().size()) {
                // Unticks the box with its listener detached, because the listener would otherwise
                // clear every selection. Example: all 5 are selected and one is unticked, so
                // number is 4; the box unticks quietly and the button keeps "删除(4)".
                favorite_chose_all.setOnCheckedChangeListener(null);
                favorite_chose_all.setChecked(false);
                int selected = number;
                // choseAll reinstalls the listener but sets number to 0, so the saved count is put
                // back.
                choseAll();
                number = selected;
            }
        }
        if (number != 0 && !favorite_chose_all.isChecked() && number == adapter.getData().size()) {
            // When every entry has been selected one by one, ticking the box fires the listener,
            // which sets all flags and number to the list size. Example: 3 of 3 selected ticks the
            // box.
            favorite_chose_all.setChecked(true);
        }
    }

    private void toNextPage(LivePlayBean lessonsBean) {
            Intent intent = new Intent(mCtx, ReplayCacheManageActivity.class);
            // Opens the cache manager with the first lesson's course id parsed as a long and that
            // lesson's order id; the course needs at least one lesson with a numeric id.
            intent.putExtra("COURSE_ID", Long.parseLong(lessonsBean.getLessons().get(0).getCourseId()));
            intent.putExtra("courseOrderId", lessonsBean.getLessons().get(0).getOrderID());
            startActivity(intent);
    }

    /**
     * Switches mode. NORMAL hides the options bar, clears every selection and disables the delete
     * button; EDITED shows the bar. Both then refresh the list-or-empty views.
     */
    public void initViewByStatus(EditStatusEnum editStatusEnum) {
        this.editStatusEnum = editStatusEnum;
        switch (this.editStatusEnum) {
            case NORMAL:
                favorite_option_layout.setVisibility(View.GONE);
                if (CheckUtil.isNotEmpty(datas)) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setGroupSelected(false);
                    }
                }
                favorite_delete.setEnabled(false);
                favorite_delete.setTextColor(getResources().getColor(com.dravadex.yunduoketang.R.color.news_grey));
                favorite_delete.setText("删除");
                // If the box was ticked, this also fires the select-all listener, which clears the
                // flags again.
                favorite_chose_all.setChecked(false);
                adapter.setNewData(datas);
                break;
            case EDITED:
                favorite_option_layout.setVisibility(View.VISIBLE);
                initAllSelectView(true);
                break;
            default:
                break;
        }

        initViewByData();
    }

    /**
     * Gives the other mode: NORMAL becomes EDITED, and any other value becomes NORMAL.
     */
    private EditStatusEnum changeEditStatus() {
        if (editStatusEnum == EditStatusEnum.NORMAL)
            return EditStatusEnum.EDITED;
        else
            return EditStatusEnum.NORMAL;
    }

    /**
     * Shows the list or the empty hint according to the adapter's item count, and shows or hides
     * the host's cache-manager hint to match.
     */
    private void initViewByData() {
        if (CheckUtil.isNotEmpty(adapter)) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                swipe_target.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                if(mCtx!=null&&mCtx instanceof MyDownloadActivity){
                    ((MyDownloadActivity) mCtx).showOrHideCacheManagerHint(View.VISIBLE);
                }
            } else {
                swipe_target.setVisibility(View.GONE);
                // The host's cache hint is hidden only while this fragment is visible; when it is
                // not visible, the hint is left as it is.
                if(getUserVisibleHint()&&mCtx!=null&&mCtx instanceof MyDownloadActivity){
                    ((MyDownloadActivity) mCtx).showOrHideCacheManagerHint(View.GONE);
                }
                showEmptyHintView();
            }
        }
    }

    private void showEmptyHintView() {
        //文字效果
        SimplifySpanBuild build = new SimplifySpanBuild();
        SpecialTextUnit specialTextUnit1 = new SpecialTextUnit("暂无缓存内容");
        build.append(specialTextUnit1);
        empty.setHintContent(build.build());
        // Unlike the questions list, this empty hint also sets the download background image.
        empty.setImageBg(com.dravadex.yunduoketang.R.mipmap.download_new_bg);
        empty.setVisibility(View.VISIBLE);
    }
}
