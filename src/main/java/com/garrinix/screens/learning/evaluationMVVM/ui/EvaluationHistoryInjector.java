/*
 * Writes executors and a view model factory straight into an AssessmentQuestionListFragment's
 * appExecutors and viewModelFactory fields; the two setters are independent.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationHistoryInjector {
  public static void setExecutors(AssessmentQuestionListFragment instance, AppExecutors executors) {
    instance.appExecutors = executors;
  }

  public static void setFactory(AssessmentQuestionListFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
