package com.garrinix.screens.profile.skill

import android.os.Parcel
import android.os.Parcelable
import com.garrinix.screens.generic.IGenericMenu

/**
 * The actions the skill action sheet offers for one skill. menuName is the row's text; the chosen
 * action comes back in the SELECTED_ACTION result as this Parcelable.
 */
enum class SkillAction(override val menuName: String) : IGenericMenu {
    VIEW_SKILL_DETAILS("View skill details"),
    REMOVE_SKILL("Remove skill"),
    DONT_WANT_TO_DEVELOP("Don't want to develop"),
    ASSIGN_SKILL_TO_DEVELOP("Assign skill to develop"),
    ASSESS_SKILL("Assess skill"),
    ADD_TO_PROFILE("Add to profile");

    override val id: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class SkillActionCreator : Parcelable.Creator<SkillAction> {
        override fun createFromParcel(parcel: Parcel): SkillAction {
            return SkillAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkillAction?> {
            return arrayOfNulls<SkillAction>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillAction> = SkillActionCreator()
    }
}
