/*
 * Models one page of playlist results as parsed by Moshi: a flag for further pages and a list of
 * items. Each item can also travel between Android components as a Parcelable, written and read
 * field by field in one fixed order.
 */
package com.garrinix.screens.playlist.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistResponse(
    @Json(name = "hasMoreResults") val hasMoreResults: Boolean?,
    @Json(name = "results") val playItems: List<PlayItem>?
) {
    @JsonClass(generateAdapter = true)
    data class PlayItem(

        @Json(name = "averageRating") val averageRating: Double?,
        @Json(name = "description") val description: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "imageUrl") val imageUrl: String?,
        @Json(name = "isFollowed") var isFollowed: String?,
        @Json(name = "title") val title: String?
    ):Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A leading int flags whether the rating is present
            if (averageRating == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(averageRating)
            }
            // The strings follow in constructor order, and createFromParcel reads them back by
            // position, so both orders must stay identical or values land in the wrong fields.
            dest.writeString(description)
            dest.writeString(id)
            dest.writeString(imageUrl)
            dest.writeString(isFollowed)
            dest.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlayItem> {
                override fun createFromParcel(parcel: Parcel): PlayItem {
                    return PlayItem(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<PlayItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
