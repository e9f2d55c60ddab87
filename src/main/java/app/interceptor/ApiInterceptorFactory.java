/*
 * Dagger factory that builds MeInterestRepository instances from AppExecutors obtained through a
 * Provider.
 */
package app.interceptor;

import app.core.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiInterceptorFactory implements Factory<MeInterestRepository> {
    private final Provider<AppExecutors> provider;

    public ApiInterceptorFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static ApiInterceptorFactory create(Provider<AppExecutors> provider) {
        return new ApiInterceptorFactory(provider);
    }

    /**
     * Pulls AppExecutors from the provider on each call and passes them to the repository
     * constructor.
     */
    public static MeInterestRepository newInstance(Provider<AppExecutors> provider) {
        return new MeInterestRepository(provider.get());
    }

    /**
     * Returns a new repository per call.
     */
    @Override
    public MeInterestRepository get() {
        return newInstance(this.provider);
    }
}
