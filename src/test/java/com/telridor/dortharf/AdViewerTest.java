/*
 * Robolectric tests of the menu's ad area: the more-games button, the list of ads kept in shared
 * preferences, the cached ad images and the store link a tapped ad opens. Tests launch
 * MainActivity and, where an ad should appear, poll in real time until the ad view is visible. The
 * looper clock is then advanced in 5-second steps to see which face the area shows next.
 * Preferences and Today let a test preset or check the saved list.
 */
package com.telridor.dortharf;

import static com.telridor.dortharf.MainActivityTest.Click;
import static com.telridor.dortharf.MainActivityTest.RunUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.Time;
import android.view.View;

import io.leocad.webcachedimageview.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * These tests need the stand-in ad server of stubs/adserver running.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewerTest
{
    /**
     * Prefix of the ad image addresses; each saved image entry is expected to end with it plus the
     * file name.
     */
    static final String ADS = "http://www.ads.example/animads/com.telridor.dortharf/";

    /**
     * Opens the preferences file named after the package, where the tests read and preset "day",
     * "numAd" and the numbered entries "0", "1", and so on.
     */
    static SharedPreferences Preferences()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.telridor.dortharf", Context.MODE_PRIVATE);
    }

    /**
     * Only the day of the month, the value compared with the saved "day" entry; on the 14th it
     * returns 14.
     */
    static int Today()
    {
        Time now = new Time();
        now.setToNow();
        return now.monthDay;
    }

    /**
     * Taps the shown ad and returns the link that it opens.
     */
    static String TapAd(MainActivity activity)
    {
        Click(activity, R.id.adImageView);
        // Click has already idled the looper, so the started activity is queued;
        // getNextStartedActivity takes it off the queue, so each call sees only this tap.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void moreGamesOpensTheDeveloperPage()
    {
        MainActivity activity = MainActivityTest.Launch();

        // Online, the button opens a view intent on the store's developer page.
        activity.findViewById(R.id.button_more_games).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // With no active network the same button shows the no-connection toast instead.
        MainActivityTest.SetOffline();
        activity.findViewById(R.id.button_more_games).performClick();
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDownloadedAdsTakeTurnsWithMoreGames() throws InterruptedException
    {
        MainActivity activity = MainActivityTest.Launch();
        View moreGames = activity.findViewById(R.id.button_more_games);
        FlipImageView adView = (FlipImageView) activity.findViewById(R.id.adImageView);

        // Waits up to 10 seconds of real time for the ad view to become visible.
        RunUntil(10, () -> adView.getVisibility() == View.VISIBLE);
        // Two ads saved with today's day of month; entries are numbered from "0", so "1" holds the
        // second ad's line.
        assertEquals(2, Preferences().getInt("numAd", 0));
        assertEquals(Today(), Preferences().getInt("day", 0));
        assertTrue(Preferences().getString("1", "").endsWith(ADS + "ad1.png"));
        CacheManager cacheManager = CacheManager.getInstance(activity, 3, 12.5F);
        // Each image must be in both the memory and the disk layer of the cache at the 200 by 200
        // size.
        for (String image : new String[] { "ad0.png", "ad1.png" })
        {
            assertNotNull(cacheManager.getCachedOnMemory(ADS + image, 200, 200));
            assertNotNull(cacheManager.getCachedOnDisk(ADS + image, 200, 200));
        }

        // While an ad shows, the more-games button is hidden.
        assertEquals(View.GONE, moreGames.getVisibility());
        assertNotNull(adView.getDrawable());
        assertEquals("market://details?id=com.example.adone", TapAd(activity));

        // Each 5 seconds of looper time moves the area on: first ad, second ad, then the
        // more-games button, then the first ad again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("market://details?id=com.example.adtwo", TapAd(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, moreGames.getVisibility());
        assertEquals(View.GONE, adView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("market://details?id=com.example.adone", TapAd(activity));
    }

    @Test
    public void theListSavedTodayIsNotDownloadedAgain() throws InterruptedException
    {
        // A line with no image and an image that cannot be downloaded do not keep the good line from showing.
        Preferences().edit().putInt("day", Today()).putInt("numAd", 3).putString("0", "market://details?id=com.example.broken")
                .putString("1", "market://details?id=com.example.missing,http://nowhere.example/ad.png")
                .putString("2", "market://details?id=com.example.saved," + ADS + "ad1.png").commit();

        MainActivity activity = MainActivityTest.Launch();
        View adView = activity.findViewById(R.id.adImageView);
        RunUntil(10, () -> adView.getVisibility() == View.VISIBLE);

        // Only the third entry, which has a link and a reachable image, is shown.
        assertEquals("market://details?id=com.example.saved", TapAd(activity));
        // The count stays at 3, so the list saved today was kept rather than replaced by a new
        // download.
        assertEquals(3, Preferences().getInt("numAd", 0));
    }

    @Test
    public void offlineWithNoListOnlyMoreGamesShows() throws InterruptedException
    {
        // Goes offline before launch so the activity starts with no network.
        MainActivityTest.SetOffline();

        MainActivity activity = MainActivityTest.Launch();
        // Half a second of real time, then 10 seconds of looper time, before the checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_more_games).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adImageView).getVisibility());
        // No "day" entry means no list was saved.
        assertFalse(Preferences().contains("day"));
    }
}
