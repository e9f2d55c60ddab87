package data

import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.screens.skills.data.SkillType

/**
 * The user's skills list (SkillDataHolder, parsed by SkillDataParser) and the local filtering and
 * searching the skills filter screen applies to it.
 */
class SkillsRepository {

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
}
