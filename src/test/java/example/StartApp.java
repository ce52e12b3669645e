/*
 * Prints a walk of the first screen for a person to read rather than checking it: nothing is
 * asserted. The screen's class comes from the manifest, not from code. Each shown text becomes one
 * line. When its click started an activity, the line adds " -> ", that activity's short class name
 * and, when the intent carries one, the LinkItem's title and URL.
 */
package example;

import static com.selmebex.remaster.AppTest.find;
import static com.selmebex.remaster.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmebex.remaster.model.LinkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteStandIn;

/**
 * Not a test: the host's part of starting the app (README: mvn -q test -Dtest=StartApp). It starts
 * the site stand-in, launches the manifest's launcher activity under Robolectric, runs the main
 * looper until the classes have loaded, and prints what the main screen shows and what each card
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SiteStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The first ProgressBar in depth-first order is taken as the loading indicator. Waiting
        // for it to be anything but VISIBLE counts INVISIBLE as well as GONE.
        ProgressBar progress = find(activity.getWindow().getDecorView(), ProgressBar.class);
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        print(activity, activity.getWindow().getDecorView());
    }

    private static void print(Activity activity, View view) {
        // Buttons are TextViews too, so cards with text are printed. isShown skips views hidden by
        // their own visibility or that of any ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.print(((TextView) view).getText());
            // performClick returns true only when a click listener ran. Each started intent is
            // taken off the list right away, so every line reads the intent of its own click.
            if (view.hasOnClickListeners() && view.performClick()) {
                Intent opened = shadowOf(activity).getNextStartedActivity();
                LinkItem item = opened.getParcelableExtra("item_extra");
                System.out.print(" -> " + opened.getComponent().getShortClassName() + (item == null ? "" : " " + item.getTitle() + " " + item.getUrl()));
            }
            System.out.println();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(activity, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
