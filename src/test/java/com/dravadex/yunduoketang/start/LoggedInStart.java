package com.dravadex.yunduoketang.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.database.DaoInstance;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The one set-up of the tests: the server's data folder with a job's own answers laid over it, the
 * stored state of a user who has agreed, seen the guide, chosen school 100 and logged in (as the
 * login code stores it), and the taps and looks the job tests share. As a rule
 * ({@code @Rule public final LoggedInStart start = new LoggedInStart("job")}) it gives each test a
 * copy of the data and a driver on it, closed after the test.
 */
public final class LoggedInStart extends ExternalResource {
    public static final long USER_ID = 501;

    private final String[] jobs;
    private final TemporaryFolder folder = new TemporaryFolder();
    private AppDriver driver;

    /** The rule: stubs/server/data with src/test/resources/JOB over it, and a driver on that copy. */
    public LoggedInStart(String... jobs) {
        this.jobs = jobs;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        driver = new AppDriver(data(folder.getRoot(), jobs), System.out);
    }

    @Override
    protected void after() {
        try {
            driver.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            folder.delete();
        }
    }

    public AppDriver driver() {
        return driver;
    }

    /** The test's copy of the data folder, which the server reads at each request. */
    public File dir() {
        return folder.getRoot();
    }

    /** Stores what SplashActivity, GuideActivity and the school's choice leave behind. */
    public static void school() {
        Setting setting = Setting.getInstance();
        setting.setAgreePrivacyagreement(true);
        setting.setFirst();
        setting.setCompanyId(100);
    }

    /** Stores what SplashActivity, GuideActivity and the login leave behind. */
    public static void store() {
        school();
        Setting setting = Setting.getInstance();
        setting.setPhoneNum("13800000000");
        setting.setUserId(USER_ID);
        setting.setTokenSign("sample-sign");
        setting.setStuId(USER_ID);
    }

