/*
 * Sets a SkillsHostFragment's view-model factory field, the only field this class fills.
 */
package app.skills;

import androidx.lifecycle.ViewModelProvider;

public final class ViewInjector {
  public static void injectCallback(SkillsHostFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
