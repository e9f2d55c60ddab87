/*
 * Holds the mutable values of the basic info form: three names, the manager's name, ID and label,
 * and two section-edit flags. equals compares all eight fields one by one, and hashCode folds the
 * same eight fields with a multiplier of 31.
 */
package app.profile.edit

class EditBasicInfoUIModel(
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var managerName: String? = null,
    var managerID: String? = null,
    var managerUILabel: String? = null,
    var isManagerSectionEdit: Boolean = false,
    var isBasicSectionEdit: Boolean = false
) {

    /**
     * Null and an empty string count as different here, so a name of null does not equal a name of
     * "".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EditBasicInfoUIModel) return false

        if (this.firstName != other.firstName) return false

        if (this.lastName != other.lastName) return false

        if (this.middleName != other.middleName) return false

        if (this.managerName != other.managerName) return false

        if (this.managerID != other.managerID) return false

        if (this.managerUILabel != other.managerUILabel) return false

        if (this.isManagerSectionEdit != other.isManagerSectionEdit) return false

        if (this.isBasicSectionEdit != other.isBasicSectionEdit) return false

        return true
    }

    /**
     * Because the fields are vars, the hash changes when any of them changes, so an instance
     * mutated while stored in a hash set or map key can no longer be found there.
     */
    override fun hashCode(): Int {
        // Null hashes the same as "", which keeps equal objects hashing equally; null and "" then
        // collide without being equal.
        var result = (firstName ?: "").hashCode()
        result = 31 * result + (lastName ?: "").hashCode()
        result = 31 * result + (middleName ?: "").hashCode()
        result = 31 * result + (managerName ?: "").hashCode()
        result = 31 * result + (managerID ?: "").hashCode()
        result = 31 * result + (managerUILabel ?: "").hashCode()
        result = 31 * result + isManagerSectionEdit.hashCode()
        result = 31 * result + isBasicSectionEdit.hashCode()

        return result
    }

    override fun toString(): String {
        return "EditBasicInfoUIModel(firstName=$firstName, lastName=$lastName, middleName=$middleName, managerName=$managerName, managerID=$managerID, managerUILabel=$managerUILabel, isManagerSectionEdit=$isManagerSectionEdit, isBasicSectionEdit=$isBasicSectionEdit)"
    }
}
