/*
 * Dagger factory that constructs an LxpContentViewModel from a RecommendationRepository supplied
 * by a Provider; get() forwards to newInstance, so there is one construction path.
 */
package app.lxp2;

import dagger.internal.Factory;

import javax.inject.Provider;

import recommendation.remote.RecommendationRepository;

public final class LxpContentViewModelFactory implements Factory<LxpContentViewModel> {
  private final Provider<RecommendationRepository> repositoryProvider;

  public LxpContentViewModelFactory(Provider<RecommendationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LxpContentViewModelFactory create(
      Provider<RecommendationRepository> repositoryProvider) {
    return new LxpContentViewModelFactory(repositoryProvider);
  }

  public static LxpContentViewModel newInstance(
      Provider<RecommendationRepository> repositoryProvider) {
    // The repository is requested from the provider on each call, so whether view models share one
    // repository depends on how the provider is scoped.
    return new LxpContentViewModel(repositoryProvider.get());
  }

  @Override
  public LxpContentViewModel get() {
    return newInstance(repositoryProvider);
  }
}
