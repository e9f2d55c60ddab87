package com.garrinix.spc;

import androidx.fragment.app.Fragment;

import injection.DispatchingInjector;

/**
 * Stores the given fragment injector in the fragmentStack field of SPCActivity.
 */
public final class SPCActivityInjectorSetter {
  public static void setFragmentInjector(SPCActivity instance, DispatchingInjector<Fragment> fragmentInjector) {
    instance.fragmentStack = fragmentInjector;
  }
}
