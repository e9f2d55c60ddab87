/*
 * Static setters that write an executor holder and a view-model factory into a
 * CompetencyDetailFragment's fields; each writes one field and returns nothing.
 */
package di.injector.zl;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentDataInjector {

  public static void injectRepository(CompetencyDetailFragment instance, AppExecutors repository) {
    instance.appExecutors = repository;
  }

  public static void injectViewModelFactory(CompetencyDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
