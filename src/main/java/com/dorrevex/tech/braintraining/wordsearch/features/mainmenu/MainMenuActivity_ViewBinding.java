/*
 * Connects the main menu's list and spinner fields and two click handlers to views found under a
 * root view, and loads an integer array resource into the activity. The two clickable views are
 * kept in fields so unbind() can detach their listeners. It also nulls the activity's view
 * references and fails if unbind() is called twice.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.mainmenu;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrevex.tech.braintraining.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
    private MainMenuActivity target;

    /**
     * Held only so unbind() can remove the listeners it attached.
     */
    private View settingsButton;
    private View newGameButton;

    @UiThread
    public MainMenuActivity_ViewBinding(MainMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainMenuActivity_ViewBinding(final MainMenuActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mGridSizeSpinner = Utils.findRequiredViewAsType(source, R.id.game_template_spinner, "field 'mGridSizeSpinner'", Spinner.class);

        View view;
        // The description string names the handler method and appears in the exception if the
        // settings button id is missing.
        view = Utils.findRequiredView(source, R.id.settings_button, "method 'onSettingsClick'");
        settingsButton = view;
        // Debouncing listeners share one gate, so a second click that arrives before the gate
        // reopens on the main thread is dropped; this applies across both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.new_game_btn, "method 'onNewGameClick'");
        newGameButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewGameClick();
            }
        });

        Context context = source.getContext();
        // Stores the int array read from resources; as a plain value it is not cleared in
        // unbind().
        target.mGameRoundDimVals = context.getResources().getIntArray(R.array.game_round_dimension_values);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mGridSizeSpinner = null;

        // Detaching the listeners matters because each anonymous listener holds the activity
        // through target; without this the buttons would keep the activity reachable.
        settingsButton.setOnClickListener(null);
        settingsButton = null;
        newGameButton.setOnClickListener(null);
        newGameButton = null;
    }
}
