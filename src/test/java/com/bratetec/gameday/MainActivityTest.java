/*
 * Robolectric tests for MainActivity: a deep link delivered through newIntent must be stored in
 * shared preferences, and a launch with the background-start extra must move the task back and
 * load the bundled start page.
 */
package com.bratetec.gameday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void keepsTheDeepLinkThatOpenedIt() {
        // Pausing first makes the link take the onNewIntent path rather than the launch intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause()
                .newIntent(new Intent().setData(Uri.parse("gameday://open?next=a://b"))).resume().get();
        // A second launch without data must leave the saved link intact.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("open?next=a://b",
                activity.getSharedPreferences("deeplink", 0).getString("deeplink", null));
    }

    @Test
    public void loadsTheStartPageAndStartsInTheBackground() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("cdvStartInBackground", true)).setup().get();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals("file:///android_asset/www/index.html",
                shadowOf((android.webkit.WebView) activity.findViewById(100)).getLastLoadedUrl());
    }
}
