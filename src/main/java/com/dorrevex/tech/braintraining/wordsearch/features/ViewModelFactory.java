/*
 * Builds each word search screen's ViewModel by exact class match. All of them get the same data
 * source, and game play also gets the round creator, so the rounds saved during play are the ones
 * the menu and game-over screens read.
 */
package com.dorrevex.tech.braintraining.wordsearch.features;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.dorrevex.tech.braintraining.wordsearch.data.GameDataCreator;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.features.gameover.GameOverViewModel;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayViewModel;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuViewModel;

/**
 * Makes the ViewModel of each word search screen, all sharing one round store.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final GameDataSource mGameDataSource;
    private final GameDataCreator mGameDataCreator;

    public ViewModelFactory(GameDataSource gameDataSource, GameDataCreator gameDataCreator) {
        mGameDataSource = gameDataSource;
        mGameDataCreator = gameDataCreator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The classes are compared with ==, so a subclass of a listed ViewModel does not match and
        // falls through to the exception.
        if (modelClass == MainMenuViewModel.class) {
            return (T) new MainMenuViewModel(mGameDataSource);
        }
        if (modelClass == GamePlayViewModel.class) {
            return (T) new GamePlayViewModel(mGameDataSource, mGameDataCreator);
        }
        if (modelClass == GameOverViewModel.class) {
            return (T) new GameOverViewModel(mGameDataSource);
        }
        // Any other class fails here with its name in the message, rather than producing a null
        // ViewModel.
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
