/*
 * Models a list of records that each have a required id and an optional displayName and name. Each
 * record can be read from JSON through Moshi and can also be passed through an Android Parcel as
 * three strings.
 */
package com.garrinix.screens.profile.data

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class ProfileFieldLovModel : ArrayList<ProfileFieldLovModel.Item>() {

    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "displayName")
        val displayName: String?,
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes displayName, id and name in that order. createFromParcel reads them back by
         * position, so the two orders must always change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(displayName)
            dest.writeString(id)
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * The second string read becomes id, the only non-null field. The !! throws if that
             * slot holds null.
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
