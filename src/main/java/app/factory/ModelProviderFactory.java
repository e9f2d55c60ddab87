/*
 * Creates a MyTeamViewModel for Dagger-style injection from a held repository provider. get() and
 * the static provide() both read the repository from the provider at call time and build a new
 * view model on every call.
 */
package app.factory;

import dagger.internal.Factory;

import javax.inject.Provider;
import myteam.repository.MyTeamRepository;

public final class ModelProviderFactory implements Factory<MyTeamViewModel> {
  private final Provider<MyTeamRepository> provider;

  public ModelProviderFactory(Provider<MyTeamRepository> provider) {
    this.provider = provider;
  }

  @Override 
  public MyTeamViewModel get() {
    return provide(provider);
  }

  public static ModelProviderFactory newInstance(Provider<MyTeamRepository> provider) {
    return new ModelProviderFactory(provider);
  }

  public static MyTeamViewModel provide(Provider<MyTeamRepository> provider) {
    return new MyTeamViewModel(provider.get());
  }
}
