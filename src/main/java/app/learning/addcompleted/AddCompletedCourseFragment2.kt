package app.learning.addcompleted

import androidx.lifecycle.lifecycleScope
import app.course.models.MultipleAttachmentModel
import app.ui.adapters.AttachmentAdapter
import com.garrinix.screens.learning.addCompletedCourse.adapter.AddCompletedCourseCustomFieldsAdapter
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean
import java.io.File
import kotlinx.coroutines.launch
import app.json2.b_2

/**
 * These three classes add no members. Each is a separate type over the same bean.
 */
class ActionsApiBeanType : b_2<AddCompletedCourseActionsApiBean>()

class ParsedActionsApiBeanType : b_2<AddCompletedCourseActionsApiBean>()

class DetailsActionsApiBeanType : b_2<AddCompletedCourseActionsApiBean>()

class CustomFieldsListener(private val fragment: AddCompletedCourseDetailsFragment) :
    AddCompletedCourseCustomFieldsAdapter.CustomFieldListener {

    override fun onValueChanged(item: CustomFieldListBean, adapterPosition: Int, currentAdapterString: String) {
        // The string is stored before the fragment handles the change, so the handler sees the
        // latest adapter text.
        fragment.viewModel.setCurrentAdapterString(currentAdapterString)
        fragment.onCustomFieldValueChanged(item, adapterPosition)
    }

    override fun onItemClicked(item: CustomFieldListBean, position: Int, currentAdapterString: String) {
        // Selection is recorded even when the field has no options.
        fragment.viewModel.setSelectedCustomField(item)
        fragment.viewModel.setSelectedCustomFieldPosition(position)
        // A null hasOptions counts as false.
        if (item.hasOptions == true) {
            fragment.showCustomFieldOptions(item, true, currentAdapterString)
        }
    }
}

/**
 * Behaves exactly like CustomFieldsListener.
 */
class AdditionalCustomFieldsListener(private val fragment: AddCompletedCourseDetailsFragment) :
    AddCompletedCourseCustomFieldsAdapter.CustomFieldListener {

    override fun onValueChanged(item: CustomFieldListBean, adapterPosition: Int, currentAdapterString: String) {
        fragment.viewModel.setCurrentAdapterString(currentAdapterString)
        fragment.onCustomFieldValueChanged(item, adapterPosition)
    }

    override fun onItemClicked(item: CustomFieldListBean, position: Int, currentAdapterString: String) {
        fragment.viewModel.setSelectedCustomField(item)
        fragment.viewModel.setSelectedCustomFieldPosition(position)
        if (item.hasOptions == true) {
            fragment.showCustomFieldOptions(item, true, currentAdapterString)
        }
    }
}

class AttachmentsListener(private val fragment: AddCompletedCourseDetailsFragment) :
    AttachmentAdapter.AttachmentListener {

    override fun onDeleteItemClicked(item: MultipleAttachmentModel, position: Int) {
        // The attachment leaves the list before the file is touched, so it disappears even if no
        // stored copy exists.
        fragment.removeAttachment(item, position)
        // Requires at least one file name. An empty fileNames list throws here.
        val file = File(fragment.attachmentsDirectory, item.fileNames[0].toString())
        // Delete the stored copy of the attachment in the background
        if (file.exists()) {
            // The delete is tied to the view lifecycle and is cancelled if the view is destroyed
            // first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.attachmentStore.delete(file.path)
            }
        }
    }

    override fun onItemClicked(item: MultipleAttachmentModel) {
        fragment.openAttachment(item)
    }
}
