/*
 * Sets a SkillListFragment's AppExecutors and view-model factory fields, one static method for
 * each field, after the fragment has been created.
 */
package app.skills;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class FragmentInjector {
  public static void injectHelper(SkillListFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCallback(SkillListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
