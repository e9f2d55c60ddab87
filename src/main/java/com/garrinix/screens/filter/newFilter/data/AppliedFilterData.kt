/*
 * Holds the filters a user has applied, each with a key, an applied flag and its chosen options,
 * and lets that tree cross a Parcel or Moshi JSON. In a parcel, the outer list is written as a
 * count followed by each FilterData written inline, so reading calls FilterData.createFromParcel
 * directly instead of readParcelable. Each FilterData in turn writes its key, a 0 or 1 flag, a
 * count, and then every option through writeParcelable.
 */
package com.garrinix.screens.filter.newFilter.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class AppliedFilterData(
    val appliedFilterList: List<FilterData>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppliedFilterData> {

        override fun createFromParcel(parcel: Parcel): AppliedFilterData {
            // This must mirror writeToParcel: the count read here sets how many inline FilterData
            // records the loop consumes.
            val sizeOfOrderList = parcel.readInt()
            val tempList = ArrayList<FilterData>(sizeOfOrderList)
            for (i in 0 until sizeOfOrderList) {
                tempList.add(
                    FilterData.createFromParcel(parcel)
                )
            }
            return AppliedFilterData(
                tempList
            )
        }

        override fun newArray(size: Int): Array<AppliedFilterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appliedFilterList.size)
        appliedFilterList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = true)
    data class FilterData(
        val filterKey: String,
        val isApplied: Boolean = false,
        val selectedFilter: List<FilterOption>
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<FilterData> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FilterData {
                val filterKey = parcel.readString()
                // Any nonzero int reads as true; writeToParcel stores 1 or 0.
                val isApplied = parcel.readInt() != 0
                val sizeOfList = parcel.readInt()
                // Entries that cannot be read are kept as nulls.
                val tempList = ArrayList<FilterOption?>(sizeOfList)
                for (i in 0 until sizeOfList) {
                    tempList.add(
                        parcel.readParcelable(FilterData::class.java.classLoader)
                    )
                }
                return FilterData(
                    filterKey!!,
                    isApplied,
                    tempList as List<FilterOption>
                )
            }

            override fun newArray(size: Int): Array<FilterData?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(filterKey)
            dest.writeInt(if (isApplied) 1 else 0)
            dest.writeInt(selectedFilter.size)
            selectedFilter.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
