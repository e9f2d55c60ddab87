/*
 * Writes executors and a view model factory directly into an AssessmentFragment's appExecutors and
 * viewModelFactory fields, one static setter each.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationQuizInjector {
  public static void setExecutors(AssessmentFragment instance, AppExecutors executors) {
    instance.appExecutors = executors;
  }

  public static void setFactory(AssessmentFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
