package app.contact

class EditBusinessContactUIModel(
        addr1: String? = null,
        addr2: String? = null,
        addr3: String? = null,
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

    /**
     * Every property is mutable and feeds both equals and hashCode, so changing one after the
     * model is stored in a HashSet or used as a HashMap key leaves it in the wrong bucket, where
     * lookups no longer find it.
     */
    var addr1: String? = addr1
    var addr2: String? = addr2
    var addr3: String? = addr3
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Two nulls in the same field compare equal, so two all-null models are equal.
        if (other !is EditBusinessContactUIModel) return false

        if (addr1 != other.addr1) return false
        if (addr2 != other.addr2) return false
        if (addr3 != other.addr3) return false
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
     * Hashes exactly the fourteen fields that equals compares, so equal models hash equally; a new
     * property must be added to equals, hashCode and toString together. A null field contributes
     * 0, so a model with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = addr1?.hashCode() ?: 0
        result = 31 * result + (addr2?.hashCode() ?: 0)
        result = 31 * result + (addr3?.hashCode() ?: 0)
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

    override fun toString(): String {
        return "EditBusinessContactUIModel(addr1=$addr1, addr2=$addr2, addr3=$addr3, country=$country, countryId=$countryId, timezoneId=$timezoneId, timezoneDisplayName=$timezoneDisplayName, workphone=$workphone, homephone=$homephone, email=$email, state=$state, zip=$zip, fax=$fax, city=$city)"
    }
}
