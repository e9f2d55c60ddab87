/*
 * Keeps the learning-progress records of one learner context for one content package, and reads
 * and writes them through DAOs taken from the content session's database helper. The whole
 * tracking tree is loaded and refreshed on first use and cached in a field: tracking data, then
 * attempts, registrations, sessions and interactions. After that, callers change it in memory
 * through merge helpers and find methods, and store it either piece by piece or all at once with
 * saveAll. startAttempt builds one registration per manifest item, and createSession and
 * updateSession record each launch. finishAttempt rolls registration statuses and scores up into
 * the attempt. Attempts carry a synchronized flag: markAttemptDirty and finishAttempt clear it,
 * and markSynchronized sets it again on the attempt and everything under it.
 */
package app.cmi;

import com.garrinix.anywhere.player.model.AttemptStatus;
import com.garrinix.anywhere.player.model.CMICredit;
import com.garrinix.anywhere.player.model.CMIEntry;
import com.garrinix.anywhere.player.model.LessonMode;
import com.garrinix.anywhere.player.model.LessonStatus;
import com.garrinix.model.AuditObject;
import com.garrinix.model.CMIComment;
import com.garrinix.model.CMIInteraction;
import com.garrinix.model.CMIObjective;
import com.garrinix.model.CMIPreference;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.model.ContentAttempt;
import com.garrinix.model.ContentResultData;
import com.garrinix.model.CorrectResponse;
import com.garrinix.model.InteractionObjective;
import com.garrinix.model.LearnerContext;
import com.garrinix.model.LearnerData;
import com.garrinix.model.LearningContext;
import com.garrinix.model.TrackingData;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.mdm.BaseDao;
import com.garrinix.mdm.DaoProvider;
import app.messages.FormattedException;
import app.context.ScormPackage;
import app.content.ContentSession;
import app.registration.ContentItem;
import app.registration.Manifest;
import common.IdGenerator;
import common.Validator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Loads, updates and stores the tracking data of one learner context.
 */
public class TrackingManager {
    /**
     * Cached root of the tracking tree, shared by every method. It is null until ensureLoaded or
     * setTrackingData assigns it, so code reading it directly must run after one of them.
     */
    private TrackingData trackingData;
    private DaoProvider daoFactory;
    /**
     * Compared with 1.3 and 1.3.1 in startAttempt to decide which manifest items get
     * registrations.
     */
    private String version;
    private BaseDao<LearningContext> learningContextDao;
    private BaseDao<ContentAttempt> contentAttemptDao;
    private BaseDao<TrackingData> trackingDataDao;
    private BaseDao<CMIRegistration> cmiRegistrationDao;
    private BaseDao<ContentResultData> contentResultDataDao;
    private LearnerContext learnerContext;
    /**
     * Taken once from the learner context at construction and used to look up the content package
     * in startAttempt.
     */
    private String contentId;

    {
        // Runs before the constructor body on every new instance, so each manager holds its own
        // DAO references obtained from the current content session.
        daoFactory = ContentSession.getInstance().getDbHelper();
        learningContextDao = daoFactory.getLearningContextDao();
        contentAttemptDao = daoFactory.getContentAttemptDao();
        trackingDataDao = daoFactory.getTrackingDataDao();
        contentResultDataDao = daoFactory.getContentResultDataDao();
        cmiRegistrationDao = daoFactory.getCmiRegistrationDao();
    }

    public TrackingManager(LearnerContext learnerContext) {
        this.learnerContext = learnerContext;
        this.contentId = learnerContext.getContentID();
    }

    /**
     * Builds an in-memory attempt that starts active and not attempted. The tracking data must
     * already be loaded, because the attempt number comes from its attempt list.
     */
    private ContentAttempt createAttempt() throws FormattedException {
        ContentAttempt contentAttempt = new ContentAttempt();
        contentAttempt.setAttemptLocalId(IdGenerator.generate("attem"));
        // Numbers are one-based and count the attempts already in memory. Two existing attempts
        // give attempt number 3.
        BigInteger attemptNumber = BigInteger.valueOf(trackingData.getContentAttempts().size() + 1);
        contentAttempt.setAttemptNumber(attemptNumber);

        contentAttempt.setAttemptStatus(AttemptStatus.ACTIVE.value());
        contentAttempt.setLessonStatus(LessonStatus.NOT_ATTEMPTED.value());
        contentAttempt.setCreatedOn(new Date());
        contentAttempt.setUpdatedOn(contentAttempt.getCreatedOn());
        return contentAttempt;
    }

