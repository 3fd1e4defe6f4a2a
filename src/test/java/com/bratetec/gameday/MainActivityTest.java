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
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void keepsTheDeepLinkThatOpenedIt() {
        MainActivity activity = start(new Intent().setData(Uri.parse("gameday://open?next=https://x.y")));
        start(new Intent());
        assertEquals("open?next=https://x.y",
                activity.getSharedPreferences("deeplink", 0).getString("deeplink", null));
    }

    @Test
    public void loadsTheStartPageAndStartsInTheBackground() {
        MainActivity activity = start(new Intent().putExtra("cdvStartInBackground", true));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals("file:///android_asset/www/index.html",
                shadowOf((android.webkit.WebView) activity.findViewById(100)).getLastLoadedUrl());
    }
}
