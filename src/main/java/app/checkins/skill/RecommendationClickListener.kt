/*
 * Callback that reports a tapped recommendation's id and type.
 */
package app.checkins.skill

interface RecommendationClickListener {
    fun onRecommendationClicked(id: String, type: String?)
}
