/*
 * Binds each question record into a list row: the row root forwards taps to the hosting screen,
 * the asker's avatar loads with a fallback image, and the title, time, answer count and user name
 * fill the text fields. convert runs once per row and hands the question's related entries to
 * setTagFlowLayout. That method either hides the tag area or fills it with one chip per entry. The
 * Context passed in at construction is used both for image loading and for inflating tag chips.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.net.response.bean.QuestionsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMode3QaAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {
    Context context;

    public HomeMode3QaAdapter(Context context, ArrayList<QuestionsBean> datas) {
        super(R.layout.item_home_mode3_qa, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsBean mItem) {
        // Registering the root means taps on the whole row reach the item-child click listener set
        // on this adapter.
        holder.addOnClickListener(R.id.item_course_root);
        TagFlowLayout multiTags = holder.getView(R.id.multi_tags);
        setTagFlowLayout(mItem.getRelList(),multiTags);
        RoundedImageView imgPortrait = holder.getView(R.id.img_portrait);
        GlideApp.with(context).load(mItem.getHeadimg()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(imgPortrait);
        holder.setText(R.id.item_qa_title, mItem.getQuestionTitle());//问题
        // Launch time and answer count are joined by a middle dot, so a time T with 3 answers
        // shows "T·3个回答".
        holder.setText(R.id.item_qa_time, mItem.getLaunchTime() + "·" + mItem.getAnswerCount() + "个回答");
        holder.setText(R.id.item_qa_username,  mItem.getUserName()); //username

    }
    private void setTagFlowLayout(List<QuestionsBean.RelListBean> relList, TagFlowLayout multiTags) {
        // Visibility is set in both branches because a recycled row keeps whatever state its
        // previous item left.
        if (CheckUtil.isEmpty(relList)) {
            multiTags.setVisibility(View.GONE);
            return;
        } else {
            multiTags.setVisibility(View.VISIBLE);
        }
        final List<String> tagList=new ArrayList<>();
        for(QuestionsBean.RelListBean relListBean : relList){
            // Each related entry gives its second-level name as one tag label, kept in list order.
            tagList.add(relListBean.getSecondeName());
        }
        // A new tag adapter is built on every bind, so the chips always match the current item's
        // list.
        TagAdapter tagAdapter = new TagAdapter<String>( tagList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each chip inflates its own layout without attaching it, and the flow layout adds
                // it itself.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                TextView tvTag = (TextView) linearLayout.findViewById(R.id.tv_tag);
                tvTag.setText(o);
                return linearLayout;
            }
        };
        multiTags.setAdapter(tagAdapter);
    }


}
