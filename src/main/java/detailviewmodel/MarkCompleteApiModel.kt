/*
 * Carries the completion state of one completable item under a fixed serial name.
 * kotlinx.serialization maps it to JSON keys that match its camelCase property names. Every
 * property is nullable, and equals, hashCode and toString cover all six.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.MarkCompleteApiModel")
class MarkCompleteApiModel(
    val completableId: Long?,
    val completableType: String?,
    val state: String?,
    val completedPercentage: Int?,
    val startedAt: String?,
    val completedAt: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkCompleteApiModel) return false

        // completableId is a boxed Long? and == compares it by value, not by reference.
        if (completableId != other.completableId) return false
        if (completableType != other.completableType) return false
        if (state != other.state) return false
        if (completedPercentage != other.completedPercentage) return false
        if (startedAt != other.startedAt) return false
        if (completedAt != other.completedAt) return false

        return true
    }

    /**
     * For example, completableId 5 with every other property null hashes to 5 multiplied by 31
     * five times, which is 143145755, and all nulls give 0.
     */
    override fun hashCode(): Int {
        var result = completableId?.hashCode() ?: 0
        result = 31 * result + (completableType?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (completedPercentage?.hashCode() ?: 0)
        result = 31 * result + (startedAt?.hashCode() ?: 0)
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarkCompleteApiModel(completableId=$completableId, completableType=$completableType, " +
                "state=$state, completedPercentage=$completedPercentage, startedAt=$startedAt, " +
                "completedAt=$completedAt)"
    }
}
