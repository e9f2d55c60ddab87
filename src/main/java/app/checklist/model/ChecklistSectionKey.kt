package app.checklist.model

/**
 * One section of a held checklist as stored for a user. sectionId joins the held checklist id with
 * the section id; id keeps the raw section id.
 */
data class ChecklistSectionKey(
    val sectionId: String,
    val id: String,
    val sectionName: String?,
    val heldChecklistId: String,
    val userId: String
)
