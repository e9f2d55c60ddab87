/*
 * Carries a review sheet's header fields and optional list of entries across Android Parcel
 * boundaries. Each class writes its fields in a fixed sequence in writeToParcel, and its CREATOR
 * reads them back in that same sequence. The root writes each nested entry inline through the
 * entry's own writeToParcel and reads it back through the entry's CREATOR. Any field added or
 * reordered must change both sides together.
 */
package com.garrinix.screens.obdalia.common

import android.os.Parcel
import android.os.Parcelable

data class ReviewSheetRoot(
    val itemType: Int,
    val title: String,
    val itemID: String? = null,
    val isEditable: Boolean = false,
    val userName: String? = null,
    val userTitle: String? = null,
    val userImage: String? = null,
    val userData: String? = null,
    val shouldHideNumericRatings: Boolean = false,
    val listItems: List<ReviewSheetItem>? = null,
    val description: String? = null
) : Parcelable {
    data class ReviewSheetItem(
        val name: String,
        val count: Int,
        val id: String,
        val itemID: String? = null,
        val type: String? = null,
        val isEnabled: Boolean? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReviewSheetItem> = object : Parcelable.Creator<ReviewSheetItem> {
                // Reads in the writer's order; a null name or id makes the !! throw. For
                // isEnabled, a leading 0 means null with no second read, while true arrives as 1
                // then 1 and false as 1 then 0.
                override fun createFromParcel(parcel: Parcel): ReviewSheetItem = ReviewSheetItem(
                    name = parcel.readString()!!,
                    count = parcel.readInt(),
                    id = parcel.readString()!!,
                    itemID = parcel.readString(),
                    type = parcel.readString(),
                    isEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )

                override fun newArray(size: Int): Array<ReviewSheetItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Nullable strings go through writeString directly, which records null so the matching
         * readString returns null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(count)
            dest.writeString(id)
            dest.writeString(itemID)
            dest.writeString(type)
            // Presence flag first, then the value when it is set
            dest.writeInt(if (isEnabled == null) 0 else 1)
            // The value int is written only when present, so the reader's conditional second read
            // stays aligned with the next field.
            if (isEnabled != null) {
                dest.writeInt(if (isEnabled) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSheetRoot> = object : Parcelable.Creator<ReviewSheetRoot> {
            // Mirrors writeToParcel field by field; title must have been written non-null or the
            // !! throws.
            override fun createFromParcel(parcel: Parcel): ReviewSheetRoot = ReviewSheetRoot(
                itemType = parcel.readInt(),
                title = parcel.readString()!!,
                itemID = parcel.readString(),
                isEditable = parcel.readInt() != 0,
                userName = parcel.readString(),
                userTitle = parcel.readString(),
                userImage = parcel.readString(),
                userData = parcel.readString(),
                shouldHideNumericRatings = parcel.readInt() != 0,
                listItems = if (parcel.readInt() != 0) {
                    // Reads the size, then that many entries straight from the same parcel, so two
                    // entries read as a 2 followed by both entries' fields.
                    MutableList(parcel.readInt()) { ReviewSheetItem.CREATOR.createFromParcel(parcel) }
                } else null,
                description = parcel.readString()
            )

            override fun newArray(size: Int): Array<ReviewSheetRoot?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemType)
        dest.writeString(title)
        dest.writeString(itemID)
        // Booleans travel as 1 or 0 ints and are read back as non-zero checks.
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeString(userName)
        dest.writeString(userTitle)
        dest.writeString(userImage)
        dest.writeString(userData)
        dest.writeInt(if (shouldHideNumericRatings) 1 else 0)
        // A null list writes just 0, while an empty list writes 1 and then a size of 0, so null
        // and empty survive as distinct values.
        if (listItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listItems.size)
            // Entries are written inline with no type marker, which is why the reader must decode
            // them with ReviewSheetItem.CREATOR.
            listItems.forEach { it.writeToParcel(dest, flags) }
        }
        // Description is written last, and the reader also reads it last, after the list.
        dest.writeString(description)
    }
}
