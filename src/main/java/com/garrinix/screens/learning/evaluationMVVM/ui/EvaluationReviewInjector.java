/*
 * Assigns dependencies directly to an EvaluationFragment: the AppExecutors go into its
 * viewModelFactory field, and the view model factory goes into viewModelProviderFactory.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationReviewInjector {
  public static void setExecutors(EvaluationFragment instance, AppExecutors executors) {
    instance.viewModelFactory = executors;
  }

  public static void setFactory(EvaluationFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelProviderFactory = factory;
  }
}
