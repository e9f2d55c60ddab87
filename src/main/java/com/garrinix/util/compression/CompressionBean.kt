/*
 * Carries one compression request's paths, level, file name, source Uri and original size, and
 * flattens it into an Android Parcel. The Parcel constructor reads the fields back in the same
 * fixed order that writeToParcel writes them.
 */
package com.garrinix.util.compression

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompressionBean(
        val requestCode: Int,
        val srcPath: String?,
        var desPath: String? = null,
        var compressionLevel: Int = -1,
        val filename: String?,
        val uri: Uri,
        val originalFielSize: Long) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. All seven values are passed by position, so
     * the defaults for desPath and compressionLevel are never used here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            Uri.parse(parcel.readString()),
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeString(srcPath)
        parcel.writeString(desPath)
        parcel.writeInt(compressionLevel)
        parcel.writeString(filename)
        // The Uri is written as its string form and rebuilt with Uri.parse when read.
        parcel.writeString(uri.toString())
        parcel.writeLong(originalFielSize)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable.Creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompressionBean> {
            override fun createFromParcel(parcel: Parcel): CompressionBean {
                return CompressionBean(parcel)
            }

            override fun newArray(size: Int): Array<CompressionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
