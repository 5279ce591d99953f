/*
 * Fills the three dependency fields of a GamePlayActivity from Dagger providers. The providers are
 * kept from construction, and injectMembers draws one object from each in turn. The Preferences go
 * through FullscreenActivity's helper, and the SoundPlayer and ViewModelFactory go through the
 * static setters here, which can also be called directly to set a single field.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import com.dorrevex.tech.braintraining.wordsearch.features.FullscreenActivity_MembersInjector;
import com.dorrevex.tech.braintraining.wordsearch.features.SoundPlayer;
import com.dorrevex.tech.braintraining.wordsearch.features.ViewModelFactory;
import com.dorrevex.tech.braintraining.wordsearch.features.settings.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<SoundPlayer> mSoundPlayerProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public GamePlayActivity_MembersInjector(
      Provider<Preferences> mPreferencesProvider,
      Provider<SoundPlayer> mSoundPlayerProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSoundPlayerProvider = mSoundPlayerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GamePlayActivity> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<SoundPlayer> mSoundPlayerProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new GamePlayActivity_MembersInjector(
        mPreferencesProvider, mSoundPlayerProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GamePlayActivity instance) {
    // Preferences are set by the same helper that GameOverActivity's injector uses for the
    // inherited field.
    FullscreenActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMSoundPlayer(instance, mSoundPlayerProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so mSoundPlayer cannot be private in GamePlayActivity, and a null
   * argument is stored as is.
   */
  public static void injectMSoundPlayer(
      GamePlayActivity instance, SoundPlayer mSoundPlayer) {
    instance.mSoundPlayer = mSoundPlayer;
  }

  public static void injectMViewModelFactory(
      GamePlayActivity instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
