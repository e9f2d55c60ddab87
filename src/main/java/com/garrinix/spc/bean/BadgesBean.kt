/*
 * Holds one badge as mutable properties whose initial values stay in place when the JSON leaves a
 * key out.
 */
package com.garrinix.spc.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BadgesBean {
    /**
     * Starts at 2, and deserialization keeps that value when the input has no badgeType key.
     */
    var badgeType: Int = 2
    var badgeName: String? = null
    var badgeId: String? = null
    var badgeDisplayName: String? = null
    var badgeURL: String? = null
    var badgeDescription: String? = null
    var isSelected: Boolean = false
}
