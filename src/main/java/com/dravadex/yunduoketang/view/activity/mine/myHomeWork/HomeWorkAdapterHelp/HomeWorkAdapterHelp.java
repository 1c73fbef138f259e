/*
 * Sends homework-related API requests and feeds the parsed results into a list row's views through
 * one static listener. Each request method builds a JSON body from BasicBean with the session
 * token and ids, posts it through NetManager, and parses the reply into a GartaroApiResult. A flag
 * of 0 takes the data path; getScore, getPreview and getDownLoadPath toast the server message for
 * any other flag. getScore, getPreview and getStuHomeworkDetail report results only while a
 * listener is registered. getDownLoadPath needs no listener and opens the returned path in a
 * viewing app. Callers register the listener before issuing requests and remove it on teardown so
 * that late replies stop reaching views.
 */
package com.dravadex.yunduoketang.view.activity.mine.myHomeWork.HomeWorkAdapterHelp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.YDToastUtil;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.view.bean.MyWorkDetailBean;
import com.dravadex.yunduoketang.view.bean.TkGetScoreBean;
import com.dravadex.yunduoketang.view.bean.WorkDetailResBean;
import com.dravadex.yunduoketang.view.bean.WorkDownLoadPathBean;
import com.dravadex.yunduoketang.view.bean.WorkPreViewBean;

import java.util.List;

/**
 * Every member is static, so there is no instance state; the registered listener is the only thing
 * shared between calls.
 */
public class HomeWorkAdapterHelp {


    /**
     * Read when each reply arrives rather than captured when the request is sent, so replacing or
     * clearing it also changes where replies already in flight are delivered.
     */
    private static StuHomeworkDetailListener mStuHomeworkDetailListener;

    //相应布局数据方法 （第一个参数为返回分数，第二个为 BaseViewHolder）
    public interface StuHomeworkDetailListener{
        /**
         * score comes from TkGetScoreBean, and baseViewHolder is the same holder that was passed
         * to getScore.
         */
        void setScoreViewData(int score, BaseViewHolder baseViewHolder);

        //点评老师数据
        void setAccTitle(WorkPreViewBean bean, ImageView accImage, TextView accTitle , MyWorkDetailBean.HistoryDataBean historyDataBean);

        //作业图片数据
        void setPicData(List<WorkDetailResBean.ResPicsBean> res_pics, RecyclerView stuResPic);

        //作业视频数据
        void setVideoData(WorkDetailResBean.WorkVideoBean video, RecyclerView stuResPic);

        //作业音频数据
        void setVoiceData(List<WorkDetailResBean.WorkVoicesBean> voices, RecyclerView stuResPic);

        //作业资源数据
        void setRecPath(String hscId, WorkDetailResBean.ResBean res, RecyclerView stuResPic);

    }




    /**
     * Call this before any request method below. Their success handlers call the listener
     * directly, and skip it once it has been removed.
     */
    public static void setStuHomeworkDetailListener(StuHomeworkDetailListener stuHomeworkDetailListener) {
        // A plain overwrite with no checks; passing null has the same effect as
        // removeStuHomeworkDetailListener.
        mStuHomeworkDetailListener = stuHomeworkDetailListener;
    }

