/*
 * Menu entry holding an id and a menu name that can travel through an Android Parcel.
 * writeToParcel writes id and then menuName, and createFromParcel reads them back in that same
 * order.
 */
package com.garrinix.screens.obdalia.zaldenor

import android.os.Parcel
import android.os.Parcelable
import com.garrinix.screens.generic.IGenericMenu

data class FutureGoalActions(override val id: String, override val menuName: String) : IGenericMenu,
    Parcelable {


    companion object CREATOR : Parcelable.Creator<FutureGoalActions> {
        override fun createFromParcel(parcel: Parcel): FutureGoalActions {
            // The reads must stay in the same order as the writes in writeToParcel. The !! makes a
            // null string in the parcel fail here with a NullPointerException.
            return FutureGoalActions(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FutureGoalActions?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(menuName)
    }


}
