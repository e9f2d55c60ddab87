/*
 * Static setters that write an executor holder and a view-model factory into a SkillsFragment's
 * fields; each writes one field and returns nothing.
 */
package app.dashboard.skills2;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentDependencyInjector {

  public static void injectRepository(SkillsFragment instance, AppExecutors repository) {
    instance.appExecutors = repository;
  }

  public static void injectViewModelFactory(SkillsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
