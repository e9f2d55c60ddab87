/*
 * Serializable pair identifying content by id and type, both non-null strings.
 */
package detailviewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under keys content_id and content_type.
 */
@Serializable
@SerialName("com.zalnovik.mobilesharedmodule.model.detailviewmodel.SocialActionRequestModel")
data class SocialActionRequestModel(
    @SerialName("content_id")
    val contentId: String,
    @SerialName("content_type")
    val contentType: String,
)
