/*
 * Exposes check-in operations (loading conversations and agenda items, submitting check-ins,
 * updating or deleting topics, notes, creating a Brilalor task and fetching generated questions)
 * to callers as LiveData or Flow of Resource2. Most LiveData methods build an API helper with the
 * shared executors, wrap its Resource LiveData in a MediatorLiveData seeded with a loading value,
 * and translate each emission through one of the private update helpers. Those helpers ignore
 * Loading, so the seeded loading value stays until a Success or Error arrives. The two Flow
 * methods instead call the generated-questions repository once inside safeApiCall on the IO
 * dispatcher.
 */
package app.checkins.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

import app.core.AppExecutors
import app.core.BaseRepository
import app.core.Error
import app.core.Loading
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.core.Success

import app.checkin.genai.CheckInQuestionsRepository

import app.di.presenters.CheckInPostRequest

import app.model2.JsonUtils

import app.performance.AgendaItemsApi
import app.performance.AssociationIdParser
import app.performance.CheckInAgendaParser
import app.performance.CheckInConversationListParser
import app.performance.CheckInConversationParser
import app.performance.CheckInSummaryApi
import app.performance.ConversationProcessor
import app.performance.DeleteNoteApi
import app.performance.DiscussedTopicsUpdater
import app.performance.PastCheckInsFetcher
import app.performance.TopicAssociationApi

import com.garrinix.R
import com.garrinix.screens.checkins.data.CheckInConversationBean
import com.garrinix.screens.checkins.data.CheckInGenerateAIQuestionBean
import com.garrinix.screens.checkins.data.CheckInStarterQuestionBeanForRetro
import com.garrinix.screens.checkins.data.CheckInsBean
import com.garrinix.screens.checkins.data.CheckInsHolder

import com.garrinix.util.AppContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import java.util.ArrayList

import org.json.JSONObject

/**
 * The executors are passed to every helper API this class constructs, and apiServiceGenAI is used
 * only by the two Flow methods.
 */
class CheckInsRepository(private val executors: AppExecutors, private val apiServiceGenAI: CheckInQuestionsRepository) : BaseRepository() {

    /**
     * Because setValue is called before returning, this and the other MediatorLiveData builders
     * must be called on the main thread, as LiveData requires.
     */
    fun fetchConversation(conversationId: String): LiveData<Resource2<CheckInConversationBean?>> {
        val data = CheckInSummaryApi(executors, CheckInConversationParser()).fetchSummary(conversationId)
        val result = MediatorLiveData<Resource2<CheckInConversationBean?>>()
        result.setValue(Resource2.loading(null))
        result.addSource(data) { result.updateFromConversation(it) }
        return result
    }

    fun fetchConversations(userId: String): LiveData<Resource2<ArrayList<CheckInConversationBean>?>> {

        val data = PastCheckInsFetcher(executors, CheckInConversationListParser()).fetchPastCheckIns(userId)
        val result = MediatorLiveData<Resource2<ArrayList<CheckInConversationBean>?>>()
        // Unlike the other methods, the loading state here carries an empty list rather than null,
        // so observers can render an empty list while waiting.
        result.setValue(Resource2.loading(java.util.ArrayList<CheckInConversationBean>()))
        result.addSource(data) { result.updateFromList(it) }
        return result
    }





    /**
     * Callers may omit comments and summaryComment; both are forwarded to ConversationProcessor
     * unchanged, including null.
     */
    fun submitCheckIns(isStart: Boolean, userId: String?, conversationId: String?, comments: ArrayList<CheckInsBean>? = null, summaryComment: String? = null): LiveData<Resource2<CheckInConversationBean?>> {
        val result = MediatorLiveData<Resource2<CheckInConversationBean?>>()
        val source = ConversationProcessor(executors, CheckInConversationParser()).processConversation(isStart, userId, conversationId, comments, summaryComment)
        result.setValue(Resource2.loading(null))
        result.addSource(source) {
            result.updateFromCheckInsResult(it)
        }
        return result
    }

