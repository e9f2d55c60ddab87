/*
 * Builds a new SessionDetailRepository on every get() call and caches nothing, pulling an
 * AppExecutors from the held provider at that moment.
 */
package app.learning.data;

import com.garrinix.screens.admin.sessiondetail.data.SessionDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.AppExecutors;

public final class SessionDetailRepositoryFactory implements Factory<SessionDetailRepository> {
    private final Provider<AppExecutors> provider;

    public SessionDetailRepositoryFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static SessionDetailRepositoryFactory create(Provider<AppExecutors> provider) {
        return new SessionDetailRepositoryFactory(provider);
    }

    /**
     * The provider is read once per repository, so whether several repositories share one
     * AppExecutors depends on the provider passed in here.
     */
    public static SessionDetailRepository newInstance(Provider<AppExecutors> provider) {
        return new SessionDetailRepository(provider.get());
    }

    @Override
    public SessionDetailRepository get() {
        return newInstance(this.provider);
    }
}
