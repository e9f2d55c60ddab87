/*
 * Lists the pending jobs reported by the given JobScheduler.
 */
package app.jobscheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler

internal object PendingJobLister {
    fun getPendingJobs(jobScheduler: JobScheduler): List<JobInfo> = jobScheduler.allPendingJobs
}
