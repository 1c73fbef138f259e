/*
 * Binds teacher cards with avatar, score, finished lesson count and bookable count, plus a time
 * button whose look and action depend on the type given at construction. Types 1000 and 1001
 * enable the button only while the teacher has bookable lessons and navigate on through
 * ModeController. Type 1002 checks the local database for a booking at the stored date and start
 * time, shows 已约 or 约课, and passes taps to the listener. For type 1002, initTimeTeacherInfo must
 * run before rows bind so the lookup has its session and slot.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;

import java.util.List;

/**
 * 老师信息列表适配器, 不同的类型，界面也不同
 */
public class MeetTeacherAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {
    private Context mCtx;
    int mType;
    /**
     * With timeBegin, the slot looked up for type 1002; both are set by initTimeTeacherInfo.
     */
    long timeDate;
    String timeBegin;
    DaoSession mDaoSession;
    /**
     * Forwarded to ModeController.toMeetNext on clicks in types 1000 and 1001.
     */
    long classTypeId;

    /**
     * @param ctx  上下文
     * @param data 老师列表
     * @param type 适配器不同界面的类型
     */
    public MeetTeacherAdapter(Context ctx, @Nullable List<MeetTeacherBean> data, int type, long id) {
        super(R.layout.item_meet_teacher, data);
        mCtx = ctx;
        mType = type;
        classTypeId = id;
    }

    public void initTimeTeacherInfo(DaoSession session, long timeDate, String timeBegin) {
        mDaoSession = session;
        this.timeDate = timeDate;
        this.timeBegin = timeBegin;
    }

    public void setListener(OnTimeTeacherMeetListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; type 1002 clicks are dropped while it is empty.
     */
    OnTimeTeacherMeetListener listener;

    public interface OnTimeTeacherMeetListener {
        /**
         * 预约老师时间的操作
         */
        void onMeetAction(View view, MeetTeacherBean itemBean);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeetTeacherBean item) {
        ImageView img_icon = baseViewHolder.getView(R.id.img_icon);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_score = baseViewHolder.getView(R.id.tv_score);
        TextView tv_finishedmeetlesson = baseViewHolder.getView(R.id.tv_finishedmeetlesson);
        TextView tv_canmeetcount = baseViewHolder.getView(R.id.tv_canmeetcount);
        SuperButton sb_time = baseViewHolder.getView(R.id.sb_time);
        GlideApp.with(mCtx).load(CommonUtil.getImageUrl(item.getHeadpicUrl())).placeholder(R.mipmap.head_big).
                error(R.mipmap.head_big).transform(new GlideCircleTransform()).into(img_icon);
        TextViewUtils.setText(tv_name, item.getName());
        // The empty-string prefix turns the numeric score into text.
        TextViewUtils.setText(tv_score, "" + item.getScore());
        TextViewUtils.setText(tv_finishedmeetlesson, "上课次数：" + item.getFinishedMeetLesson());
        TextViewUtils.setText(tv_canmeetcount, "可约课时：" + item.getCanMeetCount());
        // canMeetCount 0 gives a disabled grey button, and 3 gives an enabled blue one; other
        // types skip both branches.
        if (mType == 1000 ||
                mType == 1001) {
            if (item.getCanMeetCount() > 0) {
                sb_time.setEnabled(true);
                sb_time.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
            } else {
                sb_time.setEnabled(false);
                sb_time.setShapeSolidColor(CommonUtil.getColor(R.color.gray_four)).setUseShape();
            }
        } else if (mType == 1002) {
            sb_time.setEnabled(true);
            // The button stays enabled either way: 已约 (booked) gets a white fill with blue outline
            // and text, 约课 (book) a blue fill with white text.
            if (SqlUtil.isContainInTeacherHourBeans(mDaoSession, item.getTeacherId(), timeDate, timeBegin)) {
                sb_time.setShapeSolidColor(CommonUtil.getColor(R.color.white)).
                        setShapeStrokeColor(CommonUtil.getColor(R.color.blue)).setShapeStrokeWidth(1).setUseShape();
                sb_time.setTextColor(CommonUtil.getColor(R.color.blue));
                sb_time.setText("已约");
            } else {
                sb_time.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
                sb_time.setTextColor(CommonUtil.getColor(R.color.white));
                sb_time.setText("约课");
            }
        }

        // A new listener on each bind, so the click uses this row's item.
        sb_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1000 ||
                        mType == 1001) {
                    // mCtx is cast to BaseActivity here, so for these types the adapter must be
                    // built with such an activity.
                    ModeController.toMeetNext((BaseActivity) mCtx, classTypeId, item, mType);
                } else if (mType == 1002) {
                    if (CheckUtil.isNotEmpty(listener)) {
                        listener.onMeetAction(v, item);
                    }
                }
            }
        });
    }
}
