/*
 * Builds FendaRioLearnerFilterViewModel instances for Dagger from two injected providers. Each
 * get() resolves both providers at that moment and constructs a fresh view model. The static
 * newInstance does the same without a factory instance.
 */
package fendario.learnerfilter;

import app.checklist2.ChecklistFilterPagerProvider;

import checklist.dashboard.data.FendaRioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPresenterFactory implements Factory<FendaRioLearnerFilterViewModel> {
    /**
     * Its value becomes the view model's first constructor argument, and cacheProvider's value the
     * second.
     */
    private final Provider<ChecklistFilterPagerProvider> repositoryProvider;

    private final Provider<FendaRioRepository> cacheProvider;

    public PersonPresenterFactory(Provider<ChecklistFilterPagerProvider> repositoryProvider,
                                  Provider<FendaRioRepository> cacheProvider){
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static PersonPresenterFactory create(Provider<ChecklistFilterPagerProvider> repositoryProvider,
                                                Provider<FendaRioRepository> cacheProvider){
        return new PersonPresenterFactory(repositoryProvider,cacheProvider);
    }
    public static FendaRioLearnerFilterViewModel newInstance(Provider<ChecklistFilterPagerProvider> repositoryProvider, Provider<FendaRioRepository> cacheProvider){
        // The providers are resolved on each call here, not when the factory is created.
        return new FendaRioLearnerFilterViewModel(repositoryProvider.get(), cacheProvider.get());
    }

    @Override
    public FendaRioLearnerFilterViewModel get() {
        return newInstance(repositoryProvider, cacheProvider);
    }
}
