/*
 * Implements ChecklistDao over one RoomDatabase. It keeps two tables: FendaRioDBTable for
 * checklist dashboard rows and ChecklistLearnerDBTable for learner rows. Writes go through two
 * insertion adapters. Each adapter flattens an entity, including its nested date, learner-detail
 * and location objects, into fixed bind positions. Reads come back through paging sources whose
 * convertRows rebuilds the nested objects from the prefixed columns. Four shared delete statements
 * are acquired, run and released on each call. Each write and delete runs through
 * CoroutinesRoom.execute inside its own transaction, and each paging source watches its table so
 * these writes make it reload.
 */
package app.learning.remotekeys;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.RoomDatabase;

import com.garrinix.screens.fendaRio.data.model.LearnerChecklistDetails;
import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel;
import com.garrinix.spc.bean.SabaDateMoshi;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

// region ChecklistDao implementation

@SuppressWarnings("unchecked")
public final class ChecklistDaoImpl implements ChecklistDao {

    /**
     * The one database that the adapters, shared statements, transactions and paging sources in
     * this class are all bound to. Because the constructor hands it to each of them, transactions
     * begun here cover the adapters' writes, and table changes reach the paging sources through
     * the same database.
     */
    private final RoomDatabase __db;

    /**
     * Writes FendaRioDBTable rows with the INSERT OR REPLACE statement built in the constructor,
     * binding sixteen columns for each entity.
     */
    private final EntityInsertionAdapter<FendaRioDBTable> __insertAdapterOfFendaRioRow;

    /**
     * Writes ChecklistLearnerDBTable rows, binding thirty-nine columns for each entity. The nested
     * learner details and their dates are flattened into prefixed columns.
     */
    private final EntityInsertionAdapter<ChecklistLearnerDBTable> __insertAdapterOfChecklistLearnerRow;

