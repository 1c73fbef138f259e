package com.dravadex.yunduoketang.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.router.ARouterUtils;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.start.AppDriver;
import com.dravadex.yunduoketang.start.LoggedInStart;

import cn.addapp.pickers.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 23: switch school, then log out from Settings; the picked school is switched to, the user is wiped and a guest token is fetched. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final LoggedInStart start = new LoggedInStart();

    @Test
    public void theSchoolSwitchesAndLogoutWipesTheUser() throws Exception {
        AppDriver driver = start.driver();
        // The school's answer names a school (7) that its list does not hold, and the list has a
        // school without a name between the two others; switching schools is on.
        LoggedInStart.write(start.dir(), "appApi/company/getCurrtCompany.json", "{\"flag\": 0, \"msg\": \"成功\", \"data\": {"
                + "\"company\": {\"id\": 100, \"domain\": \"{{host}}\", \"companyNameShort\": \"示例网校\"}, \"schoolId\": 7,"
                + "\"school\": [{\"id\": 1, \"schoolName\": \"示例网校\", \"defaultFlag\": 1}, {\"id\": 2, \"schoolName\": \"\"},"
                + " {\"id\": 3, \"schoolName\": \"第二分校\"}]}}");
        LoggedInStart.switchOn(start.dir(), "serviceSchoolIndependence");
        LoggedInStart.school();
        driver.launch();
        // A logged-in user, stored as the login stores it.
        LoggedInStart.signIn();
        DaoSession dao = YunApplation.getYunApplation().getMDaoSession();
        assertEquals(7L, Setting.getInstance().getSchoolId());

        ARouterUtils.toNavigationByPath("/yd/SettingActivity");
        driver.step("wait");
        assertTrue(driver.top() instanceof SettingActivity);
        assertEquals("退出登录", ((TextView) driver.find("setting_logout_btn")).getText().toString());

        // The school picker offers the two named schools and opens on the first.
        driver.step("click li_change_school");
        WheelView wheel = wheel(driver.find("确定").getRootView());
        assertEquals(0, wheel.getSelectedIndex());
        // A tap on the row under the middle one turns the wheel to 第二分校, which is switched to.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, wheel.getWidth() / 2f, wheel.getHeight() * 5 / 6f, 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        driver.step("wait 1");
        assertEquals(1, wheel.getSelectedIndex());
        driver.step("click 确定");
        List<String> menus = LoggedInStart.posts(driver, "/appApi/company/loadMenuBar");
        assertTrue(menus.get(menus.size() - 1).contains("\"schoolId\":3"));
        assertEquals(3L, Setting.getInstance().getSchoolId());

        driver.step("scroll setting_modify_layout");
        driver.step("click setting_logout_btn");
        assertTrue(driver.find("确认退出登录吗?") != null);
        driver.step("click confirm_dialog_configm");

        assertEquals(-1L, Setting.getInstance().getUserId());
        assertEquals("", Setting.getInstance().getTokenSign());
        assertTrue(dao.getUserInfoDao().loadAll().isEmpty());
        List<String> requests = driver.server().requests();
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/appPush/unbind") && r.contains("\"userId\":" + LoggedInStart.USER_ID)));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("POST /appApi/company/getUserToken") && !r.contains("userId")));
        assertEquals("退出网校", ((TextView) driver.find("setting_logout_btn")).getText().toString());
        assertTrue(driver.top() instanceof SettingActivity);
    }

    private static WheelView wheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