    fun updateTopicStatus(conversationId: String, associationId: String, topicComment: String?, topicStatus: Int, topicStatusDuration: Int): LiveData<Resource2<String?>> {
        val source = DiscussedTopicsUpdater(executors).updateDiscussedTopics(conversationId, associationId, topicComment, topicStatus, topicStatusDuration)
        val result = MediatorLiveData<Resource2<String?>>()
        result.setValue(Resource2.loading(null))
        result.addSource(source) {
            result.updateFromResult(it)
        }
        return result
    }


    fun deleteTopic(conversationId: String, topicId: String): LiveData<Resource2<String?>> {
        // The returned LiveData comes from TopicAssociationApi.createTopicAssociation, parsed by
        // AssociationIdParser, and its result is reported as the String payload.
        val source = TopicAssociationApi(executors, AssociationIdParser()).createTopicAssociation(conversationId, topicId)
        val result = MediatorLiveData<Resource2<String?>>()
        result.setValue(Resource2.loading(null))
        result.addSource(source) {
            result.updateFromTopicResult(it)
        }
        return result
    }




    fun fetchSortedCheckIns(userId: String?, conversationId: String?, typeOfSort: Int): LiveData<Resource2<CheckInsHolder?>> {
        val result = MediatorLiveData<Resource2<CheckInsHolder?>>()
        result.setValue(Resource2.loading(null))
        // typeOfSort is handed to CheckInAgendaParser, so the parser, not this method, orders the
        // returned CheckInsHolder.
        val source = AgendaItemsApi(executors, CheckInAgendaParser(typeOfSort)).fetchAgendaItems(userId, conversationId)
        // The source is detached on its first emission (see updateFromSource), so at most one
        // value from it reaches the result.
        result.addSource(source) { result.updateFromSource(source, it) }
        return result
    }

    fun fetchNoteValue(noteId: String): LiveData<Resource2<Int?>> {

        // No loading value is seeded here; map emits only when DeleteNoteApi emits, and both its
        // Loading and Success become success(null), while an Error becomes an error message read
        // by mapErrorResult.
        return DeleteNoteApi(executors).deleteNote(noteId).map {
            return@map mapErrorResult(it)
        }
    }

