/*
 * Base for the checklist sync workers. It keeps the WorkerParameters they read input from and a
 * repository that both workers here fill by injection in their init blocks.
 */
package com.garrinix.screens.learning.checklist_new.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.providers.ChecklistRepositoryRetro

abstract class ChecklistSyncWorkerParent(
    private val context: Context,
    val params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var repository: ChecklistRepositoryRetro
}
