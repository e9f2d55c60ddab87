/*
 * Wraps the list of classes that a response carries under "results"; the list may be absent.
 */
package com.garrinix.screens.admin.instructor.instructorClassList.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class InstructorClassBeanParent(
    @Json(name="results")
    val results:List<InstructorClassBean>?
) {
}
