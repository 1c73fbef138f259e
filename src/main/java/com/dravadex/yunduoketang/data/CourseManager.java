/*
 * Helper methods for course lists. writeData caches the category list in the local database, and
 * getTypeData turns a flat category list into a two-level tree. getTypes and getSorts build the
 * fixed filter and sort option lists, and genFiltrateParams assembles the JSON parameters for a
 * filtered course request. addSearchHistory records search terms. The DaoSession and NetManager
 * come in through the injected constructor. The codes returned by getTypes and getSorts are the
 * same codes genFiltrateParams switches on.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.SubjectResponse;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseManager {

    private Context mContext;
    private DaoSession mDaoSession;


    public NetManager mNetManager;

    @Inject
    public CourseManager(Context context, NetManager netManager, DaoSession daoSession) {
        mContext = context;
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    /**
     * Returns at once; the work runs on an AsyncTask background thread. The table is emptied
     * first, so categories no longer in the response do not stay in the cache.
     */
    public void writeData(SubjectResponse subjectResponse){
        new AsyncTask(){
            @Override
            protected Object doInBackground(Object[] params) {
                //先删除表
                mDaoSession.getCourseListDao().deleteAll();
                ArrayList<CourseList> courseLists = subjectResponse.getData();
                for (int i = 0; i < courseLists.size(); i++) {
                    mDaoSession.getCourseListDao().insertOrReplace(courseLists.get(i));
                }
                return null;
            }
        }.execute();

    }
    /**
     * Result element 0 is a synthetic "全部" entry with id -1. Each item whose parentId is null or 0
     * becomes a top-level entry, and its first child is a "全部" entry with id -1. Every other item
     * is attached to the first top-level entry whose id equals its parentId. Example: A(id 1,
     * parent 0), B(5, parent 1), C(7, parent 5) gives [全部, A[全部, B]]. C is dropped because 5 is
     * not a top-level id.
     */
    public ArrayList<CourseTypeBean> getTypeData(List<CourseList> courseLists){
        //第一层条目
        ArrayList<CourseTypeBean> titles = new ArrayList<>();
        //第二层条目
        ArrayList<CourseTypeBean> subTitles = new ArrayList<>();
        // Wraps each CourseList in a CourseTypeBean, so children are attached to the beans and the
        // database entities stay untouched.
        for (int i = 0; i < courseLists.size(); i++) {
            CourseTypeBean subTitle = new CourseTypeBean(courseLists.get(i).getId(), courseLists.get(i).getItemName(), courseLists.get(i).getParentId());
            subTitles.add(subTitle);
        }


        //第一层添加全部分类
        CourseTypeBean defaultTitle = new CourseTypeBean(-1,"全部",-1);
        titles.add(defaultTitle);

        for (int i = 0; i < subTitles.size(); i++) {
            // The null test comes first so that the == 0 comparison never unboxes a null parentId.
            if (subTitles.get(i).getParentId() == null
                    || subTitles.get(i).getParentId() ==0){
                //每个分类默认全部在第二层中第一条
                subTitles.get(i).addChild(new CourseTypeBean(-1,"全部", subTitles.get(i).getId()));
                titles.add(subTitles.get(i));
            }
        }

        for (int i = 0; i < subTitles.size(); i++) {
            if (subTitles.get(i).getParentId() != null && subTitles.get(i).getParentId() !=0){
                for (int j = 0; j < titles.size(); j++) {
                    if (subTitles.get(i).getParentId().equals(titles.get(j).getId())){
                        titles.get(j).addChild(subTitles.get(i));
                        // Stops at the first match, so an item is attached to at most one parent.
                        break;
                    }
                }
            }
        }

        return titles;
    }

    /**
     * Eight filter options; only "综合" (CourseBean.ALL) starts selected.
     */
    public ArrayList<GridCheckItem> getTypes(){
        ArrayList<GridCheckItem> data = new ArrayList<>();
        data.add(new GridCheckItem("综合",true,CourseBean.ALL));
        data.add(new GridCheckItem("直播",false,CourseBean.LIVE));
        data.add(new GridCheckItem("录播",false,CourseBean.VIDEO));
        data.add(new GridCheckItem("面授",false,CourseBean.FACE));
        data.add(new GridCheckItem("一对一",false,CourseBean.MEET));
        data.add(new GridCheckItem("混合",false,CourseBean.MIX));
        data.add(new GridCheckItem("会员",false,CourseBean.VIP));
        data.add(new GridCheckItem("其他",false,CourseBean.OHTER));
        return data;
    }
    /**
     * Offers sort codes 1001, 1003 and 1004. genFiltrateParams also accepts 1002, which is not
     * listed here.
     */
    public ArrayList<GridCheckItem> getSorts(){
        Drawable down = CommonUtil.getDrawable(R.drawable.selector_radio_back_price);
        // A Drawable's bounds are empty until set, so they are set to its minimum width and
        // height.
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        ArrayList<GridCheckItem> data = new ArrayList<>();
        data.add(new GridCheckItem("综合",true,1001));
        data.add(new GridCheckItem("按价格",down,false,1003));
        data.add(new GridCheckItem("按热度",false,1004));
        return data;
    }

    /**
     * Starts from the BasicBean fields, then adds token and schoolId. The type adds at most one
     * flag set to 1, and the sort maps to cusorder 1 to 4. Example: (CourseBean.LIVE, 1003) adds
     * liveFlag 1 and cusorder 3.
     */
    public JsonObject genFiltrateParams(int studyFilterType,int studyFilterSort) {
        JsonObject jsonObject = BasicBean.newInstance(YunApplation.context);//添加基础内容
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance().getSchoolId());
        // There is no default branch: CourseBean.ALL, or any unmatched type, adds no flag at all.
        switch (studyFilterType) {
            case CourseBean.ALL://综合
                break;
            case CourseBean.LIVE://直播
                jsonObject.addProperty("liveFlag",1);
                break;
            case CourseBean.VIDEO://录播
                jsonObject.addProperty("videoFlag",1);
                break;
            case CourseBean.OHTER://其他
                jsonObject.addProperty("remoteFlag",1);
                break;
            case CourseBean.MIX://混合
                jsonObject.addProperty("mixedFlag",1);
                break;
            case CourseBean.MEET://一对一
                jsonObject.addProperty("meetFlag",1);
                break;
            case CourseBean.VIP://会员
                jsonObject.addProperty("memberFlag",1);
                break;
            case CourseBean.FACE://面授
                jsonObject.addProperty("faceFlag",1);
                break;
        }

        switch (studyFilterSort){
            case 1001://综合排序
                jsonObject.addProperty("cusorder",1);
                break;
            case 1002:
                jsonObject.addProperty("cusorder",2);
                break;
            case 1003://按价格
                jsonObject.addProperty("cusorder",3);
                break;
            case 1004://按热度
                jsonObject.addProperty("cusorder",4);
                break;
            // An unknown sort code falls back to cusorder 1, the same as 1001.
            default:
                jsonObject.addProperty("cusorder",1);
        }
        return jsonObject;
    }

    /**
     * Ignores null or empty text. A name that already exists is not inserted again, so history
     * holds each term once. Runs on the caller's thread.
     */
    public void addSearchHistory(String text) {
        if (TextUtils.isEmpty(text)) return;
        if (mDaoSession.getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.Name.eq(text)).count() == 0) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setName(text);
            mDaoSession.getSearchHistoryDao().insertOrReplace(searchHistory);
        }
    }
}
