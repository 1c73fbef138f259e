/*
 * Binds question-bank rows for mode one. The icon goes through CommonUtil.getImageUrl with
 * img_default as placeholder and error image, the name comes from getShowName, and the subject
 * count is shown below it. item_course_root is registered for child clicks on each bind so the
 * page's listener handles taps.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.net.response.bean.TikuListBean;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 首页模式一的题库列表：图标、题库（或唯一科目）名称、科目数。
 * 点击通过 item_course_root 交给页面的子控件点击监听。
 */
public class HomeMode1QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {
    Context context;

    public HomeMode1QuestionLibAdapter(Context context, List<TikuListBean> datas) {
        super(R.layout.item_home_question_lib, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TikuListBean item) {
        holder.addOnClickListener(R.id.item_course_root);
        ImageView icon = holder.getView(R.id.img_icon);
        GlideApp.with(context).load(CommonUtil.getImageUrl(item.getIconUrl()))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(icon);
        holder.setText(R.id.item_lib_name, getShowName(item));
        // A missing or empty subject list counts as 0, and for example three subjects give "3个科目".
        int subjectCount = CheckUtil.isEmpty(item.getSubject()) ? 0 : item.getSubject().size();
        holder.setText(R.id.item_lib_count, String.format("%d个科目", subjectCount));
    }

    /**
     * 题库只有一个科目时显示科目名（科目名为空时用题库名），多个科目时显示题库名。
     */
    private String getShowName(TikuListBean item) {
        List<Subject> subjects = item.getSubject();
        // Emptiness is checked before size() and get(0), so an empty list never reaches get(0).
        // For example, one subject named X shows X, two subjects show tikuName, and one subject
        // with an empty name shows tikuName.
        if (CheckUtil.isNotEmpty(subjects) && subjects.size() == 1
                && CheckUtil.isNotEmpty(subjects.get(0).getSubjectName())) {
            return subjects.get(0).getSubjectName();
        }
        return item.getTikuName();
    }
}
