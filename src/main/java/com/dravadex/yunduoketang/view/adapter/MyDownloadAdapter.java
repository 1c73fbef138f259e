/*
 * Shows one row per downloaded course: the title and cover of its first video, a selection box in
 * edit mode, and a "cached" line with the section count and total cached size. convert resets the
 * cachedSize field. It then passes each video, by storage type, to initItemCCView or
 * initItemBlvsView, which adds that video's size from the matching download record. The total is
 * formatted only after the loop, so the field's value is meaningful only within a single convert
 * call. The owning MyDownloadActivity supplies the edit status and the Glide context.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.gartaro.video.videoplay.cc_config.DownloadInfo;
import com.gartaro.video.videoplay.listener.CCDownloadController;
import com.gartaro.video.videoplay.listener.CCDownloadWrapper;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.gartaro.video.videoplay.utils.FileUtils;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.mine.MyDownloadActivity;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadAdapter extends BaseQuickAdapter<CourseDownloadBean, BaseViewHolder>{
    MyDownloadActivity activity;
    PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    long cachedSize = 0;
    /**
     * Static, so it is shared by every adapter instance; getDownloaderWrapperByVid reads it while
     * holding its lock.
     */
    public static ArrayList<CCDownloadWrapper> downloadedList= new ArrayList<>();

    public MyDownloadAdapter(MyDownloadActivity activity) {
        super(R.layout.item_my_download);
        this.activity = activity;
        // The Polyv helper is fetched once here and reused by initItemBlvsView to look up each
        // BLVS video's record.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(activity);
    }


    private static CCDownloadWrapper getDownloaderWrapperByVid(String vid) {
        if (CheckUtil.isNotEmpty((Object) null)) {
            return null;
        }
        CCDownloadWrapper ccDownloadWrapper = null;
        // The scan holds the list's lock, so it does not interleave with other code that locks the
        // same list. The first wrapper whose video id equals vid, ignoring case, has its info
        // status set to 400 and is returned; otherwise the result is null.
        synchronized (downloadedList) {
            for (CCDownloadWrapper wrapper :downloadedList) {
                DownloadInfo downloadInfo = wrapper.getDownloadInfo();
                if (downloadInfo.getVideoId().equalsIgnoreCase(vid)) {
                    downloadInfo.setStatus(400);
                    ccDownloadWrapper = wrapper;
                    break;
                }
            }
        }
        return ccDownloadWrapper;
    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {
        // cachedSize is a field summed by initItemCCView and initItemBlvsView. It must be reset
        // here, or the previous row's total would carry into this one.
        cachedSize = 0;
        ImageView iv_cover = helper.getView(R.id.item_course_image);
        ImageView iv_cover0 = helper.getView(R.id.item_course_image0);
        ImageView iv_cover1 = helper.getView(R.id.item_course_image1);
        TextView tv_title = helper.getView(R.id.item_course_name);
        TextView tv_downNum = helper.getView(R.id.item_download_num);
        CheckBox checkBox = helper.getView(R.id.img_select);
        checkBox.setBackgroundResource(R.drawable.yddl_chebox);
        ShadowDrawable.setShadowDrawable(iv_cover0, Color.parseColor("#ffffff"), 0, Color.parseColor("#1a000000"), 4, 3, -5);
        ShadowDrawable.setShadowDrawable(iv_cover1, Color.parseColor("#ffffff"), 0, Color.parseColor("#1a000000"), 4, 3, -5);
        // In NORMAL status the checkbox is hidden. Otherwise both branches set its checked state,
        // so a recycled row never keeps another course's tick.
        if(activity.getEditStatusEnum() ==EditStatusEnum.NORMAL){
            checkBox.setVisibility(View.GONE);
        } else{
            checkBox.setVisibility(View.VISIBLE);
            if(item.isSelected()){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
        }
        List<DownLoadVideo> list = item.getList();
        for (int i = 0; i < item.getList().size(); i++) {
            DownLoadVideo downLoadVideo = item.getList().get(i);
            // Videos of any storage type other than CC and BLVS add nothing to cachedSize.
            VideoStorageTypeEnum typeEnum = VideoStorageTypeEnum.getTypeEnumByName(downLoadVideo.getStorageType());
            switch (typeEnum) {
                case VIDEO_STORAGE_TYPE_CC:
                    initItemCCView(downLoadVideo.getVid());
                    break;
                case VIDEO_STORAGE_TYPE_BLVS:
                    initItemBlvsView(downLoadVideo.getVid());
                    break;
            }
        }
        helper.setText(R.id.item_course_type, "录播");
        tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
        TextViewUtils.setTextStyle(tv_title, Typeface.BOLD);
        // Title and cover come from the first video, so each item's list must hold at least one
        // entry.
        TextViewUtils.setText(tv_title, list.get(0).getCourseName());
        GlideApp.with(activity).load(list.get(0).getCover())
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(iv_cover);
        // For example, two BLVS files of sizes 1000 and 2000 give cachedSize 3000, which
        // FileUtils.getFileSizeBySize formats after the section count.
        StringBuffer sb = new StringBuffer();
        sb.append("已缓存:").append(SqlUtil.getNumByDownLoadVideoType(list, null))
                .append("节").append("/").append(FileUtils.getFileSizeBySize(cachedSize));
        tv_downNum.setText(sb.toString());
    }

    private void initItemCCView(String videoId) {
        DownloadInfo ijkDownloadInfo = null;
        // For CC videos the amount added is the download info's start value, taken from
        // CCDownloadController's wrapper for that id. A missing wrapper or info adds nothing.
        CCDownloadWrapper wrapper = CCDownloadController.getDownloaderWrapperByVid(videoId);
        if (CheckUtil.isNotEmpty(wrapper)) {
            ijkDownloadInfo = wrapper.getDownloadInfo();
        }
        if (CheckUtil.isNotEmpty(ijkDownloadInfo)) {
            cachedSize = cachedSize + ijkDownloadInfo.getStart();
        }
    }

    private void initItemBlvsView(String videoId) {
        // BLVS videos add the file size recorded in the Polyv database; a video with no record
        // adds nothing.
        PolyvDownloadInfo ijkDownloadInfo = downloadSQLiteHelper.getDownloadFileByVid(videoId);
        if (CheckUtil.isNotEmpty(ijkDownloadInfo)) {
            cachedSize = cachedSize + ijkDownloadInfo.getFilesize();
        }
    }

    
}
