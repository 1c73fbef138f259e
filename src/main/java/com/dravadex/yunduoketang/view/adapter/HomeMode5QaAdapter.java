/*
 * Binds mode five question rows on item_home_mode3_qa: avatar, title, launch time with the answer
 * count, asker's name and a tag strip. The tags are the getSecondeName of each relList entry,
 * shown through a new TagAdapter on every bind. That adapter inflates one item_tag_bbs_list_qa
 * view per tag with this adapter's context. Row taps go to the page through item_course_root.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模式五的问答：提问者头像、问题、发布时间与回答数、提问者，下面是问题的标签。
 * 点整行通过 item_course_root 交给页面的子控件点击监听。
 */
public class HomeMode5QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    Context context;

    public HomeMode5QaAdapter(Context context, List<QuestionsBean> datas) {
        super(R.layout.item_home_mode3_qa, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsBean item) {
        // Registered on each bind so taps on item_course_root carry this row's position to the
        // page's listener.
        holder.addOnClickListener(R.id.item_course_root);
        RoundedImageView imgPortrait = holder.getView(R.id.img_portrait);
        GlideApp.with(context).load(item.getHeadimg()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(imgPortrait);
        holder.setText(R.id.item_qa_title, item.getQuestionTitle());
        // For example, answerCount 0 gives "<launchTime>·0个回答".
        holder.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");
        holder.setText(R.id.item_qa_username, item.getUserName());
        setTags(item.getRelList(), (TagFlowLayout) holder.getView(R.id.multi_tags));
    }

    private void setTags(List<QuestionsBean.RelListBean> relList, TagFlowLayout multiTags) {
        // 行会复用，没有标签时隐藏，有标签时重新显示
        if (CheckUtil.isEmpty(relList)) {
            multiTags.setVisibility(View.GONE);
            return;
        }
        multiTags.setVisibility(View.VISIBLE);
        // Tags keep relList order. Duplicate and null names are not filtered out.
        List<String> tagList = new ArrayList<>();
        for (QuestionsBean.RelListBean relListBean : relList) {
            tagList.add(relListBean.getSecondeName());
        }
        // Replacing the TagAdapter on each bind drops the tags a recycled row showed for an
        // earlier question.
        multiTags.setAdapter(new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                // The root must be a LinearLayout for this cast to succeed. Inflating with
                // attachToRoot false lets TagFlowLayout add the view while the parent provides
                // layout params.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tvTag = layout.findViewById(R.id.tv_tag);
                tvTag.setText(tag);
                return layout;
            }
        });
    }
}
