/*
 * Renders each first-level answer to a question as a card with avatar, name, time, selectable
 * text, an optional horizontal image strip and a nested list of its replies. Favorite and comment
 * taps go back to the QaDetailComponent.View with the row's current position. Tapping the card, a
 * reply or the "see all" footer opens QaAnswerDetailActivity for that answer. The setter values
 * replyPrivilege and type apply to rows bound after the call. Each bind builds a new reply adapter
 * and footer for the nested list.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OneAnswersBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.GlideUtils;
import com.dravadex.yunduoketang.view.activity.component.QaDetailComponent;
import com.dravadex.yunduoketang.view.activity.qa.ImagePagerActivity;
import com.dravadex.yunduoketang.view.activity.qa.QaAnswerDetailActivity;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalImageViews;

import java.util.Arrays;
import java.util.List;

public class QaDetailAdapter extends BaseQuickAdapter<OneAnswersBean.DataBean, BaseViewHolder> {
    /**
     * The same list reference that is passed to the superclass.
     */
    List<OneAnswersBean.DataBean> list;
    QaDetailComponent.View view;
    private Activity activity;
    private int type;
    /**
     * Only 1 shows the comment button; any other value, including the default 0, hides it.
     */
    private int replyPrivilege;

    public QaDetailAdapter(Activity activity, List<OneAnswersBean.DataBean> data, QaDetailComponent.View view) {
        super(R.layout.adapter_circle_reply_item, data);
        this.activity = activity;
        this.list = data;
        this.view = view;

    }

    public void setReplyPrivilege(int replyPrivilege) {
        this.replyPrivilege = replyPrivilege;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void setTextSize(TextView tv, int textSize) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    protected void convert(final BaseViewHolder helper, final OneAnswersBean.DataBean item) {
        helper.setVisible(R.id.tv_comment, replyPrivilege == 1);
        String[] Url = item.getImgPaths();

        TextView answerTv = (TextView) helper.getView(R.id.contentTv);
        // Lets the user select and copy the answer text.
        answerTv.setTextIsSelectable(true);

        answerTv.setTextColor(Color.parseColor("#444444"));
        setTextSize(answerTv, 16);
        answerTv.setText(item.getAnswerDesc());
        // 答案图片
        MultiHorizontalImageViews multiHorizontalImageViews = (MultiHorizontalImageViews) helper.getView(R.id.multi_horizontal_img);
        setImages(multiHorizontalImageViews, Url);


        GlideUtils.loadDefaultAvatar(activity, item.getImgurl(), (ImageView) helper.getView(R.id.headIv));
        helper.setText(R.id.timeTv, item.getTimes());
        helper.setText(R.id.nameTv, String.valueOf(item.getName()));
        // The count is numeric, so it is turned into text first; an int passed straight to setText
        // would be read as a resource id.
        helper.setText(R.id.tv_comment, String.valueOf(item.getCommentCount()));


        helper.setOnClickListener(R.id.tv_admire, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it follows the row if
                // items shift.
                view.update2AddFavorite(helper.getLayoutPosition());
            }
        });

        helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                view.update2AddComment(helper.getLayoutPosition(), item);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", item);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                // type is sent as an extra and also used as the request code, so the result comes
                // back tagged with the same value.
                activity.startActivityForResult(intent, type);

            }
        });


        /*评论部分*/
        RecyclerView replyRv = (RecyclerView) helper.getView(R.id.rv_reply_list);
        // Each bind gives the nested list a new layout manager. Nested scrolling is off, so the
        // replies scroll with the outer list instead of on their own.
        replyRv.setLayoutManager(new LinearLayoutManager(activity));
        replyRv.setNestedScrollingEnabled(false);
        // The nested adapter receives replyPrivilege as it stands at bind time; a later
        // setReplyPrivilege reaches it only on the next bind.
        final QaDetailInitReplyAdapter replyAdapter = new QaDetailInitReplyAdapter(activity, item.getTwoAnswers(), view, replyPrivilege);
        replyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", item);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                activity.startActivityForResult(intent, type);
            }
        });
        // A new footer is inflated on every bind, with no parent, and it is attached below through
        // addFooterView.
        View footerView = View.inflate(activity, R.layout.item_circle_detail_replay_footer, null);
        TextView moreTv = (TextView) footerView.findViewById(R.id.tv_more);
        // The link shows only when there are inline replies and more than two comments in all. For
        // example, 2 inline replies with commentCount 5 show "查看全部5条回复", while commentCount 2
        // hides it.
        if (item.getTwoAnswers().size() > 0 && item.getCommentCount() > 2) {
            moreTv.setVisibility(View.VISIBLE);
            moreTv.setTextColor(CommonUtil.getColor(R.color.blue));
            moreTv.setText(String.format("查看全部%d条回复", item.getCommentCount()));
        } else {
            moreTv.setVisibility(View.GONE);
        }
        // The listener is set even when the link is hidden; a GONE view receives no taps.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Intent intent = new Intent(activity, QaAnswerDetailActivity.class);
                intent.putExtra("Bean", item);
                intent.putExtra("ReplyPrivilege", replyPrivilege);
                intent.putExtra("TYPE", type);
                activity.startActivityForResult(intent, type);
            }
        });
        // The footer is added before the adapter is attached to the nested list.
        replyAdapter.addFooterView(footerView);
        replyRv.setAdapter(replyAdapter);
    }

    private void setImages(MultiHorizontalImageViews multiHorizontalImageViews, String[] Url) {
        // With a null array the image strip is hidden.
        if (Url != null) {
            // Arrays.asList gives a fixed-size list backed by the array. The same list feeds both
            // the strip and the image pager.
            final List Urlist = Arrays.asList(Url);
            multiHorizontalImageViews.setVisibility(View.VISIBLE);
            multiHorizontalImageViews.setCanSetClick(true);
            multiHorizontalImageViews.setList(Urlist);
            multiHorizontalImageViews.setOnItemClickListener(new MultiHorizontalImageViews.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped thumbnail's measured size and the transition name "sharedView"
                    // are passed so the pager can open from that view.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(activity, Urlist, "sharedView", view, position, imageSize);
                }
            });
        } else {
            multiHorizontalImageViews.setVisibility(View.GONE);
        }
    }
}
