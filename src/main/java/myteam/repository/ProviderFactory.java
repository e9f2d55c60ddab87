/*
 * Builds a MyTeamRepository from a MyTeamApiService provider. create only stores the provider, and
 * each get asks it for a service through provideInstance and wraps the result in a new repository.
 */
package myteam.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.modules.MyTeamApiService;

public final class ProviderFactory implements Factory<MyTeamRepository>
{
  private final Provider<MyTeamApiService> provider;

  public ProviderFactory(Provider<MyTeamApiService> provider)
  {
    this.provider = provider;
  }

  @Override
  public MyTeamRepository get() {
    return provideInstance(provider);
  }

  public static MyTeamRepository provideInstance(final Provider<MyTeamApiService> provider) {
    return new MyTeamRepository(provider.get());
  }

  public static ProviderFactory create(final Provider<MyTeamApiService> provider) {
    return new ProviderFactory(provider);
  }
}
