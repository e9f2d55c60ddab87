/*
 * Dagger factory that creates a new LoginRepository from AppExecutors on every get; that
 * repository is the input RepositoryProviderFactory needs for its view model. newInstance builds
 * from executors passed in directly.
 */
package di.factory.zk;

import app.core.AppExecutors;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceProviderFactory implements Factory<LoginRepository> {
    private final Provider<AppExecutors> provider;

    public ServiceProviderFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static ServiceProviderFactory create(Provider<AppExecutors> provider) {
        return new ServiceProviderFactory(provider);
    }

    public static LoginRepository newInstance(AppExecutors executor) {
        return new LoginRepository(executor);
    }

    @Override
    public LoginRepository get() {
        return newInstance(provider.get());
    }
}
