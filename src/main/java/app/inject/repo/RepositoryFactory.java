/*
 * Supplies a NoteRepository to the Dagger graph from an AppExecutors provider. get() forwards its
 * stored provider to the static provideInstance, so both paths build it the same way.
 */
package app.inject.repo;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<NoteRepository> {
  private final Provider<AppExecutors> sourceProvider;

  public RepositoryFactory(Provider<AppExecutors> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public NoteRepository get() {
    return provideInstance(sourceProvider);
  }

  public static RepositoryFactory create(Provider<AppExecutors> sourceProvider) {
    return new RepositoryFactory(sourceProvider);
  }

  public static NoteRepository provideInstance(Provider<AppExecutors> sourceProvider) {
    // The provider is asked for executors each time, and a new repository is returned per call.
    return new NoteRepository(sourceProvider.get());
  }
}
