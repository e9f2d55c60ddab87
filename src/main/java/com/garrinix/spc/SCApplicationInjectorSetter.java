/*
 * Writes dagger-android activity and service injectors into an SCApplication's package-private
 * fields, which activityInjector() and serviceInjector() then return.
 */
package com.garrinix.spc;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

public final class SCApplicationInjectorSetter {
  public static void setActivityInjector(SCApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void setServiceInjector(SCApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
