/*
 * Binds course rows for the home list: cover, name, bought count, live dates and price, with the
 * count and the price delegated to CourseListAdapterModeOne helpers. Whether VIP marks can appear
 * is decided once, in the constructor, from the first SysConfigService row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;
import java.util.Locale;

/**
 * 未知主题模式时的课程列表（item_home_mdoe1_course）：封面、课程名、报名人数、直播日期、价格；
 * 学校开通会员服务（serviceMember 为 1）时会员课程显示 VIP 标记。
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    private final boolean mMemberServiceOn;

    public CourseListAdapter(DaoSession daoSession) {
        super(R.layout.item_home_mdoe1_course, null);
        boolean memberOn = false;
        // Without a session, or when there is no config row or serviceMember isn't exactly 1, the
        // member service counts as off and no VIP mark shows.
        if (daoSession != null) {
            List<SysConfigService> configs = daoSession.getSysConfigServiceDao().loadAll();
            // The null check comes first because serviceMember is a boxed value, and comparing a
            // null with 1 would throw on unboxing.
            memberOn = CheckUtil.isNotEmpty(configs) && configs.get(0).getServiceMember() != null
                    && configs.get(0).getServiceMember() == 1;
        }
        mMemberServiceOn = memberOn;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(image);
        helper.setText(R.id.item_course_name, item.getName());
        helper.setText(R.id.item_home_mode1_people, String.format(Locale.CHINA, "%d人报名", CourseListAdapterModeOne.getBoughtCount(item)));
        TextView time = helper.getView(R.id.item_course_people);
        // Dates show only for live courses (liveFlag 1) that have both dates; otherwise the line
        // is hidden so a recycled row doesn't keep old dates.
        if (item.getLiveFlag() == 1 && CheckUtil.isNotEmpty(item.getBeginDate()) && CheckUtil.isNotEmpty(item.getEndDate())) {
            time.setVisibility(View.VISIBLE);
            time.setText(item.getBeginDate() + "～" + item.getEndDate());
        } else {
            time.setVisibility(View.GONE);
        }
        CourseListAdapterModeOne.setPrice((TextView) helper.getView(R.id.item_course_free), item);
        // The text is set on every bind, and the mark is hidden unless the member service is on
        // and the course has memberFlag 1.
        helper.setText(R.id.img_vip, "VIP");
        helper.setGone(R.id.img_vip, mMemberServiceOn && item.getMemberFlag() == 1);
    }
}
