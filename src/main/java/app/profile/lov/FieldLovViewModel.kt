/*
 * Loads value lists from ProfileRepository, either once for a given endpoint or as a search that
 * follows query; urlEndpoint must be set before a query of two or more characters arrives.
 */
package app.profile.lov

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import app.core.ApiResource
import app.core.LiveDataUtils
import app.api3.ProfileRepository

class FieldLovViewModel(private val repository: ProfileRepository) : ViewModel() {

    val query = MutableLiveData<String>()
    /**
     * Each new query replaces the previous source: for example "a" maps to the empty source, while
     * "ab" starts a repository search.
     */
    val result: LiveData<ApiResource<ProfileFieldLovModel>> = query.switchMap { q ->
        if (q.length >= 2) repository.getFieldLovsByQuery(urlEndpoint!!, q)
        else LiveDataUtils.emptyLiveData()
    }

    var urlEndpoint: String? = null

    fun fetchLovList(urlEndPoint: String, isTimeZoneType: Boolean):
            LiveData<ApiResource<ProfileFieldLovModel?>> {
        return repository.getFieldLovs(urlEndPoint, isTimeZoneType)
    }

}
