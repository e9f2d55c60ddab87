/*
 * Mutable holder for one entry's id, job type id and name, and description, with value equality
 * over all four fields.
 */
package app.lanmedex

class LanmeDexUiModel(

	var id: String? = null,
	var jobTypeId: String? = null,
	var jobTypeDisplayName: String? = null,
	var description: String? = null

) {

	/**
	 * Because every field is var, changing one alters equality and hash, so instances should not
	 * be mutated while used as map keys.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		return when {
			other !is LanmeDexUiModel -> false
			id != other.id -> false
			jobTypeId != other.jobTypeId -> false
			jobTypeDisplayName != other.jobTypeDisplayName -> false
			description != other.description -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		// In Kotlin, hashCode on a null String? gives 0, which matches the ?: 0 handling of the
		// other fields.
		var result = id.hashCode()
		result = 31 * result + (jobTypeId?.hashCode() ?: 0)
		result = 31 * result + (jobTypeDisplayName?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"EditLanmeDexUIModel(id=$id, jobTypeId=$jobTypeId, jobTypeDisplayName=$jobTypeDisplayName, description=$description)"

}
