/*
 * Dagger factory that builds AddSkillsRepository from a Provider of AddSkillsApiService. get()
 * delegates to newInstance(), which asks the provider for a service on each call and wraps it in a
 * new repository.
 */
package app.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddSkillsRepositoryFactory implements Factory<AddSkillsRepository> {
  private final Provider<AddSkillsApiService> provider;

  public AddSkillsRepositoryFactory(Provider<AddSkillsApiService> provider) {
    this.provider = provider;
  }

  public static AddSkillsRepositoryFactory create(Provider<AddSkillsApiService> provider) {
    return new AddSkillsRepositoryFactory(provider);
  }

  public static AddSkillsRepository newInstance(Provider<AddSkillsApiService> provider) {
    // Whether repositories share one service depends only on what provider.get() returns.
    return new AddSkillsRepository(provider.get());
  }

  @Override
  public AddSkillsRepository get() {
    return newInstance(provider);
  }
}
