/*
 * Robolectric tests of the word-search rules: a new round places every word on a straight line in
 * a grid of capital letters, the view model accepts a selection read either way but only once per
 * word, and a word found by dragging is stored and shown as found when the round is reopened from
 * the main menu list. locate finds where a word lies in a generated grid, and drag turns those
 * cells into touch events on the board. Every check reads back through a new GameDataSource, so it
 * sees what was stored and not what is held in memory. After each step that posts work, the main
 * looper is idled so results reach the view model and the views before the asserts run.
 */
package com.dorrevex.tech.braintraining.wordsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataCreator;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayViewModel;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordSearchRulesTest {

    /**
     * {startRow, startCol, endRow, endCol} of the word read along a straight line, or null.
     */
    static int[] locate(char[][] grid, String word) {
        // The grid must be rectangular and have at least one row, because grid[0] throws when
        // there are no rows.
        int rows = grid.length;
        int cols = grid[0].length;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // The search tries all eight directions from each cell, in row, column, then
                // direction order, so a word that fits twice gives the first start found. Skipping
                // (0,0) stops one cell from being read over and over.
                for (int dr = -1; dr <= 1; dr++) {
                    for (int dc = -1; dc <= 1; dc++) {
                        if (dr == 0 && dc == 0) continue;
                        int i = 0;
                        while (i < word.length()) {
                            int rr = r + i * dr;
                            int cc = c + i * dc;
                            // The bounds check comes before grid access so a line running off an
                            // edge stops the scan instead of throwing; the first letter that
                            // differs also stops it.
                            if (rr < 0 || rr >= rows || cc < 0 || cc >= cols || grid[rr][cc] != word.charAt(i)) break;
                            i++;
                        }
                        if (i == word.length()) {
                            // The end cell is the start plus (length - 1) steps in the direction.
                            // A 4-letter word from (1,5) with dr=1, dc=-1 gives {1,5,4,2}. An
                            // empty word matches at once at (0,0) with direction (-1,-1), giving
                            // {0,0,1,1}.
                            return new int[]{r, c, r + (i - 1) * dr, c + (i - 1) * dc};
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Drags a finger over the board from one cell's centre to another's, through the activity's
     * own touch dispatch.
     */
    static void drag(Activity game, int rows, int cols, int r0, int c0, int r1, int c1) {
        View board = game.findViewById(R.id.letter_board);
        // The board's origin in the window is added to every point, because the events go through
        // the activity's root view, which uses window coordinates.
        int[] at = new int[2];
        board.getLocationInWindow(at);
        // A cell's size is the board size divided by the grid size. With a 700-pixel board and 7
        // columns, w is 100, and column 2's centre is at at[0] + 250.
        float w = (float) board.getWidth() / cols;
        float h = (float) board.getHeight() / rows;
        // The gesture is down on the start cell, one move straight to the end cell, then up there,
        // with rising event times of 0, 10 and 20 ms.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + (c0 + .5f) * w, at[1] + (r0 + .5f) * h, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at[0] + (c1 + .5f) * w, at[1] + (r1 + .5f) * h, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at[0] + (c1 + .5f) * w, at[1] + (r1 + .5f) * h, 0));
    }

    @Test
    public void newRoundPutsEveryWordOnAStraightLineAndFillsTheRest() {
        Context context = RuntimeEnvironment.getApplication();
        GameDataCreator creator = new GameDataCreator(GameDataCreator.readWords(context.getResources()));
        for (int size : new int[]{6, 12}) {
            // The grid is not square, so a swap of rows and columns would fail the size asserts.
            GameData data = creator.newGameData(size, size + 1);
            assertEquals(size, data.grid.length);
            assertEquals(size + 1, data.grid[0].length);
            // The test expects one placed word per grid row.
            assertEquals(size, data.usedWords.size());
            for (UsedWord word : data.usedWords) {
                // The word is the assert message, so a failure names the word that could not be
                // found.
                assertNotNull(word.string, locate(data.grid, word.string));
            }
            for (char[] row : data.grid) {
                // Every cell, filler included, must be A to Z, so no cell may be left blank.
                for (char letter : row) assertTrue(letter >= 'A' && letter <= 'Z');
            }
        }
    }

    @Test
    public void selectionMatchesAWordNotYetFoundEitherWay() {
        Context context = RuntimeEnvironment.getApplication();
        GamePlayViewModel viewModel = new ViewModelFactory(new GameDataSource(context),
                new GameDataCreator(GameDataCreator.readWords(context.getResources()))).create(GamePlayViewModel.class);
        viewModel.generateNewGameRound(8, 8);
        // Round generation posts its result, so the looper is idled before getGameData() holds a
        // value.
        shadowOf(getMainLooper()).idle();
        GameData data = viewModel.getGameData().getValue();
        UsedWord first = data.usedWords.get(0);
        UsedWord second = data.usedWords.get(1);

        assertNull(viewModel.answerWord("Q", new UsedWord.AnswerLine()));
        // The reversed spelling still matches, and the same UsedWord instance from the round is
        // returned.
        assertSame(first, viewModel.answerWord(new StringBuilder(first.string).reverse().toString(), new UsedWord.AnswerLine()));
        // A word that is already answered gives null on a second try.
        assertNull(viewModel.answerWord(first.string, new UsedWord.AnswerLine()));
        assertSame(second, viewModel.answerWord(second.string, new UsedWord.AnswerLine()));
        // Only the two accepted answers count. The null tries are not stored.
        assertEquals(2, new GameDataSource(context).getGameData(data.id).getAnsweredCount());
    }

    @Test
    public void foundLineIsSavedAndShownWhenTheRoundIsReopenedFromTheList() {
        Context context = RuntimeEnvironment.getApplication();
        MainMenuActivity menu = newMenu();
        menu.findViewById(R.id.new_game_btn).performClick();
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        // The first stored round is taken as the one just created.
        GameData data = new GameDataSource(context).getGameDataList().get(0);
        int[] line = locate(data.grid, data.usedWords.get(0).string);
        drag(game, data.grid.length, data.grid[0].length, line[0], line[1], line[2], line[3]);
        game.finish();

        // The answer line is read back from storage after the drag, and its start row and end
        // column must equal the dragged line.
        UsedWord.AnswerLine saved = new GameDataSource(context).getGameData(data.id).usedWords.get(0).answerLine;
        assertEquals(line[0], saved.startRow);
        assertEquals(line[3], saved.endCol);

        // A fresh menu reloads the round list from storage.
        menu = newMenu();
        RecyclerView rv = menu.findViewById(R.id.rv);
        rv.getChildAt(0).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Tapping the first list row must start the game with that round's id.
        assertEquals(data.id, intent.getLongExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, -1));
        game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        TextView word = (TextView) ((ViewGroup) game.findViewById(R.id.flow_layout)).getChildAt(0);
        assertEquals(data.usedWords.get(0).string, word.getText().toString());
        // Gray text marks a found word, and the answered count shows 1.
        assertEquals(context.getResources().getColor(R.color.gray), word.getCurrentTextColor());
        assertEquals("1", ((TextView) game.findViewById(R.id.answered_text_count)).getText().toString());
    }

    /**
     * The looper is idled so the menu's list is filled before a test touches it.
     */
    private static MainMenuActivity newMenu() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return menu;
    }
}
