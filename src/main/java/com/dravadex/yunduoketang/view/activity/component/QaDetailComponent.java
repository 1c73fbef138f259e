/*
 * Declares a View interface whose callbacks update an answer at a list position, given either a
 * top-level OneAnswersBean.DataBean or a nested TwoAnswersBean item.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.net.response.bean.OneAnswersBean;

/**
 * @description：问答详情
 */
public interface QaDetailComponent {
    interface View {
        void update2AddFavorite(int pos);

        void update2AddFavoriteInit(int pos, OneAnswersBean.DataBean.TwoAnswersBean item);

        void update2AddComment(int pos, OneAnswersBean.DataBean item);

        void update2AddCommentInit(int pos, OneAnswersBean.DataBean.TwoAnswersBean item);
    }
}
