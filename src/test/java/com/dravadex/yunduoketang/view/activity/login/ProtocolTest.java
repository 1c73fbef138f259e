/*
 * Opens the protocol page three times from the main screen. Type 2 hands the WebView an outside
 * URL; types 1 and 3 fetch the agreement from the server and load its HTML as data. Each visit
 * ends with a back step, so the next startActivity again runs from the main screen. The request
 * log then shows that the policy was never asked of the app's server and that the agreement was
 * posted once for each of types 1 and 3, each post carrying the school's companyId.
 */
package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;
import com.dravadex.yunduoketang.view.activity.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** Job 5: the privacy policy (type 2) and the user agreement (types 1 and 3). */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void privacyPolicyAndUserAgreementAreShown() throws Exception {
        AppDriver driver = start.driver();
        LoggedInStart.school();
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);

        RegisterProtocolActivity.startActivity(driver.top(), 2);
        driver.step("wait");
        assertTrue(driver.top() instanceof RegisterProtocolActivity);
        assertNotNull(driver.find("隐私政策"));
        WebView web = driver.top().findViewById(R.id.webview);
        // The policy lives on an outside host: the page only asks the WebView for it.
        assertEquals("http://www.privacy-host.example/privacyNew?platform=1", shadowOf(web).getLastLoadedUrl());
        driver.step("back");

        for (int type : new int[]{1, 3}) {
            RegisterProtocolActivity.startActivity(driver.top(), type);
            driver.step("wait");
            assertNotNull(driver.find("用户协议"));
            web = driver.top().findViewById(R.id.webview);
            // Agreement text arrives as data rather than a URL, so the check reads the last
            // loadDataWithBaseURL call instead of the last loaded URL.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));
            driver.step("back");
        }
        List<String> requests = driver.server().requests();
        assertTrue(requests.stream().noneMatch(r -> r.contains("privacy")));
        List<String> agreements = requests.stream().filter(r -> r.contains("registerAgreementNew")).collect(Collectors.toList());
        // Two, not three: only types 1 and 3 post the agreement request, and type 2 adds none.
        assertEquals(2, agreements.size());
        for (String r : agreements) {
            assertTrue(r, r.startsWith("POST /appApi/user/registerAgreementNew") && r.contains("\"companyId\":138259"));
        }
    }
}
