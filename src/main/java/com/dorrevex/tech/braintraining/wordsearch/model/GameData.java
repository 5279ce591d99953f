/*
 * Mutable round record whose grid is indexed by row and then by column. Progress is computed from
 * the words rather than stored, so the counts always agree with the answer lines.
 */
package com.dorrevex.tech.braintraining.wordsearch.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One round: its letter grid, the time played in seconds and the words hidden in it.
 */
public class GameData {

    public long id;
    public char[][] grid;
    public int duration;
    public final List<UsedWord> usedWords = new ArrayList<>();

    public int getAnsweredCount() {
        int count = 0;
        for (UsedWord word : usedWords) {
            if (word.isAnswered()) count++;
        }
        return count;
    }

    /**
     * An empty word list counts as finished, since zero found equals zero words.
     */
    public boolean isFinished() {
        return getAnsweredCount() == usedWords.size();
    }
}
