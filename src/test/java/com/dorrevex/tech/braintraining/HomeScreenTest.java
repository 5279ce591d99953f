/*
 * Robolectric tests of the app's home screen, launched through StartApp.launch. The first checks
 * that all seven game cards show, that medal counts and progress bars come from stored progress,
 * that the bar updater ends, and that back opens a dialog whose negative button keeps the app
 * open. The second leaves only a browser able to handle the store's web page and checks that the
 * rate option falls back to it; the third clicks every card and checks which game it opens.
 */
package com.dorrevex.tech.braintraining;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Level.levelMath;
import com.dorrevex.tech.braintraining.Level.levelQuickTap;
import com.dorrevex.tech.braintraining.Level.levelleftRight;
import com.dorrevex.tech.braintraining.Level.levelmemoryPower;
import com.dorrevex.tech.braintraining.Level.levelmultiTasking;
import com.dorrevex.tech.braintraining.SearchSkill.trSearchSkill;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsSevenCardsAndStoredMedalsAndBackAsksBeforeLeaving() throws Exception {
        // Progress is written before launch so the home screen reads it while building its cards.
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.updateProgress(Constant.GameLeftRight, 3, 40, 2);
        databaseHelper.updateProgress(Constant.GameMath, 2, 32, 1);
        Activity home = StartApp.launch();

        int[] cards = {R.id.cardSearchSkill, R.id.cardQuickTap, R.id.cardLftRgtBrain, R.id.cardMemoryPower,
                R.id.cardMathGame, R.id.cardWordSearchGame, R.id.cardmultiTaskingTap};
        for (int card : cards) assertTrue(home.findViewById(card).isShown());
        // Left-right was given 2 medals, quick tap was never updated and keeps 0, and math was
        // given 1.
        assertEquals("2", ((TextView) home.findViewById(R.id.lftrgtMedalsCount)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.quickTapMedalsCount)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.mathgameMedalsCount)).getText().toString());
        // The math bar already shows its stored 32 here, while the left-right bar is checked only
        // after the posted update runs.
        assertEquals(32, ((ProgressBar) home.findViewById(R.id.MathGameProgress)).getProgress());
        // The bars' updater posts once and ends.
        Thread.sleep(500);
        // Runs the main-thread task the updater posted, which sets the left-right bar to its
        // stored 40.
        shadowOf(getMainLooper()).idle();
        assertEquals(40, ((ProgressBar) home.findViewById(R.id.LftRgtProgress)).getProgress());
        // No live thread has a frame in a nested or anonymous class of MainActivity, which shows
        // the updater has ended rather than kept looping.
        assertTrue(Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(MainActivity.class.getName() + "$")));

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Back does not leave at once; it opens the exit dialog.
        assertTrue(exit.isShowing());
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateUsFallsBackToTheWebLinkWhenNoStoreAnswers() throws Exception {
        Activity home = StartApp.launch();
        // Makes starting an activity fail for any intent that nothing resolves, so the store
        // intent fails and the fallback runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves; nothing is registered for the store intent.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);

        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        // Only the data is compared, since the fallback intent may carry other flags.
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void eachCardOpensItsGameAtOnceWhenNoAdHasLoaded() throws Exception {
        Activity home = StartApp.launch();
        int[] cards = {R.id.cardSearchSkill, R.id.cardQuickTap, R.id.cardLftRgtBrain, R.id.cardMemoryPower,
                R.id.cardMathGame, R.id.cardWordSearchGame, R.id.cardmultiTaskingTap};
        Class<?>[] games = {trSearchSkill.class, levelQuickTap.class, levelleftRight.class, levelmemoryPower.class,
                levelMath.class, MainMenuActivity.class, levelmultiTasking.class};
        for (int i = 0; i < cards.length; i++) {
            // Clicked right after launch, before any ad loads, so each card should start its game
            // directly.
            home.findViewById(cards[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(games[i].getName(), started.getComponent().getClassName());
            // Each started intent is built into a live activity to show the game screen opens with
            // the extras the home screen sends.
            Activity game = Robolectric.buildActivity(games[i].asSubclass(Activity.class), started).setup().get();
            ViewGroup rectangle = game.findViewById(R.id.rectangle_container);
            // Where a game screen has the rectangle container, it must hold exactly one child.
            if (rectangle != null) assertEquals(1, rectangle.getChildCount());
        }
    }
}
