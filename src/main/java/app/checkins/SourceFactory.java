/*
 * Supplies check-in view models for dependency injection: create wraps a repository provider, and
 * get passes it to newInstance, which asks the provider for a repository and hands it to the view
 * model constructor.
 */
package app.checkins;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.checkins.repository.CheckInsRepository;
import app.checkins2.CheckInsViewModel;

/**
 * Builds a new CheckInsViewModel on every get(); this factory caches nothing.
 */
public final class SourceFactory implements Factory<CheckInsViewModel> {
  private final Provider<CheckInsRepository> provider;

  public SourceFactory(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static SourceFactory create(Provider<CheckInsRepository> provider) {
    return new SourceFactory(provider);
  }

  /**
   * The provider is queried once per call, at the moment the view model is built, so each view
   * model gets whatever the provider returns then.
   */
  public static CheckInsViewModel newInstance(Provider<CheckInsRepository> provider) {
    return new CheckInsViewModel(provider.get());
  }

  @Override
  public CheckInsViewModel get() {
    return newInstance(provider);
  }
}
