/*
 * Injects the activity's fragment injector by assigning a DispatchingAndroidInjector to
 * ShareActivity.fragmentInjector, which supportFragmentInjector then returns.
 */
package com.garrinix.screens.share;

import androidx.fragment.app.Fragment;

public final class ShareActivityInjector {
    public static void injectFragmentInjector(ShareActivity activity, dagger.android.DispatchingAndroidInjector<Fragment> injector) {
        activity.fragmentInjector = injector;
    }
}
