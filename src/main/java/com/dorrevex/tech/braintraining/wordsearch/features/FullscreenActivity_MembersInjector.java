/*
 * Members injector for the base screen: create wraps a provider, and each injectMembers call takes
 * a Preferences from it and writes it into the package-private field through the static setter.
 */
package com.dorrevex.tech.braintraining.wordsearch.features;

import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FullscreenActivity's preferences, calling the provider's get() once per injectMembers call.
 */
public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
    private final Provider<Preferences> mPreferencesProvider;

    public FullscreenActivity_MembersInjector(Provider<Preferences> mPreferencesProvider) {
        this.mPreferencesProvider = mPreferencesProvider;
    }

    public static MembersInjector<FullscreenActivity> create(Provider<Preferences> mPreferencesProvider) {
        return new FullscreenActivity_MembersInjector(mPreferencesProvider);
    }

    @Override
    public void injectMembers(FullscreenActivity instance) {
        // A new get() runs on every call, so whether all screens share one Preferences depends on
        // the provider it was built with.
        injectMPreferences(instance, mPreferencesProvider.get());
    }

    /**
     * Static, so the subclasses' injectors can set the field without a provider.
     */
    public static void injectMPreferences(FullscreenActivity instance, Preferences mPreferences) {
        // This direct field write works only because this class is in FullscreenActivity's package
        // and the field has package access.
        instance.mPreferences = mPreferences;
    }
}
