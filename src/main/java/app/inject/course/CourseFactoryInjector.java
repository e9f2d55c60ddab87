/*
 * Assigns the given ViewModelProvider.Factory to the viewModelFactory field of a
 * CourseDetailFragment.
 */
package app.inject.course;

import androidx.lifecycle.ViewModelProvider;

public final class CourseFactoryInjector {
  public static void injectViewModelFactory(CourseDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
