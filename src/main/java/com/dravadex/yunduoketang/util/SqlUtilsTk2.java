/*
 * Reads and writes practice records for the not-logged-in subject flow, stored as
 * Tk2UnLoginSubject rows. Most methods reach the DAO by building the Dagger AppComponent on each
 * call, while getFinishCount runs raw SQL on the database from DaoInstance. getAllRecord is the
 * only method that runs off the caller's thread. The getRecordItem overloads each return the last
 * matching in-progress record, and update changes a record's status by id.
 */
package com.dravadex.yunduoketang.util;

import android.database.Cursor;

import com.dravadex.yunduoketang.DaggerAppComponent;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.Tk2UnLoginSubject;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.Tk2UnLoginSubjectDao;
import com.dravadex.yunduoketang.view.activity.presenter.SubjectUnLoginPresenter;
import com.dravadex.yunduoketang.view.typeEnum.YdTk2ExerciseSatusEnum;

import java.util.List;

/**
 * 类功能描述:数据库操作类
 */

public class SqlUtilsTk2 {

    /**
     * 查询所有练习记录
     *
     * @param callback 回调
     */
    public static void getAllRecord(final SubjectUnLoginPresenter.LoadFinishInterface callback) {
        // loadAll runs on a new plain thread and the callback is invoked on that same thread, so a
        // callback that touches views must switch to the main thread itself. With a null callback
        // the query still runs and its result is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Tk2UnLoginSubject> list = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().loadAll();
                if (callback != null) {
                    callback.loadFinish(list);
                }
            }
        }).start();
    }

    /**
     * 根据条件查询
     *
     * @param status       为-1时查询所有
     */
    public static List<Tk2UnLoginSubject> getRecord(int exerciseType, long subjectCode, int status) {
        List<Tk2UnLoginSubject> list;
        // -1 drops the status condition. Otherwise type, status and subject must all match, since
        // conditions passed to where are combined with AND.
        if (status == -1) {
            list = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().queryBuilder().where(Tk2UnLoginSubjectDao.Properties.ExerciseType.eq(exerciseType), Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectCode)).list();

        } else {
            list = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().queryBuilder().where(Tk2UnLoginSubjectDao.Properties.ExerciseType.eq(exerciseType), Tk2UnLoginSubjectDao.Properties.ExerciseSatus.eq(status), Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectCode)).list();

        }
        return list;
    }

    /**
     * 根据ID查询
     */
    public static Tk2UnLoginSubject getRecordItem(long id) {
        Tk2UnLoginSubject tk2UnLoginSubject = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().load(id);
        return tk2UnLoginSubject;
    }

    /**
     * 查询进行中的练习
     */
    public static Tk2UnLoginSubject getRecordItem(int exerciseType, long subjectCode) {
        // When several records are in progress, the last one in the returned list is chosen. No
        // match gives null.
        List<Tk2UnLoginSubject> list = getRecord(exerciseType, subjectCode, YdTk2ExerciseSatusEnum.EXERCISING.getCode());
        if (CheckUtil.isNotEmpty(list)) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 根据试卷Id查询进行中的练习
     */
    public static Tk2UnLoginSubject getRecordItem(int exerciseType, long subjectCode, long paperId) {
        // Works like the two-key lookup but also requires the paper id to match.
        List<Tk2UnLoginSubject> list = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao()
                .queryBuilder().where(Tk2UnLoginSubjectDao.Properties.ExerciseType.eq(exerciseType), Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectCode), Tk2UnLoginSubjectDao.Properties.PaperId.eq(paperId), Tk2UnLoginSubjectDao.Properties.ExerciseSatus.eq(YdTk2ExerciseSatusEnum.EXERCISING.getCode())).list();
        if (CheckUtil.isNotEmpty(list)) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 根据章节查询进行中的练习
     */
    public static Tk2UnLoginSubject getRecordItem(int exerciseType, long subjectCode, long chapterCode,long sectionCode) {
        // Requires chapter and section to match, in addition to type, subject and in-progress
        // status.
        List<Tk2UnLoginSubject> list = DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao()
                .queryBuilder().where(Tk2UnLoginSubjectDao.Properties.ExerciseType.eq(exerciseType),
                        Tk2UnLoginSubjectDao.Properties.ExerciseSatus.eq(YdTk2ExerciseSatusEnum.EXERCISING.getCode()),
                        Tk2UnLoginSubjectDao.Properties.ChapterId.eq(chapterCode),
                        Tk2UnLoginSubjectDao.Properties.SectionId.eq(sectionCode),
                        Tk2UnLoginSubjectDao.Properties.SubjectId.eq(subjectCode))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            return list.get(list.size() - 1);
        }
        return null;
    }

    /**
     * 返回所有记录已完成题数之和
     */
    public static int getFinishCount(){
        Cursor cursor=null;
        int count=0;
        try {
                // Sums FinishCount over every row regardless of subject or status, so an empty
                // table gives 0. On an exception the stack trace is printed and the sum reached so
                // far is returned.
                cursor=DaoInstance.getInstance().getReadableDatabase(YunApplation.context).rawQuery("select " + Tk2UnLoginSubjectDao.Properties.FinishCount.columnName+" from TK2_UN_LOGIN_SUBJECT",null);
                if(cursor!=null&&cursor.moveToFirst()){
                    do{
                        count+=cursor.getInt(0);
                    }while (cursor.moveToNext());
                }
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    /**
     * 更新练习状态
     *
     * @param status YdTk2ExerciseSatusEnum
     */
    public static void update(long id, int status) {
        DaoSession daoSession = DaggerAppComponent.builder().build().getDaoSession();
        Tk2UnLoginSubjectDao dao = daoSession.getTk2UnLoginSubjectDao();
        // The record must exist: load returns null for an unknown id, and the next line would then
        // throw NullPointerException.
        Tk2UnLoginSubject tk2UnLoginSubject = dao.load(id);
        tk2UnLoginSubject.setExerciseSatus(status);
        dao.update(tk2UnLoginSubject);
    }

    /**
     * 插入练习记录
     */
    public static void insert(final Tk2UnLoginSubject tk2UnLoginSubject) {
        // insertOrReplace overwrites a row with the same primary key instead of failing.
        DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().insertOrReplace(tk2UnLoginSubject);
    }

    /**
     * 删除所有
     */
    public static void deleteAll() {
        // Removes every record of this table, not only those of one subject.
        DaggerAppComponent.builder().build().getDaoSession().getTk2UnLoginSubjectDao().deleteAll();
    }


}