    /**
     * Maps one manifest item to a fresh registration with zero counters, empty text fields, normal
     * mode, credit, ab-initio entry and empty session, objective and comment lists.
     */
    private CMIRegistration createRegistration(ContentItem contentItem) throws FormattedException {
        CMIRegistration registration = new CMIRegistration();
        BigDecimal masteryScore = null;
        BigDecimal completionThreshold = null;
        // values that are not numbers stay null
        try {
            // A null or non-numeric value makes the BigDecimal constructor throw, and the empty
            // catch leaves the field null, so a missing mastery score or threshold is stored as
            // null.
            masteryScore = new BigDecimal(contentItem.getMasteryScore());
        } catch (Exception ex) {
        }
        try {
            completionThreshold = new BigDecimal(contentItem.getCompletionThreshold());
        } catch (Exception ex) {
        }

        registration.setCmiregLocalId(IdGenerator.generate("aireg"));
        registration.setActivityID(contentItem.getIdentifier());
        registration.setResourceID(contentItem.getIdentifierRef());
        registration.setTitle(contentItem.getItemTitle());
        registration.setMasteryScore(masteryScore);
        registration.setCompletionThreshold(completionThreshold);
        // createSession increments this count and copies it into each new session's attempt
        // number, so it begins at zero.
        registration.setTotalAttempts(BigInteger.valueOf(0));
        registration.setTotalTime(0L);
        registration.setLessonMode(LessonMode.NORMAL.value());
        registration.setLessonLocation("");
        registration.setSuspendData("");
        registration.setCredit(CMICredit.CREDIT.value());
        registration.setLessonStatus(LessonStatus.NOT_ATTEMPTED.value());
        registration.setEntry(CMIEntry.AB_INITIO.value());
        registration.setCluster(contentItem.getHasChildItems());
        registration.setCreatedOn(new Date());
        registration.setUpdatedOn(registration.getCreatedOn());
        registration.setSessions(new ArrayList<CMISession>());
        registration.setObjectives(new ArrayList<CMIObjective>());
        registration.setComments(new ArrayList<CMIComment>());
        return registration;
    }

    /**
     * Loads the tree if needed, then does a linear search over every attempt by local ID. It
     * returns null when none matches, which markSynchronized treats as nothing to do.
     */
    private ContentAttempt findAttemptById(String attemptId) throws FormattedException {
        this.ensureLoaded();

        ContentAttempt targetAttempt = null;
        for (ContentAttempt attempt : trackingData.getContentAttempts()) {
            if (attempt.getAttemptLocalId().equals(attemptId)) {
                targetAttempt = attempt;
                break;
            }
        }

        return targetAttempt;
    }

    // Average of the raw scores, each scaled to a maximum of 100
    private BigDecimal calculateScore(ContentAttempt contentAttempt) {
        double sum = 0;
        int count = 0;
        for (CMIRegistration registration : contentAttempt.getLessons()) {
            // A missing or non-positive maximum falls back to 100, so the raw score is then taken
            // as a percentage already.
            double scoreMax = 100;

            if (registration.getScoreMax() != null
                    && registration.getScoreMax().doubleValue() > 0) {
                scoreMax = registration.getScoreMax().doubleValue();
            }

            if (registration.getScoreRaw() != null) {
                count++;
                // A raw score of 8 with a maximum of 10 adds 80, and a raw score of 50 with no
                // maximum adds 50, so these two registrations average to 65. Registrations without
                // a raw score are not counted.
                sum += registration.getScoreRaw().doubleValue() * (100 / scoreMax);
            }
        }

        // When no registration has a raw score the result is null, and finishAttempt stores that
        // null as the attempt score. The BigDecimal is built from a double, so it keeps that
        // double's full binary expansion.
        if (count == 0)
            return null;
        else
            return new BigDecimal(sum / count);
    }

    // Rolls the lesson statuses of all registrations up into one attempt status
    private String calculateLessonStatus(ContentAttempt contentAttempt) {
        int activities = 0;
        int passed = 0;
        int completed = 0;
        int browsed = 0;
        int notAttempted = 0;
        int failed = 0;

        for (CMIRegistration registration : contentAttempt.getLessons()) {
            activities++;

            // Statuses are compared as strings, so each registration needs a non-null lesson
            // status or this line throws. A status that is none of the five counted ones only
            // raises the activity count.
            if (registration.getLessonStatus().equals(LessonStatus.PASSED.value())) {
                passed++;
            }
            if (registration.getLessonStatus().equals(LessonStatus.COMPLETED.value())) {
                completed++;
            }
            if (registration.getLessonStatus().equals(LessonStatus.BROWSED.value())) {
                browsed++;
            }
            if (registration.getLessonStatus().equals(LessonStatus.NOT_ATTEMPTED.value())) {
                notAttempted++;
            }
            if (registration.getLessonStatus().equals(LessonStatus.FAILED.value())) {
                failed++;
            }
        }

        // An attempt with no registrations counts as not attempted.
        if (activities == 0) {
            return LessonStatus.NOT_ATTEMPTED.value();
        }
        // When every registration shares one status, that status is the result. The checks go in
        // the order passed, failed, completed, browsed.
        if (activities == passed)
            return LessonStatus.PASSED.value();
        if (activities == failed)
            return LessonStatus.FAILED.value();
        if (activities == completed)
            return LessonStatus.COMPLETED.value();
        if (activities == browsed)
            return LessonStatus.BROWSED.value();
        // Once the uniform cases are ruled out, a single not-attempted registration makes the
        // whole attempt not attempted. For example, two passed and one not attempted give not
        // attempted.
        if (activities == notAttempted || notAttempted > 0)
            return LessonStatus.NOT_ATTEMPTED.value();
        // Passed mixed only with completed rolls up to passed. Two passed and one completed give
        // activities 3 = 2 + 1.
        if (activities == passed + completed)
            return LessonStatus.PASSED.value();
        // Failed mixed only with completed rolls up to failed.
        if (activities == failed + completed)
            return LessonStatus.FAILED.value();
        // Any other mix, such as passed with failed or browsed with completed, rolls up to
        // incomplete.
        return LessonStatus.INCOMPLETE.value();
    }

