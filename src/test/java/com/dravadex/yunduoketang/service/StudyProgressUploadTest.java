/*
 * Drives the upload of one study record end to end. A posted SubmitStudyEvent makes MainActivity
 * store an unsynced row and schedule a job for the upload service. The test then runs that
 * service's work by hand. Finally it checks the three course requests in their order, and that the
 * row is marked synced with the history id the upload used.
 */
package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Job 65: a play reported by a player is queued, and the service uploads it. */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressUploadTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart("study-progress");

    @Test
    public void aQueuedPlayIsUploadedAndMarkedSynced() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        // A player reports 45 of 60 seconds watched; MainActivity queues the row and the service.
        EventBus.getDefault().post(new SubmitStudyEvent(101, 2001, 45000, 60000, 777, false, 40000));
        driver.waitIdle(0);
        List<SubmitStudyProgressBean> rows = YunApplation.getYunApplation().getMDaoSession().getSubmitStudyProgressBeanDao().loadAll();
        assertEquals(1, rows.size());
        // isSync 0 marks a row not yet uploaded; it must be 1 after the service runs.
        assertEquals(0, rows.get(0).getIsSync());
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Exactly one pending job, and it targets the upload service.
        assertEquals(1, jobs.size());
        assertEquals(GartaroSubimtStudyProgresdService.class.getName(), jobs.get(0).getService().getClassName());

        // The system runs the queued work.
        Robolectric.buildService(GartaroSubimtStudyProgresdService.class).create().get().onHandleWork(new Intent());
        driver.waitIdle(0);

        // Only these three course endpoints are kept, in the order the server received them, so
        // the indices below check the sequence detail, play, submit.
        List<String> sent = driver.server().requests().stream()
                .filter(r -> r.matches("POST /appApi/course/(queryCourseDetail|playVideo|submitStudyProgress) .*")).collect(Collectors.toList());
        assertEquals(3, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("POST /appApi/course/queryCourseDetail") && sent.get(0).contains("\"classTypeId\":101"));
        assertTrue(sent.get(1), sent.get(1).startsWith("POST /appApi/course/playVideo") && sent.get(1).contains("\"commodityId\":9101")
                && sent.get(1).contains("\"lectureId\":2001") && sent.get(1).contains("\"userId\":501"));
        // 45 of 60 s is 75 %: counted (50 %), not finished (90 %).
        assertTrue(sent.get(2), sent.get(2).startsWith("POST /appApi/course/submitStudyProgress") && sent.get(2).contains("\"historyId\":7001")
                && sent.get(2).contains("\"historyAllId\":8001") && sent.get(2).contains("\"studyLength\":45")
                && sent.get(2).contains("\"actualTime\":40") && sent.get(2).contains("\"studyStatus\":2")
                && sent.get(2).contains("\"studyValid\":1") && sent.get(2).contains("sample-user-token"));
        // Reloads the row after the upload: isSync is now 1, historyId holds the 7001 sent in
        // submitStudyProgress, and the service's syncing flag is cleared again.
        SubmitStudyProgressBean row = YunApplation.getYunApplation().getMDaoSession().getSubmitStudyProgressBeanDao().loadAll().get(0);
        assertEquals(1, row.getIsSync());
        assertEquals(7001, row.getHistoryId());
        assertTrue(!GartaroSubimtStudyProgresdService.isStudyProgresSyning);
    }
}
