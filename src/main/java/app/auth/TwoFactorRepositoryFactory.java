package app.auth;

import app.core.AppExecutors;

import dagger.internal.Factory;

import et.a_2;

/**
 * Every get() builds a new DeviceAuthRepository from the provider's value at that moment.
 */
public final class TwoFactorRepositoryFactory implements Factory<DeviceAuthRepository> {
    private final a_2<AppExecutors> provider;

    public TwoFactorRepositoryFactory(a_2<AppExecutors> provider) {
        this.provider = provider;
    }

    public static TwoFactorRepositoryFactory create(a_2<AppExecutors> provider) {
        return new TwoFactorRepositoryFactory(provider);
    }

    public static DeviceAuthRepository newInstance(a_2<AppExecutors> provider) {
        // Static so a repository can be built without a factory instance.
        return new DeviceAuthRepository(provider.get());
    }

    @Override
    public DeviceAuthRepository get() {
        return newInstance(this.provider);
    }
}
