/*
 * Assigns dependencies directly to an AssessmentLauncherMVVMFragment: setRepository stores the
 * given AppExecutors in its navigator field, and setViewModelFactory stores the factory in
 * viewModelFactory.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationInjector {
  public static void setRepository(AssessmentLauncherMVVMFragment instance,
      AppExecutors repository) {
    instance.navigator = repository;
  }

  public static void setViewModelFactory(AssessmentLauncherMVVMFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
