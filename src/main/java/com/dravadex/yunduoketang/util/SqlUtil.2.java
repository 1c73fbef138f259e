package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.VideoCourseBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.LessonsBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.database.dao.VideoCourseBeanDao;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行sql工具类
 */
public class SqlUtil {

    /**
     * 根据vid获取支持的DownLoadVideo
     * @param session
     * @param userId
     * @param vid
     * @return
     */
    public static DownLoadVideo getCourseVideoByKey(DaoSession session,long courseId,long userId,long companyId ,String vid){
        // greenDAO unique() returns null when no row matches and throws if more than one row
        // matches these four keys.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId),DownLoadVideoDao.Properties.Vid.eq(vid),DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .unique();
    }

    public static DownLoadVideo getCourseVideoLessonId(DaoSession session,long courseId,long userId,long companyId ,String vid,Long lesssonId){
        // Same as above, with lessonId as a fifth key. unique() throws if more than one row
        // matches.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId),DownLoadVideoDao.Properties.Vid.eq(vid),DownLoadVideoDao.Properties.CourseId.eq(courseId),DownLoadVideoDao.Properties.LessonId.eq(lesssonId))
                .unique();
    }

    /**
     * 根据user_id获取支持的DownLoadVideo
     * @param session
     * @param userId
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithUserAndCompany(DaoSession session,long userId,long companyId){
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId),DownLoadVideoDao.Properties.CompanyId.eq(companyId))
                .list();
    }

    /**
     * 根据课程Id获取多个课时
     * @param session
     * @param courseId
     * @return
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithCourseId(DaoSession session,long courseId){
        // Uses the current user and company from Setting rather than taking them as parameters.
        return session.getDownLoadVideoDao()
                .queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance().getUserId()),DownLoadVideoDao.Properties.CompanyId.eq(Setting.getInstance().getCompanyId()),DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * 根据user_id 获取支持录播
     * @param session
     * @param userId
     * @param companyId
     * @return
     */
    public static List<LessonsBean> getReplayDownLoadVideoListWithUserAndCompany(DaoSession session, long userId, long companyId){
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId))
                .list();
    }
    /*
       根据user_id 获取支持录播
      */
    public static List<LessonsBean> getMyReplayListData(DaoSession session, long userId, long companyId){
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId),LessonsBeanDao.Properties.State.eq("completed"))
                .list();
    }
    /*
   根据user_id 获取支持录播上课打印的课程
  */
    public static List<LessonsBean> getMyReplayLessonsBean(DaoSession session, long userId, long companyId,long lessonId){
        return session.getLessonsBeanDao()
                .queryBuilder()
                .where(LessonsBeanDao.Properties.UserId.eq(userId),LessonsBeanDao.Properties.CompanyId.eq(companyId),LessonsBeanDao.Properties.LessonId.eq(lessonId))
                .list();
    }

    /**
     * 根据user_id 获取支持的VideoCourseBean
     * @param session
     * @param userId
     * @return
     */
    public static List<VideoCourseBean> getDownLoadVideoCourseBeanList(DaoSession session, long courseId, long userId, long companyId){
        return session.getVideoCourseBeanDao()
                .queryBuilder()
                .where(VideoCourseBeanDao.Properties.UserId.eq(userId),VideoCourseBeanDao.Properties.CompanyId.eq(companyId),VideoCourseBeanDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * 查询下载课程的视频章节
     * @param session
     * @param VID  课程vid
     * @return 数量
     */
    public static long getDownLoadVideoNumbyVid(DaoSession session,String VID){

        // Counts every row with this vid, across all users, companies and courses.
        return  session.getDownLoadVideoDao()
                .queryBuilder().where(DownLoadVideoDao.Properties.Vid.eq(VID)).count();
    }

    /**
     * 查询下载回放的视频章节
     * @param session
     * @param lessonId  课时Id
     * @return 数量
     */
    public static long getDownLoadVideoNumbyLessonId(DaoSession session,long lessonId){
        // Counts across all users and companies, with no filter on state.
        return  session.getLessonsBeanDao()
                .queryBuilder().where(LessonsBeanDao.Properties.LessonId.eq(lessonId)).count();
    }

    public static long getDownLoadVideoNumbyRoomID(DaoSession session, String roomNo){
        // Matches on live room number only, across all users and companies.
        return  session.getLessonsBeanDao()
                .queryBuilder().where(LessonsBeanDao.Properties.LiveRoomNo.eq(roomNo)).count();
    }

    /**
     * 根据user_id 获取支持的CourseDownloadBean
     * @param session
     * @param userId
     * @return
     */
    public static List<CourseDownloadBean> getCourseDownLoadList(DaoSession session,long userId,long companyId){
        // Returns an empty list, never null, when the user has no downloads.
        List<CourseDownloadBean> downLoadBeans = new ArrayList<>();
        List<DownLoadVideo> downLoadVideos = getDownLoadVideoListWithUserAndCompany(session,userId,companyId);
        if(CheckUtil.isNotEmpty(downLoadVideos)){
            // Groups videos by course in order of first appearance. Each video does a linear scan
            // over the groups built so far.
            for (DownLoadVideo downLoadVideo:downLoadVideos) {
                // Selection flags are reset so every returned item and group starts unselected.
                downLoadVideo.setSelected(false);
                CourseDownloadBean downloadBean = null;
                if(CheckUtil.isNotEmpty(downLoadBeans)){
                    for (CourseDownloadBean courseDownloadBean:downLoadBeans) {
                        if(courseDownloadBean.getCourseId() == downLoadVideo.getCourseId()){
                            downloadBean = courseDownloadBean;
                            break;
                        }
                    }
                }
                if(CheckUtil.isEmpty(downloadBean)){
                    downloadBean = new CourseDownloadBean();
                    downloadBean.setSelected(false);
                    List<DownLoadVideo> videos = new ArrayList<>();
                    videos.add(downLoadVideo);
                    downloadBean.setList(videos);
                    downloadBean.setCourseId(downLoadVideo.getCourseId());
                    downLoadBeans.add(downloadBean);
                }else {
                    downloadBean.getList().add(downLoadVideo);
                }
            }
        }
        return downLoadBeans;
    }

    /**
     * 获取录播视频下载数据
     * @param session
     * @param userId
     * @param companyId
     * @return
     */
    public static List<LivePlayBean> getReplayCourseDownLoadList(DaoSession session, long userId, long companyId){
        // Returns an empty list, never null, when there are no completed replays.
        List<LivePlayBean> livePlayBeans = new ArrayList<>();
        List<LessonsBean> replayDownLoadVideos = getMyReplayListData(session,userId,companyId);
        if(CheckUtil.isNotEmpty(replayDownLoadVideos)){
            for (LessonsBean downLoadVideo:replayDownLoadVideos) {
                // Only lessons in state "completed" reach this loop (see getMyReplayListData).
                downLoadVideo.setSelected(false);//默认不选中
                LivePlayBean playBean = null;
                if(CheckUtil.isNotEmpty(livePlayBeans)){
                    for (LivePlayBean livePlayBean:livePlayBeans) {
                        // Groups are keyed by the course id of each group's first lesson, so that
                        // id must be non-null. equals is used because getCourseId() returns an
                        // object here.
                        if(livePlayBean.getLessons().get(0).getCourseId().equals(downLoadVideo.getCourseId())){
                            playBean = livePlayBean;
                            break;
                        }
                    }
                }
                if(CheckUtil.isEmpty(playBean)){
                    playBean = new LivePlayBean();
                    playBean.setGroupSelected(false);
                    List<LessonsBean> videos = new ArrayList<>();
                    videos.add(downLoadVideo);
                    playBean.setLessons(videos);
                    // Module id and name for the whole group are taken from the first lesson added
                    // to it.
                    playBean.setModuleId(downLoadVideo.getModuleId());
                    playBean.setModuleName(downLoadVideo.getModuleName());
                    livePlayBeans.add(playBean);
                }else {
                    playBean.getLessons().add(downLoadVideo);
                }
            }
        }
        return livePlayBeans;
    }

    /**
     * 题选项内容
     * @param session
     * @param topicID  题目Id
     * @return
     */
    public static List<TikuTopicOption> getTikuTopicOption(DaoSession session,int topicID){
       return  session.getTikuTopicOptionDao()
                .queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(topicID)).list();

    }

    public static TikuTopic getTikuTopic(DaoSession session,int remote_id){
        List<TikuTopic> topics = session.getTikuTopicDao()
                .queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(remote_id)).limit(1).list();
        if(CheckUtil.isNotEmpty(topics)){
            return topics.get(0);
        }
        return null;
    }

    /**
     * 是否展开章节选中/刷新
     * @param database
     * @param company_id
     * @param school_id
     * @return
     */
    public static boolean isOpenSectionInChapter(SQLiteDatabase database,long company_id,long school_id){
        boolean isOpen = false;
        // A config row with del_flag=1 and the TRUE value turns the option on. Any error or
        // missing row leaves the result false.
        String sql = " select count(*) from tiku_config where  config_type='TIKU_CHAPTER_SCOPE' and config_value='TIKU_CHAPTER_SCOPE_TRUE' and  del_flag=1 and company_id="+company_id+" and school_id="+school_id;
        Cursor cursor = null;
        try {
            int num = 0;
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                num = cursor.getInt(0);
            }
            if(num>0){
                isOpen = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return isOpen;
    }

    public static boolean isOpenSectionInChapter(DaoSession session){
        List<TikuTopicConfig> bean = session.getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(bean) && CheckUtil.isNotEmpty(bean.get(0))){
            // Only the first stored config row is consulted, and a flag of 0 means sections are
            // open.
            if(CheckUtil.isNotEmpty(bean.get(0).getSectionTopicFlag()) && bean.get(0).getSectionTopicFlag()==0){
                return true;
            }
        }
        return false;
    }

    public static List<Integer> getTopicOptionSelectTopicNum(DaoSession session, int school_id){
        List<Integer> list = new ArrayList<>();
        // 10, 20 and 30 are the defaults, used when no config row exists or the stored value
        // parses to nothing.
        list.add(10);list.add(20);list.add(30);
        List<TikuTopicConfig> bean = session.getTikuTopicConfigDao().loadAll();
        if(CheckUtil.isNotEmpty(bean)){
            List<Integer> dataList = CommonUtil.StringToIntegerList(bean.get(0).getSectionTopicNum());
            if(CheckUtil.isNotEmpty(dataList)){
                list = dataList;
            }
        }
        // The result is always returned in ascending order. A list parsed from config is sorted in
        // place.
        Collections.sort(list);
        return list;
    }

    /**
     * 根据章节Id获取必做题数目
     * @param database
     * @param chapter_id
     * @return
     */
    public static int getTopicNumberbyConfigWithChapter(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id){
        return getTopicNumberbyConfigWithChapterAndSection( context, database,  topicScope, paperTypes,chapter_id, 0);
    }

    /**
     * 根据章节Id,节Id获取必做题数目
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题数目
     */
    public static int getTopicNumberbyConfigWithChapterAndSection(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id){
        // An empty topicType means no type filter is applied.
        return getTopicNumberbyConfigWithChapterAndSectionAndType( context, database,  topicScope, paperTypes,chapter_id, section_id,"");
    }

    /**
     * 根据章节Id,节Id获取必做题数目
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题数目
     */
    public static int getTopicNumberbyConfigWithChapterAndSectionAndType(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id,String topicType){
        String sql = "select count(*) from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where " +
                "  t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 " +
                "and t.company_id = "+ Setting.getInstance().getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        // 字符串条件通过参数绑定传入
        List<String> args = new ArrayList<>();
        // A section_id of 0 or below means the whole chapter with no section filter. The
        // chapter-only overload passes 0 for this reason.
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        if(CheckUtil.isNotEmpty(topicType)){
            // Bound values must be added to args in the same order as their ? placeholders appear
            // in sql. topicType is bound before the paper types here, so it must stay ahead of
            // them.
            sql+=" and t.topic_type=? " ;
            args.add(topicType);
        }
        int num = 0;
        // When topicScope is set, only TOPIC_OF_ALL_NOT_PAPER adds a filter. Any other scope adds
        // no filter, and paperTypes is ignored. When topicScope is empty, paperTypes is used
        // instead.
        if(CheckUtil.isNotEmpty(topicScope)){
            if("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicScope)){
                sql+= "and (t.paper_flag = 0) ";
                //查询不在试卷里面的题目
            }
        }else{
            if(CheckUtil.isNotEmpty(paperTypes)){
                // A topic counts if it belongs to no paper, or if any paper containing it has one
                // of the given types. Example: paperTypes [A, B] produces "paper_type in (?,?)"
                // with args A then B.
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperTypes.size(); i++) {
                    sql += "?";
                    args.add(paperTypes.get(i));
                    if (i < paperTypes.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";

            }
        }
        Cursor cursor = null;
        try {
            // An empty args array is passed when nothing is bound. On any exception the count
            // stays 0.
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                num= cursor.getInt(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return num;
    }

    /**
     * 根据章节Id,节Id获取必做题目id集合
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @return 必做题目id集合
     */
    public static List<Integer> getTopicListbyChapterAndSection(SQLiteDatabase database,int chapter_id, int section_id){
        List<Integer> topicIds = new ArrayList<>();
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0  and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do{
                    int remote_id =cursor.getInt(cursor.getColumnIndex("remote_id"));
                    // One topic can appear on several exampoint rows for the same chapter, so ids
                    // are de-duplicated while keeping first-seen order. contains() is a linear
                    // scan, so the total cost grows quadratically with the row count.
                    if(!topicIds.contains(remote_id)){
                        topicIds.add(remote_id);
                    }
                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return topicIds;
    }

    /**
     * 根据章节Id,节Id获取必做题目id集合
     * @param database
     * @param chapter_id 章Id
     * @param section_id 节Id
     * @param topicTypes 选中的题类型
     * @return 必做题目id集合
     */
    public static List<Integer> getTopicListbyConfigWithChapterAndSectionAndType(Context context,SQLiteDatabase database, String topicScope, List<String> paperTypes, int chapter_id, int section_id, List<String> topicTypes){
        List<Integer> topicIds = new ArrayList<>();
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 " +
                "and t.company_id = "+ Setting.getInstance().getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = "+chapter_id+" ";
        // 试卷类型通过参数绑定传入
        List<String> args = new ArrayList<>();
        if(section_id> 0){
            sql+=" and te.section_id="+section_id+" " ;
        }
        if(CheckUtil.isNotEmpty(topicTypes)){
            // This clause is written straight into the text and adds no placeholders, so the
            // paper-type args still line up with their ? marks.
            sql += " and t.topic_type in("+CommonUtil.ListToSqlString(topicTypes)+") ";//查询所有选中的题目
        }
        if(CheckUtil.isNotEmpty(topicScope)){
            if("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicScope)){
                sql+= "and (t.paper_flag = 0) ";
                //查询不在试卷里面的题目
            }
        }else{
            if(CheckUtil.isNotEmpty(paperTypes)){
                sql += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperTypes.size(); i++) {
                    sql += "?";
                    args.add(paperTypes.get(i));
                    if (i < paperTypes.size() - 1) {
                        sql += ",";
                    }
                }
                sql += ")))";

            }

        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                do{
                    // Same de-duplication as the list query above: first-seen order is kept and
                    // repeated ids are dropped.
                    int remote_id =cursor.getInt(cursor.getColumnIndex("remote_id"));
                    if(!topicIds.contains(remote_id)){
                        topicIds.add(remote_id);
                    }
                }while (cursor.moveToNext());
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        return topicIds;
    }

    /**
     * 获取某一学校下题目配置
     * @param database
     * @return
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase database, long company_id, long school_id) {
        Map<String,Object> begins = new HashMap<>();
        // Returns an empty map, with neither key set, when there is no database.
        if(CheckUtil.isEmpty(database)) return begins;
        List<String> types = new ArrayList<>();
        List<String> listranges = new ArrayList<>();
        // Only rows with del_flag=0 are read here. Each matching row contributes one config_value.
        String sql = " select config_value from tiku_config where del_flag=0 and config_type='TIKU_OBTAIN_TOPIC_RANGE'  and company_id="+company_id+" and school_id="+school_id;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    types.add(cursor.getString(cursor.getColumnIndex("config_value")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (CheckUtil.isNotEmpty(cursor)) {
                cursor.close();
            }
        }
        // The range rules are applied in a fixed order. If TOPIC_OF_ALL is present it wins,
        // paperType is set to it, and allowTopicRange is never added. If TOPIC_OF_ALL_NOT_PAPER is
        // the only value, paperType is set to it and allowTopicRange is empty. If it comes with
        // other values, only those values are mapped to paper types and no paperType is set. If
        // neither is present, allowTopicRange is empty.
        if(types.contains("TOPIC_OF_ALL")){
            types.remove("TOPIC_OF_ALL");
            begins.put("paperType","TOPIC_OF_ALL");
        }else{
            if(types.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                // remove(Object) drops only the first match. A second TOPIC_OF_ALL_NOT_PAPER row
                // stays in types and goes down the mapping branch, where it is ignored.
                types.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (types.size() > 0) {
                    // Example: config values {TOPIC_OF_ALL_NOT_PAPER, TOPIC_OF_PAST,
                    // TOPIC_OF_EXAM} give allowTopicRange [PAPER_TYPE_PAST, PAPER_TYPE_EXAM] and
                    // no paperType key. Unknown values are skipped without being mapped.
                    for (int i = 0; i < types.size(); i++) {
                        String type = types.get(i);
                        if ("TOPIC_OF_PAST".equals(type)) {
                            listranges.add("PAPER_TYPE_PAST");
                        } else if ("TOPIC_OF_MODEL".equals(type)) {
                            listranges.add("PAPER_TYPE_MODEL");
                        } else if ("TOPIC_OF_AFTER_CLASS".equals(type)) {
                            listranges.add("PRACTICE_AFTER_CLASS");
                        } else if ("TOPIC_OF_EXAM".equals(type)) {
                            listranges.add("PAPER_TYPE_EXAM");
                        }
                    }
                }else{
                    begins.put("paperType","TOPIC_OF_ALL_NOT_PAPER");
                }
            }
            begins.put("allowTopicRange",listranges);
        }
        return begins;
    }
}
