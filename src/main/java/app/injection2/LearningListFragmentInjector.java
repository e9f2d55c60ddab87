/*
 * Sets a LearningListFragment's viewModelFactory field directly to the given factory, replacing
 * any earlier value without checks.
 */
package app.injection2;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.learning.learningList.LearningListFragment;

public final class LearningListFragmentInjector {
  public static void inject(LearningListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;}
}
