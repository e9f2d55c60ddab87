package app.classdetail

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel
import com.garrinix.util.AppshellConfiguration

//EvaluationItemListener helper class for Evaluation click
class EvaluationItemListener(private val fragment: ClassDetailFragment) :
    LearnerEvaluationAdapter.OnEvaluationClickListener {

    /**
     * Shows the clicked evaluation when the network is connected, otherwise shows an alert.
     * @param item the evaluation that was clicked
     */
    override fun onItemClick(item: LearnerEvaluationModel) {
        // When offline, the click shows an alert and returns, so showEvaluation only runs with a
        // network connection.
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            fragment.baseActivity.showAlert(fragment.requireContext()
                .getString(R.string.toast_check_internet_connectivity))
            return
        }
        fragment.showEvaluation(item)
    }
}
