/*
 * Flat author record for display; only authorName and isProvider have no defaults, and the image
 * links and title default to null.
 */
package app.feed.model

data class AuthorDetail(
    val authorId: Long?,
    val handle : String? ,
    val authorName : String ,
    val imageUrlSmall: String? =null,
    val imageUrlMedium : String? =null,
    val providerImage: String? = null,
    val isSuspended : Boolean = false,
    val isProvider: Boolean,
    val title : String? = null
)
