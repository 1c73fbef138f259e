/*
 * Binds each submission in a student's homework history to one list row, showing its sequence,
 * content, submit time, score, teacher comment, tags and teacher material. The constructor
 * registers the adapter with HomeWorkAdapterHelp as its StuHomeworkDetailListener, and destroy
 * clears that registration. The adapter asks the helper for a row's resources, preview or exam
 * score, and the listener methods fill the nested RecyclerViews and views they are given, then
 * attach click handlers. Clicks either open image preview or edit screens, start downloads through
 * the helper, or go to the playAudio callback. That callback comes from setPlayAudio.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.HomeWorkAdapterHelp.HomeWorkAdapterHelp;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkImageDataEditActivity;
import com.dravadex.yunduoketang.view.activity.mine.myHomeWork.MyHomeWorkImagePreActivity;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.WorkDetailResBean;
import com.dravadex.yunduoketang.view.bean.WorkPreViewBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeWorkAdapter extends BaseQuickAdapter<MyWorkDetailBean.HistoryDataBean, BaseViewHolder>
        implements HomeWorkAdapterHelp.StuHomeworkDetailListener {
    /**
     * Playback callback that receives type 1 for voice or mp3 entries and type 2 for video
     * entries. It is set by setPlayAudio and must be set before such an item is clicked, because
     * the click handlers call it directly.
     */
    playAudio playAudio;
    /**
     * Used to start the preview activity from the teacher-attachment image. destroy sets it to
     * null.
     */
    private Context context;

    public HomeWorkAdapter(@Nullable List<MyWorkDetailBean.HistoryDataBean> data, Context context) {
        super(R.layout.my_home_work_recycleview_item, data);
        this.context = context;
        // Registers this adapter so HomeWorkAdapterHelp can call back into the listener methods
        // below. destroy passes null to the same setter.
        HomeWorkAdapterHelp.setStuHomeworkDetailListener(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyWorkDetailBean.HistoryDataBean item) {
        // Every visibility is set in both branches on each bind, because holders are recycled and
        // would otherwise keep another submission's layout.
        setTextStyle(helper);
        setScoreView(helper, item);
        setCommentContent(helper, item);
        getHtr(helper, item);
        // The sequence goes into the label, so a sequence of 2 gives "第2次提交".
        helper.setText(R.id.my_home_submit_num, "第" + item.getSequence() + "次提交")
                .setText(R.id.my_homework_item_homework_content, item.getStuContent())
                .setText(R.id.my_home_work_item_date, "提交时间：" + item.getCompleteTime());
        setFlowData(helper, item);
        setItemRecycleView(helper, item);
        // Only the row at adapter position 1 asks the helper for the exam score, and
        // setScoreViewData receives the same holder. Every other row hides the exam-score layout
        // so that a recycled holder shows no old score.
        if (helper.getAdapterPosition() == 1){
            HomeWorkAdapterHelp.getScore(item.getHomeworkId(), helper);
        } else {
            helper.getView(R.id.my_homework_exam_score_layout).setVisibility(View.GONE);
        }
    }

    private void setScoreView(BaseViewHolder helper, MyWorkDetailBean.HistoryDataBean item) {
        // The score row is hidden when the score is empty, but its text is still set so the view
        // never keeps a previous row's value.
        helper.getView(R.id.my_homework_comment_score_layout).setVisibility(CheckUtil.isEmpty(item.getScore()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.my_homework_item_score, item.getScore());
    }

    private void getHtr(BaseViewHolder helper, MyWorkDetailBean.HistoryDataBean item) {
        // With no htrId there is no teacher material, so its layout is hidden. Otherwise the
        // helper is asked for a preview with the "t" flag, the same flag setClickView uses to
        // download this material.
        if (TextUtils.isEmpty(item.getHtrId())){
            helper.getView(R.id.my_home_work_item_comment_material_layout).setVisibility(View.GONE);
        }else {
            HomeWorkAdapterHelp.getPreview("t", helper, item);
        }
    }

    private void setCommentContent(BaseViewHolder helper, MyWorkDetailBean.HistoryDataBean item) {
        if (TextUtils.isEmpty(item.getTContent())) {
            helper.getView(R.id.my_homework_comment_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.my_homework_comment_layout).setVisibility(View.VISIBLE);
            // The teacher line joins the teacher's name and the read time with a single space.
            helper.setText(R.id.my_home_work_item_comment, item.getTContent())
                    .setText(R.id.my_home_work_item_comment_teacher, item.getTeaName() + " " + item.getReadTime());
        }
    }

    private void setItemRecycleView(BaseViewHolder helper, MyWorkDetailBean.HistoryDataBean item) {
        RecyclerView itemRecycleView = helper.getView(R.id.my_homework_item_rv);
        // The submission id is turned into a string and used as the key for this row's nested
        // attachment list, which the helper fills.
        HomeWorkAdapterHelp.getStuHomeworkDetail(item.getId() + "", itemRecycleView);
    }

    private void setTextStyle(BaseViewHolder helper) {
        // The section titles are made bold on every bind.
        TextViewUtils.setTextStyle(helper.getView(R.id.my_homework_item_score_title), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_home_work_item_flow_layout_title), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_homework_item_text), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_homework_item_homework_content_title), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_home_work_item_tv), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_home_work_item_comment_teacher_t), Typeface.BOLD);
        TextViewUtils.setTextStyle(helper.getView(R.id.my_homework_item_exam_score_title), Typeface.BOLD);
    }

    private void setFlowData(BaseViewHolder helper, MyWorkDetailBean.HistoryDataBean item) {
        // A submission without read tags hides the whole tag block and returns before any adapter
        // is built.
        if (CheckUtil.isEmpty(item.getReadTags())) {
            helper.getView(R.id.my_homework_comment_flow_layout).setVisibility(View.GONE);
            return;
        } else {
            helper.getView(R.id.my_homework_comment_flow_layout).setVisibility(View.VISIBLE);
        }
        TagFlowLayout flowCommentTag = helper.getView(R.id.my_home_work_item_flow_layout);
        List<String> datas = new ArrayList<>();
        // Tag names keep the order of the read tags, and duplicates are kept.
        for (MyWorkDetailBean.HistoryDataBean.ReadTagsBean readTagsBean : item.getReadTags()) {
            datas.add(readTagsBean.getTagName());
        }
        flowCommentTag.setAdapter(new TagAdapter<String>(datas) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated with attachToRoot false, so the TagFlowLayout can add the
                // returned view itself.
                LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_work_detail_tag, parent, false);
                TextView text = viewGroup.findViewById(R.id.tv_tag);
                text.setText(s);
                return viewGroup;
            }
        });
    }

    @Override
    public void setRecPath(String hcId, WorkDetailResBean.ResBean d, RecyclerView mRecPath) {
        // A single-entry list is built for the resource d and shown with the text-row material
        // layout.
        List list = new ArrayList();
        UploadBean uploadBean = new UploadBean();
        uploadBean.setVideoName(d.getFileName());
        uploadBean.setVideoId(d.getId() + "");
        list.add(uploadBean);
        mRecPath.setLayoutManager(new LinearLayoutManager(mContext));
        MyHomeworkMaterialAdapter myHomeworkMaterialAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
        mRecPath.setAdapter(myHomeworkMaterialAdapter);
        myHomeworkMaterialAdapter.setNewData(list);
        myHomeworkMaterialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every click downloads the file identified by hcId with the "stu" flag, whatever
                // the position, since the list holds one entry.
                HomeWorkAdapterHelp.getDownLoadPath(mContext, hcId, "stu");
            }
        });
    }

    @Override
    public void setAccTitle(WorkPreViewBean bean, ImageView accImage, TextView accTv, MyWorkDetailBean.HistoryDataBean item) {
        // Labels and visibility are set first, then the click handlers, which read the same
        // preview bean.
        setAccTitle(bean, accImage, accTv);
        setClickView(bean, accImage, accTv, item);
    }

    @Override
    public void setScoreViewData(int scoreViewData, BaseViewHolder helper) {
        // A score of 0 hides the exam-score layout. Otherwise a score of 85, for example, shows as
        // "85分".
        helper.getView(R.id.my_homework_exam_score_layout).setVisibility(scoreViewData == 0 ? View.GONE :View.VISIBLE);
        helper.setText(R.id.my_homework_item_exam_score,scoreViewData+"分");
    }

    @Override
    public void setVoiceData(List<WorkDetailResBean.WorkVoicesBean> voicesData, RecyclerView voiceRec) {
        List<UploadBean> list = new ArrayList<>();
        for (WorkDetailResBean.WorkVoicesBean res : voicesData) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setVideoId(res.getId()+"");
            // ".mp3" is appended unless the name already contains it anywhere. For example "rec"
            // becomes "rec.mp3", while "rec.mp3.bak" is left unchanged.
            if (res.getVideoName().contains(".mp3")){
                uploadBean.setVideoName(res.getVideoName());
            }else {
                uploadBean.setVideoName(res.getVideoName()+".mp3");
            }
            uploadBean.setStorageType(res.getStorageType());
            list.add(uploadBean);
        }
        voiceRec.setLayoutManager(new LinearLayoutManager(mContext));
        MyHomeworkMaterialAdapter audioAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
        audioAdapter.setImg(false);
        voiceRec.setAdapter(audioAdapter);
        audioAdapter.setNewData(list);
        audioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click reads from the same list given to the adapter, so the position maps
                // straight to the tapped entry.
                UploadBean uploadBean = list.get(position);
                playAudio.playAudio(uploadBean,1);
            }
        });
    }

    @Override
    public void setVideoData(WorkDetailResBean.WorkVideoBean videoData, RecyclerView videoRec) {
        List<UploadBean> list = new ArrayList<>();
        // The video is shown as a one-row list, and a click passes type 2 to the playback
        // callback.
        UploadBean uploadBean = new UploadBean();
        uploadBean.setVideoName(videoData.getVideoName());
        uploadBean.setVideoId(videoData.getId()+"");
        list.add(uploadBean);
        videoRec.setLayoutManager(new LinearLayoutManager(mContext));
        MyHomeworkMaterialAdapter videoAdapter = new MyHomeworkMaterialAdapter(MyHomeworkMaterialAdapter.MY_HOME_WORK_MATERIAL_TV, R.layout.my_home_work_material_item);
        videoRec.setAdapter(videoAdapter);
        videoAdapter.setNewData(list);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadBean uploadBean = list.get(position);
                playAudio.playAudio(uploadBean,2);
            }
        });
    }

    @Override
    public void setPicData(List<WorkDetailResBean.ResPicsBean> dataPic, RecyclerView rvPic) {
        List<UploadBean> list = new ArrayList<>();
        for (WorkDetailResBean.ResPicsBean workPic :  dataPic) {
            list.add(new UploadBean(workPic.getPicUrl()));
        }
        // Pictures are laid out three to a row. MyHomeWorkDeatilRvAdapter shows at most three
        // cells and marks the third when there are more.
        rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        MyHomeWorkDeatilRvAdapter myHomeWorkDeatilRvAdapter = new MyHomeWorkDeatilRvAdapter(null);
        rvPic.setAdapter(myHomeWorkDeatilRvAdapter);
        myHomeWorkDeatilRvAdapter.setNewData(list);
        myHomeWorkDeatilRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With 5 pictures, only cells 0 to 2 exist. Tapping cell 2, the show-more cell,
                // opens the edit page with all 5, and tapping cell 0 previews from picture 0. With
                // 3 or fewer pictures, every tap previews.
                if (list.size() > 3) {
                    if (position == 2) {
                        //超过4张图再点击第三张图片，才是进编辑页
                        goToMyHomeWorkImageDataEditActivity(false, list, position);
                    } else {
                        //不是第三位先预览
                        goToMyHomeWorkImageDataEditActivity(true, list, position);
                    }
                } else {
                    goToMyHomeWorkImageDataEditActivity(true, list, position);
                }
            }
        });

    }

    /**
     * @param isPreView true 是预览页，false是编辑页面
     * @param list      预览的list
     * @param position  position
     */
    private void goToMyHomeWorkImageDataEditActivity(boolean isPreView, List<UploadBean> list, int position) {
        // The preview page gets the start position and SHOW_EDIT false. The edit page gets only
        // the list.
        if (isPreView) {
            Intent intent = new Intent(mContext, MyHomeWorkImagePreActivity.class);
            intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, position);
            intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false);
            // The list is passed as a Serializable extra. The ArrayList built by the callers meets
            // this as far as the list itself goes.
            intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) list);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MyHomeWorkImageDataEditActivity.class);
            intent.putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, (Serializable) list);
            mContext.startActivity(intent);
        }
    }

    private void setClickView(WorkPreViewBean bean, ImageView accImage, TextView accTv, MyWorkDetailBean.HistoryDataBean item) {
        final UploadBean uploadBean = new UploadBean();
        // This bean carries only the preview's video id, which is all the mp3 and video clicks
        // pass to the playback callback.
        uploadBean.setVideoId(bean.getVideoid());
        //查看图片
        accImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty picture list shows a toast. Otherwise only the first picture is
                // previewed, starting at position 0.
                if (CheckUtil.isEmpty(bean.getPiclist())) {
                    YDToastUtil.showStringToast(YunApplation.context, "没有找到图片");
                    return;
                }
                List<UploadBean> list = new ArrayList<>();
                list.add(new UploadBean(bean.getPiclist().get(0)));
                Intent intent = new Intent(context, MyHomeWorkImagePreActivity.class);
                intent.putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, 0);
                intent.putExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false);
                intent.putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, (Serializable) list);
                context.startActivity(intent);
            }
        });
        //查看音频or下载附件
        accTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckUtil.isNotEmpty(bean.getResourceType())) {
                    // Only "notview", "mp3" and "video" react to a text click. "resource", "pic"
                    // and unknown types do nothing here.
                    switch (bean.getResourceType()) {
                        case "notview":    //点击下载附件
                            // The download uses the submission's htrId with the "t" flag, the same
                            // id and flag that requested the preview in getHtr.
                            HomeWorkAdapterHelp.getDownLoadPath(mContext, item.getHtrId(),"t");
                            break;
                        case "mp3":
                            playAudio.playAudio(uploadBean,1);
                            break;
                        case "video":
                            playAudio.playAudio(uploadBean,2);
                            break;
                    }
                }
            }
        });
    }

    private void setAccTitle(WorkPreViewBean bean, ImageView accImage, TextView accTv) {
        // By default the text label is shown and the image hidden. Only the "pic" case swaps them.
        accTv.setVisibility(View.VISIBLE);
        accImage.setVisibility(View.GONE);
        if (CheckUtil.isNotEmpty(bean.getResourceType())) {
            switch (bean.getResourceType()) {
                case "notview":
                    // Each type shows the file name when there is one and its own default label
                    // otherwise, so "notview" with no name reads "点击下载".
                    accTv.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "点击下载");
                    break;
                case "resource":
                    accTv.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "附件预览");
                    break;
                case "video":
                    accTv.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "视频");
                    break;
                case "mp3":
                    accTv.setText(CheckUtil.isNotEmpty(bean.getFileName()) ? bean.getFileName() : "音频");
                    break;
                case "pic":
                    accTv.setVisibility(View.GONE);
                    accImage.setVisibility(View.VISIBLE);
                    // Only the first picture is loaded, and only when the picture list is not empty.
                    if (CheckUtil.isNotEmpty(bean.getPiclist())) {
                        GlideApp.with(YunApplation.context).load(bean.getPiclist().get(0)).into(accImage);
                    }
                    break;
                default:
                    // An unrecognised type shows a toast and leaves the text label visible.
                    YDToastUtil.showStringToast(YunApplation.context, "类型错误");
                    break;
            }
        }
    }

    public void setPlayAudio(HomeWorkAdapter.playAudio playAudio) {
        this.playAudio = playAudio;
    }

    public interface playAudio {
    void playAudio(UploadBean uploadBean,int type);
}

    public void destroy() {
        // Clears the rows, drops the helper's reference to this adapter and releases the context.
        // It is meant to be called when the host screen is torn down.
        setNewData(null);
        HomeWorkAdapterHelp.setStuHomeworkDetailListener(null);
        context = null;
    }
}
