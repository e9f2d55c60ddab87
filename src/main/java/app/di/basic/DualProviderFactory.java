/*
 * Dagger factory for InstructorClassRepository that holds providers for AppExecutors and
 * InstructorClassListAPIService. Each get() goes through newInstance, which resolves both
 * providers at that moment and passes their values to a new repository. Repeated calls therefore
 * never share an instance made by this class.
 */
package app.di.basic;

import dagger.internal.Factory;

import app.core.AppExecutors;
import javax.inject.Provider;

public final class DualProviderFactory implements Factory<InstructorClassRepository> {

  private final Provider<AppExecutors> handlerProvider;

  private final Provider<InstructorClassListAPIService> dataProvider;

  public DualProviderFactory(
      Provider<AppExecutors> handlerProvider, Provider<InstructorClassListAPIService> dataProvider) {
    this.handlerProvider = handlerProvider;
    this.dataProvider = dataProvider;
  }

  public static DualProviderFactory create(
      Provider<AppExecutors> handlerProvider, Provider<InstructorClassListAPIService> dataProvider) {
    return new DualProviderFactory(handlerProvider, dataProvider);
  }

  public static InstructorClassRepository newInstance(
      Provider<AppExecutors> ExecutorProvider, Provider<InstructorClassListAPIService> dataProvider) {
    return new InstructorClassRepository(ExecutorProvider.get(), dataProvider.get());
  }

  @Override
  public InstructorClassRepository get() {
    return newInstance(handlerProvider, dataProvider);
  }
}
