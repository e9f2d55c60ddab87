/*
 * Supplies a ChecklistItemDetailViewModel to the Dagger graph from a ChecklistDetailRepository
 * provider. get() forwards its stored provider to the static provideInstance, so both paths build
 * the view model the same way.
 */
package checklist.detail;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.providers.ChecklistDetailRepository;

public final class ScreenPresenterFactory implements Factory<ChecklistItemDetailViewModel> {
  private final Provider<ChecklistDetailRepository> sourceProvider;

  public ScreenPresenterFactory(Provider<ChecklistDetailRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChecklistItemDetailViewModel get() {
    return provideInstance(sourceProvider);
  }

  public static ScreenPresenterFactory create(
      Provider<ChecklistDetailRepository> sourceProvider) {
    return new ScreenPresenterFactory(sourceProvider);
  }

  public static ChecklistItemDetailViewModel provideInstance(
      Provider<ChecklistDetailRepository> sourceProvider) {
    // The repository is read from the provider on each call, and every call returns a new view
    // model.
    return new ChecklistItemDetailViewModel(sourceProvider.get());
  }
}
