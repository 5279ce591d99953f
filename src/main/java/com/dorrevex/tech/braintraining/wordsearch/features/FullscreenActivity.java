/*
 * Reapplies the fullscreen setting every time a word search screen comes to the front, so a change
 * made on the settings screen shows as soon as the user returns to any other screen. mPreferences
 * must be set before the first onResume, or the read below fails.
 */
package com.dorrevex.tech.braintraining.wordsearch.features;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

import javax.inject.Inject;

/**
 * Base of the word search screens: on resume it hides the status and action bars when the
 * fullscreen setting is on, and shows them when it is off. Subclasses inject mPreferences in
 * onCreate.
 */
public abstract class FullscreenActivity extends AppCompatActivity {

    @Inject
    Preferences mPreferences;

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        // The setting is read again on each resume rather than cached, because it may change while
        // this screen is stopped.
        if (mPreferences.enableFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // getSupportActionBar returns null when the theme has no action bar, and then only the
            // window flag changes.
            if (actionBar != null) actionBar.hide();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (actionBar != null) actionBar.show();
        }
    }
}
