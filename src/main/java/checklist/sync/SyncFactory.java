/*
 * Dagger factory for ChecklistSyncManager that keeps a Provider of the checklist repository. Each
 * get() asks that provider for a repository and constructs a new manager with it.
 */
package checklist.sync;

import app.providers.ChecklistRepositoryRetro;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFactory implements Factory<ChecklistSyncManager> {
    private final Provider<ChecklistRepositoryRetro> repositoryProvider;

    public SyncFactory(Provider<ChecklistRepositoryRetro> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SyncFactory create(Provider<ChecklistRepositoryRetro> repositoryProvider) {
        return new SyncFactory(repositoryProvider);
    }

    /**
     * Whether managers share one repository depends on what the provider returns.
     */
    public static ChecklistSyncManager newInstance(Provider<ChecklistRepositoryRetro> repositoryProvider) {
        return new ChecklistSyncManager(repositoryProvider.get());
    }

    @Override
    public ChecklistSyncManager get() {
        return newInstance(repositoryProvider);
    }
}
