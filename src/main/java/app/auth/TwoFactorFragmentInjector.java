/*
 * Assigns the given ViewModelProvider.Factory to a TwoFactorAuthenticationFragment's
 * viewModelFactory field, overwriting whatever factory the field held before this call.
 */
package app.auth;

import androidx.lifecycle.ViewModelProvider;

import com.garrinix.screens.login.twofactorauth.TwoFactorAuthenticationFragment;

public final class TwoFactorFragmentInjector {
    public static void injectViewModelFactory(TwoFactorAuthenticationFragment twoFactorAuthenticationFragment, ViewModelProvider.Factory factory) {
        twoFactorAuthenticationFragment.viewModelFactory = factory;
    }
}
