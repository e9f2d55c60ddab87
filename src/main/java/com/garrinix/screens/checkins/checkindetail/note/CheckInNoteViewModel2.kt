/*
 * Holds the state of a check-in note screen. loadNote stores the user and either marks the note as
 * new when no JSON is given, or decodes the JSON into a CheckInNoteBean and publishes it through
 * note. The screen fills checkInId and filter, and submitNote reads them: a new note uses the
 * create call with mode 1, and a loaded note uses the update call with mode 2 and the note's id.
 * loadNote must run before submitNote, because userId is lateinit and newNote decides which
 * repository call is made.
 */
package com.garrinix.screens.checkins.checkindetail.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.checkins.data.CheckInNoteBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.Resource2 as Resource
import app.json2.MoshiProvider
import app.json2.TypeToken
import okio.Buffer
import app.inject.repo.NoteRepository
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

class CheckInNoteViewModel2 constructor(private val noteRepository: NoteRepository): ViewModel(){

    /**
     * Set only by loadNote and false until then, so submitNote takes the update path if loadNote
     * has not run.
     */
    private var newNote: Boolean = false
    val note: MutableLiveData<CheckInNoteBean> = MutableLiveData()
    val checkInId: MutableLiveData<String?> =  MutableLiveData()
    val filter: MutableLiveData<String?> =  MutableLiveData()
    /**
     * Assigned on every loadNote call, including the new-note path; reading it before the first
     * call throws.
     */
    lateinit var userId: String

    fun isNewNote() = newNote

    fun loadNote(taskBean: String?, userId  : String) {
        this.userId  = userId
        // A null taskBean means there is no existing note, so note is never set on this path.
        if(taskBean == null) {
            newNote = true
            return
        }
        newNote = false
        val moshi = MoshiProvider.getMoshi()
        val reader = JsonReader.of(Buffer().writeUtf8(taskBean))
        // Any decode failure yields null, so note keeps whatever value it had, while newNote stays
        // false.
        val bean: CheckInNoteBean? = try {
            val type = CheckInNoteTypeToken().type
            // Resolve the adapter, unwrapping wildcard type arguments to their upper bound
            val adapter: JsonAdapter<CheckInNoteBean> = if (type is ParameterizedType) {
                // With one type argument, a wildcard such as "? extends X" is replaced by its
                // upper bound X; otherwise only indices 0 and 1 are read, and any further
                // arguments are ignored.
                if (type.actualTypeArguments.size == 1) {
                    var argument = type.actualTypeArguments.first()
                    if (argument is WildcardType) {
                        argument = argument.upperBounds.first()
                    }
                    moshi.adapter<CheckInNoteBean>(Types.newParameterizedType(CheckInNoteBean::class.java, argument))
                } else {
                    var firstArgument = type.actualTypeArguments[0]
                    var secondArgument = type.actualTypeArguments[1]
                    if (firstArgument is WildcardType) {
                        firstArgument = firstArgument.upperBounds.first()
                    }
                    if (secondArgument is WildcardType) {
                        secondArgument = secondArgument.upperBounds.first()
                    }
                    moshi.adapter<CheckInNoteBean>(
                        Types.newParameterizedType(CheckInNoteBean::class.java, firstArgument, secondArgument)
                    )
                }
            } else {
                moshi.adapter(CheckInNoteBean::class.java)
            }
            // A null result is reported as a data error
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        if (bean != null) {
            note.setValue(bean)
        }
    }


    fun submitNote() : LiveData<Resource<String>> {
        // Requires checkInId.value to be non-null, and for updates note.value too, or the !!
        // throws. A null filter is sent as an escaped empty string. The update takes the user id
        // from SecurePrefs rather than from userId.
        return if(newNote) noteRepository.saveNote(userId , 1, checkInId.value!!, AppshellConfiguration.getInstance().escapeJsonString(filter.value ?: "", false))
        else noteRepository.saveNoteForUser(note.value!!.noteId, SecurePrefs.getInstance().getString("userId"), 2, checkInId.value!!, AppshellConfiguration.getInstance().escapeJsonString(filter.value ?: "", false))
    }

    /** Deletes the loaded note (NoteRepository.getNote sends deleteNote). */
    fun deleteNote() = noteRepository.getNote(note.value!!.noteId)

    /**
     * Its type property is what loadNote inspects to pick the adapter.
     */
    class CheckInNoteTypeToken: TypeToken<CheckInNoteBean>()


}
