/*
 * Dagger factory for AddSkillsApiService, which has no dependencies. instance() hands out one
 * shared factory, while create() and get() build a new service on each call.
 */
package app.factory2;

import dagger.internal.Factory;

public final class AddSkillsApiServiceFactory implements Factory<AddSkillsApiService> {
  private static final AddSkillsApiServiceFactory INSTANCE = new AddSkillsApiServiceFactory();

  public static AddSkillsApiServiceFactory instance() {
    return INSTANCE;
  }

  public static AddSkillsApiService create() {
    return new AddSkillsApiService();
  }

  @Override
  public AddSkillsApiService get() {
    return create();
  }
}
