/*
 * Holds the state of a profile edit screen as LiveData and passes each user action to
 * ProfileRepository or UrlRepository, handing back whatever LiveData they return. Setting userId
 * starts two derived streams through switchMap, the ACL profile load and the delete-access check.
 * Setting selectedId starts the business profile load. Callers observe these through
 * getProfileState, getActionStatus and getBizProfile. After a save, applySections copies the
 * edited sections of the returned model onto the current profile value, so for most sections the
 * observed profile changes without a new load.
 */
package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garrinix.R
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileActions
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.util.AppContext
import app.core.Resource
import app.core.Resource2
import app.model2.MediaTrack
import repo.UrlRepository
import app.api3.ProfileRepository

class ProfileEditViewModel(private val repository: ProfileRepository, private val meetingRepository:UrlRepository) : ViewModel() {
    /**
     * Reading mGuid before it is assigned throws UninitializedPropertyAccessException, so callers
     * check hasGuid first.
     */
    lateinit var mGuid:String
    val profile = MutableLiveData<ProfileACLModel>()
    val message = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val userId = MutableLiveData<String>()
    val selectedId = MutableLiveData<String>()
    val enabled = MutableLiveData<Boolean>()
    val actions = MutableLiveData<ProfileActions>()
    /**
     * switchMap calls the function again on each userId assignment, even when the value is
     * unchanged, and drops the earlier source. The !! means userId must never be set to null.
     */
    private val profileState = userId.switchMap { repository.getProfileAcl(it!!) }
    private val bizProfile = selectedId.switchMap { repository.getBizProfile(it!!) }
    /**
     * This shares userId with profileState, so each reload of the profile also repeats the
     * delete-access check.
     */
    private val updateStatus = userId.switchMap { repository.checkDeleteAccess(it!!) }
    init {
        // The screen starts in a loading state.
        loading.value = true
    }

    /**
     * When addFlow is false the title uses edit_display_name, otherwise show_display_name, with
     * one space before the title; for title "Bio" the result is that resource string followed by "
     * Bio".
     */
    fun formatTitle(addFlow: Boolean, title: String): String {
        return (if (!addFlow) AppContext.getContext().getString(R.string.edit_display_name) else AppContext.getContext().getString(
                R.string.show_display_name
            ))+" "+title
    }

    /**
     * The property reference lets the check run without reading the lateinit field.
     */
    fun hasGuid() = ::mGuid.isInitialized

    /**
     * The default userId is read when the call is made and becomes an empty string if none has
     * been set yet.
     */
    fun updateProfile(
        profileUpdateRequestModel: ProfileUpdateRequestModel,
        sections: List<String>,
        userId:String = this.userId.value?:""
    ) = repository.updateProfile(profileUpdateRequestModel,sections,userId)
    fun uploadProfileImage(userId: String, fileName: String) = repository.uploadProfileFile(userId,fileName)

