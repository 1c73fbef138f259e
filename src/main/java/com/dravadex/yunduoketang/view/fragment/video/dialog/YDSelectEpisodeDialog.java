/*
 * Shows the video courses as a list in a dialog placed with right gravity. The constructor copies
 * the given beans into a multi-type list, collapsing each one. onCreate then inflates the layout,
 * puts currentName in the title and builds the adapter from both the flattened list and the
 * original list. The adapter then expands every group. Callers use notifyData to redraw after the
 * beans change, and only once the dialog has been created.
 */
package com.dravadex.yunduoketang.view.fragment.video.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.view.adapter.GartaRoVideoListAdapter;
import com.dravadex.yunduoketang.view.dialog.BaseAlertDialog;
import com.dravadex.yunduoketang.view.fragment.video.inter.SelectEpisode;

import java.util.ArrayList;
import java.util.List;

public class YDSelectEpisodeDialog extends BaseAlertDialog {


    private Activity context;
    private GartaRoVideoListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Original course list, passed to the adapter alongside arrayList; both hold the same bean
     * objects.
     */
    protected List<VideoCourseBean> video;
    private TextView tv_list_title;
    SelectEpisode selectedEpisode;
    /**
     * Same beans as video, typed as MultiItemEntity because the adapter takes a multi-type list.
     */
    ArrayList<MultiItemEntity> arrayList;
    String currentName;
    private boolean isNeedHideChapterName;

    public YDSelectEpisodeDialog(Activity context, String currentName, List<VideoCourseBean> video, SelectEpisode selectedEpisode, boolean isNeedHideChapterName) {
        super(context, R.style.SetVideoDialog);
        this.context=context;
        this.video=video;
        this.selectedEpisode=selectedEpisode;
        this.currentName=currentName;
        this.isNeedHideChapterName = isNeedHideChapterName;
        // Runs in the constructor so arrayList is ready before onCreate builds the adapter.
        addData(video);
    }

    /**
     * 添加父子类数据。构建出一个多类型的数据
     * @param videos
     */
    private void addData(List<VideoCourseBean> videos) {
        // A new list is built on every call, so entries never pile up; a null videos list throws
        // NullPointerException, and an empty one gives an empty list.
        this.arrayList = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            VideoCourseBean videoCourseBean = videos.get(i);
            // Each bean starts collapsed here, and init later calls expandAll on the adapter, so
            // the dialog opens from the same state every time.
            videoCourseBean.setExpanded(false);//默认收起

            this.arrayList.add(videoCourseBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_episode, null);
        setContentView(view);
        tv_list_title=view.findViewById(R.id.tv_list_title);
        tv_list_title.setText(currentName);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GartaRoVideoListAdapter(context,arrayList,video,true,selectedEpisode);
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged calls.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.expandAll();//默认展开
        setWindow(context, 0.35f, Gravity.RIGHT);
    }

    /**
     * 通知Rv刷新ui显示
     */
    public void notifyData() {
        // adapter is assigned only in init, so calling this before the dialog is first created
        // throws NullPointerException.
        adapter.notifyDataSetChanged();
    }
}
