package checklist.sync;

import app.providers.ChecklistRepositoryRetro;

import dagger.internal.Factory;

import et.a_2;

/**
 * Produces a new ChecklistSyncManager on each get(), reading the repository provider at that
 * moment rather than at construction.
 */
public final class SyncFactory implements Factory<ChecklistSyncManager> {
    private final a_2<ChecklistRepositoryRetro> repositoryProvider;

    public SyncFactory(a_2<ChecklistRepositoryRetro> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SyncFactory create(a_2<ChecklistRepositoryRetro> repositoryProvider) {
        return new SyncFactory(repositoryProvider);
    }

    public static ChecklistSyncManager newInstance(a_2<ChecklistRepositoryRetro> repositoryProvider) {
        return new ChecklistSyncManager(repositoryProvider.get());
    }

    @Override
    public ChecklistSyncManager get() {
        return newInstance(repositoryProvider);
    }
}
