/*
 * Dagger factory that builds a new SubscriptionRepositoryHolder from AppExecutors on every get,
 * which is the holder type AssessmentDataFactory consumes. The provider is asked for executors
 * only when get runs, not when the factory is created; newInstance takes executors directly.
 */
package app.subscription;

import app.core.AppExecutors;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubscriptionRepositoryHolderFactory
    implements Factory<SubscriptionRepositoryHolder> {

    private final Provider<AppExecutors> provider;

    public SubscriptionRepositoryHolderFactory(Provider<AppExecutors> provider) {
        this.provider = provider;
    }

    public static SubscriptionRepositoryHolderFactory create(Provider<AppExecutors> provider) {
        return new SubscriptionRepositoryHolderFactory(provider);
    }

    public static SubscriptionRepositoryHolder newInstance(AppExecutors executors) {
        return new SubscriptionRepositoryHolder(executors);
    }

    @Override
    public SubscriptionRepositoryHolder get() {
        return newInstance(provider.get());
    }
}