    private String getVersion() throws FormattedException {
        return version;
    }

    /**
     * Orders sessions by attempt number, so both sessions need a non-null attempt number.
     */
    private static int compareSessions(CMISession session1, CMISession session2) {
        return session1.getAttemptNumber().compareTo(session2.getAttemptNumber());
    }

    /**
     * Changes only the registration in memory. The merged preference is written when saveAll
     * stores the registration's preference.
     */
    public void updatePreference(CMIRegistration registration, CMIPreference partialPreference)
            throws FormattedException {
        CMIPreference oldPreference = registration.getCmiPreference();
        PreferenceMerger preferenceMerger = new PreferenceMerger(oldPreference);
        CMIPreference newPreference = (CMIPreference) preferenceMerger.merge(partialPreference);
        registration.setCmiPreference(newPreference);
    }

    /**
     * Merges the partial values into the registration of the active attempt that has the same
     * local ID, then stores the result at once. An ID that is not found throws with that ID in the
     * message.
     */
    public CMIRegistration updateRegistration(CMIRegistration partialRegistration) throws FormattedException {
        CMIRegistration registration = findRegistrationById(partialRegistration.getCmiregLocalId());

        if (registration == null) {
            throw new FormattedException("Lesson data not found for update: "
                    + partialRegistration.getCmiregLocalId());
        }

        RegistrationMerger merger = new RegistrationMerger(registration);
        CMIRegistration resultRegistration = (CMIRegistration) merger.merge(partialRegistration);
        cmiRegistrationDao = daoFactory.getCmiRegistrationDao();
        // The result takes the stored registration's attempt link before saving, so the row stays
        // attached to the same attempt.
        resultRegistration.setContentAttempt(registration.getContentAttempt());
        cmiRegistrationDao.createOrUpdate(resultRegistration);
        return resultRegistration;
    }

    /**
     * Looks the session up only among the given registration's sessions, merges the partial
     * session into it and stores it linked to that registration. An unknown session ID throws.
     */
    public CMISession updateSession(CMIRegistration registration, CMISession partialSession) throws FormattedException {
        CMISession session = findSessionById(registration, partialSession.getCmisessionLocalId());

        if (session == null) {
            throw new FormattedException("Session data not found for update: "
                    + partialSession.getCmisessionLocalId());
        }

        SessionMerger sessionMerger = new SessionMerger(session, registration);
        CMISession resultSession = (CMISession) sessionMerger.merge(partialSession);
        BaseDao<CMISession> cmiSessionDao = daoFactory.getCmiSessionDao();
        resultSession.setCmiRegistration(registration);
        cmiSessionDao.createOrUpdate(resultSession);
        return resultSession;
    }

    /**
     * Flags the active or suspended attempt as not synchronized and stores only that attempt row.
     * If no such attempt exists, getActiveAttempt returns null and the first setter call throws.
     */
    public void markAttemptDirty() throws FormattedException {
        ContentAttempt contentAttempt = getActiveAttempt();
        contentAttempt.setSynchronized(false);
        contentAttempt.setUpdatedOn(new Date());
        // The parent link is set before the store so the attempt row references this tracking
        // data.
        contentAttempt.setTrackingData(trackingData);
        contentAttemptDao.createOrUpdate(contentAttempt);
    }

