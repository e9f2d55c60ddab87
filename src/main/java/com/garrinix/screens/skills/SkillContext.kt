/*
 * Three skill categories, each carrying an integer value, made Parcelable so they can be passed
 * between Android components. Only the constant's name goes into the parcel, and CREATOR reads it
 * back through valueOf, so the integer value never travels.
 */
package com.garrinix.screens.skills

import android.os.Parcel
import android.os.Parcelable

enum class SkillContext(val value: Int) : Parcelable {
    SKILL_WANT_TO_DEVELOP(1),
    YOUR_SKILL(2),
    SKILL_DO_NOT_WANT_TO_DEVELOP(3);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    class SkillContextCreator : Parcelable.Creator<SkillContext>{
        override fun createFromParcel(parcel: Parcel): SkillContext {
            return SkillContext.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SkillContext?> {
            return arrayOfNulls<SkillContext>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillContext> = SkillContextCreator()
    }
}
