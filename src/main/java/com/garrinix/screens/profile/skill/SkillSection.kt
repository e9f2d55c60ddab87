/*
 * Lists the skill sections of a profile and lets a section travel in a Parcel by its constant
 * name.
 */
package com.garrinix.screens.profile.skill

import android.os.Parcel
import android.os.Parcelable

/**
 * The skill sections of a profile. value is the section's name in words, announced when its list
 * gets accessibility focus.
 */
enum class SkillSection(val value: String) : Parcelable {
    YOU_WANT_TO_DEVELOP("Skills you want to develop"),
    THEY_WANT_TO_DEVELOP("Skills they want to develop"),
    YOUR_SKILL("Your skills"),
    CURRENT_SKILL("Current skills"),
    PENDING_APPROVAL("Skills pending approval"),
    SUGGESTED_SKILL("Suggested skills"),
    YOU_DONT_WANT_TO_DEVELOP("Skills you don't want to develop"),
    THEY_DONT_WANT_TO_DEVELOP("Skills they don't want to develop");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written, not its value or ordinal, so entries may be reordered
     * or relabelled, but the name read back must still exist.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class SkillSectionCreator : Parcelable.Creator<SkillSection> {
        override fun createFromParcel(parcel: Parcel): SkillSection {
            // A null string fails the !! check, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return SkillSection.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkillSection?> {
            return arrayOfNulls<SkillSection>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillSection> = SkillSectionCreator()
    }
}
