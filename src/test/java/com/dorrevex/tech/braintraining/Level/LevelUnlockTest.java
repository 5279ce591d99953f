/*
 * Checks that each of the five level pickers enables exactly the level cards that stored progress
 * reaches. assertOpen starts a picker activity and compares every card's enabled flag against its
 * position in a card-id array. The first test writes no progress, so every picker should open
 * level one only. The second test writes progress first, through DatabaseHelper.updateProgress,
 * and only then starts the pickers, because a picker reads progress when it is set up.
 */
package com.dorrevex.tech.braintraining.Level;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorrevex.tech.braintraining.Constant;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Level pickers open the levels that the stored progress reaches, and only those. */
@RunWith(RobolectricTestRunner.class)
public class LevelUnlockTest {

    /**
     * Card i, which is level i + 1, must be enabled exactly when i < open. With THREE and open =
     * 2, levels one and two must be enabled and level three disabled. The failure message names
     * the picker and the 1-based level.
     */
    private static void assertOpen(Class<? extends Activity> picker, int[] cards, int open) {
        Activity levels = Robolectric.setupActivity(picker);
        for (int i = 0; i < cards.length; i++) {
            assertEquals(picker.getSimpleName() + " level " + (i + 1), i < open, levels.findViewById(cards[i]).isEnabled());
        }
    }

    /**
     * Card ids are listed in level order because the array index decides the level that assertOpen
     * expects.
     */
    private static final int[] THREE = {R.id.tapLevelOne, R.id.tapLevelTwo, R.id.tapLevelThree};
    private static final int[] LEFT_RIGHT = {R.id.tapLftRgtLevelOne, R.id.tapLftRgtLevelTwo, R.id.tapLftRgtLevelThree,
            R.id.tapLftRgtLevelFour, R.id.tapLftRgtLevelFive, R.id.tapLftRgtLevelSix};
    private static final int[] MEMORY = {R.id.tapmemoryLevelOne, R.id.tapmemoryLevelTwo, R.id.tapmemoryLevelThree,
            R.id.tapmemoryLevelFour, R.id.tapmemoryLevelFive, R.id.tapmemoryLevelSix};
    private static final int[] MULTI = {R.id.tapmultiLevelOne, R.id.tapmultiLevelTwo, R.id.tapmultiLevelThree,
            R.id.tapmultiLevelFour, R.id.tapmultiLevelFive, R.id.tapmultiLevelSix};

    @Test
    public void aNewPlayerHasOnlyLevelOneOpen() {
        assertOpen(levelQuickTap.class, THREE, 1);
        assertOpen(levelMath.class, THREE, 1);
        assertOpen(levelleftRight.class, LEFT_RIGHT, 1);
        assertOpen(levelmemoryPower.class, MEMORY, 1);
        assertOpen(levelmultiTasking.class, MULTI, 1);
    }

    @Test
    public void storedProgressOpensEveryLevelUpToIt() {
        // Each picker is expected to open as many levels as the second argument passed here, for
        // example 2 for quick tap and 6 for multitasking.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.updateProgress(Constant.GameQuickTap, 2, 32, 1);
        db.updateProgress(Constant.GameMath, 3, 32, 2);
        db.updateProgress(Constant.GameLeftRight, 4, 60, 3);
        db.updateProgress(Constant.GameMemoryPower, 5, 80, 4);
        db.updateProgress(Constant.MultiTasking, 6, 100, 5);

        assertOpen(levelQuickTap.class, THREE, 2);
        assertOpen(levelMath.class, THREE, 3);
        assertOpen(levelleftRight.class, LEFT_RIGHT, 4);
        assertOpen(levelmemoryPower.class, MEMORY, 5);
        assertOpen(levelmultiTasking.class, MULTI, 6);
    }
}
