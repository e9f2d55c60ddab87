/*
 * Holds a list of people for selection, read from and written to JSON through Moshi, with the
 * selection state exposed through data binding. PersonListModel wraps the PersonBean list and a
 * selectedCount. Each PersonBean wraps a read-only BasicProfile plus isMandatorySelected and
 * isSelected flags. Setting selectedCount or isSelected to a different value calls
 * notifyPropertyChanged with id 99 or 98, and assigning the same value does nothing. The adapters
 * build each object first and then assign the count or flag through these setters, so a
 * notification fires only when the parsed value differs from the default.
 */
package com.garrinix.screens.myteam.bramelia.data

import app.core.BindableObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonListModel(@Json(name = "list") val list: List<PersonBean>, selectedCount: Int = 0) : BindableObject(){

    private var _selectedCount = selectedCount

    /**
     * Starts from the constructor argument, which is 0 when omitted, so building the object sends
     * no notification. Only later assignments through the setter can notify.
     */
    @Transient
    var selectedCount: Int = _selectedCount
        set(value) {
            // The equality guard stops a repeated assignment of the same count, such as 3 then 3
            // again, from sending a second binding update.
            if (value != field) {
                _selectedCount = value
                field = value
                // binding id of selectedCount
                notifyPropertyChanged(99)
            }
        }

    /**
     * Builds a new instance from the given values. The list reference is passed through as it is,
     * so passing in the current list makes both models hold the same list object.
     */
    fun copy(@Json(name = "list") list: List<PersonBean>, selectedCount: Int): PersonListModel {
        return PersonListModel(list, selectedCount)
    }

    /**
     * Equality covers the list contents, compared with List equality and PersonBean.equals, and
     * the current selectedCount.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonListModel) return false

        if (list != other.list) return false
        if (selectedCount != other.selectedCount) return false

        return true
    }

    /**
     * selectedCount can change and is part of the hash, so the hash changes whenever the count is
     * set to a new value.
     */
    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + selectedCount
        return result
    }

    override fun toString(): String {
        return "PersonListModel(list=$list, selectedCount=$selectedCount)"
    }

    @JsonClass(generateAdapter = true)
    class PersonBean(@Json(name = "basicProfile") val basicProfile: BasicProfile, isMandatorySelected: Boolean = false, isSelected: Boolean = false) : BindableObject  () {

        /**
         * A plain property with no binding notification and no JSON key in its adapter. It keeps
         * its constructor value, false by default, after parsing.
         */
        @Transient
        var isMandatorySelected = isMandatorySelected

        private var _isSelected = isSelected

        @Transient
        var isSelected: Boolean = _isSelected
            set(isSelected) {
                // Uses the same guard as selectedCount: id 98 is raised only on a real change,
                // from false to true or back.
                if (isSelected != field) {
                    this._isSelected = isSelected
                    field = isSelected
                    // binding id of selected
                    notifyPropertyChanged(98)
                }
            }

        fun copy(@Json(name = "basicProfile") basicProfile: BasicProfile, isMandatorySelected: Boolean, isSelected: Boolean): PersonBean {
            return PersonBean(basicProfile, isMandatorySelected, isSelected)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PersonBean) return false

            if (basicProfile != other.basicProfile) return false
            if (isMandatorySelected != other.isMandatorySelected) return false
            if (isSelected != other.isSelected) return false

            return true
        }

        /**
         * Combines basicProfile with both flags using the multiplier 31, so toggling either flag
         * changes the hash.
         */
        override fun hashCode(): Int {
            var result = basicProfile.hashCode()
            result = 31 * result + isMandatorySelected.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String {
            return "PersonBean(basicProfile=$basicProfile, isMandatorySelected=$isMandatorySelected, isSelected=$isSelected)"
        }


        @JsonClass(generateAdapter = true)
        class BasicProfile(@Json(name = "personId") val personId: String, @Json(name = "fullName") val fullName: String,
                           @Json(name = "pictureURL") val pictureURL: String?, @Json(name = "jobTitle") val jobTitle: String?) {

            fun copy(@Json(name = "personId") personId: String, @Json(name = "fullName") fullName: String,
                     @Json(name = "pictureURL") pictureURL: String?, @Json(name = "jobTitle") jobTitle: String?): BasicProfile {
                return BasicProfile(personId, fullName, pictureURL, jobTitle)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BasicProfile) return false

                if (personId != other.personId) return false
                if (fullName != other.fullName) return false
                if (pictureURL != other.pictureURL) return false
                if (jobTitle != other.jobTitle) return false

                return true
            }

            /**
             * A null pictureURL or jobTitle adds 0, so profiles without those optional fields
             * still get a defined hash.
             */
            override fun hashCode(): Int {
                var result = personId.hashCode()
                result = 31 * result + fullName.hashCode()
                result = 31 * result + (pictureURL?.hashCode() ?: 0)
                result = 31 * result + (jobTitle?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "BasicProfile(personId=$personId, fullName=$fullName, pictureURL=$pictureURL, jobTitle=$jobTitle)"
            }
        }

    }
}
