/*
 * Represents one selectable filter choice as a key and value that can travel as JSON or in an
 * Android Parcel. The Parcel carries key, value and the default flag, but the JSON adapter handles
 * only key and value because isDefaultOption is @Transient.
 */
package com.garrinix.screens.filter.newFilter.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class FilterOption(
    val key: String,
    val value: String,
    @Transient
    val isDefaultOption: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
        // The Boolean is stored as 1 or 0; createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isDefaultOption) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<FilterOption> {

        override fun createFromParcel(parcel: Parcel): FilterOption {
            // Reads must follow writeToParcel's order, and a null string fails at !!.
            return FilterOption(
                    key = parcel.readString()!!,
                    value = parcel.readString()!!,
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = ParcelCreator()
    }
}
