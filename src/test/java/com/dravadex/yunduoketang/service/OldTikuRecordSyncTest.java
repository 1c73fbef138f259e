/*
 * Robolectric test of the exercise-record sync run at app start. It stores one finished record
 * flagged 1, launches the app, and checks that both services were queued as pending jobs. It then
 * runs SubjectService's record sync by hand. Finally it checks the exact server requests in order,
 * the records stored from the server, and that the local record's flag is back to 0 with the
 * global syncing flag cleared.
 */
package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 67: a school on the old question bank syncs the user's exercise records at the start: the
 * server's records are paged down, then a record finished offline is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTikuRecordSyncTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("old-tiku-sync");

    @Test
    public void theStartPagesDownRecordsAndUploadsTheOfflineOne() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        // The record is inserted before launch, so it is already waiting when the start-up sync
        // looks for unsent work.
        DaoSession db = YunApplation.getYunApplation().getMDaoSession();
        TikuUserExercise offline = new TikuUserExercise();
        offline.setExerciseId(34);
        offline.setExerciseType("EXERCISE_TYPE_PAPER");
        offline.setExerciseName("章节自测");
        offline.setUserId((int) LoggedInStart.USER_ID);
        offline.setCompanyId(100);
        offline.setSubjectId(7);
        offline.setStatus("EXERCISE_STATUS_FINISH");
        offline.setUseTime(600);
        offline.setTotalTopic(10);
        // Flag 1 marks the record as not yet sent; the test expects 0 after the upload.
        offline.setSyncFlag(1);
        db.getTikuUserExerciseDao().insert(offline);

        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);
        assertEquals(0, Setting.getInstance().getUseQuestionBank());
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Pending jobs are reduced to their service class names, so the check does not depend on
        // job ids.
        List<String> services = scheduler.getAllPendingJobs().stream().map(j -> j.getService().getClassName()).collect(Collectors.toList());
        // Both queued at the start, each under its own job id, so neither drops the other's work.
        assertTrue(services.toString(), services.contains(SubjectService.class.getName())
                && services.contains(GartaroSubimtStudyProgresdService.class.getName()));

        // The system runs the queued work (the intent as SubjectService.startService builds it).
        Intent work = new Intent().putExtra(SubjectService.KEY_TYPE, SubjectService.SYNC_USERRECORD);
        // The service is built through Robolectric, and onHandleWork is called directly on the
        // test thread.
        Robolectric.buildService(SubjectService.class).create().get().onHandleWork(work);
        driver.waitIdle(0);

        // Only the two record endpoints are kept, in the order sent, so other start-up traffic
        // does not affect the count.
        List<String> sent = driver.server().requests().stream()
                .filter(r -> r.matches("POST /appApi/tiku/(queryLastExercise|submitPaper) .*")).collect(Collectors.toList());
        // Three requests means two record pages and one upload; an extra page request or a
        // repeated upload fails here.
        assertEquals(sent.toString(), 3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("POST /appApi/tiku/queryLastExercise") && sent.get(0).contains("\"maxId\":0")
                && sent.get(0).contains("\"pageSize\":5") && sent.get(0).contains("\"userId\":501"));
        // The second page starts from maxId 120, one of the remote ids the test later finds
        // stored.
        assertTrue(sent.get(1), sent.get(1).startsWith("POST /appApi/tiku/queryLastExercise") && sent.get(1).contains("\"maxId\":120"));
        // The upload carries the offline record's id and time, plus the token string set up for
        // the test.
        assertTrue(sent.get(2), sent.get(2).startsWith("POST /appApi/tiku/submitPaper") && sent.get(2).contains("\"exerciseId\":34")
                && sent.get(2).contains("\"useTime\":600") && sent.get(2).contains("sample-user-token"));
        List<Integer> stored = db.getTikuUserExerciseNetDao().loadAll().stream().map(TikuUserExerciseNet::getRemoteId).collect(Collectors.toList());
        assertTrue(stored.toString(), stored.contains(120) && stored.contains(130));
        // The uploaded record's flag drops from 1 to 0 and the syncing flag is off, so the sync
        // ran to its end.
        assertEquals(0, (int) db.getTikuUserExerciseDao().load(offline.getId()).getSyncFlag());
        assertFalse(YunApplation.isTikuSyning);
    }
}
