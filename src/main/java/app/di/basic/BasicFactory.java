/*
 * Dagger factory for InstructorClassListAPIService, which has no dependencies. One shared factory
 * instance is kept in INSTANCE, while each get() call constructs a new service.
 */
package app.di.basic;

import dagger.internal.Factory;

/**
 * Factory creating {@link InstructorClassListAPIService} instances without dependencies.
 */

public final class BasicFactory implements Factory<InstructorClassListAPIService> {
  private static final BasicFactory INSTANCE = new BasicFactory();

  public static BasicFactory getInstance() {
    return INSTANCE;
  }

  public static InstructorClassListAPIService newInstance() {
    return new InstructorClassListAPIService();
  }

  @Override
  public InstructorClassListAPIService get() {
    return newInstance();
  }
}
