package data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import com.garrinix.screens.skills.data.SkillDataHolder
import di.factory.zp.SkillDataParser
import kotlinx.coroutines.Dispatchers
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.screens.skills.data.SkillType

/**
 * The user's skills list (SkillDataHolder, parsed by SkillDataParser) and the local filtering and
 * searching the skills filter screen applies to it.
 */
class SkillsRepository {

    /** The user's skills with the filters and the summary counts of their list. */
    fun getSkills(userId: String): LiveData<Resource2<SkillDataHolder>> =
        object : NetworkOnlyBoundResource<SkillDataHolder>() {
            override fun createCall(): LiveData<Resource<SkillDataHolder>> = liveData(Dispatchers.IO) {
                emit(SkillsRequest().fetch(userId))
            }
        }.getResult()

    private class SkillsRequest : SabaMobileRequest() {
        fun fetch(userId: String): Resource<SkillDataHolder> {
            var result: Resource<SkillDataHolder> = Resource.ResourceFactory.error(Throwable("errorMessage"))
            sendRequest(String.format(SKILLS_PATH, userId), "GET", null, null, null, null, "application/json", true, null, null, false, true, object : ApiCallback {
                override fun onSuccess(response: String) {
                    val holder = SkillDataParser().parse(response)
                    result = if (holder != null) Resource.ResourceFactory.success(holder) else Resource.ResourceFactory.empty()
                }

                override fun onError(t: Throwable) {
                    result = Resource.ResourceFactory.error(t)
                }
            })
            return result
        }
    }

    /**
     * Keys of filters as SkillsFilterViewModel sets them: 1 the progress type, 2 the source, 3 the
     * plan, 4 the group; "All", "allSource", "allPlan" and "allGroups" let every skill through.
     */
    fun filterSkills(list: ArrayList<SkillBean>?, filters: HashMap<Int, String>?): ArrayList<SkillBean> {
        val type = filters?.get(1) ?: SkillType.All.toString()
        val source = filters?.get(2) ?: "allSource"
        val plan = filters?.get(3) ?: "allPlan"
        val group = filters?.get(4) ?: "allGroups"
        return (list ?: arrayListOf()).filterTo(ArrayList()) { skill ->
            (type == SkillType.All.toString() || skill.progress.toString() == type)
                    && (source == "allSource" || skill.sourceList.containsKey(source))
                    && (plan == "allPlan" || skill.toDoList.containsKey(plan))
                    && (group == "allGroups" || skill.groupList.containsKey(group))
        }
    }

    /** Skills whose name holds the query, ignoring case; an empty query keeps them all. */
    fun searchSkills(list: ArrayList<SkillBean>?, query: String?): ArrayList<SkillBean> {
        val text = query?.trim().orEmpty()
        return (list ?: arrayListOf()).filterTo(ArrayList()) { text.isEmpty() || it.name.contains(text, ignoreCase = true) }
    }

    private companion object {
        const val SKILLS_PATH = "/Saba/api/common/competency/skills/%s"
    }
}
