/*
 * Sets two fields of a SkillDetailFragment by direct assignment: appExecutors from the given
 * AppExecutors and viewModelFactory from the given ViewModelProvider.Factory. The two methods are
 * independent and can be called in either order.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class SkillDetailFragmentMembersInjector {
  public static void injectDispatcher(SkillDetailFragment instance, AppExecutors dispatcher) {
    instance.appExecutors = dispatcher;
  }

  public static void injectViewModelFactory(SkillDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
