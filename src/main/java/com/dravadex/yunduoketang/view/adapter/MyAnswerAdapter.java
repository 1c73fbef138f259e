/*
 * Lists the questions the user has answered. Each row shows the question title, top and essence
 * tags, the first answer with a blue label and that answer's count, and any further answers in a
 * nested list. Tapping a row first asks the server for the question's status. It opens the Q&A
 * detail page only when that status check allows it, and shows a toast otherwise.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.MyAnswerBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.QuestStatusBean;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean,BaseViewHolder> {

    Activity context;
    private NetManager netManager;

    public MyAnswerAdapter(Activity context, List<MyAnswerBean.DataBean> data, NetManager netManager) {
        super(R.layout.adapter_myqa_item,data);
        this.context=context;
        this.netManager=netManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean.DataBean bean) {
        // With this setGone call, true makes the view visible.
        helper.setGone(R.id.ll_center,true);
        List<MyAnswerBean.DataBean.OneAnswersBean> oneAnswers = bean.getOneAnswers();
        SimplifySpanBuild building=new SimplifySpanBuild();
        // The first answer becomes the highlighted line. With no answers, both texts are cleared
        // so a reused row keeps no old text.
        if (oneAnswers.size()>0){
            String content = oneAnswers.get(0).getAnswerDesc();
            SpecialTextUnit label=new SpecialTextUnit("[我的回答] ", CommonUtil.getColor(R.color.blue));
            SpecialTextUnit answer=new SpecialTextUnit(content, CommonUtil.getColor(R.color.course_list_title));
            building.append(label).append(answer).build();

            helper.setText(R.id.tv_my_answer, building.build());
            helper.setText(R.id.tv_admire,oneAnswers.get(0).getTimes());
        }else {
            helper.setText(R.id.tv_my_answer, "");
            helper.setText(R.id.tv_admire, "");
        }

        if (oneAnswers.size()>1){
            // Skips the first answer, already shown above, so the nested list holds only the
            // remaining answers.
            List<MyAnswerBean.DataBean.OneAnswersBean> restAnswers = new ArrayList<>(oneAnswers.subList(1, oneAnswers.size()));
            RecyclerView  rv_list=helper.getView(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rv_list.setAdapter(new MyInitAnswerAdapter(context,restAnswers,bean));
        }else {
            RecyclerView  rv_list=helper.getView(R.id.rv_list);
            // Clears the nested adapter so a recycled row does not keep answers from another
            // question.
            rv_list.setAdapter(null);
        }

        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        helper.setGone(R.id.tv_top, bean.getTopFlag()==1?true:false);
        helper.setGone(R.id.tv_essence, bean.getEssenceFlag()==1?true:false);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since it can change after binding.
                int layoutPosition = helper.getLayoutPosition();
                boolean isHost=false;
                // The user counts as host only when the question's user id equals the signed-in
                // user id from Setting.
                if (bean.getUserId()==Setting.getInstance().getUserId()){
                    isHost=true;
                }else {
                    isHost=false;
                }
                // Course questions open as type 2 and others as type 3; both pass "-1000" as the
                // live id.
                if (bean.getCourseFlag()==1){
                    //课程问答
                    jumpToQaDetail(2,isHost,bean.getQuestionId(),layoutPosition,"-1000");
                }else {
                    //非课程问答
                    jumpToQaDetail(3,isHost,bean.getQuestionId(),layoutPosition,"-1000");
                }


            }
        });
        // false hides the comment count here, though its text is still updated.
        helper.setGone(R.id.tv_comment,false);
        helper.setText(R.id.tv_comment,""+bean.getAnswerCount());
    }

    /**
     * Public entry for opening a question's detail page; it always goes through the status check
     * in getQuestStatus.
     */
    public void jumpToQaDetail(int qaType,boolean isHost,int questionId,int itemPo,String liveId){
        getQuestStatus(qaType,isHost,questionId,itemPo,liveId);
    }
    private void getQuestStatus(int qaType,boolean isHost, int questionId,int itemPo,String liveId) {
        JsonObject jobj = BasicBean.newInstance(context);
        jobj.addProperty("id", questionId);
        // Posts the question id to qa/queryQuestStatus. Only the success callback acts, and an
        // empty parsed bean does nothing.
        NetManager.getApiData("qa/queryQuestStatus", jobj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> HttpResult) {
                        QuestStatusBean bean = JsonUtil.json2Bean(HttpResult.body(), new TypeToken<QuestStatusBean>() {
                        });
                        if (CheckUtil.isNotEmpty(bean)) {
                            // A true isValiad means the question has changed state, so the user
                            // sees a toast and no page opens.
                            if (bean.isValiad()){
                                ToastUtils.showShort("该问答已变更状态");
                            }else {
                                ModeController.qa2QaDetailActivity(qaType, isHost, questionId, liveId, "");
                            }
                        }
                    }
                });
    }

}
