/*
 * Stateless pass-through for the menu: every call asks the shared data source again, so the list
 * reflects rounds saved since the last call.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.mainmenu;

import android.arch.lifecycle.ViewModel;

import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;

import java.util.List;

public class MainMenuViewModel extends ViewModel {

    private final GameDataSource mGameDataSource;

    public MainMenuViewModel(GameDataSource gameDataSource) {
        mGameDataSource = gameDataSource;
    }

    /**
     * The saved rounds, newest first.
     */
    public List<GameData> getGameDataList() {
        return mGameDataSource.getGameDataList();
    }
}
