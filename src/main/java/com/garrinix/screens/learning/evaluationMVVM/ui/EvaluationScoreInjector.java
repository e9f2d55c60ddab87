package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

/**
 * The executors go into appExecutors, and the factory into viewModelFactory.
 */
public final class EvaluationScoreInjector {
  public static void setExecutors(AssessmentFragment2 instance, AppExecutors executors) {
    instance.appExecutors = executors;
  }

  public static void setFactory(AssessmentFragment2 instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
