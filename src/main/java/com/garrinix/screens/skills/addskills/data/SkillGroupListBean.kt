/*
 * Models a paged response of skill groups read by Moshi and lets a single Group pass through a
 * Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field order, because a
 * parcel stores values by position, with no names.
 */
package com.garrinix.screens.skills.addskills.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillGroupListBean(val totalResults: Int, val hasMoreResults: Boolean,
                              val startIndex: Int,
                              val itemsPerPage: Int,
                              val results: List<Group>?
) {
    /**
     * isChecked is never read or written by the JSON adapters, so a parsed group starts unchecked,
     * but a Parcel does carry its value.
     */
    @JsonClass(generateAdapter = true)
    data class Group(val id: String,
                     val name: String,
                     val count: Int,
                     val hasChildCompGroups: Boolean,
                     val default: Boolean,
                     @Transient var isChecked: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeInt(count)
            // Booleans are written as 1 for true and 0 for false, and read back with any non-zero
            // value counting as true.
            parcel.writeInt(if (hasChildCompGroups) 1 else 0)
            parcel.writeInt(if (default) 1 else 0)
            parcel.writeInt(if (isChecked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                // readString()!! throws if a null string was read, so id and name must be present
                // in the parcel.
                return Group(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()!=0,
                        parcel.readInt()!=0,
                        parcel.readInt()!=0)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }
}
