/*
 * Holds a filter value and its id as two strings, both defaulting to empty, so they can travel in
 * a Parcel or through Moshi JSON. The parcel holds filterValue and then filterId, and the
 * secondary constructor reads them back in that order, turning a null string into an empty one.
 */
package com.garrinix.screens.filter.beans

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterBeanRight(
    var filterValue: String = "",
    var filterId: String = "",
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filterValue)
        dest.writeString(filterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterBeanRight> = object : Parcelable.Creator<FilterBeanRight> {
            override fun createFromParcel(source: Parcel): FilterBeanRight {
                return FilterBeanRight(source)
            }

            override fun newArray(size: Int): Array<FilterBeanRight?> {
                return arrayOfNulls(size)
            }
        }
    }

}
