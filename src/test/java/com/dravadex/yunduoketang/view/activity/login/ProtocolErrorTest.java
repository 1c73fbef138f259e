/*
 * Opens the registration agreement page with no answer stored for the agreement request. It checks
 * that the page still shows its title and reports the network-error toast. It also checks that the
 * agreement request was really posted, so the error comes from the failed answer and not from a
 * request that was never made.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5, error path: the user agreement can't be fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolErrorTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void agreementThatCannotBeFetchedGivesANetworkError() throws Exception {
        AppDriver driver = start.driver();
        // A null body for the agreement path is the one change from the plain logged-in start. It
        // is written before launch, so the page's fetch meets it when the page opens.
        LoggedInStart.write(start.dir(), "appApi/user/registerAgreementNew", null);
        LoggedInStart.school();
        driver.launch();
        RegisterProtocolActivity.startActivity(driver.top(), 1);
        driver.step("wait");

        assertTrue(driver.top() instanceof RegisterProtocolActivity);
        assertNotNull(driver.find("用户协议"));
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/registerAgreementNew")));
    }
}
