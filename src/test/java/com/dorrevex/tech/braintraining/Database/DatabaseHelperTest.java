/*
 * Robolectric tests of the progress table: a new database holds one row per listed game at level 1
 * with no total and no medals, updateProgress changes only the named row and returns how many rows
 * changed, and onUpgrade resets everything to that seed.
 */
package com.dorrevex.tech.braintraining.Database;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;

import com.dorrevex.tech.braintraining.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private static final String[] GAMES = {Constant.GameLeftRight, Constant.GameMemoryPower,
            Constant.GameQuickTap, Constant.GameMath, Constant.MultiTasking};

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private void assertSeeded() {
        // Counting the rows as well catches duplicate seeding, which the per-game reads alone
        // would miss.
        assertEquals(GAMES.length, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), DatabaseHelper.TABLE_PROGRESS));
        for (String game : GAMES) {
            assertEquals(game, 1, db.getProgress(game));
            assertEquals(game, 0, db.getTotalProgress(game));
            assertEquals(game, 0, db.getTotalMedals(game));
        }
    }

    @Test
    public void aNewDatabaseHoldsOneRowPerGameAtLevelOne() {
        assertSeeded();
    }

    @Test
    public void updateOverwritesOnlyTheNamedGame() {
        assertEquals(1, db.updateProgress(Constant.GameMath, 3, 32, 2));
        // An unknown name matches no row, so 0 rows change and nothing is inserted.
        assertEquals(0, db.updateProgress("noSuchGame", 3, 32, 2));

        assertEquals(3, db.getProgress(Constant.GameMath));
        assertEquals(32, db.getTotalProgress(Constant.GameMath));
        assertEquals(2, db.getTotalMedals(Constant.GameMath));
        // Another game keeps its seed level.
        assertEquals(1, db.getProgress(Constant.GameQuickTap));
    }

    @Test
    public void upgradeDropsProgressAndSeedsAgain() {
        db.updateProgress(Constant.GameLeftRight, 4, 60, 3);
        // Called directly on the open database; the update made just before must not survive it.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);
        assertSeeded();
    }
}
