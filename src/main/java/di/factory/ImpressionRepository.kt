/*
 * A singleton that runs impression, badge and person requests and keeps the sent and received
 * impression pages in two shared ImpressionListState objects. Most public methods build a handler,
 * construct a request with it, and read the handler's result as soon as the constructor returns,
 * so they depend on the request having finished inside that constructor. The cached pages feed
 * getImpression's lookups, and acknowledging an impression refetches it and replaces its copy in
 * the received list. Badges come from a stored JSON string, and impressions posted while offline
 * are saved to a local table instead of being sent.
 */
package di.factory

import app.api.TeamProfileRequest
import app.async.ErrorMessageCallback
import app.db.OfflineImpressionRecord
import app.response.ProfileResponseHandler
import com.garrinix.screens.impression.data.ImpressionBean
import com.garrinix.screens.impression.data.PostImpressionBean
import com.garrinix.spc.R
import com.garrinix.spc.bean.BadgesBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import impression.ImpressionDetailCommand
import impression.ImpressionGetRequest
import impression.ImpressionListRequest
import impression.ImpressionSearchCommand
import impression.PersonListCommand
import impression.PostImpressionRequest
import impression.PostImpressionRequest.PostImpressionBodyBuilder
import app.model2.MediaTrack
import org.json.JSONArray

/**
 * The object itself, as an ErrorMessageCallback, is passed to the commands and requests it
 * creates.
 */
object ImpressionRepository : ErrorMessageCallback() {

    fun getImpressionPage(pageNumber: Int, whichList: String): ImpressionListState {

        val responseHandler = ImpressionSearchCommand(this)

        // Page 1 restarts a list by forcing hasMore to true, so the request runs even after an
        // earlier pass reached the end. Any whichList other than "sent" or "received" returns a
        // new, empty state and makes no request.
        val listState: ImpressionListState = when (whichList) {

            "sent" -> {
                if (pageNumber == 1) {
                    sentImpressions.hasMore = true
                }
                sentImpressions
            }

            "received" -> {
                if (pageNumber == 1) {
                    receivedImpressions.hasMore = true
                }
                receivedImpressions
            }

            else -> return ImpressionListState() // safety fallback
        }

        // Once the server reports no more records, later pages return the cached list unchanged;
        // for example, if page 3 set hasMore to false, a call for page 4 makes no request.
        if (!listState.hasMore) {
            return listState
        }

        // The request is created only for its effect; its results are read from responseHandler
        // below.
        ImpressionListRequest(
            this,
            responseHandler,
            pageNumber,
            whichList
        )

        // Page 1 replaces the old contents with the new results, while every later page appends to
        // them.
        if (pageNumber == 1) {
            listState.impressions.clear()
        }

        listState.impressions.addAll(responseHandler.results)
        listState.hasMore = responseHandler.hasMoreRecords

        return listState
    }

