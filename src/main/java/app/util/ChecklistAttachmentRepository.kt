/*
 * Uploads a checklist item's attachments through a network-only bound resource and exposes the
 * outcome as LiveData of a Resource2 holding a String.
 */
package app.util

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.course.models.MultipleAttachmentModel
import app.injection.singletons.AttachmentRepository

class ChecklistAttachmentRepository(private val appExecutors: AppExecutors) {

    fun fetchAttachments(
        heldChecklistItemId: String,
        listOfAttachments: ArrayList<MultipleAttachmentModel>
    ): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            /**
             * Builds an AttachmentRepository from the shared executors each time it runs. The item
             * id and list reach uploadAttachments unchanged.
             */
            override fun createCall(): LiveData<Resource<String>> {
                val attachmentsRepository = AttachmentRepository(appExecutors)
                return attachmentsRepository.uploadAttachments(
                    heldChecklistItemId,
                    listOfAttachments
                )
            }
        }.result

    }

}
