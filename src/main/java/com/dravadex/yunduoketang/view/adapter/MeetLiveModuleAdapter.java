/*
 * Shows course modules as collapsible rows, each holding a nested RecyclerView of lessons that the
 * owning fragment fetches on demand. Each module bean keeps its own lesson adapter and load-more
 * label, so fetched lessons stay with the bean when rows are rebound. Tapping a title toggles the
 * bean's onclick flag, where true means collapsed, and opening a row asks the fragment for
 * lessons. The load-more label cycles through three modes held in one adapter-wide field, and the
 * outer list can be capped at ten rows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.MeetLiveModuleBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.fragment.course.MeetLiveModuleLessonFragment;

import java.util.List;

public class MeetLiveModuleAdapter extends BaseQuickAdapter<MeetLiveModuleBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Gives the context for each nested layout manager and performs the lesson fetches for every
     * row.
     */
    private MeetLiveModuleLessonFragment fragment;
    /**
     * One mode for every row's load-more label, so a click on any row reads and changes this same
     * value.
     */
    public int loadMoreType = TYPE_LESSON_LOADMORE;
    public static final int TYPE_LESSON_LOADMORE = 3001;
    public static final int TYPE_LESSON_PUT = 3002;
    public static final int TYPE_LESSON_SHOW = 3003;

    /**
     * When true, getItemCount reports showCount instead of the size of the data.
     */
    private boolean ctrlCount = false;

    private int showCount = 10;

    /**
     * Copied into each row's lesson adapter on every bind.
     */
    int tabType;

    public MeetLiveModuleAdapter(MeetLiveModuleLessonFragment fragment, @Nullable List<MeetLiveModuleBean.DataBeanX.DataBean> data) {
        super(R.layout.item_meet_module_expandable_lv0, data);
        this.fragment = fragment;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetLiveModuleBean.DataBeanX.DataBean item) {
        TextView textview1 = holder.getView(R.id.item_course_type_name);
        RecyclerView recy = holder.getView(R.id.rv_list);
        TextView loadmore = holder.getView(R.id.tv_module_load_more);
        ImageView img = holder.getView(R.id.iv_up_down);
        TextViewUtils.setText(textview1, item.getName());
        textview1.setTag(holder.getLayoutPosition());
        holder.getView(R.id.rl_module_title).setOnClickListener(view -> changeStatus(item, img, recy, loadmore));
        // A row bound before but never opened also has an adapter, only an empty one.
        boolean expanded = item.adapter != null && !item.onclick && !((MeetLiveLessonAdapter) item.adapter).getData().isEmpty();
        // A row counts as open only when onclick is false and its lesson list holds data: onclick
        // false with three fetched lessons gives the up arrow and a visible list, while a row
        // never opened has no lessons and stays closed.
        img.setBackground(CommonUtil.getDrawable(expanded ? R.mipmap.xigrig_up : R.mipmap.xigrig_down));
        //创建Adapter
        MeetLiveLessonAdapter dataAdapter = item.adapter != null ? (MeetLiveLessonAdapter) item.adapter : new MeetLiveLessonAdapter(fragment, null);
        item.adapter = dataAdapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(dataAdapter);
        dataAdapter.setTabType(tabType);
        recy.setVisibility(expanded ? View.VISIBLE : View.GONE);
        loadmore.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Refreshed on every bind because a recycled holder gives the bean a different label view,
        // and changeLessonData hands this label to the fragment.
        item.moreTv = loadmore;
        initLoadMore(loadmore, item);
    }

    private void changeStatus(MeetLiveModuleBean.DataBeanX.DataBean item, ImageView img, RecyclerView recy, TextView loadmore) {
        //根据状态展开折叠列表
        if (item.onclick) {
            item.onclick = false;
            recy.setVisibility(View.VISIBLE);
            loadmore.setVisibility(View.VISIBLE);
            img.setBackground(CommonUtil.getDrawable(R.mipmap.xigrig_up));
            changeLessonData(item, false);
        } else {
            item.onclick = true;
            recy.setVisibility(View.GONE);
            loadmore.setVisibility(View.GONE);
            img.setBackground(CommonUtil.getDrawable(R.mipmap.xigrig_down));
        }

    }

    public void changeLessonData(MeetLiveModuleBean.DataBeanX.DataBean item, boolean loadmore) {
        // Passes the bean's own lesson adapter and label so the fragment fills that row; the flag
        // is forwarded as is, false when a row opens and true from the load-more label.
        fragment.getClassModuleLessonsBymid(item.getId(), (MeetLiveLessonAdapter) item.adapter, loadmore, (TextView) item.moreTv);
    }

    private void initLoadMore(TextView tv_load, MeetLiveModuleBean.DataBeanX.DataBean item) {
        initMore(tv_load);
        // convert assigns item.adapter before calling this method, so the cast sees the bean's
        // current lesson adapter.
        MeetLiveLessonAdapter adapter = (MeetLiveLessonAdapter) item.adapter;
        //设置加载更多的事件
        tv_load.setOnClickListener(v -> {
            // Here LOADMORE stays LOADMORE while PUT and SHOW swap with each other; nothing in
            // this listener moves from LOADMORE into the other two, and the field is public.
            switch (loadMoreType) {
                case TYPE_LESSON_LOADMORE:
                    changeLessonData(item, true);
                    loadMoreType = TYPE_LESSON_LOADMORE;
                    initMore(tv_load);
                    break;
                case TYPE_LESSON_PUT:
                    loadMoreType = TYPE_LESSON_SHOW;
                    // Clearing the drawables removes the loading icon that initMore put at the
                    // start of the label.
                    tv_load.setCompoundDrawables(null, null, null, null);
                    // After collapsing, the label reads 展开 (expand), naming what the next click
                    // does.
                    tv_load.setText("展开");
                    adapter.doActionPut();
                    break;
                case TYPE_LESSON_SHOW:
                    loadMoreType = TYPE_LESSON_PUT;
                    tv_load.setCompoundDrawables(null, null, null, null);
                    tv_load.setText("收起");
                    adapter.doActionShow();
                    break;
            }

        });
    }

    public void initMore(TextView tv_load) {
        // Restores the loading icon, colour, 12sp size and load_more text, undoing the plain 展开
        // and 收起 look set by the PUT and SHOW cases.
        tv_load.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtil.getDrawable(R.mipmap.course_section_loading_icon), null, null, null);
        tv_load.setTextColor(CommonUtil.getColor(R.color.subject_desc_color));
        tv_load.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_load.setText(R.string.load_more);
    }


    @Override
    public int getItemCount() {
        // With ctrlCount set, the list reports a fixed showCount of 10 rows.
        if (ctrlCount) {
            return showCount;
        }
        return super.getItemCount();
    }

    /**
     * 收起某些内容
     *
     */
    public void doActionPut() {
        ctrlCount = true;
        // A full refresh is used because the item count itself changes.
        notifyDataSetChanged();
    }

    /**
     * 全部显示
     */
    public void doActionShow() {
        ctrlCount = false;
        notifyDataSetChanged();
    }

}
