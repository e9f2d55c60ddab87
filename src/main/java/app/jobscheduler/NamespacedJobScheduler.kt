/*
 * Returns a JobScheduler scoped to one fixed namespace string, derived from the given scheduler.
 */
package app.jobscheduler

import android.app.job.JobScheduler

internal object NamespacedJobScheduler {
    fun getNamespacedScheduler(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
