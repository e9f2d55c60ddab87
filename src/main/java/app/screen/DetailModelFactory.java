/*
 * Dagger factory that builds a new TaskEvaluatorViewModel on every get call, handing it the
 * TaskRepository the provider returns at that moment.
 */
package app.screen;

import javax.inject.Provider;
import app.injection.providers.TaskRepository;

import dagger.internal.Factory;

public final class DetailModelFactory implements Factory<TaskEvaluatorViewModel> {
    private final Provider<TaskRepository> provider;

    public DetailModelFactory(Provider<TaskRepository> provider) {
        this.provider = provider;
    }

    public static DetailModelFactory create(Provider<TaskRepository> provider) {
        return new DetailModelFactory(provider);
    }

    /**
     * Takes the provider itself and resolves it here, so each new view model gets whatever
     * repository the provider yields when it is built.
     */
    public static TaskEvaluatorViewModel newInstance(Provider<TaskRepository> taskRepositoryProvider) {
        return new TaskEvaluatorViewModel(taskRepositoryProvider.get());
    }

    @Override
    public TaskEvaluatorViewModel get() {
        return newInstance(provider);
    }
}
