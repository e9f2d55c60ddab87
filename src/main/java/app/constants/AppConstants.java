/*
 * Shared string constants used across the app: support addresses, recurring-assignment status
 * names, SCORM navigation actions and statuses, key names, URL parameter names and the HTTP user
 * agent.
 */
package app.constants;

public class AppConstants {
    public static final String[] supportEmails={"user1@mail.example","user2@mail.example","user3@mail.example","user4@mail.example","user5@mail.example","user6@mail.example"};

    public static String assignedRecurring = "ASSIGNED_RECURRING";
    public static String inProgressRecurring = "INPROGRESS_RECURRING";
    public static String acquiredRecurring = "ACQUIRED_RECURRING";
    public static String reacquisitionRecurring = "REACQUISITION_RECURRING";

    /**
     * Built once, when the class loads, from the http.agent system property; if that property is
     * unset, string concatenation appends the text null.
     */
    public static final String userAgent = "Example App/" + System.getProperty("http.agent");
    // SCORM 2004 content navigation (LessonLauncher): the first request, and the statuses the
    // navigation service answers with.
    public static final String INITIAL_NAVIGATION_COMMAND = "start";
    public static final String NAVIGATION_OK = "OK";
    public static final String NAVIGATION_ENDED = "ENDED";
    public static final String NAVIGATION_EXITED = "EXITED";

    public static String bulkFetchQuantum = "BULK_FETCH_QUANTUM";
    public static String enrollmentListRegIds = "ENROLLMENT_LIST_REG_IDS";

    public static String dateFormat = "DATE_FORMAT";
    public static String timeFormat = "TIME_FORMAT";

    /**
     * suspendAllAction and suspendAllRequest hold the same text, so a value equal to one also
     * equals the other.
     */
    public static String suspendAllAction = "suspendAll";
    public static String exitAllAction = "exitAll";
    public static String suspendAllRequest = "suspendAll";
    public static String abandonAllAction = "abandonAll";
    /**
     * Same text as INITIAL_NAVIGATION_COMMAND.
     */
    public static String startAction = "start";

    public static String okSuffix = "_OK_";

    public static String exitSession = "EXIT_SESSION";

    public static String completed = "COMPLETED";

    public static String popupWindow ="POPUP_WINDOW";

    public static String newBranding = "IS_NEW_BRANDING";

    public static String utmSource = "utm_source";

    public static String utmTerm = "utm_term";
    public static String appTag = "sabacloud";
    public static String urlIdParam = "uurlid";
}
