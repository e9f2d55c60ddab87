/*
 * Builds a ReviewScoreViewModel from one ReviewRepository and one ReviewDetailsParser, taken from
 * their Providers on each call. create only wraps the two providers, while get and the static
 * newInstance resolve them at call time. Each call therefore yields a new view model, and whether
 * its dependencies are shared depends on the providers.
 */
package app.observers;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.ReviewRepository;

import app.review.network.ReviewDetailsParser;

public final class PairFactory
    implements Factory<ReviewScoreViewModel> {
  private final Provider<ReviewRepository> repositoryProvider;

  private final Provider<ReviewDetailsParser> parserProvider;

  public PairFactory(Provider<ReviewRepository> repositoryProvider,
      Provider<ReviewDetailsParser> parserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ReviewScoreViewModel get() {
    return newInstance(repositoryProvider, parserProvider);
  }

  public static PairFactory create(
      Provider<ReviewRepository> repositoryProvider,
      Provider<ReviewDetailsParser> parserProvider) {
    return new PairFactory(repositoryProvider, parserProvider);
  }

  public static ReviewScoreViewModel newInstance(
      Provider<ReviewRepository> repositoryProvider,
      Provider<ReviewDetailsParser> parserProvider) {
    return new ReviewScoreViewModel(repositoryProvider.get(), parserProvider.get());
  }
}
