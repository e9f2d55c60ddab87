/*
 * Dagger factory producing a ReviewFutureGoalDetailViewModel from a ReviewDetailsRepository
 * Provider; create() and the constructor store the provider, and get() forwards it to newInstance.
 */
package app.obdalia.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import review.ReviewDetailsRepository;

public final class ReviewFutureGoalDetailViewModelFactory
    implements Factory<ReviewFutureGoalDetailViewModel> {
  private final Provider<ReviewDetailsRepository> repositoryProvider;

  public ReviewFutureGoalDetailViewModelFactory(
      Provider<ReviewDetailsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ReviewFutureGoalDetailViewModelFactory create(
      Provider<ReviewDetailsRepository> repositoryProvider) {
    return new ReviewFutureGoalDetailViewModelFactory(repositoryProvider);
  }

  public static ReviewFutureGoalDetailViewModel newInstance(
      Provider<ReviewDetailsRepository> repositoryProvider) {
    // Each construction asks the provider again, so whether instances share a repository depends
    // on that provider.
    return new ReviewFutureGoalDetailViewModel(repositoryProvider.get());
  }

  @Override
  public ReviewFutureGoalDetailViewModel get() {
    return newInstance(repositoryProvider);
  }
}
