/*
 * Routes a chosen attachment option to the fragment's matching picker after setting photo mode.
 */
package checklist.detail

import app.core.ItemCallback

class OptionSelectCallback(private val fragment: ChecklistSectionItemDetailFragment) : ItemCallback<String> {


    override fun onItemSelected(item: String) {
        // Options are matched in order against localized resource strings, and an item that
        // matches none does nothing. Only the gallery choice turns photo mode on, while both
        // gallery and photos open the media picker.
        when (item) {
            fragment.getString(R.string.text_document) -> {
                ChecklistSectionItemDetailFragment.setPhotoMode(fragment, false)
                ChecklistSectionItemDetailFragment.openDocumentPickerFrom(fragment)
            }

            fragment.getString(R.string.text_gallery) -> {
                ChecklistSectionItemDetailFragment.setPhotoMode(fragment, true)
                ChecklistSectionItemDetailFragment.openMediaPickerFrom(fragment)
            }

            fragment.getString(R.string.text_photos) -> {
                ChecklistSectionItemDetailFragment.setPhotoMode(fragment, false)
                ChecklistSectionItemDetailFragment.openMediaPickerFrom(fragment)
            }
        }
    }
}
