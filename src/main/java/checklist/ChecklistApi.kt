/*
 * Declares the checklist HTTP endpoints as a Retrofit interface. Each suspend function fills its
 * path placeholders from the @Path arguments and sends whatever raw string or RequestBody it is
 * given. It returns the Retrofit Response with the body read as a String, so callers check success
 * and parse the text themselves.
 */
package checklist

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ChecklistApi {
    @PUT("/Nimbus/api/common/heldchecklist/{checklistId}/{itemId}/{status}/complete")
    suspend fun markItemComplete(
            @Path("checklistId") checklistId: String,
            @Path("itemId") itemId: String,
            @Path("status") status: String
    ): Response<String>

    /**
     * Uses GET with the query fixed to the same component, auditAction and loginCount values that
     * MarkCompleteRepository formats into its URL.
     */
    @GET("/Nimbus/api/common/heldchecklist/{checklistId}/{status}/complete?component=HeldChecklist&auditAction=MarkCompleteChecklist&loginCount=1")
    suspend fun markChecklistComplete(
            @Path("checklistId") checklistId: String,
            @Path("status") status: String
    ): Response<String>

    /**
     * postData is sent as the whole request body. HeldChecklistRateRepository calls this same path
     * with an empty body.
     */
    @PUT("/Nimbus/api/common/heldchecklist/rate/{checklistId}/{itemId}/{rateId}")
    suspend fun rateItem(
            @Path("checklistId") checklistId: String,
            @Path("itemId") itemId: String,
            @Path("rateId") rateId: String,
            @Body postData: String
    ): Response<String>

    @POST("/Nimbus/api/common/heldchecklist/{checklistId}/{itemId}/comment")
    suspend fun postItemComment(
            @Path("checklistId") checklistId: String,
            @Path("itemId") itemId: String,
            @Body postData: String
    ): Response<String>

    /**
     * This is the URL that HeldChecklistCommentRepository posts its buildPayload output to.
     */
    @POST("/Nimbus/api/common/heldchecklist/{checklistId}/comment")
    suspend fun postChecklistComment(
            @Path("checklistId") checklistId: String,
            @Body postData: String
    ): Response<String>

    /**
     * The caller builds the complete RequestBody, including its content type. The single path id
     * can name either a checklist or an item.
     */
    @POST("/Nimbus/api/platform/attachments/attachment/bulk/{checklistOrItemId}")
    @Headers("Accept: text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
    suspend fun uploadAttachments(
            @Path("checklistOrItemId") checklistOrItemId: String,
            @Body body: RequestBody
    ): Response<String>
}
