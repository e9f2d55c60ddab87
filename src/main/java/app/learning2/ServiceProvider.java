/*
 * Dagger factory that builds a LearningAssignmentViewModel. Each call to get resolves the held
 * InstructorClassRepository provider and returns a new view model.
 */
package app.learning2;

import app.di.basic.InstructorClassRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceProvider implements Factory<LearningAssignmentViewModel> {
    private final Provider<InstructorClassRepository> provider;

    public ServiceProvider(Provider<InstructorClassRepository> provider) {
        this.provider = provider;
    }

    public static ServiceProvider create(Provider<InstructorClassRepository> provider) {
        return new ServiceProvider(provider);
    }

    public static LearningAssignmentViewModel newInstance(Provider<InstructorClassRepository> provider) {
        // The provider is resolved here, so the view model receives a repository instance rather
        // than the provider itself.
        return new LearningAssignmentViewModel(provider.get());
    }

    @Override
    public LearningAssignmentViewModel get() {
        return newInstance(this.provider);
    }
}
