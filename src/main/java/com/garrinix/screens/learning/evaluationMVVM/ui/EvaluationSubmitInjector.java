/*
 * Assigns dependencies directly to an AssessmentLoginFragment: the AppExecutors go into its
 * dataFactory field, and the view model factory goes into viewModelFactory.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationSubmitInjector {
  public static void setExecutors(AssessmentLoginFragment instance, AppExecutors executors) {
    instance.dataFactory = executors;
  }

  public static void setFactory(AssessmentLoginFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