    /**
     * What the app keeps after consent, the school and a login (ControlPresenter.loginIn and
     * getUserInfo): the Setting values and the one UserInfo row; storage, camera and microphone
     * allowed.
     */
    public static void signIn() {
        store();
        Setting.getInstance().setVipFlag(0);
        UserInfo user = new UserInfo();
        user.setId(USER_ID);
        user.setUsername("13800000000");
        user.setNickName("小林");
        user.setName("林晓");
        user.setMobile("13800000000");
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().deleteAll();
        DaoInstance.getInstance().getDaoSession().getUserInfoDao().insert(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Starts the app as a returning user of school 100 (domain school.example); logged in as the login code stores it. */
    public static void launch(AppDriver driver, boolean loggedIn) {
        school();
        Setting.getInstance().setSchoolUrl("school.example");
        if (loggedIn) store();
        driver.launch();
    }

    /**
     * Copies stubs/server/data into {@code into}, then each src/test/resources/{@code job} over it
     * in turn, so a job can answer a path differently without changing the shared files.
     */
    public static File data(File into, String... jobs) throws IOException {
        copy(new File("stubs/server/data").toPath(), into.toPath());
        for (String job : jobs) {
            File own = new File("src/test/resources/" + job);
            if (own.isDirectory()) copy(own.toPath(), into.toPath());
        }
        return into;
    }

    /** For each pair (path, text) writes the text into that file of the data folder, or deletes the file when the text is null. */
    public static File write(File data, String... pathsAndTexts) throws IOException {
        for (int i = 0; i + 1 < pathsAndTexts.length; i += 2) {
            Path p = data.toPath().resolve(pathsAndTexts[i]);
            if (pathsAndTexts[i + 1] == null) {
                Files.delete(p);
            } else {
                Files.createDirectories(p.getParent());
                Files.write(p, pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return data;
    }

    /** Switches services of the school on in its config answer (querySysConfigService), by their names. */
    public static void switchOn(File data, String... services) throws IOException {
        String path = "appApi/company/querySysConfigService.json";
        String config = read(data, path);
        for (String service : services) config = config.replaceAll("\"" + service + "\": *\\d+", "\"" + service + "\": 1");
        write(data, path, config);
    }

    public static String read(File data, String path) throws IOException {
        return new String(Files.readAllBytes(new File(data, path).toPath()), StandardCharsets.UTF_8);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Puts the pictures and videos (.mp4, a minute each), the files given, into the phone's media store (MediaStore), where the pickers look. */
    public static void photoStore(File... pictures) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhotoStore(pictures));
    }

    private static class PhotoStore extends ContentProvider {
        private final File[] pictures;

        PhotoStore(File... pictures) {
            this.pictures = pictures;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean videos = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            if (!videos && !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return cursor;
            for (File picture : pictures) {
                if (videos != picture.getName().endsWith(".mp4")) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DATA: row[i] = picture.getPath(); break;
                        case MediaStore.Images.Media.MIME_TYPE: row[i] = videos ? "video/mp4" : "image/png"; break;
                        case MediaStore.Video.Media.DURATION: row[i] = 60000L; break;
                        case MediaStore.Images.Media.SIZE: row[i] = picture.length(); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                        case MediaStore.Images.Media.DATE_ADDED: row[i] = picture.lastModified() / 1000; break;
                        default: row[i] = 0;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The POST requests the server got for a path (from "/appApi/..."), in order. */
    public static List<String> posts(AppDriver driver, String path) {
        return driver.server().requests().stream().filter(r -> r.startsWith("POST " + path)).collect(Collectors.toList());
    }

    /** Taps the 我的 tab of the main screen (the tab's clickable view holds the title). */
    public static void openMine(AppDriver driver) {
        tapHolder(driver, "我的", 2);
    }

    /**
     * Taps the text the way a finger does: the touch goes to the nearest view under it that
     * listens for clicks (a list row, a card), not only to the text itself.
     */
    public static void tap(AppDriver driver, String text) {
        View v = driver.find(text);
        if (v == null) throw new AssertionError("no visible view " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        driver.waitIdle(0);
    }

    /** Clicks the view `levels` parents above the visible text, for rows whose text is not the clickable view. */
    public static void tapHolder(AppDriver driver, String text, int levels) {
        View v = driver.find(text);
        if (v == null) throw new AssertionError("no visible view " + text);
        for (int i = 0; i < levels; i++) v = (View) v.getParent();
        v.performClick();
        driver.waitIdle(0);
    }

    /** Toasts made with a text, and the ones that carry their text in their own view (ToastUtils). */
    public static boolean toastShown(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView message = view == null ? null : view.findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }

    /** The text of the visible view with that id name or text, or null. */
    public static String text(AppDriver driver, String id) {
        View v = driver.find(id);
        return v == null ? null : String.valueOf(((TextView) v).getText());
    }

    /** Every shown view of the top activity whose id name is the given one, in layout order. */
    public static List<View> all(AppDriver driver, String idName) {
        List<View> found = new ArrayList<>();
        collect(driver.top().getWindow().getDecorView(), idName, found);
        return found;
    }

    private static void collect(View v, String idName, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() != View.NO_ID && idName.equals(v.getResources().getResourceEntryName(v.getId()))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, found);
        }
    }

    /** From the main screen to the home page of subject 初级会计实务 (bank 会计实务题库) of the 题库 tab. */
    public static void openSubject(AppDriver driver) throws Exception {
        for (String step : new String[]{"click 题库", "click 会计实务题库", "click 初级会计实务"}) driver.step(step);
    }

    /** The system WebView inside the question bank's answer screen's X5 WebView. */
    public static WebView answerPage(AppDriver driver) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) driver.find("yd_tk2_webview")).getView();
    }

    /** What the answer page does when it calls the app's "androidReceiveMessage" handler: {code, message, data:{type}}. */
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
