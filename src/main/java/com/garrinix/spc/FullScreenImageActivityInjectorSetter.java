/*
 * Stores a fragment injector in a FullScreenImageActivity's package-private field, which
 * supportFragmentInjector() returns.
 */
package com.garrinix.spc;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FullScreenImageActivityInjectorSetter {
  public static void setFragmentInjector(FullScreenImageActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
