/*
 * Dagger factory that builds a DeviceAuthRepository from an AppExecutors obtained through a
 * Provider.
 */
package app.auth;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorRepositoryFactory implements Factory<DeviceAuthRepository> {
    private final Provider<AppExecutors> provider;

    public TwoFactorRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static TwoFactorRepositoryFactory create(Provider<AppExecutors> provider) {
        return new TwoFactorRepositoryFactory(provider);
    }

    /**
     * Calls provider.get() on each call, so the repository receives whatever AppExecutors the
     * provider hands out at that moment.
     */
    public static DeviceAuthRepository newInstance(Provider<AppExecutors> provider) {
        return new DeviceAuthRepository(provider.get());
    }

    /**
     * Each call builds a fresh DeviceAuthRepository; this class caches nothing.
     */
    @Override
    public DeviceAuthRepository get() {
        return newInstance(this.provider);
    }
}
