/*
 * Dagger factory that returns a new CompetencyApprovalViewModel on every get, built from the
 * CompetencyRepository its provider supplies at that moment. create and the constructor only store
 * the provider; newInstance skips the provider and builds from a given repository.
 */
package di.injector.zl;

import javax.inject.Provider;
import app.view.CompetencyRepository;

import dagger.internal.Factory;

public final class CompetencyApprovalViewModelFactory implements Factory<CompetencyApprovalViewModel> {

    private final Provider<CompetencyRepository> provider;

    public CompetencyApprovalViewModelFactory(Provider<CompetencyRepository> provider) {
        this.provider = provider;
    }

    public static CompetencyApprovalViewModelFactory create(Provider<CompetencyRepository> repository) {
        return new CompetencyApprovalViewModelFactory(repository);
    }

    public static CompetencyApprovalViewModel newInstance(CompetencyRepository repository) {
        return new CompetencyApprovalViewModel(repository);
    }

    @Override
    public CompetencyApprovalViewModel get() {
        return newInstance(provider.get());
    }
}
