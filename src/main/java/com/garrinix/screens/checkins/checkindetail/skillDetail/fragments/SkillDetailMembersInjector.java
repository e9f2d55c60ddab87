/*
 * Fills a SkillDetailFragment2's appExecutors and viewModelFactory fields by direct assignment,
 * one static method per field. The two calls do not depend on each other, so their order does not
 * matter.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.core.AppExecutors;

public final class SkillDetailMembersInjector {
  public static void injectDispatcher(SkillDetailFragment2 instance, AppExecutors dispatcher) {
    instance.appExecutors = dispatcher;
  }

  public static void injectViewModelFactory(SkillDetailFragment2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
