/*
 * Binds a two-level list in a RecyclerView: chapter rows (VideoCourseBean) and lecture rows
 * (GartaroLecture), each mapped to its own layout by the view type constants registered in the
 * constructor. The adapter's own data is the flattened list of rows. videoList separately holds
 * the chapters with their nested lectures, so getUnFinishVideo can search it for the lecture to
 * resume. Tapping a lecture row hands that lecture to the SelectEpisode callback. The blue or
 * white highlight follows each lecture's isPlaying flag at bind time, so it changes only when rows
 * are rebound.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.GartaroLecture;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.fragment.video.inter.SelectEpisode;
import com.dravadex.yunduoketang.view.typeEnum.VideoFileTypeEnum;

import java.util.List;

/**
 * 分组：视频列表
 */
public class GartaRoVideoListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 顶级节点
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type of lecture rows. It and TYPE_LEVEL_0 are the only types convert handles, so any
     * entity reporting another item type makes binding throw.
     */
    public static final int TYPE_LECTURE = 1;
    /**
     * Chapters with their nested lectures, searched by getUnFinishVideo; this is not the list the
     * rows are drawn from.
     */
    List<VideoCourseBean> videoList;
    SelectEpisode selectedEpisode;
    private Activity activity;
    private boolean isNeedHideChapterName;

    public GartaRoVideoListAdapter(Activity activity, List<MultiItemEntity> data, List<VideoCourseBean> videoList, boolean isNeedHideChapterName, SelectEpisode selectedEpisode) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.yd_ui_item_video_expandable_lv0);
        addItemType(TYPE_LECTURE, R.layout.yd_ui_item_video_expandable_lv1);
        this.activity = activity;
        this.videoList = videoList;
        this.selectedEpisode = selectedEpisode;
        this.isNeedHideChapterName = isNeedHideChapterName;
    }

    /**
     * 获取没看完的课程 返回第一个
     */
    public Object[] getUnFinishVideo() {
        // Returns null for a null or empty videoList; otherwise returns a two-element array of
        // {VideoCourseBean, GartaroLecture}.
        if (CheckUtil.isEmpty(videoList)) return null;
        // The first lecture visited is kept as the fallback returned when every lecture is
        // finished. If every chapter has an empty lecture list it stays null and the result is
        // {null, null}.
        VideoCourseBean videoCourseBean = null;      // 默认课程
        GartaroLecture gartaroLecture = null;          // 默认讲
        for (int i = 0; i < videoList.size(); i++) {
            VideoCourseBean courseBean = videoList.get(i);
            for (int j = 0; j < courseBean.getLectures().size(); j++) {
                GartaroLecture lecture = courseBean.getLectures().get(j);
                final VideoFileTypeEnum fileTypeEnum = VideoFileTypeEnum.getTypeEnumByName(lecture.getFileType());
                if (CheckUtil.isEmpty(videoCourseBean)) {
                    //默认值 若全部已完成 返回第一个视频
                    videoCourseBean = courseBean;
                    gartaroLecture = lecture;
                }
                //判断考试是否通过 如果通过 设置该考试完成
                if (fileTypeEnum == VideoFileTypeEnum.FILE_TYPE_TEST && lecture.getPassFlag() == 1)
                    lecture.setStudyStatus(3);
                // Scans chapters and then lectures in list order and returns at the first lecture
                // whose status is not 3. A passed test was just forced to 3 above, and that change
                // stays on the lecture object. Example: lectures [status 3, test with passFlag 1,
                // status 1] yield the third one.
                if (lecture.getStudyStatus() != 3) return new Object[]{courseBean, lecture};
            }
        }
        //所有课程都播放完毕 返回第一个
        if (CheckUtil.isNotEmpty(videoList)) {
            return new Object[]{videoCourseBean, gartaroLecture};
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Branches on the row's registered view type; any type other than the two constants throws
        // IllegalStateException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                TextView title = helper.getView(R.id.item_course_type_name);
                VideoCourseBean dataBean = (VideoCourseBean) item;
                title.setText(modifyChapterName(dataBean.getChapterName()));
                break;
            case TYPE_LECTURE:
                ImageView imgVideoType = helper.getView(R.id.img_video_type);
                TextView tvName = helper.getView(R.id.tv_name);
                GartaroLecture lecture = (GartaroLecture) item;
                tvName.setText(lecture.getLectureName());
                Drawable drawable;
                // Both branches tint the same icon and colour the name. They differ only in using
                // blue for the playing lecture and white for all others.
                if (lecture.isPlaying()) {
                    drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_icon_video_shipin), ColorStateList.valueOf(CommonUtil.getColor(R.color.blue)));
                    tvName.setTextColor(CommonUtil.getColor(R.color.blue));
                    imgVideoType.setBackground(drawable);
                } else {
                    drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_icon_video_shipin), ColorStateList.valueOf(CommonUtil.getColor(R.color.white)));
                    tvName.setTextColor(CommonUtil.getColor(R.color.white));
                    imgVideoType.setBackground(drawable);
                }
                // A new listener is set on every bind, replacing the one from the row's previous
                // item, so a click reports the lecture currently shown in that row.
                helper.getView(R.id.li_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lecture.getParentPosition();
                        selectedEpisode.selectedEpisode(lecture);
                    }
                });
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + helper.getItemViewType());
        }

    }

    /**
     * When isNeedHideChapterName is set, drops everything up to and including the first full-width
     * colon '：'. indexOf gives -1 when there is none, so substring(0) keeps the whole name.
     * Example: '第一章：绪论' becomes '绪论'.
     */
    private String modifyChapterName(String chapterName) {
        String newChapeterName;
        if (isNeedHideChapterName) {
            newChapeterName = chapterName.substring(chapterName.indexOf("：") + 1, chapterName.length());
        } else newChapeterName = chapterName;
        return newChapeterName;
    }

    /**
     * Uses the adapter position as the id, so an id names a slot rather than a particular chapter
     * or lecture.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
