package com.dravadex.yunduoketang.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dravadex.yunduoketang.net.UrlList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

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
 * every activity the app starts through their lifecycle as Android does (the one underneath is paused,
 * and stopped, while another is on top, and handing results back when one finishes), prints the
 * intents for other apps, and carries out steps: click (a touch), type, scroll, ime, grant, back,
 * wait, print, screenshot.
 */
public class AppDriver {
    private final SchoolServer server;
    private final PrintStream out;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Activity printed;
    private int toastsSeen;
    private ShadowActivity.PermissionsRequest answered;
    private Bitmap frame;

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
                Rect at = visibleRect(v, line);
                long down = SystemClock.uptimeMillis();
                touch(v, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                touch(v, down, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY());
                break;
            case "type":
                View field = find(w[1]);
                if (!(field instanceof EditText)) throw new AssertionError("no field " + w[1]);
                ((EditText) field).setText(w.length > 2 ? w[2] : "");
                break;
            case "scroll":
                View list = find(w[1]);
                if (list == null) throw new AssertionError("no visible view " + line);
                // a view inside a scroll view that has no id of its own names it
                for (View p = list; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                    if (p.canScrollVertically(1) || p.canScrollVertically(-1)) {
                        list = p;
                        break;
                    }
                }
                // drags up over the list, as a finger does, until it is at its end
                for (int n = 0; n == 0 || (list.canScrollVertically(1) && n < 50); n++) drag(list, line);
                break;
            case "ime":
                View edit = find(w[1]);
                if (!(edit instanceof EditText)) throw new AssertionError("no field " + w[1]);
                int action = ((EditText) edit).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((EditText) edit).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "grant":
                grant();
                break;
            case "back":
                // the back key goes to the top window that takes keys, as a key event (down, then up)
                List<View> roots = windows();
                for (int i = roots.size() - 1; i >= 0; i--) {
                    if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
                    roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    roots.get(i).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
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

    /**
     * Runs the main looper until the network and the screens are quiet; its clock moves on as time
     * passes (and by the seconds given first), and the windows get their frames as on a screen.
     */
    public void waitIdle(long seconds) {
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        long quietSince = System.currentTimeMillis();
        long last = quietSince;
        int requests = -1;
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            long time = System.currentTimeMillis();
            frame();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time - last));
            last = time;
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
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) out.println("toast: " + toastText(toasts.get(toastsSeen)));
        if (top() != printed) print();
    }

    /** A frame of the screen: each window laid out where it asked for it, then drawn (scrolls move on). */
    private void frame() {
        for (View root : windows()) {
            Object viewRoot = root.getParent();
            if (viewRoot != null && ReflectionHelpers.<Boolean>getField(viewRoot, "mTraversalScheduled")) {
                ReflectionHelpers.callInstanceMethod(viewRoot, "doTraversal");
            }
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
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
                if (isResumed(gone)) c.pause();
                if (code >= 0 && i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, sg.getResultCode(), parcelled(sg.getResultIntent()));
                }
                if (i == stack.size() && i > 0 && !stack.get(i - 1).get().isFinishing()) bringBack(stack.get(i - 1));
                end(c);
                changed = true;
            }
        }
        return changed;
    }

    /** A copy through a Parcel, as each started activity and each result gets one on a phone. */
    private static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent caller, int requestCode, Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = parcelled(caller);
        if (intent.getComponent() == null) {
            ResolveInfo own = app.getPackageManager().resolveActivity(intent, 0);
            if (own == null || !app.getPackageName().equals(own.activityInfo.packageName)) {
                // another app's (installer, browser, share, pay): only shown
                out.println("intent: " + intent.getAction() + " data=" + intent.getData() + " type=" + intent.getType());
                return;
            }
            intent.setComponent(new ComponentName(own.activityInfo.packageName, own.activityInfo.name));
        }
        try {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            out.println("start: " + name);
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && isResumed(below.get())) below.pause();
            // the new window is laid out before the network's answers come, as on a phone
            server.hold(true);
            ActivityController<? extends Activity> c;
            try {
                c = Robolectric.buildActivity(cls, intent).setup();
                frame();
            } finally {
                server.hold(false);
            }
            stack.add(c);
            requestIntents.add(intent);
            requestCodes.add(from == null ? -1 : requestCode);
            // an opaque activity on top hides the one below: it is stopped
            if (below != null && !isStopped(below.get()) && !translucent(c.get())) below.stop();
        } catch (ClassNotFoundException e) {
            out.println("start: no class " + intent);
        }
    }

    private static boolean isResumed(Activity a) {
        return ReflectionHelpers.<Boolean>getField(a, "mResumed");
    }

    private static boolean isStopped(Activity a) {
        return ReflectionHelpers.<Boolean>getField(a, "mStopped");
    }

    private static boolean translucent(Activity a) {
        TypedArray t = a.obtainStyledAttributes(
                new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        boolean see = t.getBoolean(0, false) || t.getBoolean(1, false);
        t.recycle();
        return see;
    }

    /** The activity below comes back on top: restarted if it was stopped, then resumed. */
    private static void bringBack(ActivityController<? extends Activity> c) {
        if (isStopped(c.get())) c.restart();
        if (!isResumed(c.get())) c.resume();
    }

    private static void end(ActivityController<? extends Activity> c) {
        if (isResumed(c.get())) c.pause();
        if (!isStopped(c.get())) c.stop();
        c.destroy();
    }

    /** The part of the view that is on screen, in its window's coordinates. */
    private static Rect visibleRect(View v, String step) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || r.isEmpty()) throw new AssertionError("not on screen: " + step);
        return r;
    }

    /** A finger's touch event, sent through the window of the view as the screen sends it. */
    private static void touch(View v, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** A slow drag from low to high over the view, held still at the end so that it does not fling. */
    private static void drag(View v, String step) {
        Rect r = visibleRect(v, step);
        float x = r.exactCenterX();
        float from = r.top + r.height() * 0.8f;
        float to = r.top + r.height() * 0.2f;
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, x, from);
        // the clock moves on, but what the drag starts (loading more) is answered after the step
        for (int k = 1; k <= 10; k++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            touch(v, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * k / 10);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        touch(v, down, MotionEvent.ACTION_MOVE, x, to);
        touch(v, down, MotionEvent.ACTION_UP, x, to);
    }

    /** Grants what the manifest asks for, and answers the top activity's open request with 允许. */
    private void grant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        Activity a = top();
        ShadowActivity.PermissionsRequest request = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** A toast's text: the one it was made with, or the texts of its own view. */
    private static String toastText(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        if (text != null) return text;
        StringBuilder b = new StringBuilder();
        texts(toast.getView(), b);
        return b.toString().trim();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Every window on screen: the activities', the dialogs' and the popups', but a stopped activity's. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                Activity owner = activityOf(v);
                if (!v.isShown() || (owner != null && isStopped(owner))) continue;
                int at = shown.size();
                // an activity's own window lies below its dialogs and popups, also those shown before it
                if (owner != null && owner.getWindow().getDecorView() == v) {
                    while (at > 0 && activityOf(shown.get(at - 1)) == owner) at--;
                }
                shown.add(at, v);
            }
            return shown;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Activity activityOf(View root) {
        Context c = root.getContext();
        // an activity's own decor view has a DecorContext; its window knows the activity
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            c = ReflectionHelpers.<Window>getField(root, "mWindow").getContext();
        }
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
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
                end(stack.get(i));
            } catch (RuntimeException e) {
                out.println("close: " + e);
            }
        }
        stack.clear();
        server.shutdown();
    }
}