    // Merges the listed sections of the updated model into the current profile.
    fun applySections(profileACLModel: ProfileACLModel?,sections:List<String>, isImageUploaded :Boolean = false) {
        // pro starts as null; the first matching section copies profile.value and each later match
        // copies the running pro. For ["Bio","JobInfo"], Bio produces the current profile with the
        // new bio, then JobInfo adds the new jobInfo to that copy. Section names that match no
        // branch are skipped. If profileACLModel or profile.value is null, pro stays null and
        // nothing is written.
        var pro = profileACLModel?.let {
            var pro: ProfileACLModel? = null
            for (i in sections.indices)
            {

                when(sections[i])
                {
                    "CentraElement"->{
                        pro = pro?.copy(centraMeeting = profileACLModel.centraMeeting)?:profile.value?.copy(centraMeeting = profileACLModel.centraMeeting)
                    }
                    "SecondaryAddressElement"->{
                        pro = pro?.copy(secondaryAddress = profileACLModel.secondaryAddress)?:profile.value?.copy(secondaryAddress = profileACLModel.secondaryAddress)
                    }
                    "ObjectiveElement"->{
                        pro = pro?.copy(objective = profileACLModel.objective)?:profile.value?.copy(objective = profileACLModel.objective)
                    }
                    "LanmeDexElement"->{
                        pro = pro?.copy(lanmeDexElement = profileACLModel.lanmeDexElement)?:profile.value?.copy(lanmeDexElement = profileACLModel.lanmeDexElement)
                    }
                    "InternalWorkHistoryElement"->{
                        pro = pro?.copy(internalWorkHistoryElement = profileACLModel.internalWorkHistoryElement)?:profile.value?.copy(internalWorkHistoryElement = profileACLModel.internalWorkHistoryElement)
                    }
                    "ImInfoElement"->{
                        pro = pro?.copy(instantMessageSection =profileACLModel.instantMessageSection)?:profile.value?.copy(instantMessageSection = profileACLModel.instantMessageSection)
                    }
                    "EducationElement"->{
                        pro = pro?.copy(educationSection = profileACLModel.educationSection)?:profile.value?.copy(educationSection = profileACLModel.educationSection)
                    }
                    "ExternalWorkHistoryElement"->{
                        pro = pro?.copy(externalWorkHistoryElement = profileACLModel.externalWorkHistoryElement)?:profile.value?.copy(externalWorkHistoryElement = profileACLModel.externalWorkHistoryElement)
                    }
                    "BusinessContact"->{
                        pro = pro?.copy(businessContact = profileACLModel.businessContact)?:profile.value?.copy(businessContact = profileACLModel.businessContact)
                    }
                    "Bio"->{
                        pro = pro?.copy(bio = profileACLModel.bio)?:profile.value?.copy(bio = profileACLModel.bio)
                    }
                    "JobInfo"->{
                        pro = pro?.copy(jobInfo =profileACLModel.jobInfo)?:profile.value?.copy(jobInfo = profileACLModel.jobInfo)
                    }
                    "LanguageElement"->{
                        pro = pro?.copy(languageSection =profileACLModel.languageSection)?:profile.value?.copy(languageSection = profileACLModel.languageSection)
                    }
                    "BasicDetail"->{
                        // On the image path this section leaves pro unchanged.
                        if (isImageUploaded)
                        {
                            // Re-emitting the user id reloads the profile with the new image.
                            userId.value = userId.value
                        }else
                        {
                            // If JobInfo appears anywhere in the list, the incoming person keeps
                            // the current pqScore. Otherwise it keeps managerID and managerName,
                            // taken from the running pro if one exists or else from profile.value.
                            // Position in the list does not matter, because contains checks the
                            // whole list.
                            pro = pro?.copy(person = if (sections.contains("JobInfo")){
                                profileACLModel.person?.copy(pqScore =  profile.value?.person?.pqScore)
                            }else{
                                pro?.let {
                                    profileACLModel.person?.copy(managerID = it.person?.managerID,managerName =it.person?.managerName )
                                }?:profileACLModel.person?.copy(managerID = profile.value?.person?.managerID,managerName =profile.value?.person?.managerName )

                            })?:profile.value?.copy(person = if (sections.contains("JobInfo")){
                                profileACLModel.person?.copy(pqScore =  profile.value?.person?.pqScore)
                            }else{
                                pro?.let {
                                    profileACLModel.person?.copy(managerID = it.person?.managerID,managerName =it.person?.managerName )
                                }?:profileACLModel.person?.copy(managerID = profile.value?.person?.managerID,managerName =profile.value?.person?.managerName )
                            })

                        }

                    }
                    "OnlinePerson"->{
                        pro = pro?.copy(socialProfile = profileACLModel.socialProfile)?:profile.value?.copy(socialProfile = profileACLModel.socialProfile)
                    }
                    "HRInfo"->{
                        pro = pro?.copy(hrInfo = profileACLModel.hrInfo)?:profile.value?.copy(hrInfo = profileACLModel.hrInfo)
                    }
                }
            }
            return@let pro
        }
        // The result is published once after all sections are merged. Assigning value uses
        // setValue, which LiveData allows only on the main thread.
        pro?.let {
            profile.value = it
        }
    }

    fun fetchFromJson(responseJson: String): LiveData<Resource<String>> {
        // The JSON string goes to createMeetingFromEvent unchanged. No parsing happens here.
        return repository.createMeetingFromEvent(responseJson)
    }

    fun deleteSectionElement(userId: String,sectionName:String, elementId:String): LiveData<Resource2<Boolean>> {
        return repository.deleteProfileElement(userId,sectionName,elementId)
    }

    fun deleteProfilePicture(userId: String):LiveData<Resource2<Boolean>> {

        return repository.deleteProfilePicture(userId)
    }
    fun removeAdvisor(userId: String): LiveData<Resource<Boolean>> {

        return repository.removeAdvisor(userId)
    }
    fun parseResult(responseJson:String): LiveData<Resource<Boolean>> {
        // The JSON string is handed to createMeetingWithAttendees and its LiveData is returned
        // directly.
        return repository.createMeetingWithAttendees(responseJson)
    }

    fun fetchUserStatus(userId: String): LiveData<Resource<Boolean>> {
        return repository.checkProfileFlag(userId)
    }

    /**
     * These return the same switchMap instances every time, so all observers follow the latest
     * userId or selectedId.
     */
    fun getProfileState() = profileState
    fun getBizProfile() = bizProfile
    fun getActionStatus() = updateStatus

    /**
     * The MediaTrack is passed to startInstantMeeting as is.
     */
    fun createPerson(person: MediaTrack) = repository.startInstantMeeting(person)

    fun fetchActions(userId: String) = repository.getProfileActions(userId)

    fun fetchSummary(userId: String) = repository.getProfileText(userId)
    /**
     * The name differs from the call: this returns repository.getProfileImageUrl for the given
     * user.
     */
    fun fetchSection(userId: String) = repository.getProfileImageUrl(userId)
    /**
     * This is the only use of meetingRepository in this class.
     */
    fun loadUrl(url: String) = meetingRepository.loadUrl(url)


}
