/*
 * Serializable wrapper holding optional training details, which may be null.
 */
package detailviewmodel

import kotlinx.serialization.Serializable

@Serializable
data class RegisterTrainingApiModel(val trainingDetails: TrainingDetails?)
