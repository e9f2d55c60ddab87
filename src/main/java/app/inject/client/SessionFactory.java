/*
 * Supplies a new LearningRepository to the Dagger graph from an AppExecutors provider. get()
 * forwards its stored provider to the static provideInstance, so both paths build it the same way.
 */
package app.inject.client;

import javax.inject.Provider;

import app.core.AppExecutors;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<LearningRepository> {
  private final Provider<AppExecutors> sourceProvider;

  public SessionFactory(Provider<AppExecutors> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LearningRepository get() {
    return provideInstance(sourceProvider);
  }

  public static SessionFactory create(Provider<AppExecutors> sourceProvider) {
    return new SessionFactory(sourceProvider);
  }

  public static LearningRepository provideInstance(Provider<AppExecutors> sourceProvider) {
    // A new repository object is made per call, even if the executors are shared.
    return new LearningRepository(sourceProvider.get());
  }
}
