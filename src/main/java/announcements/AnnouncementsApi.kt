/*
 * Fetches the announcements feed, optionally narrowed to one team, and exposes it as LiveData of a
 * Resource. fetchAnnouncements builds a ComputableLiveData over appExecutors. Its compute sends a
 * GET request and returns the Resource that AnnouncementsCallback wrote into a shared ref. The
 * class is also the JsonParser for that request, and it passes parsing on to the injected parser.
 */
package announcements

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.announcements.AnnouncementsBean
import kotlin.jvm.internal.Ref

class AnnouncementsApi(private val appExecutors: AppExecutors,
                       val parser: AnnouncementsParser) : SabaMobileRequest(), JsonParser<AnnouncementsBean> {

    private val announcementsPath = "/Saba/api/sabasocial/channel/announcements"

    fun fetchAnnouncements(groupId: String?): LiveData<app.core.Resource<AnnouncementsBean>?> {
        return object : ComputableLiveData<app.core.Resource<AnnouncementsBean>?>(appExecutors){
            override fun compute(): app.core.Resource<AnnouncementsBean>? {
                // The callback writes its outcome into this ref. Whatever it holds when
                // sendRequest returns is the value emitted.
                val ref = Ref.ObjectRef<app.core.Resource<AnnouncementsBean>?>()
                // The ref starts as an error so that, if neither callback method writes to it,
                // compute still returns an error instead of null.
                ref.element = app.core.Resource.ResourceFactory.error(Throwable("errorMessage"))

                sendRequest(appendTeamId(groupId = groupId), "GET", null, null, null,
                        null, "application/json", true, null, null, false, true,
                        AnnouncementsCallback(api = this@AnnouncementsApi, result = ref))
                return ref.element
            }
        }.liveData
    }

    /**
     * A null groupId yields the bare path, and "t1" yields the path followed by "?teamId=t1".
     */
    private fun appendTeamId(groupId: String?): String {
        return if (groupId == null) {
            announcementsPath
        } else {
            "$announcementsPath?teamId=$groupId"
        }
    }

    override fun parse(json: String): AnnouncementsBean? {
        return parser.parse(json)
    }
}
