/*
 * Answers one player call per request. handle checks the version, parses the XML event and finds
 * the registration and its session, then dispatches on the call letter. Reads come straight from
 * the registration or from the app's configuration. Writes validate the value, then pass partial
 * registration and session objects, carrying only a local id and the changed fields, to the
 * tracking manager. Commit marks the attempt dirty and saves everything. Finish rolls the session
 * into the registration and closes the attempt. Static helpers convert between milliseconds and
 * CMITimespan text.
 */
package app.cmi;

import com.garrinix.anywhere.player.model.CMICredit;
import com.garrinix.anywhere.player.model.CMIEntry;
import com.garrinix.anywhere.player.model.LessonStatus;
import com.garrinix.model.CMIRegistration;
import com.garrinix.model.CMISession;
import com.garrinix.model.LearnerContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import app.content.ContentSession;
import app.context.ScormPlayer;
import xml.XmlUtil;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The SCORM 1.2 runtime behind the player's JavaScript API. Each call arrives as an XML event,
 * e.g. {@code <e><n>s</n><k>cmi.core.lesson_status</k><v>completed</v></e>}: n is the call (i
 * LMSInitialize, g LMSGetValue, s LMSSetValue, p LMSCommit, e LMSFinish), k the data model element
 * and v the value. The answer is "error=N" (SCORM 1.2 error codes), followed by "value=..." for a
 * successful get. Values are read from and written to the registration and session the request
 * names, through the tracking manager.
 */
public class ApiHandler {
    /**
     * Error codes, written as the text of the "error" entry in each answer.
     */
    static final String NO_ERROR = "0";
    static final String GENERAL_EXCEPTION = "101";
    static final String INVALID_ARGUMENT = "201";
    static final String NO_CHILDREN = "202";
    static final String NOT_IMPLEMENTED = "401";
    static final String READ_ONLY = "403";
    static final String WRITE_ONLY = "404";
    static final String INCORRECT_DATA_TYPE = "405";

    /**
     * Returned as is for cmi.core._children. It also names exit and session_time, which getValue
     * answers as write-only.
     */
    private static final String CORE_CHILDREN = "student_id,student_name,lesson_location,credit,lesson_status,entry,score,total_time,lesson_mode,exit,session_time";
    private static final String SCORE_CHILDREN = "raw,min,max";
    /**
     * The only lesson_status values LMSSetValue accepts. "not attempted" is rejected here and
     * changes only inside finish.
     */
    private static final List<String> SETTABLE_STATUS = Arrays.asList(LessonStatus.PASSED.value(), LessonStatus.COMPLETED.value(),
            LessonStatus.FAILED.value(), LessonStatus.INCOMPLETE.value(), LessonStatus.BROWSED.value());
    /**
     * The empty string is accepted as an exit value.
     */
    private static final List<String> EXIT_VALUES = Arrays.asList("time-out", "suspend", "logout", "");
    /**
     * Groups: 1 is hours (2 to 4 digits), 2 is minutes, 3 is seconds, and 4 is an optional
     * fraction including its dot. For example, "0001:02:05.5" matches.
     */
    private static final Pattern TIMESPAN = Pattern.compile("(\\d{2,4}):(\\d{2}):(\\d{2})(\\.\\d{1,2})?");

    private final TrackingManager tracking;
    private final LearnerContext learnerContext;

    ApiHandler(TrackingManager tracking, LearnerContext learnerContext) {
        this.tracking = tracking;
        this.learnerContext = learnerContext;
    }

