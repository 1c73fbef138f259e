/*
 * Binds mode four question rows on item_home_mode3_qa: avatar, title, launch time with the answer
 * count, and the asker's name. The avatar falls back to head_big while loading and on error. The
 * tag view is hidden on every bind because setTags ignores relList. item_course_root is registered
 * per bind so the page's child-click listener receives row taps.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 首页模式四的问答：提问者头像、问题、发布时间与回答数、提问者。
 * 点整行通过 item_course_root 交给页面的子控件点击监听。
 */
public class HomeMode4QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    Context context;

    public HomeMode4QaAdapter(Context context, List<QuestionsBean> datas) {
        super(R.layout.item_home_mode3_qa, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsBean item) {
        holder.addOnClickListener(R.id.item_course_root);
        RoundedImageView imgPortrait = holder.getView(R.id.img_portrait);
        // The headimg URL is passed to Glide directly, without CommonUtil.getImageUrl.
        GlideApp.with(context).load(item.getHeadimg()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(imgPortrait);
        holder.setText(R.id.item_qa_title, item.getQuestionTitle());
        // For example, answerCount 5 gives "<launchTime>·5个回答".
        holder.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");
        holder.setText(R.id.item_qa_username, item.getUserName());
        setTags(item.getRelList(), (TagFlowLayout) holder.getView(R.id.multi_tags));
    }

    /**
     * relList is not read here, and the tag view is always GONE.
     */
    private void setTags(List<QuestionsBean.RelListBean> relList, TagFlowLayout multiTags) {
        // 此模式的问答行不显示标签
        multiTags.setVisibility(View.GONE);
    }
}
