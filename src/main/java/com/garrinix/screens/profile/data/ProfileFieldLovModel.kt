package com.garrinix.screens.profile.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import reflect.a_2
import reflect.b_2

/**
 * Adds no members of its own, so the model is the list of items.
 */
class ProfileFieldLovModel : ArrayList<ProfileFieldLovModel.Item>() {

    @b_2(generateAdapter = true)
    data class Item(
        @a_2(name = "displayName")
        val displayName: String?,
        @a_2(name = "id")
        val id: String,
        @a_2(name = "name")
        val name: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order displayName, id, name must match the read order in createFromParcel, or
         * the fields land in the wrong slots.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(displayName)
            dest.writeString(id)
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * id is non-null in Item, so a null read in the second slot throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = Item(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