    /**
     * Reads the event from "data" and answers it for the registration "registrationId" and its
     * session "sessionId". Any failure answers the general exception.
     */
    public void handle(RequestParams params, ResponseCollector response) {
        try {
            // A missing or different version, even "1.2.0", gets 401 before the data is parsed.
            if (!"1.2".equals(params.get("scormVersion"))) {
                response.put("error", NOT_IMPLEMENTED);
                return;
            }
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Every external entity resolves to empty input, so nothing named by a DTD or entity
            // in the data is read.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // A missing "data" parameter makes StringReader throw, and the catch below answers
            // 101.
            Document event = builder.parse(new InputSource(new StringReader(params.get("data"))));
            String call = XmlUtil.getValue(event, "n");
            String element = XmlUtil.getValue(event, "k");
            String value = XmlUtil.getValue(event, "v");

            CMIRegistration registration = tracking.findRegistrationById(params.get("registrationId"));
            // Without both a registration and its session the answer is 101, even for
            // LMSInitialize.
            CMISession session = registration == null ? null : tracking.findSessionById(registration, params.get("sessionId"));
            if (session == null) {
                response.put("error", GENERAL_EXCEPTION);
                return;
            }

            // A null call makes this switch throw, which the catch answers with 101.
            switch (call) {
                case "i":
                    // Initialize only confirms the call; it stores nothing.
                    response.put("error", NO_ERROR);
                    break;
                case "g":
                    getValue(registration, element, response);
                    break;
                case "s":
                    response.put("error", setValue(registration, session, element, value));
                    break;
                case "p":
                    // The attempt is marked dirty before saving, so the save covers it.
                    tracking.markAttemptDirty();
                    tracking.saveAll();
                    response.put("error", NO_ERROR);
                    break;
                case "e":
                    finish(registration, session);
                    response.put("error", NO_ERROR);
                    break;
                default:
                    // An unknown call letter gets 201.
                    response.put("error", INVALID_ARGUMENT);
            }
        } catch (Exception e) {
            LogUtil.logLong("ApiHandler", "call failed for context " + learnerContext.getContextID() + ": " + e);
            response.put("error", GENERAL_EXCEPTION);
        }
    }

    /**
     * Known elements answer 0 and a value, with null written as "". exit and session_time answer
     * 404. Unknown elements answer 202 for ._children and 401 otherwise.
     */
    private void getValue(CMIRegistration registration, String element, ResponseCollector response) throws Exception {
        String value;
        switch (element) {
            case "cmi.core._children":
                value = CORE_CHILDREN;
                break;
            case "cmi.core.score._children":
                value = SCORE_CHILDREN;
                break;
            case "cmi.core.student_id":
                // The student id and name come from the app's configuration, not from the
                // registration.
                value = AppshellConfiguration.getInstance().getUserId();
                break;
            case "cmi.core.student_name":
                value = AppshellConfiguration.getInstance().getUsername();
                break;
            case "cmi.core.lesson_location":
                value = registration.getLessonLocation();
                break;
            case "cmi.core.credit":
                value = registration.getCredit();
                break;
            case "cmi.core.lesson_status":
                value = registration.getLessonStatus();
                break;
            case "cmi.core.entry":
                value = registration.getEntry();
                break;
            case "cmi.core.score.raw":
                // toPlainString never uses exponent form. For example, 1E+2 gives "100", and 85.50
                // keeps its scale as "85.50".
                value = toText(registration.getScoreRaw());
                break;
            case "cmi.core.score.min":
                value = toText(registration.getScoreMin());
                break;
            case "cmi.core.score.max":
                value = toText(registration.getScoreMax());
                break;
            case "cmi.core.total_time":
                value = formatTimespan(registration.getTotalTime());
                break;
            case "cmi.core.lesson_mode":
                value = registration.getLessonMode();
                break;
            case "cmi.suspend_data":
                value = registration.getSuspendData();
                break;
            case "cmi.launch_data":
                ScormPlayer player = ContentSession.getInstance().getCurrentCourse();
                // Reads the current item of the current course, and answers "" when either is
                // missing.
                value = player == null || player.getCurrentItem() == null ? "" : player.getCurrentItem().getDataFromLms();
                break;
            case "cmi.student_data.mastery_score":
                value = toText(registration.getMasteryScore());
                break;
            case "cmi.core.exit":
            case "cmi.core.session_time":
                response.put("error", WRITE_ONLY);
                return;
            default:
                // For example, "cmi.objectives._children" gives 202 and "cmi.objectives.0.id"
                // gives 401.
                response.put("error", element.endsWith("._children") ? NO_CHILDREN : NOT_IMPLEMENTED);
                return;
        }
        response.put("error", NO_ERROR);
        response.put("value", value == null ? "" : value);
    }

