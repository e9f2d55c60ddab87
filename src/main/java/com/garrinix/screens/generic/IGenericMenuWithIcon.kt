/*
 * Parcelable menu entry with icons; only selectedIconResId has a default, null, so implementers
 * supply the rest.
 */
package com.garrinix.screens.generic

import android.os.Parcelable

interface IGenericMenuWithIcon :Parcelable{
    val menuName:String
    val id:String
    val iconResId:Int?
    val selectedIconResId:Int?
        get() = null
    val iconIndex:Int

}
