/*
 * Sets a CheckInTaskDetailFragment's appExecutors and viewModelFactory fields through two static
 * methods that assign the given objects directly. Neither call depends on the other, so either
 * order works.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class CheckInTaskDetailFragmentMembersInjector {
  public static void injectDispatcher(CheckInTaskDetailFragment instance, AppExecutors dispatcher) {
    instance.appExecutors = dispatcher;
  }

  public static void injectViewModelFactory(CheckInTaskDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
