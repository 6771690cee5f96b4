package calendar.agenda.schedule.event;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import local.server.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A finger reaches every view that the code taps: after the first run, Home with each bottom tab
 * and each screen of the manifest that opens with a plain intent, laid out at 1080x1920. Each shown
 * view with a click listener has a size, and a tap at the centre of its visible part reaches it
 * (the top-most clickable view under that point is it or lies inside it); a tapped picture view
 * shows a picture or a background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TapAreasTest {

    @Test
    public void everyTappedViewOnHomeAndThePlainScreensTakesAFinger() throws Exception {
        LocalServers servers = LocalServers.start();
        StartDriver driver = new StartDriver(0, null);
        Activity home = driver.run();
        List<String> faults = new ArrayList<>();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            MenuItem tab = tabs.getMenu().getItem(i);
            tabs.setSelectedItemId(tab.getItemId());
            settle();
            driver.show(home);
            check(home.getWindow().getDecorView(), "Home " + tab.getTitle(), faults);
        }
        for (ActivityInfo info : home.getPackageManager().getPackageInfo(home.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.targetActivity != null || !info.name.startsWith(BuildConfig.APPLICATION_ID)) continue;
            Activity screen;
            try {
                screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), new Intent()).setup().get();
                settle();
            } catch (Throwable needsMore) {
                continue; // opens only with what its caller hands it
            }
            if (screen.isFinishing()) continue;
            driver.show(screen);
            check(screen.getWindow().getDecorView(), screen.getClass().getSimpleName(), faults);
        }
        servers.stop();
        assertTrue(faults.size() + " views a finger can't reach:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Lets the screen's background loads (lists read on an IO thread) arrive and be drawn. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            StartDriver.idle(Duration.ofMillis(200));
        }
    }

    static void check(View view, String screen, List<String> faults) {
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            Rect visible = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + name(view) + " is " + view.getWidth() + "x" + view.getHeight());
            } else if (view.getGlobalVisibleRect(visible)) {
                View root = view.getRootView();
                View hit = hit(root, visible.centerX(), visible.centerY());
                if (!inside(hit, view)) faults.add(screen + ": a tap on " + name(view) + " reaches " + (hit == null ? "nothing" : name(hit)));
            }
            if (view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null) {
                faults.add(screen + ": " + name(view) + " shows nothing");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(group.getChildAt(i), screen, faults);
        }
    }

    /** The view that takes a touch at the window point (x, y): the top-most clickable one, as Android hands it on. */
    static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = hit(group.getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return view.isClickable() ? view : null;
    }

    static boolean inside(View hit, View view) {
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) return true;
        }
        return false;
    }

    static String name(View view) {
        try {
            return view.getClass().getSimpleName() + "/" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }
}
