package com.garrinix.spc;

import androidx.fragment.app.Fragment;

import injection.DispatchingInjector;

/**
 * Sets the package-private fragmentInjector field from outside the activity.
 */
public final class FullScreenImageActivityInjectorSetter {
  public static void setFragmentInjector(FullScreenImageActivity instance, DispatchingInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
