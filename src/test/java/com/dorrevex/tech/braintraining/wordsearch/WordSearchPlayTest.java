/*
 * Plays one word-search round from the main menu to game over and back to the menu. The test picks
 * a template, starts a new game, and lets the main looper finish loading. It then reads the saved
 * game's grid and word list back from GameDataSource to find each word. Each word is dragged out
 * through WordSearchRulesTest's helpers, and the found counter and the sound pool are checked.
 * Finishing the round starts GameOverActivity, and its menu button returns to MainMenuActivity.
 */
package com.dorrevex.tech.braintraining.wordsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.features.gameover.GameOverActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordSearchPlayTest {

    @Test
    public void roundPlayedFromTheMenuToGameOverAndBack() {
        Context context = RuntimeEnvironment.getApplication();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((Spinner) menu.findViewById(R.id.game_template_spinner)).setSelection(1);
        menu.findViewById(R.id.new_game_btn).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), intent.getComponent().getClassName());
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        // Idling lets loading finish, so the loading view is GONE.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, game.findViewById(R.id.loading).getVisibility());

        // The test treats the first stored game as the one just started, an 8 × 8 grid.
        GameData data = new GameDataSource(context).getGameDataList().get(0);
        assertEquals(8, data.grid.length);
        TextView answered = game.findViewById(R.id.answered_text_count);
        // Reflection reaches the private mSoundPlayer and its mSoundPool, so the test can see
        // which sounds were played.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(
                ReflectionHelpers.getField(game, "mSoundPlayer"), "mSoundPool"));

        // The last four arguments are the selection's two ends; here both are (0, 0). That
        // single-cell selection matches no word, so it plays falsemusic and the found count stays
        // 0.
        WordSearchRulesTest.drag(game, 8, 8, 0, 0, 0, 0);
        assertTrue(sounds.wasResourcePlayed(R.raw.falsemusic));
        assertFalse(sounds.wasResourcePlayed(R.raw.truemusic));
        assertEquals("0", answered.getText().toString());

        for (int i = 0; i < data.usedWords.size(); i++) {
            // locate gives each word's two end cells as line[0..3].
            int[] line = WordSearchRulesTest.locate(data.grid, data.usedWords.get(i).string);
            if (i == 0) {
                // The first word is dragged from its far end back to its start, and it must still
                // count as found.
                WordSearchRulesTest.drag(game, 8, 8, line[2], line[3], line[0], line[1]);
            } else {
                WordSearchRulesTest.drag(game, 8, 8, line[0], line[1], line[2], line[3]);
            }
            assertEquals(String.valueOf(i + 1), answered.getText().toString());
        }
        assertTrue(sounds.wasResourcePlayed(R.raw.truemusic));
        assertEquals("8", ((TextView) game.findViewById(R.id.words_count)).getText().toString());
        View finished = game.findViewById(R.id.finished_text);
        assertEquals(View.VISIBLE, finished.getVisibility());
        shadowOf(getMainLooper()).idle();
        // Scrolls the content so the bottom of the finished label lies in view, then checks that
        // its whole height is visible.
        game.findViewById(R.id.content_layout).scrollTo(0, finished.getBottom());
        Rect seen = new Rect();
        assertTrue(finished.getGlobalVisibleRect(seen) && seen.height() == finished.getHeight());

        // Game over is started one second after the last word is found.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        intent = shadowOf(game).getNextStartedActivity();
        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        String stat = ((TextView) over.findViewById(R.id.game_stat_text)).getText().toString();
        // The stats text must include the grid size "8 × 8" and the words found "8 / 8".
        assertTrue(stat, stat.contains("8 × 8") && stat.contains("8 / 8"));

        over.findViewById(R.id.main_menu_btn).performClick();
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(over).getNextStartedActivity().getComponent().getClassName());
    }
}