    /**
     * 获取作业分数
     */
    public static void getScore(long recordId, BaseViewHolder baseViewHolder){
        // Token and userId are read from the Setting singleton when the call is made, so a request
        // sent after logout carries whatever Setting holds at that moment.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token",Setting.getInstance().getToken());
        object.addProperty("userId",Setting.getInstance().getUserId());
        object.addProperty("recordId",recordId);

        // No CacheMode is given here, so NetManager's default applies, whereas the other three
        // requests force NO_CACHE.
        NetManager.getApiData("user/getscore", object)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The raw GartaroApiResult type makes getData return Object, so the
                        // TypeToken tells the parser which bean to build and the result is cast
                        // below.
                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<TkGetScoreBean>>() {});
                        if(apiResult.getFlag() == 0)
                        {
                            if (CheckUtil.isNotEmpty(apiResult.getData())){
                                // If data is empty, nothing happens and no toast is shown; unlike
                                // the other handlers, the listener null check comes after parsing.
                                if (mStuHomeworkDetailListener != null) mStuHomeworkDetailListener.setScoreViewData(((TkGetScoreBean) apiResult.getData()).getScore() , baseViewHolder);
                            }
                        }
                        else
                        {
                            // Uses YDToastUtil.show, while the other handlers use showStringToast
                            // with the application context.
                            YDToastUtil.show(apiResult.getMsg());
                        }
                    }
                });
    }


    /**
     * 获取点评老师数据
     */
    public static void getPreview(String types, BaseViewHolder baseViewHolder, MyWorkDetailBean.HistoryDataBean historyDataBean){
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token",Setting.getInstance().getToken());
        object.addProperty("id",historyDataBean.getHtrId());
        object.addProperty("types",types);
        // Tags the recycled row with its own history bean so a stale reply can be detected. For
        // example, the holder is bound to row A and sends a request, then the user scrolls and the
        // holder is rebound to row B, which replaces the tag with B. When A's reply arrives, the
        // check below finds B and drops the reply.
        baseViewHolder.itemView.setTag(R.id.my_home_work_item_comment_material_layout, historyDataBean);
        NetManager.getApiData("wapHomewrok/preview", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Returns before parsing when the listener has been removed, so no view is
                        // touched after teardown.
                        if (mStuHomeworkDetailListener == null) return;
                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<WorkPreViewBean>>() {});
                        if(apiResult.getFlag() == 0)
                        {
                            WorkPreViewBean bean  = (WorkPreViewBean )apiResult.getData();
                            // Compares by reference, not equals. The check sits only on the flag-0
                            // path, so an error toast still appears for a row that has since been
                            // rebound.
                            if (baseViewHolder.itemView.getTag(R.id.my_home_work_item_comment_material_layout) != historyDataBean) return;
                            if (CheckUtil.isNotEmpty(bean)){
                                // The bean carries its own flag: 0 shows the teacher comment, and
                                // anything else hides it.
                                if (bean.getFlag() == 0){
                                    //点评老师的图片
                                    ImageView accImage = baseViewHolder.getView(R.id.my_home_work_item_comment_teacher_iv) ;
                                    //点评老师的title
                                    TextView accTitle = baseViewHolder.getView(R.id.my_home_work_item_comment_teacher_tv);
                                    // Each branch sets visibility explicitly because a recycled
                                    // holder may still be GONE from a previous row; here it
                                    // becomes visible before the listener fills it.
                                    baseViewHolder.getView(R.id.my_home_work_item_comment_material_layout).setVisibility(View.VISIBLE);
                                    mStuHomeworkDetailListener.setAccTitle(bean, accImage, accTitle , historyDataBean);
                                }
                                else{ //不显示点评内容
                                    baseViewHolder.getView(R.id.my_home_work_item_comment_material_layout).setVisibility(View.GONE);
                                }
                            }else{ //不显示点评内容
                                baseViewHolder.getView(R.id.my_home_work_item_comment_material_layout).setVisibility(View.GONE);
                            }
                        }else{
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMsg());
                        }
                    }
                });
    }



    /**
     * 下载作业
     */
    public static void getDownLoadPath(Context context, String id,String types){
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token",Setting.getInstance().getToken());
        object.addProperty("id",id);
        object.addProperty("types",types);
        NetManager.getApiData("wapHomewrok/homeworkDownload", object, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<WorkDownLoadPathBean>>() {});
                        if(apiResult.getFlag() == 0)
                        {
                            if (CheckUtil.isNotEmpty(apiResult.getData())){
                                if (CheckUtil.isNotEmpty(((WorkDownLoadPathBean) apiResult.getData()).getPath())){
                                    // The server path is parsed as-is, and ACTION_VIEW lets the
                                    // system choose an app; if data or path is empty, nothing is
                                    // opened and no message is shown.
                                    Uri uri = Uri.parse(((WorkDownLoadPathBean) apiResult.getData()).getPath());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                }
                            }
                        }
                        else
                        {
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMsg());
                        }

                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                    }
                });
    }



    /**
     * 获取作业详情
     */
    public static void getStuHomeworkDetail( String hscId, RecyclerView stuResPic){
        // Only the token and hscId are sent; no userId is included, unlike getScore.
        JsonObject object = BasicBean.newInstance();
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("hscId", hscId);
        NetManager.getApiData("wapHomewrok/getStuHomeworkDetail", object,CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>(){
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        if (mStuHomeworkDetailListener == null) return;
                        GartaroApiResult apiResult = JsonUtil.json2Bean(response.body(),new TypeToken<GartaroApiResult<WorkDetailResBean>>() {});
                        if(apiResult.getFlag() == 0)
                        {
                            // If data is present, each part is checked on its own, and every
                            // non-empty part triggers its own listener call on the same
                            // RecyclerView, in the order pictures, video, voices, resource. Empty
                            // data shows the "no data" toast, while a non-zero flag is ignored
                            // without a message.
                            if (CheckUtil.isNotEmpty(apiResult.getData())){
                                if (CheckUtil.isNotEmpty(((WorkDetailResBean) apiResult.getData()).getRes_pics())){ //作业图片
                                    List<WorkDetailResBean.ResPicsBean> res_pics = ((WorkDetailResBean) apiResult.getData()).getRes_pics();
                                    mStuHomeworkDetailListener.setPicData(res_pics, stuResPic);
                                }
                                if (CheckUtil.isNotEmpty(((WorkDetailResBean) apiResult.getData()).getVideo())){
                                    //作业视频
                                    WorkDetailResBean.WorkVideoBean video = ((WorkDetailResBean) apiResult.getData()).getVideo();
                                    mStuHomeworkDetailListener.setVideoData( video, stuResPic);
                                }
                                if (CheckUtil.isNotEmpty(((WorkDetailResBean) apiResult.getData()).getVoices())){
                                    //作业音频
                                    List<WorkDetailResBean.WorkVoicesBean> voices = ((WorkDetailResBean) apiResult.getData()).getVoices();
                                    mStuHomeworkDetailListener.setVoiceData(voices, stuResPic);
                                }
                                if(CheckUtil.isNotEmpty(((WorkDetailResBean) apiResult.getData()).getRes())){
                                    //作业资源
                                    WorkDetailResBean.ResBean res = ((WorkDetailResBean) apiResult.getData()).getRes();
                                    // hscId is passed through so the listener can tell which
                                    // submission the resource belongs to.
                                    mStuHomeworkDetailListener.setRecPath(hscId, res, stuResPic);
                                }

                            }else{
                                YDToastUtil.showStringToast(YunApplation.context, "暂无数据");
                            }
                        }
                    }
                });
    }


    //资源销毁
    public static void removeStuHomeworkDetailListener() {
        // Replies already in flight for score, preview and detail see null and skip the listener
        // afterwards, while getDownLoadPath still opens its path.
        if(mStuHomeworkDetailListener != null){
            mStuHomeworkDetailListener = null;
        }
    }
}
