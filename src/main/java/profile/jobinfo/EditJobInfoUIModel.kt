/*
 * Holds the editable job fields of a profile as mutable, nullable strings. Each field pairs a
 * display value with its id, except businessCardTitle, which has no id. The class has hand-written
 * value equality, hashing and toString over all seven fields.
 */
package profile.jobinfo

class EditJobInfoUIModel(
    var organization: String? = null,
    var organizationId: String? = null,
    var jobLevel: String? = null,
    var jobLevelId: String? = null,
    var job: String? = null,
    var jobTypeId: String? = null,
    var businessCardTitle: String? = null
) {
    /**
     * Equality covers every field. Because the fields are var, changing one after the object is
     * stored in a hash set or used as a map key breaks later lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditJobInfoUIModel) return false
        if (organization != other.organization) return false
        if (organizationId != other.organizationId) return false
        if (jobLevel != other.jobLevel) return false
        if (jobLevelId != other.jobLevelId) return false
        if (job != other.job) return false
        if (jobTypeId != other.jobTypeId) return false
        if (businessCardTitle != other.businessCardTitle) return false
        return true
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 scheme and counts null as 0. This
     * keeps equal objects at equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        var result = organization?.hashCode() ?: 0
        result = 31 * result + (organizationId?.hashCode() ?: 0)
        result = 31 * result + (jobLevel?.hashCode() ?: 0)
        result = 31 * result + (jobLevelId?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        result = 31 * result + (jobTypeId?.hashCode() ?: 0)
        result = 31 * result + (businessCardTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditJobInfoUIModel(organization=$organization, organizationId=$organizationId, jobLevel=$jobLevel, jobLevelId=$jobLevelId, job=$job, jobTypeId=$jobTypeId, businessCardTitle=$businessCardTitle)"
    }
}
