/*
 * Launches the logged-in app against two local servers and checks both real-time links it opens. A
 * MockWebServer plays the statistics peer. It records each text frame and answers the sign-in, so
 * the test can check the sign-in fields, its MD5 token and the heart beat that follows. The
 * Socket.IO polls are checked in the driver's server log instead. Tear-down closes both links
 * before the mock server stops.
 */
package com.dravadex.yunduoketang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Job 66: the start opens the Socket.IO connection (to the address ROOT_NODE names) and the
 * statistics web socket (to the netty domain), which signs in and then beats.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeConnectionsTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();
    /** The statistics server: a web socket peer on loopback that accepts the sign-in. */
    private final MockWebServer netty = new MockWebServer();
    /**
     * Written from MockWebServer's socket thread while the test thread reads it; arrival order
     * puts the sign-in at index 0 and the heart beat at 1.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    /**
     * Idling the main looper after ending both links runs what those calls queued there, before
     * the mock server shuts down.
     */
    @After
    public void tearDown() throws Exception {
        GartaroSocketService.getInstance().endSocket();
        EventBus.getDefault().post(new CloseConnectEvent());
        shadowOf(Looper.getMainLooper()).idle();
        netty.shutdown();
    }

    @Test
    public void theStartConnectsBothSockets() throws Exception {
        netty.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
                // Only a sign-in gets an answer, and it always reports success; every frame is
                // recorded before that check.
                if (text.contains("NETTY_AUTH_REQ")) webSocket.send("{\"type\":\"NETTY_AUTH_RSP\",\"success\":true}");
            }
        }));
        netty.start();
        AppDriver driver = start.driver();
        // Points the netty domain at this mock server, as host:port/netty, so the statistics
        // socket connects here.
        LoggedInStart.write(start.dir(), "api/v1/domains.json", "{\"code\":1,\"message\":\"成功\",\"data\":{\"netty\":{\"domain\":\""
                + netty.getHostName() + ":" + netty.getPort() + "/netty\"}}}");
        LoggedInStart.store();
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        // The system starts the service the start asked for.
        Robolectric.buildService(JWebSocketClientService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The heart beat may only follow a successful sign-in, so two frames prove both.
        waitFor(() -> received.size() >= 2);
        assertEquals("/netty", netty.takeRequest().getPath());
        JsonObject auth = JsonParser.parseString(received.get(0)).getAsJsonObject();
        assertEquals("NETTY_AUTH_REQ", auth.get("type").getAsString());
        assertEquals(100, auth.get("companyId").getAsLong());
        assertEquals(1, auth.get("schoolId").getAsLong());
        assertEquals(501, auth.get("userId").getAsLong());
        assertEquals(0, auth.get("platform").getAsInt());
        // The token is the MD5 of companyId, userId and the message's own date, joined as decimal
        // text: with date 42 the input would be 10050142. %032x restores the leading zeros that
        // BigInteger drops.
        String signed = "100" + "501" + auth.get("date").getAsLong();
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))),
                auth.get("token").getAsString());
        // Signed in: the heart beat starts.
        assertEquals("NETTY_HEART_BEAT_REQ", JsonParser.parseString(received.get(1)).getAsJsonObject().get("type").getAsString());

        // Socket.IO polls the address from api/getdomain with the school and the user, and asks again when refused.
        waitFor(() -> socketIo().size() >= 2);
        String poll = socketIo().get(0);
        for (String part : new String[]{"transport=polling", "platform=app", "additional=5", "companyId=100", "schoolId=1", "userId=501",
                "domain=" + driver.server().url().replace("http://", "").replace("/", "").replace(":", "%3A")}) {
            assertTrue(poll, poll.contains(part));
        }
    }

    /**
     * Rebuilt from the driver's server log on each call; only GET lines for /socket.io/ with a
     * query count.
     */
    private List<String> socketIo() {
        return start.driver().server().requests().stream().filter(r -> r.startsWith("GET /socket.io/?")).collect(Collectors.toList());
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real time bounds the wait. The 50 ms sleeps let socket threads deliver frames between
        // looper runs, and the last assert fails the test on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
