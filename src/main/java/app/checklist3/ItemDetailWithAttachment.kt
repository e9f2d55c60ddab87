/*
 * Pairs one checklist item record with a list of attachment rows; a section holds a list of these.
 */
package app.checklist3

import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistItemRecord

data class ItemDetailWithAttachment(val checklistItemDetailTable: ChecklistItemRecord,
                                    val checklistItemAttachments: List<ChecklistAttachmentTable>
)
