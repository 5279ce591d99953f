/*
 * Holds one Preferences, SoundPlayer and ViewModelFactory per application, built when the
 * component is created, and hands those same instances to every screen it injects. A screen calls
 * get with any context, then the inject overload for its own type. Each overload passes only the
 * providers that screen's injector takes.
 */
package com.dorrevex.tech.braintraining.wordsearch;

import android.content.Context;

import com.dorrevex.tech.braintraining.wordsearch.data.GameDataCreator;
import com.dorrevex.tech.braintraining.wordsearch.data.GameDataSource;
import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.SoundPlayer;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.gameover.GameOverActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.gameover.GameOverActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.gameplay.GamePlayActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.SettingsActivity;

import javax.inject.Provider;

/**
 * Builds the word search's single Preferences, SoundPlayer and ViewModelFactory for the
 * application, and fills each screen's injected fields through its MembersInjector.
 */
public final class WordSearchComponent {

    /**
     * The last component made, reused for as long as the application context stays the same.
     */
    private static WordSearchComponent sInstance;

    private final Context mContext;
    private final Provider<Preferences> mPreferencesProvider;
    private final Provider<SoundPlayer> mSoundPlayerProvider;
    private final Provider<ViewModelFactory> mViewModelFactoryProvider;

    private WordSearchComponent(Context context) {
        // Stores the application context passed in by get, which get later compares against.
        mContext = context;
        Preferences preferences = new Preferences(context);
        mPreferencesProvider = provider(preferences);
        // The sound player gets the same Preferences object that the screens receive.
        mSoundPlayerProvider = provider(new SoundPlayer(context, preferences));
        // The whole word list is read from resources here, once per component, not once per round.
        mViewModelFactoryProvider = provider(new ViewModelFactory(new GameDataSource(context),
                new GameDataCreator(GameDataCreator.readWords(context.getResources()))));
    }

    /**
     * The component of the context's application; a new application gets a new one.
     */
    public static WordSearchComponent get(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity: when the application context is a different object, a new
        // component is built around it and replaces the cached one.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new WordSearchComponent(appContext);
        }
        return sInstance;
    }

    /**
     * Wraps a ready instance, so every get returns that same object and all injected screens share
     * it.
     */
    private static <T> Provider<T> provider(final T instance) {
        return new Provider<T>() {
            @Override
            public T get() {
                return instance;
            }
        };
    }

    public Preferences getPreferences() {
        return mPreferencesProvider.get();
    }

    public void inject(SettingsActivity activity) {
        // Settings receives only the preferences, filled through the injector made for
        // FullscreenActivity rather than an injector of its own.
        FullscreenActivity_MembersInjector.create(mPreferencesProvider).injectMembers(activity);
    }

    public void inject(MainMenuActivity activity) {
        MainMenuActivity_MembersInjector.create(mPreferencesProvider, mViewModelFactoryProvider)
                .injectMembers(activity);
    }

    public void inject(GamePlayActivity activity) {
        GamePlayActivity_MembersInjector.create(mPreferencesProvider, mSoundPlayerProvider,
                mViewModelFactoryProvider).injectMembers(activity);
    }

    public void inject(GameOverActivity activity) {
        GameOverActivity_MembersInjector.create(mPreferencesProvider, mViewModelFactoryProvider)
                .injectMembers(activity);
    }
}
