/*
 * Sets the worker's repository field directly with the given instance, as a Dagger
 * members-injection step.
 */
package checklist.sync;

import app.providers.ChecklistRepositoryRetro;

import com.garrinix.screens.learning.checklist_new.sync.ChecklistSyncWorkerParent;

public final class SyncWorkerInjector {
    public static void injectRepository(ChecklistSyncWorkerParent instance, ChecklistRepositoryRetro repository) {
        instance.repository = repository;
    }
}
