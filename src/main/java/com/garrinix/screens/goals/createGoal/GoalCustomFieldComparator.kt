/*
 * Orders strings by the number after "custom", so "custom2" precedes "custom10". Unparsable
 * suffixes sort last.
 */
package com.garrinix.screens.goals.createGoal

class GoalCustomFieldComparator<T> : Comparator<T?> {
    override fun compare(obj1: T?, obj2: T?): Int {
        return compareValuesBy(
        obj1 as String, obj2 as String)
        { it.substringAfter("custom").toIntOrNull() ?: Int.MAX_VALUE }
      }
}
