/*
 * Loads both clips into one sound pool when built and picks the clip for each call from the enum.
 * The sound setting is read on every play, so switching it off takes effect at once.
 */
package com.dorrevex.tech.braintraining.wordsearch.features;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

/**
 * Plays the right and wrong answer sounds, unless sound is off in the settings.
 */
public class SoundPlayer {

    public enum Sound {
        Correct, Wrong
    }

    private final Preferences mPreferences;
    /**
     * Holds at most two streams at once and plays through the music stream, so the media volume
     * controls it.
     */
    private final SoundPool mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    private final int mCorrectId;
    private final int mWrongId;

    public SoundPlayer(Context context, Preferences preferences) {
        mPreferences = preferences;
        // load is asynchronous, so a play made before loading has finished gives no sound.
        mCorrectId = mSoundPool.load(context, R.raw.truemusic, 1);
        mWrongId = mSoundPool.load(context, R.raw.falsemusic, 1);
    }

    public void play(Sound sound) {
        if (!mPreferences.enableSound()) return;
        // Both channels at full volume, priority 0, no loop and normal rate.
        mSoundPool.play(sound == Sound.Correct ? mCorrectId : mWrongId, 1f, 1f, 0, 0, 1f);
    }
}
