package com.dravadex.yunduoketang.probe;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProbeSystemTest {
    @Test
    public void probe() throws Exception {
        AppDriver driver = new AppDriver(new File("stubs/server/data"), System.out);
        Setting.getInstance().setAgreePrivacyagreement(true);
        Setting.getInstance().setFirst();
        Setting.getInstance().setCompanyId(100);
        Setting.getInstance().setUserId(5001);
        Setting.getInstance().setTokenSign("sample-sign");
        UserInfo u = new UserInfo();
        u.setNickName("小明");
        u.setMobile("13800000000");
        YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().insert(u);
        driver.launch();
        for (String s : System.getProperty("probe.steps", "").split(";")) if (!s.isEmpty()) { System.out.println("> " + s); driver.step(s); }
        driver.step("requests");
        driver.close();
    }
}
