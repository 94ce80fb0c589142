/*
 * Test harness that runs the app under Robolectric the way a phone would. start() brings up a
 * fresh StandInServer, gives Picasso an OkHttp client limited to the local host, installs the
 * signing certificate and opens the launcher activity. The activities list is the back stack, top
 * last: open() applies reuse flags and launch modes, and follow() pops finishing activities, opens
 * started ones, records foreign intents and runs or ends services. settle() drives the main looper
 * and draws frames until the server, OkHttp threads and follow() all stay idle. tap(), type(),
 * scroll() and back() act on the topmost window and finish with settle(), so a test can assert
 * straight after.
 */
package evdero.hdcstudio.dev.evdero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The device's part of running the app under Robolectric, for the README's start and the tests: the package's signing
 * certificate, the stand-in server on 127.0.0.1, the account chooser's answer, and a finger that taps what a person
 * sees. Activities the app starts are opened in turn; intents that leave the app are listed in {@link #outside}.
 */
public class Device {
    /**
     * Hex of the certificate that start() installs as the package signature; certificatePart()
     * gives part of it to the server.
     */
    public static final String CERTIFICATE = "308201e530820150a00302010202045eb0a1c4300d06092a864886f70d0101050500";
    /**
     * Static and shared by every Device in the JVM, so start() must stop the previous server
     * before it creates the next.
     */
    public static StandInServer server;

    public final Application app = RuntimeEnvironment.getApplication();
    /** A device creates the manifest's content provider (Picasso's) as the app starts; Robolectric doesn't. */
    public final android.content.ContentProvider picasso = Robolectric.setupContentProvider(
            com.squareup.picasso.PicassoProvider.class, "evdero.hdcstudio.dev.evdero.com.squareup.picasso");
    /**
     * Back stack of controllers, bottom first; the last entry is top().
     */
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /**
     * Intents bound for other packages or with no component, such as choosers, kept in the order
     * they were started.
     */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Services started by the app and not yet destroyed; stopServices() takes them out.
     */
    public final List<Service> services = new ArrayList<>();
    public final StringBuilder log = new StringBuilder();
    /**
     * The last toast already seen, so each toast is logged once and not on every settle.
     */
    private String lastToast;
    /**
     * A 1x1 target for drawing the decor view on each pass; only the drawing matters, the pixels
     * are thrown away.
     */
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

    /**
     * Starts a fresh stand-in server (on the port the app was pointed at first), signs the package and opens the
     * launcher activity from its launcher intent.
     */
    public static Device start() throws java.io.IOException {
        // The first start passes 0. Later starts pass the old server's port after stopping that
        // server, so the port is free to bind again.
        int port = 0;
        if (server != null) {
            port = server.http.getAddress().getPort();
            server.stop();
        }
        server = StandInServer.start(certificatePart(), port);
        System.setProperty("evdero.server", server.url());
        Device device = new Device();
        try {
            // This machine's network reaches only itself: images on other hosts fail at once, without a lookup.
            okhttp3.OkHttpClient local = new okhttp3.OkHttpClient.Builder().dns(host -> {
                if (!host.equals("127.0.0.1")) {
                    throw new java.net.UnknownHostException(host);
                }
                return okhttp3.Dns.SYSTEM.lookup(host);
            }).build();
            // Picasso accepts one singleton per process, so later starts keep the client from the
            // first one.
            Picasso.setSingletonInstance(new Picasso.Builder(device.app).downloader(new OkHttp3Downloader(local)).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier start in this sandbox
        }
        PackageManager pm = device.app.getPackageManager();
        // Overwrites the package's recorded signatures so that code asking the package manager
        // sees this certificate.
        shadowOf(pm).getInternalMutablePackageInfo(device.app.getPackageName()).signatures =
                new Signature[]{new Signature(CERTIFICATE)};
        device.open(pm.getLaunchIntentForPackage(device.app.getPackageName()));
        return device;
    }

    public static String certificatePart() {
        String s = new Signature(CERTIFICATE).toCharsString();
        // The first 10 and last 10 characters of the hex string, 20 in all. A string shorter than
        // 10 characters would make substring throw.
        return s.substring(0, 10) + s.substring(s.length() - 10);
    }

    public Activity top() {
        // Null when the stack is empty, which callers such as settle() check for.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Opens an activity for an in-package intent. When the intent carries CLEAR_TOP, SINGLE_TOP or
     * REORDER_TO_FRONT, or the manifest gives a launch mode other than standard (0), an existing
     * instance of the class is searched from the top down. If one is found it is brought to the
     * top and gets newIntent; otherwise a new instance is built over a stopped top.
     */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
            boolean reuse = (intent.getFlags() & flags) != 0
                    || app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != 0;
            for (int i = activities.size() - 1; i >= 0 && reuse; i--) {
                if (activities.get(i).get().getClass() == type) {
                    ActivityController<? extends Activity> found = activities.get(i);
                    // Pauses and stops the old top before the reused activity resumes, the same
                    // order as the system. With CLEAR_TOP every activity above the found one is
                    // destroyed; without it, they stay below.
                    if (found != activities.get(activities.size() - 1)) {
                        activities.get(activities.size() - 1).pause().stop();
                        while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && activities.get(activities.size() - 1) != found) {
                            activities.remove(activities.size() - 1).destroy();
                        }
                        activities.remove(found);
                        activities.add(found);
                        found.newIntent(intent).restart().resume(); // restart() starts it too
                    } else {
                        // The found instance is already on top, so it only pauses, takes the
                        // intent and resumes, with no stop.
                        found.pause().newIntent(intent).resume();
                    }
                    settle();
                    return top();
                }
            }
            if (!activities.isEmpty()) {
                activities.get(activities.size() - 1).pause().stop();
            }
            // setup() takes the new activity through create, start and resume, so it is ready to
            // tap once settle() returns.
            activities.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return top();
    }

    /** Runs the main looper (and {@code seconds} of its clock) until the server and the app have nothing left to do. */
    public void settle(double seconds) {
        // Ten seconds of wall-clock time at most. The loop ends after six quiet passes in a row;
        // at 25 ms a pass, that is at least 150 ms of calm.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        // Moves the looper clock forward first, so delayed posts due within the given seconds run.
        // For example, settle(3) fires anything posted with up to a 3 s delay.
        shadowOf(Looper.getMainLooper()).idleFor((long) (seconds * 1000), TimeUnit.MILLISECONDS);
        while (quiet < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (top() != null) {
                top().getWindow().getDecorView().draw(frame); // a frame a pass, so that animations move on
            }
            boolean moved = follow();
            // Any change, pending server request or live OkHttp call thread resets the count to 0,
            // so a reply that arrives late still gets handled.
            quiet = moved || server.pending.get() > 0 || calling() ? 0 : quiet + 1;
            try {
                // A real sleep lets the server and network threads move forward between passes.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is logged only when its text differs from the last one seen; the same text shown
        // again is not logged.
        if (toast != null && !toast.equals(lastToast)) {
            note("toast: " + toast);
        }
        lastToast = toast;
    }

    public void settle() {
        settle(0);
    }

    /** OkHttp names a call's thread after its URL until the answer is handed back to the app. */
    private static boolean calling() {
        // Scans every live thread; one name match is enough to count as busy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when anything changed, which makes settle() restart its quiet count.
     */
    private boolean follow() {
        boolean moved = false;
        // A loop, because the newly revealed top may be finishing as well.
        while (!activities.isEmpty() && top().isFinishing()) {
            activities.remove(activities.size() - 1).pause().stop().destroy();
            if (!activities.isEmpty()) {
                activities.get(activities.size() - 1).restart().resume(); // else its next stop() is skipped
            }
            moved = true;
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            moved = true;
            // Intents with no component, such as choosers and mail, fall to outside. In-package
            // ones open at once, and open() settles again inside this pass.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                outside.add(next);
                note("outside the app: " + next);
            }
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            moved = true;
            try {
                Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                // Creates the service and delivers one start command with flags 0 and start id 1.
                services.add(Robolectric.buildService(type, next).create().startCommand(0, 1).get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        stopServices();
        return moved;
    }

    /** Ends the services the app stopped (stopService, or stopSelf inside), as the system would. */
    public void stopServices() {
        Intent stopped;
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            // Iterates over a copy so services can be removed in the loop. remove() returns true
            // only once, so onDestroy never runs twice for the same service.
            for (Service s : new ArrayList<>(services)) {
                if (s.getClass().getName().equals(stopped.getComponent().getClassName()) && services.remove(s)) s.onDestroy();
            }
        }
        for (Service s : new ArrayList<>(services)) {
            if (shadowOf(s).isStoppedBySelf() && services.remove(s)) s.onDestroy();
        }
    }

    /** Answers the sign-in button's account chooser with {@code email}, as the chooser would. */
    public void signIn(String email) {
        // Waits out 3 s of delays first, so the sign-in button is on screen.
        settle(3);
        tap("sign_in_button");
        Activity login = top();
        Intent chosen = new Intent().putExtra("googleSignInAccount",
                new com.google.android.gms.auth.api.signin.GoogleSignInAccount(email, ""));
        // The account goes back as the result of the activity the button started for result; if
        // the tap started none, the null result makes this throw.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        settle();
    }

    /** The views a person sees, topmost window last: the top activity and what shows over it. */
    public List<View> windows() {
        // The top activity's decor comes first and then each shown window in the window manager's
        // order, so the last entry is topmost.
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!roots.contains(root) && root.isShown() && isOver(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    private boolean isOver(View root) {
        // Leaves out the decor of every activity in the stack, covered ones too, so only dialogs
        // and popups count as over.
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().getWindow().getDecorView() == root) {
                return false;
            }
        }
        return true;
    }

    /** The view with this id name or text in the topmost window, the only one a finger reaches. */
    public View find(String name) {
        List<View> roots = windows();
        // Throws when no window exists, since the index becomes -1.
        return find(roots.get(roots.size() - 1), name);
    }

    /**
     * Depth first, children from last to first so that the sibling drawn on top wins. Hidden
     * subtrees are skipped. A view matches by id entry name or by exact text, and the first match
     * is returned.
     */
    private View find(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() > 0 && view.getResources() != null && name.equals(idName(view))
                || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Taps the view with this id name or text (its nearest clickable parent), or picks the menu item of that id. */
    public void tap(String name) {
        View view = find(name);
        View row = view;
        // Climbs to the row directly under an AdapterView, if the view sits inside one.
        while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // Climbs to the nearest clickable ancestor. When none is clickable it stops at the root,
        // which is then clicked.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Rows in an AdapterView are clicked through performItemClick at their position, so the
        // list's item listener runs. When no view matches, menu ids are tried last, and failing
        // that the screen dump goes into the exception.
        if (row != null && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            note("tap " + name);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (view != null) {
            note("tap " + name);
            view.performClick();
        } else if (!pick(name)) {
            throw new IllegalStateException("nothing to tap: " + name + "\n" + screen());
        }
        settle();
    }

    private boolean pick(String name) {
        // 0 for an unknown name, which finds no menu item.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = windows();
        // Only the topmost window, the same one find() searches.
        for (View root : roots.subList(roots.size() - 1, roots.size())) {
            for (View v : all(root, new ArrayList<View>())) {
                Menu menu = v instanceof NavigationView ? ((NavigationView) v).getMenu()
                        : v instanceof BottomNavigationView ? ((BottomNavigationView) v).getMenu() : null;
                MenuItem item = menu == null || id == 0 ? null : menu.findItem(id);
                if (item != null) {
                    note("menu " + name);
                    // setSelectedItemId fires the bottom bar's listener and moves its highlight;
                    // the drawer's menu instead runs the action for that id.
                    if (v instanceof BottomNavigationView) {
                        ((BottomNavigationView) v).setSelectedItemId(id);
                    } else {
                        menu.performIdentifierAction(id, 0);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Pre-order walk that includes hidden views; callers filter them out.
     */
    private static List<View> all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Types into an edit box or a search view. */
    public void type(String name, String text) {
        View view = find(name);
        // A name that finds neither a SearchView nor an EditText throws, either on the cast or on
        // null. setQuery with submit false only changes the text.
        if (view instanceof SearchView) {
            ((SearchView) view).setQuery(text, false);
        } else {
            ((EditText) view).setText(text);
        }
        note("type " + name + " " + text);
        settle();
    }

    /** Scrolls a list to its end, as a finger would, so that it loads more. */
    public void scroll(String name) {
        RecyclerView list = (RecyclerView) find(name);
        // Measured and laid out at 720x1280 so the list has a size. The very large scrollBy is
        // limited by the content, so it lands on the last row and fires the list's scroll
        // listeners.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollBy(0, 100000);
        note("scroll " + name);
        settle();
    }

    /** Taps the toolbar's navigation button (drawer toggle or up arrow) amid drawn frames, which slide a drawer. */
    public void tapNavigation() {
        // 100 passes of 20 ms of looper clock each, 2 s in all. Every ImageButton in the toolbar
        // is clicked at pass 50, so the drawer animates for 1 s before the click and 1 s after.
        for (int i = 0; i < 100; i++) {
            ViewGroup bar = i == 50 ? (ViewGroup) find("toolbar") : null;
            for (int j = 0; bar != null && j < bar.getChildCount(); j++) {
                if (bar.getChildAt(j) instanceof android.widget.ImageButton) {
                    note("tap navigation");
                    bar.getChildAt(j).performClick();
                }
            }
            top().getWindow().getDecorView().draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        settle();
    }

    public void back() {
        note("back");
        // Only the latest dialog is checked. If it is showing it takes the back press, otherwise
        // the top activity does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
    }

    /** Every text shown, window by window. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            // The first window gets the top activity's class name as its header, the others
            // "window".
            out.append("== ").append(root == windows().get(0) ? top().getClass().getSimpleName() : "window").append('\n');
            for (View v : all(root, new ArrayList<View>())) {
                // Only shown, non-empty TextViews, each on its own line after two spaces; tests
                // match on "\n  " because of this layout.
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                    out.append("  ").append(((TextView) v).getText()).append('\n');
                }
            }
        }
        return out.toString();
    }

    /** Draws the top activity and the windows over it, centred, into a PNG. */
    public void savePng(File file) throws Exception {
        View base = windows().get(0);
        // At least 1x1, since createBitmap rejects a zero size before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            canvas.save();
            // Windows over the base are centred both ways while the base stays at the origin. For
            // example, on a 720-wide base a 600-wide dialog moves 60 px right.
            canvas.translate((base.getWidth() - root.getWidth()) / 2f, root == base ? 0 : (base.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void note(String line) {
        log.append(line).append('\n');
    }
}
