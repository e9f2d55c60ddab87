/*
 * Bundles one checklist detail record with its attachments and its sections, each section in turn
 * carrying its items and their attachments.
 */
package app.checklist3

import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistDetailRecord

data class ChecklistDetailWithSectionAndAttachment(val checklistDetail: ChecklistDetailRecord,
                                              val checklistAttachment: List<ChecklistAttachmentTable>,
                                              val checklistSectionDetails: List<SectionDetailWithItemDetail>
)
