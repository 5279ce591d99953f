/*
 * Converts a found-word line between its stored form and the form the streak view draws, copying
 * start and end cells and colour. map and revMap are inverses field for field, so a line mapped
 * and then mapped back has the same values.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import com.dorrevex.tech.braintraining.wordsearch.commons.Mapper;
import com.dorrevex.tech.braintraining.wordsearch.custom.StreakView;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

public class StreakLineMapper extends Mapper<UsedWord.AnswerLine, StreakView.StreakLine> {
    @Override
    public StreakView.StreakLine map(UsedWord.AnswerLine streakLine) {
        StreakView.StreakLine retval = new StreakView.StreakLine();
        // set takes row before column, matching the start and end fields of the answer line.
        retval.getStartIndex().set(streakLine.startRow, streakLine.startCol);
        retval.getEndIndex().set(streakLine.endRow, streakLine.endCol);
        retval.setColor(streakLine.color);
        return retval;
    }

    @Override
    public UsedWord.AnswerLine revMap(StreakView.StreakLine streakLine) {
        UsedWord.AnswerLine retval = new UsedWord.AnswerLine();
        // Reads the row and col fields of the view's start and end indices directly, the reverse
        // of the set calls in map.
        retval.startRow = streakLine.getStartIndex().row;
        retval.startCol = streakLine.getStartIndex().col;
        retval.endRow = streakLine.getEndIndex().row;
        retval.endCol = streakLine.getEndIndex().col;
        retval.color = streakLine.getColor();
        return retval;
    }
}
