/*
 * Settings screen that ties two check boxes to the shared Preferences: each box starts from the
 * stored value and writes back on every change. Because this screen is itself a
 * FullscreenActivity, a fullscreen change shows here only when it next resumes.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.settings;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.WordSearchComponent;
import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity;

/**
 * Sound and fullscreen switches, saved as soon as they change; the screens follow them when they
 * next resume.
 */
public class SettingsActivity extends FullscreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is kept in a local so the same one serves both injection and
        // getPreferences.
        WordSearchComponent component = WordSearchComponent.get(this);
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_activity_settings);

        final Preferences preferences = component.getPreferences();
        CheckBox sound = findViewById(R.id.ws_sound_check);
        // The box is set before its listener is attached, so the starting state is not written
        // back as a change.
        sound.setChecked(preferences.enableSound());
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setEnableSound(isChecked);
            }
        });
        CheckBox fullscreen = findViewById(R.id.ws_fullscreen_check);
        fullscreen.setChecked(preferences.enableFullscreen());
        fullscreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The window is not changed here; FullscreenActivity applies the new value on each
                // screen's next onResume.
                preferences.setEnableFullscreen(isChecked);
            }
        });
    }
}
