/*
 * Keeps the round being played in LiveData and writes each change straight to the data source: a
 * new round is saved as soon as it is made, and each found word is saved together with the current
 * duration. Making and loading run as tasks posted to the main looper, so setValue can be used;
 * answerWord and saveDuration read the current value and so depend on that task having run.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;

import com.dorrevex.tech.braintraining.wordsearch.data.GameDataCreator;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

/**
 * Holds the round being played. The round is made or loaded in a posted task, so the screen shows
 * its loading view first; getGameData delivers it once ready.
 */
public class GamePlayViewModel extends ViewModel {

    private final GameDataSource mGameDataSource;
    private final GameDataCreator mGameDataCreator;
    private final MutableLiveData<GameData> mGameData = new MutableLiveData<>();
    /**
     * The handler is on the main looper, so posted work runs on the UI thread after the current
     * call returns, where setValue is allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GamePlayViewModel(GameDataSource gameDataSource, GameDataCreator gameDataCreator) {
        mGameDataSource = gameDataSource;
        mGameDataCreator = gameDataCreator;
    }

    public LiveData<GameData> getGameData() {
        return mGameData;
    }

    /**
     * Makes and saves a new round.
     */
    public void generateNewGameRound(final int rowCount, final int colCount) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The round is saved before it is published, so it is already stored when the
                // screen starts using it.
                GameData data = mGameDataCreator.newGameData(rowCount, colCount);
                mGameDataSource.saveGameData(data);
                mGameData.setValue(data);
            }
        });
    }

    public void loadGameRound(final long gameDataId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mGameData.setValue(mGameDataSource.getGameData(gameDataId));
            }
        });
    }

    /**
     * Finds the not yet found word that the selection spells forwards or backwards, gives it the
     * line and saves it with the time played; returns null when there is none.
     */
    public UsedWord answerWord(String selection, UsedWord.AnswerLine line) {
        GameData data = mGameData.getValue();
        // For example, a drag from the end of CAT spells TAC, and its reverse, CAT, matches, so a
        // word counts whichever way it was dragged.
        String reversed = new StringBuilder(selection).reverse().toString();
        for (UsedWord word : data.usedWords) {
            // Found words are skipped, so a repeated drag over a found word matches nothing, and a
            // word hidden twice matches only its next unfound copy.
            if (!word.isAnswered() && (word.string.equals(selection) || word.string.equals(reversed))) {
                word.answerLine = line;
                mGameDataSource.saveAnswerLine(word);
                // The time is saved with each find, so the stored duration matches the moment of
                // the find even when onPause has not run.
                mGameDataSource.saveDuration(data.id, data.duration);
                return word;
            }
        }
        return null;
    }

    public void saveDuration() {
        GameData data = mGameData.getValue();
        // The value is null when a pause comes before the posted load has run, and then there is
        // nothing to save.
        if (data != null) mGameDataSource.saveDuration(data.id, data.duration);
    }
}
