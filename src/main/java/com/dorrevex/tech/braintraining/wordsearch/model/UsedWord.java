/*
 * Mutable record for one hidden word; whether it is found depends only on answerLine, so setting
 * that field marks the word as found.
 */
package com.dorrevex.tech.braintraining.wordsearch.model;

/**
 * A word hidden in a round; answerLine is null until the player finds it.
 */
public class UsedWord {

    public long id;
    public String string;
    public AnswerLine answerLine;

    public boolean isAnswered() {
        return answerLine != null;
    }

    /**
     * The cells a found word was selected from, in the order they were dragged, and its colour.
     */
    public static class AnswerLine {
        /**
         * The start is the cell where the drag began, so for a word found backwards it is the
         * word's last letter.
         */
        public int startRow;
        public int startCol;
        public int endRow;
        public int endCol;
        public int color;
    }
}
