/*
 * Carries a comment menu entry as an IGenericMenu that can travel in a Parcel: its id and label,
 * plus the target comment's id and text. writeToParcel writes the four strings in a fixed order
 * and ParcelCreator reads them back in that same order, so the two must change together. equals
 * and hashCode compare all four fields, giving value equality like a data class.
 */
package com.garrinix.screens.lxp

import android.os.Parcel
import android.os.Parcelable

import com.garrinix.screens.generic.IGenericMenu

class CommentsActions(
    override val id: String,
    override val menuName: String,
    val commentId: String,
    val commentMsg: String
) : IGenericMenu {

    class ParcelCreator : Parcelable.Creator<CommentsActions> {

        override fun createFromParcel(parcel: Parcel): CommentsActions {
            // Each !! throws a NullPointerException if the parcel holds a null string at that
            // position.
            return CommentsActions(
                id = parcel.readString()!!,
                menuName = parcel.readString()!!,
                commentId = parcel.readString()!!,
                commentMsg = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentsActions?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CommentsActions) return false

        if (id != other.id) return false
        if (menuName != other.menuName) return false
        if (commentId != other.commentId) return false
        if (commentMsg != other.commentMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields that equals compares with the usual multiplier of 31, so
        // equal objects always get equal hashes.
        var result = id.hashCode()
        result = 31 * result + menuName.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + commentMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentsActions(id=$id, menuName=$menuName, commentId=$commentId, commentMsg=$commentMsg)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(menuName)
            writeString(commentId)
            writeString(commentMsg)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommentsActions> = ParcelCreator()
    }

}
