/*
 * Models a page of learning results together with selection state for data binding. The counts and
 * each result's ids and names come from JSON. The selected count, a result's selected flag and its
 * due date are held in constructor properties. They are exposed through bindable wrappers that
 * notify listeners only on an actual change.
 */
package com.garrinix.screens.myteam.bramelia.data

import app.core.BindableObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearningBean(
    @Json(name = "totalResult")
    val totalResult: Int,
    @Json(name = "hasMoreResults")
    val hasMoreResults: Boolean,
    @Json(name = "count")
    val count: Int,
    @Json(name = "results")
    val results: List<Results>?,
    @Transient
    private var selectedCount: Int = 0
): BindableObject(){
    /**
     * Reads always come from selectedCount, not from this property's own field. The setter writes
     * both and skips the notification when the value is unchanged.
     */
    var selectedCountValue = selectedCount
     get() = selectedCount
     set(value) {
        if (value != selectedCount){
            field = value
            selectedCount = value
            // data binding id of this property
            notifyPropertyChanged(94)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Results(
        @Json(name = "delivery_id")
        val delivery_id: String?,
        @Json(name = "name")
        val name: String?,
        @Json(name = "resource_type")
        val resource_type: String?,
        @Json(name = "id")
        val id: String?,
        @Transient
        var isSelected: Boolean = false,
        @Transient
        var dueDate: String? = null
    ): BindableObject(){
        /**
         * Uses the same pattern as selectedCountValue, with isSelected backing the getter. Because
         * isSelected is a constructor property of a data class, toggling it also changes equals
         * and hashCode.
         */
        var isSelectedItem = isSelected
             get() = isSelected
             set(value) {
                if (value != isSelected){
                    field = value
                    isSelected = value
                    // data binding id of this property
                    notifyPropertyChanged(97)
                }
            }

        var selectedDueDate: String? = dueDate
             get() = dueDate
             set(value) {
                if (value != dueDate){
                    field = value
                    dueDate = value
                    // data binding id of this property
                    notifyPropertyChanged(95)
                }
            }
    }
}
