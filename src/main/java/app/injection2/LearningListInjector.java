/*
 * Writes the given factory, even null, straight into a LearningHostFragment's viewModelFactory
 * field, overwriting whatever it held.
 */
package app.injection2;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.learning.learningList.LearningHostFragment;

public final class LearningListInjector {
  public static void inject(LearningHostFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;}
}
