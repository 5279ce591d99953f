/*
 * Enters each game through its level picker's level-one card and plays it to the end of a round.
 * Timing comes from idle, which advances the main looper clock by whole seconds. Game state is
 * read through the activities' fields: randomInt, player, Attempted, locationOfCorrectAnswer,
 * randomList and CorrectAnsOne. Saved progress is read back through the DatabaseHelper made in
 * setUp. Each game starts from the intent a picker card started, so it receives the picker's
 * extras.
 */
package com.dorrevex.tech.braintraining.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.Constant;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Level.levelMath;
import com.dorrevex.tech.braintraining.Level.levelQuickTap;
import com.dorrevex.tech.braintraining.Level.levelleftRight;
import com.dorrevex.tech.braintraining.Level.levelmemoryPower;
import com.dorrevex.tech.braintraining.Level.levelmultiTasking;
import com.dorrevex.tech.braintraining.Models.MemoryModel;
import com.dorrevex.tech.braintraining.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/** Each game entered through its level picker's level one card and played to its dialog. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Each data source reports a duration of 60 000 ms and a preparation delay of 0, so the
        // games can create their sound players.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the intent that the card click started, or null if the click started nothing.
     */
    private static Intent levelOne(Activity picker, int card) {
        picker.findViewById(card).performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    /**
     * Builds and sets up the picker first, then clicks its card.
     */
    private static Intent levelOne(Class<? extends Activity> picker, int card) {
        return levelOne(Robolectric.setupActivity(picker), card);
    }

    /**
     * Runs every main-looper task that falls due within that many seconds of simulated time.
     */
    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void quickTapRoundEndsInResultDialogAndSavesProgress() {
        MainAActivity game = Robolectric.buildActivity(MainAActivity.class,
                levelOne(levelQuickTap.class, R.id.tapLevelOne)).setup().get();
        ViewGroup cloud = game.findViewById(R.id.rl_cloud);
        boolean right = false, wrong = false;
        // Bubbles come two at a time; wait for one with the asked number, and tap one other. The
        // other questions time out until the tenth is over. Every bubble lies whole in the cloud.
        for (int s = 0; s < 23 * 11; s++) {
            idle(1);
            for (int i = 0; i < cloud.getChildCount(); i++) {
                View bubble = cloud.getChildAt(i);
                // An UNSPECIFIED measure gives each bubble its natural size, so its right and
                // bottom edges can be checked against the cloud's size.
                bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                assertTrue(bubble.getLeft() + bubble.getMeasuredWidth() <= cloud.getWidth());
                assertTrue(bubble.getTop() + bubble.getMeasuredHeight() <= cloud.getHeight());
            }
            // The loop stops once both a right tap and a wrong tap have been made. The break
            // allows at most one tap per second.
            for (int i = 0; i < cloud.getChildCount() && !(right && wrong); i++) {
                TextView bubble = (TextView) cloud.getChildAt(i);
                boolean hit = bubble.getText().toString().equals(String.valueOf(game.randomInt));
                // A bubble holding the asked number is tapped only if no right tap has been made
                // yet, and any other bubble only if no wrong tap has been made yet.
                if (hit ? !right : !wrong) {
                    bubble.performClick();
                    right |= hit;
                    wrong |= !hit;
                    break;
                }
            }
        }

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Total Attempt:2", text(result, R.id.totalAttempt));
        assertEquals("Correct Attempt:1", text(result, R.id.correctattempt));
        assertEquals("Wrong Attempt:1", text(result, R.id.wrongattempted));
        // Level one ended with one right and one wrong tap, and progress now reads 2.
        assertEquals(2, db.getProgress(Constant.GameQuickTap));
    }

    private static MainAActivity quickTapGame() {
        return Robolectric.buildActivity(MainAActivity.class,
                levelOne(levelQuickTap.class, R.id.tapLevelOne)).setup().get();
    }

    /** Waits for a bubble and taps it: wrong unless it holds the asked number, which the test avoids. */
    private static void tapWrongBubble(MainAActivity game) {
        // Idles one second at a time until the cloud holds a bubble whose text differs from
        // randomInt, then taps the first one found. It has no step limit.
        ViewGroup cloud = game.findViewById(R.id.rl_cloud);
        while (true) {
            idle(1);
            for (int i = 0; i < cloud.getChildCount(); i++) {
                TextView bubble = (TextView) cloud.getChildAt(i);
                if (!bubble.getText().toString().equals(String.valueOf(game.randomInt))) {
                    bubble.performClick();
                    return;
                }
            }
        }
    }

    @Test
    public void quickTapThirdWrongTapEndsTheGameAndLaterTapsDoNotCount() {
        MainAActivity game = quickTapGame();
        tapWrongBubble(game);
        // The player taken after the first tap has to be in the END state after the second tap, so
        // each new tap sound releases the previous player.
        MediaPlayer first = game.player;
        tapWrongBubble(game);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        tapWrongBubble(game);

        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over.isShowing());
        assertEquals("Wrong Attempt:3", text(over, R.id.wrongattempted));
        // A fourth tap after the game is over, followed by 253 idle seconds, leaves Attempted at 3
        // and progress at 1: nothing counts or saves after the third wrong tap.
        tapWrongBubble(game);
        idle(23 * 11);
        assertEquals(3, game.Attempted);
        assertEquals(1, db.getProgress(Constant.GameQuickTap));
    }

    @Test
    public void quickTapTenthAnswerEndsTheRoundAtOnce() {
        MainAActivity game = quickTapGame();
        TextView question = game.findViewById(R.id.question);
        while (!question.getText().toString().equals("Que:10/10")) idle(1);
        tapWrongBubble(game);

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("Total Attempt:1", text(result, R.id.totalAttempt));
        idle(30);
        // Thirty more seconds bring no newer dialog, so no timer outlives the result.
        assertEquals(result, ShadowDialog.getLatestDialog());
    }

    @Test
    public void quickTapClosedMidRoundStopsItsTimer() {
        ActivityController<MainAActivity> game = Robolectric.buildActivity(MainAActivity.class,
                levelOne(levelQuickTap.class, R.id.tapLevelOne)).setup();
        // The activity is destroyed before any question times out. Progress staying at 1 shows
        // that no timer went on to finish and save the round.
        game.pause().stop().destroy();
        idle(23 * 11);
        assertEquals(1, db.getProgress(Constant.GameQuickTap));
    }

    @Test
    public void leftRightPassOpensLevelTwoOnReturn() {
        // The controller is kept so the picker can be paused and resumed later, and it then shows
        // the new progress.
        ActivityController<levelleftRight> levels = Robolectric.buildActivity(levelleftRight.class).setup();
        MainActivityLeftRight game = Robolectric.buildActivity(MainActivityLeftRight.class,
                levelOne(levels.get(), R.id.tapLftRgtLevelOne)).setup().get();
        for (int i = 0; i < 10; i++) {
            // compare() tells which image is the right verdict for the current question. Ten right
            // verdicts give the score of 100 asserted below.
            game.findViewById(game.compare() ? R.id.true_img : R.id.false_img).performClick();
        }

        assertEquals("Toatal Score:100", text(ShadowDialog.getLatestDialog(), R.id.txtResultScore));
        levels.pause().resume();
        assertTrue(levels.get().findViewById(R.id.tapLftRgtLevelTwo).isEnabled());
    }

    @Test
    public void leftRightWrongAnswerOpensFailDialog() {
        MainActivityLeftRight game = Robolectric.buildActivity(MainActivityLeftRight.class,
                levelOne(levelleftRight.class, R.id.tapLftRgtLevelOne)).setup().get();
        game.findViewById(game.compare() ? R.id.true_img : R.id.false_img).performClick();
        // One right verdict followed by one wrong one: the score shows "Score:10" and the fail
        // dialog opens.
        game.findViewById(game.compare() ? R.id.false_img : R.id.true_img).performClick();

        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertTrue(fail.findViewById(R.id.btnAgain).isShown());
        assertEquals("Score:10", ((TextView) game.findViewById(R.id.txtScroe)).getText().toString());
    }

    /** Level one shows three images two seconds apart, then the grid after 1.2 s. */
    private static MainActivityMemoryPower memoryGame() {
        MainActivityMemoryPower game = Robolectric.buildActivity(MainActivityMemoryPower.class,
                levelOne(levelmemoryPower.class, R.id.tapmemoryLevelOne)).setup().get();
        // The 8 idle seconds cover the timing stated above, so the grid is in place before any
        // tap.
        idle(8);
        return game;
    }

    private static void tapImage(MainActivityMemoryPower game, MemoryModel image) {
        RecyclerView grid = game.findViewById(R.id.listImages);
        // The adapter position is the image's index in imagesList. If that row has no view holder,
        // the lookup returns null and the click throws.
        grid.findViewHolderForAdapterPosition(game.imagesList.indexOf(image)).itemView.performClick();
    }

    @Test
    public void memoryPowerSequenceTappedInOrderCompletes() {
        MainActivityMemoryPower game = memoryGame();
        assertEquals(3, game.randomList.size());
        // Loops over a copy, so any change a tap makes to randomList does not disturb the
        // iteration.
        for (MemoryModel shown : new ArrayList<>(game.randomList)) {
            tapImage(game, shown);
        }

        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals("complete", result.getStringExtra("Mvalue"));
        assertEquals(2, db.getProgress(Constant.GameMemoryPower));
        memoryPowerComplete screen = Robolectric.buildActivity(memoryPowerComplete.class, result).setup().get();
        assertEquals("Level complete", ((TextView) screen.findViewById(R.id.txtMemoryResult)).getText().toString());
    }

    @Test
    public void memoryPowerWrongTapTriesAgain() {
        MainActivityMemoryPower game = memoryGame();
        MemoryModel first = game.randomList.get(0);
        // Taps image 0, or image 1 when the first shown image is itself at index 0, so the tap
        // always misses. This needs at least two images.
        tapImage(game, game.imagesList.get(game.imagesList.indexOf(first) == 0 ? 1 : 0));

        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals("tryagain", result.getStringExtra("Mvalue"));
        assertTrue(game.isFinishing());
        memoryPowerComplete screen = Robolectric.buildActivity(memoryPowerComplete.class, result).setup().get();
        assertEquals("Try again", ((TextView) screen.findViewById(R.id.txtMemoryResult)).getText().toString());
        screen.findViewById(R.id.btnMemoryBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mathPassesAtTenRightAnswersDespiteTwoWrong() {
        MainMathActivity game = Robolectric.buildActivity(MainMathActivity.class,
                levelOne(levelMath.class, R.id.tapLevelOne)).setup().get();
        game.findViewById(R.id.startButton).performClick();
        int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};
        for (int i = 0; i < 2; i++) {
            // (locationOfCorrectAnswer + 1) % 4 is always a wrong button; for example, a correct
            // answer at 3 makes the test tap button0.
            game.findViewById(buttons[(game.locationOfCorrectAnswer + 1) % 4]).performClick();
        }
        for (int i = 0; i < 10; i++) {
            game.findViewById(buttons[game.locationOfCorrectAnswer]).performClick();
        }

        // "10/12" counts 10 right answers out of the 12 taps; the two wrong taps do not stop the
        // pass.
        assertEquals("10/12", ((TextView) game.findViewById(R.id.scoreTtextView)).getText().toString());
        assertEquals("Toatal Score:10", text(ShadowDialog.getLatestDialog(), R.id.txtResultScore));
        assertEquals(2, db.getProgress(Constant.GameMath));
    }

    @Test
    public void mathAnswersAfterTimeUpDoNotCount() {
        MainMathActivity game = Robolectric.buildActivity(MainMathActivity.class,
                levelOne(levelMath.class, R.id.tapLevelOne)).setup().get();
        game.findViewById(R.id.startButton).performClick();
        MediaPlayer first = game.mediaPlayer;
        int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};
        game.findViewById(buttons[game.locationOfCorrectAnswer]).performClick();
        // The first answer's sound player is released as soon as the answer is taken.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // After 31 seconds the round has ended, so the late tap leaves the score at "1/1" and the
        // play-again button appears.
        idle(31);
        game.findViewById(buttons[game.locationOfCorrectAnswer]).performClick();

        assertEquals("1/1", ((TextView) game.findViewById(R.id.scoreTtextView)).getText().toString());
        assertTrue(game.findViewById(R.id.playAgainButton).isShown());
    }

    @Test
    public void multitaskingPassesAtFifteenRightVerdicts() {
        MultiTaskingGame game = Robolectric.buildActivity(MultiTaskingGame.class,
                levelOne(levelmultiTasking.class, R.id.tapmultiLevelOne)).setup().get();
        // One miss, then right verdicts on the two questions in turn.
        game.findViewById(game.CorrectAnsOne == Constant.WrongAns ? R.id.tickOne : R.id.WrongOne).performClick();
        // Alternates between the questions, eight verdicts on question one and seven on question
        // two, for 15 in all.
        for (int i = 0; i < 15; i++) {
            if (i % 2 == 0) {
                game.findViewById(game.CorrectAnsOne == Constant.WrongAns ? R.id.WrongOne : R.id.tickOne).performClick();
            } else {
                game.findViewById(game.CorrectAnsTwo == Constant.WrongAns ? R.id.WrongTwo : R.id.tickTwo).performClick();
            }
        }

        // No timer runs behind the pass dialog.
        idle(61);
        assertEquals("2", ((TextView) game.findViewById(R.id.txthealth)).getText().toString());
        assertEquals("Toatal Score:150", text(ShadowDialog.getLatestDialog(), R.id.txtResultScore));
        assertEquals(2, db.getProgress(Constant.MultiTasking));
    }
}
