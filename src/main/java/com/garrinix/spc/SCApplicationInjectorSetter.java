package com.garrinix.spc;

import android.app.Activity;
import android.app.Service;

import injection.DispatchingInjector;

/**
 * Sets the package-private activity and service injector fields of the application from outside.
 */
public final class SCApplicationInjectorSetter {
  public static void setActivityInjector(SCApplication instance, DispatchingInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void setServiceInjector(SCApplication instance, DispatchingInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
