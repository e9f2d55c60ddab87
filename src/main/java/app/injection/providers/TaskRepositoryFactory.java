/*
 * Dagger factory producing a TaskRepository that wraps an AppExecutors taken from a Provider; both
 * get() and the static newInstance build a new repository on each call.
 */
package app.injection.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class TaskRepositoryFactory implements Factory<TaskRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  public TaskRepositoryFactory(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static TaskRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider) {
    return new TaskRepositoryFactory(appExecutorsProvider);
  }

  public static TaskRepository newInstance(Provider<AppExecutors> appExecutorsProvider) {
    // The executors are resolved when a repository is constructed, not when this factory is
    // created.
    return new TaskRepository(appExecutorsProvider.get());
  }

  @Override
  public TaskRepository get() {
    return newInstance(appExecutorsProvider);
  }
}
