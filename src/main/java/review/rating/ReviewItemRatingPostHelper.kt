/*
 * Carries the values of one rating post (ids, rating value, comment, date, essay and choice
 * answers, and flags), each with a default so callers set only what they need.
 */
package review.rating

/**
 * Only observableId and the three Boolean flags are non-null; the rest default to null. As a data
 * class it gets equals, hashCode and copy over all eleven properties.
 */
data class ReviewItemRatingPostHelper(val observableId : String = "",
                                      val comment : String? = null,
                                      val questionDateResponse : String? = null,
                                      val isCalculated : Boolean = false,
                                      val questionEssayResponse : String? = null,
                                      val questionChoiceResponse : List<String>? = null ,
                                      val ratingID : String? = null,
                                      val ratingValue : String? = null,
                                      val isCommentOnly : Boolean = false,
                                      val answerTemp : String? = null,
                                      val isRatingRefreshNeeded: Boolean = false )
