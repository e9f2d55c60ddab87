/*
 * Lists the four states of a download: not started, running, succeeded or failed.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

enum class DownloadStatus{
    NOT_DOWNLOADED,
    IN_PROGRESS,
    SUCCESS_DOWNLOAD,
    FAIL_DOWNLOAD
}
