package com.garrinix.screens.profile.data

import reflect.a_2
import reflect.b_2

/**
 * `data` is nullable, so a payload without it still yields a model.
 */
@b_2(generateAdapter = true)
data class ProfileSearchFieldLovModel(
    @a_2(name = "data")
    val `data`: List<Data>?
) {
    /**
     * Both fields are non-null, so every entry must carry id and uiname.
     */
    @b_2(generateAdapter = true)
    data class Data(
        @a_2(name = "id")
        val id: String,
        @a_2(name = "uiname")
        val uiname: String
    )
}
