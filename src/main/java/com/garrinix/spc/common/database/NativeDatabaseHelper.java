/*
 * Opens the app's SQLite database file through ORMLite and manages its schema: onCreate builds one
 * table per model class, and onUpgrade drops those same tables and calls onCreate to rebuild them
 * empty. The Android open helper calls these methods itself, when the database is first opened or
 * when its stored version is lower than DATABASE_VERSION, so app code never calls them directly.
 * Both methods must list the same model classes; a class added only to onCreate would make
 * createTable fail on upgrade, because its old table would still be there. Each SQLException is
 * logged and rethrown unchecked, so a schema failure stops the database from opening.
 */
package com.garrinix.spc.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garrinix.model.ActivityStateInfo;
import com.garrinix.model.AttemptInfo;
import com.garrinix.model.AttemptTrackingInfo;
import com.garrinix.model.AuditObject;
import com.garrinix.model.CMIComment;
import com.garrinix.model.CMIInteraction;
import com.garrinix.model.CMIObjective;
import com.garrinix.model.CMIPreference;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.model.Content;
import com.garrinix.model.ContentAttempt;
import com.garrinix.model.ContentResultData;
import com.garrinix.model.CorrectResponse;
import com.garrinix.model.InteractionObjective;
import com.garrinix.model.InteractionResult;
import com.garrinix.model.LearnerData;
import com.garrinix.model.LearningContext;
import com.garrinix.model.ObjectiveTrackingInfo;
import com.garrinix.model.ResultObject;
import com.garrinix.model.SabaObject;
import com.garrinix.model.SortAndFilterData;
import com.garrinix.model.TrackingData;
import com.garrinix.util.LogUtil;
import java.sql.SQLException;

/**
 * Helper class for making connection to the native database
 */
public class NativeDatabaseHelper extends OrmLiteSqliteOpenHelper {

	// name of the database file
	private static final String DATABASE_NAME = "sabaAnywhere.db";
	// any time you make changes to your database objects, you may have to increase the database version
	private static final int DATABASE_VERSION = 1;


	public NativeDatabaseHelper(Context context) {
		// The null argument keeps the default cursor factory, and the raw resource id gives
		// ORMLite its table configuration file, so it does not scan model annotations at runtime.
		// Raising DATABASE_VERSION above the version stored in the file makes the next open run
		// onUpgrade, which deletes all stored rows.
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
	}

	/**
	 * Adds nothing to the superclass close; the Native*Dao singletons keep the DAOs they got from
	 * this helper after it closes.
	 */
	@Override
	public void close() {

		super.close();
	}

