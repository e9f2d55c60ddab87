/*
 * Dagger factory producing TwoFactorAuthViewModel instances, each wrapping a DeviceAuthRepository
 * pulled from the injected Provider.
 */
package app.auth;

import com.garrinix.screens.login.twofactorauth.TwoFactorAuthViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorViewModelFactory implements Factory<TwoFactorAuthViewModel> {
    private final Provider<DeviceAuthRepository> provider;

    public TwoFactorViewModelFactory(Provider<DeviceAuthRepository> provider) {
        this.provider = provider;
    }

    public static TwoFactorViewModelFactory create(Provider<DeviceAuthRepository> provider) {
        return new TwoFactorViewModelFactory(provider);
    }

    /**
     * Resolves the repository lazily: provider.get() runs here, not in the constructor or in
     * create().
     */
    public static TwoFactorAuthViewModel newInstance(Provider<DeviceAuthRepository> provider) {
        return new TwoFactorAuthViewModel(provider.get());
    }

    /**
     * Returns a new view model on every call; the provider field is the only state kept.
     */
    @Override
    public TwoFactorAuthViewModel get() {
        return newInstance(this.provider);
    }
}
