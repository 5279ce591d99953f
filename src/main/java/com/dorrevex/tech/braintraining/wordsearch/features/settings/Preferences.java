/*
 * Wrapper over one private SharedPreferences file. Each getter reads the file on every call, so
 * code that checks at resume or play time sees a change at once, and the setters write with apply,
 * which saves in the background.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The word search settings: sound (on by default) and fullscreen (off by default).
 */
public class Preferences {

    private static final String KEY_SOUND = "enable_sound";
    private static final String KEY_FULLSCREEN = "enable_fullscreen";

    private final SharedPreferences mPreferences;

    public Preferences(Context context) {
        // Every instance opens the same named file, so separate instances see each other's values.
        mPreferences = context.getSharedPreferences("word_search_settings", Context.MODE_PRIVATE);
    }

    public boolean enableSound() {
        return mPreferences.getBoolean(KEY_SOUND, true);
    }

    public void setEnableSound(boolean enable) {
        mPreferences.edit().putBoolean(KEY_SOUND, enable).apply();
    }

    public boolean enableFullscreen() {
        return mPreferences.getBoolean(KEY_FULLSCREEN, false);
    }

    public void setEnableFullscreen(boolean enable) {
        mPreferences.edit().putBoolean(KEY_FULLSCREEN, enable).apply();
    }
}