    /**
     * Stores one value through a partial registration or session, which the tracking manager merges
     * into the stored one and saves. Returns the SCORM error code.
     */
    private String setValue(CMIRegistration registration, CMISession session, String element, String value) throws Exception {
        // Only the local id and the one changed field are set, so the merge touches nothing else.
        CMIRegistration partial = new CMIRegistration();
        partial.setCmiregLocalId(registration.getCmiregLocalId());
        CMISession partialSession = null;
        switch (element) {
            case "cmi.core.lesson_location":
                // Lesson location is limited to 255 characters; a longer value is rejected before
                // anything is written.
                if (value.length() > 255) return INCORRECT_DATA_TYPE;
                partial.setLessonLocation(value);
                break;
            case "cmi.core.lesson_status":
                if (!SETTABLE_STATUS.contains(value)) return INCORRECT_DATA_TYPE;
                partial.setLessonStatus(value);
                // The status goes to both the registration and the session.
                partialSession = newPartialSession(session);
                partialSession.setLessonStatus(value);
                break;
            case "cmi.core.score.raw":
            case "cmi.core.score.min":
            case "cmi.core.score.max": {
                // For example, "85" or " 85.5 " is accepted, while "-1", "101" or "abc" gives 405.
                BigDecimal score = parseScore(value);
                if (score == null) return INCORRECT_DATA_TYPE;
                partialSession = newPartialSession(session);
                if (element.endsWith("raw")) {
                    partial.setScoreRaw(score);
                    partialSession.setScoreRaw(score);
                } else if (element.endsWith("min")) {
                    partial.setScoreMin(score);
                    partialSession.setScoreMin(score);
                } else {
                    partial.setScoreMax(score);
                    partialSession.setScoreMax(score);
                }
                break;
            }
            case "cmi.core.exit":
                // The exit goes only to the registration, where finish reads it to choose the next
                // entry.
                if (!EXIT_VALUES.contains(value)) return INCORRECT_DATA_TYPE;
                partial.setExit(value);
                break;
            case "cmi.core.session_time": {
                // For example, "00:30:00" is stored as 1800000 ms on the session only. It replaces
                // the session time, and finish later adds it to the total.
                long time = parseTimespan(value);
                if (time < 0) return INCORRECT_DATA_TYPE;
                partialSession = newPartialSession(session);
                partialSession.setTime(time);
                break;
            }
            case "cmi.suspend_data":
                // Suspend data is limited to 4096 characters.
                if (value.length() > 4096) return INCORRECT_DATA_TYPE;
                partial.setSuspendData(value);
                break;
            case "cmi.core._children":
            case "cmi.core.score._children":
            case "cmi.core.student_id":
            case "cmi.core.student_name":
            case "cmi.core.credit":
            case "cmi.core.entry":
            case "cmi.core.total_time":
            case "cmi.core.lesson_mode":
            case "cmi.launch_data":
            case "cmi.student_data.mastery_score":
                // Elements the data model defines but the content may not write get 403. Any other
                // element gets 401.
                return READ_ONLY;
            default:
                return NOT_IMPLEMENTED;
        }
        // The mergers skip false, so the stored rows are marked unsynchronized directly.
        registration.setSynchronized(false);
        // The partial carries the current time as its updatedOn.
        partial.setUpdatedOn(new Date());
        tracking.updateRegistration(partial);
        // Only status, score and session time touch the session.
        if (partialSession != null) {
            session.setSynchronized(false);
            tracking.updateSession(registration, partialSession);
        }
        return NO_ERROR;
    }

