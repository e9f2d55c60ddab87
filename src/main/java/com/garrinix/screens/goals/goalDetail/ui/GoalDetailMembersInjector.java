/*
 * Assigns the given ViewModelProvider.Factory directly to the viewModelFactory field of a
 * GoalDetailFragment.
 */
package com.garrinix.screens.goals.goalDetail.ui;

import androidx.lifecycle.ViewModelProvider;

public final class GoalDetailMembersInjector {
  public static void injectViewModelFactory(GoalDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
