/*
 * Gives callers one entry point for the list-of-values and registration calls, each returning
 * LiveData<Resource2<...>>. Every method wraps a freshly built request object in an anonymous
 * NetworkOnlyBoundResource. Its createCall returns that request's LiveData<Resource<...>>, and the
 * bound resource exposes it as Resource2. The repository holds no state beyond the executors.
 */
package app.lov

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource2
import com.garrinix.screens.learning.registerDrop.data.model.LovListJsonConverter
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import registration.parser.RegistrationQuestionsParser

class LovRepository(private val appExecutors: AppExecutors) {

    /**
     * Builds a new RegistrationQuestionsRequest with a new RegistrationQuestionsParser; postData
     * is passed unchanged.
     */
    fun fetchRegistrationQuestions(postData: String): LiveData<Resource2<RegistrationQuestionsModel>> {
        return object : NetworkOnlyBoundResource<RegistrationQuestionsModel>() {
            override fun createCall(): LiveData<app.core.Resource<RegistrationQuestionsModel>> {
                return RegistrationQuestionsRequest(appExecutors, RegistrationQuestionsParser()).fetchRegistrationQuestions(postData)
            }
        }.liveData
    }

    /**
     * Returns the enrollment info as the raw response string, unparsed.
     */
    fun fetchEnrollmentInfo(id: String, postData: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<app.core.Resource<String>> {
                return EnrollmentInfoRequest(appExecutors).fetchEnrollmentInfo(id, postData)
            }
        }.liveData
    }

    /**
     * urlEndpoint is used as the list id that fills "/Saba/api/list/%s/values", so a bare id is
     * expected. Example: "abc" gives "/Saba/api/list/abc/values".
     */
    fun fetchValues(urlEndpoint: String): LiveData<Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>> {
        return object : NetworkOnlyBoundResource<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>() {
            override fun createCall(): LiveData<app.core.Resource<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>> {
                return FetchValuesRequest(appExecutors, LovListJsonConverter()).fetchValues(urlEndpoint)
            }
        }.liveData
    }

    /**
     * name and displayName reach AddValueRequest raw; that class URL-encodes them.
     */
    fun addValue(lovId: String, name: String, displayName: String, postData: String): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<app.core.Resource<String>> {
                return AddValueRequest(appExecutors).addValue(lovId, name, displayName, postData)
            }
        }.liveData
    }

    fun updateValue(lovId: String, valueId: String, name: String, displayName: String, postData: String) : LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<app.core.Resource<String>> {
                return UpdateValueRepository(appExecutors).updateValue(lovId, valueId, name, displayName, postData)
            }
        }.liveData
    }

    /**
     * Success carries true; the body of the delete response is not exposed.
     */
    fun deleteValue(lovId: String, valueId: String): LiveData<Resource2<Boolean>> {
        return object : NetworkOnlyBoundResource<Boolean>() {
            override fun createCall(): LiveData<app.core.Resource<Boolean>> {
                return DeleteValuesRequest(appExecutors).deleteValues(lovId, valueId)
            }
        }.liveData
    }
}
