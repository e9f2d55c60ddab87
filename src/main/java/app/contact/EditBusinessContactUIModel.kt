/*
 * Holds one business contact's editable fields as nullable, mutable strings. Equality, hashing and
 * text output are written out by hand over all fourteen fields. Because every field is a var, the
 * hash follows the current values and changes whenever a field is set.
 */
package app.contact

/**
 * Every parameter defaults to null and is copied into the same-named var below, so a call with no
 * arguments yields an all-null model.
 */
class EditBusinessContactUIModel(
        address1: String? = null,
        address2: String? = null,
        address3: String? = null,
        country: String? = null,
        countryId: String? = null,
        timezoneId: String? = null,
        timezoneDisplayName: String? = null,
        workphone: String? = null,
        homephone: String? = null,
        email: String? = null,
        state: String? = null,
        zip: String? = null,
        fax: String? = null,
        city: String? = null) {

    var address1: String? = address1
    var address2: String? = address2
    var address3: String? = address3
    var country: String? = country
    var countryId: String? = countryId
    var timezoneId: String? = timezoneId
    var timezoneDisplayName: String? = timezoneDisplayName
    var workphone: String? = workphone
    var homephone: String? = homephone
    var email: String? = email
    var state: String? = state
    var zip: String? = zip
    var fax: String? = fax
    var city: String? = city

    /**
     * Compares field by field after an identity shortcut and a type check that smart-casts other.
     * Kotlin's != on String? is null-safe, so two nulls count as equal. The check uses is, so an
     * instance of a subclass also passes it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EditBusinessContactUIModel) return false

        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false
        if (country != other.country) return false
        if (countryId != other.countryId) return false
        if (timezoneId != other.timezoneId) return false
        if (timezoneDisplayName != other.timezoneDisplayName) return false
        if (workphone != other.workphone) return false
        if (homephone != other.homephone) return false
        if (email != other.email) return false
        if (state != other.state) return false
        if (zip != other.zip) return false
        if (fax != other.fax) return false
        if (city != other.city) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, with null adding 0 and Int overflow wrapping
     * silently. An all-null model hashes to 0. Any field added to equals must also be added here,
     * or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = address1?.hashCode() ?: 0
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (address3?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (timezoneId?.hashCode() ?: 0)
        result = 31 * result + (timezoneDisplayName?.hashCode() ?: 0)
        result = 31 * result + (workphone?.hashCode() ?: 0)
        result = 31 * result + (homephone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (zip?.hashCode() ?: 0)
        result = 31 * result + (fax?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, printing a null as the text null.
     */
    override fun toString(): String {
        return "EditBusinessContactUIModel(address1=$address1, address2=$address2, address3=$address3, country=$country, countryId=$countryId, timezoneId=$timezoneId, timezoneDisplayName=$timezoneDisplayName, workphone=$workphone, homephone=$homephone, email=$email, state=$state, zip=$zip, fax=$fax, city=$city)"
    }
}
