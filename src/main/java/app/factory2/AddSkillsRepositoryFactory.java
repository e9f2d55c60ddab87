package app.factory2;

import dagger.internal.Factory;
import et.a_2;

public final class AddSkillsRepositoryFactory implements Factory<AddSkillsRepository> {
  private final a_2<AddSkillsApiService> provider;

  public AddSkillsRepositoryFactory(a_2<AddSkillsApiService> provider) {
    this.provider = provider;
  }

  public static AddSkillsRepositoryFactory create(a_2<AddSkillsApiService> provider) {
    return new AddSkillsRepositoryFactory(provider);
  }

  /**
   * Calls provider.get() on every invocation, so each repository receives whatever the provider
   * yields at that moment.
   */
  public static AddSkillsRepository newInstance(a_2<AddSkillsApiService> provider) {
    return new AddSkillsRepository(provider.get());
  }

  @Override
  public AddSkillsRepository get() {
    return newInstance(provider);
  }
}
