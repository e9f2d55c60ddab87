package app.screen;

import app.inject.InstanceSource;
import app.injection.providers.TaskRepository;

import dagger.internal.Factory;

/**
 * Each get() builds a new TaskEvaluatorViewModel and reads the repository from the source on every
 * call, not once at construction.
 */
public final class DetailModelFactory implements Factory<TaskEvaluatorViewModel> {
    private final InstanceSource<TaskRepository> provider;

    public DetailModelFactory(InstanceSource<TaskRepository> provider) {
        this.provider = provider;
    }

    public static DetailModelFactory create(InstanceSource<TaskRepository> provider) {
        return new DetailModelFactory(provider);
    }

    /**
     * Resolves the repository right now, so callers get whatever the source supplies at this call.
     */
    public static TaskEvaluatorViewModel newInstance(InstanceSource<TaskRepository> taskRepositoryProvider) {
        return new TaskEvaluatorViewModel(taskRepositoryProvider.get());
    }

    @Override
    public TaskEvaluatorViewModel get() {
        return newInstance(provider);
    }
}
