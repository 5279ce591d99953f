/*
 * Holds the word list and, for each round, shuffles a copy and tries each word at random starts
 * and directions. Words that fit are written into the grid and recorded as the round's words,
 * until the round has enough.
 */
package com.dorrevex.tech.braintraining.wordsearch.data;

import android.content.res.Resources;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Makes new rounds: words from the word list are put in straight lines in any of the eight
 * directions (crossing only where letters agree), then the empty cells get random letters.
 */
public class GameDataCreator {

    /**
     * Row and column steps for the eight straight directions, backwards and upward ones included.
     */
    private static final int[][] DIRECTIONS = {
            {0, 1}, {1, 1}, {1, 0}, {1, -1}, {0, -1}, {-1, -1}, {-1, 0}, {-1, 1}};
    /**
     * Random starts tried for each word before that word is skipped.
     */
    private static final int PLACE_ATTEMPTS = 100;

    private final List<String> mWords;
    private final Random mRandom = new Random();

    public GameDataCreator(List<String> words) {
        mWords = words;
    }

    /**
     * Reads the word list shipped in res/raw, one word a line, in upper case.
     */
    public static List<String> readWords(Resources resources) {
        List<String> words = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.ws_words)));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines are skipped; Locale.US keeps the upper-casing the same whatever the
                // device language.
                if (!line.isEmpty()) words.add(line.toUpperCase(Locale.US));
            }
            reader.close();
        } catch (IOException e) {
            // A read failure becomes unchecked, so the component constructor that calls this needs
            // no try block.
            throw new IllegalStateException(e);
        }
        return words;
    }

    /**
     * A rows x cols round with as many words as its shorter side, fewer if they do not fit.
     */
    public GameData newGameData(int rowCount, int colCount) {
        GameData data = new GameData();
        data.grid = new char[rowCount][colCount];
        // Shuffles a copy, so the stored list keeps its order while each round draws words in a
        // new order.
        List<String> words = new ArrayList<>(mWords);
        Collections.shuffle(words, mRandom);
        for (String word : words) {
            // An 8 by 10 grid stops at 8 words; an empty list, or words too long to fit, leave it
            // with fewer.
            if (data.usedWords.size() == Math.min(rowCount, colCount)) break;
            if (place(data.grid, word)) {
                UsedWord usedWord = new UsedWord();
                usedWord.string = word;
                data.usedWords.add(usedWord);
            }
        }
        for (char[] row : data.grid) {
            for (int col = 0; col < row.length; col++) {
                // A zero char marks a cell that no word used; only those cells get a random letter
                // from A to Z, so placed words stay intact.
                if (row[col] == 0) row[col] = (char) ('A' + mRandom.nextInt(26));
            }
        }
        return data;
    }

    private boolean place(char[][] grid, String word) {
        for (int attempt = 0; attempt < PLACE_ATTEMPTS; attempt++) {
            int[] direction = DIRECTIONS[mRandom.nextInt(DIRECTIONS.length)];
            int row = mRandom.nextInt(grid.length);
            int col = mRandom.nextInt(grid[0].length);
            // The first fitting try is written at once, so later words must agree with it wherever
            // they cross.
            if (fits(grid, word, row, col, direction)) {
                for (int i = 0; i < word.length(); i++) {
                    grid[row + i * direction[0]][col + i * direction[1]] = word.charAt(i);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean fits(char[][] grid, String word, int row, int col, int[] direction) {
        for (int i = 0; i < word.length(); i++) {
            int r = row + i * direction[0];
            int c = col + i * direction[1];
            // For "CAT" starting at column 7 and going right in an 8-column grid, the second
            // letter would fall in column 8, so this start is refused.
            if (r < 0 || r >= grid.length || c < 0 || c >= grid[0].length) return false;
            if (grid[r][c] != 0 && grid[r][c] != word.charAt(i)) return false;
        }
        return true;
    }
}
