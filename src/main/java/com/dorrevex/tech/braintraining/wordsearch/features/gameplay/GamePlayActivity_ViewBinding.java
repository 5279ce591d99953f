/*
 * Looks up the gameplay screen's views by id from a root view and stores them in the activity's
 * fields, then resolves the gray colour from the same context. unbind() reverses this by nulling
 * those view fields and dropping the link to the activity. One binding instance is good for one
 * bind–unbind cycle.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.custom.LetterBoard;
import com.dorrevex.tech.braintraining.wordsearch.custom.layout.FlowLayout;

public class GamePlayActivity_ViewBinding implements Unbinder {
    private GamePlayActivity target;

    @UiThread
    public GamePlayActivity_ViewBinding(GamePlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GamePlayActivity_ViewBinding(GamePlayActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the requested
        // class, so a layout change surfaces at bind time and not later as a null field.
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
        target.mLetterBoard = Utils.findRequiredViewAsType(source, R.id.letter_board, "field 'mLetterBoard'", LetterBoard.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
        // These three are looked up as plain View, with no type check, so any view class with
        // these ids satisfies them.
        target.mTextSelLayout = Utils.findRequiredView(source, R.id.text_sel_layout, "field 'mTextSelLayout'");
        target.mTextSelection = Utils.findRequiredViewAsType(source, R.id.text_selection, "field 'mTextSelection'", TextView.class);
        target.mAnsweredTextCount = Utils.findRequiredViewAsType(source, R.id.answered_text_count, "field 'mAnsweredTextCount'", TextView.class);
        target.mWordsCount = Utils.findRequiredViewAsType(source, R.id.words_count, "field 'mWordsCount'", TextView.class);
        target.mFinishedText = Utils.findRequiredViewAsType(source, R.id.finished_text, "field 'mFinishedText'", TextView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'mLoadingText'", TextView.class);
        target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
        // The colour is resolved through the source view's context, so it picks up that context's
        // theme and configuration.
        Context context = source.getContext();
        target.mGrayColor = ContextCompat.getColor(context, R.color.gray);
    }

    @CallSuper
    @Override
    public void unbind() {
        GamePlayActivity target = this.target;
        // A second unbind() fails loudly because target has already been cleared to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's view hierarchy be released; mGrayColor is a
        // primitive int with nothing to release, so it stays set.
        target.mTextDuration = null;
        target.mLetterBoard = null;
        target.mFlowLayout = null;
        target.mTextSelLayout = null;
        target.mTextSelection = null;
        target.mAnsweredTextCount = null;
        target.mWordsCount = null;
        target.mFinishedText = null;
        target.mLoading = null;
        target.mLoadingText = null;
        target.mContentLayout = null;
    }
}
