/*
 * Dagger factory for FilterOptionsViewModel, which takes no dependencies; callers share the static
 * INSTANCE factory, yet every get() or newInstance() call still constructs a separate view model.
 */
package app.obdalia.viewmodel;

import dagger.internal.Factory;

public final class FilterOptionsViewModelFactory implements Factory<FilterOptionsViewModel> {
  private static final FilterOptionsViewModelFactory INSTANCE =
      new FilterOptionsViewModelFactory();

  public static FilterOptionsViewModelFactory instance() {
    return INSTANCE;
  }

  public static FilterOptionsViewModel newInstance() {
    return new FilterOptionsViewModel();
  }

  @Override
  public FilterOptionsViewModel get() {
    return newInstance();
  }
}
