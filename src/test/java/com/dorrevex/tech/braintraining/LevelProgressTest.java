/*
 * Plays a level through to its end and then checks the level picker again, so stored progress has
 * to pass from the finished game to a fresh picker. openLevel clicks a picker card and returns the
 * intent that the picker started, so the game receives the same extras it would get in the app.
 * Progress is written before each game so that the chosen card is open. setUp prepares media first
 * because the games play sounds.
 */
package com.dorrevex.tech.braintraining;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Level.levelMath;
import com.dorrevex.tech.braintraining.Level.levelQuickTap;
import com.dorrevex.tech.braintraining.activity.MainAActivity;
import com.dorrevex.tech.braintraining.activity.MainMathActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LevelProgressTest {
    private DatabaseHelper databaseHelper;

    @Before
    public void setUp() {
        // Without the media info set up here, MediaPlayer.create would give the games nothing to
        // play.
        StartApp.setUpHost();
        databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the intent that the card click started, or null if the click started no activity.
     */
    private static Intent openLevel(Class<? extends Activity> picker, int card) {
        Activity levels = Robolectric.setupActivity(picker);
        levels.findViewById(card).performClick();
        return shadowOf(levels).getNextStartedActivity();
    }

    @Test
    public void passingQuickTapLevelTwoOpensLevelThree() {
        databaseHelper.updateProgress(Constant.GameQuickTap, 2, 32, 1);
        // The idle below advances the main looper's clock by 23 × 11 = 253 seconds and runs every
        // task due in that time.
        Robolectric.buildActivity(MainAActivity.class, openLevel(levelQuickTap.class, R.id.tapLevelTwo)).setup();
        // Ten questions time out one by one; the eleventh timeout ends the round.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(23 * 11));

        // A new picker instance reads the progress that the finished round saved.
        Activity levels = Robolectric.setupActivity(levelQuickTap.class);
        assertTrue(levels.findViewById(R.id.tapLevelThree).isEnabled());
    }

    @Test
    public void passingMathLevelThreeKeepsLevelsTwoAndThreeOpen() {
        databaseHelper.updateProgress(Constant.GameMath, 3, 32, 2);
        MainMathActivity game = Robolectric.buildActivity(MainMathActivity.class,
                openLevel(levelMath.class, R.id.tapLevelThree)).setup().get();
        game.findViewById(R.id.startButton).performClick();
        int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};
        // Makes 20 answers by parsing the sum text on " + ". For example, "12 + 7" becomes 19, and
        // the test clicks the button that reads "19". If no button matches, nothing is clicked for
        // that question.
        for (int answered = 0; answered < 20; answered++) {
            String[] sum = ((TextView) game.findViewById(R.id.sumTextView)).getText().toString().split(" \\+ ");
            String right = String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1]));
            for (int id : buttons) {
                Button button = game.findViewById(id);
                if (button.getText().toString().equals(right)) {
                    button.performClick();
                    break;
                }
            }
        }

        // Progress was 3 before this round, so the checks below show that finishing level three
        // never leaves levels two or three locked.
        Activity levels = Robolectric.setupActivity(levelMath.class);
        assertTrue(levels.findViewById(R.id.tapLevelTwo).isEnabled());
        assertTrue(levels.findViewById(R.id.tapLevelThree).isEnabled());
    }
}
