/*
 * Keeps a subject's downloaded question database in step with the server. checkTikuVersion
 * compares the local version row for the activity's subject with the server timestamp. When the
 * two differ, or the recorded file is gone, it passes the download URL to downLoadData. The
 * download manager reports completion to downloadListener, whose onSuccess runs UnZipTask. That
 * task extracts the archive, records the new path and timestamp in TikuDBVersion, and then calls
 * activity.progressOver. The activity, DAO session and network manager come in through the
 * constructor and are shared by all these steps.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.data.DeviceInfoManager;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuDBVersionDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.Zip;
import com.dravadex.yunduoketang.util.download.AsyncTask;
import com.dravadex.yunduoketang.util.download.DownloadListener;
import com.dravadex.yunduoketang.util.download.DownloadManager;
import com.dravadex.yunduoketang.util.download.DownloadTaskInfo;
import com.dravadex.yunduoketang.view.activity.tkOne.SubjectTestActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class SubjectTestPresenter {

    private NetManager mNetManager;
    private SubjectTestActivity activity;
    private DaoSession mDaoSession;
    private DownloadManager mDownloadManager;

    @Inject
    public SubjectTestPresenter(SubjectTestActivity activity, DaoSession mDaoSession, NetManager mNetManager) {
        this.mDaoSession = mDaoSession;
        this.mNetManager = mNetManager;
        this.activity = activity;
    }

    public void checkTikuVersion() {
        // Only the first row for the subject is used. With no row, versionTemp stays null and the
        // comparison later starts from time 0.
        List<TikuDBVersion> tikuDBVersions = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId())).list();
        TikuDBVersion versionTemp = null;
        if (CheckUtil.isNotEmpty(tikuDBVersions)) {
            versionTemp = tikuDBVersions.get(0);
        }
        // Copied into a variable that is never reassigned so that the anonymous subscriber below
        // can capture it; versionTemp is assigned twice, so it cannot be captured.
        TikuDBVersion tikuDBVersion = versionTemp;
        JsonObject jsonObject = BasicBean.newInstance(activity);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("subjectId", activity.getSubjectId());
        mNetManager.getApiData("tiku/checkTikuVersion", jsonObject).subscribe(new GartaroProgressSubscriber<Response<String>>(activity) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                GartaroApiResult<JsonObject> zjApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<GartaroApiResult<JsonObject>>() {
                });
                try {
                    // A missing field or a null data object throws here and lands in the catch,
                    // which ends the progress without a download.
                    long timestamp = zjApiResult.getData().get("timestamp").getAsLong();
                    int getTopicNum = zjApiResult.getData().get("getTopicNum").getAsInt();
                    // A non-positive topic count from the server is replaced by 15 and carried
                    // through to the download task.
                    if (getTopicNum <= 0) {
                        getTopicNum = 15;
                    }

                    long time = 0;
                    File file = null;

                    if (CheckUtil.isNotEmpty(tikuDBVersion)) {
                        time = tikuDBVersion.getCreateTime();
                        file = new File(tikuDBVersion.getPath());
                    }
                    // With no local row, time is 0, so any nonzero server timestamp such as 42
                    // starts a download. With a row whose time is 42 and whose file exists, the
                    // activity just finishes its progress.
                    if (time != timestamp || (CheckUtil.isNotEmpty(file) && !file.exists())) {
                        String url = zjApiResult.getData().get("url").getAsString();
                        downLoadData(url, activity.getTikuId(), timestamp, getTopicNum);
                    } else {
                        activity.progressOver();
                    }

                } catch (Exception e) {
                    activity.progressOver();
                }

            }
        });
    }

    /**
     * Downloads into a directory named after the tiku id and the server timestamp, such as
     * <files>/subject/7/42/, so each version gets its own folder. The tiku id, topic count and
     * timestamp are stored on the task so that the unzip step can read them back when the listener
     * fires.
     */
    public void downLoadData(String url, int tikuId, long timestamp, int getTopicNum) {
        String path = DeviceInfoManager.getInstance(activity).getFilePath() + "/subject/" + tikuId + "/" + timestamp + "/";
        mDownloadManager = DownloadManager.getInstance(activity, path);

        DownloadTaskInfo task = new DownloadTaskInfo(activity, url);
        task.setTikuId(tikuId);
        task.setTopicNum(getTopicNum);
        task.setTimestamp(timestamp);
        mDownloadManager.setListener(downloadListener);
        mDownloadManager.start(task);

    }

    /**
     * onSuccess is the only callback that acts: it starts extracting the finished file. The other
     * callbacks leave the activity's progress state as it is.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart(DownloadTaskInfo task) {
        }

        @Override
        public void onFirstStart(DownloadTaskInfo task) {
        }

        @Override
        public void onProgressUpdate(Integer progress, DownloadTaskInfo task) {
        }

        @Override
        public void onAdd(DownloadTaskInfo task) {
        }

        @Override
        public void onAddWait(DownloadTaskInfo task) {

        }

        @Override
        public void onAdded(DownloadTaskInfo task) {
        }

        @Override
        public void onPause(DownloadTaskInfo task) {
        }

        @Override
        public void onError(DownloadTaskInfo task, int errorCode) {
        }

        @Override
        public void onSuccess(DownloadTaskInfo task) {
            mTask = new UnZipTask();
            mTask.execute(task);
        }
    };


    /**
     * Holds the latest extraction task; each successful download replaces it.
     */
    private UnZipTask mTask;

    /**
     * Extracts a finished download and then closes the activity's progress. doInBackground returns
     * a constant 0 that onPostExecute never reads. unZip returns normally when it hits an
     * IOException, so progressOver still runs in that case.
     */
    private class UnZipTask extends AsyncTask<DownloadTaskInfo, Integer, Integer> {
        @Override
        protected Integer doInBackground(DownloadTaskInfo... infos) {
            String filePth = infos[0].getPath();
            int tikuId = infos[0].getTikuId();
            int topicNum = infos[0].getTopicNum();
            unZip(tikuId, infos[0].getTimestamp(), filePth, topicNum);

            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            activity.progressOver();
        }
    }

    /**
     * Unpacks the archive into its own directory, then records where the subject database is
     * expected and which server timestamp it came from. checkTikuVersion compares that stored
     * timestamp the next time it runs. For an archive at /d/subject/7/42/a.zip and subject 3, the
     * recorded path is /d/subject/7/42/subject3.db. Returns the directory with a trailing slash.
     * On an IOException it returns an empty string and writes no row, so the old timestamp stays
     * in place.
     */
    private String unZip(int id, long createTime, String path, int topicNum) {
        try {
            File file = new File(path);
            //数据库路径
            String dbPath = file.getParentFile().getAbsolutePath() + "/subject" + activity.getSubjectId() + ".db";

            Zip.upZipFile(file, file.getParentFile().getAbsolutePath() + "/");

            List<TikuDBVersion> versions = mDaoSession.getTikuDBVersionDao().queryBuilder().where(TikuDBVersionDao.Properties.SubjectId.eq(activity.getSubjectId())).list();

            // Reuses the first row for the subject, which is the same row checkTikuVersion reads;
            // when there is none, it inserts a new one.
            if (CheckUtil.isNotEmpty(versions)) {
                TikuDBVersion version = versions.get(0);
                version.setPath(dbPath);
                version.setCreateTime(createTime);
                mDaoSession.getTikuDBVersionDao().update(version);
            } else {
                TikuDBVersion version = new TikuDBVersion();
                version.setPath(dbPath);
                version.setSubjectId(activity.getSubjectId());
                version.setCreateTime(createTime);
                mDaoSession.getTikuDBVersionDao().insertOrReplace(version);
            }

            return file.getParentFile().getAbsolutePath() + "/";
        } catch (IOException e) {
            return "";
        }
    }
}
