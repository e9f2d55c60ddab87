/*
 * Holds the enrollment constants, a table from type codes to labels, a table from labels to icons,
 * and the code that loads a learner's enrollments and their details. loadEnrollments fetches the
 * to-do list, writes every entry to the encrypted enrollmentList.json and to the session, and
 * returns only the qualifying course registrations. When fetchEnrollmentDetails gets null, it
 * rebuilds registration ids from that file and records them in SecurePrefs. It then requests
 * details in batches and writes each one to its own encrypted <regId>.json, which
 * getPersistentStorage reads back. deleteStoredEnrollments removes the list file and every
 * per-registration file named in that SecurePrefs entry. The instance methods are reached through
 * a singleton that is created lazily.
 */
package com.garrinix.util;

import android.util.TypedValue;

import app.constants.AppConstants;

import app.json2.JsonParser;

import app.model2.CourseDetail2;
import app.model2.JsonUtils;

import api.request.EnrollmentDetailGetRequest;
import api.request.TodoDetailGetRequest;

import com.garrinix.spc.R;
import com.garrinix.spc.bean.EnrollmentBean;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentUtils {

    /**
     * Created on the first getInstance call and dropped by resetInstance.
     */
    private static EnrollmentUtils instance = null;
    /**
     * Written only by updateOfflineMode; static, so every caller of getOfflineMode sees the same
     * value.
     */
    private static boolean offlineMode = false;
    public static String[] registerAndLaunchTypes =
            {"REGISTER_AND_LAUNCH", "OFFERING_REGISTER_AND_LAUNCH", "OFFERING_REGISTER", "LAUNCH",
                    "ENROLL", "RETAKE"};
    public static String offeringBuyNowAction = "OFFERING_BUY_NOW";
    public static String registrationDropAction = "REGISTRATION_DROP";
    public static String registrationRejectAction = "REGISTRATION_REJECT";
    public static String registrationAcceptAction = "REGISTRATION_ACCEPT";
    public static String[] norreVioActions =
            {"CERT_CURRICULUM_REGISTERPATH", "CERT_CURRICULUM_BEGIN_REGISTERPATH"};
    public static String[] certificateTemplateActions =
            {"CERTIFICATTEMPLATE_EXPORTLAUNCH", "CERTIFICATTEMPLATE_LAUNCH"};
    public static String heldChecklistEvaluateAction = "HELDCHECKLIST_EVALUATE";
    public static String heldChecklistViewAction = "HELDCHECKLIST_VIEW";
    public static String heldChecklistNotifyAction = "HELDCHECKLIST_SENDNOTIFICATION";
    /**
     * Course row actions by index: 0-2 register, 3 launch, 4 review, 5 start.
     */
    public static String[] courseActions =
            {"REGISTER_AND_LAUNCH", "OFFERING_REGISTER_AND_LAUNCH", "OFFERING_REGISTER", "LAUNCH",
                    "REVIEW", "START"};
    public static final String STATUS_PENDING = "PENDINGAPPROVAL";
    public static final String STATUS_IN_PROGRESS = "INPROGRESS";
    public static final String STATUS_FAILED = "COMPLETED_UNSUCCESSFULLY";
    public static final String STATUS_COMPLETED = "COMPLETED";
    public static final String STATUS_LAPSED = "LAPSED";
    public static final String STATUS_EXPIRED = "EXPIRED";
    public static final String STATUS_REVOKED = "REVOKED";
    public static final String CHECKLIST_STATUS_PENDING = "NEW";
    public static final String CHECKLIST_STATUS_IN_PROGRESS = "INPROGRESS";
    public static final String CHECKLIST_STATUS_FAILED = "COMPLETED_UNSUCCESSFULLY";
    public static final String CHECKLIST_STATUS_COMPLETED = "COMPLETED_SUCCESSFULLY";
    public static final String CERT_STATUS_ASSIGNED = "ASSIGNED";
    public static final String CERT_STATUS_IN_PROGRESS = "INPROGRESS";
    public static final String CERT_STATUS_LAPSED = "LAPSED";
    public static final String CERT_STATUS_ACQUIRED = "ACQUIRED";
    public static final String CERT_STATUS_COMPLETED = "COMPLETED";
    public static final String CERT_STATUS_EXPIRED = "EXPIRED";
    public static final String CERT_STATUS_RECERTIFIED = "RECERTIFIED";
    public static final String CERT_STATUS_RECERTIFYING = "RECERTIFYING";
    /**
     * Batch size that fetchEnrollmentDetails uses for an offline sync, in place of the server
     * value.
     */
    private static final int TODO_ENROLLMENT_BULK_FETCH_COUNT = 10;
    /**
     * Joined to the app's files directory; parseSearchResults writes it, getStoredEnrollment and
     * fetchEnrollmentDetails read it, and deleteStoredEnrollments removes it.
     */
    private static final String enrollmentListFileID = "enrollmentList.json";


    public static int codeOfferingRegister = 105;
    public static int codeLaunch = 100;
    public static int codeEnroll = 200;
    public static int codeRetake = 400;

    public static int codeComplete = 600;
    public static int codeDrop = 103;
    public static int codeAccept = 101;

    /**
     * Item status codes of a course row: launch (100), start (200), resume after a retake (400)
     * and review once complete (600).
     */
    public static int courseLaunchStatus = 100;
    public static int courseStartStatus = 200;
    public static int courseResumeStatus = 400;
    public static int courseReviewStatus = 600;

    /** Base delivery type code of the offerings a class list opens details for (ClassListAdapter's 100). */
    public static int codeExtraShort = 100;

    /**
     * Status codes of a held checklist on the evaluator dashboard: the status filter's options
     * (app.filter4.FilterOptions) and a learner row's status (LearnerChecklistAdapter).
     */
    public static int codeExtraA = 100;
    public static int codeExtraB = 200;
    public static int codeExtraC = 300;
    public static int codeExtraD = 400;

    public static int codeInProgressA = 100;
    public static int codeInProgressB = 200;
    public static int codeNoShow = 300;

    /**
     * Raw type code to display label; several codes share a label, such as "COURSE" and "cours"
     * both giving "Course".
     */
    private static final HashMap<String, String> typeLabels = new HashMap<String, String>();
    /**
     * Keyed by display label, not by raw type code, so getTypeIcon and isKnownLabel expect the
     * output of getTypeLabel.
     */
    private static final HashMap<String, Integer> iconByType = new HashMap<String, Integer>();

    /**
     * is_reassigned value of a recurring course whose previous round expired.
     */
    public static int codeGroupA = 1;
    public static int codeGroupDefault = 300;
    /**
     * Yes/no pairs tested by isPositiveCode; the yes codes are 100, 300, 500 and 700.
     */
    public static int codeGroupAYes = 100;
    public static int codeGroupANo = 200;
    public static int codeGroupBYes = 300;
    public static int codeGroupBNo = 400;
    public static int codeGroupCYes = 500;
    public static int codeGroupCNo = 600;
    public static int codeGroupDYes = 700;
    public static int levelCode100 = 100;
    public static int levelCode200 = 200;
    public static int levelCode300 = 300;
    public static int levelCode400 = 400;
    public static int modeCode100 = 100;
    public static int modeCode200 = 200;
    public static int typeCode100 = 100;
    public static short requestCode = 200;

    static {
        typeLabels.put("class", "Instructor-Led");
        typeLabels.put("COURSE", "Course");
        typeLabels.put("cours", "Course");
        typeLabels.put("dowbt", "Web-Based");
        typeLabels.put("blend", "Blended");
        typeLabels.put("virtc", "Virtual Classroom");
        typeLabels.put("relab", "Remote Lab");
        typeLabels.put("simul", "Simulation");
        typeLabels.put("vodem", "Video On Demand");
        typeLabels.put("EVALUATIONS", "Evaluations");
        typeLabels.put("CHECKLISTS", "Checklists");
        typeLabels.put("CERTIFICATION", "Certification");
        typeLabels.put("CURRICULUM", "Curriculum");
        typeLabels.put("reccuring", "Reccuring");
        typeLabels.put("curra", "Curriculum");
        typeLabels.put("crtfy", "Certification");
        typeLabels.put("sbscr", "Subscription");
    }

    static {
        iconByType.put("Instructor-Led", R.drawable.instructorled);
        iconByType.put("Web-Based", R.drawable.online);
        iconByType.put("Virtual Classroom", R.drawable.virtclass);
        iconByType.put("Blended", R.drawable.blended);
        iconByType.put("Course", R.drawable.courses);
        iconByType.put("Remote Lab", R.drawable.online);
        iconByType.put("Simulation", R.drawable.online);
        iconByType.put("Video On Demand", R.drawable.online);
        iconByType.put("Evaluations", R.drawable.eval_icon);
        iconByType.put("Checklists", R.drawable.check_list_icon);
        iconByType.put("Certification", R.drawable.certificate);
        iconByType.put("Curriculum", R.drawable.curriculum);
        iconByType.put("Reccuring", R.drawable.courses);
        iconByType.put("Subscription", R.drawable.subscription_512);
    }

    private EnrollmentUtils() {
    }

    /**
     * True for a label such as "Web-Based" and false for its raw code "dowbt", because only labels
     * are keys.
     */
    public static boolean isKnownLabel(String display) {
        return iconByType.containsKey(display);
    }

    /**
     * Treats its argument as density-independent pixels: on a screen with density 2.0, an input of
     * 16 becomes 32.0f.
     */
    public static float dpToPx(int pxValue) {
        float result = pxValue;
        result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result,
                AppContext.getAppResources().getDisplayMetrics());
        return result;
    }

    /**
     * An OutOfMemoryError while adding is printed and swallowed, so the bean is left out and the
     * caller's loop goes on.
     */
    private void addEnrollment(EnrollmentBean bean, List<EnrollmentBean> result) {
        try {
            result.add(bean);
        } catch (java.lang.OutOfMemoryError ae) {
            ae.printStackTrace();
        }
    }

    public static void deleteStoredEnrollments() {
        String newFilePath =
                AppshellConfiguration.getInstance().getFilesDirPath() + "/" + enrollmentListFileID;
        EncryptedFileManager efm = EncryptedFileManager.INSTANCE;
        efm.deleteFile(newFilePath);

        // delete individual enrollment bean json file also
        String stringRegIdList =
                SecurePrefs.getInstance().getString(AppConstants.enrollmentListRegIds);
        if (stringRegIdList == null) {
            return;
        }

        try {
            JSONArray regIdList = new JSONArray(stringRegIdList);
            for (int i = 0; i < regIdList.length(); i++) {
                String regId = regIdList.getString(i);
                String fileName = AppshellConfiguration.getInstance().getFilesDirPath() + File.separator + regId + ".json";
                LogUtil.logLong("EnrollmentUtils", fileName + " deleted = " +
                        efm.deleteFile(fileName));
            }
        } catch (Exception e) {
            // Parse or delete failures are only printed, and the pref entry is still cleared
            // below.
            e.printStackTrace();
        }

        // clear from secure prefs
        SecurePrefs.getInstance().putString(AppConstants.enrollmentListRegIds, null);
    }

    /**
     * Decrypts the list with the stored user id and returns the first entry whose itemId matches,
     * ignoring case. A missing file, empty content or any exception gives null.
     */
    public static EnrollmentBean getStoredEnrollment(String itemId) {
        try {
            String filePath =
                    AppshellConfiguration.getInstance().getFilesDirPath() + "/" + enrollmentListFileID;
            if (!new File(filePath).exists()) {
                return null;
            }
            String listFromFile = EncryptedFileManager.INSTANCE.decryptFileContent(filePath,
                    SecurePrefs.getInstance().getString("userId"));
            if (listFromFile != null && !listFromFile.equals("")) {
                JSONArray array = new JSONArray(listFromFile);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (itemId.equalsIgnoreCase((String) JsonUtils.getObject("itemId", obj))) {
                        return new EnrollmentBean().fromJson(obj);
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first bean whose registration id equals id. A null id ends in the catch and returns null.
     */
    public static EnrollmentBean findEnrollmentById(String id, List<EnrollmentBean> list) {
        if (list == null) {
            return null;
        }
        try {
            for (int i = 0; i < list.size(); i++) {
                EnrollmentBean bean = list.get(i);
                if (id.equals(bean.getRegistrationId())) {
                    return bean;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same search as findEnrollmentById but on item ids, and case-sensitive, unlike
     * getStoredEnrollment.
     */
    public static EnrollmentBean findEnrollmentByItemId(String itemId, List<EnrollmentBean> list) {
        if (list == null) {
            return null;
        }
        try {
            for (int i = 0; i < list.size(); i++) {
                EnrollmentBean bean = list.get(i);
                if (itemId.equals(bean.getItemId())) {
                    return bean;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads back the detail that fetchEnrollmentDetails wrote for this registration id; only
     * JSONException is caught here.
     */
    public static CourseDetail2 getPersistentStorage(String regId) {
        try {
            String fileName = AppshellConfiguration.getInstance().getFilesDirPath() + File.separator + regId + ".json";
            EncryptedFileManager efm = EncryptedFileManager.INSTANCE;
            if (!efm.fileExists(fileName)) {
                LogUtil.logLong("EnrollmentUtils", "file " + regId + "not found.");
                return null;
            }
            String json = efm.decryptFileContent(fileName,
                    SecurePrefs.getInstance().getString("userId"));
            if (json.isEmpty()) {
                return null;
            }
            LogUtil.logLong("EnrollmentUtils", "getPersistentStorage got enrollment details with regid " + regId);
            JSONObject obj = new JSONObject(json);
            return new CourseDetail2(obj);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * HashMap.get returns null for a type with no entry, so an unknown type yields null.
     */
    public static String getTypeLabel(String type) {
        try {
            return typeLabels.get(type);
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        // revert to default type COURSE
        return "COURSE";
    }

    /**
     * For an unknown label, get returns null and unboxing it throws; the catch prints the
     * exception and the courses icon is returned. "Web-Based" gives the online icon, while a raw
     * code such as "dowbt" falls back to the courses icon.
     */
    public static int getTypeIcon(String type) {
        try {
            return iconByType.get(type);
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        // revert to default type COURSE
        return R.drawable.courses;
    }

    public static EnrollmentUtils getInstance() {
        if (instance == null) {
            instance = new EnrollmentUtils();
        }
        return instance;
    }

    /**
     * Adhoc transcript items are rejected first. COURSE, CHECKLISTS, CERTIFICATION and CURRICULUM
     * pass as they are. EVALUATIONS passes only when its content format equals one of the listed
     * numbers written as a plain decimal string, so "7" passes where "07" fails. A null type, or
     * any other type, returns false.
     */
    public static boolean isSupportedEnrollment(EnrollmentBean item) {
        if (item.isAdhocTranscript()) {
            return false;
        }
        String itemType = item.getItemType();
        if (itemType != null && itemType.equals("COURSE")) {
            return true;
        } else if (itemType != null && itemType.equals("EVALUATIONS")) {
            String cf = item.getContentFormat();
            if (cf == null) {
                return false;
            }
            if (cf.equals(Integer.toString(13)) ||
                    cf.equals(Integer.toString(3)) ||
                    cf.equals(Integer.toString(2)) ||
                    cf.equals(Integer.toString(11)) ||
                    cf.equals(Integer.toString(8)) ||
                    cf.equals(Integer.toString(7)) ||
                    cf.equals(Integer.toString(0)) ||
                    cf.equals(Integer.toString(22)) ||
                    cf.equals(Integer.toString(18)) ||
                    cf.equals(Integer.toString(17)) ||
                    cf.equals(Integer.toString(1)) ||
                    cf.equals(Integer.toString(21))) {
                return true;
            }
            return false;
        } else if (itemType != null && itemType.equals("CHECKLISTS")) {
            return true;
        } else if (itemType != null && itemType.equals("CERTIFICATION")) {
            return true;
        } else if (itemType != null && itemType.equals("CURRICULUM")) {
            return true;
        }
        return false;
    }

    public static boolean getOfflineMode() {
        return offlineMode;
    }

    private boolean isActiveEnrollment(EnrollmentBean item) {
        return item.isRegistration();
    }

    /**
     * JSONObject.isNull is true for a missing key as well as for a JSON null, so this is true only
     * when either key holds a non-null value.
     */
    private static boolean hasErrorField(JSONObject element) {
        return (!element.isNull("errorCode") ||
                !element.isNull("errorMessage"));
    }

    /**
     * Moves up to ideal_size ids off the front of the list, so the caller's list shrinks. With 23
     * ids and a size of 10, successive calls return 10, 10 and then 3 ids, leaving the list empty.
     * Callers pass a positive size; a negative one would give a negative array size.
     */
    private String[] takeBatch(ArrayList<String> stringList, int ideal_size) {
        if (stringList == null) {
            return null;
        }

        int size = stringList.size();
        if (size > ideal_size) {
            size = ideal_size;
        }
        String[] result = new String[size];
        for (int i = 0; i < size && i < ideal_size; i++) {
            result[i] = stringList.get(0);
            stringList.remove(0);
        }
        return result;
    }

    /**
     * The next getInstance call builds a fresh instance.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Entries sit in the second element of searchResults, either at the top level or under
     * SearchResultWrapper. Every entry is saved, but result receives only COURSE registrations
     * with base delivery type "100" or "200" and status INPROGRESS, COMPLETED, PENDINGACTION or
     * REASSIGNED. A parse error anywhere abandons the remaining entries and the saving step as
     * well.
     */
    private void parseSearchResults(JSONObject obj, List<EnrollmentBean> result) {
        try {
            JSONObject wrapper = (obj.has("SearchResultWrapper")) ?
                    obj.getJSONObject("SearchResultWrapper") : obj;
            JSONArray searchResults = wrapper.getJSONArray("searchResults");

            JSONArray values = searchResults.getJSONArray(1);

            JSONArray enrollmentList = new JSONArray();

            for (int i = 0; i < values.length(); i++) {
                JSONObject obj2 = values.getJSONObject(i);
                EnrollmentBean item = new EnrollmentBean().fromJson(obj2);
                // Each entry goes into the stored list whether or not it passes the filter, so the
                // file holds the full response.
                enrollmentList.put(obj2);
                String itemType = item.getItemType();
                if (itemType != null && itemType.equals("COURSE")) {
                    if (item.isRegistration()) {
                        String deliveryType = item.getBaseDeliveryType();
                        if (deliveryType != null && (deliveryType.equals("100") || deliveryType.equals("200"))) {
                            String status = item.getCurrentStatus();
                            if (status != null && (status.equals("INPROGRESS") ||
                                    status.equals("COMPLETED") || status.equals("PENDINGACTION") ||
                                    status.equals("REASSIGNED"))) {
                                addEnrollment(item, result);
                            }
                        }
                    }
                }
            }

            // store enrollments list in the session and in the encrypted file
            if (SecurePrefs.getInstance() != null) {
                try {
                    AppshellConfiguration.getInstance().loadEnrollments(enrollmentList.toString());

                    String filePathSource =
                            AppshellConfiguration.getInstance().getFilesDirPath() + "/" + enrollmentListFileID;
                    EncryptedFileManager efm = EncryptedFileManager.INSTANCE;
                    efm.encryptFileContent(filePathSource, enrollmentList.toString(),
                            SecurePrefs.getInstance().getString("userId"));

                } catch (java.lang.OutOfMemoryError ae) {
                    ae.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares against the current values of the public codes. With the defaults, 100, 300, 500
     * and 700 give true, while 200, 400, 600 and any other code, such as 800, give false.
     */
    public static boolean isPositiveCode(int code) {
        if (code == codeGroupAYes) {
            return true;
        } else if (code == codeGroupANo) {
            return false;
        } else if (code == codeGroupBYes) // 300
        {
            return true;
        } else if (code == codeGroupBNo) {
            return false;
        } else if (code == codeGroupCYes) {
            return true;
        } else if (code == codeGroupCNo) {
            return false;
        } else if (code == codeGroupDYes) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized on the instance, so two fetches on the singleton run one after the other. A
     * null regIdList is rebuilt from the stored list, and an empty one returns at once. The given
     * list is emptied by the batching. Each parsed detail is added to the result, cached in the
     * session and written to its own encrypted file; an element with error fields is removed from
     * the cache instead.
     */
    public synchronized List<CourseDetail2> fetchEnrollmentDetails(ArrayList<String> regIdList,
                                                                   boolean isFromOfflineSync) {
        ArrayList<CourseDetail2> resultList = new ArrayList<>();
        AppshellConfiguration session = AppshellConfiguration.getInstance();
        if (SecurePrefs.getInstance() == null) {
            return resultList;
        }

        try {
            if (regIdList == null) {
                String listFromFile;
                try {
                    String dashboardDataPath =
                            AppshellConfiguration.getInstance().getFilesDirPath() + "/" + enrollmentListFileID;
                    EncryptedFileManager efm = EncryptedFileManager.INSTANCE;

                    listFromFile = efm.decryptFileContent(dashboardDataPath,
                            SecurePrefs.getInstance().getString("userId"));
                } catch (java.lang.OutOfMemoryError ae) {
                    ae.printStackTrace();
                    listFromFile = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    listFromFile = null;
                }
                // A read failure gives an empty result and leaves the stored id list untouched.
                if (listFromFile == null) {
                    return resultList;
                }
                JSONArray array = new JSONArray(listFromFile);
                int total = array.length();
                regIdList = new ArrayList<String>();
                for (int i = 0; i < total; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    EnrollmentBean item = new EnrollmentBean().fromJson(obj);
                    // Only registration entries contribute ids, and each one adds its
                    // getRegistrationId() value.
                    if (isActiveEnrollment(item)) {
                        regIdList.add(item.getRegistrationId());
                    }
                }

                // The rebuilt ids are saved under enrollmentListRegIds as a JSON string array,
                // which deleteStoredEnrollments later reads.
                ParameterizedType type = Types.newParameterizedType(List.class, String.class);
                JsonAdapter<List<String>> adapter =
                        JsonParser.getMoshi().adapter(type);
                // store the regIdList in secureprefs
                String json = adapter.toJson(regIdList);
                SecurePrefs.getInstance().putString(AppConstants.enrollmentListRegIds, json);

            } else {
                if (regIdList.size() == 0) {
                    return resultList;
                }
            }

            LogUtil.logLong("EnrollmentUtils", "regIdList : " + regIdList);

            String[] regIds = new String[regIdList.size()];
            String regId;
            for (int i = 0; i < regIdList.size(); i++) {
                regId = regIdList.get(i);
                regIds[i] = regId;
            }

            // Server-set batch size; a value of zero or less skips fetching entirely and returns
            // an empty list.
            int um = SecurePrefs.getInstance().getInt(AppConstants.bulkFetchQuantum);
            LogUtil.logLong("EnrollmentUtils", "bulkFetchCount set by server = " + um);

            // when syncing, fetch in smaller batches
            if (isFromOfflineSync) {
                // During a sync, 23 ids become three requests of 10, 10 and 3 ids.
                int v = TODO_ENROLLMENT_BULK_FETCH_COUNT;
                LogUtil.logLong("EnrollmentUtils", "coming from sync, so reset bulkFetchCount to " + v);
                um = v;
            }
            LogUtil.logLong("EnrollmentUtils", "final bulkFetchCount = " + um);

            if (um > 0) {
                String userId = SecurePrefs.getInstance().getString("userId");
                if (userId == null) {
                    return resultList;
                }

                int i = 0;
                // Loops until takeBatch has drained regIdList; i only counts calls for the log.
                while (regIdList.size() > 0) {
                    regIds = takeBatch(regIdList, um);

                    LogUtil.logLong("EnrollmentUtils", "enr detail bulk fetch call no : " + i);

                    EnrollmentDetailGetRequest request = new EnrollmentDetailGetRequest(userId,
                            regIds);

                    String response = request.getResponse();
                    if (response == null) {
                        LogUtil.logLong("EnrollmentUtils", "EnrollmentDetailGetRequest response is null");

                        // A logout error ends all batches and returns what earlier batches
                        // gathered.
                        if (request.getErrorMessage().equalsIgnoreCase(
                                AppContext.getAppResources().getString(
                                        com.garrinix.spc.R.string.User_has_logged_out_of_app))) {
                            LogUtil.logLong("EnrollmentUtils", "User has logout of app, breaking the loop--->");
                            return resultList;
                        }
                    }

                    try {
                        JSONObject obj = new JSONObject(response);
                        for (int x = 0; x < regIds.length; x++) {
                            regId = regIds[x];
                            // A regId missing from the response is skipped without touching the
                            // cache or the files.
                            JSONObject element = (JSONObject) JsonUtils.getObject(regId, obj);
                            if (element != null) {
                                if (hasErrorField(element)) {
                                    session.removeFromCache(regId);
                                } else {
                                    CourseDetail2 item = new CourseDetail2(element);
                                    resultList.add(item);
                                    session.putEnrollmentDetail(item);

                                    String fileName = AppshellConfiguration.getInstance().getFilesDirPath()
                                            + File.separator + regId + ".json";

                                    EncryptedFileManager efm = EncryptedFileManager.INSTANCE;
                                    efm.encryptFileContent(fileName, element.toString(),
                                            SecurePrefs.getInstance().getString("userId"));
                                }
                            }
                        }
                        LogUtil.logLong("EnrollmentUtils", "finished bulk fetch call no : " + i);
                        i++;
                    } catch (java.lang.OutOfMemoryError ae) {
                        ae.printStackTrace();
                        return resultList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return resultList;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Returns an empty list when SecurePrefs, the user id or the response is missing, and also
     * when the response is not valid JSON. Otherwise parseSearchResults fills the list and, as a
     * side effect, saves the full to-do list.
     */
    public List<EnrollmentBean> loadEnrollments() {
        ArrayList<EnrollmentBean> result = new ArrayList<EnrollmentBean>();
        if (SecurePrefs.getInstance() == null) {
            return result;
        }
        String userId = SecurePrefs.getInstance().getString("userId");
        if (userId == null) {
            return result;
        }
        TodoDetailGetRequest request = new TodoDetailGetRequest(userId);
        String json = request.getResult();
        if (json == null) {
            return result;
        }
        JSONObject obj;
        try {
            obj = new JSONObject(json);
            parseSearchResults(obj, result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * deviceType is dereferenced first, so it must not be null. "androidNormal" gives true on an
     * androidLarge tablet and false on an androidLarge device that is not a tablet.
     * "allLargeDevices" and "androidLargeAndAbove" accept androidLarge or androidXLarge, and
     * "allDevices" and "allDevice-responsive" accept any class.
     */
    public boolean isAvailableForDevice(String deviceType) {
        AppshellConfiguration session = AppshellConfiguration.getInstance();
        String deviceClass = session.getScreenSizeClass();
        return (deviceType.equals("allDevices") || deviceType.equals("allDevice-responsive") ||
                (deviceType.equals("androidSmall") && deviceClass.equals("androidSmall")) ||
                (deviceType.equals("androidNormal") && (deviceClass.equals("androidNormal") ||
                        (deviceClass.equals("androidLarge") && session.isTablet()))) ||
                ((deviceType.equals("allLargeDevices") ||
                        deviceType.equals("androidLargeAndAbove")) &&
                        (deviceClass.equals("androidLarge") || deviceClass.equals("androidXLarge"))) ||
                (deviceType.equals("allSmallDevices") && (deviceClass.equals("androidNormal") ||
                        deviceClass.equals("androidSmall") || (deviceClass.equals("androidLarge") &&
                        AppshellConfiguration.getInstance().isTablet()))));
    }

    /**
     * The static flag read by getOfflineMode is true while the device has no connection.
     */
    public void updateOfflineMode() {
        AppshellConfiguration session = AppshellConfiguration.getInstance();
        if (!session.isOnline()) {
            offlineMode = true;
        } else {
            offlineMode = false;
        }
    }

}
