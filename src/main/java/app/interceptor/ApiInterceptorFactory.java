package app.interceptor;

import app.core.AppExecutors;

import dagger.internal.Factory;

import et.a_2;

/**
 * Every get() builds a new MeInterestRepository from the provider's value at that moment.
 */
public final class ApiInterceptorFactory implements Factory<MeInterestRepository> {
    private final a_2<AppExecutors> provider;

    public ApiInterceptorFactory(a_2<AppExecutors> provider) {
        this.provider = provider;
    }

    public static ApiInterceptorFactory create(a_2<AppExecutors> provider) {
        return new ApiInterceptorFactory(provider);
    }

    public static MeInterestRepository newInstance(a_2<AppExecutors> provider) {
        // Static so a repository can be built without a factory instance.
        return new MeInterestRepository(provider.get());
    }

    @Override
    public MeInterestRepository get() {
        return newInstance(this.provider);
    }
}
