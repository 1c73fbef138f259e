/*
 * Binds second-level replies: avatar, time, name, two counters and the reply text. When the reply
 * targets someone, the text is prefixed with that user's name in blue. Only the comment button
 * reacts to taps here; it reports the row's current position and item to the
 * QaDetailInitComponent.View. replyPrivilege decides whether that button shows, and only the value
 * 1 shows it.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.TwoAnswersBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.view.activity.component.QaDetailInitComponent;

import java.util.List;

public class QaDetailInitReplyTwoAdapter extends BaseQuickAdapter<TwoAnswersBean.DataBean, BaseViewHolder> {
    List<TwoAnswersBean.DataBean> list;
    QaDetailInitComponent.View view;
    private Activity activity;
    private int replyPrivilege;

    public QaDetailInitReplyTwoAdapter(Activity activity, List<TwoAnswersBean.DataBean> data, QaDetailInitComponent.View view) {
        super(R.layout.adapter_circle_reply_init_item, data);
        this.activity = activity;
        this.list = data;
        this.view = view;

    }

    public void setReplyPrivilege(int replyPrivilege) {
        this.replyPrivilege = replyPrivilege;
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoAnswersBean.DataBean item) {
        helper.setVisible(R.id.tv_comment, replyPrivilege == 1);
        GlideUtils.loadDefaultAvatar(activity, item.getImgurl(), (ImageView) helper.getView(R.id.headIv));
        helper.setText(R.id.timeTv, item.getTimes());
        // tv_admire shows getCommentCount and tv_comment shows getSecLevelReplyCount. Both are
        // converted to text, because an int passed to setText is taken as a resource id.
        helper.setText(R.id.tv_admire, String.valueOf(item.getCommentCount()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getSecLevelReplyCount()));

        TextView answerTv = (TextView) helper.getView(R.id.contentTv);
        answerTv.setTextIsSelectable(true);
        // A null or empty reply name gives plain text. Otherwise a name "A" and the text "ok"
        // render as "回复 A:ok", with only the name in blue.
        if (TextUtils.isEmpty(item.getReplyUserName())) {
            answerTv.setText(item.getAnswerDesc());
        } else {
            SimplifySpanBuild spanBuild = new SimplifySpanBuild("回复 ");
            spanBuild.append(new SpecialTextUnit(item.getReplyUserName(), CommonUtil.getColor(R.color.blue))).append(":")
                    .append(item.getAnswerDesc()).build();
            answerTv.setText(spanBuild.build());
        }
        helper.setText(R.id.nameTv, item.getName());
        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, so it reflects the row's place
                // at that moment.
                view.update2AddCommentInit(helper.getLayoutPosition(), item);

            }
        });
    }
}
