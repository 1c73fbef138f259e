/*
 * Groups two interfaces with no behaviour of their own. View has update2 methods that act on list
 * items identified by position and sometimes an id. Presenter has methods that take the matching
 * actions by position. Implementations decide how positions map to data.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.net.response.bean.QaClassifiesBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.response.bean.QaTagBean;

import java.util.List;

/**
 * @description：问答列表
 */
public interface CircleComponent {
    interface View {
        void update2DeleteCircle(int pos1, int pos2);

        void update2AddFavorite(int pos);

        void update2DeleteFavort(int pos, String id);

        void update2DeleteComment(int pos, String id);

        /**
         * Shows the chosen classify and tag; either bean may be null when nothing is chosen.
         */
        void update2AddTags(QaClassifiesBean.DataBean.QcListBean firstBean, QaTagBean.DataBean secondBean,
                            int pos1, int pos2);

        /**
         * type and mode carry no meaning in this interface; the implementation interprets them.
         */
        void update2loadData(long type, List<QaListBean.DataBean> dynamicNewBeans, int mode);
    }

    interface Presenter {
        void addFavort(int circlePosition);

        void addTags(int circlePosition);

        void deleteCircle(int circleId, int pos);

        void addComment(int circlePosition, int questionId, int flag, String replyName);

        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String commentId);
    }
}
