/*
 * Room DAO whose constructor prepares four insertion adapters and twenty reusable UPDATE or DELETE
 * statements over one RoomDatabase. The four insert methods block; each wraps its adapter call in
 * a transaction on the caller's thread. The suspend updates and deletes go through
 * CoroutinesRoom.execute: they acquire a shared statement, bind it, run it in a transaction and
 * release it. The suspend reads bind a RoomSQLiteQuery, turn cursor rows into records with the
 * three row converters near the end, and release the query. observeChecklistDetail is the only
 * live query: it rebuilds a detail, section, item and attachment tree through three relation
 * fetchers whenever one of the four tables changes.
 */
package checklist;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checklist.ChecklistJsonConverter;
import app.checklist.ChecklistOfflineDataDao;
import app.checklist.mapping.AttachmentTypeConverter;
import app.checklist.mapping.ChecklistSyncStatusConverter;
import app.checklist.model.ChecklistAttachmentTable;
import app.checklist.model.ChecklistDetailRecord;
import app.checklist.model.ChecklistItemRecord;
import app.checklist.model.ChecklistSectionKey;
import app.checklist3.ChecklistDetailWithSectionAndAttachment;
import app.checklist3.ItemDetailWithAttachment;
import app.checklist3.SectionDetailWithItemDetail;
import app.json2.JsonParser;

