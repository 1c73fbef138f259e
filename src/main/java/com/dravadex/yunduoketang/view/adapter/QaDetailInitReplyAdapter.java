/*
 * Renders the nested replies under one answer in the Q&A detail screen as a single styled line
 * each. The comment button's visibility depends on the reply privilege passed in, and its click
 * hands the row position and reply to the detail view so the view can start a reply to that entry.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OneAnswersBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.component.QaDetailComponent;

import java.util.List;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * 问答详情里一条回答下的楼中楼回复：“回复人: 内容”或“回复人 回复 某人: 内容”，名字为蓝色。
 * 有回复权限时可点评论按钮回复这一条。
 */
public class QaDetailInitReplyAdapter extends BaseQuickAdapter<OneAnswersBean.DataBean.TwoAnswersBean, BaseViewHolder> {

    private final Activity activity;
    private final QaDetailComponent.View view;
    /**
     * Only the value 1 shows the comment button on each row.
     */
    private final int replyPrivilege;

    public QaDetailInitReplyAdapter(Activity activity, List<OneAnswersBean.DataBean.TwoAnswersBean> data,
                                    QaDetailComponent.View view, int replyPrivilege) {
        super(R.layout.item_qa_detail_reply, data);
        this.activity = activity;
        this.view = view;
        this.replyPrivilege = replyPrivilege;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OneAnswersBean.DataBean.TwoAnswersBean item) {
        int blue = CommonUtil.getColor(R.color.blue);
        SimplifySpanBuild content = new SimplifySpanBuild();
        // The replier's name is always first and blue. The "回复 <name>" part is added only when a
        // reply target name is present, so "A: hi" becomes "A 回复 B: hi".
        content.append(new SpecialTextUnit(item.getName(), blue));
        if (!TextUtils.isEmpty(item.getReplyUserName())) {
            content.append(" 回复 ").append(new SpecialTextUnit(item.getReplyUserName(), blue));
        }
        content.append(": ").append(item.getAnswerDesc());
        helper.setText(R.id.contentTv, content.build());
        helper.setGone(R.id.tv_comment, replyPrivilege == 1);
        // The position is read at click time, and adding the comment itself is left to the detail
        // view.
        helper.setOnClickListener(R.id.tv_comment, v -> view.update2AddCommentInit(helper.getLayoutPosition(), item));
    }
}
