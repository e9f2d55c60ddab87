/*
 * Assigns dependencies directly to an AssessmentScoreCardFragment: setExecutors stores the
 * AppExecutors in its assessmentFactory field, and setFactory stores the view model factory in
 * viewModelFactory.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class EvaluationNotesInjector {
  public static void setExecutors(AssessmentScoreCardFragment instance, AppExecutors executors) {
    instance.assessmentFactory = executors;
  }

  public static void setFactory(AssessmentScoreCardFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
