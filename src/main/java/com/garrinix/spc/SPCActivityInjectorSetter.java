/*
 * Stores the given fragment injector in an SPCActivity's fragmentStack field.
 */
package com.garrinix.spc;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class SPCActivityInjectorSetter {
  public static void setFragmentInjector(SPCActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentStack = fragmentInjector;
  }
}