    /**
     * Sets the synchronized flag and one shared timestamp on the attempt with the same local ID
     * and on its children that are still unsynchronized, then stores the whole tree.
     */
    public void markSynchronized(ContentAttempt contentAttempt) throws FormattedException {
        Date syncDate = new Date();
        ContentAttempt inDatabase = findAttemptById(contentAttempt.getAttemptLocalId());
        // An unknown attempt, or one already flagged as synchronized, returns without changing or
        // saving anything.
        if (inDatabase == null || inDatabase.isSynchronized()) {
            return;
        }

        inDatabase.setSynchronized(true);
        inDatabase.setLastSynchronizedOn(syncDate);
        // Only registrations still flagged unsynchronized are walked. The sessions, objectives and
        // preference of an already synchronized registration are left as they are.
        for (CMIRegistration registration : inDatabase.getLessons()) {
            if (!registration.isSynchronized()) {
                registration.setSynchronized(true);
                registration.setLastSynchronizedOn(syncDate);

                for (CMISession session : registration.getSessions()) {
                    if (!session.isSynchronized()) {
                        session.setSynchronized(true);
                        session.setLastSynchronizedOn(syncDate);
                    }
                    // Interactions are visited for every session of such a registration, even when
                    // the session itself was already synchronized.
                    Collection<CMIInteraction> interactions = session.getInteractions();
                    for (CMIInteraction interaction : interactions) {
                        if (!interaction.isSynchronized()) {
                            interaction.setSynchronized(true);
                            interaction.setLastSynchronizedOn(syncDate);
                        }
                    }
                }

                for (CMIObjective objective : registration.getObjectives()) {
                    if (!objective.isSynchronized()) {
                        objective.setSynchronized(true);
                        objective.setLastSynchronizedOn(syncDate);
                    }
                }

                AuditObject preference = registration.getCmiPreference();

                if (preference != null && !preference.isSynchronized()) {
                    preference.setSynchronized(true);
                    preference.setLastSynchronizedOn(syncDate);
                }
            }
        }

        // Flags changed in memory reach the database only through this full save.
        saveAll();
    }

    /**
     * Recomputes the active attempt's lesson status and averaged score from its registrations,
     * flags it unsynchronized, and saves the attempt and then the whole tree.
     */
    public void finishAttempt() throws FormattedException {
        ContentAttempt contentAttempt = getActiveAttempt();
        contentAttempt.setLessonStatus(calculateLessonStatus(contentAttempt));
        contentAttempt.setScoreRaw(calculateScore(contentAttempt));

        contentAttempt.setSynchronized(false);
        contentAttempt.setUpdatedOn(new Date());
        contentAttempt.setTrackingData(trackingData);
        contentAttemptDao.createOrUpdate(contentAttempt);
        saveAll();
    }

