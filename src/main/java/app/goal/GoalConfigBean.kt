/*
 * Holds goal visibility settings: a description flag, a default sequence, and policies that can
 * each record a mutable selected id.
 */
package app.goal

data class GoalConfigBean(
        val description: Boolean,
        val defaultVisibilitySeq: Int,
        val goalVisibilityPoliciesList: ArrayList<VisibilityPolicy>) {

    data class VisibilityPolicy(
            val gVizId: String,
            val gVizName: String,
            val gVizPolicyDescSeq: Int,
            val gVizEnable: Boolean,
            var selectedId: String? = null
    )
}
