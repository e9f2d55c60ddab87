package app.checkins;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.checkins.repository.CheckInsRepository;

/**
 * Builds a new CheckInViewModel on every get(); this factory caches nothing.
 */
public final class SourceFactory implements Factory<CheckInViewModel> {
  private final Provider<CheckInsRepository> provider;

  public SourceFactory(Provider<CheckInsRepository> provider) {
    this.provider = provider;
  }

  public static SourceFactory create(Provider<CheckInsRepository> provider) {
    return new SourceFactory(provider);
  }

  public static CheckInViewModel newInstance(Provider<CheckInsRepository> provider) {
    // The repository comes from the provider at each call, so the provider's scoping decides
    // sharing.
    return new CheckInViewModel(provider.get());
  }

  @Override
  public CheckInViewModel get() {
    return newInstance(provider);
  }
}
