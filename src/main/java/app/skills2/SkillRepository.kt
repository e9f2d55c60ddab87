/*
 * Gives screens one entry point for a skill's data: posting competency data, paging or sampling
 * past assessments, and loading proficiency levels, assessment history, recommendations and
 * details. Every method except the pager wraps one fetcher or request in an anonymous
 * NetworkOnlyBoundResource. Its createCall builds a fresh fetcher from the shared executors and a
 * new parser, and the method returns getResult. The repository holds no state besides
 * appExecutors. The paging method builds an androidx Pager instead and exposes its liveData.
 */
package app.skills2

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.assessment3.AssessmentPagingSource
import app.checkins.repository.CursorPageHolder
import app.competencies.network.CompetencyPostFetcher
import app.competencies.network.PastAssessmentsFetcher
import app.competencies.network.PastAssessmentsLiveDataFetcher
import app.competencies.network.SkillAssessmentDetailFetcher
import app.competencies.network.SkillDetailRepository
import app.competencies.network.SkillProficiencyFetcher
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.performance.BehavioralIndicatorParser
import app.performance.SkillAssessmentParser
import app.performance.SkillDetailParser
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean
import com.garrinix.screens.checkins.checkindetail.skillDetail.data.RecommendationParser
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillDetailBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData

class SkillRepository(private val appExecutors: AppExecutors) {

    /**
     * This class passes postData to CompetencyPostFetcher unchanged.
     */
    fun postSkillData(userId: String, skillId: String, postData: String): LiveData<Resource2<String>> {
        return object: NetworkOnlyBoundResource<String>(){
            override fun createCall(): LiveData<Resource<String>> {
                return CompetencyPostFetcher(appExecutors).postCompetency(userId, skillId, postData)
            }

        }.getResult()
    }

    /**
     * pageSize sets the page size and, through the PagingConfig default, an initial load of three
     * pages, so 10 gives a first load of 30.
     */
    fun getAssessmentHistoryPages(pageSize: Int, userId: String, skillId: String): LiveData<PagingData<AssessmentHistoryBean>> {
        // The factory lambda below builds a new paging source for each load, as a refresh needs.
        val request = Pager(PagingConfig(pageSize, enablePlaceholders = true), null, {
            // Each paging source gets its own fetcher and SkillAssessmentParser.
            AssessmentPagingSource(PastAssessmentsFetcher(SkillAssessmentParser()), userId, skillId)
        })
        return request.liveData
    }


    /**
     * Returns list of skill proficiency levels and its id.
     * @param skillId Id of skill
     */
    fun getProficiencyLevels(skillId: String): LiveData<Resource2<ArrayList<Pair<String, Int>>>> {
        return object: NetworkOnlyBoundResource<ArrayList<Pair<String, Int>>>(){
            override fun createCall(): LiveData<Resource<ArrayList<Pair<String, Int>>>> {
                return SkillProficiencyFetcher(appExecutors, BehavioralIndicatorParser()).getSkillProficiencyLiveData(skillId)
            }
        }.getResult()
    }


    /**
     * The list should be ordered by level value, because BiAssessmentHistoryParser indexes it by
     * value minus one; this method only fetches, through getSkillDetailLiveData.
     */
    fun postBiAssessmentHistory(userId: String, skillId: String, list: ArrayList<SkillProficiencyLevelBean>): LiveData<Resource2<BiAssessmentHistoryBean>> {
        return object: NetworkOnlyBoundResource<BiAssessmentHistoryBean>(){
            /**
             * The payload type is nullable because the parser returns null when the JSON is
             * malformed.
             */
            override fun createCall(): LiveData<Resource<BiAssessmentHistoryBean?>> {
                return SkillAssessmentDetailFetcher(appExecutors, BiAssessmentHistoryParser(list)).getSkillDetailLiveData(userId, skillId)
            }
        }.getResult()
    }

    /**
     * Uses the same fetcher as the behavior-indicator history, with a different parser;
     * maxProficiencyLevel is copied into the bean.
     */
    fun getAssessmentHistory(userId: String, skillId: String, maxProficiencyLevel: Int): LiveData<Resource2<AssessmentHistoryBean>> {
        return object: NetworkOnlyBoundResource<AssessmentHistoryBean>(){
            override fun createCall(): LiveData<Resource<AssessmentHistoryBean?>> {
                return SkillAssessmentDetailFetcher(appExecutors, AssessmentHistoryParser(maxProficiencyLevel)).getSkillDetailLiveData(userId, skillId)
            }
        }.getResult()
    }

    fun getSkillLevel(userId: String, skillId: String): LiveData<Resource2<CursorPageHolder>>{
        return object: NetworkOnlyBoundResource<CursorPageHolder>(){
            override fun createCall(): LiveData<Resource<CursorPageHolder>> {
                // Fetches one fixed window of past assessments, using the same parser as the pager
                // but without paging.
                return PastAssessmentsLiveDataFetcher(appExecutors, SkillAssessmentParser()).getPastAssessmentsLiveData(userId, skillId, 0, 4)
            }
        }.getResult()
    }

    /**
     * Each call builds a new request and parser, so no state carries over between calls.
     */
    fun getRecommendations(userId: String, skillId: String): LiveData<Resource2<ArrayList<RecommendationBean>>> {
        return object: NetworkOnlyBoundResource<ArrayList<RecommendationBean>>(){
            override fun createCall(): LiveData<Resource<ArrayList<RecommendationBean>>> {
                // RecommendationRequest turns a parse failure into an error resource, not an
                // empty one.
                return RecommendationRequest(appExecutors, RecommendationParser()).getRecommendations(userId, skillId)
            }
        }.getResult()
    }

    fun getSkillDetail(userId: String, skillId: String): LiveData<Resource2<SkillDetailBean>>{
        return object: NetworkOnlyBoundResource<SkillDetailBean>(){
            /**
             * SkillDetailRepository is used here as a fetcher and is built fresh for each call.
             */
            override fun createCall(): LiveData<Resource<SkillDetailBean>> {
                return SkillDetailRepository(appExecutors, SkillDetailParser()).fetchSkillDetail(userId, skillId)
            }
        }.getResult()
    }



}
