package app.observers;

import dagger.internal.c_2;

import et.a_2;

import repository.ReviewRepository;

import app.review.network.ReviewDetailsParser;

/**
 * Factory that builds a new ReviewScoreViewModel on every get(), reading the repository provider
 * first and the parser provider second.
 */
public final class PairFactory
    implements c_2<ReviewScoreViewModel> {
  private final a_2<ReviewRepository> repositoryProvider;

  private final a_2<ReviewDetailsParser> parserProvider;

  public PairFactory(a_2<ReviewRepository> repositoryProvider,
      a_2<ReviewDetailsParser> parserProvider) {
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ReviewScoreViewModel get() {
    return newInstance(repositoryProvider, parserProvider);
  }

  public static PairFactory create(
      a_2<ReviewRepository> repositoryProvider,
      a_2<ReviewDetailsParser> parserProvider) {
    return new PairFactory(repositoryProvider, parserProvider);
  }

  /**
   * The argument order, repository then parser, must match the ReviewScoreViewModel constructor.
   */
  public static ReviewScoreViewModel newInstance(
      a_2<ReviewRepository> repositoryProvider,
      a_2<ReviewDetailsParser> parserProvider) {
    return new ReviewScoreViewModel(repositoryProvider.get(), parserProvider.get());
  }
}
