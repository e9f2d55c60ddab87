/*
 * Sets the given view model factory directly on an AssessmentContentTypeFragment's
 * viewModelFactory field.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui;

import androidx.lifecycle.ViewModelProvider;

public final class EvaluationFeedbackInjector {
  public static void setFactory(AssessmentContentTypeFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
