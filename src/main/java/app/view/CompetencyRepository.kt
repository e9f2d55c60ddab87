/*
 * Exposes three competency network operations (approving, fetching details and submitting an
 * assessment), each returned as LiveData from a NetworkOnlyBoundResource. Every call builds a new
 * anonymous resource whose createCall constructs a fresh loader on the shared AppExecutors, so no
 * loader or parser instance carries over between calls.
 */
package app.view

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import competency.CompetencyApprovalLoader
import competency.CompetencyApprovalParser
import competency.CompetencyChangeLevelLoader
import competency.CompetencyDetailsLoader
import competency.CompetencyDetailsParser

class CompetencyRepository(private val appExecutors: AppExecutors) {
    fun approveCompetency(
        compID: String,
        empID: String,
        actionType: String
    ): LiveData<Resource2<CompetencyApprovalBean>> {

        // Callers observe result. createCall supplies the loader's LiveData of Resource values,
        // and the base class exposes them as Resource2.
        return object : NetworkOnlyBoundResource<CompetencyApprovalBean>() {
            override fun createCall(): LiveData<Resource<CompetencyApprovalBean>> {
                return CompetencyApprovalLoader(
                    appExecutors,
                    CompetencyApprovalParser()
                ).fetchApproval(compID, empID, actionType)
            }
        }.result
    }

    fun fetchCompetencyDetails(compID: String): LiveData<Resource2<CompetencyDetailsBean>> {
        return object : NetworkOnlyBoundResource<CompetencyDetailsBean>(){
            override fun createCall(): LiveData<Resource<CompetencyDetailsBean>> {
                return CompetencyDetailsLoader(appExecutors, CompetencyDetailsParser()).fetchDetails(compID)
            }
        }.result
    }

    fun submitAssessment(
        compID: String,
        empID: String,
        savePressed: Boolean,
        postData: String
    ): LiveData<Resource2<Any>> {
        // Typed Any because no parser is supplied. savePressed and postData pass to the loader
        // unchanged.
        return object : NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return CompetencyChangeLevelLoader(
                    appExecutors
                ).submitChange(compID, empID, savePressed, postData)
            }
        }.result
    }
}
