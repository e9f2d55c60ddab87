package com.garrinix.anywhere.player.service.manifest

import reflect.a_2
import reflect.b_2

/**
 * Each node wraps one item whose children are nodes again, so nesting has no fixed depth.
 */
@b_2(generateAdapter = true)
data class ContentItemHelperParent(
    @a_2(name = "contentItem") val contentItem: ContentItemHelper?
) {
    @b_2(generateAdapter = true)
    data class ContentItemHelper(
        @a_2(name = "title") val title: String?,
        @a_2(name = "id") val id: String?,
        @a_2(name = "children") val childrenList: List<ContentItemHelperParent>?
    )
}
