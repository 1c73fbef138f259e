/*
 * Expandable list adapter for live-room questions and answers, built on BaseMultiItemQuickAdapter.
 * Each question becomes a QuestionItem whose answers are sub-items. The adapter keeps them flat in
 * mData, with the answers directly after their question. insertOrUpdateEntity and delEntity both
 * go through removeQuestion, which finds a question by its id and strips its row and answer rows.
 * convert fills the shared row layout differently for questions and answers.
 */
package com.gensee.rtdemo.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gensee.demo.R;
import com.gensee.qa.QaAnswer;
import com.gensee.qa.QaQuestion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 问答列表：每个问题下面展开它的回答；同一问题再次收到时原位更新。
 */
public class ZSQaAdpater extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_ANSWER = 1;

    private final String nickName;
    private final Context context;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public ZSQaAdpater(String nickName, Context context) {
        super(new ArrayList<MultiItemEntity>());
        this.nickName = nickName;
        this.context = context;
        // Both types share one layout; only the text that convert places into it differs.
        addItemType(TYPE_QUESTION, R.layout.item_zs_qa);
        addItemType(TYPE_ANSWER, R.layout.item_zs_qa);
    }

    /**
     * 新问题加到末尾；已有的问题（按问题 id）连同回答一起替换
     */
    public void insertOrUpdateEntity(QaQuestion question) {
        // A fresh item is built from the incoming question, so the answers that arrive with it
        // replace the old answer rows.
        QuestionItem item = new QuestionItem(question);
        int index = removeQuestion(question);
        if (index < 0) {
            // A question id not already in the list goes to the end.
            index = mData.size();
        }
        mData.add(index, item);
        if (item.hasSubItem()) {
            // Answers are placed right after the question. Example: [Q1, A1, Q2], updated with Q1
            // now having two answers, first becomes [Q2] and then [Q1, A1', A1'', Q2].
            mData.addAll(index + 1, item.getSubItems());
        }
        // Marked expanded so that a later removeQuestion also removes these answer rows.
        item.setExpanded(true);
        notifyDataSetChanged();
    }

    public void delEntity(QaQuestion question) {
        // Refreshes only when something was removed.
        if (removeQuestion(question) >= 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 去掉这个问题所在行和它展开的回答，返回原来的位置；没有时返回 -1
     */
    private int removeQuestion(QaQuestion question) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemEntity entity = mData.get(i);
            if (entity instanceof QuestionItem && ((QuestionItem) entity).question.getStrQuestionId()
                    .equals(question.getStrQuestionId())) {
                QuestionItem old = (QuestionItem) entity;
                mData.remove(i);
                // Answer rows are in mData only while the old item is expanded. They sit right
                // after the removed question, so they now start at index i.
                if (old.isExpanded() && old.hasSubItem()) {
                    mData.subList(i, i + old.getSubItems().size()).clear();
                }
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof QuestionItem) {
            QaQuestion question = ((QuestionItem) item).question;
            String owner = question.getStrQuestionOwnerName();
            // The user's own questions show the self label, matched by nickname.
            helper.setText(R.id.tv_qa_name, owner != null && owner.equals(nickName)
                    ? context.getString(R.string.zs_chat_me) : owner);
            helper.setText(R.id.tv_qa_time, timeFormat.format(new Date(question.getLlQuestionTime())));
            helper.setText(R.id.tv_qa_content, context.getString(R.string.zs_qa_question,
                    question.getStrQuestionContent()));
        } else {
            QaAnswer answer = ((AnswerItem) item).answer;
            helper.setText(R.id.tv_qa_name, answer.getStrAnswerOwnerName());
            helper.setText(R.id.tv_qa_time, timeFormat.format(new Date(answer.getLlAnswerTime())));
            helper.setText(R.id.tv_qa_content, context.getString(R.string.zs_qa_answer,
                    answer.getStrAnswerContent()));
        }
    }

    /**
     * Level 0 marks it as a top-level expandable entry.
     */
    private static class QuestionItem extends AbstractExpandableItem<AnswerItem> implements MultiItemEntity {
        final QaQuestion question;

        QuestionItem(QaQuestion question) {
            this.question = question;
            // A null answer list leaves the question without sub-items.
            List<QaAnswer> answers = question.getQaAnswerList();
            if (answers != null) {
                for (QaAnswer answer : answers) {
                    addSubItem(new AnswerItem(answer));
                }
            }
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return TYPE_QUESTION;
        }
    }

    /**
     * An answer has no children and only carries the answer to show.
     */
    private static class AnswerItem implements MultiItemEntity {
        final QaAnswer answer;

        AnswerItem(QaAnswer answer) {
            this.answer = answer;
        }

        @Override
        public int getItemType() {
            return TYPE_ANSWER;
        }
    }
}
