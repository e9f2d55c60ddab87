/*
 * Fetches a group's announcements from the network only, exposing progress and the parsed
 * AnnouncementsBean as LiveData.
 */
package announcements

import androidx.lifecycle.LiveData
import com.garrinix.screens.announcements.AnnouncementsBean
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2

/**
 *  This class is used as repository, it will communicate with AnnouncementsApi
 */
class AnnouncementsRepository(private val appExecutors: AppExecutors) {

    fun fetchAnnouncements(groupId: String?): LiveData<Resource2<AnnouncementsBean>> {
        return object : NetworkOnlyBoundResource<AnnouncementsBean>() {
            override fun createCall(): LiveData<Resource<AnnouncementsBean>?> {
                // Each call builds a fresh AnnouncementsApi and parser; a null groupId is passed
                // through unchanged.
                return AnnouncementsApi(appExecutors, AnnouncementsParser()).fetchAnnouncements(groupId)
            }
        }.result
    }
}
