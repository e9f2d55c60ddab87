/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelFactory field of an
 * AssessmentHistoryFragment.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SkillDetailViewModelFactoryInjector {
  public static void injectViewModelFactory(AssessmentHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
