/*
 * Converts checklist data between the relation objects read through ChecklistOfflineDataDao and
 * the ChecklistDetailBean model, in both directions. On the read side, toChecklistDetailBean sorts
 * checklist-level attachments by type and maps each section, its items and their item-level
 * attachments into nested beans. On the write side, insertOrUpdateDataIntoDB flattens one bean
 * into item rows, section rows, one detail row and one combined attachment list, then writes them
 * through the DAO. Before the attachment rows are written, it deletes the attachment files stored
 * for that checklist and user. File work runs on Dispatchers.IO, and an error on one file does not
 * stop the rest.
 */
package di.listener

import app.checklist.ChecklistOfflineDataDao
import app.checklist.model.ChecklistAttachmentTable
import app.checklist.model.ChecklistDetailRecord
import app.checklist.model.ChecklistItemRecord
import app.checklist.model.ChecklistSectionKey
import app.checklist3.ChecklistDetailWithSectionAndAttachment
import app.checklist3.ItemDetailWithAttachment
import app.checklist3.SectionDetailWithItemDetail
import checklist.util.ChecklistHelper
import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds no state of its own besides the DAO, so every method works only on its arguments and on
 * what the DAO returns.
 */
class ChecklistDetailHelper(
    private val dao: ChecklistOfflineDataDao
) {

    /**
     * Attachments whose type is neither ADMIN nor EVALUATION are left out of the bean; those two
     * filters are the only place checklist-level attachments are used.
     */
    fun toChecklistDetailBean(
        relationTable: ChecklistDetailWithSectionAndAttachment
    ): ChecklistDetailBean{

        val checklistDetailTable = relationTable.checklistDetail
        val checklistAttachmentTables = relationTable.checklistAttachment
        val detailWithSectionDetail = relationTable.checklistSectionDetails
        val adminAttachment : List<ChecklistAttachmentTable> = checklistAttachmentTables.filter { it.attachmentType == AttachmentType.ADMIN }
        val evaluationAttachment : List<ChecklistAttachmentTable>  = checklistAttachmentTables.filter { it.attachmentType == AttachmentType.EVALUATION }

        return checklistDetailTable.toDetailBean(
            toAttachmentModels(adminAttachment),
            toAttachmentModels(evaluationAttachment),
            toSectionDetails(detailWithSectionDetail)
        )
    }

    private fun toSectionDetails(sectionDetailTable: List<SectionDetailWithItemDetail>) : List<ChecklistDetailBean.SectionDetails>{
        return sectionDetailTable.map {
            toSectionDetail(it)
        }
    }

    /** The stored section back as the server's section (the reverse of SectionDetails.toSectionWithUser). */
    private fun ChecklistSectionKey.toSectionDetails(itemDetails: List<ChecklistDetailBean.SectionDetails.ItemDetails>) : ChecklistDetailBean.SectionDetails =
        ChecklistDetailBean.SectionDetails(id = id, name = sectionName, itemDetails = itemDetails)

    /**
     * Item attachments are filtered to ITEM_LEVEL here, so an attachment of another type linked to
     * an item never appears in the item bean.
     */
    private fun toSectionDetail(sectionDetailWithItemDetail: SectionDetailWithItemDetail) : ChecklistDetailBean.SectionDetails{
        val sectionDetailTable = sectionDetailWithItemDetail.checklistSectionDetail
        val itemDetailTables = sectionDetailWithItemDetail.checklistItemDetails
        val itemDetailsBackend =  itemDetailTables.map { toSectionDetailsWithItemsBean(it) }
        return sectionDetailTable.toSectionDetails(itemDetailsBackend)
    }

    private fun toSectionDetailsWithItemsBean(itemDetailWithAttachment: ItemDetailWithAttachment): ChecklistDetailBean.SectionDetails.ItemDetails{
        val itemDetailTable = itemDetailWithAttachment.checklistItemDetailTable
        val itemDetailAttachmentModel = toAttachmentModels(itemDetailWithAttachment.checklistItemAttachments.filter { it.attachmentType == AttachmentType.ITEM_LEVEL })
        return itemDetailTable.toItemDetails(itemDetailAttachmentModel)
    }

    private fun toAttachmentModels(attachmentTable: List<ChecklistAttachmentTable>): List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>{
        return attachmentTable.map { it.toAttachmentModel() }
    }

    /**
     * Writes run in this order: items, sections, the checklist detail, then local file removal,
     * then attachments. The attachment lookups inside removeLocalCopyIfAny therefore run before
     * this call's new attachment rows are inserted.
     */
    suspend fun insertOrUpdateDataIntoDB(item: ChecklistDetailBean, userId: String, fileParentDirectory: File?) {
        val checklistDetailTable = toChecklistEntity(item, userId)

        // A null attachment list from the bean gives null here, and the apply block below skips it
        // instead of adding an empty list.
        val adminAttachmentTable  = toAttachmentTable(item.adminAttachments, item.heldChecklistId, AttachmentType.ADMIN, ChecklistSyncStatus.NONE, userId)
        val evaluationAttachmentTable  = toAttachmentTable(item.evaluationAttachments, item.heldChecklistId,  AttachmentType.EVALUATION, ChecklistSyncStatus.NONE, userId)

        val (sectionItemAttachmentTable, detailItemTable, detailSection) = splitTables(item.sectionDetails, item.heldChecklistId, userId)

        val attachments: MutableList<ChecklistAttachmentTable> = mutableListOf<ChecklistAttachmentTable>().apply {
            if (adminAttachmentTable != null) addAll(adminAttachmentTable)
            if (evaluationAttachmentTable != null) addAll(evaluationAttachmentTable)
            addAll(sectionItemAttachmentTable)
        }

        dao.insertItemDetails(detailItemTable)
        dao.insertSectionDetails(detailSection)

        dao.insertChecklistDetail(checklistDetailTable)
        removeLocalCopyIfAny(item.heldChecklistId, userId, fileParentDirectory)
        dao.countUnsyncedItems(item.heldChecklistId, userId)
        dao.insertAttachments(attachments)
    }

    /**
     * Returns attachments, items and sections in that order, which matches the destructuring in
     * insertOrUpdateDataIntoDB.
     */
    private fun splitTables(apiList: List<ChecklistDetailBean.SectionDetails>?, heldChecklistId: String, userId: String): Triple<List<ChecklistAttachmentTable>,  List<ChecklistItemRecord>, List<ChecklistSectionKey>>{
        val detailTable: MutableList<ChecklistItemRecord> = mutableListOf()
        val checklistAttachmentTable: MutableList<ChecklistAttachmentTable> = mutableListOf()
        val checklistDetailSectionTable: MutableList<ChecklistSectionKey> = mutableListOf()

        // A section with a null id is dropped together with all its items and attachments. A
        // section with an id but null itemDetails still gets a section row with no items.
        apiList?.forEach { details ->
            details.id?.let { sectionId ->
                details.itemDetails?.forEach { detail ->
                    detailTable.add(detail.toItemBean(heldChecklistId, userId, sectionId))
                    // The item id is passed so that each attachment row is tied to its item;
                    // checklist-level attachments leave it null.
                    toAttachmentTable(detail.attachments, heldChecklistId, AttachmentType.ITEM_LEVEL, ChecklistSyncStatus.NONE, userId, detail.id)?.let {
                        checklistAttachmentTable.addAll(it)
                    }
                }
                checklistDetailSectionTable.add(details.toSectionWithUser(heldChecklistId, userId))
            }
        }
        return Triple(checklistAttachmentTable, detailTable, checklistDetailSectionTable)
    }

    /**
     * Keeps null input as null, which differs from an empty list, so callers can tell "no list"
     * from "empty list".
     */
    private fun toAttachmentTable(attachmentModel: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>?, heldChecklistId: String, attachmentType: AttachmentType,  attachmentSyncStatus : ChecklistSyncStatus, userId: String, itemId: String? = null): List<ChecklistAttachmentTable>?{
        return attachmentModel?.map { it.toAttachmentBean(heldChecklistId, attachmentType, attachmentSyncStatus, userId, itemId) }
    }

    private fun toChecklistEntity(item: ChecklistDetailBean, userId: String): ChecklistDetailRecord = item.toHeldChecklist(userId)

    /**
     * With a null directory, the method returns before it makes any DAO call, so nothing is
     * deleted.
     */
    private suspend fun removeLocalCopyIfAny(checklistId: String, userId: String, fileParentDirectory: File?) =
        withContext(Dispatchers.IO) {
            fileParentDirectory ?: return@withContext null
            val items = dao.getAttachmentsList(checklistId, userId)
            val attachments = dao.getAttachments(checklistId, userId)

            // delete any file if it exists in the items
            (items + attachments).forEach { item ->
                try {
                    // The name takes precedence. Because the let block ends in an if, it yields
                    // Unit, so the url branch runs only when name is null.
                    item.name?.let { filename ->
                        val directory = ChecklistHelper.getChecklistAttachmentDirectory(fileParentDirectory, checklistId)
                        val file = File(directory.path + "/$filename")
                        // A name such as "../x.pdf" resolves outside the checklist folder, so the
                        // file is skipped rather than deleted.
                        if (isInsideDirectory(file, directory)) {
                            deleteFile(file)
                        }
                    } ?: item.url?.let { url ->
                        val file = File(url)
                        deleteFile(file)
                    }
                } catch (ignored:Exception) {
                    // a failure for one attachment does not stop the others
                }
            }
        }

    /**
     * Canonical paths resolve "." and ".." segments and symlinks before the comparison.
     * Path.startsWith compares whole name elements, so "/a/bc" is not treated as inside "/a/b".
     * The folder itself is excluded by the inequality check.
     */
    private fun isInsideDirectory(file: File, directory: File): Boolean {
        val base = directory.canonicalFile
        val target = file.canonicalFile
        return target != base && target.toPath().startsWith(base.toPath())
    }

    /**
     * The return value of delete is ignored, and exceptions are swallowed, so a file that cannot
     * be removed is left in place without any signal to the caller.
     */
    private suspend fun deleteFile(file: File) {
        withContext(Dispatchers.IO) {
            try {
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
        }
    }
}