    /**
     * LMSFinish: the session's time joins the total, the next launch resumes only after a
     * "suspend" exit, and a raw score against a mastery score decides passed or failed for credit.
     * The attempt is then recomputed and saved for the next synchronization.
     */
    private void finish(CMIRegistration registration, CMISession session) throws Exception {
        CMIRegistration partial = new CMIRegistration();
        partial.setCmiregLocalId(registration.getCmiregLocalId());
        // For example, a total of 3600000 plus a session of 1800000 stores 5400000.
        partial.setTotalTime(registration.getTotalTime() + session.getTime());
        // An exit of "suspend" makes the next entry resume. Any other exit, including "", makes it
        // blank.
        partial.setEntry("suspend".equals(registration.getExit()) ? CMIEntry.RESUME.value() : CMIEntry.BLANK.value());
        String status = registration.getLessonStatus();
        // For example, with credit, mastery 80 and raw 75 give failed, and raw 80 gives passed,
        // because the comparison uses >=.
        if (registration.getMasteryScore() != null && registration.getScoreRaw() != null
                && CMICredit.CREDIT.value().equals(registration.getCredit())) {
            status = registration.getScoreRaw().compareTo(registration.getMasteryScore()) >= 0
                    ? LessonStatus.PASSED.value() : LessonStatus.FAILED.value();
        } else if (LessonStatus.NOT_ATTEMPTED.value().equals(status)) {
            status = LessonStatus.COMPLETED.value();
        }
        partial.setLessonStatus(status);
        registration.setSynchronized(false);
        session.setSynchronized(false);
        partial.setUpdatedOn(new Date());
        tracking.updateRegistration(partial);

        // The session gets the same final status and its finish time.
        CMISession partialSession = newPartialSession(session);
        partialSession.setLessonStatus(status);
        partialSession.setFinishedOn(new Date());
        tracking.updateSession(registration, partialSession);
        // Runs last, after both the registration and the session have been updated.
        tracking.finishAttempt();
    }

    /**
     * Holds only the session's local id and an updatedOn time, so the caller sets just the changed
     * fields.
     */
    private static CMISession newPartialSession(CMISession session) {
        CMISession partial = new CMISession();
        partial.setCmisessionLocalId(session.getCmisessionLocalId());
        partial.setUpdatedOn(new Date());
        return partial;
    }

    /** A SCORM 1.2 score: a number from 0 to 100. */
    private static BigDecimal parseScore(String value) {
        try {
            BigDecimal score = new BigDecimal(value.trim());
            // Both bounds are inclusive: 0 and 100 are accepted.
            return score.signum() < 0 || score.compareTo(BigDecimal.valueOf(100)) > 0 ? null : score;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A CMITimespan (HHHH:MM:SS.SS) in milliseconds, or -1 when it is none. */
    static long parseTimespan(String value) {
        Matcher m = TIMESPAN.matcher(value.trim());
        // Minutes or seconds above 59 give -1. Hours are limited only by their 2 to 4 digits.
        if (!m.matches() || Integer.parseInt(m.group(2)) > 59 || Integer.parseInt(m.group(3)) > 59) {
            return -1;
        }
        // For example, "0001:02:05.50" gives ((1 × 60 + 2) × 60 + 5) × 1000 = 3725000.
        long ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000;
        if (m.group(4) != null) {
            // Group 4 keeps its dot, so ".50" parses as 0.5 and adds 500, giving 3725500.
            ms += Math.round(Double.parseDouble(m.group(4)) * 1000);
        }
        return ms;
    }

    /** Milliseconds as a CMITimespan, e.g. 3725500 gives "0001:02:05.50". */
    static String formatTimespan(long ms) {
        // Integer division drops anything under 10 ms. 3725500 gives 372550 centiseconds, which
        // splits into 1 hour, 2 minutes, 5 seconds and 50. More than 9999 hours prints more than
        // four digits.
        long centis = ms / 10;
        return String.format(Locale.US, "%04d:%02d:%02d.%02d", centis / 360000, centis / 6000 % 60, centis / 100 % 60, centis % 100);
    }

    /**
     * A missing score is answered as an empty string.
     */
    private static String toText(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }
}
