/*
 * Pairs a checklist section key with the list of item-with-attachment entries under it.
 */
package app.checklist3

import app.checklist.model.ChecklistSectionKey

data class SectionDetailWithItemDetail(val checklistSectionDetail: ChecklistSectionKey,
                                       val checklistItemDetails: List<ItemDetailWithAttachment>)
