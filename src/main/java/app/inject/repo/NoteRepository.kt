/*
 * Builds note request bodies as JSON strings and wraps note network calls in
 * NetworkOnlyBoundResource objects, returning each one's result as LiveData. saveNote and
 * saveNoteForUser differ only in the body builder they use: inside createCall, both pass the body,
 * id and action type to a new NoteRequest's sendNote.
 */
package app.inject.repo

import androidx.lifecycle.LiveData

import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2

import app.performance.DeleteNoteApi

import org.json.JSONObject

class NoteRepository(private val appExecutors: AppExecutors) {

    fun getNote(noteId: String): LiveData<Resource2<Any>> {

        return object: NetworkOnlyBoundResource<Any>() {
            override fun createCall(): LiveData<Resource<Any>> {
                return DeleteNoteApi(appExecutors).deleteNote(noteId)
            }
        }.result
    }

    /**
     * Each text value passes through JSONObject.quote, which escapes it and adds the surrounding
     * quotes, so a title like He said "hi" stays valid JSON. userId becomes createdId.id, and
     * createdId.name is always null.
     */
    fun buildCreateNoteBody(title: String, description: String, userId: String): String {
        return """{"@type":"com.garrinix.performance.services.checkins.CheckInNoteDTO","title":${JSONObject.quote(title)},"description":${JSONObject.quote(description)},"createdId":{"@type":"com.garrinix.rest.RestReference","id":${JSONObject.quote(userId)},"name":null}}
"""
    }

    fun buildNoteBody(title: String, description: String): String {
        return """ {"@type":"com.garrinix.performance.services.checkins.CheckInNoteDTO","title":${JSONObject.quote(title)},"description":${JSONObject.quote(description)}}
"""
    }

    fun saveNote(id: String, actionType: Int, title: String, description: String?): LiveData<Resource2<String>> {
        return object :NetworkOnlyBoundResource<String>(){
            override fun createCall(): LiveData<Resource<String>> {
                val noteRequest = NoteRequest(appExecutors)
                // A null description is sent as an empty string, which gives "description":"" in
                // the body.
                return noteRequest.sendNote(id, actionType, buildNoteBody(title, description ?: ""))
            }
        }.result
    }

    fun saveNoteForUser(noteId: String, userId: String, actionType: Int, title: String, description: String?): LiveData<Resource2<String>> {
        return object :NetworkOnlyBoundResource<String>(){
            override fun createCall(): LiveData<Resource<String>> {
                val noteRequest = NoteRequest(appExecutors)
                return noteRequest.sendNote(noteId, actionType, buildCreateNoteBody(title, description ?: "", userId))
            }
        }.result
    }
}
