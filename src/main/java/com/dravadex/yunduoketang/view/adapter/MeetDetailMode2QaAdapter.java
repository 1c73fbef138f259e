/*
 * Shows at most two question-and-answer items, each with an avatar, title, launch time with answer
 * count, user name and a row of tags. Tapping an item opens its question detail in mode 2, flagged
 * by whether the signed-in user asked it.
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
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.config.GlideApp;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：标签问答
 */

public class MeetDetailMode2QaAdapter extends BaseQuickAdapter<QaListBean.DataBean, BaseViewHolder> {

    Context context;
    /**
     * Keeps the list passed to the constructor; binding and clicks read getData() instead.
     */
    private List<QaListBean.DataBean> mData;

    /**
     * Upper bound on the rows getItemCount reports.
     */
    private int MAX_SHOWCOUNT = 2;

    public MeetDetailMode2QaAdapter(Context context, List<QaListBean.DataBean> data) {
        super(R.layout.item_home_mode1_qa, data);
        this.context = context;
        mData = data;
        // The position from the click is looked up in getData() when the click happens, so it
        // follows the current data.
        setOnItemClickListener((adapter, view, position) -> jumpToQaDetail(context, 2, getData().get(position)));
    }

    protected void jumpToQaDetail(Context context, int mode, QaListBean.DataBean item) {
        // The second argument is true only when the item's userId equals the signed-in user id;
        // the reply privilege is passed as a string.
        ModeController.qa2QaDetailActivity(mode, item.getUserId() == Setting.getInstance().getUserId(), item.getId(), "", String.valueOf(item.getReplyPrivilege()));
    }


    @Override
    public int getItemCount() {
        // With five items the list reports 2 rows; with two or fewer it falls back to the parent's
        // count.
        if (getData().size() > MAX_SHOWCOUNT) {
            return MAX_SHOWCOUNT;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataBean item) {
        TagFlowLayout flowLayout = helper.getView(R.id.multi_tags);
        setTagFlowLayout(item.getRelList(), flowLayout);
        RoundedImageView img = helper.getView(R.id.img_portrait);
        GlideApp.with(context)
                .load(item.getHeadimg())
                .error(R.mipmap.head_big)
                .placeholder(R.mipmap.head_big)
                .into(img);
        helper.setText(R.id.item_qa_title, item.getQuestionTitle());
        // Builds text such as launch time, then "·", then "3个回答".
        helper.setText(R.id.item_qa_time, item.getLaunchTime() + "·" + item.getAnswerCount() + "个回答");
        helper.setText(R.id.item_qa_username, item.getUserName());
    }

    /**
     * 流式布局
     *
     * @param relList
     */
    private void setTagFlowLayout(List<QaListBean.RelListBean> relList, TagFlowLayout flowLayout) {
        List<String> nameList = new ArrayList<>();
        // A tag adapter is set only when relList has entries; otherwise the tags a recycled row
        // still holds are removed. Each tag shows the related entry's getSecondeName().
        if (CheckUtil.isNotEmpty(relList)) {
            for (QaListBean.RelListBean bean : relList) {
                nameList.add(bean.getSecondeName());
            }
            flowLayout.setAdapter(new TagAdapter<String>(nameList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    // Each tag is inflated from item_tag_bbs_list_qa, with its text placed in
                    // tv_tag.
                    LinearLayout tab = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa, parent, false);
                    TextView tv = (TextView) tab.findViewById(R.id.tv_tag);
                    tv.setText(item);
                    return tab;
                }
            });
        } else {
            flowLayout.removeAllViews();
        }
    }
}
