package com.dravadex.yunduoketang.view.activity.tkTwo;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.start.AppDriver;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/** What the question-bank job tests share: the stored state before the start, and the answer page's side of its bridge. */
public final class TkTestSupport {
    private TkTestSupport() {
    }

    /** The school is chosen and the consent given; with login, a user stored the way a password login stores it. */
    public static AppDriver start(File data, boolean login) throws Exception {
        AppDriver driver = new AppDriver(data, System.out);
        Setting setting = Setting.getInstance();
        setting.setAgreePrivacyagreement(true);
        setting.setFirst();
        setting.setCompanyId(100);
        if (login) {
            setting.setPhoneNum("13800000000");
            setting.setUserId(5001);
            setting.setTokenSign("sample-sign");
        }
        driver.launch();
        driver.step("wait 5");
        return driver;
    }

    /** A copy of the sample school's answers, for a test that changes one of them. */
    public static File copyData(File to) throws Exception {
        Path from = new File("stubs/server/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to;
    }

    public static String text(AppDriver driver, String id) {
        View v = driver.find(id);
        return v == null ? null : String.valueOf(((TextView) v).getText());
    }

    /** The system WebView inside the answer screen's X5 WebView. */
    public static WebView answerPage(AppDriver driver) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) driver.find("yd_tk2_webview")).getView();
    }

    /** What the page does when it calls the app's "androidReceiveMessage" handler: {code, message, data:{type}}. */
    public static void pageSends(AppDriver driver, int code, String type) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", code == 1 ? "成功" : "答题记录不存在");
        result.add("data", data);
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", "androidReceiveMessage");
        message.addProperty("data", result.toString());
        message.addProperty("callbackId", "cb_1");
        Object bridge = shadowOf(answerPage(driver)).getJavascriptInterface("AndroidJsBridge");
        bridge.getClass().getMethod("send", String.class).invoke(bridge, message.toString());
        driver.step("wait");
    }
}
