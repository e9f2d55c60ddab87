/*
 * Dagger factory that builds a new AttachmentViewModel on every get call, handing it the
 * TaskRepository the provider returns at that moment.
 */
package app.screen;

import javax.inject.Provider;
import app.injection.providers.TaskRepository;

import dagger.internal.Factory;

public final class ListModelFactory implements Factory<AttachmentViewModel> {
    private final Provider<TaskRepository> provider;

    public ListModelFactory(Provider<TaskRepository> provider) {
        this.provider = provider;
    }

    public static ListModelFactory create(Provider<TaskRepository> provider) {
        return new ListModelFactory(provider);
    }

    /**
     * Takes the provider itself and resolves it here, so each new view model gets whatever
     * repository the provider yields when built.
     */
    public static AttachmentViewModel newInstance(Provider<TaskRepository> taskRepositoryProvider) {
        return new AttachmentViewModel(taskRepositoryProvider.get());
    }

    @Override
    public AttachmentViewModel get() {
        return newInstance(provider);
    }
}
