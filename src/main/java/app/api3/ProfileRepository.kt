/*
 * Entry point for profile data and instant meetings. Most methods hand one request to a
 * per-feature API or repository, and many wrap it in NetworkOnlyBoundResource so callers receive
 * Resource2. The meeting methods share state through AppshellConfiguration. startInstantMeeting
 * stores a session window and attendee list, then requests the meeting template.
 * createMeetingFromEvent copies that window into the template JSON and posts it.
 * createMeetingWithAttendees reads the stored attendees to enroll them. The last two therefore
 * expect startInstantMeeting to have run first.
 */
package app.api3

import androidx.lifecycle.LiveData
import com.garrinix.screens.profile.data.BizProfileModel
import com.garrinix.screens.profile.data.BizProfileRepository
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileActions
import com.garrinix.screens.profile.data.ProfileFieldLovCollectionParser
import com.garrinix.screens.profile.data.ProfileFieldLovConverter
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileFieldLovParser
import com.garrinix.screens.profile.data.ProfileRepository as ProfileUpdateRepository
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.garrinix.util.TimeZonePair
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.model2.LocalizedDate
import app.model2.MediaTrack
import app.model2.SessionWindow
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

class ProfileRepository(private val appExecutors: AppExecutors) {

    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour. startInstantMeeting uses it as the meeting length.
     */
    private val PROFILE_CACHE_TTL_MS: Long = (60 * 60 * 1000).toLong()

    /**
     * responseJson must contain "event" and "meeting" objects. org.json's getJSONObject throws
     * JSONException when either is missing.
     */
    fun createMeetingFromEvent(responseJson: String): LiveData<Resource<String>> {
        val meeting = JSONObject(responseJson)
        val event = meeting.getJSONObject("event")
        val window = AppshellConfiguration.getInstance().sessionWindow
        // The event name is the window key, which startInstantMeeting sets to "Meet Now".
        event.put("name", window.key)
        if (window.isEnabled) {
            event.put("uninvitedAttendEnabled", true)
        } else {
            event.put("uninvitedAttendEnabled", false)
        }
        val meetingTimes = meeting.getJSONObject("meeting")
        // The time zone is the display name looked up in startInstantMeeting, and it may be null.
        meetingTimes.put("timeZone", window.name)
        meetingTimes.put("startTime", window.startTime)
        meetingTimes.put("stopTime", window.endTime)
        // The location and url fields carry the start and end times that startInstantMeeting
        // formatted as yyyy/MM/dd/HH/mm.
        meetingTimes.put("startTimeString", window.location)
        meetingTimes.put("stopTimeString", window.url)
        val repo = MeetingEventRepository(appExecutors)
        // The whole modified template is posted, not just the event object.
        return repo.postEvent(meeting.toString())
    }

