/*
 * Holds four nullable list-state flags, all null by default, so an unset flag stays distinct from
 * false.
 */
package calrolix

data class PagingDataLoadingStates (
    val isLoading : Boolean? = null,
    val isListEmpty: Boolean? = null,
    val isInitialError: Boolean? = null,
    val canShowList : Boolean? = null,
)