import com.garrinix.screens.learning.checklist_new.data.model.AttachmentType;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus;
import com.garrinix.screens.learning.checklist_new.data.model.OfflineSubmitActionStatus;
import com.garrinix.spc.bean.SabaDateMoshi;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the checklist offline tables (ChecklistDetailDBTable, ChecklistSectionDetailDBTable,
 * ChecklistItemDetailTable, ChecklistAttachmentTable). The @Insert methods write those tables; the
 * @Query methods run their annotation's SQL as written. Enum columns go through
 * ChecklistSyncStatusConverter/AttachmentTypeConverter (INTEGER) or their name (TEXT), list columns
 * through ChecklistJsonConverter, and nested objects are flattened into prefixed columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChecklistOfflineDataDaoImpl implements ChecklistOfflineDataDao {
  // Every adapter, statement and query below is bound to this database. Each beginTransaction in
  // this class is paired with endTransaction in a finally, and only a call that reaches
  // setTransactionSuccessful commits.
  private final RoomDatabase __db;

  // Writes ChecklistDetailDBTable rows with INSERT OR REPLACE, so a row whose key clashes with a
  // stored one replaces that row instead of failing.
  private final EntityInsertionAdapter<ChecklistDetailRecord> __insertionAdapterOfChecklistDetailRecord;

  // One converter instance serves both directions. The adapters and update methods call
  // toDatabaseValue and the cursor converters call fromDatabaseValue, so a stored status only
  // round-trips while the two stay inverse.
  private final ChecklistSyncStatusConverter __checklistSyncStatusConverter = new ChecklistSyncStatusConverter();

  // Turns list-valued fields into JSON TEXT for the adapters and back again for the cursor
  // converters. A null result from it is stored as SQL NULL.
  private final ChecklistJsonConverter __checklistJsonConverter = new ChecklistJsonConverter();

  private final EntityInsertionAdapter<ChecklistSectionKey> __insertionAdapterOfChecklistSectionKey;

  private final EntityInsertionAdapter<ChecklistItemRecord> __insertionAdapterOfChecklistItemRecord;

  private final EntityInsertionAdapter<ChecklistAttachmentTable> __insertionAdapterOfChecklistAttachmentTable;

  // Maps AttachmentType to and from the INTEGER attachmentType column of ChecklistAttachmentTable,
  // in the attachment adapter and the attachment cursor converter.
  private final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();

  // Each SharedSQLiteStatement is reused across calls. Every method that uses one acquires it,
  // binds fresh arguments and releases it in a finally, so a thrown exception still returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectionDetails;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSectionSyncStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemSyncStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateComments;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatusForChecklist;
  private final SharedSQLiteStatement __preparedStmtOfUpdateChecklistSyncStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemStatusSync;
  private final SharedSQLiteStatement __preparedStmtOfInsertComments;
  private final SharedSQLiteStatement __preparedStmtOfInsertItemRate;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentSyncStatus;
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemAttachments;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachments;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineSubmitStatus;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHeldSubmissions;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachment;
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemSyncState;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAttachmentSyncState;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemDetails;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCommentDetails;

  // Builds the four adapters and twenty statements once. They capture __db and the converter
  // fields, which are already set here because Java runs field initializers before the constructor
  // body.
  public ChecklistOfflineDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklistDetailRecord = new EntityInsertionAdapter<ChecklistDetailRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 46 placeholders follow this column list in order, and bind below must fill index n
        // with the nth column. For example, index 26 is Rating_ratingLevel and index 46 is
        // lockedBy_lockId, so adding a column means shifting every later index.
        return "INSERT OR REPLACE INTO `ChecklistDetailDBTable` (`overallChecklistSyncStatus`,`checklistName`,`heldChecklistId`,`userId`,`description`,`instructions`,`checklistType`,`forceEvaluationOverallComment`,`forceRating`,`completeBeforeSubmit`,`allowEvaluationAttachments`,`allowOverallComment`,`status`,`actions`,`percentComplete`,`overallComments`,`overallCommentSyncStatus`,`evaluators`,`locked`,`imageUrl`,`drivenType`,`assignedByDetails`,`isEvaluator`,`submitActionStatus`,`submitSyncStatus`,`Rating_ratingLevel`,`Learner_fullName`,`Learner_id`,`CompletedOnDate_customTimeZoneDate`,`CompletedOnDate_date`,`CompletedOnDate_dateInStandardFormat`,`CompletedOnDate_dateInUserTimeZone`,`CompletedOnDate_locale`,`CompletedOnDate_timeInLocale`,`CompletedOnDate_timeInStandardFormat`,`CompletedOnDate_timeInUserTimeZone`,`dueDate_customTimeZoneDate`,`dueDate_date`,`dueDate_dateInStandardFormat`,`dueDate_dateInUserTimeZone`,`dueDate_locale`,`dueDate_timeInLocale`,`dueDate_timeInStandardFormat`,`dueDate_timeInUserTimeZone`,`lockedBy_displayName`,`lockedBy_lockId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChecklistDetailRecord entity) {
        // The converter returns a primitive int, so this column is bound with no null branch.
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(entity.getOverallChecklistSyncStatus());
        statement.bindLong(1, _tmp_0);
        if (entity.getChecklistName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChecklistName());
        }
        // heldChecklistId and userId are bound with no null branch, so every detail record must
        // carry both; the readers, updates and deletes all match on these two.
        statement.bindString(3, entity.getHeldChecklistId());
        statement.bindString(4, entity.getUserId());
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getInstructions() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInstructions());
        }
        if (entity.getChecklistType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChecklistType());
        }
        // A nullable Boolean becomes 1, 0 or NULL: true binds 1, false binds 0 and null binds
        // NULL. The cursor converter maps NULL back to null and any non-zero value to true, so all
        // three states survive a round trip.
        final Integer _tmp_7;
        if (entity.getForceEvaluationOverallComment() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.getForceEvaluationOverallComment() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.getForceRating() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getForceRating() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getCompleteBeforeSubmit() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getCompleteBeforeSubmit() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.getAllowEvaluationAttachments() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.getAllowEvaluationAttachments() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getAllowOverallComment() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getAllowOverallComment() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_11);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatus());
        }
        // List fields are stored as JSON text made by the converter; a null from the converter
        // binds NULL in column 14.
        final String _tmp_13 = __checklistJsonConverter.toJsonStringList(entity.getActions());
        if (_tmp_13 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_13);
        }
        // percentComplete is a list of doubles, stored the same way as a JSON string in column 15.
        final String _tmp_14 = __checklistJsonConverter.toJsonDoubleList(entity.getPercentComplete());
        if (_tmp_14 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_14);
        }
        final String _tmp_15 = __checklistJsonConverter.toJsonComments(entity.getOverallComments());
        if (_tmp_15 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_15);
        }
        // The overall comment's sync status sits in column 17. The statement that rewrites
        // overallComments for insertComments also resets it to 0.
        final int _tmp_16 = __checklistSyncStatusConverter.toDatabaseValue(entity.getOverallCommentSyncStatus());
        statement.bindLong(17, _tmp_16);
        final String _tmp_17 = __checklistJsonConverter.toJsonEvaluators(entity.getEvaluators());
        if (_tmp_17 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_17);
        }
        // locked is a primitive boolean, so it is always bound as 1 or 0, never NULL.
        final int _tmp_18;
        _tmp_18 = entity.getLocked() ? 1 : 0;
        statement.bindLong(19, _tmp_18);
        if (entity.getImageUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImageUrl());
        }
        if (entity.getDrivenType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDrivenType());
        }
        final String _tmp_21 = __checklistJsonConverter.toJsonAssignedByDetails(entity.getAssignedByDetails());
        if (_tmp_21 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_21);
        }
        final int _tmp_22;
        _tmp_22 = entity.isEvaluator() ? 1 : 0;
        statement.bindLong(23, _tmp_22);
        // Stored as the enum constant's name. The held-submission delete statement matches these
        // names with the text literals 'UNSUCCESSFUL' and 'SUCCESSFUL', so the two must agree.
        statement.bindString(24, __OfflineSubmitActionStatus_enumToString(entity.getSubmitActionStatus()));
        final int _tmp_24 = __checklistSyncStatusConverter.toDatabaseValue(entity.getSubmitSyncStatus());
        statement.bindLong(25, _tmp_24);
        // The embedded Rating owns column 26 only, and a missing Rating binds NULL there. The
        // cursor converter builds a Rating only from a non-NULL column, so a Rating whose level
        // list converts to null is read back as a null Rating.
        final ChecklistDetailBean.Rating _tmpRating = entity.getRating();
        if (_tmpRating != null) {
          final String _tmp_25 = __checklistJsonConverter.toJsonRatingLevels(_tmpRating.getRatingLevel());
          if (_tmp_25 == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmp_25);
          }
        } else {
          statement.bindNull(26);
        }
        // Learner spreads over columns 27 and 28; when it is null, both are bound NULL.
        final ChecklistDetailBean.Learner _tmpLearner = entity.getLearner();
        if (_tmpLearner != null) {
          if (_tmpLearner.getFullName() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpLearner.getFullName());
          }
          if (_tmpLearner.getId() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpLearner.getId());
          }
        } else {
          statement.bindNull(27);
          statement.bindNull(28);
        }
        // completedOn fills the eight columns 29 to 36: customTimeZoneDate and date as integers,
        // the other six as text. A null completedOn binds NULL to all eight, which the cursor
        // converter reads back as a null date.
        final SabaDateMoshi _tmpCompletedOn = entity.getCompletedOn();
        if (_tmpCompletedOn != null) {
          if (_tmpCompletedOn.getCustomTimeZoneDate() == null) {
            statement.bindNull(29);
          } else {
            statement.bindLong(29, _tmpCompletedOn.getCustomTimeZoneDate());
          }
          if (_tmpCompletedOn.getDate() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpCompletedOn.getDate());
          }
          if (_tmpCompletedOn.getDateInStandardFormat() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpCompletedOn.getDateInStandardFormat());
          }
          if (_tmpCompletedOn.getDateInUserTimeZone() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpCompletedOn.getDateInUserTimeZone());
          }
          if (_tmpCompletedOn.getLocale() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpCompletedOn.getLocale());
          }
          if (_tmpCompletedOn.getTimeInLocale() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCompletedOn.getTimeInLocale());
          }
          if (_tmpCompletedOn.getTimeInStandardFormat() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCompletedOn.getTimeInStandardFormat());
          }
          if (_tmpCompletedOn.getTimeInUserTimeZone() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCompletedOn.getTimeInUserTimeZone());
          }
        } else {
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
        }
        // dueDate uses the same eight-column layout as completedOn, shifted to indexes 37 to 44.
        final SabaDateMoshi _tmpDueDate = entity.getDueDate();
        if (_tmpDueDate != null) {
          if (_tmpDueDate.getCustomTimeZoneDate() == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmpDueDate.getCustomTimeZoneDate());
          }
          if (_tmpDueDate.getDate() == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmpDueDate.getDate());
          }
          if (_tmpDueDate.getDateInStandardFormat() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpDueDate.getDateInStandardFormat());
          }
          if (_tmpDueDate.getDateInUserTimeZone() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpDueDate.getDateInUserTimeZone());
          }
          if (_tmpDueDate.getLocale() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpDueDate.getLocale());
          }
          if (_tmpDueDate.getTimeInLocale() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpDueDate.getTimeInLocale());
          }
          if (_tmpDueDate.getTimeInStandardFormat() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpDueDate.getTimeInStandardFormat());
          }
          if (_tmpDueDate.getTimeInUserTimeZone() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpDueDate.getTimeInUserTimeZone());
          }
        } else {
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
        }
        final ChecklistDetailBean.LockedBy _tmpLockedBy = entity.getLockedBy();
        if (_tmpLockedBy != null) {
          if (_tmpLockedBy.getDisplayName() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpLockedBy.getDisplayName());
          }
          // When a LockedBy is present, its lockId is bound with no null branch, so it must be
          // set; displayName may be null.
          statement.bindString(46, _tmpLockedBy.getLockId());
        } else {
          statement.bindNull(45);
          statement.bindNull(46);
        }
      }
    };
    this.__insertionAdapterOfChecklistSectionKey = new EntityInsertionAdapter<ChecklistSectionKey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Section rows use the same replace-on-conflict rule as the detail rows, with five
        // columns.
        return "INSERT OR REPLACE INTO `ChecklistSectionDetailDBTable` (`sectionUniqueId`,`sectionId`,`name`,`heldChecklistId`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChecklistSectionKey entity) {
        // Index 1 is the sectionUniqueId column, filled from getSectionId(). Index 2, the
        // sectionId column, is filled from getId().
        statement.bindString(1, entity.getSectionId());
        statement.bindString(2, entity.getId());
        if (entity.getSectionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSectionName());
        }
        statement.bindString(4, entity.getHeldChecklistId());
        statement.bindString(5, entity.getUserId());
      }
    };
    this.__insertionAdapterOfChecklistItemRecord = new EntityInsertionAdapter<ChecklistItemRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Item rows. The embedded RatedLevel takes the last four columns, 20 to 23, and the three
        // per-part sync statuses are columns 9, 10 and 12.
        return "INSERT OR REPLACE INTO `ChecklistItemDetailTable` (`sectionUniqueId`,`attachmentUniqueId`,`itemId`,`checklistSectionDetailId`,`heldChecklistId`,`userId`,`originalStatus`,`status`,`checkBoxSyncStatus`,`ratedLevelSyncStatus`,`itemComments`,`itemCommentSyncStatus`,`taskEvaluators`,`actions`,`forceEvaluationItemComment`,`allowEvaluationItemAttachments`,`allowOverallItemComment`,`taskName`,`taskDescription`,`ratedLevel_name`,`ratedLevel_value`,`ratedLevel_id`,`ratedLevel_integerValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChecklistItemRecord entity) {
        // The first six values are the keys that link an item to its section, its attachments, its
        // checklist and its user. They are bound with no null branch, so each record must supply
        // them.
        statement.bindString(1, entity.getSectionUniqueId());
        statement.bindString(2, entity.getAttachmentUniqueId());
        statement.bindString(3, entity.getItemId());
        statement.bindString(4, entity.getChecklistSectionDetailId());
        statement.bindString(5, entity.getHeldChecklistId());
        statement.bindString(6, entity.getUserId());
        if (entity.getOriginalStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOriginalStatus());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        // checkBoxSyncStatus and ratedLevelSyncStatus are separate columns, so a checkbox change
        // and a rating change can be pending independently; the pending-sync counts test each one.
        final int _tmp_8 = __checklistSyncStatusConverter.toDatabaseValue(entity.getCheckBoxSyncStatus());
        statement.bindLong(9, _tmp_8);
        final int _tmp_9 = __checklistSyncStatusConverter.toDatabaseValue(entity.getRatedLevelSyncStatus());
        statement.bindLong(10, _tmp_9);
        final String _tmp_10 = __checklistJsonConverter.toJsonComments(entity.getItemComments());
        if (_tmp_10 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_10);
        }
        final int _tmp_11 = __checklistSyncStatusConverter.toDatabaseValue(entity.getItemCommentSyncStatus());
        statement.bindLong(12, _tmp_11);
        final String _tmp_12 = __checklistJsonConverter.toJsonTaskEvaluators(entity.getTaskEvaluators());
        if (_tmp_12 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_12);
        }
        final String _tmp_13 = __checklistJsonConverter.toJsonStringList(entity.getActions());
        if (_tmp_13 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_13);
        }
        // The three nullable flags of an item follow the same 1, 0 or NULL rule as the detail
        // row's flags.
        final Integer _tmp_14;
        if (entity.getForceEvaluationItemComment() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.getForceEvaluationItemComment() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_14);
        }
        final Integer _tmp_15;
        if (entity.getAllowEvaluationItemAttachments() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.getAllowEvaluationItemAttachments() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_15);
        }
        final Integer _tmp_16;
        if (entity.getAllowOverallItemComment() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = entity.getAllowOverallItemComment() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_16);
        }
        if (entity.getTaskName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaskName());
        }
        if (entity.getTaskDescription() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTaskDescription());
        }
        // A null RatedLevel binds NULL to all four rating columns. The cursor converter reads that
        // back as no rating, and countItemRatings does not count the row because ratedLevel_id is
        // NULL.
        final ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel _tmpRatedLevel = entity.getRatedLevel();
        if (_tmpRatedLevel != null) {
          if (_tmpRatedLevel.getName() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpRatedLevel.getName());
          }
          if (_tmpRatedLevel.getValue() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpRatedLevel.getValue());
          }
          // Within a present RatedLevel, the id is bound with no null branch; name, value and
          // integerValue may be null.
          statement.bindString(22, _tmpRatedLevel.getId());
          if (_tmpRatedLevel.getIntegerValue() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpRatedLevel.getIntegerValue());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    this.__insertionAdapterOfChecklistAttachmentTable = new EntityInsertionAdapter<ChecklistAttachmentTable>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Attachment rows, 14 columns. The attachmentUniqueId value links an attachment to the
        // item rows that carry the same value.
        return "INSERT OR REPLACE INTO `ChecklistAttachmentTable` (`attachmentUniqueId`,`attachmentId`,`heldChecklistId`,`userId`,`checklistItemId`,`extension`,`file`,`url`,`itemExpired`,`resourceStream`,`name`,`isUrlAttachment`,`attachmentType`,`attachmentSyncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChecklistAttachmentTable entity) {
        statement.bindString(1, entity.getAttachmentUniqueId());
        statement.bindString(2, entity.getAttachmentId());
        statement.bindString(3, entity.getHeldChecklistId());
        statement.bindString(4, entity.getUserId());
        if (entity.getChecklistItemId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChecklistItemId());
        }
        if (entity.getExtension() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExtension());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFile());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUrl());
        }
        // itemExpired follows the same 1, 0 or NULL rule as the other nullable flags.
        final Integer _tmp_8;
        if (entity.getItemExpired() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getItemExpired() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_8);
        }
        // ResourceStream has no registered converter. The private Moshi helper turns it into JSON,
        // and a null stream stays NULL.
        final String _tmp_9 = __resourceStreamToJson(entity.getResourceStream());
        if (_tmp_9 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_9);
        }
        if (entity.getName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getName());
        }
        final int _tmp_11;
        _tmp_11 = entity.isUrlAttachment() ? 1 : 0;
        statement.bindLong(12, _tmp_11);
        // attachmentType and attachmentSyncStatus both go through converters that return a
        // primitive int, so columns 13 and 14 never receive NULL from this adapter.
        final int _tmp_12 = __attachmentTypeConverter.toDatabaseValue(entity.getAttachmentType());
        statement.bindLong(13, _tmp_12);
        final int _tmp_13 = __checklistSyncStatusConverter.toDatabaseValue(entity.getAttachmentSyncStatus());
        statement.bindLong(14, _tmp_13);
      }
    };
    // No WHERE clause: every section row of every checklist and user is removed.
    this.__preparedStmtOfDeleteAllSectionDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistSectionDetailDBTable";
        return _query;
      }
    };
    // Writes overallCommentSyncStatus on the detail row of one checklist and user. It is the
    // statement behind updateSectionSyncStatus.
    this.__preparedStmtOfUpdateSectionSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET overallCommentSyncStatus = ? WHERE heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Changes an item's status and its checkbox sync status together, so the new status and its
    // pending marker land in one statement.
    this.__preparedStmtOfUpdateItemStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET status = ?, checkBoxSyncStatus = ? WHERE heldChecklistId = ? AND userId = ? AND itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET checkBoxSyncStatus = ? WHERE heldChecklistId = ? AND userId = ? AND itemId = ?";
        return _query;
      }
    };
    // Stores the new comment JSON and sets itemCommentSyncStatus to the literal 0, the same stored
    // value that countPendingSync and countUnsyncedItems look for.
    this.__preparedStmtOfUpdateComments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET itemComments = ?, itemCommentSyncStatus = 0 WHERE heldChecklistId = ? AND userId = ? AND itemId = ?";
        return _query;
      }
    };
    // Writes overallChecklistSyncStatus of one detail row.
    this.__preparedStmtOfUpdateSyncStatusForChecklist = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET overallChecklistSyncStatus = ? WHERE heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Writes submitSyncStatus of one detail row. updateOfflineSubmitStatus sets the same column to
    // 0 when it records a new submit action.
    this.__preparedStmtOfUpdateChecklistSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET submitSyncStatus = ? WHERE heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Writes itemCommentSyncStatus only and leaves the comment text alone.
    this.__preparedStmtOfUpdateItemStatusSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET itemCommentSyncStatus = ? WHERE heldChecklistId = ? AND userId = ? AND itemId = ?";
        return _query;
      }
    };
    // An UPDATE, not an INSERT: it replaces overallComments on an existing detail row and resets
    // overallCommentSyncStatus to 0. It changes nothing when the row is absent.
    this.__preparedStmtOfInsertComments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET overallComments = ?, overallCommentSyncStatus = 0 WHERE heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Also an UPDATE on an existing item row. It rewrites the four flattened RatedLevel columns
    // plus ratedLevelSyncStatus, with its WHERE keys in the order checklist, item, user.
    this.__preparedStmtOfInsertItemRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET ratedLevel_name = ?, ratedLevel_value = ?, ratedLevel_id = ?, ratedLevel_integerValue = ?, ratedLevelSyncStatus = ? WHERE heldChecklistId = ? AND itemId = ? AND userId = ?";
        return _query;
      }
    };
    // Matches attachments on checklistItemId, attachmentId and userId, not on heldChecklistId.
    this.__preparedStmtOfUpdateAttachmentSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistAttachmentTable SET attachmentSyncStatus = ? WHERE checklistItemId = ? AND attachmentId = ? AND userId = ?";
        return _query;
      }
    };
    // Keyed on checklistItemId alone, so the item's attachments are removed for every user.
    this.__preparedStmtOfDeleteItemAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistAttachmentTable WHERE checklistItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistAttachmentTable";
        return _query;
      }
    };
    // Records the submit action by name and sets submitSyncStatus to 0. That puts the row back in
    // scope of getOfflineSubmitStatus and getHeldChecklistIds.
    this.__preparedStmtOfUpdateOfflineSubmitStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET submitActionStatus = ?, submitSyncStatus = 0 WHERE heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Removes detail rows whose submit action finished either way; rows still at NONE stay. The
    // section, item and attachment tables are not touched. The literals must equal the names
    // written by the enum-to-string switch.
    this.__preparedStmtOfDeleteAllHeldSubmissions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistDetailDBTable WHERE submitActionStatus IN ('UNSUCCESSFUL', 'SUCCESSFUL')";
        return _query;
      }
    };
    // Keyed on attachmentId and userId, across all checklists.
    this.__preparedStmtOfDeleteAttachment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistAttachmentTable WHERE attachmentId = ? AND userId = ?";
        return _query;
      }
    };
    // The WHERE order is item, checklist, user, and updateItemSyncState binds its arguments in
    // that order rather than its parameter order.
    this.__preparedStmtOfUpdateItemSyncState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistItemDetailTable SET ratedLevelSyncStatus = ? WHERE itemId = ? AND heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // The WHERE order is attachment, checklist, user. Unlike the attachment statement keyed on
    // checklistItemId, this one is keyed on heldChecklistId.
    this.__preparedStmtOfUpdateAttachmentSyncState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistAttachmentTable SET attachmentSyncStatus = ? WHERE attachmentId = ? AND heldChecklistId = ? AND userId = ?";
        return _query;
      }
    };
    // Empties the whole item table for every checklist and user.
    this.__preparedStmtOfDeleteAllItemDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChecklistItemDetailTable";
        return _query;
      }
    };
    // An UPDATE that sets overallComments to NULL on every detail row. The rows and their
    // overallCommentSyncStatus values stay as they were.
    this.__preparedStmtOfDeleteAllCommentDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ChecklistDetailDBTable SET overallComments = NULL";
        return _query;
      }
    };
  }

  @Override
  public void insertChecklistDetail(final ChecklistDetailRecord checklistDetailBean) {
    // Guards against being called from inside a suspending Room transaction, since this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklistDetailRecord.insert(checklistDetailBean);
      // Marking success before endTransaction commits the insert. If insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSectionDetails(final List<ChecklistSectionKey> checklistSectionDetailDBTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element rolls back the
      // elements already written; an empty list commits nothing.
      __insertionAdapterOfChecklistSectionKey.insert(checklistSectionDetailDBTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItemDetails(final List<ChecklistItemRecord> checklistItemDetailTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same one-transaction rule applies to items: all rows are written, or none are.
      __insertionAdapterOfChecklistItemRecord.insert(checklistItemDetailTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<ChecklistAttachmentTable> checklistAttachmentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same one-transaction rule applies to attachments.
      __insertionAdapterOfChecklistAttachmentTable.insert(checklistAttachmentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The detail row with its attachments and its sections, each section with its items and each
   * item with its attachments, read in one transaction. The LiveData watches the four entity
   * tables the result is built from.
   */
  @Override
  public LiveData<ChecklistDetailWithSectionAndAttachment> observeChecklistDetail(final String checklistId,
      final String userId) {
    final String _sql = "SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = ? AND userId = ? LIMIT 1";
    // The pooled query is sized for two arguments. It is released only in finalize below, because
    // the LiveData reruns it on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    // The LiveData watches all four tables, so editing any section, item or attachment row
    // re-emits the whole tree even when the detail row is unchanged. Passing true tells the
    // tracker the callable runs inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ChecklistAttachmentTable", "ChecklistSectionDetailDBTable", "ChecklistItemDetailTable", "ChecklistDetailDBTable"}, true, new Callable<ChecklistDetailWithSectionAndAttachment>() {
      @Override
      @Nullable
      public ChecklistDetailWithSectionAndAttachment call() throws Exception {
        // One transaction spans the parent query and the three relation queries, so the tree is
        // built from a single consistent state of the tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfHeldChecklistId = CursorUtil.getColumnIndexOrThrow(_cursor, "heldChecklistId");
            final ArrayMap<String, ArrayList<ChecklistAttachmentTable>> _collectionChecklistAttachment = new ArrayMap<String, ArrayList<ChecklistAttachmentTable>>();
            final ArrayMap<String, ArrayList<SectionDetailWithItemDetail>> _collectionChecklistSectionDetails = new ArrayMap<String, ArrayList<SectionDetailWithItemDetail>>();
            // First pass: every distinct heldChecklistId gets an empty list in both maps, so a
            // checklist with no children still ends with empty, non-null lists. With LIMIT 1 the
            // maps hold at most one key.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfHeldChecklistId);
              if (!_collectionChecklistAttachment.containsKey(_tmpKey)) {
                _collectionChecklistAttachment.put(_tmpKey, new ArrayList<ChecklistAttachmentTable>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfHeldChecklistId);
              if (!_collectionChecklistSectionDetails.containsKey(_tmpKey_1)) {
                _collectionChecklistSectionDetails.put(_tmpKey_1, new ArrayList<SectionDetailWithItemDetail>());
              }
            }
            // Rewinds after the key pass so that moveToFirst below reads the same row again.
            _cursor.moveToPosition(-1);
            // Attachments are matched on heldChecklistId here, so the top-level list holds every
            // attachment row with that checklist id, whatever checklistItemId it has.
            __fetchRelationshipChecklistAttachmentTableAsappChecklistModelChecklistAttachmentTable(_collectionChecklistAttachment, "heldChecklistId");
            // Sections, their items and the items' attachments are all filled by this one nested
            // call.
            __fetchRelationshipChecklistSectionDetailDBTableAsappChecklist3SectionDetailWithItemDetail(_collectionChecklistSectionDetails);
            final ChecklistDetailWithSectionAndAttachment _result;
            // No matching detail row yields null, which the LiveData passes on to its observers.
            if (_cursor.moveToFirst()) {
              final ChecklistDetailRecord _tmpChecklistDetail = __entityCursorConverter_ChecklistDetailRecord(_cursor);
              // Both list lookups use the key filled in during the first pass, so neither comes
              // back null when a row exists.
              final ArrayList<ChecklistAttachmentTable> _tmpChecklistAttachmentCollection = _collectionChecklistAttachment.get(_cursor.getString(_cursorIndexOfHeldChecklistId));
              final ArrayList<SectionDetailWithItemDetail> _tmpChecklistSectionDetailsCollection = _collectionChecklistSectionDetails.get(_cursor.getString(_cursorIndexOfHeldChecklistId));
              _result = new ChecklistDetailWithSectionAndAttachment(_tmpChecklistDetail, _tmpChecklistAttachmentCollection, _tmpChecklistSectionDetailsCollection);
            } else {
              _result = null;
            }
            // Success is marked even though nothing was written, so endTransaction ends the read
            // transaction normally rather than rolling it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, since the
        // LiveData may run call() many times.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAllSectionDetails(final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable in its transaction context. The returned Object is Unit
    // once done, or the coroutine suspension marker while it runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectionDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded; this method reports only that it finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllSectionDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSectionSyncStatus(final String checklistId, final String userId, final ChecklistSyncStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectionSyncStatus.acquire();
        int _argIndex = 1;
        // The status is converted to its stored int before it fills the first placeholder, the SET
        // value.
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(status);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed. 0 means no detail row
            // matched the checklist and user.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSectionSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemStatus(final String checklistId, final String userId, final String itemId, final String status, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStatus.acquire();
        int _argIndex = 1;
        // status is bound with no null branch, so callers must pass a value; the new sync status
        // goes into the second placeholder.
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        final int _tmp_1 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 5;
        _stmt.bindString(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            // Returns 1 when the item exists for this checklist and user, and 0 when it does not,
            // assuming one row per key triple.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemSyncStatus(final String checklistId, final String itemId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemSyncStatus.acquire();
        int _argIndex = 1;
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 4;
        // itemId may be null. Binding NULL makes the SQL test itemId = NULL false for every row,
        // so the update then changes 0 rows.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateComments(final String checklistId, final String userId, final String itemId, final List<ChecklistDetailBean.Comments> comment, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComments.acquire();
        int _argIndex = 1;
        // A null comment list, or one the converter turns into null, stores NULL. The statement
        // still resets itemCommentSyncStatus to 0.
        final String _tmp_0 = __checklistJsonConverter.toJsonComments(comment);
        if (_tmp_0 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_0);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateComments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSyncStatusForChecklist(final String checklistId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncStatusForChecklist.acquire();
        int _argIndex = 1;
        // This one writes overallChecklistSyncStatus. updateChecklistSyncStatus writes
        // submitSyncStatus, and updateSectionSyncStatus writes overallCommentSyncStatus.
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSyncStatusForChecklist.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateChecklistSyncStatus(final String checklistId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecklistSyncStatus.acquire();
        int _argIndex = 1;
        // Fills the SET value for submitSyncStatus, the column that getOfflineSubmitStatus filters
        // on.
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateChecklistSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemStatusSync(final String checklistId, final String itemId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStatusSync.acquire();
        int _argIndex = 1;
        // Parameters arrive as checklist, item, user but are bound in the statement's order,
        // checklist, user, item, after the status value.
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemStatusSync.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertComments(final String checklistId, final String userId, final List<ChecklistDetailBean.Comments> comment, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertComments.acquire();
        int _argIndex = 1;
        // A null list, or one the converter turns into null, stores NULL as the overall comments;
        // the sync status is still reset to 0.
        final String _tmp_0 = __checklistJsonConverter.toJsonComments(comment);
        if (_tmp_0 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_0);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // Returns 0 when no detail row matches; this method never creates one.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertComments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertItemRate(final String name, final Integer value, final String rateId, final Integer integerValue, final String itemId, final String heldChecklistId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertItemRate.acquire();
        int _argIndex = 1;
        // Each of the four rating parts may be null. Passing all four as null clears the rating:
        // the cursor converter then builds no RatedLevel, and countItemRatings stops counting the
        // row.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (value == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, value);
        }
        _argIndex = 3;
        if (rateId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, rateId);
        }
        _argIndex = 4;
        if (integerValue == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, integerValue);
        }
        _argIndex = 5;
        // The sync status goes into placeholder 5, before the three WHERE keys.
        final int _tmp_6 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_6);
        // WHERE keys are bound checklist, item, user, following the SQL rather than the parameter
        // list, where itemId comes before heldChecklistId.
        _argIndex = 6;
        _stmt.bindString(_argIndex, heldChecklistId);
        _argIndex = 7;
        _stmt.bindString(_argIndex, itemId);
        _argIndex = 8;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsertItemRate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAttachmentSyncStatus(final String itemId, final String attachmentId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentSyncStatus.acquire();
        int _argIndex = 1;
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        // The itemId parameter fills checklistItemId; the checklist id plays no part in this
        // match.
        _stmt.bindString(_argIndex, itemId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, attachmentId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAttachmentSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteItemAttachments(final String itemId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemAttachments.acquire();
        int _argIndex = 1;
        // Affects the attachment rows of every user and checklist that carry this checklistItemId.
        _stmt.bindString(_argIndex, itemId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteItemAttachments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllAttachments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachments.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Completion only; the number of removed attachment rows is not reported.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAttachments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOfflineSubmitStatus(final String heldChecklistId, final String userId, final OfflineSubmitActionStatus status, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineSubmitStatus.acquire();
        int _argIndex = 1;
        // The enum name is written as text. The private switch throws IllegalArgumentException for
        // a constant it does not list, which fails this call before any row changes.
        _stmt.bindString(_argIndex, __OfflineSubmitActionStatus_enumToString(status));
        _argIndex = 2;
        _stmt.bindString(_argIndex, heldChecklistId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOfflineSubmitStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllHeldSubmissions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHeldSubmissions.acquire();
        try {
          __db.beginTransaction();
          try {
            // Only detail rows are deleted; the sections, items and attachments of those
            // checklists stay in their tables.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllHeldSubmissions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAttachment(final String attachmentId, final String userId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachment.acquire();
        int _argIndex = 1;
        // Removes this user's attachment with that id from every checklist.
        _stmt.bindString(_argIndex, attachmentId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAttachment.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemSyncState(final String checklistId, final String itemId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemSyncState.acquire();
        int _argIndex = 1;
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        // itemId is bound first, then checklistId, to match the WHERE order item, checklist, user.
        _stmt.bindString(_argIndex, itemId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateItemSyncState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAttachmentSyncState(final String checklistId, final String attachmentId, final String userId, final ChecklistSyncStatus syncStatus, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttachmentSyncState.acquire();
        int _argIndex = 1;
        final int _tmp_0 = __checklistSyncStatusConverter.toDatabaseValue(syncStatus);
        _stmt.bindLong(_argIndex, _tmp_0);
        _argIndex = 2;
        // attachmentId first, then checklistId and userId, following the statement's WHERE order.
        _stmt.bindString(_argIndex, attachmentId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, checklistId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAttachmentSyncState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllItemDetails(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            // Clears the items of all checklists; the count is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllItemDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCommentDetails(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCommentDetails.acquire();
        try {
          __db.beginTransaction();
          try {
            // Only sets overallComments to NULL; the count of touched rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCommentDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getChecklistDetail(final String checklistId, final String userId, final Continuation<? super ChecklistDetailRecord> $completion) {
    // getChecklistDetail and getHeldChecklistDetail run the same SQL and return the same row.
    final String _sql = "SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    // The signal lets a cancelled coroutine cancel the running query. false means the read runs
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChecklistDetailRecord>() {
      @Override
      @Nullable
      public ChecklistDetailRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChecklistDetailRecord _result;
          // LIMIT 1 gives at most one row; no row gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChecklistDetailRecord(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so it is released in the same finally that closes the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemsForChecklist(final String checklistId, final String userId, final Continuation<? super List<ChecklistItemRecord>> $completion) {
    // Only items whose itemCommentSyncStatus is 0 or 1 are returned, in rowid order; any other
    // stored value leaves the item out of this list.
    final String _sql = "SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND userId = ? AND (itemCommentSyncStatus = 0 OR itemCommentSyncStatus = 1) ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChecklistItemRecord>>() {
      @Override
      @NonNull
      public List<ChecklistItemRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; no match gives an empty list, never null.
          final List<ChecklistItemRecord> _result = new ArrayList<ChecklistItemRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChecklistItemRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countPendingSync(final String checklistId, final Continuation<? super Integer> $completion) {
    // No userId in the filter, so matching rows of every user count. An item counts once even when
    // several of its statuses are 0: an item with checkbox 0 and rating 0 adds 1.
    final String _sql = "SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND (checkBoxSyncStatus = 0 OR ratedLevelSyncStatus = 0 OR itemCommentSyncStatus = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row; the 0 fallback only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countItemRatings(final String itemId, final Continuation<? super Integer> $completion) {
    // Counts item rows with a rating id across every checklist and user that share this itemId.
    final String _sql = "SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE itemId = ? AND ratedLevel_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnsyncedItems(final String checklistId, final String userId, final Continuation<? super List<ChecklistItemRecord>> $completion) {
    // Same shape as getItemsForChecklist, but filtered on ratedLevelSyncStatus 0 or 1.
    final String _sql = "SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND userId = ? AND (ratedLevelSyncStatus = 0 OR ratedLevelSyncStatus = 1) ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChecklistItemRecord>>() {
      @Override
      @NonNull
      public List<ChecklistItemRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChecklistItemRecord> _result = new ArrayList<ChecklistItemRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChecklistItemRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHeldChecklistIds(final String userId, final Continuation<? super List<String>> $completion) {
    // A checklist id is listed when its own submit or overall-comment status is 0, when any of its
    // items has a part status of 0, or when any of its attachments has status 0. The subqueries
    // match on both checklist and user. A checklist whose only pending change is one attachment at
    // 0 is still listed, once per detail row.
    final String _sql = "SELECT heldChecklistId FROM ChecklistDetailDBTable AS d WHERE userId = ? AND (submitSyncStatus = 0 OR overallCommentSyncStatus = 0 OR EXISTS (SELECT 1 FROM ChecklistItemDetailTable AS i WHERE i.heldChecklistId = d.heldChecklistId AND i.userId = d.userId AND (i.checkBoxSyncStatus = 0 OR i.ratedLevelSyncStatus = 0 OR i.itemCommentSyncStatus = 0)) OR EXISTS (SELECT 1 FROM ChecklistAttachmentTable AS a WHERE a.heldChecklistId = d.heldChecklistId AND a.userId = d.userId AND a.attachmentSyncStatus = 0))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is heldChecklistId, the only selected column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAttachmentsList(final String checklistId, final String userId, final Continuation<? super List<ChecklistAttachmentTable>> $completion) {
    // getAttachmentsList and getAttachments run the same SQL and return the same list, in no
    // stated order.
    final String _sql = "SELECT * FROM ChecklistAttachmentTable WHERE heldChecklistId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChecklistAttachmentTable>>() {
      @Override
      @NonNull
      public List<ChecklistAttachmentTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChecklistAttachmentTable> _result = new ArrayList<ChecklistAttachmentTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChecklistAttachmentTable(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOfflineSubmitStatus(final String checklistId, final String userId, final Continuation<? super OfflineSubmitActionStatus> $completion) {
    // Returns the submit action only while submitSyncStatus is 0 or 1. A missing row, another
    // status or a NULL column all give null.
    final String _sql = "SELECT submitActionStatus FROM ChecklistDetailDBTable WHERE heldChecklistId = ? AND userId = ? AND (submitSyncStatus = 0 OR submitSyncStatus = 1) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineSubmitActionStatus>() {
      @Override
      @Nullable
      public OfflineSubmitActionStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OfflineSubmitActionStatus _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Text that is not one of the three known names throws IllegalArgumentException,
              // which fails this read.
              _result = __OfflineSubmitActionStatus_stringToEnum(_cursor.getString(0));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemDetails(final String checklistId, final String userId, final Continuation<? super List<ChecklistItemRecord>> $completion) {
    // Every item of the checklist and user, with no sync-status filter and no ORDER BY.
    final String _sql = "SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChecklistItemRecord>>() {
      @Override
      @NonNull
      public List<ChecklistItemRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChecklistItemRecord> _result = new ArrayList<ChecklistItemRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChecklistItemRecord(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAttachments(final String checklistId, final String userId, final Continuation<? super List<ChecklistAttachmentTable>> $completion) {
    final String _sql = "SELECT * FROM ChecklistAttachmentTable WHERE heldChecklistId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChecklistAttachmentTable>>() {
      @Override
      @NonNull
      public List<ChecklistAttachmentTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result is an empty list, not null, when the checklist and user have no
          // attachments.
          final List<ChecklistAttachmentTable> _result = new ArrayList<ChecklistAttachmentTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChecklistAttachmentTable(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getChecklistItem(final String checklistId, final String userId, final String itemId, final Continuation<? super ChecklistItemRecord> $completion) {
    // Arguments are bound in the SQL's order checklist, item, user, which differs from the
    // parameter order.
    final String _sql = "SELECT * FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND itemId = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, itemId);
    _argIndex = 3;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChecklistItemRecord>() {
      @Override
      @Nullable
      public ChecklistItemRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChecklistItemRecord _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChecklistItemRecord(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHeldChecklistDetail(final String checklistId, final String userId, final Continuation<? super ChecklistDetailRecord> $completion) {
    final String _sql = "SELECT * FROM ChecklistDetailDBTable WHERE heldChecklistId = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChecklistDetailRecord>() {
      @Override
      @Nullable
      public ChecklistDetailRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChecklistDetailRecord _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ChecklistDetailRecord(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A blocking read on the caller's thread, outside any transaction.
  @Override
  public boolean hasChecklistData(final String checklistId, final String userId) {
    // EXISTS yields a single 0 or 1, turned into a boolean below; the false fallback only covers
    // an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM ChecklistDetailDBTable WHERE heldChecklistId = ? AND userId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnsyncedItems(final String checklistId, final String userId) {
    // Same condition as countPendingSync, but restricted to one user and run blocking on the
    // caller's thread.
    final String _sql = "SELECT COUNT(*) FROM ChecklistItemDetailTable WHERE heldChecklistId = ? AND userId = ? AND (checkBoxSyncStatus = 0 OR ratedLevelSyncStatus = 0 OR itemCommentSyncStatus = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, checklistId);
    _argIndex = 2;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Room asks this for type converters that must be supplied when the database is built. None are
  // needed, because the converters used here are created in this class's field initializers.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills _map (parent key -> children) with the ChecklistAttachmentTable rows whose keyColumn
   * holds one of the keys.
   */
  private void __fetchRelationshipChecklistAttachmentTableAsappChecklistModelChecklistAttachmentTable(
      @NonNull final ArrayMap<String, ArrayList<ChecklistAttachmentTable>> _map, @NonNull final String keyColumn) {
    // With no parent keys there is nothing to look up, so no query runs and the map stays as
    // given.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // keyColumn is spliced into the SQL text, so only a column name may be passed; the two callers
    // pass heldChecklistId and attachmentUniqueId.
    _stringBuilder.append("SELECT * FROM `ChecklistAttachmentTable` WHERE `" + keyColumn + "` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: three keys give IN (?,?,?) and three bound arguments, bound below
    // in the key set's iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the method returns and the lists in the map
      // stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, keyColumn);
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key has no list in the map are skipped. Each other row is converted and
        // appended to its parent's list.
        final ArrayList<ChecklistAttachmentTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_ChecklistAttachmentTable(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Sections of the held checklists (keyed by heldChecklistId), each with its items (matched on
   * sectionUniqueId), each item with its attachments (matched on attachmentUniqueId).
   */
  private void __fetchRelationshipChecklistSectionDetailDBTableAsappChecklist3SectionDetailWithItemDetail(
      @NonNull final ArrayMap<String, ArrayList<SectionDetailWithItemDetail>> _map) {
    // Two passes over the section cursor. The first collects each section's sectionUniqueId and
    // fetches the items for all of them in one query. The second builds each section with its item
    // list and appends it to the list for its heldChecklistId.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `ChecklistSectionDetailDBTable` WHERE `heldChecklistId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "heldChecklistId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The sectionUniqueId column is required here; getColumnIndexOrThrow throws if it is
      // missing.
      final int _cursorIndexOfSectionUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionUniqueId");
      // Every distinct sectionUniqueId first gets an empty list, so a section without items ends
      // with an empty, non-null list.
      final ArrayMap<String, ArrayList<ItemDetailWithAttachment>> _collectionChecklistItemDetails = new ArrayMap<String, ArrayList<ItemDetailWithAttachment>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfSectionUniqueId);
        if (!_collectionChecklistItemDetails.containsKey(_tmpKey)) {
          _collectionChecklistItemDetails.put(_tmpKey, new ArrayList<ItemDetailWithAttachment>());
        }
      }
      // Rewinds so the second pass starts from the first section row.
      _cursor.moveToPosition(-1);
      __fetchRelationshipChecklistItemDetailTableAsappChecklist3ItemDetailWithAttachment(_collectionChecklistItemDetails);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<SectionDetailWithItemDetail> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ChecklistSectionKey _tmpChecklistSectionDetail = __entityCursorConverter_ChecklistSectionKey(_cursor);
          // The item list is looked up by the same sectionUniqueId column used in the first pass,
          // so a section and its items are joined on that value.
          final ArrayList<ItemDetailWithAttachment> _tmpChecklistItemDetailsCollection = _collectionChecklistItemDetails.get(_cursor.getString(_cursorIndexOfSectionUniqueId));
          _tmpRelation.add(new SectionDetailWithItemDetail(_tmpChecklistSectionDetail, _tmpChecklistItemDetailsCollection));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private void __fetchRelationshipChecklistItemDetailTableAsappChecklist3ItemDetailWithAttachment(
      @NonNull final ArrayMap<String, ArrayList<ItemDetailWithAttachment>> _map) {
    // Items arrive keyed by sectionUniqueId. The same two-pass pattern gathers each item's
    // attachmentUniqueId, fetches the matching attachments in one query, then pairs each item with
    // its list.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `ChecklistItemDetailTable` WHERE `sectionUniqueId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sectionUniqueId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAttachmentUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentUniqueId");
      final ArrayMap<String, ArrayList<ChecklistAttachmentTable>> _collectionChecklistItemAttachments = new ArrayMap<String, ArrayList<ChecklistAttachmentTable>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfAttachmentUniqueId);
        if (!_collectionChecklistItemAttachments.containsKey(_tmpKey)) {
          _collectionChecklistItemAttachments.put(_tmpKey, new ArrayList<ChecklistAttachmentTable>());
        }
      }
      _cursor.moveToPosition(-1);
      // Attachments are matched on attachmentUniqueId, so an item's list holds every attachment
      // row whose attachmentUniqueId equals the item's.
      __fetchRelationshipChecklistAttachmentTableAsappChecklistModelChecklistAttachmentTable(_collectionChecklistItemAttachments, "attachmentUniqueId");
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Items whose sectionUniqueId has no list in the map are skipped.
        final ArrayList<ItemDetailWithAttachment> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ChecklistItemRecord _tmpChecklistItemDetailTable = __entityCursorConverter_ChecklistItemRecord(_cursor);
          final ArrayList<ChecklistAttachmentTable> _tmpChecklistItemAttachmentsCollection = _collectionChecklistItemAttachments.get(_cursor.getString(_cursorIndexOfAttachmentUniqueId));
          _tmpRelation.add(new ItemDetailWithAttachment(_tmpChecklistItemDetailTable, _tmpChecklistItemAttachmentsCollection));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Writes the enum as its constant name. These three names are the only text values the
  // held-submission delete and the reader below accept; an unlisted constant throws
  // IllegalArgumentException.
  @NonNull
  private String __OfflineSubmitActionStatus_enumToString(@NonNull final OfflineSubmitActionStatus _value) {
    switch (_value) {
      case NONE: return "NONE";
      case UNSUCCESSFUL: return "UNSUCCESSFUL";
      case SUCCESSFUL: return "SUCCESSFUL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the switch above. Any text other than the three names throws
  // IllegalArgumentException, which fails the whole read that reached the row.
  @NonNull
  private OfflineSubmitActionStatus __OfflineSubmitActionStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return OfflineSubmitActionStatus.NONE;
      case "UNSUCCESSFUL": return OfflineSubmitActionStatus.UNSUCCESSFUL;
      case "SUCCESSFUL": return OfflineSubmitActionStatus.SUCCESSFUL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * The resourceStream TEXT column holds the object as JSON; no converter for it exists, so the
   * app's Moshi writes and reads it.
   */
  @Nullable
  private String __resourceStreamToJson(
      @Nullable final ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream _value) {
    // Null in gives null out, so a missing stream stays NULL in the column.
    if (_value == null) {
      return null;
    }
    return JsonParser.INSTANCE.getMoshi().adapter(ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream.class).toJson(_value);
  }

  @Nullable
  private ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream __resourceStreamFromJson(
      @Nullable final String _value) {
    // Reads JSON written by __resourceStreamToJson; a NULL column gives null without calling
    // Moshi.
    if (_value == null) {
      return null;
    }
    try {
      return JsonParser.INSTANCE.getMoshi().adapter(ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream.class).fromJson(_value);
    } catch (java.io.IOException e) {
      return null;
    }
  }

  // Looks up every column by name for each row, so it works with any column order as long as all
  // named columns exist; getColumnIndexOrThrow throws for a missing one. The suspend readers and
  // observeChecklistDetail use it for each detail row.
  private ChecklistDetailRecord __entityCursorConverter_ChecklistDetailRecord(@NonNull final Cursor cursor) {
    final int _cursorIndexOfOverallChecklistSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "overallChecklistSyncStatus");
    // Read with getInt and no NULL check; the converter turns the stored int back into a status.
    final ChecklistSyncStatus _tmpOverallChecklistSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfOverallChecklistSyncStatus));
    final int _cursorIndexOfChecklistName = CursorUtil.getColumnIndexOrThrow(cursor, "checklistName");
    final String _tmpChecklistName;
    if (cursor.isNull(_cursorIndexOfChecklistName)) {
      _tmpChecklistName = null;
    } else {
      _tmpChecklistName = cursor.getString(_cursorIndexOfChecklistName);
    }
    final int _cursorIndexOfHeldChecklistId = CursorUtil.getColumnIndexOrThrow(cursor, "heldChecklistId");
    // Key columns are read without a NULL check, matching the adapter, which binds them without
    // one.
    final String _tmpHeldChecklistId = cursor.getString(_cursorIndexOfHeldChecklistId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(cursor, "instructions");
    final String _tmpInstructions;
    if (cursor.isNull(_cursorIndexOfInstructions)) {
      _tmpInstructions = null;
    } else {
      _tmpInstructions = cursor.getString(_cursorIndexOfInstructions);
    }
    final int _cursorIndexOfChecklistType = CursorUtil.getColumnIndexOrThrow(cursor, "checklistType");
    final String _tmpChecklistType;
    if (cursor.isNull(_cursorIndexOfChecklistType)) {
      _tmpChecklistType = null;
    } else {
      _tmpChecklistType = cursor.getString(_cursorIndexOfChecklistType);
    }
    final int _cursorIndexOfForceEvaluationOverallComment = CursorUtil.getColumnIndexOrThrow(cursor, "forceEvaluationOverallComment");
    final Integer _tmpForceEvaluationOverallComment_int;
    if (cursor.isNull(_cursorIndexOfForceEvaluationOverallComment)) {
      _tmpForceEvaluationOverallComment_int = null;
    } else {
      _tmpForceEvaluationOverallComment_int = cursor.getInt(_cursorIndexOfForceEvaluationOverallComment);
    }
    // Integer to Boolean: NULL stays null, 0 is false, and any other value, say 2, is true.
    final Boolean _tmpForceEvaluationOverallComment = _tmpForceEvaluationOverallComment_int == null ? null : _tmpForceEvaluationOverallComment_int != 0;
    final int _cursorIndexOfForceRating = CursorUtil.getColumnIndexOrThrow(cursor, "forceRating");
    final Integer _tmpForceRating_int;
    if (cursor.isNull(_cursorIndexOfForceRating)) {
      _tmpForceRating_int = null;
    } else {
      _tmpForceRating_int = cursor.getInt(_cursorIndexOfForceRating);
    }
    final Boolean _tmpForceRating = _tmpForceRating_int == null ? null : _tmpForceRating_int != 0;
    final int _cursorIndexOfCompleteBeforeSubmit = CursorUtil.getColumnIndexOrThrow(cursor, "completeBeforeSubmit");
    final Integer _tmpCompleteBeforeSubmit_int;
    if (cursor.isNull(_cursorIndexOfCompleteBeforeSubmit)) {
      _tmpCompleteBeforeSubmit_int = null;
    } else {
      _tmpCompleteBeforeSubmit_int = cursor.getInt(_cursorIndexOfCompleteBeforeSubmit);
    }
    final Boolean _tmpCompleteBeforeSubmit = _tmpCompleteBeforeSubmit_int == null ? null : _tmpCompleteBeforeSubmit_int != 0;
    final int _cursorIndexOfAllowEvaluationAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "allowEvaluationAttachments");
    final Integer _tmpAllowEvaluationAttachments_int;
    if (cursor.isNull(_cursorIndexOfAllowEvaluationAttachments)) {
      _tmpAllowEvaluationAttachments_int = null;
    } else {
      _tmpAllowEvaluationAttachments_int = cursor.getInt(_cursorIndexOfAllowEvaluationAttachments);
    }
    final Boolean _tmpAllowEvaluationAttachments = _tmpAllowEvaluationAttachments_int == null ? null : _tmpAllowEvaluationAttachments_int != 0;
    final int _cursorIndexOfAllowOverallComment = CursorUtil.getColumnIndexOrThrow(cursor, "allowOverallComment");
    final Integer _tmpAllowOverallComment_int;
    if (cursor.isNull(_cursorIndexOfAllowOverallComment)) {
      _tmpAllowOverallComment_int = null;
    } else {
      _tmpAllowOverallComment_int = cursor.getInt(_cursorIndexOfAllowOverallComment);
    }
    final Boolean _tmpAllowOverallComment = _tmpAllowOverallComment_int == null ? null : _tmpAllowOverallComment_int != 0;
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final String _tmpStatus;
    if (cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    }
    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
    final String _tmpActions_json;
    if (cursor.isNull(_cursorIndexOfActions)) {
      _tmpActions_json = null;
    } else {
      _tmpActions_json = cursor.getString(_cursorIndexOfActions);
    }
    // The JSON text, or null for a NULL column, goes to the converter in every case, so the
    // converter decides what a NULL list column becomes.
    final List<String> _tmpActions = __checklistJsonConverter.fromJsonStringList(_tmpActions_json);
    final int _cursorIndexOfPercentComplete = CursorUtil.getColumnIndexOrThrow(cursor, "percentComplete");
    final String _tmpPercentComplete_json;
    if (cursor.isNull(_cursorIndexOfPercentComplete)) {
      _tmpPercentComplete_json = null;
    } else {
      _tmpPercentComplete_json = cursor.getString(_cursorIndexOfPercentComplete);
    }
    final List<Double> _tmpPercentComplete = __checklistJsonConverter.fromJsonDoubleList(_tmpPercentComplete_json);
    final int _cursorIndexOfOverallComments = CursorUtil.getColumnIndexOrThrow(cursor, "overallComments");
    final String _tmpOverallComments_json;
    if (cursor.isNull(_cursorIndexOfOverallComments)) {
      _tmpOverallComments_json = null;
    } else {
      _tmpOverallComments_json = cursor.getString(_cursorIndexOfOverallComments);
    }
    final List<ChecklistDetailBean.Comments> _tmpOverallComments = __checklistJsonConverter.fromJsonComments(_tmpOverallComments_json);
    final int _cursorIndexOfOverallCommentSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "overallCommentSyncStatus");
    final ChecklistSyncStatus _tmpOverallCommentSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfOverallCommentSyncStatus));
    final int _cursorIndexOfEvaluators = CursorUtil.getColumnIndexOrThrow(cursor, "evaluators");
    final String _tmpEvaluators_json;
    if (cursor.isNull(_cursorIndexOfEvaluators)) {
      _tmpEvaluators_json = null;
    } else {
      _tmpEvaluators_json = cursor.getString(_cursorIndexOfEvaluators);
    }
    final List<ChecklistDetailBean.Evaluators> _tmpEvaluators = __checklistJsonConverter.fromJsonEvaluators(_tmpEvaluators_json);
    final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(cursor, "locked");
    // A primitive flag: any non-zero value is true.
    final boolean _tmpLocked = cursor.getInt(_cursorIndexOfLocked) != 0;
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
    final String _tmpImageUrl;
    if (cursor.isNull(_cursorIndexOfImageUrl)) {
      _tmpImageUrl = null;
    } else {
      _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
    }
    final int _cursorIndexOfDrivenType = CursorUtil.getColumnIndexOrThrow(cursor, "drivenType");
    final String _tmpDrivenType;
    if (cursor.isNull(_cursorIndexOfDrivenType)) {
      _tmpDrivenType = null;
    } else {
      _tmpDrivenType = cursor.getString(_cursorIndexOfDrivenType);
    }
    final int _cursorIndexOfAssignedByDetails = CursorUtil.getColumnIndexOrThrow(cursor, "assignedByDetails");
    final String _tmpAssignedByDetails_json;
    if (cursor.isNull(_cursorIndexOfAssignedByDetails)) {
      _tmpAssignedByDetails_json = null;
    } else {
      _tmpAssignedByDetails_json = cursor.getString(_cursorIndexOfAssignedByDetails);
    }
    final List<ChecklistDetailBean.AssignedByDetails> _tmpAssignedByDetails = __checklistJsonConverter.fromJsonAssignedByDetails(_tmpAssignedByDetails_json);
    final int _cursorIndexOfIsEvaluator = CursorUtil.getColumnIndexOrThrow(cursor, "isEvaluator");
    final boolean _tmpIsEvaluator = cursor.getInt(_cursorIndexOfIsEvaluator) != 0;
    final int _cursorIndexOfSubmitActionStatus = CursorUtil.getColumnIndexOrThrow(cursor, "submitActionStatus");
    // The text column is turned back into the enum by name.
    final OfflineSubmitActionStatus _tmpSubmitActionStatus = __OfflineSubmitActionStatus_stringToEnum(cursor.getString(_cursorIndexOfSubmitActionStatus));
    final int _cursorIndexOfSubmitSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "submitSyncStatus");
    final ChecklistSyncStatus _tmpSubmitSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfSubmitSyncStatus));
    final int _cursorIndexOfRating_ratingLevel = CursorUtil.getColumnIndexOrThrow(cursor, "Rating_ratingLevel");
    final ChecklistDetailBean.Rating _tmpRating;
    // A Rating is built only when Rating_ratingLevel is non-NULL; otherwise the record gets a null
    // Rating.
    if (!(cursor.isNull(_cursorIndexOfRating_ratingLevel))) {
      final String _tmpRatingRatingLevel_json;
      if (cursor.isNull(_cursorIndexOfRating_ratingLevel)) {
        _tmpRatingRatingLevel_json = null;
      } else {
        _tmpRatingRatingLevel_json = cursor.getString(_cursorIndexOfRating_ratingLevel);
      }
      final List<ChecklistDetailBean.Rating.RatingLevel> _tmpRatingRatingLevel = __checklistJsonConverter.fromJsonRatingLevels(_tmpRatingRatingLevel_json);
      _tmpRating = new ChecklistDetailBean.Rating(_tmpRatingRatingLevel);
    } else {
      _tmpRating = null;
    }
    final int _cursorIndexOfLearner_fullName = CursorUtil.getColumnIndexOrThrow(cursor, "Learner_fullName");
    final int _cursorIndexOfLearner_id = CursorUtil.getColumnIndexOrThrow(cursor, "Learner_id");
    final ChecklistDetailBean.Learner _tmpLearner;
    // A Learner is built unless both columns are NULL. If only one holds a value, the other part
    // is null in the built Learner.
    if (!(cursor.isNull(_cursorIndexOfLearner_fullName) && cursor.isNull(_cursorIndexOfLearner_id))) {
      final String _tmpLearnerFullName;
      if (cursor.isNull(_cursorIndexOfLearner_fullName)) {
        _tmpLearnerFullName = null;
      } else {
        _tmpLearnerFullName = cursor.getString(_cursorIndexOfLearner_fullName);
      }
      final String _tmpLearnerId;
      if (cursor.isNull(_cursorIndexOfLearner_id)) {
        _tmpLearnerId = null;
      } else {
        _tmpLearnerId = cursor.getString(_cursorIndexOfLearner_id);
      }
      _tmpLearner = new ChecklistDetailBean.Learner(_tmpLearnerFullName, _tmpLearnerId);
    } else {
      _tmpLearner = null;
    }
    final int _cursorIndexOfCompletedOnDate_customTimeZoneDate = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_customTimeZoneDate");
    final int _cursorIndexOfCompletedOnDate_date = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_date");
    final int _cursorIndexOfCompletedOnDate_dateInStandardFormat = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_dateInStandardFormat");
    final int _cursorIndexOfCompletedOnDate_dateInUserTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_dateInUserTimeZone");
    final int _cursorIndexOfCompletedOnDate_locale = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_locale");
    final int _cursorIndexOfCompletedOnDate_timeInLocale = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_timeInLocale");
    final int _cursorIndexOfCompletedOnDate_timeInStandardFormat = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_timeInStandardFormat");
    final int _cursorIndexOfCompletedOnDate_timeInUserTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "CompletedOnDate_timeInUserTimeZone");
    final SabaDateMoshi _tmpCompletedOn;
    // The date is built when at least one of its eight columns holds a value, so a stored date
    // whose parts were all null reads back as a null date, not an empty one.
    if (!(cursor.isNull(_cursorIndexOfCompletedOnDate_customTimeZoneDate) && cursor.isNull(_cursorIndexOfCompletedOnDate_date) && cursor.isNull(_cursorIndexOfCompletedOnDate_dateInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnDate_dateInUserTimeZone) && cursor.isNull(_cursorIndexOfCompletedOnDate_locale) && cursor.isNull(_cursorIndexOfCompletedOnDate_timeInLocale) && cursor.isNull(_cursorIndexOfCompletedOnDate_timeInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnDate_timeInUserTimeZone))) {
      final Integer _tmpCompletedOnCustomTimeZoneDate;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_customTimeZoneDate)) {
        _tmpCompletedOnCustomTimeZoneDate = null;
      } else {
        // customTimeZoneDate is read with getInt and date with getLong.
        _tmpCompletedOnCustomTimeZoneDate = cursor.getInt(_cursorIndexOfCompletedOnDate_customTimeZoneDate);
      }
      final Long _tmpCompletedOnDate;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_date)) {
        _tmpCompletedOnDate = null;
      } else {
        _tmpCompletedOnDate = cursor.getLong(_cursorIndexOfCompletedOnDate_date);
      }
      final String _tmpCompletedOnDateInStandardFormat;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_dateInStandardFormat)) {
        _tmpCompletedOnDateInStandardFormat = null;
      } else {
        _tmpCompletedOnDateInStandardFormat = cursor.getString(_cursorIndexOfCompletedOnDate_dateInStandardFormat);
      }
      final String _tmpCompletedOnDateInUserTimeZone;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_dateInUserTimeZone)) {
        _tmpCompletedOnDateInUserTimeZone = null;
      } else {
        _tmpCompletedOnDateInUserTimeZone = cursor.getString(_cursorIndexOfCompletedOnDate_dateInUserTimeZone);
      }
      final String _tmpCompletedOnLocale;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_locale)) {
        _tmpCompletedOnLocale = null;
      } else {
        _tmpCompletedOnLocale = cursor.getString(_cursorIndexOfCompletedOnDate_locale);
      }
      final String _tmpCompletedOnTimeInLocale;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_timeInLocale)) {
        _tmpCompletedOnTimeInLocale = null;
      } else {
        _tmpCompletedOnTimeInLocale = cursor.getString(_cursorIndexOfCompletedOnDate_timeInLocale);
      }
      final String _tmpCompletedOnTimeInStandardFormat;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_timeInStandardFormat)) {
        _tmpCompletedOnTimeInStandardFormat = null;
      } else {
        _tmpCompletedOnTimeInStandardFormat = cursor.getString(_cursorIndexOfCompletedOnDate_timeInStandardFormat);
      }
      final String _tmpCompletedOnTimeInUserTimeZone;
      if (cursor.isNull(_cursorIndexOfCompletedOnDate_timeInUserTimeZone)) {
        _tmpCompletedOnTimeInUserTimeZone = null;
      } else {
        _tmpCompletedOnTimeInUserTimeZone = cursor.getString(_cursorIndexOfCompletedOnDate_timeInUserTimeZone);
      }
      _tmpCompletedOn = new SabaDateMoshi(_tmpCompletedOnCustomTimeZoneDate, _tmpCompletedOnDate, _tmpCompletedOnDateInStandardFormat, _tmpCompletedOnDateInUserTimeZone, _tmpCompletedOnLocale, _tmpCompletedOnTimeInLocale, _tmpCompletedOnTimeInStandardFormat, _tmpCompletedOnTimeInUserTimeZone);
    } else {
      _tmpCompletedOn = null;
    }
    final int _cursorIndexOfDueDate_customTimeZoneDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_customTimeZoneDate");
    final int _cursorIndexOfDueDate_date = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_date");
    final int _cursorIndexOfDueDate_dateInStandardFormat = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_dateInStandardFormat");
    final int _cursorIndexOfDueDate_dateInUserTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_dateInUserTimeZone");
    final int _cursorIndexOfDueDate_locale = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_locale");
    final int _cursorIndexOfDueDate_timeInLocale = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_timeInLocale");
    final int _cursorIndexOfDueDate_timeInStandardFormat = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_timeInStandardFormat");
    final int _cursorIndexOfDueDate_timeInUserTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate_timeInUserTimeZone");
    final SabaDateMoshi _tmpDueDate;
    // The due date follows the same eight-column rule as completedOn.
    if (!(cursor.isNull(_cursorIndexOfDueDate_customTimeZoneDate) && cursor.isNull(_cursorIndexOfDueDate_date) && cursor.isNull(_cursorIndexOfDueDate_dateInStandardFormat) && cursor.isNull(_cursorIndexOfDueDate_dateInUserTimeZone) && cursor.isNull(_cursorIndexOfDueDate_locale) && cursor.isNull(_cursorIndexOfDueDate_timeInLocale) && cursor.isNull(_cursorIndexOfDueDate_timeInStandardFormat) && cursor.isNull(_cursorIndexOfDueDate_timeInUserTimeZone))) {
      final Integer _tmpDueDateCustomTimeZoneDate;
      if (cursor.isNull(_cursorIndexOfDueDate_customTimeZoneDate)) {
        _tmpDueDateCustomTimeZoneDate = null;
      } else {
        _tmpDueDateCustomTimeZoneDate = cursor.getInt(_cursorIndexOfDueDate_customTimeZoneDate);
      }
      final Long _tmpDueDateDate;
      if (cursor.isNull(_cursorIndexOfDueDate_date)) {
        _tmpDueDateDate = null;
      } else {
        _tmpDueDateDate = cursor.getLong(_cursorIndexOfDueDate_date);
      }
      final String _tmpDueDateDateInStandardFormat;
      if (cursor.isNull(_cursorIndexOfDueDate_dateInStandardFormat)) {
        _tmpDueDateDateInStandardFormat = null;
      } else {
        _tmpDueDateDateInStandardFormat = cursor.getString(_cursorIndexOfDueDate_dateInStandardFormat);
      }
      final String _tmpDueDateDateInUserTimeZone;
      if (cursor.isNull(_cursorIndexOfDueDate_dateInUserTimeZone)) {
        _tmpDueDateDateInUserTimeZone = null;
      } else {
        _tmpDueDateDateInUserTimeZone = cursor.getString(_cursorIndexOfDueDate_dateInUserTimeZone);
      }
      final String _tmpDueDateLocale;
      if (cursor.isNull(_cursorIndexOfDueDate_locale)) {
        _tmpDueDateLocale = null;
      } else {
        _tmpDueDateLocale = cursor.getString(_cursorIndexOfDueDate_locale);
      }
      final String _tmpDueDateTimeInLocale;
      if (cursor.isNull(_cursorIndexOfDueDate_timeInLocale)) {
        _tmpDueDateTimeInLocale = null;
      } else {
        _tmpDueDateTimeInLocale = cursor.getString(_cursorIndexOfDueDate_timeInLocale);
      }
      final String _tmpDueDateTimeInStandardFormat;
      if (cursor.isNull(_cursorIndexOfDueDate_timeInStandardFormat)) {
        _tmpDueDateTimeInStandardFormat = null;
      } else {
        _tmpDueDateTimeInStandardFormat = cursor.getString(_cursorIndexOfDueDate_timeInStandardFormat);
      }
      final String _tmpDueDateTimeInUserTimeZone;
      if (cursor.isNull(_cursorIndexOfDueDate_timeInUserTimeZone)) {
        _tmpDueDateTimeInUserTimeZone = null;
      } else {
        _tmpDueDateTimeInUserTimeZone = cursor.getString(_cursorIndexOfDueDate_timeInUserTimeZone);
      }
      _tmpDueDate = new SabaDateMoshi(_tmpDueDateCustomTimeZoneDate, _tmpDueDateDate, _tmpDueDateDateInStandardFormat, _tmpDueDateDateInUserTimeZone, _tmpDueDateLocale, _tmpDueDateTimeInLocale, _tmpDueDateTimeInStandardFormat, _tmpDueDateTimeInUserTimeZone);
    } else {
      _tmpDueDate = null;
    }
    final int _cursorIndexOfLockedBy_displayName = CursorUtil.getColumnIndexOrThrow(cursor, "lockedBy_displayName");
    final int _cursorIndexOfLockedBy_lockId = CursorUtil.getColumnIndexOrThrow(cursor, "lockedBy_lockId");
    final ChecklistDetailBean.LockedBy _tmpLockedBy;
    // A LockedBy is built unless both of its columns are NULL.
    if (!(cursor.isNull(_cursorIndexOfLockedBy_displayName) && cursor.isNull(_cursorIndexOfLockedBy_lockId))) {
      final String _tmpLockedByDisplayName;
      if (cursor.isNull(_cursorIndexOfLockedBy_displayName)) {
        _tmpLockedByDisplayName = null;
      } else {
        _tmpLockedByDisplayName = cursor.getString(_cursorIndexOfLockedBy_displayName);
      }
      final String _tmpLockedByLockId = cursor.getString(_cursorIndexOfLockedBy_lockId);
      _tmpLockedBy = new ChecklistDetailBean.LockedBy(_tmpLockedByDisplayName, _tmpLockedByLockId);
    } else {
      _tmpLockedBy = null;
    }
    // Constructor order differs from column order. The Rating is the seventh argument although its
    // column comes 26th, so any change to the record's constructor must be mirrored here.
    return new ChecklistDetailRecord(_tmpOverallChecklistSyncStatus, _tmpChecklistName, _tmpHeldChecklistId, _tmpUserId, _tmpDescription, _tmpInstructions, _tmpRating, _tmpChecklistType, _tmpForceEvaluationOverallComment, _tmpForceRating, _tmpCompleteBeforeSubmit, _tmpAllowEvaluationAttachments, _tmpAllowOverallComment, _tmpLearner, _tmpStatus, _tmpCompletedOn, _tmpDueDate, _tmpLockedBy, _tmpActions, _tmpPercentComplete, _tmpOverallComments, _tmpOverallCommentSyncStatus, _tmpEvaluators, _tmpLocked, _tmpImageUrl, _tmpDrivenType, _tmpAssignedByDetails, _tmpIsEvaluator, _tmpSubmitActionStatus, _tmpSubmitSyncStatus);
  }

  private ChecklistSectionKey __entityCursorConverter_ChecklistSectionKey(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSectionUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionUniqueId");
    final String _tmpSectionUniqueId = cursor.getString(_cursorIndexOfSectionUniqueId);
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
    final String _tmpSectionId = cursor.getString(_cursorIndexOfSectionId);
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _cursorIndexOfHeldChecklistId = CursorUtil.getColumnIndexOrThrow(cursor, "heldChecklistId");
    final String _tmpHeldChecklistId = cursor.getString(_cursorIndexOfHeldChecklistId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    // The constructor gets sectionUniqueId first and sectionId second. The insert adapter fills
    // those columns from getSectionId() and getId(), so those getters must return the first and
    // second constructor values for a section to round-trip.
    return new ChecklistSectionKey(_tmpSectionUniqueId, _tmpSectionId, _tmpName, _tmpHeldChecklistId, _tmpUserId);
  }

  // Item rows. The six key columns and the three sync statuses are read without a NULL check.
  private ChecklistItemRecord __entityCursorConverter_ChecklistItemRecord(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSectionUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "sectionUniqueId");
    final String _tmpSectionUniqueId = cursor.getString(_cursorIndexOfSectionUniqueId);
    final int _cursorIndexOfAttachmentUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentUniqueId");
    final String _tmpAttachmentUniqueId = cursor.getString(_cursorIndexOfAttachmentUniqueId);
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
    final String _tmpItemId = cursor.getString(_cursorIndexOfItemId);
    final int _cursorIndexOfChecklistSectionDetailId = CursorUtil.getColumnIndexOrThrow(cursor, "checklistSectionDetailId");
    final String _tmpChecklistSectionDetailId = cursor.getString(_cursorIndexOfChecklistSectionDetailId);
    final int _cursorIndexOfHeldChecklistId = CursorUtil.getColumnIndexOrThrow(cursor, "heldChecklistId");
    final String _tmpHeldChecklistId = cursor.getString(_cursorIndexOfHeldChecklistId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfOriginalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "originalStatus");
    final String _tmpOriginalStatus;
    if (cursor.isNull(_cursorIndexOfOriginalStatus)) {
      _tmpOriginalStatus = null;
    } else {
      _tmpOriginalStatus = cursor.getString(_cursorIndexOfOriginalStatus);
    }
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final String _tmpStatus;
    if (cursor.isNull(_cursorIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    }
    final int _cursorIndexOfCheckBoxSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "checkBoxSyncStatus");
    final ChecklistSyncStatus _tmpCheckBoxSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfCheckBoxSyncStatus));
    final int _cursorIndexOfRatedLevelSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "ratedLevelSyncStatus");
    final ChecklistSyncStatus _tmpRatedLevelSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfRatedLevelSyncStatus));
    final int _cursorIndexOfItemComments = CursorUtil.getColumnIndexOrThrow(cursor, "itemComments");
    final String _tmpItemComments_json;
    if (cursor.isNull(_cursorIndexOfItemComments)) {
      _tmpItemComments_json = null;
    } else {
      _tmpItemComments_json = cursor.getString(_cursorIndexOfItemComments);
    }
    // Item comments come back from the same JSON converter used for the detail row's overall
    // comments.
    final List<ChecklistDetailBean.Comments> _tmpItemComments = __checklistJsonConverter.fromJsonComments(_tmpItemComments_json);
    final int _cursorIndexOfItemCommentSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "itemCommentSyncStatus");
    final ChecklistSyncStatus _tmpItemCommentSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfItemCommentSyncStatus));
    final int _cursorIndexOfTaskEvaluators = CursorUtil.getColumnIndexOrThrow(cursor, "taskEvaluators");
    final String _tmpTaskEvaluators_json;
    if (cursor.isNull(_cursorIndexOfTaskEvaluators)) {
      _tmpTaskEvaluators_json = null;
    } else {
      _tmpTaskEvaluators_json = cursor.getString(_cursorIndexOfTaskEvaluators);
    }
    final List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators> _tmpTaskEvaluators = __checklistJsonConverter.fromJsonTaskEvaluators(_tmpTaskEvaluators_json);
    final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
    final String _tmpActions_json;
    if (cursor.isNull(_cursorIndexOfActions)) {
      _tmpActions_json = null;
    } else {
      _tmpActions_json = cursor.getString(_cursorIndexOfActions);
    }
    final List<String> _tmpActions = __checklistJsonConverter.fromJsonStringList(_tmpActions_json);
    final int _cursorIndexOfForceEvaluationItemComment = CursorUtil.getColumnIndexOrThrow(cursor, "forceEvaluationItemComment");
    final Integer _tmpForceEvaluationItemComment_int;
    if (cursor.isNull(_cursorIndexOfForceEvaluationItemComment)) {
      _tmpForceEvaluationItemComment_int = null;
    } else {
      _tmpForceEvaluationItemComment_int = cursor.getInt(_cursorIndexOfForceEvaluationItemComment);
    }
    final Boolean _tmpForceEvaluationItemComment = _tmpForceEvaluationItemComment_int == null ? null : _tmpForceEvaluationItemComment_int != 0;
    final int _cursorIndexOfAllowEvaluationItemAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "allowEvaluationItemAttachments");
    final Integer _tmpAllowEvaluationItemAttachments_int;
    if (cursor.isNull(_cursorIndexOfAllowEvaluationItemAttachments)) {
      _tmpAllowEvaluationItemAttachments_int = null;
    } else {
      _tmpAllowEvaluationItemAttachments_int = cursor.getInt(_cursorIndexOfAllowEvaluationItemAttachments);
    }
    final Boolean _tmpAllowEvaluationItemAttachments = _tmpAllowEvaluationItemAttachments_int == null ? null : _tmpAllowEvaluationItemAttachments_int != 0;
    final int _cursorIndexOfAllowOverallItemComment = CursorUtil.getColumnIndexOrThrow(cursor, "allowOverallItemComment");
    final Integer _tmpAllowOverallItemComment_int;
    if (cursor.isNull(_cursorIndexOfAllowOverallItemComment)) {
      _tmpAllowOverallItemComment_int = null;
    } else {
      _tmpAllowOverallItemComment_int = cursor.getInt(_cursorIndexOfAllowOverallItemComment);
    }
    final Boolean _tmpAllowOverallItemComment = _tmpAllowOverallItemComment_int == null ? null : _tmpAllowOverallItemComment_int != 0;
    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(cursor, "taskName");
    final String _tmpTaskName;
    if (cursor.isNull(_cursorIndexOfTaskName)) {
      _tmpTaskName = null;
    } else {
      _tmpTaskName = cursor.getString(_cursorIndexOfTaskName);
    }
    final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(cursor, "taskDescription");
    final String _tmpTaskDescription;
    if (cursor.isNull(_cursorIndexOfTaskDescription)) {
      _tmpTaskDescription = null;
    } else {
      _tmpTaskDescription = cursor.getString(_cursorIndexOfTaskDescription);
    }
    final int _cursorIndexOfRatedLevel_name = CursorUtil.getColumnIndexOrThrow(cursor, "ratedLevel_name");
    final int _cursorIndexOfRatedLevel_value = CursorUtil.getColumnIndexOrThrow(cursor, "ratedLevel_value");
    final int _cursorIndexOfRatedLevel_id = CursorUtil.getColumnIndexOrThrow(cursor, "ratedLevel_id");
    final int _cursorIndexOfRatedLevel_integerValue = CursorUtil.getColumnIndexOrThrow(cursor, "ratedLevel_integerValue");
    final ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel _tmpRatedLevel;
    // The RatedLevel is built when any of its four columns is non-NULL. A row with all four NULL,
    // as after insertItemRate with four nulls, reads as no rating.
    if (!(cursor.isNull(_cursorIndexOfRatedLevel_name) && cursor.isNull(_cursorIndexOfRatedLevel_value) && cursor.isNull(_cursorIndexOfRatedLevel_id) && cursor.isNull(_cursorIndexOfRatedLevel_integerValue))) {
      final String _tmpRatedLevelName;
      if (cursor.isNull(_cursorIndexOfRatedLevel_name)) {
        _tmpRatedLevelName = null;
      } else {
        _tmpRatedLevelName = cursor.getString(_cursorIndexOfRatedLevel_name);
      }
      final Integer _tmpRatedLevelValue;
      if (cursor.isNull(_cursorIndexOfRatedLevel_value)) {
        _tmpRatedLevelValue = null;
      } else {
        _tmpRatedLevelValue = cursor.getInt(_cursorIndexOfRatedLevel_value);
      }
      // Within a built RatedLevel, the id is read without a NULL check.
      final String _tmpRatedLevelId = cursor.getString(_cursorIndexOfRatedLevel_id);
      final Integer _tmpRatedLevelIntegerValue;
      if (cursor.isNull(_cursorIndexOfRatedLevel_integerValue)) {
        _tmpRatedLevelIntegerValue = null;
      } else {
        _tmpRatedLevelIntegerValue = cursor.getInt(_cursorIndexOfRatedLevel_integerValue);
      }
      _tmpRatedLevel = new ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel(_tmpRatedLevelName, _tmpRatedLevelValue, _tmpRatedLevelId, _tmpRatedLevelIntegerValue);
    } else {
      _tmpRatedLevel = null;
    }
    // RatedLevel is the tenth constructor argument, between the checkbox and rating sync statuses,
    // although its columns come last.
    return new ChecklistItemRecord(_tmpSectionUniqueId, _tmpAttachmentUniqueId, _tmpItemId, _tmpChecklistSectionDetailId, _tmpHeldChecklistId, _tmpUserId, _tmpOriginalStatus, _tmpStatus, _tmpCheckBoxSyncStatus, _tmpRatedLevel, _tmpRatedLevelSyncStatus, _tmpItemComments, _tmpItemCommentSyncStatus, _tmpTaskEvaluators, _tmpActions, _tmpForceEvaluationItemComment, _tmpAllowEvaluationItemAttachments, _tmpAllowOverallItemComment, _tmpTaskName, _tmpTaskDescription);
  }

  // Attachment rows: the four key columns are read directly, and the nullable columns go through
  // NULL checks.
  private ChecklistAttachmentTable __entityCursorConverter_ChecklistAttachmentTable(@NonNull final Cursor cursor) {
    final int _cursorIndexOfAttachmentUniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentUniqueId");
    final String _tmpAttachmentUniqueId = cursor.getString(_cursorIndexOfAttachmentUniqueId);
    final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentId");
    final String _tmpAttachmentId = cursor.getString(_cursorIndexOfAttachmentId);
    final int _cursorIndexOfHeldChecklistId = CursorUtil.getColumnIndexOrThrow(cursor, "heldChecklistId");
    final String _tmpHeldChecklistId = cursor.getString(_cursorIndexOfHeldChecklistId);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfChecklistItemId = CursorUtil.getColumnIndexOrThrow(cursor, "checklistItemId");
    final String _tmpChecklistItemId;
    if (cursor.isNull(_cursorIndexOfChecklistItemId)) {
      _tmpChecklistItemId = null;
    } else {
      _tmpChecklistItemId = cursor.getString(_cursorIndexOfChecklistItemId);
    }
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(cursor, "extension");
    final String _tmpExtension;
    if (cursor.isNull(_cursorIndexOfExtension)) {
      _tmpExtension = null;
    } else {
      _tmpExtension = cursor.getString(_cursorIndexOfExtension);
    }
    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(cursor, "file");
    final String _tmpFile;
    if (cursor.isNull(_cursorIndexOfFile)) {
      _tmpFile = null;
    } else {
      _tmpFile = cursor.getString(_cursorIndexOfFile);
    }
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
    final String _tmpUrl;
    if (cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    }
    final int _cursorIndexOfItemExpired = CursorUtil.getColumnIndexOrThrow(cursor, "itemExpired");
    final Integer _tmpItemExpired_int;
    if (cursor.isNull(_cursorIndexOfItemExpired)) {
      _tmpItemExpired_int = null;
    } else {
      _tmpItemExpired_int = cursor.getInt(_cursorIndexOfItemExpired);
    }
    final Boolean _tmpItemExpired = _tmpItemExpired_int == null ? null : _tmpItemExpired_int != 0;
    final int _cursorIndexOfResourceStream = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStream");
    final String _tmpResourceStream_json;
    if (cursor.isNull(_cursorIndexOfResourceStream)) {
      _tmpResourceStream_json = null;
    } else {
      _tmpResourceStream_json = cursor.getString(_cursorIndexOfResourceStream);
    }
    // Goes through the Moshi helper, so unreadable JSON becomes a null stream instead of failing
    // the row.
    final ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream _tmpResourceStream = __resourceStreamFromJson(_tmpResourceStream_json);
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final int _cursorIndexOfIsUrlAttachment = CursorUtil.getColumnIndexOrThrow(cursor, "isUrlAttachment");
    final boolean _tmpIsUrlAttachment = cursor.getInt(_cursorIndexOfIsUrlAttachment) != 0;
    final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentType");
    // attachmentType and attachmentSyncStatus are both read with getInt and handed to their
    // converters.
    final AttachmentType _tmpAttachmentType = __attachmentTypeConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfAttachmentType));
    final int _cursorIndexOfAttachmentSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentSyncStatus");
    final ChecklistSyncStatus _tmpAttachmentSyncStatus = __checklistSyncStatusConverter.fromDatabaseValue(cursor.getInt(_cursorIndexOfAttachmentSyncStatus));
    return new ChecklistAttachmentTable(_tmpAttachmentUniqueId, _tmpAttachmentId, _tmpHeldChecklistId, _tmpUserId, _tmpChecklistItemId, _tmpExtension, _tmpFile, _tmpUrl, _tmpItemExpired, _tmpResourceStream, _tmpName, _tmpIsUrlAttachment, _tmpAttachmentType, _tmpAttachmentSyncStatus);
  }
}
