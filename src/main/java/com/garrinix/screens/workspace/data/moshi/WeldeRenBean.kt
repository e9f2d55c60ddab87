/*
 * Holds the Moshi-mapped model of a JSON object whose "object" key carries a comments list and a
 * likes list, where each comment has its author, date, text and its own list of liking persons.
 * Author.isCurrentUser links the model to the signed-in user by comparing internalId with the
 * "userId" entry in SecurePrefs, and PersonListHolder uses that check to report and flip the
 * user's like. Every property is a val except persons, so a toggle changes the parsed instance in
 * place.
 */
package com.garrinix.screens.workspace.data.moshi

import com.garrinix.spc.bean.SabaDateMoshi
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a missing "id" or "object" key yields null rather than a parse
 * error.
 */
@JsonClass(generateAdapter = true)
data class WeldeRenBean(
    @Json(name = "id") val id: String?,
    @Json(name = "object") val pageLikeComments: LikeComments?
) {

    @JsonClass(generateAdapter = true)
    data class LikeComments(
        val comments: CommentsListHolder?,
        val likes: GenericLikeComments?
    ) {

        @JsonClass(generateAdapter = true)
        data class GenericLikeComments(
            @Json(name = "totalItems") val totalItems: Int,
            @Json(name = "details") val details: ArrayList<Person>?

            )

        @JsonClass(generateAdapter = true)
        data class Person(@Json(name = "author") val author: Author?)

        /**
         * The image is typed as the comment model's Image class, so author pictures in comments
         * and likes share one shape.
         */
        @JsonClass(generateAdapter = true)
        data class Author(
            @Json(name = "internalId") val internalId: String,
            @Json(name = "image") val image: CommentsListHolder.Comments.Image,
            @Json(name = "name") val name: String
        ) {
            /**
             * Matches only when internalId equals the "userId" value stored in SecurePrefs.
             */
            fun isCurrentUser(): Boolean {
                return internalId == SecurePrefs.getInstance().getString("userId")
            }
        }

        @JsonClass(generateAdapter = true)
        data class CommentsListHolder(
            @Json(name = "totalItems") val totalItems: Int,
            @Json(name = "details") val comments: ArrayList<Comments>?
        ) {
            /**
             * The comment's own id is read from the "siblingId" key, and its likes list is
             * separate from the page-level likes.
             */
            @JsonClass(generateAdapter = true)
            data class Comments(
                @Json(name = "author") val author: Author,
                @Json(name = "createdOn") val createdOn: SabaDateMoshi,
                @Json(name = "content") val content: String,
                @Json(name = "likes") val likes: PersonListHolder,
                @Json(name = "siblingId") val id: String

            ) {
                @JsonClass(generateAdapter = true)
                data class Image(@Json(name = "url") val url: String)

                @JsonClass(generateAdapter = true)
                data class PersonListHolder(
                    @Json(name = "totalItems") val totalItems: Int,
                    @Json(name = "details") var persons: ArrayList<Person>?
                ) {

                    /**
                     * False when persons is null or empty, without reading SecurePrefs.
                     */
                    fun hasCurrentUser(): Boolean {
                        // The !! is needed because persons is a var property, which Kotlin cannot
                        // smart-cast after the null check.
                        return (!persons.isNullOrEmpty() && persons!!.any {
                            it.author?.isCurrentUser() == true
                        })
                    }

                    // Removes the current user's like if present, otherwise adds it
                    fun toggleCurrentUserLike() {
                        if (hasCurrentUser()) {
                            // This builds a fresh ArrayList instead of removing in place, so for
                            // [me, B] persons becomes [B].
                            persons = persons?.filter {
                                it.author?.isCurrentUser()?.not() ?: false
                            }?.toCollection(ArrayList())
                        } else {
                            val prefs = SecurePrefs.getInstance()
                            // The new Author takes userId, profileImg and fullName from
                            // SecurePrefs, so isCurrentUser on it matches while "userId" stays the
                            // same.
                            val currentUser = Author(
                                prefs.getString("userId"),
                                Image(prefs.getString("profileImg")),
                                prefs.getString("fullName")
                            )
                            val person = Person(currentUser)
                            // When persons is null, nothing is added and it stays null, so the
                            // toggle has no effect.
                            persons?.add(person)
                        }

                    }

                }
            }
        }
    }
}
