package app.auth;

import androidx.lifecycle.d1_2;

import com.garrinix.screens.login.twofactorauth.TwoFactorAuthenticationFragment;

public final class TwoFactorFragmentInjector {
    /**
     * Writes the field directly, so viewModelFactory must stay visible to this package.
     */
    public static void injectViewModelFactory(TwoFactorAuthenticationFragment twoFactorAuthenticationFragment, d1_2.c_2 factory) {
        twoFactorAuthenticationFragment.viewModelFactory = factory;
    }
}
