/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelFactory field of a
 * SkillDetailFragment3.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SkillFragmentViewModelFactoryInjector {
  public static void injectViewModelFactory(SkillDetailFragment3 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
