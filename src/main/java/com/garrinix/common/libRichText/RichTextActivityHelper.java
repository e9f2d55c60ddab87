package com.garrinix.common.libRichText;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class RichTextActivityHelper {
    /**
     * Assigns the package-private fragmentInjector that supportFragmentInjector() hands back to callers.
     */
    public static void setFragmentInjector(RichTextActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentInjector = injector;
    }
}
