package app.skills;

import androidx.lifecycle.d1_2;

import core.AppExecutors;

public final class FragmentInjector {
  /**
   * Assigns the field directly, so SkillListFragment must keep it visible to this package.
   */
  public static void injectHelper(SkillListFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectCallback(SkillListFragment instance,
      d1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
