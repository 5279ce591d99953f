/*
 * Fills the main menu activity's injected fields from two providers. Preferences go in through the
 * fullscreen activity's injector and the view model factory goes in through this class's own
 * static method. Each call to injectMembers draws a value from each provider.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.mainmenu;

import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
    /**
     * Providers are held rather than values, so get() is only called when a concrete instance is
     * injected.
     */
    private final Provider<Preferences> mPreferencesProvider;
    private final Provider<ViewModelFactory> mViewModelFactoryProvider;

    public MainMenuActivity_MembersInjector(Provider<Preferences> mPreferencesProvider,
                                            Provider<ViewModelFactory> mViewModelFactoryProvider) {
        this.mPreferencesProvider = mPreferencesProvider;
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    /**
     * Static factory that just wraps the constructor, giving callers one entry point that takes
     * both providers.
     */
    public static MembersInjector<MainMenuActivity> create(Provider<Preferences> mPreferencesProvider,
                                                           Provider<ViewModelFactory> mViewModelFactoryProvider) {
        return new MainMenuActivity_MembersInjector(mPreferencesProvider, mViewModelFactoryProvider);

    }

    @Override
    public void injectMembers(MainMenuActivity instance) {
        // The inherited preferences field is set through the parent activity's injector before the
        // field declared here, so the parent's part is filled first.
        FullscreenActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    /**
     * Plain field assignment, so mViewModelFactory must not be private; it can be called on its
     * own to set a test factory.
     */
    public static void injectMViewModelFactory(MainMenuActivity instance, ViewModelFactory viewModelFactory) {
        instance.mViewModelFactory = viewModelFactory;
    }
}
