/*
 * Dagger factory wiring an ObdaLiaRepository Provider into ObdaLiaViewModel construction; create()
 * and the public constructor both just store the provider, and get() delegates to the static
 * newInstance.
 */
package app.obdalia.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import review.ObdaLiaRepository;

/**
 * No caching: every get() builds a new ObdaLiaViewModel from a repository fetched at that
 * moment.
 */
public final class ObdaLiaViewModelFactory implements Factory<ObdaLiaViewModel> {
  private final Provider<ObdaLiaRepository> repositoryProvider;

  public ObdaLiaViewModelFactory(Provider<ObdaLiaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ObdaLiaViewModelFactory create(
      Provider<ObdaLiaRepository> repositoryProvider) {
    return new ObdaLiaViewModelFactory(repositoryProvider);
  }

  public static ObdaLiaViewModel newInstance(
      Provider<ObdaLiaRepository> repositoryProvider) {
    // Passing the Provider rather than a repository lets newInstance resolve the dependency
    // itself, so get() and direct static calls behave the same.
    return new ObdaLiaViewModel(repositoryProvider.get());
  }

  @Override
  public ObdaLiaViewModel get() {
    return newInstance(repositoryProvider);
  }
}