    /**
     * Returns an empty list when BADGE_LIST is not stored.
     */
    fun getBadges(): ArrayList<BadgesBean> {

        val allBadges = ArrayList<BadgesBean>()
        val badgesArr = SecurePrefs.getInstance()
            .getString("BADGE_LIST")

        if (badgesArr != null) {
            try {

                // The stored value is an outer JSON array; its element at index 1 holds the badge
                // objects.
                val badgeList = JSONArray(badgesArr).getJSONArray(1)
                val length = badgeList.length()

                // Each badge object must have all five keys. A missing key throws, the catch
                // prints it, and the badges parsed before it stay in the list without a header.
                for (i in 0..<length) {
                    val badges = badgeList.getJSONObject(i)
                    val badge = BadgesBean().apply {
                        badgeId = badges.getString("id")
                        badgeName = badges.getString("name")
                        badgeDisplayName = badges.getString("displayName")
                        badgeURL = badges.getString("iconURL")
                        badgeDescription = badges.getString("description")
                    }
                    allBadges.add(badge)
                }

                // The header is built last but inserted at index 0, so it becomes the first row
                // and carries BadgesAdapter's header view type 1.
                val badgeHeader = BadgesBean().apply {
                    badgeType = 1
                }
                allBadges.add(0, badgeHeader)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        return allBadges
    }

    /**
     * Shared by every caller for the life of the object: getImpressionPage fills them, and
     * getImpression and updateCachedImpression read them.
     */
    private val sentImpressions = ImpressionListState()
    private val receivedImpressions = ImpressionListState()

    /**
     * Searches the sent list first and then the received list; a refresh skips both and always
     * asks the server.
     */
    fun getImpression(
        impressionId: String,
        isRefresh: Boolean = false
    ): ImpressionBean? {

        // Look in the cached lists first (but NOT if refresh is requested)
        if (!isRefresh) {

            val impressionFromSent =
                findImpression(sentImpressions.impressions, impressionId)

            if (impressionFromSent != null) {
                return impressionFromSent
            }

            val impressionFromReceived =
                findImpression(receivedImpressions.impressions, impressionId)

            if (impressionFromReceived != null) {
                return impressionFromReceived
            }
        }

        // Fetch from server
        val handler = ImpressionDetailCommand(this)

        ImpressionGetRequest(
            this,
            impressionId,
            handler
        )

        // Returns null when neither cache nor server supplies the impression.
        return handler.result
    }

    /**
     * AcknowledgeImpressionRequest throws on error because its callback is never assigned, so a
     * failed acknowledgement leaves this method before the cache is refreshed.
     */
    fun acknowledgeImpression(impressionId: String, comments: String) {

        AcknowledgeImpressionRequest(
            impressionId,
            comments
        )

        updateCachedImpression(impressionId)
    }

    /**
     * Online, the impression is posted immediately; offline, it is stored locally. The returned
     * string tells the user which of the two happened.
     */
    fun acknowledgeMessage(impressionBean: PostImpressionBean): String {

        val message: String

        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {

            PostImpressionRequest(impressionBean, null)
            message = AppContext.getResources().getString(R.string.send_success)

        } else {
            saveImpression(impressionBean)
            message = AppContext.getResources().getString(R.string.will_send_when_online)
        }

        return message
    }

    /**
     * Returns whatever profile the handler holds once TeamProfileRequest has been constructed.
     */
    fun getPerson2(personId: String): MediaTrack {

        val handler = ProfileResponseHandler(null)

        TeamProfileRequest(
            personId,
            handler,
            true
        )

        return handler.getProfile()
    }

    /**
     * buildBodyInternal appends the current user to excludePerson, so the caller's list grows by
     * one entry on each call.
     */
    fun searchPersons(
        excludePerson: ArrayList<MediaTrack>,
        string: String
    ): ArrayList<MediaTrack> {

        val command = PersonListCommand(this)

        SearchPersonsRequest(
            excludePerson,
            string,
            true,
            command
        )

        return command.people
    }

    // ---------- Internal Helpers ----------

    private fun findImpression(
        source: ArrayList<ImpressionBean>,
        impressionId: String?
    ): ImpressionBean? {

        // Returns the first bean whose id equals impressionId, or null; a null impressionId
        // matches beans whose id is null.
        val result = source.filter {
            it.impressionId == impressionId
        }

        return result.firstOrNull()
    }

    private fun indexOfImpression(
        source: ArrayList<ImpressionBean>,
        impressionId: String?
    ): Int {

        // Returns the position of the first match, or -1 when nothing matches.
        val result = source.withIndex().filter {
            it.value.impressionId == impressionId
        }

        return result.firstOrNull()?.index ?: -1
    }

    /**
     * Refetches the impression and, if the received list holds it, swaps in the new bean at the
     * same position. Returns true only when a replacement happened; impressions that appear only
     * in the sent list are not updated.
     */
    private fun updateCachedImpression(impressionId: String): Boolean {

        val handler = ImpressionDetailCommand(this)

        ImpressionGetRequest(
            this,
            impressionId,
            handler
        )

        val updated = handler.result

        val list = receivedImpressions

        val index = indexOfImpression(
            list.impressions,
            impressionId
        )

        if (index != -1) {

            // On phones the refreshed bean is marked selected before it replaces the old one; on
            // tablets it is left as the server returned it.
            if (!AppshellConfiguration.getInstance().isTablet()) {
                updated.selected = true
            }

            list.impressions[index] = updated
            return true
        }

        return false
    }

    /**
     * Stores the built request body together with the id of the first recipient in the offline
     * impression table.
     */
    private fun saveImpression(impression: PostImpressionBean) {

        val cloudDatabase =
            AppshellConfiguration.getInstance().getCloudDatabase()

        val impressionRecord =
            OfflineImpressionRecord()

        // Needs at least one recipient; an empty impressionTo throws here.
        val personMediaTrack =
            impression.impressionTo[0]

        impressionRecord.setPersonId(personMediaTrack.id)

        impressionRecord.setBody(
            PostImpressionBodyBuilder.buildBody(
                impression
            )
        )

        cloudDatabase.offlineImpressionDao().insert(impressionRecord)
    }
}
