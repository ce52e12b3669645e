package com.selmebex.remaster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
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
}
