package com.garrinix.common.libRichText;

import androidx.fragment.app.Fragment;

import wr.c_2;

public final class RichTextActivityHelper {
    /**
     * Assigns the package-private fragmentInjector that y() hands back to callers.
     */
    public static void setFragmentInjector(RichTextActivity instance, c_2<Fragment> injector) {
        instance.fragmentInjector = injector;
    }
}
