/*
 * Drives one round on screen. The ViewModel's LiveData is the only route by which a loaded round
 * arrives: its observer rebuilds the board, word list and counters, while a finished drag goes to
 * answerWord and its result updates the list in place. A one-second timer, started in onResume and
 * removed in onPause, adds to the round's duration in memory, and onPause saves it, so time counts
 * only while the screen is in front. The round is created only when there is no saved state, so a
 * recreated screen reuses the round the retained ViewModel already holds.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.WordSearchComponent;
import com.dorrevex.tech.braintraining.wordsearch.custom.LetterBoard;
import com.dorrevex.tech.braintraining.wordsearch.custom.StreakView;
import com.dorrevex.tech.braintraining.wordsearch.custom.layout.FlowLayout;
import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.SoundPlayer;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.gameover.GameOverActivity;
import com.dorrevex.tech.braintraining.wordsearch.model.GameData;
import com.dorrevex.tech.braintraining.wordsearch.model.UsedWord;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Plays a round: a new one of the size in the extras, or the saved one whose id is given. A drag
 * over a hidden word, either way, finds it; the time counts while the screen is shown, and the
 * game-over screen opens a second after the last word is found.
 */
public class GamePlayActivity extends FullscreenActivity {

    public static final String EXTRA_GAME_ROUND_ID = "game_round_id";
    public static final String EXTRA_ROW_COUNT = "row_count";
    public static final String EXTRA_COL_COUNT = "col_count";

    @Inject
    SoundPlayer mSoundPlayer;
    @Inject
    ViewModelFactory mViewModelFactory;

    TextView mTextDuration;
    LetterBoard mLetterBoard;
    FlowLayout mFlowLayout;
    View mTextSelLayout;
    TextView mTextSelection;
    TextView mAnsweredTextCount;
    TextView mWordsCount;
    TextView mFinishedText;
    View mLoading;
    TextView mLoadingText;
    View mContentLayout;
    int mGrayColor;

    private GamePlayViewModel mViewModel;
    /**
     * Converts between the board's streak lines and the stored answer lines in both directions, so
     * a found word can be drawn again when the round is reloaded.
     */
    private final StreakLineMapper mStreakLineMapper = new StreakLineMapper();

    /**
     * Re-posts itself every second whether or not a round has loaded, and stops only when onPause
     * removes it. It counts only while a round is loaded and unfinished; for example, at 59
     * seconds the next tick shows 01:00.
     */
    private final Runnable mTimer = new Runnable() {
        @Override
        public void run() {
            GameData data = mViewModel.getGameData().getValue();
            if (data != null && !data.isFinished()) {
                data.duration++;
                mTextDuration.setText(DateUtils.formatElapsedTime(data.duration));
            }
            // Posting through the view runs this on the main thread, the same thread that changes
            // the round, so the duration is never changed from two threads.
            mTextDuration.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WordSearchComponent.get(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_activity_game_play);
        ButterKnife.bind(this);

        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(GamePlayViewModel.class);
        mLetterBoard.setOnLetterSelectionListener(new LetterBoard.OnLetterSelectionListener() {
            @Override
            public void onSelectionBegin(StreakView.StreakLine line, String selection) {
                mTextSelLayout.setVisibility(View.VISIBLE);
                mTextSelection.setText(selection);
            }

            @Override
            public void onSelectionDrag(StreakView.StreakLine line, String selection) {
                mTextSelection.setText(selection);
            }

            @Override
            public void onSelectionEnd(StreakView.StreakLine line, String selection) {
                mTextSelLayout.setVisibility(View.GONE);
                // The board line is mapped back to the model form before answering so it can be
                // saved with the word; a null result means nothing matched.
                onAnswer(mViewModel.answerWord(selection, mStreakLineMapper.revMap(line)));
            }
        });
        // Fires once the posted load finishes, and again after recreation, when the observer
        // receives the last value held.
        mViewModel.getGameData().observe(this, new Observer<GameData>() {
            @Override
            public void onChanged(GameData data) {
                showGameData(data);
            }
        });
        // After a recreation the retained ViewModel already holds the round, and generating here
        // again would make and save a second round.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent.hasExtra(EXTRA_GAME_ROUND_ID)) {
                // A saved round is reopened by id; otherwise a new one is built, 8 by 8 when the
                // size extras are missing.
                mViewModel.loadGameRound(intent.getLongExtra(EXTRA_GAME_ROUND_ID, 0));
            } else {
                mViewModel.generateNewGameRound(intent.getIntExtra(EXTRA_ROW_COUNT, 8),
                        intent.getIntExtra(EXTRA_COL_COUNT, 8));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick comes one second out, so it adds a whole second.
        mTextDuration.postDelayed(mTimer, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTextDuration.removeCallbacks(mTimer);
        // Ticks change only the in-memory duration, so this is where the time played is written.
        mViewModel.saveDuration();
    }

    private void showGameData(GameData data) {
        mLoading.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
        // The whole board and word list are rebuilt from the round on each delivery, so found
        // words are redrawn from their stored lines.
        mLetterBoard.setDataAdapter(new ArrayLetterGridDataAdapter(data.grid));
        mTextDuration.setText(DateUtils.formatElapsedTime(data.duration));
        mFlowLayout.removeAllViews();
        for (UsedWord word : data.usedWords) {
            // Words are added in list order, so a word's index in usedWords is also its child
            // index in the flow layout, which showAnswered depends on.
            TextView text = (TextView) getLayoutInflater().inflate(R.layout.ws_item_word, mFlowLayout, false);
            text.setText(word.string);
            mFlowLayout.addView(text);
            if (word.isAnswered()) showAnswered(data, word);
        }
        mAnsweredTextCount.setText(String.valueOf(data.getAnsweredCount()));
        mWordsCount.setText(String.valueOf(data.usedWords.size()));
        if (data.isFinished()) mFinishedText.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the word's entry by its position in usedWords; UsedWord does not override equals, so
     * indexOf matches this exact object.
     */
    private void showAnswered(GameData data, UsedWord word) {
        ((TextView) mFlowLayout.getChildAt(data.usedWords.indexOf(word))).setTextColor(mGrayColor);
        mLetterBoard.addStreakLine(mStreakLineMapper.map(word.answerLine));
        // Keeps the count current after a single find, since showGameData's own count update runs
        // only on a full rebuild.
        mAnsweredTextCount.setText(String.valueOf(data.getAnsweredCount()));
    }

    private void onAnswer(UsedWord word) {
        if (word == null) {
            mSoundPlayer.play(SoundPlayer.Sound.Wrong);
            return;
        }
        mSoundPlayer.play(SoundPlayer.Sound.Correct);
        // answerWord marked the word in the same round object the LiveData holds, so the updated
        // round is read here without a new delivery.
        final GameData data = mViewModel.getGameData().getValue();
        showAnswered(data, word);
        // For example, finding the twelfth of twelve words makes getAnsweredCount equal
        // usedWords.size, and the round ends.
        if (data.isFinished()) {
            mFinishedText.setVisibility(View.VISIBLE);
            // The one-second delay lets the player see the last streak and the finished text;
            // finish removes this screen, so back does not return to the finished round.
            mFinishedText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(GamePlayActivity.this, GameOverActivity.class);
                    intent.putExtra(GameOverActivity.EXTRA_GAME_ROUND_ID, data.id);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }
}
