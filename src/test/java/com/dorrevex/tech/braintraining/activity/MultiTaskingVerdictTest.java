/*
 * Checks how multitasking judges a tick or a cross against its 111 marker, Constant.WrongAns, and
 * what happens when health runs out. The game starts straight from an intent that names level one,
 * with no picker. Score and health are read from TotalScore and health after each click, and each
 * question's marker is read from CorrectAnsOne and CorrectAnsTwo. Finally the test keeps giving
 * wrong verdicts until health reaches zero and closes the fail dialog.
 */
package com.dorrevex.tech.braintraining.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dorrevex.tech.braintraining.Constant;
import com.dorrevex.tech.braintraining.Models.OperatorType;
import com.dorrevex.tech.braintraining.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The tick is right when the shown answer is the true result; the cross when it carries the 111 marker. */
@RunWith(RobolectricTestRunner.class)
public class MultiTaskingVerdictTest {

    @Test
    public void verdictsFollowTheMarkerAndZeroHealthFails() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MultiTaskingGame game = Robolectric.buildActivity(MultiTaskingGame.class,
                new Intent().putExtra("levelMultitasking", "levelOne")).setup().get();

        // Question one, tick: scores when unmarked, costs a life when marked.
        boolean marked = game.CorrectAnsOne == Constant.WrongAns;
        // A question is marked exactly when its shown answer differs from the result that
        // Operation computes.
        assertEquals(marked, game.Answer1 != game.Operation(game.randomInt1, game.Operator1, game.randomInt2));
        game.findViewById(R.id.tickOne).performClick();
        assertEquals(marked ? 0 : 10, game.TotalScore);
        // Health starts at 3 and a wrong verdict costs one life.
        assertEquals(marked ? 2 : 3, game.health);

        // Question two, cross: scores when marked, costs a life when unmarked.
        int score = game.TotalScore, health = game.health;
        marked = game.CorrectAnsTwo == Constant.WrongAns;
        game.findViewById(R.id.WrongTwo).performClick();
        assertEquals(marked ? score + 10 : score, game.TotalScore);
        assertEquals(marked ? health : health - 1, game.health);

        // Division is exact: 7/2 is 3.5, so a shown 3.0 is wrong.
        assertEquals(3.5, game.Operation(7, OperatorType.Divide, 2), 0);

        // Each pass gives the wrong verdict for question one: a tick when it is marked, a cross
        // when it is not. Every pass therefore costs one life until health reaches 0.
        while (game.health > 0) {
            game.findViewById(game.CorrectAnsOne == Constant.WrongAns ? R.id.tickOne : R.id.WrongOne).performClick();
        }
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        fail.findViewById(R.id.closePopupPositive).performClick();
        // Runs any posted work that the close button left behind, so the finish has taken effect
        // before the assertion.
        shadowOf(getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
