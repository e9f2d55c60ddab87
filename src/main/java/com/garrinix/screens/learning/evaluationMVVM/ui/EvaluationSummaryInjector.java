/*
 * Assigns dependencies directly to an AssessmentMVVMFragment: the AppExecutors go into its
 * viewModelFactory field, and the view model factory goes into defaultViewModelFactory.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationSummaryInjector {
  public static void setExecutors(AssessmentMVVMFragment instance, AppExecutors executors) {
    instance.viewModelFactory = executors;
  }

  public static void setFactory(AssessmentMVVMFragment instance,
      ViewModelProvider.Factory factory) {
    instance.defaultViewModelFactory = factory;
  }
}
