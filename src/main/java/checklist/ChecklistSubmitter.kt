/*
 * Sends checklist actions through a lazily built Retrofit ChecklistApi: comments, item and
 * checklist status, ratings and file uploads. Each method is a suspend call that returns the raw
 * Response, so callers decide how to treat failures. serializeComment wraps comments in a JSON
 * list literal before they are posted.
 */
package checklist

import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus
import app.core.BaseRepository
import java.io.File
import app.network.NetworkClient
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class ChecklistSubmitter : BaseRepository() {

    /**
     * Built on first use rather than at construction.
     */
    private val apiClient: ChecklistApi by lazy {
        NetworkClient.createService(ChecklistApi::class.java)
    }

    /**
     * Backslashes are escaped before quotes, because the reverse order would double the
     * backslashes added for quotes. Newlines then become a backslash followed by n. For example,
     * say "hi", then a line break, then ok gives ["list",["say \"hi\"\nok"]].
     */
    private fun serializeComment(input: String): String {
        // Escape backslashes and quotes so the comment stays one JSON string
        val escaped = input.replace("\\", "\\\\").replace("\"", "\\\"")
        return "[\"list\",[\"" + escaped.replace("\n".toRegex(), "\\\\n") + "\"]]"
    }

    suspend fun addItemComment(
        checklistId: String,
        itemId: String,
        comment: String
    ): Response<String> {
        val serializedComment = serializeComment(comment)
        return apiClient.postItemComment(checklistId, itemId, serializedComment)
    }

    suspend fun addChecklistComment(
        checklistId: String,
        comment: String
    ): Response<String> {
        val serializedComment = serializeComment(comment)
        return apiClient.postChecklistComment(checklistId, serializedComment)
    }

    suspend fun updateItemStatus(
        checklistId: String,
        itemId: String,
        status: String
    ): Response<String> {
        return apiClient.markItemComplete(checklistId, itemId, status)
    }

    suspend fun rateItem(
        checklistId: String,
        itemId: String,
        rateId: String
    ): Response<String> {
        return apiClient.rateItem(checklistId, itemId, rateId, "")
    }

    suspend fun updateChecklistStatus(
        checklistId: String,
        status: OfflineSubmitActionStatus
    ): Response<String> {
        // The status is sent as the string form of its value.
        return apiClient.markChecklistComplete(checklistId, status.value.toString())
    }

    suspend fun uploadFile(
        checklistOrItemId: String,
        file: File
    ): Response<String> {
        val headers = HashMap<String, String>()
        // Each upload is a single part named file that carries the file's own name.
        headers["Content-Disposition"] = "form-data; name=\"file\"; filename=\"${file.name}\""
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addPart(headers.toHeaders(), file.asRequestBody(mediaType))
            .build()

        return apiClient.uploadAttachments(checklistOrItemId, requestBody)
    }
}
