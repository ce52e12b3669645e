/*
 * Tests the main screen after its class list has loaded from SiteStandIn. A class card opens
 * LessonActivity with that class's LinkItem. It opens BlogActivity instead when no classes loaded,
 * and it only shows a toast when the device is offline at tap time.
 */
package com.selmebex.remaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;

import com.master.gdz.klass.R;
import com.selmebex.remaster.model.LinkItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    private MainActivity startLoaded() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForLoad(activity, R.id.progresClass);
        return activity;
    }

    @Test
    public void startLoadsClassesAndACardOpensItsClass() throws Exception {
        MainActivity activity = startLoaded();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));

        // The card for class 11 carries the LinkItem loaded for it, with its title and relative
        // URL.
        activity.findViewById(R.id.ll_11_class).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
        LinkItem item = intent.getParcelableExtra("item_extra");
        assertEquals("11 класс", item.getTitle());
        assertEquals("/klass-11.html", item.getUrl());
    }

    @Test
    public void withNoClassesACardOpensTheWalkthrough() throws Exception {
        // The empty temporary folder is served instead of the site's pages, so the class list
        // loads empty.
        System.setProperty("site.dir", otherSite.getRoot().toString());
        MainActivity activity = startLoaded();
        activity.findViewById(R.id.ll_1_class).performClick();
        assertEquals(BlogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineACardShowsTheToastAndOpensNothing() throws Exception {
        MainActivity activity = startLoaded();
        // With no active network, NetworkUtil.isOnline answers false. This is set after loading,
        // so only a check made at tap time can see it.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.findViewById(R.id.ll_5_class).performClick();

        assertEquals(activity.getString(R.string.not_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
