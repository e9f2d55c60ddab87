/*
 * Holds the chosen skill as a pair of string keys and turns it into repository queries for detail,
 * levels, recommendations and paged assessment history. setSelection writes one key into both
 * _selectedKey and _detailKey, which drive skillDetail and levels, and loadHistory later copies it
 * into _biProficiencyValueKey for recommendations. Methods that read _selectedKey with !! throw
 * until a selection exists. Level entry runs from the input rows built by createInputs, through
 * weights, into levelInput, and levelText maps that number to a proficiency name from the loaded
 * detail.
 */
package app.checkins.skill

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.checkins.repository.CursorPageHolder
import app.core.LiveDataUtils
import app.core.Resource2
import app.skills2.SkillRepository
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillDetailBean
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * ViewModel sharing skill detail, history and assessment data.
 * It derives reactive values from [SkillRepository] for UI consumption.
 */
class SkillProficiencyViewModel(private val repository: SkillRepository) : ViewModel() {

    /**
     * Drives skillDetail and historyPages; setSelection compares against it to skip repeated
     * selections.
     */
    private val _selectedKey = MutableLiveData<Pair<String, String>>()

    val skillDetail: LiveData<Resource2<SkillDetailBean>> =
        _selectedKey.switchMap { key ->
            if (key == null) {
                LiveDataUtils.getAbsent()
            } else {
                repository.getSkillDetail(key.first, key.second)
            }
        }

    private val _biProficiencyValueKey = MutableLiveData<Pair<String, String>>()

    private val _detailKey = MutableLiveData<Pair<String, String>>()

    val levels: LiveData<Resource2<CursorPageHolder>> = _detailKey.switchMap { key ->
        if (key == null) {
            LiveDataUtils.getAbsent()
        } else {
            repository.getSkillLevel(key.first, key.second)
        }
    }

    /**
     * The Int in each pair is the weight for the input row at the same index, so there must be at
     * least as many input rows as weights.
     */
    val weights = ArrayList<Pair<String, Int>>()

    val levelInput = MediatorLiveData<String>()

    /**
     * levelInput holds a 1-based level: with three proficiency levels, "2" gives the name at index
     * 1, while blank, "0" or "4" give "". It recomputes only when levelInput changes, not when
     * skillDetail loads.
     */
    val levelText: LiveData<String> = levelInput.map { value ->
        if (levelInput.value.isNullOrBlank() ||
            levelInput.value!!.toInt() - 1 <= -1 ||
            levelInput.value!!.toInt() - 1 >= (skillDetail.value?.value?.proficiencyLevelsList?.size ?: 0)) {
            ""
        } else {
            skillDetail.value?.value?.proficiencyLevelsList?.get(levelInput.value!!.toInt() - 1)?.proficiencyName ?: ""
        }
    }

    val comments = MutableLiveData<String>()

    val recommendations: LiveData<Resource2<ArrayList<RecommendationBean>>> =
        _biProficiencyValueKey.switchMap { key ->
            if (key == null) {
                LiveDataUtils.getAbsent()
            } else {
                repository.getRecommendations(key.first, key.second)
            }
        }

    var selectedIndex: Int = 0
    var newSkill: Boolean = false
    var newSkillSaved: Boolean = false

    /**
     * newSkillSaved starts equal to newSkill.
     */
    fun resetForSkill(isNewSkill: Boolean) {
        newSkill = isNewSkill
        newSkillSaved = isNewSkill
        // Setting a key to its own value makes switchMap run again, so levels and skillDetail
        // reload with the same key.
        _detailKey.value?.let { key -> _detailKey.value = key }
        _selectedKey.value?.let { key -> _selectedKey.value = key }
    }

    /** Loads recommendations for the selected skill. */
    fun loadHistory() {
        // Does nothing before a selection exists.
        _selectedKey.value?.let { key -> _biProficiencyValueKey.value = key }
    }

    fun refreshDetail() {
        _detailKey.value?.let { key -> _detailKey.value = key }
    }

    fun setSelection(key: Pair<String, String>): Boolean {
        // An equal pair returns false and leaves both keys untouched, so nothing reloads.
        if (_selectedKey.value == key) {
            return false
        }
        _selectedKey.value = key
        _detailKey.value = key
        return true
    }

