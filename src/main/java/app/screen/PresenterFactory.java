/*
 * Dagger factory that builds a new TaskDetailViewModel on every get call, handing it the
 * TaskRepository the provider returns at that moment.
 */
package app.screen;

import javax.inject.Provider;
import app.injection.providers.TaskRepository;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<TaskDetailViewModel> {
    private final Provider<TaskRepository> provider;

    public PresenterFactory(Provider<TaskRepository> provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(Provider<TaskRepository> provider) {
        return new PresenterFactory(provider);
    }

    /**
     * Takes the provider itself and resolves it here, so each new view model gets whatever
     * repository the provider yields when built.
     */
    public static TaskDetailViewModel newInstance(Provider<TaskRepository> taskRepositoryProvider) {
        return new TaskDetailViewModel(taskRepositoryProvider.get());
    }

    @Override
    public TaskDetailViewModel get() {
        return newInstance(provider);
    }
}
