/*
 * Dagger factory that builds a ReviewDetailsViewModel from a ReviewDetailsRepository and a
 * GoalRepository, each supplied by its own Provider. The providers are stored at construction and
 * resolved only when get() or newInstance runs, so each view model gets fresh lookups.
 */
package app.obdalia.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import review.ReviewDetailsRepository;

import app.di.screens.GoalRepository;

public final class ReviewDetailsViewModelFactory implements Factory<ReviewDetailsViewModel> {
  private final Provider<ReviewDetailsRepository> repositoryProvider;

  private final Provider<GoalRepository> goalRepositoryProvider;

  public ReviewDetailsViewModelFactory(Provider<ReviewDetailsRepository> repositoryProvider,
      Provider<GoalRepository> goalRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.goalRepositoryProvider = goalRepositoryProvider;
  }

  public static ReviewDetailsViewModelFactory create(
      Provider<ReviewDetailsRepository> repositoryProvider,
      Provider<GoalRepository> goalRepositoryProvider) {
    return new ReviewDetailsViewModelFactory(repositoryProvider, goalRepositoryProvider);
  }

  public static ReviewDetailsViewModel newInstance(
      Provider<ReviewDetailsRepository> repositoryProvider,
      Provider<GoalRepository> goalRepositoryProvider) {
    // The review repository is resolved and passed first and the goal repository second, matching
    // the view model constructor's parameter order.
    return new ReviewDetailsViewModel(repositoryProvider.get(), goalRepositoryProvider.get());
  }

  @Override
  public ReviewDetailsViewModel get() {
    return newInstance(repositoryProvider, goalRepositoryProvider);
  }
}
