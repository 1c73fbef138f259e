/*
 * Launches the app with no web socket at the netty domain and counts GET /netty requests in the
 * driver's server log to time the retry. There is one attempt after start-up, still one about 8
 * seconds in, and two about 11 seconds in.
 */
package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.sollavo.yunduoketang.ydappstatistics.event.CloseConnectEvent;
import com.sollavo.yunduoketang.ydappstatistics.service.JWebSocketClientService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 66: when the statistics server refuses the web socket, the app tries again 10 seconds later. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsSocketReconnectTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @After
    public void tearDown() throws Exception {
        GartaroSocketService.getInstance().endSocket();
        EventBus.getDefault().post(new CloseConnectEvent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefusedSocketIsTriedAgainAfterTenSeconds() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.store();
        // The shared server has no web socket at its netty domain: it answers the upgrade with 404.
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);
        Robolectric.buildService(JWebSocketClientService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // waitIdle returns only after 600 ms with no new request or activity change, and it moves
        // the looper clock with real time, so roughly a second passes here.
        driver.waitIdle(0);
        assertEquals(1, attempts());
        // the wait above let about a second pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, attempts());
        // Three more seconds bring the total to about 11, past the 10-second retry, so the second
        // upgrade request arrives.
        driver.waitIdle(3);
        assertEquals(2, attempts());
    }

    private long attempts() {
        // An exact match: only the upgrade request's line, with no query, counts as an attempt.
        return start.driver().server().requests().stream().filter(r -> r.equals("GET /netty")).count();
    }
}
