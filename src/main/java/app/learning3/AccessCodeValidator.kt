/*
 * Posts a learner's access code for a class session and exposes the outcome as LiveData.
 * validateAccessCode builds the JSON body through the companion and sends it from inside compute.
 * An AccessCodeCallback writes the outcome into a shared reference, and compute returns whatever
 * that reference holds. JsonParser members are delegated to the supplied parser, and the callback
 * calls parse on this validator to turn the reply into T.
 */
package app.learning3

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.util.SecurePrefs
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AccessCodeValidator<T> (
    private val executors: AppExecutors,
    parser: JsonParser<T>,
) : SabaMobileRequest(), JsonParser<T> by parser {

    // FIELDS -----------------------------

    val url =
        "/Saba/api/learning/offering/validateAccessCode"

    companion object RequestBodyBuilder {
        fun buildBody(otpValue: String, classId: String, sessionId: String): String {
            return "{\"@type\": \"map\"," +
                    "\"offeringId\":" + JSONObject.quote(classId) + "," +
                    "\"sessionId\":" + JSONObject.quote(sessionId) + "," +
                    "\"learnerId\":\"" + SecurePrefs.getInstance().getString("userId") + "\"," +
                    "\"instructorId\":\"" + SecurePrefs.getInstance().getString("userId") + "\"," +
                    "\"accessCode\":" + JSONObject.quote(otpValue) + "}"
        }
    }


    // PUBLIC METHODS ---------------------
    fun validateAccessCode(otpValue: String, classId: String, sessionId: String): LiveData<Resource<T>> {
        return object : ComputableLiveData<Resource<T>>(executors) {
            override fun compute(): Resource<T> {
                val resultRef = Ref.ObjectRef<Resource<T>>().apply {
                    // This preset result is returned unchanged if the callback has not written one
                    // by the time sendRequest returns.
                    element = Resource.error(Throwable("errorMessage"))
                }

                sendRequest(
                    url,
                    "POST",
                    RequestBodyBuilder.buildBody(
                        otpValue,
                        classId,
                        sessionId
                    ),
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    null,
                    false,
                    true,
                    AccessCodeCallback(this@AccessCodeValidator, resultRef)
                )

                return resultRef.element
            }
        }.liveData
    }
}
