/*
 * Carries an extra value that is a list of strings, a single string or a boolean, and the sealed
 * base limits it to these three kinds. Each subclass writes only its own value to a Parcel, with
 * no tag for the kind, and its CREATOR reads that value back. The reader therefore has to know
 * which concrete class it is reading, for example through the class name that writeParcelable
 * records.
 */
package com.garrinix.screens.filter.newFilter.data

import android.os.Parcel
import android.os.Parcelable

sealed class ExtraValue() : Parcelable {
    data class ListOfStringsValue(val value: List<String>) : ExtraValue() {
        companion object CREATOR : Parcelable.Creator<ListOfStringsValue> {

            override fun createFromParcel(parcel: Parcel): ListOfStringsValue {
                // createStringArrayList reads back, in the same order, the strings that
                // writeStringList wrote.
                return ListOfStringsValue(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ListOfStringsValue?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(value)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class StringValue(val value: String) : ExtraValue() {
        companion object CREATOR : Parcelable.Creator<StringValue> {
            override fun createFromParcel(parcel: Parcel): StringValue {
                return StringValue(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<StringValue?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class BooleanValue(val value: Boolean) : ExtraValue() {
        companion object CREATOR : Parcelable.Creator<BooleanValue> {
            override fun createFromParcel(parcel: Parcel): BooleanValue {
                // The value is stored as an int, 1 for true and 0 for false, and any nonzero int
                // reads as true.
                return BooleanValue(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<BooleanValue?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (value) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
