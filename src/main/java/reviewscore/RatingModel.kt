/*
 * Holds one rating choice with its display value, bounds and selection state; all constructor
 * fields count toward data-class equality.
 */
package reviewscore

data class RatingModel(
    val percentage: Int?,
    val name: String?,
    val value: Int?,
    val ratingId: String?,
    val maxValue: Double?,
    val minValue: Double?,
    var isSelected: Boolean = false,
    val ratedLevelId: String? = null,
    val shouldHideNumericRatings: Boolean = false
)
