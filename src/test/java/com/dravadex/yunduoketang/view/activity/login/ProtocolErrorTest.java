package com.dravadex.yunduoketang.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.ServerDataCopy;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5, error path: the user agreement can't be fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolErrorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(ServerDataCopy.of(folder.getRoot(), "appApi/user/registerAgreementNew", null), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    @Test
    public void agreementThatCannotBeFetchedGivesANetworkError() throws Exception {
        driver.launch();
        RegisterProtocolActivity.startActivity(driver.top(), 1);
        driver.step("wait");

        assertTrue(driver.top() instanceof RegisterProtocolActivity);
        assertNotNull(driver.find("用户协议"));
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.server().requests().stream().anyMatch(r -> r.startsWith("POST /appApi/user/registerAgreementNew")));
    }
}
