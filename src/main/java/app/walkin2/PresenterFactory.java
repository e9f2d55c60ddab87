/*
 * Dagger factory that creates a SearchViewModel per get(), passing it a SearchPersonLoader taken
 * from the provider at that call.
 */
package app.walkin2;

import dagger.internal.Factory;
import javax.inject.Provider;
import person.search.SearchPersonLoader;

public final class PresenterFactory implements Factory<SearchViewModel> {
  private final Provider<SearchPersonLoader> provider;

  public PresenterFactory(Provider<SearchPersonLoader> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<SearchPersonLoader> provider) {
    return new PresenterFactory(provider);
  }

  /**
   * The loader is resolved only when a view model is built, not when the factory is created.
   */
  public static SearchViewModel newInstance(Provider<SearchPersonLoader> provider) {
    return new SearchViewModel(provider.get());
  }

  @Override public SearchViewModel get() {
    return newInstance(provider);
  }
}
