package app.skills;

import androidx.lifecycle.d1_2;

public final class ViewInjector {
  /**
   * Only the view-model factory is set for this fragment; it gets no executors here.
   */
  public static void injectCallback(SkillsHostFragment instance,
      d1_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
