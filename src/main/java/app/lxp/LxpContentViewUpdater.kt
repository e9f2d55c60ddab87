/*
 * Marks one content inventory item as viewed by sending a PUT request.
 */
package app.lxp

import app.constants.SabaMobileRequest

class LxpContentViewUpdater : SabaMobileRequest() {

    private var urlTemplate = "/Portal/api/common/lxp/content/view?contentInvId=%s"

    fun markViewed(contentInventoryId: String) {
        val url = String.format(urlTemplate, contentInventoryId)
        // Called on the caller's thread with no callback, so no result comes back.
        sendRequest(url, "PUT", null, null, null, null, "application/json", true, null, null, false, false,
                null)
    }
}
