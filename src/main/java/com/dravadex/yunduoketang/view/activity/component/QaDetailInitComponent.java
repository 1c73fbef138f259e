/*
 * Declares one View callback that receives a reply item and its list position.
 */
package com.dravadex.yunduoketang.view.activity.component;

import com.dravadex.yunduoketang.net.response.bean.TwoAnswersBean;

/**
 * @description：问答回复详情
 */
public interface QaDetailInitComponent {
    interface View {
        void update2AddCommentInit(int pos, TwoAnswersBean.DataBean item);
    }
}
