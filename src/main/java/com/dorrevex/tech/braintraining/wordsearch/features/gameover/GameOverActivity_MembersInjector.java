/*
 * Fills the dependency fields of a GameOverActivity from two Dagger providers. The constructor or
 * create stores the providers, and injectMembers then takes one object from each and writes it
 * into the activity. The Preferences go through the shared FullscreenActivity helper and the
 * ViewModelFactory through the static setter below.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameover;

import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameOverActivity_MembersInjector
    implements MembersInjector<GameOverActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public GameOverActivity_MembersInjector(
      Provider<Preferences> mPreferencesProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GameOverActivity> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new GameOverActivity_MembersInjector(
        mPreferencesProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameOverActivity instance) {
    // Each injectMembers call asks the providers afresh with get, so whether the activity receives
    // a shared or a new object depends on how those providers are scoped.
    FullscreenActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(
      GameOverActivity instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
