/*
 * Word search menu: the spinner picks a square grid size for a new round, and the list shows every
 * saved round, rebuilt from the data source on each start. Both paths open GamePlayActivity, with
 * the size in the row and column extras for a new round or only the round id to reopen one, and
 * that screen decides what to do by which extras are present.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.mainmenu;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.WordSearchComponent;
import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.SettingsActivity;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Word search start screen: grid size, new game, the saved rounds (a tap reopens one) and settings.
 */
public class MainMenuActivity extends FullscreenActivity {

    @Inject
    ViewModelFactory mViewModelFactory;

    RecyclerView mRv;
    Spinner mGridSizeSpinner;
    /**
     * Grid dimensions in spinner order; the label at each position maps to the value at the same
     * index.
     */
    int[] mGameRoundDimVals;

    private MainMenuViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WordSearchComponent.get(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_activity_main_menu);
        ButterKnife.bind(this);

        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(MainMenuViewModel.class);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.ws_grid_size_labels, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mGridSizeSpinner.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded each time, so rounds played since show their progress.
        mRv.setAdapter(new GameRoundAdapter(mViewModel.getGameDataList()));
    }

    void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    void onNewGameClick() {
        // The same value goes to rows and columns, so every new round is square; a choice that
        // maps to 10 gives a 10 by 10 grid.
        int dimension = mGameRoundDimVals[mGridSizeSpinner.getSelectedItemPosition()];
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_ROW_COUNT, dimension);
        intent.putExtra(GamePlayActivity.EXTRA_COL_COUNT, dimension);
        // The menu is not finished here, so it stays on the back stack, where GameOverActivity's
        // CLEAR_TOP return finds it.
        startActivity(intent);
    }

    /**
     * Adapter over a fixed snapshot of the rounds; onStart sets a new one each time instead of
     * notifying changes.
     */
    private class GameRoundAdapter extends RecyclerView.Adapter<GameRoundAdapter.Holder> {

        private final List<GameData> mRounds;

        GameRoundAdapter(List<GameData> rounds) {
            mRounds = rounds;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform's one-line item layout, whose root is a TextView, which the cast
            // in onBindViewHolder depends on.
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Final so the click listener can capture this round; the listener is replaced on
            // every bind, so a recycled row opens the round it now shows.
            final GameData data = mRounds.get(position);
            ((TextView) holder.itemView).setText(getString(R.string.ws_round_item, data.grid.length,
                    data.grid[0].length, data.getAnsweredCount(), data.usedWords.size(),
                    DateUtils.formatElapsedTime(data.duration)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id is sent, so the game screen loads the round afresh with its
                    // saved progress.
                    Intent intent = new Intent(MainMenuActivity.this, GamePlayActivity.class);
                    intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, data.id);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRounds.size();
        }

        /**
         * Holds nothing beyond itemView, because each row is a single TextView.
         */
        class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
