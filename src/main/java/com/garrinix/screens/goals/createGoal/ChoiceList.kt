/*
 * List type for choice items whose three fields are all nullable strings, so a JSON object may
 * omit any of them.
 */
package com.garrinix.screens.goals.createGoal

import java.util.ArrayList
import com.squareup.moshi.JsonClass

class ChoiceList : ArrayList<ChoiceList.ChoiceItem>() {
    @JsonClass(generateAdapter = true)
    data class ChoiceItem(
        val displayName: String?,
        val id: String?,
        val name: String?
    )
}
