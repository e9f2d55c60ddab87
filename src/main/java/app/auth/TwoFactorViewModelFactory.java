package app.auth;

import com.garrinix.screens.login.twofactorauth.TwoFactorAuthViewModel;

import dagger.internal.Factory;

import et.a_2;

/**
 * Depends on DeviceAuthRepository, which is itself built per call by TwoFactorRepositoryFactory.
 */
public final class TwoFactorViewModelFactory implements Factory<TwoFactorAuthViewModel> {
    private final a_2<DeviceAuthRepository> provider;

    public TwoFactorViewModelFactory(a_2<DeviceAuthRepository> provider) {
        this.provider = provider;
    }

    public static TwoFactorViewModelFactory create(a_2<DeviceAuthRepository> provider) {
        return new TwoFactorViewModelFactory(provider);
    }

    public static TwoFactorAuthViewModel newInstance(a_2<DeviceAuthRepository> provider) {
        // Each view model gets whatever repository the provider returns when this runs.
        return new TwoFactorAuthViewModel(provider.get());
    }

    @Override
    public TwoFactorAuthViewModel get() {
        return newInstance(this.provider);
    }
}
