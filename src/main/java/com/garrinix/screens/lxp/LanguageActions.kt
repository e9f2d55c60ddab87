/*
 * Carries a language menu entry as an IGenericMenu that can travel in a Parcel: its id, its label
 * and whether it is selected. ParcelCreator must read the fields in the order writeToParcel writes
 * them: two strings, then the flag as an int. equals and hashCode cover all three fields.
 */
package com.garrinix.screens.lxp

import android.os.Parcel
import android.os.Parcelable

import com.garrinix.screens.generic.IGenericMenu

class LanguageActions(
    override val id: String,
    override val menuName: String,
    override val isSelected: Boolean
) : IGenericMenu {

    class ParcelCreator : Parcelable.Creator<LanguageActions> {

        override fun createFromParcel(parcel: Parcel): LanguageActions {
            return LanguageActions(
                id = parcel.readString()!!,
                menuName = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageActions?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LanguageActions) return false

        if (id != other.id) return false
        if (menuName != other.menuName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + menuName.hashCode()
        // Boolean.hashCode differs for true and false, so two entries that differ only in
        // selection usually hash differently.
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanguageActions(id=$id, menuName=$menuName, isSelected=$isSelected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(menuName)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageActions> = ParcelCreator()
    }

}