    fun deleteProfileElement(
        userId: String,
        sectionName: String,
        elementId: String
    ): LiveData<Resource2<Boolean>> {
        // Network-only: there is no local cache, and the delete result is exposed as Resource2.
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return UiProfileRepository(appExecutors).deleteUiProfileElement(
                    userId, sectionName, elementId
                )
            }
        }.getResult()
    }

    fun deleteProfilePicture(userId: String): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                return ProfilePicRepository(appExecutors).deleteProfilePic(userId)
            }
        }.getResult()
    }

    /**
     * Returns the advisor repository's Resource directly, with no Resource2 wrapper.
     */
    fun removeAdvisor(userId: String): LiveData<Resource<Boolean>> {
        return AdvisorRepository(appExecutors).removeAdvisor(userId)
    }

    // --- Enrollment / Attendees ---

    fun createMeetingWithAttendees(responseJson: String): LiveData<Resource<Boolean>> {
        // Expects "meeting" and "confExt" objects in the template response.
        val meeting = JSONObject(responseJson)
        val event = meeting.getJSONObject("meeting")
        val confExt = meeting.getJSONObject("confExt")
        // The join URL is stored in the configuration's accessToken field.
        AppshellConfiguration.getInstance().accessToken = confExt.getString("joinUrl")
        val guid = event.getString("guid")
        val attendees = AppshellConfiguration.getInstance().meetingAttendees
        val array = JSONArray()
        // The stored MediaTrack fields map to user fields exactly as startInstantMeeting filled
        // them: identifier to extUserGuid, imageUrl to email, duration to firstName, genre to
        // lastName, version to role, streamUrl to displayName.
        for (attendee in attendees) {
            val attendeeJson = JSONObject()
            attendeeJson.put("@type", "com.garrinix.mobile.centra.CentraUserTemplateMobile")
            attendeeJson.put("userGuid", null)
            attendeeJson.put("extUserGuid", attendee.identifier)
            attendeeJson.put("email", attendee.imageUrl)
            attendeeJson.put("firstName", attendee.duration)
            attendeeJson.put("lastName", attendee.genre)
            attendeeJson.put("role", attendee.version)
            attendeeJson.put("displayName", attendee.streamUrl)
            attendeeJson.put("playbackOnly", false)
            array.put(attendeeJson)
        }
        // The body is a two-element array, the string "list" then the attendees, e.g.
        // ["list",[{…},{…}]].
        val body = JSONArray()
        body.put("list")
        body.put(array)
        val repo = MeetingEnrollmentRepository(appExecutors)
        // Enrolls the attendees under the meeting guid read from the response.
        return repo.enrollInMeeting(guid, body.toString())
    }

    fun getFieldLovs(
        urlEndpoint: String,
        isCollection: Boolean
    ): LiveData<Resource2<ProfileFieldLovModel?>> {
        return object : NetworkOnlyBoundResource<ProfileFieldLovModel?>() {
            override fun createCall(): LiveData<Resource<ProfileFieldLovModel?>?> {
                // isCollection selects ProfileFieldLovCollectionParser, otherwise
                // ProfileFieldLovParser.
                return ProfileFieldLovFetcher(
                    appExecutors,
                    if (!isCollection) ProfileFieldLovParser() else ProfileFieldLovCollectionParser()
                ).getFieldLov(urlEndpoint)
            }
        }.getResult()
    }

    /**
     * Delegates to AdvisorListRepository.updateAdvisor and returns its Resource unwrapped.
     */
    fun checkProfileFlag(userId: String): LiveData<Resource<Boolean>> {
        return AdvisorListRepository(appExecutors).updateAdvisor(userId)
    }

    fun getBizProfile(userId: String): LiveData<Resource2<BizProfileModel>> {
        return object : NetworkOnlyBoundResource<BizProfileModel>() {
            override fun createCall(): LiveData<Resource<BizProfileModel>> {
                return BizProfileRepository(appExecutors).loadProfile(userId)
            }
        }.getResult()
    }

    /**
     * Reads the connection status for userId and returns it unwrapped.
     */
    fun checkDeleteAccess(userId: String): LiveData<Resource<Boolean>> {
        return ConnectionStatusApi(appExecutors).getConnectionStatus(userId)
    }

    /**
     * Stores the window and attendee list in AppshellConfiguration for createMeetingFromEvent and
     * createMeetingWithAttendees, then requests the meeting template.
     */
    fun startInstantMeeting(person: MediaTrack): LiveData<Resource<String>> {
        val window = SessionWindow()
        val now = System.currentTimeMillis()
        // The meeting spans one hour from now.
        val end = now + PROFILE_CACHE_TTL_MS
        window.startTime = now
        window.endTime = end
        val fmt: DateFormat = LocalizedDate.createDateFormat("yyyy/MM/dd/HH/mm")
        // Times are formatted in GMT+05:30 whatever the device zone, e.g. 10:00 UTC is written as
        // …/15/30.
        fmt.setTimeZone(TimeZone.getTimeZone("GMT+05:30"))
        window.location = fmt.format(Date(now))
        window.url = fmt.format(Date(end))
        window.key = "Meet Now"
        // A fixed time-zone id is looked up, and the window name stays null if it is not in the
        // map.
        val zone = AppshellConfiguration.getInstance().timeZoneMap["tzone000000000000042"]
        window.name = (if (zone != null) zone.displayName else null)
        val attendees: MutableList<MediaTrack> =
            java.util.ArrayList<MediaTrack>()
        // The logged-in user joins as host (role "4"), the given person as role "1"
        val prefs = SecurePrefs.getInstance()
        // The host's details come from SecurePrefs, with fields mapped as
        // createMeetingWithAttendees expects.
        val host: MediaTrack = MediaTrack()
        host.identifier = prefs.getString("userId")
        host.duration = prefs.getString("firstName")
        host.genre = prefs.getString("lastName")
        host.streamUrl = prefs.getString("fullName")
        host.imageUrl = prefs.getString("profileEmail")
        host.version = "4"
        attendees.add(host)
        // The caller's MediaTrack object itself is changed, not a copy.
        person.version = "1"
        attendees.add(person)
        // Both values must be stored before the template callbacks reach the meeting methods.
        AppshellConfiguration.getInstance().meetingAttendees = attendees
        AppshellConfiguration.getInstance().sessionWindow = window
        val api = EmeetingTemplateApi(appExecutors)
        return api.getTemplate()
    }

    fun getProfileActions(userId: String): LiveData<Resource2<ProfileActions>> {
        return object : NetworkOnlyBoundResource<ProfileActions>() {
            override fun createCall(): LiveData<Resource<ProfileActions>> {
                return SocialProfileCardApi(appExecutors).getSocialProfileCard(userId)
            }
        }.getResult()
    }

    fun getProfileText(userId: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return ProfileCardApi(appExecutors).getProfileCard(userId)
            }
        }.getResult()
    }

    /**
     * Returned without a Resource2 wrapper, so callers get the fetcher's Resource directly,
     * including its cache behaviour.
     */
    fun getProfileAcl(userId: String): LiveData<Resource<ProfileACLModel?>?> {
        val profileAclFetcher =
            ProfileAclFetcher(appExecutors)
        return profileAclFetcher.getProfileAcl(userId)
    }

    /**
     * Delegates to QrCodeApi.getQrCode for userId.
     */
    fun getProfileImageUrl(userId: String): LiveData<Resource<String>> {
        val qrFetcher = QrCodeApi(appExecutors)
        return qrFetcher.getQrCode(userId)
    }


    fun getFieldLovsByQuery(
        urlEndpoint: String, query: String
    ): LiveData<Resource2<ProfileFieldLovModel>> {
        return object : NetworkOnlyBoundResource<ProfileFieldLovModel>() {
            override fun createCall(): LiveData<Resource<ProfileFieldLovModel>> {
                // A query-based lookup uses ProfileFieldLovRepository with
                // ProfileFieldLovConverter rather than ProfileFieldLovFetcher.
                return ProfileFieldLovRepository(
                    appExecutors,
                    ProfileFieldLovConverter()
                ).loadFieldLov(urlEndpoint, query)
            }
        }.getResult()
    }

    fun updateProfile(
        profileUpdateRequestModel: ProfileUpdateRequestModel,
        sections: List<String>,
        userId: String
    ): LiveData<Resource2<ProfileACLModel>> {
        return object : NetworkOnlyBoundResource<ProfileACLModel>() {
            override fun createCall(): LiveData<Resource<ProfileACLModel>> {
                // This is the imported ProfileRepository, aliased as ProfileUpdateRepository, not
                // this class.
                return ProfileUpdateRepository(appExecutors).updateProfile(profileUpdateRequestModel, sections, userId)
            }
        }.getResult()
    }

    fun uploadProfileFile(userId: String, fileName: String): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<Resource<Boolean>> {
                // The upload is delegated to ProfilePictureRepository.loadProfilePicture with
                // userId and fileName.
                return ProfilePictureRepository(appExecutors).loadProfilePicture(
                    userId, fileName
                )
            }
        }.getResult()
    }
}
