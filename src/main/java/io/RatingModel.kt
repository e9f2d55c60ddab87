/*
 * Holds one rating entry (name, optional picture URL, score, comment and created and updated
 * dates) and gives it value semantics. equals and hashCode both use all seven constructor fields,
 * including the private userId, so equal instances behave as one key in sets and maps.
 */
package io

import app.model2.LocalizedDate

class RatingModel(
        private val userId: String,
        val fullName: String,
        val pictureUrl: String?,
        val ratingValue: Double?,
        val ratingComment: String?,
        val createdDate: LocalizedDate?,
        val updatedDate: LocalizedDate?
) {

    /**
     * Fields are compared in declaration order and the first mismatch returns false. Kotlin's !=
     * on nullable fields treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingModel) return false

        if (userId != other.userId) return false
        if (fullName != other.fullName) return false
        if (pictureUrl != other.pictureUrl) return false
        if (ratingValue != other.ratingValue) return false
        if (ratingComment != other.ratingComment) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false

        return true
    }

    /**
     * Folds the fields with the multiply-by-31 scheme and uses 0 for a null field, so objects that
     * equals calls equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + (pictureUrl?.hashCode() ?: 0)
        result = 31 * result + (ratingValue?.hashCode() ?: 0)
        result = 31 * result + (ratingComment?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (updatedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LxpContentRatingModel(userId=$userId, fullName=$fullName, pictureUrl=$pictureUrl, ratingValue=$ratingValue, ratingComment=$ratingComment, createdDate=$createdDate, updatedDate=$updatedDate)"
    }

}
