/*
 * End-of-round screen: it reads the round id from its launching intent, fetches that round through
 * its ViewModel and fills a single stat line from it. Its main-menu action returns to the menu
 * already on the stack instead of stacking a new one.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameover;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.WordSearchComponent;
import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Shows the finished round's grid size, words found and time.
 */
public class GameOverActivity extends FullscreenActivity {

    public static final String EXTRA_GAME_ROUND_ID = "game_round_id";

    @Inject
    ViewModelFactory mViewModelFactory;

    TextView mGameStatText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the injected fields are set before the
        // framework restores any state that might use them.
        WordSearchComponent.get(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_activity_game_over);
        ButterKnife.bind(this);

        GameOverViewModel viewModel = new ViewModelProvider(this, mViewModelFactory).get(GameOverViewModel.class);
        // An intent without the extra gives id 0.
        GameData data = viewModel.getGameData(getIntent().getLongExtra(EXTRA_GAME_ROUND_ID, 0));
        // Rows come from grid.length and columns from the first row's length; for example, a 10 by
        // 8 grid with 3 of 12 words found in 95 seconds fills in 10, 8, 3, 12 and 01:35.
        mGameStatText.setText(getString(R.string.ws_game_stat, data.grid.length, data.grid[0].length,
                data.getAnsweredCount(), data.usedWords.size(), DateUtils.formatElapsedTime(data.duration)));
    }

    void onMainMenuClick() {
        Intent intent = new Intent(this, MainMenuActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the existing menu and closes the screens above it,
        // rather than starting a second menu.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
