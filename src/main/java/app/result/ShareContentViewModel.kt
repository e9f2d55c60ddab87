/*
 * Holds a share screen's state as LiveData: notification toggles, whether recipients include
 * people or groups, the recipient list and the selection. It turns that state into ShareRepository
 * requests. buildShareRequestJson reads the current toggles and recipient ids into the body that
 * shareItem submits. getShareHintMessage combines the same flags into a hint string from app
 * resources. updateRecipientFlags must run on a recipient list before the hint reflects it.
 * Because it posts values, a hint read immediately afterwards may still see the old flags.
 */
package app.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource2
import app.metime.request.InterestSearchRequest
import app.share.ShareRepository
import com.garrinix.R
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseBean
import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean
import com.garrinix.util.AppContext
import org.json.JSONArray
import org.json.JSONObject

class ShareContentViewModel(
    private val shareContentFeatureApiRepository: ShareRepository
) : ViewModel() {

    val messageLiveData = MutableLiveData<String>()
    /**
     * Defaults: sharing allowed, people notified and group members not notified, until the screen
     * changes them.
     */
    val canShareLiveData = MutableLiveData<Boolean>().apply { value = true }
    val notifyPeopleLiveData = MutableLiveData<Boolean>().apply { value = true }
    val notifyGroupMembersLiveData = MutableLiveData<Boolean>().apply { value = false }
    val hasPersonLiveData = MutableLiveData<Boolean>()
    val hasGroupLiveData = MutableLiveData<Boolean>()
    val searchQueryLiveData = MutableLiveData<String>()
    val recipientsLiveData = MutableLiveData<List<ToShareWithApiResponseListBean>>()
    val recipients: LiveData<List<ToShareWithApiResponseListBean>>
        get() = recipientsLiveData
    val selectedRecipientsLiveData = MutableLiveData<ArrayList<ToShareWithApiResponseListBean>>()

    val showErrorLiveData = MutableLiveData<Boolean>()

    var sharingAllowed: Boolean = false
    var selectedTitle: String = ""

    init {
        // Selection starts as an empty list, so observers never see null.
        selectedRecipientsLiveData.value = ArrayList()
    }

    fun checkShareEligibility(): LiveData<Resource2<Boolean>> {
        return shareContentFeatureApiRepository.fetchShareEligibility()
    }

    fun buildShareRequestJson(itemId: String, message: String?): String {
        val json = JSONObject()
        json.put("@type", "com.garrinix.resource.ShareDetail")
        json.put("itemId", itemId)
        // Toggle values are read at call time, so the JSON reflects the latest switch state.
        json.put("sendNotificationToPeopleListed", notifyPeopleLiveData.value)
        json.put("sendNotificationToMembersOfGroupListed", notifyGroupMembersLiveData.value)
        json.put("doNotAllowSharingCompChanged", false)
        json.put("doNotAllowSharing", false)
        // A null message is written as an explicit JSON null rather than leaving the key out.
        message?.let { json.put("message", it) } ?: json.put("message", JSONObject.NULL)

        // sharingToList is ["list", [recipient ids]]
        val sharingList = JSONArray()
        sharingList.put("list")

        val idArray = JSONArray()
        // Ids come from recipients, and a missing list yields an empty array. Two recipients give
        // ["list", [id1, id2]].
        recipients.value?.forEach { idArray.put(it.id) }
        sharingList.put(idArray)
        json.put("sharingToList", sharingList)

        return json.toString()
    }

    fun submitShareRequest(toShareWithApiRequestBean: InterestSearchRequest): LiveData<Resource2<ToShareWithApiResponseBean>> {
        return shareContentFeatureApiRepository.shareWithUsers(toShareWithApiRequestBean)
    }

    fun shareItem(itemId: String, message: String?): LiveData<Resource2<Boolean>> {
        return shareContentFeatureApiRepository.submitShareRequest(buildShareRequestJson(itemId, message))
    }

    fun updateRecipientFlags(sourceList: List<ToShareWithApiResponseListBean>?) {
        sourceList?.let {
            // Type matching ignores case, so "person" also counts. A null list leaves both flags
            // unchanged.
            hasPersonLiveData.postValue(it.any { item -> item.typeActual.equals("Person", true) })
            hasGroupLiveData.postValue(it.any { item -> item.typeActual.equals("Group", true) })
        }
    }

    fun getShareHintMessage(): String {
        // Unset flags count as false.
        val shareAllowed = canShareLiveData.value ?: false
        val hasPerson = hasPersonLiveData.value ?: false
        val hasGroup = hasGroupLiveData.value ?: false
        val sendPersonNotif = notifyPeopleLiveData.value ?: false
        val sendGroupNotif = notifyGroupMembersLiveData.value ?: false

        return if (shareAllowed) {
            when {
                // For example, if sharing is allowed, both types are present and both
                // notifications are off, the combined hint wins. With people notified and groups
                // not, only the group hint applies.
                hasPerson && hasGroup && !sendGroupNotif && !sendPersonNotif -> AppContext.get().getString(R.string.share_person_group_hint)
                hasPerson && !sendPersonNotif -> AppContext.get().getString(R.string.share_person_hint)
                hasGroup && !sendGroupNotif -> AppContext.get().getString(R.string.share_group_hint)
                else -> ""
            }
        } else {
            // When sharing is not allowed, only the person hint can appear.
            if (hasPerson && !sendPersonNotif) AppContext.get().getString(R.string.share_person_hint) else ""
        }
    }
}