	/**
	 * This is called when the database is first created. Usually you should call createTable statements here to create
	 * the tables that will store your data.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {

		// The tables are created one after another in this order; Android runs onCreate inside a
		// transaction, so an exception at any step rolls back the tables made before it, and the
		// next open tries again.
		try {
			LogUtil.logLong("DB", "onCreate");
			// createTable issues a plain CREATE TABLE, so it throws if the table already exists;
			// onUpgrade relies on dropping each table first.
			TableUtils.createTable(connectionSource, SabaObject.class);
			LogUtil.logLong("DB", "Created SabaObject");
			TableUtils.createTable(connectionSource, ResultObject.class);
			LogUtil.logLong("DB", "Created ResultObject");
			TableUtils.createTable(connectionSource, ActivityStateInfo.class);
			LogUtil.logLong("DB", "Created ActivityStateInfo");
			TableUtils.createTable(connectionSource, AttemptInfo.class);
			LogUtil.logLong("DB", "Created AttemptInfo");
			TableUtils.createTable(connectionSource, AttemptTrackingInfo.class);
			LogUtil.logLong("DB", "Created AttemptTrackingInfo");
			TableUtils.createTable(connectionSource, AuditObject.class);
			LogUtil.logLong("DB", "Created AuditObject");
			TableUtils.createTable(connectionSource, CMISession.class);
			LogUtil.logLong("DB", "Created CMISession");
			TableUtils.createTable(connectionSource, CMIObjective.class);
			LogUtil.logLong("DB", "Created CMIObjective");
			TableUtils.createTable(connectionSource, CMIPreference.class);
			LogUtil.logLong("DB", "Created CMIPreference");
			TableUtils.createTable(connectionSource, CMIInteraction.class);
			LogUtil.logLong("DB", "Created CMIInteraction");
			TableUtils.createTable(connectionSource, CMIComment.class);
			LogUtil.logLong("DB", "Created CMIComment");
			TableUtils.createTable(connectionSource, CMIRegistration.class);
			LogUtil.logLong("DB", "Created CMIRegistration");
			TableUtils.createTable(connectionSource, Content.class);
			LogUtil.logLong("DB", "Created Content");
			TableUtils.createTable(connectionSource, ContentAttempt.class);
			LogUtil.logLong("DB", "Created Content Attempt");
			TableUtils.createTable(connectionSource, ContentResultData.class);
			LogUtil.logLong("DB", "Created Content Result Data");
			TableUtils.createTable(connectionSource, CorrectResponse.class);
			LogUtil.logLong("DB", "Created Correct Response");
			TableUtils.createTable(connectionSource, InteractionObjective.class);
			LogUtil.logLong("DB", "Created Interaction Objective");
			TableUtils.createTable(connectionSource, InteractionResult.class);
			LogUtil.logLong("DB", "Created Interaction Result");
			TableUtils.createTable(connectionSource, LearnerData.class);
			LogUtil.logLong("DB", "Created Learner Data");
			TableUtils.createTable(connectionSource, LearningContext.class);
			LogUtil.logLong("DB", "Created Learning Context");
			TableUtils.createTable(connectionSource, ObjectiveTrackingInfo.class);
			LogUtil.logLong("DB", "Created Objective Tracking Info");
			TableUtils.createTable(connectionSource, SortAndFilterData.class);
			LogUtil.logLong("DB", "Created Sort And Filter Data");
			TableUtils.createTable(connectionSource, TrackingData.class);
			LogUtil.logLong("DB", "Created Tracking Data");
			
			
			// Reached only when all 23 createTable calls have succeeded.
			LogUtil.logLong("DB", "Created All Tables");

		}
		catch (SQLException e) {
			LogUtil.logMessage(NativeDatabaseHelper.class.getName() + "::Can't create database::" + e);
			// Wrapping in RuntimeException lets the failure leave this override, whose signature
			// allows no checked exception, and makes the open call that triggered it fail.
			throw new RuntimeException(e);
		}
	}

	/**
	 * This is called when your application is upgraded and it has a higher version number. All tables are
	 * dropped and created again.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

		try {
			// Every model table is dropped and rebuilt empty, whatever oldVersion and newVersion
			// are, so upgrading from 1 to 2 loses all stored rows.
			LogUtil.logLong(NativeDatabaseHelper.class.getName(), "onUpgrade");
			// The true flag tells ORMLite to ignore errors, so a table missing from the old
			// database does not stop the sequence.
			TableUtils.dropTable(connectionSource, SabaObject.class, true);
			TableUtils.dropTable(connectionSource, ResultObject.class, true);
			TableUtils.dropTable(connectionSource, ActivityStateInfo.class, true);
			TableUtils.dropTable(connectionSource, AttemptInfo.class, true);
			TableUtils.dropTable(connectionSource, AttemptTrackingInfo.class, true);
			TableUtils.dropTable(connectionSource, AuditObject.class, true);
			TableUtils.dropTable(connectionSource, CMIComment.class, true);
			TableUtils.dropTable(connectionSource, CMIInteraction.class, true);
			TableUtils.dropTable(connectionSource, CMIObjective.class, true);
			TableUtils.dropTable(connectionSource, CMIPreference.class, true);
			TableUtils.dropTable(connectionSource, CMISession.class, true);
			TableUtils.dropTable(connectionSource, CMIRegistration.class, true);
			TableUtils.dropTable(connectionSource, Content.class, true);
			TableUtils.dropTable(connectionSource, ContentAttempt.class, true);
			TableUtils.dropTable(connectionSource, ContentResultData.class, true);
			TableUtils.dropTable(connectionSource, CorrectResponse.class, true);
			TableUtils.dropTable(connectionSource, InteractionObjective.class, true);
			TableUtils.dropTable(connectionSource, InteractionResult.class, true);
			TableUtils.dropTable(connectionSource, LearnerData.class, true);
			TableUtils.dropTable(connectionSource, LearningContext.class, true);
			TableUtils.dropTable(connectionSource, ObjectiveTrackingInfo.class, true);
			TableUtils.dropTable(connectionSource, SortAndFilterData.class, true);
			TableUtils.dropTable(connectionSource, TrackingData.class, true);
			// Recreates the same tables from the current model definitions; since this runs inside
			// the same upgrade transaction, a failure here also undoes the drops above.
			onCreate(db, connectionSource);
		}
		catch (SQLException e) {
			LogUtil.logMessage(NativeDatabaseHelper.class.getName() + "::Can't drop databases::" + e);
			// As in onCreate, a drop failure is rethrown unchecked after logging, which leaves the
			// database at its old version.
			throw new RuntimeException(e);
		}
	}
}
