/*
 * Passes a possibly null NetworkRequest to the job builder's setRequiredNetwork.
 */
package app.jobscheduler

import android.app.job.JobInfo
import android.net.NetworkRequest

fun applyRequiredNetwork(builder: JobInfo.Builder, networkRequest: NetworkRequest?) {
    builder.setRequiredNetwork(networkRequest)
}
