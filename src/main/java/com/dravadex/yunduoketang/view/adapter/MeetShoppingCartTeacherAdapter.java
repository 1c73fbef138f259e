/*
 * Shows booked teacher time slots stored in the local database, one row per TeacherHourBean with
 * avatar, name and a date plus time range. Tapping a row's delete icon removes the slot from the
 * list and the database, posts a delete event and a change event on the default EventBus, and
 * shows a toast. Slots whose error type marks them unusable are drawn greyed out. setmDaoSession
 * must be called before any delete, because the database removal uses that session.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.DateUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.event.MeetChangeEvent;
import com.dravadex.yunduoketang.view.event.MeetDeleteEvent;
import com.dravadex.yunduoketang.view.imagetransform.GlideCircleTransform;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeetShoppingCartTeacherAdapter extends BaseQuickAdapter<TeacherHourBean, BaseViewHolder> {
    private Context mCtx;
    /**
     * Set only through setmDaoSession and read by the delete handler.
     */
    DaoSession mDaoSession;

    public MeetShoppingCartTeacherAdapter(Context mContext) {
        // The list starts empty.
        super(R.layout.item_meet_shoppingcart_teacher, new ArrayList());
        this.mCtx = mContext;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read before remove, because remove shifts the later rows into this
                // position.
                TeacherHourBean bean = (TeacherHourBean) adapter.getItem(position);
                adapter.remove(position);
                SqlUtil.removeTeacherHourBean(mDaoSession, bean);
                // Two fresh events are posted, delete first and then change.
                EventBus.getDefault().post(new MeetDeleteEvent());
                EventBus.getDefault().post(new MeetChangeEvent());
                // 移除成功 means removed successfully.
                YDToastUtil.showStringToast(mCtx, "移除成功");
            }
        });
    }

    public void setmDaoSession(DaoSession session) {
        mDaoSession = session;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherHourBean bean) {
        LinearLayout li_root_view = baseViewHolder.getView(R.id.li_root_all);
        TextView tv_name = baseViewHolder.getView(R.id.tv_teacher_name);
        TextView tv_time = baseViewHolder.getView(R.id.tv_teacher_time);
        ImageView img_time_icon = baseViewHolder.getView(R.id.img_time_icon);
        ImageView img_icon = baseViewHolder.getView(R.id.img_icon);

        GlideApp.with(mCtx).load(CommonUtil.getImageUrl(bean.getHeadpicUrl())).placeholder(R.mipmap.head_big).
                error(R.mipmap.head_big).transform(new GlideCircleTransform()).into(img_icon);
        // getTimeDate is unboxed here, so a null date would throw; begin 09:00 and end 09:30 give
        // the formatted date followed by " 09:00-09:30".
        String time = DateUtil.getYearMonthDay(bean.getTimeDate().longValue()) + " " +
                bean.getTimeBegin() + "-" + bean.getTimeEnd();
        tv_time.setText(time);
        MeetErrorTypeEnum errorType = MeetErrorTypeEnum.getTypeEnumByKey(bean.getErrorType());
        // These three error types get the light background, the disabled clock icon and a grey
        // name; any other result gets the normal white row.
        if (errorType == MeetErrorTypeEnum.TYPE_MEETED ||
                errorType == MeetErrorTypeEnum.TYPE_DEL_MEETED ||
                errorType == MeetErrorTypeEnum.TYPE_OTHER) {
            li_root_view.setBackgroundResource(R.color.lightwhite);
            img_time_icon.setImageResource(R.mipmap.meet_time_unable);
            tv_name.setTextColor(mCtx.getResources().getColor(R.color.gray_four));
        } else {
            li_root_view.setBackgroundResource(R.color.white);
            img_time_icon.setImageResource(R.mipmap.meet_time_enable);
            tv_name.setTextColor(mCtx.getResources().getColor(R.color.black));
        }
        tv_name.setText(bean.getTeachername());
        // Registers the delete icon so its taps reach the child-click handler set up in the
        // constructor.
        baseViewHolder.addOnClickListener(R.id.img_time_delete);
    }
}
