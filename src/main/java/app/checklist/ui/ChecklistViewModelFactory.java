/*
 * Builds a new LandingPageViewModel on every get() call and caches nothing, pulling its
 * LandingPageRepository from the held provider at that moment.
 */
package app.checklist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChecklistViewModelFactory implements Factory<LandingPageViewModel> {
    private final Provider<LandingPageRepository> provider;

    public ChecklistViewModelFactory(Provider<LandingPageRepository> provider) {
        this.provider = provider;
    }

    public static ChecklistViewModelFactory create(Provider<LandingPageRepository> provider) {
        return new ChecklistViewModelFactory(provider);
    }

    /**
     * The provider is read once per view model, so whether view models share one repository
     * depends on the provider passed in.
     */
    public static LandingPageViewModel newInstance(Provider<LandingPageRepository> provider) {
        return new LandingPageViewModel(provider.get());
    }

    @Override
    public LandingPageViewModel get() {
        return newInstance(this.provider);
    }
}
