/*
 * Holds an interest name and a mutable selected flag. Equality and hash use only the name, so two
 * entries that differ only in selection compare equal.
 */
package app.interests

import java.util.Objects

class MeTimeInterest(val interestName: String, var selected: Boolean) {

    override fun equals(other: Any?): Boolean {
        other as MeTimeInterest
        val that = other
        return interestName == that.interestName
    }

    override fun hashCode(): Int {
        return Objects.hash(interestName)
    }

    override fun toString(): String {
        return "MeTimeInterestBean(interestName=$interestName, selected=$selected)"
    }
}
