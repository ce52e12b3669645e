/*
 * Gives the screen tests a shared frame. SiteStandIn is started once per test class, and each test
 * may point it at its own temporary folder through the site.dir property. That property is cleared
 * after every test, so the next test sees the default pages again. waitFor pumps the main looper
 * until a condition holds, and find searches a view tree by type, so tests can reach views such as
 * the RatingBar inside a dialog.
 */
package com.selmebex.remaster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import site.SiteStandIn;

/**
 * Runs the app under Robolectric against the site stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A folder for the site stand-in to serve instead of its own pages (setting "site.dir"). */
    @Rule
    public TemporaryFolder otherSite = new TemporaryFolder();

    @BeforeClass
    public static void startSite() throws Exception {
        SiteStandIn.start();
    }

    @After
    public void serveOwnSite() {
        System.clearProperty("site.dir");
    }

    /** Runs the main looper until the condition holds: the loading tasks work on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds from now. fail throws an AssertionError, so a timeout ends
        // the loop there rather than spinning on.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs what other threads have posted to the main thread, so the results of the
            // loading tasks reach the views before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until the screen's progress bar is gone, that is until its list has loaded. */
    static void waitForLoad(Activity activity, int progressId) throws InterruptedException {
        View progress = activity.findViewById(progressId);
        waitFor(() -> progress.getVisibility() == View.GONE);
    }

    /** The first view of the given type in the tree under view, null when there is none. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and checks the view itself before its children, in child index
        // order, so the first match found that way wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
