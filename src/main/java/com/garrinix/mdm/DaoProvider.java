/*
 * Supplies one typed BaseDao for each of fifteen tracking and content model classes.
 * SabaEnvironment.createSabaDbHelper returns this interface, so callers obtain their DAOs through
 * the environment's implementation.
 */
package com.garrinix.mdm;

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
import com.garrinix.model.TrackingData;

public interface DaoProvider {
    /**
     * Each getter is typed by its model, so callers use createOrUpdate, queryForId and the other
     * methods on that type without casting.
     */
    BaseDao<CMIComment> getCmiCommentDao();

    BaseDao<CMIInteraction> getCmiInteractionDao();

    BaseDao<CMIObjective> getCmiObjectiveDao();

    BaseDao<CMIPreference> getCmiPreferenceDao();

    BaseDao<CMIRegistration> getCmiRegistrationDao();

    BaseDao<CMISession> getCmiSessionDao();

    BaseDao<ContentAttempt> getContentAttemptDao();

    BaseDao<Content> getContentDao();

    BaseDao<ContentResultData> getContentResultDataDao();

    BaseDao<CorrectResponse> getCorrectResponseDao();

    BaseDao<InteractionObjective> getInteractionObjectiveDao();

    BaseDao<InteractionResult> getInteractionResultDao();

    BaseDao<LearnerData> getLearnerDataDao();

    BaseDao<LearningContext> getLearningContextDao();

    BaseDao<TrackingData> getTrackingDataDao();
}
