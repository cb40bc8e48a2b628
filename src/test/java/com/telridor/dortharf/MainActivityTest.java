/*
 * Robolectric tests of the main menu and its buttons, plus static helpers that the other test
 * classes import. Launch builds a resumed activity, and SetOffline removes the active network that
 * Utils.haveNetworkConnection checks. Click and RunUntil run queued main-looper work after an
 * action. Interstitials and leaderboard submissions are observed as ShadowLog entries under the
 * tags "InterstitialAd" and "Leaderboards".
 */
package com.telridor.dortharf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    static MainActivity Launch()
    {
        // setup takes the activity through create, start and resume to a visible state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void SetOffline()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // With a null active network, haveNetworkConnection returns false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper until the condition holds, for up to the given seconds of real time.
     */
    static void RunUntil(int seconds, BooleanSupplier condition) throws InterruptedException
    {
        // With seconds 10 the deadline is 10000 ms ahead; the long literal keeps the product in
        // long.
        long end = System.currentTimeMillis() + seconds * 1000L;
        // The condition is checked first, so one that already holds returns without idling.
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short real sleep gives Timer threads time to post their ticks to the looper
            // between idles.
            Thread.sleep(10);
        }
    }

    static void Click(MainActivity activity, int id)
    {
        activity.findViewById(id).performClick();
        // Runs the work the click queued on the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int InterstitialsShown()
    {
        // Each shown interstitial counts as one log entry under this tag.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void launchShowsTheMainMenuInRaleway()
    {
        MainActivity activity = Launch();

        assertEquals(View.GONE, activity.findViewById(R.id.screen_wait).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_main).getVisibility());
        // The app name is split across two text views.
        assertEquals("Dört", ((TextView) activity.findViewById(R.id.app_name_wheel_txt)).getText().toString());
        assertEquals("Harf", ((TextView) activity.findViewById(R.id.app_name_balls_txt)).getText().toString());
        // Every view listed in TEXTVIEWS must use the bundled Raleway font.
        for (int id : MainActivity.TEXTVIEWS)
        {
            Typeface typeface = ((TextView) activity.findViewById(id)).getTypeface();
            assertEquals("fonts/raleway.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
        }
        for (int id : new int[] { R.id.button_start, R.id.button_high_score, R.id.button_howtoplay, R.id.button_rate_app })
        {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // More games, unless an ad already stands in its place.
        assertTrue(activity.findViewById(R.id.button_more_games).isShown() != activity.findViewById(R.id.adImageView).isShown());
    }

    @Test
    public void howToPlayShowsTheHelpAndReturnsToTheMenu()
    {
        MainActivity activity = Launch();

        Click(activity, R.id.button_howtoplay);
        assertEquals(activity.getString(R.string.how_to_play_help), ((TextView) activity.findViewById(R.id.text_help)).getText().toString());
        assertEquals(null, activity.findViewById(R.id.button_start));

        Click(activity, R.id.btn_result_main_menu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());
    }

    @Test
    public void backFromTheHelpShowsAnInterstitialEachTime()
    {
        MainActivity activity = Launch();

        Click(activity, R.id.button_howtoplay);
        // Back from the help screen returns to the menu and shows an interstitial.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());
        assertEquals(1, InterstitialsShown());

        // The next ad was requested when the first was shown.
        Click(activity, R.id.button_howtoplay);
        activity.onBackPressed();
        assertEquals(2, InterstitialsShown());
        // Back from the help screen does not close the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheMenuClosesTheActivity()
    {
        MainActivity activity = Launch();

        // Back on the menu itself finishes the activity.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage()
    {
        MainActivity activity = Launch();

        Click(activity, R.id.button_rate_app);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rate opens the app's own store page by its market URI.
        assertEquals("market://details?id=com.telridor.dortharf", intent.getDataString());
    }

    @Test
    public void rateOfflineShowsTheToast()
    {
        MainActivity activity = Launch();
        SetOffline();

        Click(activity, R.id.button_rate_app);

        // Offline, no activity starts; only the toast shows.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highScoresSignsInThenOpensTheLeaderboard()
    {
        MainActivity activity = Launch();

        // The first click only signs in and starts nothing; the second opens the leaderboard for a
        // result.
        Click(activity, R.id.button_high_score);
        assertTrue(activity.isSignedIn());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Click(activity, R.id.button_high_score);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_LEADERBOARD, started.requestCode);
        assertEquals(activity.getString(R.string.leaderboard_id), started.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void highScoresOfflineShowsTheToast()
    {
        MainActivity activity = Launch();
        SetOffline();

        Click(activity, R.id.button_high_score);

        assertFalse(activity.isSignedIn());
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoresReachTheLeaderboardOnlyOnlineAndSignedIn()
    {
        MainActivity activity = Launch();
        String leaderboardId = activity.getString(R.string.leaderboard_id);

        // Not signed in yet, so 7 is not submitted.
        activity.submitScore(7);
        Click(activity, R.id.button_high_score);
        // The network is saved before going offline so it can be put back; 8 is dropped while
        // offline even though the player is signed in.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        SetOffline();
        activity.submitScore(8);
        assertEquals(0, Submitted().size());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        activity.submitScore(9);
        // Only 9 reaches the list, so a score is logged only when the player is both online and
        // signed in.
        assertEquals(Arrays.asList("submitted 9 to " + leaderboardId), Submitted());
    }

    static List<String> Submitted()
    {
        // Collects the messages logged under "Leaderboards", in log order, one per submitted
        // score.
        List<String> scores = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Leaderboards"))
        {
            scores.add(item.msg);
        }
        return scores;
    }
}
