/*
 * Launches with the school set and checks that the version check is requested for the app's
 * package and that no update dialog appears. A default ProxySelector installed before launch
 * records each URI whose host is not the driver's server. That lets the test also assert that the
 * app contacted no other host.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 6: the server has the version that is installed, so no update is offered. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();
    /**
     * Copy-on-write list, because the selector may be called on the HTTP client's threads while
     * the test reads the list.
     */
    private final List<URI> outside = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        LoggedInStart.school();
        // Without the "no proxy" setting the app's HTTP client asks the default proxy selector,
        // which here notes every outside address and sends it to the server stand-in (a 404).
        Setting.getInstance().setCanProxy(false);
        URI server = URI.create(start.driver().server().url());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Socket-scheme URIs are left out of the record; every other URI for an outside
                // host is kept for the final assert.
                if (!server.getHost().equals(uri.getHost()) && !"socket".equals(uri.getScheme())) outside.add(uri);
                return Collections.singletonList(server.getHost().equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.getHost(), server.getPort())));
            }

            // Left empty: a failed proxy connection is neither recorded nor retried here.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Test
    public void sameVersionShowsNoUpdateDialog() throws Exception {
        AppDriver driver = start.driver();
        driver.launch();

        assertTrue(driver.top() instanceof MainActivity);
        List<String> requests = driver.server().requests();
        assertTrue(requests.contains("GET /app/version/info?packageName=com.teldadex.app_inteaching2018323"));
        // Comparing against "[]" puts any outside URI into the failure message.
        assertEquals("[]", outside.toString());
        assertNull(driver.find("confirm_dialog_title"));
    }
}
