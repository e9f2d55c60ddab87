/*
 * Carries the parameters of an interest search, with a default for each field.
 */
package app.metime.request

data class InterestSearchRequest(
    val searchText: String = "",
    val itemType: String = "CERT",
    val itemId: String = "",
    val beginIndex: Int = 1,
    val limit: Int = 10
) {
    /**
     * Replaces the generated data-class text with a fixed label prefix.
     */
    override fun toString(): String {
        return "ToShareWithApiRequestBean(searchText=" + searchText + ", itemType=" + itemType + ", itemId=" + itemId +
                ", beginIndex=" + beginIndex + ", limit=" + limit + ")"
    }
}