    fun historyPages(): LiveData<PagingData<AssessmentHistoryBean>> {
        // Each call builds a new LiveData that fetches pages of 10 and clears historyLoading on
        // every key change.
        return _selectedKey.switchMap { key: Pair<String, String> ->
            historyLoading = false
            repository.getAssessmentHistoryPages(10, key.first, key.second)
        }
    }

    fun getIndicatorLoading(): Boolean = historyLoading

    fun setIndicatorLoading(loading: Boolean) {
        historyLoading = loading
    }

    var historyLoading: Boolean = false

    // ================================
    // Assessment post operations
    // ================================

    fun addAssessment(postData: String): LiveData<Resource2<String>> {
        val key: Pair<String, String> = _selectedKey.value!!
        return repository.postSkillData(key.first, key.second, postData)
    }

    fun mutateAssessment(): LiveData<Resource2<String>> {
        val key: Pair<String, String> = _selectedKey.value!!
        // With no computed level, toString() of null puts the word null into the JSON as the held
        // level.
        val level = levelInput.value.toString()
        val comment = comments.value ?: ""
        // Only the comment is escaped with JSONObject.quote; the level is inserted as it stands.
        return repository.postSkillData(
            key.first,
            key.second,
            "{\"heldLevel\":{\"value\":$level},\"comments\":${JSONObject.quote(comment)},\"requiredLevel\":null}\n"
        )
    }

    fun activeKey(): Pair<String, String> = _selectedKey.value!!

    fun biDetail(): LiveData<Resource2<ArrayList<Pair<String, Int>>>> {
        val key: Pair<String, String> = _selectedKey.value!!
        // Only the second element of the key is sent.
        return repository.getProficiencyLevels(key.second)
    }

    /**
     * Creates the input pairs and computes the weighted-average proficiency level from them.
     */
    fun createInputs(proficiencyValueList: Int): ArrayList<Pair<MutableLiveData<String>, MutableLiveData<String>>> {
        val list = ArrayList<Pair<MutableLiveData<String>, MutableLiveData<String>>>()
        repeat(proficiencyValueList) {
            list.add(
                Pair(
                    MutableLiveData<String>().apply { value = "" },
                    MutableLiveData<String>().apply { value = "" }
                )
            )
        }
        // The weight total is taken once, so weights must be filled before this call. For example,
        // weights 2 and 3 with first inputs "4" and "1" give (8 + 3) / 5 = 2.2, which rounds to
        // "2".
        val sumOfWeights = weights.sumOf { it.second }
        for (percent in list) {
            // Only the first LiveData of each pair feeds levelInput. Calling this again adds new
            // sources without removing the old ones.
            levelInput.addSource(percent.first) {
                levelInput.value = (
                    computeWeightedLevel(list).toFloat() / sumOfWeights.toFloat()
                ).roundToInt().toString()
            }
        }
        return list
    }

    private fun computeWeightedLevel(
        biProficiencyValueList: ArrayList<Pair<MutableLiveData<String>, MutableLiveData<String>>>
    ): Int {
        return weights.mapIndexed { index, value ->
            value.second * run {
                // A blank entry counts as 0 for its weight.
                val percent = biProficiencyValueList[index].first.value
                if (percent.isNullOrBlank())
                    0
                else
                    percent.toInt()
            }
        }.sum()
    }

    fun historyDetail(): LiveData<Resource2<AssessmentHistoryBean>> {
        val key: Pair<String, String> = _selectedKey.value!!
        // Uses 0 when skill detail has not loaded.
        val index = skillDetail.value?.value?.maximumProficiencyLevelValue ?: 0
        return repository.getAssessmentHistory(key.first, key.second, index)
    }

    fun biHistoryDetail(): LiveData<Resource2<BiAssessmentHistoryBean>> {
        val key: Pair<String, String> = _selectedKey.value!!
        // Sends an empty list when skill detail has not loaded.
        val levels = skillDetail.value?.value?.proficiencyLevelsList ?: arrayListOf()
        return repository.postBiAssessmentHistory(key.first, key.second, levels)
    }
}
