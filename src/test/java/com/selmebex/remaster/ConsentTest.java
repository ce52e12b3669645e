/*
 * Checks that the consent choice is stored and that the form is not shown again once a choice
 * exists. Robolectric gives each test empty preferences, so the first start in a test sees no
 * stored choice.
 */
package com.selmebex.remaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ConsentTest extends AppTest {

    /** Starts the app for the first time, picks a choice in the consent form, then starts it again. */
    private MainActivity chooseAndRestart(int button) {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        // Lets callbacks posted to the main looper after the click run before the second start.
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No newer dialog exists after the restart, so the stored choice kept the form from
        // opening again.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        return next;
    }

    @Test
    public void personalisedIsStoredAndPassedToStartApp() {
        MainActivity activity = chooseAndRestart(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pc pers", false));
        // A personalised choice also reaches StartAppSDK.setUserConsent, which stores it under the
        // consent type ACCESS_FINE_LOCATION.
        assertTrue(activity.getSharedPreferences("startapp", Context.MODE_PRIVATE).getBoolean("ACCESS_FINE_LOCATION", false));
    }

    @Test
    public void nonPersonalisedIsStored() {
        MainActivity activity = chooseAndRestart(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pc pers", true));
        // After the non-personalised choice the startapp preferences lack that key entirely, so
        // setUserConsent was not called with that type.
        assertEquals(false, activity.getSharedPreferences("startapp", Context.MODE_PRIVATE).contains("ACCESS_FINE_LOCATION"));
    }
}
