package com.garrinix.screens.learning.class_detail.request

import reflect.a_2
import reflect.b_2

/**
 * Only no is non-null; the other fields may be null or missing in the JSON.
 */
@b_2(generateAdapter = true)
data class CertificateTemplateReferenceModel(
    @a_2(name = "itemList") val itemList: List<Item>?,
    @a_2(name = "no") val no: Int,
    @a_2(name = "certTempId") val certTempId: String?,
    @a_2(name = "url") val url: String?,
)
{
    @b_2(generateAdapter = true)
    data class Item(
        @a_2(name = "displayName") val displayName: String,
        @a_2(name = "id") val id: String
    )
}
