/*
 * Parcelable menu entry; implementers must supply menuName, while id and isSelected have getter
 * defaults.
 */
package com.garrinix.screens.generic

import android.os.Parcelable

interface IGenericMenu : Parcelable {
    val menuName:String
    val id:String
        get() = ""
    val isSelected: Boolean
        get() = false
}
