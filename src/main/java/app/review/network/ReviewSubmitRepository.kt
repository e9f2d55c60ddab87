/*
 * Submits a review with a PUT request and returns the raw response body as LiveData of
 * Resource<String>. buildSubmitUrl picks the URL from the review id and the action key. On
 * failure, the callback tries to swap the error for the message carried in a JSON error body.
 */
package app.review.network

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.Resource
import com.garrinix.screens.reviewMVVM.ui.screens.ReviewActionType
import org.json.JSONObject

class ReviewSubmitRepository(
    private val appExecutors: AppExecutors,
) : SabaMobileRequest() {

    private val submitUrlFormat = "/Saba/api/performance/reviews-new/%s/submit?actionKey=%s&doLanguageCheck=false"
    private val auditSuffix = "&component=Review&auditAction=ReviewApprovalAudit"

    /**
     * For reviewId r1 and key k, the result is
     * /Saba/api/performance/reviews-new/r1/submit?actionKey=k&doLanguageCheck=false. Only the
     * SUBMIT_FOR_APPROVAL key gets the audit suffix added.
     */
    fun buildSubmitUrl(reviewId: String, actionKey: String): String {
        val url = String.format(submitUrlFormat, reviewId, actionKey)
        return when (actionKey) {
            ReviewActionType.SUBMIT_FOR_APPROVAL.actionKey -> "$url$auditSuffix"
            else -> url
        }
    }

    /**
     * Submit Review...
     */
    fun submitReview(
        reviewId: String,
        postData: String,
        actionKey: String,
        headers: HashMap<String, String>?
    ): LiveData<Resource<String>> {
        return object : ComputableLiveData<Resource<String>>(appExecutors) {
            override fun compute(): Resource<String> {
                var result: Resource<String> = Resource.error(Exception("errorMessage"))
                sendRequest(
                    buildSubmitUrl(reviewId, actionKey),
                    "PUT",
                    postData,
                    null,
                    null,
                    null,
                    "application/json",
                    true,
                    null,
                    headers,
                    false,
                    true,
                    object : ApiCallback {
                        override fun onSuccess(response: String) {
                            result = Resource.success(response)
                        }

                        override fun onError(t: Throwable) {
                            var error = t
                            try {
                                // A message such as {"SabaRuntimeException":{"errorMessage":"X"}}
                                // becomes Throwable("X"). A message that is not JSON, or that
                                // lacks those keys, throws inside the try, and the empty catch
                                // keeps t.
                                val exception = t.message?.let {
                                    JSONObject(t.message).getJSONObject("SabaRuntimeException")
                                }
                                // When t has no message, the original t is kept.
                                error = exception?.let { Throwable(it.getString("errorMessage")) } ?: t
                            } catch (e: Exception) {
                            }
                            result = Resource.error(error)
                        }
                    }
                )
                // If no callback has run when sendRequest returns, the default error Resource is
                // returned.
                return result
            }
        }.liveData
    }
}
