/*
 * Thin ViewModel for the game-over screen; it passes a round id straight to the shared data source
 * and returns whatever round comes back, with no caching.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameover;

import android.arch.lifecycle.ViewModel;

import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;

public class GameOverViewModel extends ViewModel {

    private final GameDataSource mGameDataSource;

    public GameOverViewModel(GameDataSource gameDataSource) {
        mGameDataSource = gameDataSource;
    }

    public GameData getGameData(long gameDataId) {
        return mGameDataSource.getGameData(gameDataId);
    }
}
