package com.dravadex.yunduoketang.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.yunduoketang.net.UrlList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;

/**
 * Runs the app under Robolectric against the server stand-in: starts the launcher activity, follows
 * every activity the app starts (handing results back when one finishes), and carries out steps:
 * click, type, back, wait, print, screenshot.
 */
public class AppDriver {
    private final SchoolServer server;
    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Activity printed;
    private String lastToast;

    public AppDriver(File dataDir, PrintStream out) throws Exception {
        this.out = out;
        server = new SchoolServer(dataDir);
        String url = server.start();
        UrlList.ROOT_URL = url;
        UrlList.ROOT_NODE = url.substring(0, url.length() - 1);
        UrlList.ROOT_IMG_URL = UrlList.ROOT_NODE;
        UrlList.IMAGE_URL = UrlList.ROOT_NODE;
    }

    public SchoolServer server() {
        return server;
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // An installed app is signed; the app reads its signature at the start.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("0102030405")};
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(info.signatures);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1, null);
        waitIdle(0);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs one step; returns false for a step it does not know. */
    public boolean step(String line) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "click":
                View v = find(line.trim().substring(6).trim());
                if (v == null) throw new AssertionError("no visible view " + line);
                // a touch on a label reaches the nearest clickable view around it
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            case "type":
                View field = find(w[1]);
                if (!(field instanceof EditText)) throw new AssertionError("no field " + w[1]);
                ((EditText) field).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                Activity a = top();
                if (a != null) a.onBackPressed();
                break;
            case "wait":
                waitIdle(w.length > 1 ? Long.parseLong(w[1]) : 0);
                return true;
            case "print":
                print();
                return true;
            case "screenshot":
                screenshot(new File(w[1]));
                return true;
            case "requests":
                for (String r : server.requests()) out.println("  " + r);
                return true;
            default:
                return false;
        }
        waitIdle(0);
        return true;
    }

    /** Runs the main looper (and, with seconds, its clock) until the network and the screens are quiet. */
    public void waitIdle(long seconds) {
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        long quietSince = System.currentTimeMillis();
        int requests = -1;
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            int now = server.requests().size();
            if (changed || now != requests) {
                requests = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) out.println("toast: " + toast);
        lastToast = toast;
        if (top() != printed) print();
    }

    /** Starts what the activities asked for and drops the finished ones. */
    private boolean follow() {
        boolean changed = false;
        // Robolectric keeps every start twice: as an intent and as an intent with its request code.
        Activity top = top();
        if (top != null) {
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                start(next.intent, next.requestCode, next.requestCode >= 0 ? top : null);
                changed = true;
            }
        } else {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next, -1, null);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                Activity gone = c.get();
                ShadowActivity sg = shadowOf(gone);
                stack.remove(i);
                Intent request = requestIntents.remove(i);
                int code = requestCodes.remove(i);
                c.pause().stop().destroy();
                if (code >= 0 && i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, sg.getResultCode(), sg.getResultIntent());
                }
                if (i == stack.size() && i > 0) stack.get(i - 1).resume();
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode, Activity from) {
        try {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            out.println("start: " + name);
            if (!stack.isEmpty()) top();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            requestIntents.add(intent);
            requestCodes.add(from == null ? -1 : requestCode);
        } catch (ClassNotFoundException e) {
            out.println("start: no class " + intent);
        }
    }

    /** Every window on screen: the activities', the dialogs' and the popups'. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isShown()) shown.add(v);
            }
            return shown;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible view whose id name or text is the given one, looked for from the top window down. */
    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText, true);
            if (v == null) v = find(roots.get(i), idOrText, false);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String key, boolean byId) {
        if (!onScreen(v)) return null;
        if (byId ? key.equals(idName(v)) : v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, byId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shown, and not scrolled off to the side of its parent (as the other pages of a pager are). */
    private static boolean onScreen(View v) {
        if (!v.isShown()) return false;
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v.getParent();
            if (p.getWidth() > 0 && (v.getRight() <= p.getScrollX() || v.getLeft() >= p.getScrollX() + p.getWidth())) {
                return false;
            }
        }
        return true;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** Prints the top activity and every visible view of each window: id name, class, text. */
    public void print() {
        printed = top();
        out.println("== screen: " + (printed == null ? "(none)" : printed.getClass().getName()));
        for (View root : windows()) {
            out.println("-- window " + root.getClass().getSimpleName());
            print(root, "  ");
        }
    }

    private void print(View v, String indent) {
        if (!onScreen(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (id != null || (text != null && !text.isEmpty())) {
            out.println(indent + (id == null ? "" : "#" + id + " ") + v.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + " ");
        }
    }

    /** Draws the windows, the top one last, into a PNG file. */
    public void screenshot(File file) throws Exception {
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int save = canvas.save();
            canvas.translate((base.getWidth() - root.getWidth()) / 2f, (base.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out.println("screenshot: " + file);
    }

    /** Destroys the activities still open, so that the app's own activity list is empty again. */
    public void close() throws Exception {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                out.println("close: " + e);
            }
        }
        stack.clear();
        server.shutdown();
    }
}
