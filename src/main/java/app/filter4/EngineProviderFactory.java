/*
 * Dagger factory that makes a new FendaRioViewModel on every get call from the repository its
 * provider supplies at that moment. create and the constructor only store the provider, and
 * newInstance builds a view model directly from a given repository.
 */
package app.filter4;

import javax.inject.Provider;

import checklist.dashboard.data.FendaRioRepository;

import dagger.internal.Factory;

public final class EngineProviderFactory implements Factory<FendaRioViewModel> {

  private final Provider<FendaRioRepository> engineProvider;

  public EngineProviderFactory(Provider<FendaRioRepository> engineProvider) {
    this.engineProvider = engineProvider;
  }

  public static EngineProviderFactory create(Provider<FendaRioRepository> engineProvider) {
    return new EngineProviderFactory(engineProvider);
  }

  public static FendaRioViewModel newInstance(FendaRioRepository repository) {
    return new FendaRioViewModel(repository);
  }

  @Override
  public FendaRioViewModel get() {
    return newInstance(engineProvider.get());
  }
}
