/*
 * Walks a first run from a fresh install. The splash screen makes no requests before privacy
 * consent; then come the guide, the school lookup by domain, and the main screen, whose four tabs
 * are each opened once. The test then edits the menu reply to put a 课程包 tab first, leaves the app
 * with back presses and relaunches. It checks that the rebuilt tabs start with the package tab and
 * its selected icon.
 */
package com.dravadex.yunduoketang.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs 1-3: privacy consent, first-run guide, choosing the school, the start-up chain, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void consentGuideAndSchoolLeadToTheMainScreen() throws Exception {
        AppDriver driver = start.driver();
        driver.launch();
        assertTrue(driver.top() instanceof SplashActivity);
        // An empty request list here shows that no network call is made until 同意 is tapped.
        assertEquals("[]", driver.server().requests().toString());

        driver.step("click 同意");
        assertTrue(Setting.getInstance().isAgreePrivacyagreement());
        assertTrue(driver.top() instanceof GuideActivity);
        driver.step("wait 7");
        driver.step("click chose_login_domain_btn");
        assertTrue(driver.top() instanceof LoginSchoolActivity);
        driver.step("type school_url_edit school.example");
        driver.step("click search_school_btn");

        assertTrue(driver.top() instanceof MainActivity);
        for (String tab : new String[]{"首页", "课程", "题库", "我的"}) {
            assertNotNull(tab, driver.find(tab));
        }
        assertNotNull(driver.find("会计实务入门"));
        // every tab of the school's menu opens
        driver.step("click 课程");
        assertNotNull(driver.find("职业资格"));
        driver.step("click 题库");
        assertNotNull(driver.find("共1个题库"));
        driver.step("click 我的");
        assertNotNull(driver.find("点击登录"));
        assertEquals(100L, Setting.getInstance().getCompanyId());
        List<String> requests = driver.server().requests();
        // Index 1 fixes the order: the school lookup must be the second request, and it must carry
        // the typed domain.
        assertTrue(requests.get(1).startsWith("POST /appApi/company/getCurrtCompany") && requests.get(1).contains("\"domain\":\"school.example\""));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/loadMenuBar") && r.contains("sample-user-token")));

        // A menu whose first tab is 课程包 builds the main screen's tabs on the next start.
        String menu = LoggedInStart.read(start.dir(), "appApi/company/loadMenuBar.json");
        // The new entry is spliced in as the array's first element with sequence 0, so it leads
        // the tab bar. Its trailing comma keeps the JSON valid before the existing entries.
        LoggedInStart.write(start.dir(), "appApi/company/loadMenuBar.json", menu.replace("\"navigators\": [",
                "\"navigators\": [\n      {\"id\": 8, \"name\": \"课程包\", \"pageType\": \"appFoot\", \"pageCode\": 7, \"sequence\": 0, \"navBarType\": 1},"));
        // back closes the home pop-up ad, then back twice leaves the app
        driver.step("back");
        driver.step("back");
        driver.step("back");
        // A null top activity means no screen is left open, so the next launch starts over and
        // reads the edited menu.
        assertNull(driver.top());
        driver.launch();
        assertTrue(driver.top() instanceof MainActivity);
        assertNotNull(driver.find("课程包"));
        List<View> icons = LoggedInStart.all(driver, "iv_tab_icon");
        assertEquals(R.mipmap.bottom_pkg_selected, shadowOf(((ImageView) icons.get(0)).getDrawable()).getCreatedFromResId());
    }
}
