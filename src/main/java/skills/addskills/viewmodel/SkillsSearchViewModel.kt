/*
 * A view model for finding skills and choosing among them. Text pushed into searchInput loads
 * search metadata, and the skillsSearch link in that metadata is combined with searchText and
 * skillGroups to build a paged results URL. Skills the user checks collect in selectedSkills,
 * keyed by skill id, and fetchProfileSkills sends those ids. The results stay empty until the
 * metadata brings its link, while loading follows the metadata fetch.
 */
package skills.addskills.viewmodel

import app.factory2.AddSkillsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.data.SearchSkillsMetaBean
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.screens.skills.addskills.data.SkillListBean
import app.core.ApiResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import di.factories.ProfileSkillRepository

class SkillsSearchViewModel(
    private val addSkillsRepository: AddSkillsRepository,
    private val profileSkillRepository: ProfileSkillRepository,
) : ViewModel() {
    val searchInput = MutableStateFlow<String?>(null)
    var skillContext: SkillContext = SkillContext.SKILL_WANT_TO_DEVELOP
    val searchMeta = MutableStateFlow<ApiResource<SearchSkillsMetaBean?>?>(null)
    val loading = MutableStateFlow(false)
    val selectedSkills = MutableStateFlow<HashMap<String, Pair<String, SkillListBean.SkillBean>>?>(null)

    init {
        viewModelScope.launch(Dispatchers.Default) {
            launch {
                // Inputs are handled one at a time, and since StateFlow conflates, inputs arriving
                // while a fetch runs are skipped except the latest.
                searchInput.collect { toSearch ->
                    searchMeta.emit(ApiResource.loading(null))
                    // The meta is reset to loading before this check, so null or empty input still
                    // clears the previous result; the indicator is shown only when a fetch follows.
                    if (toSearch.isNullOrEmpty()) return@collect
                    showLoading()
                    val query = mutableMapOf<String, String>()
                    // Every context other than SKILL_WANT_TO_DEVELOP gets context=skillsProfile
                    // here, whereas buildSearchUrl adds it only for YOUR_SKILL.
                    if (skillContext != SkillContext.SKILL_WANT_TO_DEVELOP) {
                        query["context"] = "skillsProfile"
                    }
                    addSkillsRepository.fetchSkillMeta(toSearch, query).collect {
                        searchMeta.emit(it)
                        // Each emitted resource clears the flag, including the first one.
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Returns null until the metadata holds a skillsSearch link. For text "c++" and groups with
     * ids 3 and 7 it yields base?searchContext=levelcount&name=c%2B%2B&compGroupId=3,7.
     */
    private fun buildSearchUrl(searchText: String?, groups: List<SkillGroupListBean.Group>): String? {
        val baseUrl = searchMeta.value?.value?.basicDetailDTO?.attributeList?.skillsSearch ?: return null
        val builder = StringBuilder(baseUrl.url)
        builder.append("?searchContext=levelcount")
        if (!searchText.isNullOrEmpty()) {
            builder.append("&name=")
            builder.append(java.net.URLEncoder.encode(searchText, "UTF-8"))
        }
        if (skillContext == SkillContext.YOUR_SKILL) builder.append("&context=skillsProfile")
        if (groups.isNotEmpty()) {
            builder.append("&compGroupId=")
            builder.append(groups.map { it.id }.toList().joinToString(","))
        }
        return builder.toString()
    }

    val skillGroups = MutableStateFlow<List<SkillGroupListBean.Group>>(emptyList())
    val searchText = MutableStateFlow<String?>(null)

    // A new pager is built whenever the search text or the selected groups change; without a
    // search link there are no results yet.
    val searchResults = combine(searchText, skillGroups, searchMeta) { text, groups, _ ->
        val url = buildSearchUrl(text, groups) ?: return@combine flowOf(PagingData.empty())
        val result = addSkillsRepository.getSkillsPager(url).flow
        return@combine result
    }.flatMapLatest { it }.cachedIn(viewModelScope)

    /**
     * A fresh map is built because StateFlow skips values equal to the current one, so editing the
     * held map in place would never be emitted. Unchecking an absent id changes nothing.
     */
    fun toggleSkill(bean: SkillListBean.SkillBean, checked: Boolean, userId: String) {
        val map = hashMapOf<String, Pair<String, SkillListBean.SkillBean>>()
        selectedSkills.value?.forEach { map[it.key] = it.value }
        if (checked) map[bean.id] = userId to bean else map.remove(bean.id)
        selectedSkills.value = map
    }

    fun hideLoading() {
        viewModelScope.launch { loading.emit(false) }
    }

    fun showLoading() {
        viewModelScope.launch { loading.emit(true) }
    }

    /**
     * With no selection, an empty id list is sent.
     */
    suspend fun fetchProfileSkills(userId: String) = profileSkillRepository.skillDonTWantToDevelop(selectedSkills.value?.keys?.toList() ?: listOf(), userId)
}
