package com.dravadex.yunduoketang.view.fragment.tkTwo;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
public class ExploreTest {
    AppDriver driver;

    @After
    public void tearDown() throws Exception {
        if (driver != null) driver.close();
    }

    @Test
    public void explore() throws Exception {
        driver = new AppDriver(new File(System.getProperty("data", "stubs/server/data")), System.out);
        Setting s = Setting.getInstance();
        s.setAgreePrivacyagreement(true);
        s.setFirst();
        s.setCompanyId(100);
        if (Boolean.getBoolean("login")) {
            s.setUserId(5001);
            s.setTokenSign("sample-sign");
            s.setPhoneNum("13800000000");
        }
        driver.launch();
        driver.step("wait 5");
        for (String line : Files.readAllLines(new File(System.getProperty("steps")).toPath())) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            if (line.startsWith("tap ")) {
                android.view.View v = driver.find(line.substring(4).trim());
                while (!v.hasOnClickListeners()) v = (android.view.View) v.getParent();
                v.performClick();
                driver.step("wait");
            } else if (line.startsWith("js ")) {
                com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) driver.find("yd_tk2_webview");
                System.out.println("  x5 view=" + x5.getView() + " children=" + x5.getChildCount());
                android.webkit.WebView w = (android.webkit.WebView) x5.getView();
                System.out.println("  url=" + org.robolectric.Shadows.shadowOf(w).getLastLoadedUrl());
                Object recv = org.robolectric.Shadows.shadowOf(w).getJavascriptInterface("AndroidJsBridge");
                recv.getClass().getMethod("send", String.class).invoke(recv, line.substring(3).trim());
                driver.step("wait");
            } else if (line.startsWith("debug ")) {
                android.view.View v = driver.find(line.substring(6).trim());
                for (android.view.View p = v; p != null; p = p.getParent() instanceof android.view.View ? (android.view.View) p.getParent() : null)
                    System.out.println("  " + p.getClass().getSimpleName() + " " + p.getWidth() + "x" + p.getHeight() + " vis=" + p.getVisibility() + " layoutReq=" + p.isLayoutRequested());
                if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                    androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
                    System.out.println("  adapter=" + r.getAdapter() + " count=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " lm=" + r.getLayoutManager());
                }
            } else driver.step(line);
        }
        for (String r : driver.server().requests()) System.out.println("REQ " + r);
    }
}
