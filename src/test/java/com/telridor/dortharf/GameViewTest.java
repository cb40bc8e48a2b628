/*
 * Robolectric tests of the game screen, driving GameView through its package-visible fields and
 * GetPlaceRect. StartGame clicks start and waits until a GameView fills the content frame. Touch
 * and Spell then send ACTION_DOWN events at tile or slot centres, and the tests read tiles, slots,
 * score and wordLength directly. The countdown runs on a real Timer, so the time-up test waits
 * about a minute of real time while RunUntil idles the looper.
 */
package com.telridor.dortharf;

import static com.telridor.dortharf.MainActivityTest.Click;
import static com.telridor.dortharf.MainActivityTest.InterstitialsShown;
import static com.telridor.dortharf.MainActivityTest.RunUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest
{
    static GameView ShownGameView(MainActivity activity)
    {
        // Null while the content frame's first child is anything other than a GameView, such as
        // the menu layout.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof GameView ? (GameView) content : null;
    }

    static GameView StartGame(MainActivity activity) throws InterruptedException
    {
        // The start click shows a wait screen first, so the game is polled for up to 10 seconds.
        Click(activity, R.id.button_start);
        RunUntil(10, () -> ShownGameView(activity) != null);
        return ShownGameView(activity);
    }

    static void Touch(GameView view, RectF place)
    {
        // GameView acts only on ACTION_DOWN, so one down event at the place's centre counts as a
        // full tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
    }

    /**
     * Touches the tiles in the order of the given letters.
     */
    static void Spell(GameView view, String letters)
    {
        for (char letter : letters.toCharArray())
        {
            // Each touch empties the tile it used, so indexOf finds the next remaining copy of a
            // repeated letter: for tiles "kaya", spelling "aa" touches index 1, then index 3.
            Touch(view, view.GetPlaceRect(0, new String(view.tiles).indexOf(letter)));
        }
    }

    static String Sorted(char[] letters)
    {
        // Sorts a copy so the caller's array keeps its order; two arrays with the same letters
        // give equal strings.
        char[] copy = letters.clone();
        Arrays.sort(copy);
        return new String(copy);
    }

    @Test
    public void startShowsTheWaitScreenThenTheGame() throws InterruptedException
    {
        MainActivity activity = MainActivityTest.Launch();

        // performClick without idling, so the wait screen is seen before the game replaces it.
        activity.findViewById(R.id.button_start).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_wait).getVisibility());
        RunUntil(10, () -> ShownGameView(activity) != null);
        // The game asks the activity to keep the screen on once it is built.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // New game on the help screen starts one too.
        activity.onBackPressed();
        // The positive button leaves the game, and idle runs the switch back to the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Click(activity, R.id.button_howtoplay);
        Click(activity, R.id.btn_result_new_game);
        RunUntil(10, () -> ShownGameView(activity) != null);
    }

    @Test
    public void touchedLettersFormAWordThatScores() throws InterruptedException
    {
        GameView game = StartGame(MainActivityTest.Launch());
        // Saved before spelling, because a right answer draws the next word.
        String word = game.word;

        // A touched tile fills the first slot, and a touch on that slot sends it back.
        char first = game.tiles[0];
        // With every slot empty, tile 0 goes to slot 0.
        Touch(game, game.GetPlaceRect(0, 0));
        assertEquals(first, game.slots[0]);
        assertEquals(0, game.tiles[0]);
        Touch(game, game.GetPlaceRect(1, 0));
        assertEquals(first, game.tiles[0]);
        assertEquals(0, game.slots[0]);

        // Four filled slots trigger the check: score rises by the length 4, and the next round
        // still has 4 tiles because length grows only after five words.
        Spell(game, word);

        assertEquals(4, game.score);
        assertEquals(1, game.rightWords);
        assertEquals(4, game.tiles.length);
        assertTrue(Dictionary.GetDictionary(4).contains(game.word));
    }

    @Test
    public void aWrongWordGoesBackToTheTiles() throws InterruptedException
    {
        GameView game = StartGame(MainActivityTest.Launch());
        // The sorted letters serve as a wrong guess; if they happen to form a word, the reverse
        // order is used, and the assertion guards that this is not a word either.
        String letters = Sorted(game.word.toCharArray());
        if (Dictionary.GetDictionary(4).contains(letters))
        {
            letters = new StringBuilder(letters).reverse().toString();
        }
        assertFalse(Dictionary.GetDictionary(4).contains(letters));
        String tiles = Sorted(game.tiles);

        Spell(game, letters);

        assertEquals(0, game.score);
        // A wrong answer sends each letter back to the tile it came from, so the tiles hold the
        // same letters with no gaps and all four slots are empty again.
        assertEquals(tiles, Sorted(game.tiles));
        assertEquals(-1, new String(game.tiles).indexOf(0));
        assertEquals("\0\0\0\0", new String(game.slots));
    }

    @Test
    public void everyFiveRightWordsAddALetterUpToSix() throws InterruptedException
    {
        GameView game = StartGame(MainActivityTest.Launch());

        for (int round = 1; round <= 15; round++)
        {
            Spell(game, game.word);
            // Length grows after words 5 and 10: rounds 1 to 4 leave 4, rounds 5 to 9 leave 5, and
            // from round 10 it stays at 6, the cap, even after word 15.
            assertEquals(round < 5 ? 4 : round < 10 ? 5 : 6, game.wordLength);
            assertEquals(game.wordLength, game.word.length());
        }
        // Each word scores its length: 20 + 25 + 30 = 75.
        assertEquals(5 * 4 + 5 * 5 + 5 * 6, game.score);
    }

    @Test
    public void timeUpFinishesTheGameWhichComesBackAfterStop() throws InterruptedException
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Signs in first so that the finished game's score reaches the leaderboard log.
        Click(activity, R.id.button_high_score);
        GameView game = StartGame(activity);
        // One right 4-letter word makes the final score 4.
        Spell(game, game.word);

        // Allows up to 70 seconds of real time for 60 one-second ticks.
        RunUntil(GameView.GAME_SECONDS + 10, game::IsGameFinished);
        assertEquals(0, game.timeLeft);
        // Finishing the game clears the keep-screen-on flag.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Waits for the end animation to finish before checking that touches are ignored.
        RunUntil(10, () -> game.endGameAnimation.done);

        // Touches no longer play.
        Touch(game, game.GetPlaceRect(0, 0));
        assertEquals("\0\0\0\0", new String(game.slots));

        // After stop and restart, a finished game stays on screen with its score, unlike the
        // unfinished game in the next test.
        controller.pause().stop().restart().resume();
        assertEquals(game, ShownGameView(activity));
        assertEquals(4, game.score);
        // The score went to the leaderboard once.
        assertEquals(Arrays.asList("submitted 4 to " + activity.getString(R.string.leaderboard_id)), MainActivityTest.Submitted());
    }

    @Test
    public void anUnfinishedGameGivesWayToTheMenuAfterStop() throws InterruptedException
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        StartGame(activity);

        // An unfinished game does not survive stop and restart; the menu comes back in its place.
        controller.pause().stop().restart().resume();

        assertEquals(null, ShownGameView(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());
    }

    @Test
    public void backDuringAGameAsksBeforeLeaving() throws InterruptedException
    {
        MainActivity activity = MainActivityTest.Launch();
        GameView game = StartGame(activity);

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_game_message), shadowOf(dialog).getMessage().toString());
        // The negative button keeps playing; waiting for timeLeft to drop shows that the countdown
        // still runs.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(game, ShownGameView(activity));
        int timeLeft = game.timeLeft;
        RunUntil(5, () -> game.timeLeft < timeLeft);

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_start).getVisibility());
        // Leaving the game shows one interstitial, counted from log entries.
        assertEquals(1, InterstitialsShown());
        // The countdown of the game that was left stops.
        int left = game.timeLeft;
        // 1.5 seconds is longer than one 1-second tick, so a countdown still running would have
        // lowered timeLeft.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, game.timeLeft);
    }
}
