/*
 * Rates the app through the dialog the rate button opens and checks what each rating leads to. The
 * stars are stored, and the button is hidden now and on later starts. Five stars open the store
 * page, while three stars only thank the user.
 */
package com.selmebex.remaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.master.gdz.klass.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RateTest extends AppTest {

    /** Rates the app with the given stars through the rate button and its dialog. */
    private MainActivity rate(int stars) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rate_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's RatingBar has no id, so it is found by type in the window's view tree.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(stars);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets anything the positive button posted to the main thread run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // getPreferences is the activity's own preference file, so the next MainActivity reads the
        // same RATING_USER value. The default of -1 marks the value as absent.
        assertEquals(stars, activity.getPreferences(Context.MODE_PRIVATE).getInt("RATING_USER", -1));
        assertEquals(View.GONE, activity.findViewById(R.id.rate_button).getVisibility());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.rate_button).getVisibility());
        return activity;
    }

    @Test
    public void aHighRatingOpensTheStorePage() {
        MainActivity activity = rate(5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.master.gdz.klass", intent.getDataString());
    }

    @Test
    public void aLowRatingThanksTheUser() {
        MainActivity activity = rate(3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Спасибо! Ваш отзыв принят! Мы стараемся делать приложение лучше!", ShadowToast.getTextOfLatestToast());
    }
}
