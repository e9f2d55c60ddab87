/*
 * Dagger factory that constructs a WorkspaceDetailViewModel from a PageRepository supplied through
 * a Provider; get() delegates to the static newInstance, so both paths build the view model
 * identically.
 */
package app.workspace.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mapping.PageRepository;

public final class WorkspaceDetailViewModelFactory implements Factory<WorkspaceDetailViewModel> {
  private final Provider<PageRepository> repositoryProvider;

  public WorkspaceDetailViewModelFactory(Provider<PageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WorkspaceDetailViewModelFactory create(
      Provider<PageRepository> repositoryProvider) {
    return new WorkspaceDetailViewModelFactory(repositoryProvider);
  }

  public static WorkspaceDetailViewModel newInstance(Provider<PageRepository> repositoryProvider) {
    // The page repository is fetched from the provider at each construction, so repository sharing
    // across view models follows the provider's scope.
    return new WorkspaceDetailViewModel(repositoryProvider.get());
  }

  @Override
  public WorkspaceDetailViewModel get() {
    return newInstance(repositoryProvider);
  }
}