    /**
     * Deletes every dashboard row whatever its isObservational value; clearChecklists uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllDashboardsStatement;

    /**
     * Deletes dashboard rows whose isObservational equals the one bound argument, which
     * deleteChecklists sets to 1 or 0.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteObservationalDashboardsStatement;

    /**
     * Empties the learner table; clearLearners uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLearnersStatement;

    /**
     * Deletes learner rows whose id column equals the bound string. pagingLearners filters on the
     * same column, and deleteLearnersForChecklist uses this statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLearnerByIdStatement;

    /**
     * Builds both insertion adapters and all four shared delete statements against the given
     * database. The SQL is only returned from each createQuery, so nothing touches the tables
     * until one of the DAO methods below runs.
     */
    public ChecklistDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // Adapter for dashboard rows. Its bind method must fill all sixteen placeholders on every
      // call. That is why each nullable value has its own bindNull branch and why a missing due
      // date nulls positions 9 to 16 as a block.
      this.__insertAdapterOfFendaRioRow = new EntityInsertionAdapter<FendaRioDBTable>(__db) {
        @Override
        protected String createQuery() {
          // The column order in this list fixes the bind indices used below, from checklistName at
          // 1 to fendaRio_timeInUserTimeZone at 16. Reordering or inserting a column
          // means renumbering every later index. INSERT OR REPLACE makes a row that clashes on a
          // unique key replace the stored one instead of failing, so re-inserting a fetched list
          // refreshes it.
          return "INSERT OR REPLACE INTO `FendaRioDBTable` (`checklistName`,`id`,`imageUrl`,`learnerCount`,`locationCount`,`canAssignChecklist`,`isObservational`,`showOnlyCompleted`,`fendaRio_customTimeZoneDate`,`fendaRio_date`,`fendaRio_dateInStandardFormat`,`fendaRio_dateInUserTimeZone`,`fendaRio_locale`,`fendaRio_timeInLocale`,`fendaRio_timeInStandardFormat`,`fendaRio_timeInUserTimeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Maps one entity onto the sixteen placeholders in the createQuery order: positions 1 to 8
        // hold scalar fields and positions 9 to 16 hold the embedded due date.
        @Override
        protected void bind(final SupportSQLiteStatement statement, final FendaRioDBTable entity) {
          // checklistName is nullable, so a missing name is written through bindNull rather than bindString, and
          // the reader's isNull check brings it back as null.
          if (entity.getChecklistName() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, entity.getChecklistName());
          }
          // id is bound with bindString and has no null branch, so every entity must carry an id.
          // pagingChecklists also reads it back without an isNull check.
          statement.bindString(2, entity.getId());
          if (entity.getImageUrl() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.getImageUrl());
          }
          // learnerCount and locationCount are nullable integers stored through bindLong. The
          // reader restores them with getInt behind an isNull check, so NULL comes back as null
          // and 0 comes back as 0.
          if (entity.getLearnerCount() == null) {
            statement.bindNull(4);
          } else {
            statement.bindLong(4, entity.getLearnerCount());
          }
          if (entity.getLocationCount() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, entity.getLocationCount());
          }
          // canAssignChecklist is a nullable Boolean, so it passes through an Integer first: true
          // becomes 1, false becomes 0 and null stays SQL NULL. For example, Boolean.FALSE binds 0
          // at position 6, and the reader turns that 0 back into false because it tests for
          // non-zero.
          final Integer _tmp;
          if (entity.getCanAssignChecklist() == null) {
            _tmp = null;
          } else {
            _tmp = entity.getCanAssignChecklist() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmp);
          }
          // isObservational is a primitive boolean, so there is no null branch: true binds 1 and
          // false binds 0. pagingChecklists and deleteChecklists encode their argument the same
          // way, which is what lets their WHERE isObservational = ? match these rows.
          final int _tmp_1;
          _tmp_1 = entity.isObservational() ? 1 : 0;
          statement.bindLong(7, _tmp_1);
          // showOnlyCompleted is also a primitive boolean, stored as 1 or 0 with no null case.
          final int _tmp_2;
          _tmp_2 = entity.getShowOnlyCompleted() ? 1 : 0;
          statement.bindLong(8, _tmp_2);
          // The due date is an embedded SabaDateMoshi spread over positions 9 to 16 in this order:
          // customTimeZoneDate, date, dateInStandardFormat, dateInUserTimeZone, locale,
          // timeInLocale, timeInStandardFormat, timeInUserTimeZone. Each field is bound
          // separately, so a partly filled date keeps its non-null parts.
          final SabaDateMoshi _tmpDueDate = entity.getDueDate();
          if (_tmpDueDate != null) {
            if (_tmpDueDate.getCustomTimeZoneDate() == null) {
              statement.bindNull(9);
            } else {
              // customTimeZoneDate and date are the two numeric fields and use bindLong; the other
              // six fields are strings bound with bindString.
              statement.bindLong(9, _tmpDueDate.getCustomTimeZoneDate());
            }
            if (_tmpDueDate.getDate() == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, _tmpDueDate.getDate());
            }
            if (_tmpDueDate.getDateInStandardFormat() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpDueDate.getDateInStandardFormat());
            }
            if (_tmpDueDate.getDateInUserTimeZone() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpDueDate.getDateInUserTimeZone());
            }
            if (_tmpDueDate.getLocale() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpDueDate.getLocale());
            }
            if (_tmpDueDate.getTimeInLocale() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpDueDate.getTimeInLocale());
            }
            if (_tmpDueDate.getTimeInStandardFormat() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpDueDate.getTimeInStandardFormat());
            }
            if (_tmpDueDate.getTimeInUserTimeZone() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpDueDate.getTimeInUserTimeZone());
            }
          } else {
            // With no due date, all eight due-date columns are NULL. The reader treats eight NULLs
            // as no due date at all. A SabaDateMoshi whose eight fields are all null is stored the
            // same way, so it comes back as null rather than as an empty object.
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
          }
        }
      };
      // Adapter for learner rows. Its 39 positions fall into blocks: 1 to 5 are row scalars, 6 to
      // 13 the row's due date, 14 to 22 the learner-detail scalars, 23 to 30 the detail due date,
      // 31 to 38 the completion date and 39 the location name. Adding a column inside one block
      // means renumbering every later block in both this bind method and the column list.
      this.__insertAdapterOfChecklistLearnerRow = new EntityInsertionAdapter<ChecklistLearnerDBTable>(__db) {
        @Override
        protected String createQuery() {
          return "INSERT OR REPLACE INTO `ChecklistLearnerDBTable` (`id`,`checklistName`,`imageUrl`,`heldChecklistId`,`learnerId`,`checklistLearner_customTimeZoneDate`,`checklistLearner_date`,`checklistLearner_dateInStandardFormat`,`checklistLearner_dateInUserTimeZone`,`checklistLearner_locale`,`checklistLearner_timeInLocale`,`checklistLearner_timeInStandardFormat`,`checklistLearner_timeInUserTimeZone`,`learnerDetails_heldChecklistId`,`learnerDetails_isLocked`,`learnerDetails_learnerId`,`learnerDetails_learnerName`,`learnerDetails_organization`,`learnerDetails_pictureURL`,`learnerDetails_source`,`learnerDetails_status`,`learnerDetails_canEvaluate`,`learnerDetails_dueDate_customTimeZoneDate`,`learnerDetails_dueDate_date`,`learnerDetails_dueDate_dateInStandardFormat`,`learnerDetails_dueDate_dateInUserTimeZone`,`learnerDetails_dueDate_locale`,`learnerDetails_dueDate_timeInLocale`,`learnerDetails_dueDate_timeInStandardFormat`,`learnerDetails_dueDate_timeInUserTimeZone`,`learnerDetails_completedOn_customTimeZoneDate`,`learnerDetails_completedOn_date`,`learnerDetails_completedOn_dateInStandardFormat`,`learnerDetails_completedOn_dateInUserTimeZone`,`learnerDetails_completedOn_locale`,`learnerDetails_completedOn_timeInLocale`,`learnerDetails_completedOn_timeInStandardFormat`,`learnerDetails_completedOn_timeInUserTimeZone`,`learnerDetails_location_displayName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(final SupportSQLiteStatement statement, final ChecklistLearnerDBTable entity) {
          // id, heldChecklistId (position 4) and learnerId (position 5) have no null branch. The
          // reader also takes them with getString and no isNull check, so these three values are
          // required on every learner row.
          statement.bindString(1, entity.getId());
          if (entity.getChecklistName() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.getChecklistName());
          }
          if (entity.getImageUrl() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.getImageUrl());
          }
          statement.bindString(4, entity.getHeldChecklistId());
          statement.bindString(5, entity.getLearnerId());
          // The row-level due date fills positions 6 to 13 under the checklistLearner_ prefix,
          // field by field in the same order as the dashboard adapter's due date.
          final SabaDateMoshi _tmpDueDate = entity.getDueDate();
          if (_tmpDueDate != null) {
            if (_tmpDueDate.getCustomTimeZoneDate() == null) {
              statement.bindNull(6);
            } else {
              statement.bindLong(6, _tmpDueDate.getCustomTimeZoneDate());
            }
            if (_tmpDueDate.getDate() == null) {
              statement.bindNull(7);
            } else {
              statement.bindLong(7, _tmpDueDate.getDate());
            }
            if (_tmpDueDate.getDateInStandardFormat() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmpDueDate.getDateInStandardFormat());
            }
            if (_tmpDueDate.getDateInUserTimeZone() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpDueDate.getDateInUserTimeZone());
            }
            if (_tmpDueDate.getLocale() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpDueDate.getLocale());
            }
            if (_tmpDueDate.getTimeInLocale() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpDueDate.getTimeInLocale());
            }
            if (_tmpDueDate.getTimeInStandardFormat() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpDueDate.getTimeInStandardFormat());
            }
            if (_tmpDueDate.getTimeInUserTimeZone() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpDueDate.getTimeInUserTimeZone());
            }
          } else {
            // With no row-level due date, all eight of its columns are NULL, and the reader turns
            // them back into a null dueDate.
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
          }
          // The learner-details object is embedded under the learnerDetails_ prefix and owns
          // positions 14 to 39, including its own two nested dates and its location.
          final LearnerChecklistDetails _tmpLearnerChecklistDetails = entity.getLearnerChecklistDetails();
          if (_tmpLearnerChecklistDetails != null) {
            if (_tmpLearnerChecklistDetails.getHeldChecklistId() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpLearnerChecklistDetails.getHeldChecklistId());
            }
            // isLocked is a nullable Boolean encoded at position 15: true becomes 1, false becomes
            // 0 and null becomes NULL.
            final Integer _tmp;
            if (_tmpLearnerChecklistDetails.isLocked() == null) {
              _tmp = null;
            } else {
              _tmp = _tmpLearnerChecklistDetails.isLocked() ? 1 : 0;
            }
            if (_tmp == null) {
              statement.bindNull(15);
            } else {
              statement.bindLong(15, _tmp);
            }
            if (_tmpLearnerChecklistDetails.getLearnerId() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpLearnerChecklistDetails.getLearnerId());
            }
            if (_tmpLearnerChecklistDetails.getLearnerName() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpLearnerChecklistDetails.getLearnerName());
            }
            if (_tmpLearnerChecklistDetails.getOrganization() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpLearnerChecklistDetails.getOrganization());
            }
            if (_tmpLearnerChecklistDetails.getPictureURL() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpLearnerChecklistDetails.getPictureURL());
            }
            if (_tmpLearnerChecklistDetails.getSource() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpLearnerChecklistDetails.getSource());
            }
            // status is a nullable integer, written with bindLong and read back with getInt.
            if (_tmpLearnerChecklistDetails.getStatus() == null) {
              statement.bindNull(21);
            } else {
              statement.bindLong(21, _tmpLearnerChecklistDetails.getStatus());
            }
            // canEvaluate uses the same nullable Boolean encoding as isLocked, at position 22.
            final Integer _tmp_1;
            if (_tmpLearnerChecklistDetails.getCanEvaluate() == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmpLearnerChecklistDetails.getCanEvaluate() ? 1 : 0;
            }
            if (_tmp_1 == null) {
              statement.bindNull(22);
            } else {
              statement.bindLong(22, _tmp_1);
            }
            // The detail-level due date uses the learnerDetails_dueDate_ prefix at positions 23 to
            // 30. It is separate from the row-level due date at positions 6 to 13, so the two can
            // hold different values.
            final SabaDateMoshi _tmpDueDate_1 = _tmpLearnerChecklistDetails.getDueDate();
            if (_tmpDueDate_1 != null) {
              if (_tmpDueDate_1.getCustomTimeZoneDate() == null) {
                statement.bindNull(23);
              } else {
                statement.bindLong(23, _tmpDueDate_1.getCustomTimeZoneDate());
              }
              if (_tmpDueDate_1.getDate() == null) {
                statement.bindNull(24);
              } else {
                statement.bindLong(24, _tmpDueDate_1.getDate());
              }
              if (_tmpDueDate_1.getDateInStandardFormat() == null) {
                statement.bindNull(25);
              } else {
                statement.bindString(25, _tmpDueDate_1.getDateInStandardFormat());
              }
              if (_tmpDueDate_1.getDateInUserTimeZone() == null) {
                statement.bindNull(26);
              } else {
                statement.bindString(26, _tmpDueDate_1.getDateInUserTimeZone());
              }
              if (_tmpDueDate_1.getLocale() == null) {
                statement.bindNull(27);
              } else {
                statement.bindString(27, _tmpDueDate_1.getLocale());
              }
              if (_tmpDueDate_1.getTimeInLocale() == null) {
                statement.bindNull(28);
              } else {
                statement.bindString(28, _tmpDueDate_1.getTimeInLocale());
              }
              if (_tmpDueDate_1.getTimeInStandardFormat() == null) {
                statement.bindNull(29);
              } else {
                statement.bindString(29, _tmpDueDate_1.getTimeInStandardFormat());
              }
              if (_tmpDueDate_1.getTimeInUserTimeZone() == null) {
                statement.bindNull(30);
              } else {
                statement.bindString(30, _tmpDueDate_1.getTimeInUserTimeZone());
              }
            } else {
              statement.bindNull(23);
              statement.bindNull(24);
              statement.bindNull(25);
              statement.bindNull(26);
              statement.bindNull(27);
              statement.bindNull(28);
              statement.bindNull(29);
              statement.bindNull(30);
            }
            // The completion date takes positions 31 to 38 under learnerDetails_completedOn_, with
            // the same eight-field order as the other dates.
            final SabaDateMoshi _tmpCompletedOn = _tmpLearnerChecklistDetails.getCompletedOn();
            if (_tmpCompletedOn != null) {
              if (_tmpCompletedOn.getCustomTimeZoneDate() == null) {
                statement.bindNull(31);
              } else {
                statement.bindLong(31, _tmpCompletedOn.getCustomTimeZoneDate());
              }
              if (_tmpCompletedOn.getDate() == null) {
                statement.bindNull(32);
              } else {
                statement.bindLong(32, _tmpCompletedOn.getDate());
              }
              if (_tmpCompletedOn.getDateInStandardFormat() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpCompletedOn.getDateInStandardFormat());
              }
              if (_tmpCompletedOn.getDateInUserTimeZone() == null) {
                statement.bindNull(34);
              } else {
                statement.bindString(34, _tmpCompletedOn.getDateInUserTimeZone());
              }
              if (_tmpCompletedOn.getLocale() == null) {
                statement.bindNull(35);
              } else {
                statement.bindString(35, _tmpCompletedOn.getLocale());
              }
              if (_tmpCompletedOn.getTimeInLocale() == null) {
                statement.bindNull(36);
              } else {
                statement.bindString(36, _tmpCompletedOn.getTimeInLocale());
              }
              if (_tmpCompletedOn.getTimeInStandardFormat() == null) {
                statement.bindNull(37);
              } else {
                statement.bindString(37, _tmpCompletedOn.getTimeInStandardFormat());
              }
              if (_tmpCompletedOn.getTimeInUserTimeZone() == null) {
                statement.bindNull(38);
              } else {
                statement.bindString(38, _tmpCompletedOn.getTimeInUserTimeZone());
              }
            } else {
              statement.bindNull(31);
              statement.bindNull(32);
              statement.bindNull(33);
              statement.bindNull(34);
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
              statement.bindNull(38);
            }
            // Location contributes only its displayName, at position 39. A null location and a
            // location with a null displayName both store NULL there, and the reader returns null
            // for either one.
            final SuggestedOfferingModel.Location _tmpLocation = _tmpLearnerChecklistDetails.getLocation();
            if (_tmpLocation != null) {
              if (_tmpLocation.getDisplayName() == null) {
                statement.bindNull(39);
              } else {
                statement.bindString(39, _tmpLocation.getDisplayName());
              }
            } else {
              statement.bindNull(39);
            }
          } else {
            // With no learner details, all 26 positions from 14 to 39 are NULL: the scalars, both
            // nested dates and the location. The reader rebuilds the details only if at least one
            // of those 26 columns is non-null.
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
          }
        }
      };
      // Each shared statement is compiled from its createQuery SQL and reused through acquire and
      // release. Each method below that acquires one therefore releases it in a finally block.
      this.__preparedStmtOfDeleteAllDashboardsStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM FendaRioDBTable";
          return _query;
        }
      };
      // The single ? takes an integer. deleteChecklists binds 1 for observational and 0 otherwise,
      // matching how the insert adapter stores the boolean.
      this.__preparedStmtOfDeleteObservationalDashboardsStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM FendaRioDBTable WHERE isObservational = ?";
          return _query;
        }
      };
      this.__preparedStmtOfDeleteAllLearnersStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM ChecklistLearnerDBTable";
          return _query;
        }
      };
      // Filters on the row-level id column, not on heldChecklistId or learnerId.
      this.__preparedStmtOfDeleteLearnerByIdStatement = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          final String _query = "DELETE FROM ChecklistLearnerDBTable WHERE id = ?";
          return _query;
        }
      };
    }

    /**
     * Returns an empty list because every conversion in this class is written out inline, such as
     * booleans to 1 and 0 and embedded dates to columns. No TypeConverter class is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    /**
     * Suspending insert of dashboard rows. CoroutinesRoom.execute suspends the caller until the
     * Callable has run against the database, then resumes $completion with Unit. The Object return
     * type and the Continuation parameter are the Java form of a Kotlin suspend function.
     */
    @Override
    public Object insertChecklists(final
        List<FendaRioDBTable> checklists, final Continuation<? super Unit> $completion) {
      // The true argument marks this as a transactional write. The Callable also opens its own
      // transaction, so the whole list commits or rolls back as one unit.
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The whole list is written between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only
          // after insert() returned for every row. Because endTransaction() sits in finally, it runs whether the
          // writes succeed or throw. An empty list still passes through the same steps.
          __db.beginTransaction();
          try {
            // insert(List) binds and runs the adapter's statement once for each element. Under
            // INSERT OR REPLACE, a row whose key already exists replaces the stored one. If any
            // row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
            // rows this call had already written.
            __insertAdapterOfFendaRioRow.insert(checklists);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, $completion);
    }

    /**
     * Suspending insert of learner rows, with the same transaction shape as insertChecklists. An
     * empty list leaves the table unchanged.
     */
    @Override
    public Object insertLearners(final
        List<ChecklistLearnerDBTable> learners, final Continuation<? super Unit> $completion) {
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // This follows the same bracket as insertChecklists. __db.setTransactionSuccessful() runs only after every
          // learner row has been handed to j().
          __db.beginTransaction();
          try {
            // A failure partway through the list rolls back the whole batch, so either every
            // learner in the list is stored or none of them is.
            __insertAdapterOfChecklistLearnerRow.insert(learners);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        }
      }, $completion);
    }

    /**
     * Builds a PagingSource over learner rows whose id column equals the given id. The query is
     * prepared once here with its single argument bound. LimitOffsetPagingSource then loads pages
     * by applying LIMIT and OFFSET to it and turns each page's cursor into entities through
     * convertRows. Because it is given the table name, the source invalidates itself when
     * ChecklistLearnerDBTable changes, so inserts and deletes made through this DAO make the pager
     * reload.
     */
    @Override
    public PagingSource<Integer, ChecklistLearnerDBTable> pagingLearners(final String
        id) {
      final String _sql = "SELECT * FROM ChecklistLearnerDBTable WHERE id = ?";
      // acquire takes the argument count, 1 here, which must equal the number of ? placeholders in
      // _sql.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, id);
      return new androidx.room.paging.LimitOffsetPagingSource<ChecklistLearnerDBTable>(_statement, __db, "ChecklistLearnerDBTable") {
        // Called for each loaded page. It resolves every column index by name, so the column order
        // produced by SELECT * does not matter. getColumnIndexOrThrow fails at once if the table
        // lacks any of the 39 names.
        @Override
        protected List<ChecklistLearnerDBTable> convertRows(final Cursor cursor) {
          // Indices are looked up once per page, not once per row, and reused for every row in the
          // loop below.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int _cursorIndexOfChecklistName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistName");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
          final int _cursorIndexOfHeldChecklistId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "heldChecklistId");
          final int _cursorIndexOfLearnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerId");
          // Row-level due-date columns, which carry the checklistLearner_ prefix.
          final int _cursorIndexOfDueDateCustomTimeZoneDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_customTimeZoneDate");
          final int _cursorIndexOfDueDateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_date");
          final int _cursorIndexOfDueDateDateInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_dateInStandardFormat");
          final int _cursorIndexOfDueDateDateInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_dateInUserTimeZone");
          final int _cursorIndexOfDueDateLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_locale");
          final int _cursorIndexOfDueDateTimeInLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_timeInLocale");
          final int _cursorIndexOfDueDateTimeInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_timeInStandardFormat");
          final int _cursorIndexOfDueDateTimeInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistLearner_timeInUserTimeZone");
          // The learnerDetails_ columns start here. The _1 suffix separates the detail
          // heldChecklistId, learnerId and due-date indices from the row-level indices that share
          // those field names.
          final int _cursorIndexOfHeldChecklistId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_heldChecklistId");
          final int _cursorIndexOfIsLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_isLocked");
          final int _cursorIndexOfLearnerId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_learnerId");
          final int _cursorIndexOfLearnerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_learnerName");
          final int _cursorIndexOfOrganization = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_organization");
          final int _cursorIndexOfPictureURL = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_pictureURL");
          final int _cursorIndexOfSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_source");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_status");
          final int _cursorIndexOfCanEvaluate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_canEvaluate");
          final int _cursorIndexOfDueDateCustomTimeZoneDate_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_customTimeZoneDate");
          final int _cursorIndexOfDueDateDate_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_date");
          final int _cursorIndexOfDueDateDateInStandardFormat_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_dateInStandardFormat");
          final int _cursorIndexOfDueDateDateInUserTimeZone_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_dateInUserTimeZone");
          final int _cursorIndexOfDueDateLocale_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_locale");
          final int _cursorIndexOfDueDateTimeInLocale_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_timeInLocale");
          final int _cursorIndexOfDueDateTimeInStandardFormat_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_timeInStandardFormat");
          final int _cursorIndexOfDueDateTimeInUserTimeZone_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_dueDate_timeInUserTimeZone");
          final int _cursorIndexOfCompletedOnCustomTimeZoneDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_customTimeZoneDate");
          final int _cursorIndexOfCompletedOnDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_date");
          final int _cursorIndexOfCompletedOnDateInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_dateInStandardFormat");
          final int _cursorIndexOfCompletedOnDateInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_dateInUserTimeZone");
          final int _cursorIndexOfCompletedOnLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_locale");
          final int _cursorIndexOfCompletedOnTimeInLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_timeInLocale");
          final int _cursorIndexOfCompletedOnTimeInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_timeInStandardFormat");
          final int _cursorIndexOfCompletedOnTimeInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_completedOn_timeInUserTimeZone");
          final int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerDetails_location_displayName");
          // The list is presized to the page's row count. moveToNext advances the cursor from
          // before the first row to past the last, so an empty page yields an empty list.
          final List<ChecklistLearnerDBTable> _result = new ArrayList<ChecklistLearnerDBTable>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _tmpRowId;
            // id, heldChecklistId and learnerId are read with getString and no isNull check,
            // mirroring the adapter, which never binds them as NULL.
            _tmpRowId = cursor.getString(_cursorIndexOfId);
            final String _tmpChecklistName;
            if (cursor.isNull(_cursorIndexOfChecklistName)) {
              _tmpChecklistName = null;
            } else {
              _tmpChecklistName = cursor.getString(_cursorIndexOfChecklistName);
            }
            final String _tmpImageUrl;
            if (cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpHeldChecklistId;
            _tmpHeldChecklistId = cursor.getString(_cursorIndexOfHeldChecklistId);
            final String _tmpLearnerId;
            _tmpLearnerId = cursor.getString(_cursorIndexOfLearnerId);
            final SabaDateMoshi _tmpDueDate;
            // The row-level due date is rebuilt only when at least one of its eight columns is
            // non-null; if all eight are NULL, the field becomes null. For example, a row with
            // only checklistLearner_date set to 1000 yields a SabaDateMoshi whose date is 1000 and
            // whose other seven fields are null.
            if (!(cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate) && cursor.isNull(_cursorIndexOfDueDateDate) && cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat) && cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone) && cursor.isNull(_cursorIndexOfDueDateLocale) && cursor.isNull(_cursorIndexOfDueDateTimeInLocale) && cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat) && cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone))) {
              final Integer _tmpCustomTimeZoneDate;
              if (cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate)) {
                _tmpCustomTimeZoneDate = null;
              } else {
                // customTimeZoneDate is read as an Integer with getInt, while date is read as a
                // Long with getLong.
                _tmpCustomTimeZoneDate = cursor.getInt(_cursorIndexOfDueDateCustomTimeZoneDate);
              }
              final Long _tmpDate;
              if (cursor.isNull(_cursorIndexOfDueDateDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getLong(_cursorIndexOfDueDateDate);
              }
              final String _tmpDateInStandardFormat;
              if (cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat)) {
                _tmpDateInStandardFormat = null;
              } else {
                _tmpDateInStandardFormat = cursor.getString(_cursorIndexOfDueDateDateInStandardFormat);
              }
              final String _tmpDateInUserTimeZone;
              if (cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone)) {
                _tmpDateInUserTimeZone = null;
              } else {
                _tmpDateInUserTimeZone = cursor.getString(_cursorIndexOfDueDateDateInUserTimeZone);
              }
              final String _tmpLocale;
              if (cursor.isNull(_cursorIndexOfDueDateLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = cursor.getString(_cursorIndexOfDueDateLocale);
              }
              final String _tmpTimeInLocale;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInLocale)) {
                _tmpTimeInLocale = null;
              } else {
                _tmpTimeInLocale = cursor.getString(_cursorIndexOfDueDateTimeInLocale);
              }
              final String _tmpTimeInStandardFormat;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat)) {
                _tmpTimeInStandardFormat = null;
              } else {
                _tmpTimeInStandardFormat = cursor.getString(_cursorIndexOfDueDateTimeInStandardFormat);
              }
              final String _tmpTimeInUserTimeZone;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone)) {
                _tmpTimeInUserTimeZone = null;
              } else {
                _tmpTimeInUserTimeZone = cursor.getString(_cursorIndexOfDueDateTimeInUserTimeZone);
              }
              // The constructor arguments follow SabaDateMoshi's parameter order, which matches
              // the insert's column order for the date fields.
              _tmpDueDate = new SabaDateMoshi(_tmpCustomTimeZoneDate,_tmpDate,_tmpDateInStandardFormat,_tmpDateInUserTimeZone,_tmpLocale,_tmpTimeInLocale,_tmpTimeInStandardFormat,_tmpTimeInUserTimeZone);
            } else {
              _tmpDueDate = null;
            }
            final LearnerChecklistDetails _tmpLearnerChecklistDetails;
            // Learner details are rebuilt when any of their 26 columns is non-null, including the
            // nested date and location columns. A row with only learnerDetails_learnerName set
            // still produces a LearnerChecklistDetails holding that name. All its other scalars
            // are null, and its due date, completion date and location are null as well.
            if (!(cursor.isNull(_cursorIndexOfHeldChecklistId_1) && cursor.isNull(_cursorIndexOfIsLocked) && cursor.isNull(_cursorIndexOfLearnerId_1) && cursor.isNull(_cursorIndexOfLearnerName) && cursor.isNull(_cursorIndexOfOrganization) && cursor.isNull(_cursorIndexOfPictureURL) && cursor.isNull(_cursorIndexOfSource) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfCanEvaluate) && cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate_1) && cursor.isNull(_cursorIndexOfDueDateDate_1) && cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat_1) && cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone_1) && cursor.isNull(_cursorIndexOfDueDateLocale_1) && cursor.isNull(_cursorIndexOfDueDateTimeInLocale_1) && cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat_1) && cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone_1) && cursor.isNull(_cursorIndexOfCompletedOnCustomTimeZoneDate) && cursor.isNull(_cursorIndexOfCompletedOnDate) && cursor.isNull(_cursorIndexOfCompletedOnDateInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnDateInUserTimeZone) && cursor.isNull(_cursorIndexOfCompletedOnLocale) && cursor.isNull(_cursorIndexOfCompletedOnTimeInLocale) && cursor.isNull(_cursorIndexOfCompletedOnTimeInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnTimeInUserTimeZone) && cursor.isNull(_cursorIndexOfDisplayName))) {
              final String _tmpHeldChecklistId_1;
              if (cursor.isNull(_cursorIndexOfHeldChecklistId_1)) {
                _tmpHeldChecklistId_1 = null;
              } else {
                _tmpHeldChecklistId_1 = cursor.getString(_cursorIndexOfHeldChecklistId_1);
              }
              final Boolean _tmpIsLocked;
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOfIsLocked)) {
                _tmp = null;
              } else {
                // Non-zero integers decode to true: a stored 1 gives true, 0 gives false and NULL
                // gives null.
                _tmp = cursor.getInt(_cursorIndexOfIsLocked);
              }
              if (_tmp == null) {
                _tmpIsLocked = null;
              } else {
                _tmpIsLocked = _tmp != 0;
              }
              final String _tmpLearnerId_1;
              if (cursor.isNull(_cursorIndexOfLearnerId_1)) {
                _tmpLearnerId_1 = null;
              } else {
                _tmpLearnerId_1 = cursor.getString(_cursorIndexOfLearnerId_1);
              }
              final String _tmpLearnerName;
              if (cursor.isNull(_cursorIndexOfLearnerName)) {
                _tmpLearnerName = null;
              } else {
                _tmpLearnerName = cursor.getString(_cursorIndexOfLearnerName);
              }
              final String _tmpOrganization;
              if (cursor.isNull(_cursorIndexOfOrganization)) {
                _tmpOrganization = null;
              } else {
                _tmpOrganization = cursor.getString(_cursorIndexOfOrganization);
              }
              final String _tmpPictureURL;
              if (cursor.isNull(_cursorIndexOfPictureURL)) {
                _tmpPictureURL = null;
              } else {
                _tmpPictureURL = cursor.getString(_cursorIndexOfPictureURL);
              }
              final String _tmpSource;
              if (cursor.isNull(_cursorIndexOfSource)) {
                _tmpSource = null;
              } else {
                _tmpSource = cursor.getString(_cursorIndexOfSource);
              }
              final Integer _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              }
              final Boolean _tmpCanEvaluate;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfCanEvaluate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfCanEvaluate);
              }
              if (_tmp_1 == null) {
                _tmpCanEvaluate = null;
              } else {
                _tmpCanEvaluate = _tmp_1 != 0;
              }
              final SabaDateMoshi _tmpDueDate_1;
              // Applies the same all-eight-NULL rule as the row-level due date, here to the detail
              // due-date columns through the _1 indices.
              if (!(cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate_1) && cursor.isNull(_cursorIndexOfDueDateDate_1) && cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat_1) && cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone_1) && cursor.isNull(_cursorIndexOfDueDateLocale_1) && cursor.isNull(_cursorIndexOfDueDateTimeInLocale_1) && cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat_1) && cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone_1))) {
                final Integer _tmpCustomTimeZoneDate_1;
                if (cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate_1)) {
                  _tmpCustomTimeZoneDate_1 = null;
                } else {
                  _tmpCustomTimeZoneDate_1 = cursor.getInt(_cursorIndexOfDueDateCustomTimeZoneDate_1);
                }
                final Long _tmpDate_1;
                if (cursor.isNull(_cursorIndexOfDueDateDate_1)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = cursor.getLong(_cursorIndexOfDueDateDate_1);
                }
                final String _tmpDateInStandardFormat_1;
                if (cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat_1)) {
                  _tmpDateInStandardFormat_1 = null;
                } else {
                  _tmpDateInStandardFormat_1 = cursor.getString(_cursorIndexOfDueDateDateInStandardFormat_1);
                }
                final String _tmpDateInUserTimeZone_1;
                if (cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone_1)) {
                  _tmpDateInUserTimeZone_1 = null;
                } else {
                  _tmpDateInUserTimeZone_1 = cursor.getString(_cursorIndexOfDueDateDateInUserTimeZone_1);
                }
                final String _tmpLocale_1;
                if (cursor.isNull(_cursorIndexOfDueDateLocale_1)) {
                  _tmpLocale_1 = null;
                } else {
                  _tmpLocale_1 = cursor.getString(_cursorIndexOfDueDateLocale_1);
                }
                final String _tmpTimeInLocale_1;
                if (cursor.isNull(_cursorIndexOfDueDateTimeInLocale_1)) {
                  _tmpTimeInLocale_1 = null;
                } else {
                  _tmpTimeInLocale_1 = cursor.getString(_cursorIndexOfDueDateTimeInLocale_1);
                }
                final String _tmpTimeInStandardFormat_1;
                if (cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat_1)) {
                  _tmpTimeInStandardFormat_1 = null;
                } else {
                  _tmpTimeInStandardFormat_1 = cursor.getString(_cursorIndexOfDueDateTimeInStandardFormat_1);
                }
                final String _tmpTimeInUserTimeZone_1;
                if (cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone_1)) {
                  _tmpTimeInUserTimeZone_1 = null;
                } else {
                  _tmpTimeInUserTimeZone_1 = cursor.getString(_cursorIndexOfDueDateTimeInUserTimeZone_1);
                }
                _tmpDueDate_1 = new SabaDateMoshi(_tmpCustomTimeZoneDate_1,_tmpDate_1,_tmpDateInStandardFormat_1,_tmpDateInUserTimeZone_1,_tmpLocale_1,_tmpTimeInLocale_1,_tmpTimeInStandardFormat_1,_tmpTimeInUserTimeZone_1);
              } else {
                _tmpDueDate_1 = null;
              }
              final SabaDateMoshi _tmpCompletedOn;
              // The completion date is built from its eight columns unless every one of them is
              // NULL, in which case it stays null.
              if (!(cursor.isNull(_cursorIndexOfCompletedOnCustomTimeZoneDate) && cursor.isNull(_cursorIndexOfCompletedOnDate) && cursor.isNull(_cursorIndexOfCompletedOnDateInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnDateInUserTimeZone) && cursor.isNull(_cursorIndexOfCompletedOnLocale) && cursor.isNull(_cursorIndexOfCompletedOnTimeInLocale) && cursor.isNull(_cursorIndexOfCompletedOnTimeInStandardFormat) && cursor.isNull(_cursorIndexOfCompletedOnTimeInUserTimeZone))) {
                final Integer _tmpCustomTimeZoneDate_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnCustomTimeZoneDate)) {
                  _tmpCustomTimeZoneDate_2 = null;
                } else {
                  _tmpCustomTimeZoneDate_2 = cursor.getInt(_cursorIndexOfCompletedOnCustomTimeZoneDate);
                }
                final Long _tmpDate_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnDate)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = cursor.getLong(_cursorIndexOfCompletedOnDate);
                }
                final String _tmpDateInStandardFormat_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnDateInStandardFormat)) {
                  _tmpDateInStandardFormat_2 = null;
                } else {
                  _tmpDateInStandardFormat_2 = cursor.getString(_cursorIndexOfCompletedOnDateInStandardFormat);
                }
                final String _tmpDateInUserTimeZone_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnDateInUserTimeZone)) {
                  _tmpDateInUserTimeZone_2 = null;
                } else {
                  _tmpDateInUserTimeZone_2 = cursor.getString(_cursorIndexOfCompletedOnDateInUserTimeZone);
                }
                final String _tmpLocale_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnLocale)) {
                  _tmpLocale_2 = null;
                } else {
                  _tmpLocale_2 = cursor.getString(_cursorIndexOfCompletedOnLocale);
                }
                final String _tmpTimeInLocale_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnTimeInLocale)) {
                  _tmpTimeInLocale_2 = null;
                } else {
                  _tmpTimeInLocale_2 = cursor.getString(_cursorIndexOfCompletedOnTimeInLocale);
                }
                final String _tmpTimeInStandardFormat_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnTimeInStandardFormat)) {
                  _tmpTimeInStandardFormat_2 = null;
                } else {
                  _tmpTimeInStandardFormat_2 = cursor.getString(_cursorIndexOfCompletedOnTimeInStandardFormat);
                }
                final String _tmpTimeInUserTimeZone_2;
                if (cursor.isNull(_cursorIndexOfCompletedOnTimeInUserTimeZone)) {
                  _tmpTimeInUserTimeZone_2 = null;
                } else {
                  _tmpTimeInUserTimeZone_2 = cursor.getString(_cursorIndexOfCompletedOnTimeInUserTimeZone);
                }
                _tmpCompletedOn = new SabaDateMoshi(_tmpCustomTimeZoneDate_2,_tmpDate_2,_tmpDateInStandardFormat_2,_tmpDateInUserTimeZone_2,_tmpLocale_2,_tmpTimeInLocale_2,_tmpTimeInStandardFormat_2,_tmpTimeInUserTimeZone_2);
              } else {
                _tmpCompletedOn = null;
              }
              final SuggestedOfferingModel.Location _tmpLocation;
              // Location has a single column, so it exists exactly when
              // learnerDetails_location_displayName is non-null.
              if (!cursor.isNull(_cursorIndexOfDisplayName)) {
                final String _tmpDisplayName;
                if (cursor.isNull(_cursorIndexOfDisplayName)) {
                  _tmpDisplayName = null;
                } else {
                  _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
                }
                _tmpLocation = new SuggestedOfferingModel.Location(_tmpDisplayName);
              } else {
                _tmpLocation = null;
              }
              // The argument order here is dueDate, completedOn, heldChecklistId, isLocked,
              // learnerId, learnerName, location, organization, pictureURL, source, status,
              // canEvaluate. This differs from the column order, so each value must go to its
              // matching parameter rather than follow the insert list.
              _tmpLearnerChecklistDetails = new LearnerChecklistDetails(_tmpDueDate_1,_tmpCompletedOn,_tmpHeldChecklistId_1,_tmpIsLocked,_tmpLearnerId_1,_tmpLearnerName,_tmpLocation,_tmpOrganization,_tmpPictureURL,_tmpSource,_tmpStatus,_tmpCanEvaluate);
            } else {
              _tmpLearnerChecklistDetails = null;
            }
            // ChecklistLearnerDBTable takes id, checklistName, dueDate, imageUrl, learner details,
            // heldChecklistId and learnerId in that order, which again is not the column order.
            _result.add(new ChecklistLearnerDBTable(_tmpRowId,_tmpChecklistName,_tmpDueDate,_tmpImageUrl,_tmpLearnerChecklistDetails,_tmpHeldChecklistId,_tmpLearnerId));
          }
          return _result;
        }
      };
    }

    /**
     * Suspending delete of every dashboard row, observational or not.
     */
    @Override
    public Object clearChecklists(final Continuation<? super Unit> $completion) {
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          // The shared statement is acquired before the transaction and released in the outer
          // finally. It is therefore returned even when the delete or the transaction throws, and
          // the inner finally ends the transaction before the release.
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashboardsStatement.acquire();
          try {
            __db.beginTransaction();
            try {
              // executeUpdateDelete() runs inside the transaction. setTransactionSuccessful() is reached only when it returns
              // normally.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          } finally {
            __preparedStmtOfDeleteAllDashboardsStatement.release(_stmt);
          }
        }
      }, $completion);
    }

    /**
     * Suspending delete of the learner rows whose id column equals the given id, which are the
     * same rows pagingLearners(id) shows. Rows with other ids are untouched.
     */
    @Override
    public Object deleteLearnersForChecklist(final String id,
        final Continuation<? super Unit> $completion) {
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLearnerByIdStatement.acquire();
          int _argIndex = 1;
          // The argument is bound right after acquire and before the transaction begins.
          _stmt.bindString(_argIndex, id);
          try {
            __db.beginTransaction();
            try {
              // executeUpdateDelete returns the number of rows removed, and that count is
              // discarded. An id with no matching rows deletes nothing and still commits.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          } finally {
            __preparedStmtOfDeleteLearnerByIdStatement.release(_stmt);
          }
        }
      }, $completion);
    }

    /**
     * Suspending delete of every learner row, whatever its id.
     */
    @Override
    public Object clearLearners(final Continuation<? super Unit> $completion) {
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLearnersStatement.acquire();
          try {
            __db.beginTransaction();
            try {
              // The delete runs as one statement inside its own transaction, so on failure none of
              // the learner rows are removed.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          } finally {
            __preparedStmtOfDeleteAllLearnersStatement.release(_stmt);
          }
        }
      }, $completion);
    }

    /**
     * PagingSource over dashboard rows with the given isObservational flag, built the same way as
     * pagingLearners. It has one bound argument, loads LIMIT and OFFSET pages and reloads when
     * FendaRioDBTable changes.
     */
    @Override
    public PagingSource<Integer, FendaRioDBTable> pagingChecklists(final boolean
        isObservational) {
      final String _sql = "SELECT * FROM FendaRioDBTable WHERE isObservational = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final int _tmp;
      // true binds 1 and false binds 0, the encoding the insert adapter uses, so
      // pagingChecklists(true) lists exactly the rows stored with isObservational true.
      _tmp = isObservational ? 1 : 0;
      _statement.bindLong(_argIndex, _tmp);
      return new androidx.room.paging.LimitOffsetPagingSource<FendaRioDBTable>(_statement, __db, "FendaRioDBTable") {
        // Rebuilds FendaRioDBTable entities from one page. Indices are found by name once per page
        // and reused for every row.
        @Override
        protected List<FendaRioDBTable> convertRows(final Cursor cursor) {
          final int _cursorIndexOfChecklistName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checklistName");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
          final int _cursorIndexOfLearnerCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "learnerCount");
          final int _cursorIndexOfLocationCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationCount");
          final int _cursorIndexOfCanAssignChecklist = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canAssignChecklist");
          final int _cursorIndexOfIsObservational = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isObservational");
          final int _cursorIndexOfShowOnlyCompleted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showOnlyCompleted");
          // The dashboard due-date columns carry the fendaRio_ prefix and are the last
          // eight columns of the insert list.
          final int _cursorIndexOfDueDateCustomTimeZoneDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_customTimeZoneDate");
          final int _cursorIndexOfDueDateDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_date");
          final int _cursorIndexOfDueDateDateInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_dateInStandardFormat");
          final int _cursorIndexOfDueDateDateInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_dateInUserTimeZone");
          final int _cursorIndexOfDueDateLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_locale");
          final int _cursorIndexOfDueDateTimeInLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_timeInLocale");
          final int _cursorIndexOfDueDateTimeInStandardFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_timeInStandardFormat");
          final int _cursorIndexOfDueDateTimeInUserTimeZone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fendaRio_timeInUserTimeZone");
          final List<FendaRioDBTable> _result = new ArrayList<FendaRioDBTable>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _tmpChecklistName;
            if (cursor.isNull(_cursorIndexOfChecklistName)) {
              _tmpChecklistName = null;
            } else {
              _tmpChecklistName = cursor.getString(_cursorIndexOfChecklistName);
            }
            final String _tmpId;
            // id is read without an isNull check, matching the adapter's non-null bind.
            _tmpId = cursor.getString(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpLearnerCount;
            if (cursor.isNull(_cursorIndexOfLearnerCount)) {
              _tmpLearnerCount = null;
            } else {
              _tmpLearnerCount = cursor.getInt(_cursorIndexOfLearnerCount);
            }
            final Integer _tmpLocationCount;
            if (cursor.isNull(_cursorIndexOfLocationCount)) {
              _tmpLocationCount = null;
            } else {
              _tmpLocationCount = cursor.getInt(_cursorIndexOfLocationCount);
            }
            final Boolean _tmpCanAssignChecklist;
            // canAssignChecklist decodes through a nullable Integer: NULL gives null, 0 gives
            // false and any other value gives true.
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfCanAssignChecklist)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfCanAssignChecklist);
            }
            if (_tmp == null) {
              _tmpCanAssignChecklist = null;
            } else {
              _tmpCanAssignChecklist = _tmp != 0;
            }
            final boolean _tmpIsObservational;
            final int _tmp_1;
            // isObservational and showOnlyCompleted are primitive booleans, so they are read
            // without an isNull check and decoded as true when non-zero.
            _tmp_1 = cursor.getInt(_cursorIndexOfIsObservational);
            _tmpIsObservational = _tmp_1 != 0;
            final boolean _tmpShowOnlyCompleted;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfShowOnlyCompleted);
            _tmpShowOnlyCompleted = _tmp_2 != 0;
            final SabaDateMoshi _tmpDueDate;
            // The due date is null only when all eight fendaRio_ columns are NULL. Otherwise a
            // SabaDateMoshi is built with whichever fields are present.
            if (!(cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate) && cursor.isNull(_cursorIndexOfDueDateDate) && cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat) && cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone) && cursor.isNull(_cursorIndexOfDueDateLocale) && cursor.isNull(_cursorIndexOfDueDateTimeInLocale) && cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat) && cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone))) {
              final Integer _tmpCustomTimeZoneDate;
              if (cursor.isNull(_cursorIndexOfDueDateCustomTimeZoneDate)) {
                _tmpCustomTimeZoneDate = null;
              } else {
                _tmpCustomTimeZoneDate = cursor.getInt(_cursorIndexOfDueDateCustomTimeZoneDate);
              }
              final Long _tmpDate;
              if (cursor.isNull(_cursorIndexOfDueDateDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = cursor.getLong(_cursorIndexOfDueDateDate);
              }
              final String _tmpDateInStandardFormat;
              if (cursor.isNull(_cursorIndexOfDueDateDateInStandardFormat)) {
                _tmpDateInStandardFormat = null;
              } else {
                _tmpDateInStandardFormat = cursor.getString(_cursorIndexOfDueDateDateInStandardFormat);
              }
              final String _tmpDateInUserTimeZone;
              if (cursor.isNull(_cursorIndexOfDueDateDateInUserTimeZone)) {
                _tmpDateInUserTimeZone = null;
              } else {
                _tmpDateInUserTimeZone = cursor.getString(_cursorIndexOfDueDateDateInUserTimeZone);
              }
              final String _tmpLocale;
              if (cursor.isNull(_cursorIndexOfDueDateLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = cursor.getString(_cursorIndexOfDueDateLocale);
              }
              final String _tmpTimeInLocale;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInLocale)) {
                _tmpTimeInLocale = null;
              } else {
                _tmpTimeInLocale = cursor.getString(_cursorIndexOfDueDateTimeInLocale);
              }
              final String _tmpTimeInStandardFormat;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInStandardFormat)) {
                _tmpTimeInStandardFormat = null;
              } else {
                _tmpTimeInStandardFormat = cursor.getString(_cursorIndexOfDueDateTimeInStandardFormat);
              }
              final String _tmpTimeInUserTimeZone;
              if (cursor.isNull(_cursorIndexOfDueDateTimeInUserTimeZone)) {
                _tmpTimeInUserTimeZone = null;
              } else {
                _tmpTimeInUserTimeZone = cursor.getString(_cursorIndexOfDueDateTimeInUserTimeZone);
              }
              _tmpDueDate = new SabaDateMoshi(_tmpCustomTimeZoneDate,_tmpDate,_tmpDateInStandardFormat,_tmpDateInUserTimeZone,_tmpLocale,_tmpTimeInLocale,_tmpTimeInStandardFormat,_tmpTimeInUserTimeZone);
            } else {
              _tmpDueDate = null;
            }
            // The constructor order is checklistName, dueDate, id, imageUrl, learnerCount,
            // locationCount, canAssignChecklist, isObservational, showOnlyCompleted. dueDate comes
            // second here although its columns come last in the table.
            _result.add(new FendaRioDBTable(_tmpChecklistName,_tmpDueDate,_tmpId,_tmpImageUrl,_tmpLearnerCount,_tmpLocationCount,_tmpCanAssignChecklist,_tmpIsObservational,_tmpShowOnlyCompleted));
          }
          return _result;
        }
      };
    }

    /**
     * Suspending delete of dashboard rows with the given isObservational flag, leaving rows with
     * the other flag in place. For example, deleteChecklists(false) binds 0 and removes only the
     * non-observational rows.
     */
    @Override
    public Object deleteChecklists(final boolean isObservational,
        final Continuation<? super Unit> $completion) {
      return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
        @Override
        public Unit call() throws Exception {
          final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObservationalDashboardsStatement.acquire();
          int _argIndex = 1;
          final int _tmp;
          _tmp = isObservational ? 1 : 0;
          _stmt.bindLong(_argIndex, _tmp);
          try {
            __db.beginTransaction();
            try {
              // The delete runs inside its own transaction, and the outer finally releases the
              // shared statement even if the delete fails.
              _stmt.executeUpdateDelete();
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          } finally {
            __preparedStmtOfDeleteObservationalDashboardsStatement.release(_stmt);
          }
        }
      }, $completion);
    }
  }
// endregion
