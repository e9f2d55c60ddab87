/*
 * Dagger factory that returns a new AssessmentViewModel on every get, built from the
 * SubscriptionRepositoryHolder its provider supplies at that moment. create and the constructor
 * only store the provider; newInstance skips the provider and builds from a given holder.
 */
package app.subscription;

import javax.inject.Provider;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentViewModel;

import dagger.internal.Factory;

public final class AssessmentDataFactory
    implements Factory<AssessmentViewModel> {

    private final Provider<SubscriptionRepositoryHolder> provider;

    public AssessmentDataFactory(Provider<SubscriptionRepositoryHolder> provider) {
        this.provider = provider;
    }

    public static AssessmentDataFactory create(Provider<SubscriptionRepositoryHolder> provider) {
        return new AssessmentDataFactory(provider);
    }

    public static AssessmentViewModel newInstance(SubscriptionRepositoryHolder holder) {
        return new AssessmentViewModel(holder);
    }

    @Override
    public AssessmentViewModel get() {
        return newInstance(provider.get());
    }
}
