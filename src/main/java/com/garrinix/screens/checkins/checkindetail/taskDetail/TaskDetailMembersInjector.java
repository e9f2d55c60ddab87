/*
 * Sets a TaskDetailFragment's appExecutors and viewModelFactory fields through two static methods
 * that assign directly. The calls are independent of each other and can run in any order.
 */
package com.garrinix.screens.checkins.checkindetail.taskDetail;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class TaskDetailMembersInjector {
  public static void injectDispatcher(TaskDetailFragment instance, AppExecutors dispatcher) {
    instance.appExecutors = dispatcher;
  }

  public static void injectViewModelFactory(TaskDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
