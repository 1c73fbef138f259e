/*
 * Lists the user's own questions using the shared adapter_myqa_item row, hiding the answer area. A
 * tap first queries the server for the question's status, and only the result decides whether a
 * toast or the detail screen appears. The detail screen is always opened in the asker's mode.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.bean.QuestStatusBean;

import java.util.List;

/**
 * 我的提问：问题标题、置顶/精华标记和回答数（与“我的回答”同一行样式，不显示回答区）。点问题先查它的状态，
 * 仍有效时以提问者身份打开问答详情。
 */
public class MyQuestionAdapter extends BaseQuickAdapter<QaListBean.DataBean, BaseViewHolder> {

    /**
     * Used to build the request body and held for the adapter's whole life.
     */
    Activity context;

    public MyQuestionAdapter(Activity context, List<QaListBean.DataBean> data) {
        super(R.layout.adapter_myqa_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QaListBean.DataBean bean) {
        // In this library's holder, setGone(id, true) shows a view and false hides it. The centre
        // block is always hidden, and the top and essence tags show only when their flag is
        // exactly 1.
        helper.setGone(R.id.ll_center, false);
        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        helper.setGone(R.id.tv_top, bean.getTopFlag() == 1);
        helper.setGone(R.id.tv_essence, bean.getEssenceFlag() == 1);
        helper.setGone(R.id.tv_comment, true);
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 课程问答为 2，其余为 3；自己的提问，所以是提问者
                checkAndOpen(bean.getCourseFlag() == 1 ? 2 : 3, bean.getId());
            }
        });
    }

    /** 问题已变更状态（如被删除、关闭）时只提示，否则打开详情。 */
    private void checkAndOpen(final int qaType, final int questionId) {
        // The request body starts from BasicBean's common fields, and only the question id is
        // added.
        JsonObject jobj = BasicBean.newInstance(context);
        jobj.addProperty("id", questionId);
        NetManager.getApiData("qa/queryQuestStatus", jobj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> httpResult) {
                        // The body is parsed into QuestStatusBean. If the result is empty, neither
                        // a toast nor a screen appears.
                        QuestStatusBean bean = JsonUtil.json2Bean(httpResult.body(), new TypeToken<QuestStatusBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean)) {
                            // When isValiad() returns true, only a toast is shown; otherwise the
                            // detail screen opens.
                            if (bean.isValiad()) {
                                ToastUtils.showShort("该问答已变更状态");
                            } else {
                                // The true argument opens the screen as the asker, with the fixed
                                // "-1000" and an empty string passed for the two remaining
                                // parameters.
                                ModeController.qa2QaDetailActivity(qaType, true, questionId, "-1000", "");
                            }
                        }
                    }
                });
    }
}