    fun createBrilalorTask(userId: String, coOwnerId: String?, title: String): LiveData<Resource2<String>> {

        // coOwnerId is quoted when present; otherwise concatenating the Kotlin null writes the
        // bare token null, so "u7" gives "coOwnerId":"u7" and null gives "coOwnerId":null. The
        // title goes through JSONObject.quote, which escapes it and adds the surrounding quotes.
        val body = "{\n" +
                "  \"@type\": \"com.garrinix.performance.services.checkins.RestBrilalorTaskDTO\",\n" +
                "  \"brilalorUserDetail\": [\n" +
                "    \"list\",\n" +
                "    [\n" +
                "      {\n" +
                "        \"@type\": \"com.garrinix.checkins.BrilalorUserDetail\",\n" +
                "        \"userType\": \"OWNER\",\n" +
                "        \"userId\": \"${userId}\"\n" +
                "      }\n" +
                "    ]\n" +
                "  ],\n" +
                "  \"brilalorTaskDetail\": {\n" +
                "    \"@type\": \"com.garrinix.checkins.BrilalorTaskDetail\",\n" +
                "    \"note\": \" \",\n" +
                "    \"ownerId\": \"${userId}\",\n" +
                "    \"coOwnerId\":" + (if(coOwnerId != null) "\"${coOwnerId}\"" else null) + ",\n" +
                "    \"related\": [\n" +
                "      \"list\",\n" +
                "      [\n" +
                "        \n" +
                "      ]\n" +
                "    ],\n" +
                "    \"isPrivate\": false,\n" +
                "    \"dueDate\": null,\n" +
                "    \"subject\": ${JSONObject.quote(title)},\n" +
                "    \"siloId\": \"\",\n" +
                "    \"workNoteItems\": null\n" +
                "  }\n" +
                "}"


        // Only createCall is overridden, so the request body built above is sent by
        // CheckInPostRequest and getResult returns that resource's LiveData.
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return CheckInPostRequest(executors).checkInFromConversation(userId, body)
            }

        }.getResult()
    }

    /**
     * The flow emits exactly one value, the result of safeApiCall, and flowOn moves the network
     * call onto the IO dispatcher while collection stays on the caller's context.
     */
    fun getGenAiQuestions(conversationId: String, associationId: String?, noOfQuestions: Int): Flow<Resource2<CheckInGenerateAIQuestionBean?>> = flow {
        emit(safeApiCall { apiServiceGenAI.fetchGeneratedQuestions(conversationId = conversationId, topicId = associationId, counter = noOfQuestions) })
    }.flowOn(Dispatchers.IO)

    /**
     * Same single-emission pattern as getGenAiQuestions, with no parameters passed to the
     * starter-question call.
     */
    fun getStarterQuestion(): Flow<Resource2<CheckInStarterQuestionBeanForRetro?>> = flow {
        emit(safeApiCall {
            apiServiceGenAI.fetchStarterQuestions()
        })
    }.flowOn(Dispatchers.IO)


    /**
     * Success maps to Resource2.success with its data, and Error maps to Resource2.error with the
     * message and null data. Loading does nothing, leaving whatever value the mediator already
     * holds.
     */
    private fun <T> MediatorLiveData<Resource2<T>>.updateFromResult(result: Resource<out T>) {
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    /**
     * Same mapping as updateFromResult; used by fetchConversations, so an Error replaces the
     * seeded empty list with null data.
     */
    private fun <T> MediatorLiveData<Resource2<T>>.updateFromList(result: Resource<out T>) {
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    /**
     * Same mapping as updateFromResult; used by fetchConversation.
     */
    private fun <T> MediatorLiveData<Resource2<T>>.updateFromConversation(result: Resource<out T>) {
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    /**
     * Same mapping as updateFromResult; used by submitCheckIns.
     */
    private fun <T> MediatorLiveData<Resource2<T>>.updateFromCheckInsResult(result: Resource<out T>) {
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    /**
     * Same mapping as updateFromResult; used by deleteTopic.
     */
    private fun <T> MediatorLiveData<Resource2<T>>.updateFromTopicResult(result: Resource<out T>) {
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    private fun <T> MediatorLiveData<Resource2<T>>.updateFromSource(source: LiveData<*>, result: Resource<out T>) {
        // removeSource runs before the state is checked, so the source is detached whatever its
        // first emission is, Loading included.
        removeSource(source)
        when (result) {
            is Success -> setValue(Resource2.success(result.data))
            is Loading -> {
            }
            is Error -> setValue(Resource2.error(result.message, null))
        }
    }

    // Reads the server's error message from a SabaDBException payload, falling back to a generic message.
    private fun mapErrorResult(result: Resource<*>): Resource2<Int?> =
        when (result) {
            is Error -> try {
                // JSONObject throws if the message is not JSON, and the cast throws if the key is
                // missing or not an object; both failures land in the catch below.
                val jsonObject = JsonUtils.getObject("SabaDBException", JSONObject(result.message)) as JSONObject
                val errorMessage = JsonUtils.getString2("errorMessage", jsonObject)

                // If errorMessage is absent, the not-null assertion throws and the generic message
                // from the catch is used instead.
                Resource2.error(errorMessage!!, null)
            } catch (e: Exception) {
                // The fallback text comes from the app string resources through
                // AppContext.context.
                Resource2.error(AppContext.context.getString(R.string.unexpected_error), null)
            }
            // Success and Loading
            else -> Resource2.success(null)
        }
}