    /**
     * Loads the tree if needed and returns true as soon as one attempt is flagged unsynchronized.
     */
    public boolean hasUnsynchronizedAttempts() throws FormattedException {
        TrackingData trackingData = this.getTrackingData();

        for (ContentAttempt attempt : trackingData.getContentAttempts()) {
            if (!attempt.isSynchronized()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes all stored rows of this tree. It deletes children before parents: correct responses,
     * then interactions, sessions, registrations and attempts, and finally the learning context,
     * the result data and the tracking data row.
     */
    public void deleteTrackingData() {
        try {
            TrackingData trackingData = this.getTrackingData();

            // Deletion runs only when tracking data is present and its track ID is positive.
            // Otherwise the method does nothing.
            if (trackingData != null && trackingData.getTrackId() > 0) {
                BaseDao<CMISession> cmiSessionDao = daoFactory.getCmiSessionDao();
                BaseDao<CMIInteraction> cmiInteractionDao = daoFactory.getCmiInteractionDao();
                BaseDao<CorrectResponse> correctResponseDao = daoFactory.getCorrectResponseDao();

                for (ContentAttempt contentAttempt : trackingData.getContentAttempts()) {
                    for (CMIRegistration cmiRegistration : contentAttempt.getLessons()) {
                        for (CMISession cmiSession : cmiRegistration.getSessions()) {
                            Collection<CMIInteraction> cmiInteractions = cmiSession.getInteractions();

                            for (CMIInteraction cmiInteraction : cmiInteractions) {
                                Collection<CorrectResponse> correctResponses = cmiInteraction.getCorrectResponses();

                                for (CorrectResponse correctResponse : correctResponses) {
                                    correctResponseDao.delete(correctResponse);
                                }

                                cmiInteractionDao.delete(cmiInteraction);
                            }

                            cmiSessionDao.delete(cmiSession);
                        }

                        cmiRegistrationDao.delete(cmiRegistration);
                    }

                    contentAttemptDao.delete(contentAttempt);
                }

                // The learning context is still read after its row is deleted, to build the log
                // message below.
                learningContextDao.delete(trackingData.getLearnerContext());
                contentResultDataDao.delete(trackingData.getContentResultData());
                trackingDataDao.delete(trackingData);

                LogUtil.logLong("Deleted", "deleted Tracking Data for " + trackingData.getLearnerContext().
                        getSubscriptionID() + " trackingId:" + trackingData.getTrackId());
            }
        } catch (FormattedException e) {
            // Load errors are printed and swallowed, so the caller gets no sign that nothing was
            // deleted.
            e.printStackTrace();
        }
    }

    /**
     * Adds one launch record to a registration and stores the active attempt, the registration and
     * the new session in that order. An active or suspended attempt must exist.
     */
    public CMISession createSession(CMIRegistration registration) throws FormattedException {
        CMISession session = new CMISession();
        session.setCmisessionLocalId(IdGenerator.generate("aises"));
        session.setCreatedOn(new Date());
        session.setUpdatedOn(session.getCreatedOn());
        session.setLessonStatus(LessonStatus.NOT_ATTEMPTED.value());
        // The session's attempt number is the registration's total plus one, and the total is then
        // set to that number. A total of 2 gives session 3 and a new total of 3.
        session.setAttemptNumber(registration.getTotalAttempts().add(new BigInteger("1")));
        session.setTime(0L);
        registration.setTotalAttempts(session.getAttemptNumber());
        session.setInteractions(new ArrayList<CMIInteraction>());

        // Existing sessions are copied into a new list with the new session appended last, and
        // that list replaces the registration's collection.
        Collection<CMISession> oldSessions = registration.getSessions();
        List<CMISession> newSessions = new ArrayList<CMISession>();

        for (CMISession existingSession : oldSessions) {
            newSessions.add(existingSession);
        }

        newSessions.add(session);
        registration.setSessions(newSessions);
        // This stores the attempt row before the registration, which needs the attempt link set
        // just below.
        markAttemptDirty();
        registration.setContentAttempt(getActiveAttempt());
        cmiRegistrationDao.createOrUpdate(registration);
        BaseDao<CMISession> cmiSessionDao = daoFactory.getCmiSessionDao();
        session.setCmiRegistration(registration);
        cmiSessionDao.createOrUpdate(session);
        return session;
    }

    /**
     * Creates a new attempt only when none is active or suspended, so at most one such attempt
     * exists at a time. The check also loads the tree, which createAttempt relies on.
     */
    public void startAttempt() throws FormattedException {
        if (getActiveAttempt() != null) {
            return;
        }

        ContentAttempt contentAttempt = createAttempt();
        contentAttempt.setLessons(new ArrayList<CMIRegistration>());
        ScormPackage scormPackage = ScormPackage.getInstance(contentId);
        Manifest manifest = scormPackage.getManifest();
        ContentItem[] items;

        // For versions 1.3 and 1.3.1 every manifest item gets a registration. Any other version
        // value uses only the referenced items.
        if ("1.3".equals(this.getVersion()) || "1.3.1".equals(this.getVersion())) {
            items = manifest.getItems();
        } else {
            items = manifest.getReferencedItems();
        }

        // One registration per item, in manifest order.
        for (int i = 0; i < items.length; i++) {
            ContentItem contentItem = items[i];
            CMIRegistration registration = createRegistration(contentItem);
            contentAttempt.getLessons().add(registration);
        }

        trackingData.getContentAttempts().add(contentAttempt);

        // Only the first attempt of fresh tracking data creates the result data. It reuses stored
        // learner data under the key context ID, a colon, then subscription ID, so context c1 and
        // subscription s1 give c1:s1, or starts new learner data.
        if (trackingData.getContentResultData() == null) {
            ContentResultData contentResultData = new ContentResultData();
            String learnerDataID = trackingData.getLearnerContext().getContextID()
                    + ":" + trackingData.getLearnerContext().getSubscriptionID();
            LearnerData learnerData = ContentSession.getInstance().getDbHelper().getLearnerDataDao().queryForId(learnerDataID);

            if (learnerData == null) {
                learnerData = new LearnerData();
            }

            contentResultData.setLearnerData(learnerData);
            trackingData.setContentResultData(contentResultData);
        }

        // The attempt and its registrations exist only in memory until this save.
        saveAll();
    }


    /**
     * Loads the tree if needed and returns the first attempt, in collection order, whose status is
     * active or suspended. It returns null when there is none.
     */
    public ContentAttempt getActiveAttempt() throws FormattedException {
        ensureLoaded();

        for (ContentAttempt attempt : trackingData.getContentAttempts()) {
            if (attempt.getAttemptStatus().equals(AttemptStatus.ACTIVE.value())
                    || attempt.getAttemptStatus().equals(AttemptStatus.SUSPENDED.value())) {
                return attempt;
            }
        }

        return null;
    }


    public LearnerContext getLearnerContext() {
        return learnerContext;
    }


    /**
     * Returns the session with the highest attempt number and checks it against the registration's
     * total attempts. A mismatch throws.
     */
    public CMISession getLatestSession(CMIRegistration registration) throws
            FormattedException {
        if (registration.getSessions() == null) {
            throw new FormattedException("_sessions not found for the registration");
        }


        Comparator<CMISession> comparator =
                (session1, session2) -> TrackingManager.compareSessions(session1, session2);


        // Sorting a copy leaves the registration's own collection order untouched.
        ArrayList<CMISession> sessions = new ArrayList<>(registration.getSessions());
        Collections.sort(sessions, comparator);
        // The last element after an ascending sort has the highest attempt number. An empty
        // session list gives index -1, and the get call throws.
        CMISession latestAttempt = sessions.get(registration.getSessions().size() - 1);


        if (latestAttempt.getAttemptNumber().compareTo(registration.getTotalAttempts()) != 0) {
            throw new FormattedException("_mismatch between total attempts and attempt number");
        }

        return latestAttempt;
    }


    /**
     * Searches only the active or suspended attempt by registration local ID and returns null if
     * none matches. With no such attempt the call throws.
     */
    public CMIRegistration findRegistrationById
            (String
                    registrationId) throws FormattedException {

        Collection<CMIRegistration> registrations = getActiveAttempt().getLessons();

        for (CMIRegistration registration : registrations) {
            if (registration.getCmiregLocalId().equals(registrationId)) {
                return registration;
            }
        }

        return null;
    }


    /**
     * Searches the active attempt's registrations in order for the given activity ID. The first
     * match whose resource ID passes the validator is returned only if its resource ID is equal.
     */
    public CMIRegistration findRegistrationByActivityAndResource
            (String
                     activityId, String
                     resourceId) throws FormattedException {
        Collection<CMIRegistration> registrations = getActiveAttempt().getLessons();

        for (CMIRegistration registration : registrations) {
            if (!registration.getActivityID().equals(activityId)) {
                continue;
            }
            if (Validator.isValid(registration.getResourceID())) {
                if (registration.getResourceID().equals(resourceId)) {
                    return registration;
                }
            } else {
                // When a registration with the requested activity has a resource ID that does not
                // pass the validator, the search stops and returns null, even if later
                // registrations would match.
                break;
            }
        }

        return null;
    }


    /**
     * Linear search by local ID. It returns null when nothing matches and does not touch the
     * database.
     */
    public CMISession findSessionById(CMIRegistration registration, String sessionId) {
        for (CMISession session : registration.getSessions()) {
            if (session.getCmisessionLocalId().equals(sessionId)) {
                return session;
            }
        }

        return null;
    }


    /**
     * Loads the tree if needed. When nothing is stored, this is a fresh in-memory tree.
     */
    public TrackingData getTrackingData() throws FormattedException {
        ensureLoaded();
        return this.trackingData;

    }

    /**
     * Scans every stored tracking data row, fills in a missing learner context where recovery
     * allows, and keeps the first row that matches the learner context.
     */
    public TrackingData loadTrackingData(LearnerContext learnerContext) {
        List<TrackingData> allTrackerData = trackingDataDao.queryForAll();
        if (allTrackerData.size() > 0) {
            for (TrackingData trackingData : allTrackerData) {
                // tracking data without a learner context may be linked again to a stored matching context
                if (trackingData.getLearnerContext() == null && AppshellConfiguration.getInstance().isContextRecoveryEnabled()) {
                    for (LearningContext learningContext : learningContextDao.queryForAll()) {
                        if (learningContext.getContextID().equals(learnerContext.getContextID()) &&
                                learningContext.getSubscriptionID().equals(learnerContext.getSubscriptionID())) {
                            trackingData.setLearnerContext(learningContext);
                            break;
                        }
                    }
                }
                // The context is refreshed before it is compared, so its IDs come from the
                // database.
                learningContextDao.refresh(trackingData.getLearnerContext());
                LearningContext candidateContext = trackingData.getLearnerContext();
                // A candidate only matches if it has a context, at least one attempt and the same
                // context and subscription IDs. The first match wins.
                if (0 < trackingData.getContentAttempts().size() && candidateContext != null && candidateContext.getContextID().equals(learnerContext.getContextID()) &&
                        candidateContext.getSubscriptionID().equals(learnerContext.getSubscriptionID())) {
                    this.trackingData = trackingData;
                    LogUtil.logLong("TrackingData", "Matched " + this.trackingData.getTrackId()
                            + "  ContentAttemptSize " + this.trackingData.getContentAttempts().size());
                    break;
                }
            }
        }
        // With no match the field is returned unchanged, so a call from ensureLoaded returns null.
        return this.trackingData;
    }


    /**
     * Builds a new list of the attempts flagged unsynchronized, in collection order. It is empty
     * when all are synchronized.
     */
    public List<ContentAttempt> getUnsynchronizedAttempts() throws FormattedException {
        List<ContentAttempt> unsynced = new ArrayList<ContentAttempt>();
        TrackingData trackingData = getTrackingData();

        for (ContentAttempt attempt : trackingData.getContentAttempts()) {
            if (!attempt.isSynchronized()) {
                unsynced.add(attempt);
            }
        }

        return unsynced;
    }


    /**
     * Does nothing once the tree is cached. Otherwise it loads the matching stored tree and
     * refreshes every level, or builds an empty tree for this learner context.
     */
    public void ensureLoaded() throws FormattedException {
        if (trackingData != null)
            return;

        trackingData = loadTrackingData(learnerContext);

        if (trackingData != null) {
            // Stored trees are expected to have result data, because its learner data is read
            // right away.
            contentResultDataDao.refresh(trackingData.getContentResultData());
            BaseDao<LearnerData> learnerDataDao = daoFactory.getLearnerDataDao();
            learnerDataDao.refresh(trackingData.getContentResultData().getLearnerData());
            trackingDataDao.refresh(trackingData.getContentResultData().getTrackingData());
            for (ContentAttempt attempt : trackingData.getContentAttempts()) {
                contentAttemptDao.refresh(attempt);
                for (CMIRegistration registration : attempt.getLessons()) {
                    BaseDao<CMIRegistration> registrationDao = daoFactory.getCmiRegistrationDao();
                    registrationDao.refresh(registration);
                    for (CMISession session : registration.getSessions()) {
                        BaseDao<CMISession> sessionDao = daoFactory.getCmiSessionDao();
                        sessionDao.refresh(session);
                        for (CMIInteraction interaction : session.getInteractions()) {
                            BaseDao<CMIInteraction> interactionDao = daoFactory.getCmiInteractionDao();
                            interactionDao.refresh(interaction);
                            for (CorrectResponse response : interaction.getCorrectResponses()) {
                                BaseDao<CorrectResponse> responseDao = daoFactory.getCorrectResponseDao();
                                responseDao.refresh(response);
                            }
                            for (InteractionObjective interactionObjective : interaction.getInteractionObjectives()) {
                                BaseDao<InteractionObjective> interactionObjectiveDao = daoFactory.getInteractionObjectiveDao();
                                interactionObjectiveDao.refresh(interactionObjective);
                            }
                        }
                    }
                    for (CMIComment comment : registration.getComments()) {
                        BaseDao<CMIComment> commentDao = daoFactory.getCmiCommentDao();
                        commentDao.refresh(comment);
                    }
                    for (CMIObjective objective : registration.getObjectives()) {
                        BaseDao<CMIObjective> objectiveDao = daoFactory.getCmiObjectiveDao();
                        objectiveDao.refresh(objective);
                    }
                }
            }
        } else {
            // A fresh tree has a learning context and an empty attempt list but no result data.
            // startAttempt adds the result data before it saves.
            trackingData = new TrackingData();

            LearningContext learningContext = new LearningContext();
            learningContext.setContextID(this.learnerContext.getContextID());
            learningContext.setSubscriptionID(this.learnerContext.getSubscriptionID());
            trackingData.setLearnerContext(learningContext);

            List<ContentAttempt> contentAttempts = new ArrayList<>();
            trackingData.setContentAttempts(contentAttempts);
        }
    }

    /**
     * Writes the whole cached tree, parents before children, and sets each child's parent link
     * before storing it. The result data and its learner data must not be null.
     */
    public void saveAll() throws FormattedException {
        learningContextDao.createOrUpdate(trackingData.getLearnerContext());
        ContentResultData contentResultData = trackingData.getContentResultData();
        LearnerData learnerData = contentResultData.getLearnerData();

        // New learner data gets the same context-and-subscription key that startAttempt uses to
        // look it up, so both refer to the same row.
        if (learnerData.getLearnerDataId() == null) {
            learnerData.setLearnerDataId(this.learnerContext.getContextID()
                    + ":" + learnerContext.getSubscriptionID());
        }

        BaseDao<LearnerData> learnerDataDao = daoFactory.getLearnerDataDao();
        // Learner data and result data are linked both ways before each is stored.
        learnerData.setContentResultData(contentResultData);
        learnerDataDao.createOrUpdate(learnerData);
        contentResultData.setLearnerData(learnerData);
        contentResultData.setTrackingData(trackingData);
        contentResultDataDao.createOrUpdate(contentResultData);
        trackingData.setContentResultData(contentResultData);
        trackingDataDao.createOrUpdate(trackingData);

        // Each attempt is stored before its registrations, each registration before its sessions,
        // and each session before its interactions, so the parent exists when the child is
        // written.
        for (ContentAttempt contentAttempt : trackingData.getContentAttempts()) {
            contentAttempt.setTrackingData(trackingData);
            contentAttemptDao.createOrUpdate(contentAttempt);

            for (CMIRegistration registration : contentAttempt.getLessons()) {
                registration.setContentAttempt(contentAttempt);

                BaseDao<CMIPreference> cmiPreferenceDao = daoFactory.getCmiPreferenceDao();
                cmiPreferenceDao.createOrUpdate(registration.getCmiPreference());
                cmiRegistrationDao.createOrUpdate(registration);

                for (CMISession session : registration.getSessions()) {
                    session.setCmiRegistration(registration);
                    BaseDao<CMISession> cmiSessionDao = daoFactory.getCmiSessionDao();
                    cmiSessionDao.createOrUpdate(session);

                    for (CMIInteraction interaction : session.getInteractions()) {
                        interaction.setCmiSession(session);
                        BaseDao<CMIInteraction> cmiInteractionDao = daoFactory.getCmiInteractionDao();
                        cmiInteractionDao.createOrUpdate(interaction);

                        Collection<CorrectResponse> correctResponses = interaction.getCorrectResponses();
                        if (correctResponses != null) {
                            for (CorrectResponse correctResponse : correctResponses) {
                                correctResponse.setCmiInteraction(interaction);
                                BaseDao<CorrectResponse> correctResponseDao = daoFactory.getCorrectResponseDao();
                                correctResponseDao.createOrUpdate(correctResponse);
                            }
                        }

                        Collection<InteractionObjective> interactionObjectives = interaction.getInteractionObjectives();
                        if (interactionObjectives != null) {
                            BaseDao<InteractionObjective> interactionObjectiveDao = daoFactory.getInteractionObjectiveDao();

                            for (InteractionObjective interactionObjective : interactionObjectives) {
                                interactionObjective.setCmiInteraction(interaction);
                                interactionObjectiveDao.createOrUpdate(interactionObjective);
                            }
                        }
                    }
                }

                // Unlike correct responses and objectives, the comment collection is iterated
                // without a null check, so each registration needs a non-null comment list.
                Collection<CMIComment> comments = registration.getComments();
                for (CMIComment comment : comments) {
                    comment.setCmiRegistration(registration);
                    BaseDao<CMIComment> commentDao = daoFactory.getCmiCommentDao();
                    commentDao.createOrUpdate(comment);
                }

                Collection<CMIObjective> objectives = registration.getObjectives();
                if (objectives != null) {
                    for (CMIObjective objective : objectives) {
                        objective.setCmiRegistration(registration);
                        BaseDao<CMIObjective> objectiveDao = daoFactory.getCmiObjectiveDao();
                        objectiveDao.createOrUpdate(objective);
                    }
                }
            }
        }
    }

    /**
     * Replaces the cached tree and saves it at once. Save errors are printed and swallowed.
     */
    public void setTrackingData(TrackingData trackingData) {
        try {
            this.trackingData = trackingData;
            this.saveAll();
        } catch (FormattedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the given comments into the registration's existing list, in memory only. They are
     * stored by the next saveAll.
     */
    public void setComments(CMIRegistration registration, List<CMIComment> comments) throws FormattedException {
        Collection<CMIComment> oldComments = registration.getComments();
        CommentListMerger merger = new CommentListMerger(oldComments);
        Collection<CMIComment> newComments = (Collection<CMIComment>) merger.merge(comments);
        registration.setComments(newComments);
    }

    /**
     * Merges the given interactions into the session and, unlike comments and objectives, stores
     * each resulting interaction right away with its correct responses and objectives.
     */
    public void setInteractions(CMISession session, List<CMIInteraction> interactions)
            throws FormattedException {
        Collection<CMIInteraction> oldInteractions = session.getInteractions();
        InteractionListMerger merger = new InteractionListMerger(oldInteractions);
        Collection<CMIInteraction> newInteractions = (Collection<CMIInteraction>) merger.merge(interactions);
        session.setInteractions(newInteractions);
        BaseDao<CMIInteraction> cmiInteractionDao = daoFactory.getCmiInteractionDao();

        for (CMIInteraction interaction : newInteractions) {
            interaction.setCmiSession(session);
            cmiInteractionDao.createOrUpdate(interaction);

            Collection<CorrectResponse> correctResponses = interaction.getCorrectResponses();
            if (correctResponses != null) {
                for (CorrectResponse correctResponse : correctResponses) {
                    correctResponse.setCmiInteraction(interaction);
                    BaseDao<CorrectResponse> correctResponseDao = daoFactory.getCorrectResponseDao();
                    correctResponseDao.createOrUpdate(correctResponse);
                }
            }

            Collection<InteractionObjective> interactionObjectives = interaction.getInteractionObjectives();
            if (interactionObjectives != null) {
                BaseDao<InteractionObjective> interactionObjectiveDao = daoFactory.getInteractionObjectiveDao();
                for (InteractionObjective interactionObjective : interactionObjectives) {
                    interactionObjective.setCmiInteraction(interaction);
                    interactionObjectiveDao.createOrUpdate(interactionObjective);
                }
            }
        }
    }

    /**
     * Merges the given objectives into the registration's existing list, in memory only. They are
     * stored by the next saveAll.
     */
    public void setObjectives(CMIRegistration registration, List<CMIObjective> objectives)
            throws FormattedException {
        Collection<CMIObjective> oldObjectives = registration.getObjectives();
        ObjectiveListMerger merger = new ObjectiveListMerger(oldObjectives);
        List<CMIObjective> newObjectives = (List<CMIObjective>) merger.merge(objectives);
        registration.setObjectives(newObjectives);
    }
}
