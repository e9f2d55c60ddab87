/*
 * Holds observable per-question download state for data binding: setting progress or
 * downloadStatus stores the value, then calls notifyPropertyChanged with that property's fixed id
 * so bound views refresh.
 */
package app.assessment.evaluation

import androidx.databinding.BaseObservable
import com.garrinix.screens.learning.evaluationMVVM.data.DownloadStatus

/**
 * This class is for representing the state of image download
 */
data class DownloadBean(val questionId: String) : BaseObservable() {
    var progress = 0
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    var downloadStatus: DownloadStatus =
        DownloadStatus.NOT_DOWNLOADED
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }
}
