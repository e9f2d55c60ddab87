/*
 * Implements DaoProvider on top of one NativeDatabaseHelper: each getter hands back the shared
 * singleton DAO for one model class and passes it this object's helper. The constructor creates
 * the helper; instantiate creates one from the application context only if the field is null.
 * Because each DAO class keeps a static instance, the helper passed on the first request for a DAO
 * is the one it keeps using, even if a later NativeSabaDbHelper supplies a different helper. There
 * is one getter for each table that NativeDatabaseHelper creates.
 */
package com.garrinix.spc.common.database;

import android.content.Context;

import com.garrinix.mdm.DaoProvider;
import com.garrinix.mdm.BaseDao;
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
import com.garrinix.util.AppshellConfiguration;
/**
 * Implementation of {@link DaoProvider} which provides access to native database classes
 */
public class NativeSabaDbHelper implements DaoProvider {
	
	/**
	 * Every getter passes this helper on, but it matters only for DAOs not yet created.
	 */
	private NativeDatabaseHelper mNativeDatabaseHelper = null;
	
	/**
	 * Constructor, instantiates the Native database helper
	 * @param context
	 */
    public NativeSabaDbHelper(Context context) {	
    	// Creating the helper does not open the database file; SQLiteOpenHelper opens it on the
    	// first database access, running onCreate or onUpgrade if needed.
    	mNativeDatabaseHelper = new NativeDatabaseHelper(context);
    }
    
	public BaseDao<ActivityStateInfo> getActivityStateInfoDao() {
		// Like every getter here, this calls getInstance on each request, so repeated calls return
		// the same object.
		return NativeActivityStateInfoDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<AttemptInfo> getAttemptInfoDao() {
		return NativeAttemptInfoDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<AttemptTrackingInfo> getAttemptTrackingInfoDao() {
		return NativeAttemptTrackingInfoDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<AuditObject> getAuditObjectDao() {
		return NativeAuditObjectDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMIComment> getCmiCommentDao() {
		return NativeCmiCommentDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMIInteraction> getCmiInteractionDao() {
		return NativeCmiInteractionDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMIObjective> getCmiObjectiveDao() {
		return NativeCmiObjectiveDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMIPreference> getCmiPreferenceDao() {
		return NativeCmiPreferenceDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMIRegistration> getCmiRegistrationDao() {
		return NativeCmiRegistrationDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CMISession> getCmiSessionDao() {
		return NativeCmiSessionDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<ContentAttempt> getContentAttemptDao() {
		return NativeContentAttemptDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<Content> getContentDao() {
		return NativeContentDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<ContentResultData> getContentResultDataDao() {
		return NativeContentResultDataDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<CorrectResponse> getCorrectResponseDao() {
		return NativeCorrectResponseDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<InteractionObjective> getInteractionObjectiveDao() {
		return NativeInteractionObjectiveDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<InteractionResult> getInteractionResultDao() {
		// The InteractionResult, LearnerData and LearningContext DAOs in this package return null
		// from queryForId(int), so callers must pass String ids.
		return NativeInteractionResultDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<LearnerData> getLearnerDataDao() {
		return NativeLearnerDataDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<LearningContext> getLearningContextDao() {
		return NativeLearningContextDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<ObjectiveTrackingInfo> getObjectiveTrackingDao() {
		// The getter name differs from the model class name ObjectiveTrackingInfo; the DAO it
		// returns is NativeObjectiveTrackingInfoDao.
		return NativeObjectiveTrackingInfoDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<ResultObject> getResultObjDao() {
		return NativeResultObjDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<SabaObject> getSabaObjDao() {
		return NativeSabaObjectDao.getInstance(mNativeDatabaseHelper);
	}

	public BaseDao<SortAndFilterData> getSortAndFilterDao() {
		return NativeSortAndFilterDao.getInstance(mNativeDatabaseHelper);
	}

	@Override
	public BaseDao<TrackingData> getTrackingDataDao() {
		// A table added to NativeDatabaseHelper can be reached through this provider only once it
		// has a getter like these.
		return NativeTrackingDataDao.getInstance(mNativeDatabaseHelper);
	}
	
	/*
	 * Creates the native database helper from the application context if there is none yet
	 */
	public DaoProvider instantiate() {
		
		// Using the application context keeps the helper from holding on to the activity. This
		// path requires AppshellConfiguration to have a current activity when the helper is null.
		if (mNativeDatabaseHelper == null)
			mNativeDatabaseHelper = new NativeDatabaseHelper(AppshellConfiguration.getInstance().getSpcActivity().getApplicationContext());
		
		// Returning this lets callers chain instantiate() with a getter; when the field is already
		// set, the existing helper is kept.
		return this;
	}
}
