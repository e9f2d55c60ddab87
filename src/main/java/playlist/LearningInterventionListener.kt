/*
 * Callbacks for a tap on an intervention row and for a tap on its launch button.
 */
package playlist

import com.garrinix.screens.playlist.data.model.common.LearningModule

interface LearningInterventionListener {
    fun openIntervention(item: LearningModule.LearningIntervention)
    fun launchIntervention(item: LearningModule.LearningIntervention)
}
