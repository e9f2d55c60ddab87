/*
 * Builds one course offering together with the learner's registration from a single JSON object:
 * the constructor passes it to populateFromJson, which reads class details, registration,
 * instructors, learning assignments with per-session data, attachments, rating, event details and
 * registration actions in that order, and the getters return the resulting fields. The order
 * matters because the action flags computed at the end depend on the enrollment status read
 * earlier from registrationInfo. A JSONException is caught by the constructor, which leaves the
 * fields filled before the failure and keeps defaults for the rest. The attachment section catches
 * its own exceptions, so a malformed attachment never stops the sections after it.
 */
package app.model2;

import com.garrinix.screens.learning.course.data.AttachmentModel;
import com.garrinix.util.EnrollmentUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetail2 {

    private String courseName;
    private String courseId;
    private String courseVersion;
    private String offeringTemplateId;
    private String locationName;
    private String facilityName;
    private String languageName;
    private String enrollmentStatusName;
    private boolean enrollmentActive;
    /**
     * Parsed from the statusValue string in registrationInfo and compared against the
     * EnrollmentUtils codes when the action flags are computed.
     */
    private short enrollmentStatusValue;
    private String registrationId;
    private String learnerId;
    private int baseDeliveryType;
    private float duration;
    private LocalizedDate startDate;
    private LocalizedDate endDate;
    private String offeringNumber;
    private String deliveryType;
    private String status;
    private int statusNumValue;
    private String registrationStatusDescription;
    /**
     * Filled from the suppressScoreForOT key and returned by isScoreSuppressed; it is a different
     * value from canViewLearnerResultFlag.
     */
    private boolean canViewLearnerResult;
    private LocationInfo locationDetail;
    private boolean requiresAction;
    /**
     * Filled from registrationInfo.canViewLearnerResult and returned by canViewLearnerResult().
     */
    private boolean canViewLearnerResultFlag;
    private int totalPeopleRated;
    private float averageRating;
    /**
     * Maps an instructor resource id to its display name; instructorPictureUrls uses the same ids
     * as keys because both maps are filled together in one step.
     */
    private HashMap<String,String> instructorResources = new HashMap<>();
    private HashMap<String,String> instructorPictureUrls = new HashMap<>();
    /**
     * Holds one CourseAssignment subtype per recognised learning assignment, in the order of the
     * source array; assignments with other type codes are skipped.
     */
    private ArrayList<CourseAssignment> activities = new ArrayList<>();
    private String imageUrl = "";
    /**
     * Keeps this default unless the provider check in the class-detail section matches its one
     * fixed display name.
     */
    private String deliveryMode = "ALL_TYPE";
    private int evaluationCount = 0;
    /**
     * Created up front and final, so getAttachments never returns null, even when classAttachments
     * is missing or unreadable.
     */
    private final AttachmentModel attachments = new AttachmentModel();
    /**
     * This flag and the three that follow start false, and populateFromJson only ever sets them to
     * true.
     */
    private boolean pendingAction = false;
    private boolean showWeb2Actions = false;
    private boolean enrollAction = false;
    private boolean dropAction = false;
    private String offeringActionId;

    /**
     * Only JSONException is caught here. Other exceptions, such as a NumberFormatException from
     * the status value or a ClassCastException from a cast, propagate to the caller.
     */
    public CourseDetail2(JSONObject jsonCourse) {

        try {
            populateFromJson(jsonCourse);
        } catch (JSONException e) {
          e.printStackTrace();
        }
    }

    /**
     * Returns the lowercase hex MD5 digest of the link's bytes in the platform default charset. If
     * the MD5 algorithm is unavailable, it returns the link unchanged.
     */
    private String md5Hex(String link) {

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(link.getBytes());
            byte[] messageDigest = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as
                // "ff" instead of the sign-extended "ffffffff".
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return link;
        }
    }

    private void populateFromJson(JSONObject jsonCourse) throws JSONException {

        // When classDetail is absent, every class field keeps its default and parsing moves on to
        // registrationInfo.
        Object classDetail = JsonUtils.getObject("classDetail", jsonCourse);
        if (classDetail != null) {
            JSONObject classJson = (JSONObject) classDetail;
            courseName = (String) JsonUtils.getObject("name", classJson);
            courseId = (String) JsonUtils.getObject("id", classJson);
            courseVersion = (String) JsonUtils.getObject("courseVersion", classJson);
            offeringNumber = (String) JsonUtils.getObject("offeringNumber", classJson);
            // isNull is true for a missing key as well as an explicit null, and that guard keeps
            // getInt from throwing in either case.
            if (!classJson.isNull("baseDeliveryType"))
                baseDeliveryType = classJson.getInt("baseDeliveryType");
            if (!classJson.isNull("suppressScoreForOT"))
                canViewLearnerResult = classJson.getBoolean("suppressScoreForOT");

            Object duration = JsonUtils.getObject("duration", classJson);
            if (duration != null) {
                // An Integer such as 3 is widened to 3.0f; any other value goes through its string
                // form, so 2.5 or "2.5" both give 2.5f.
                if (duration instanceof Integer)
                    this.duration = ((Integer) duration).intValue();
                else
                    this.duration = (float) Double.parseDouble(duration.toString());
            }

            Object language = JsonUtils.getObject("language", classJson);
            if (language != null)
                languageName = (String) JsonUtils.getObject("displayName", (JSONObject) language);

            Object deliveryType = JsonUtils.getObject("deliveryType", classJson);
            if (deliveryType != null)
                this.deliveryType = (String) JsonUtils.getObject("displayName", (JSONObject) deliveryType);

            Object offeringTemplate = JsonUtils.getObject("offeringTemplate", classJson);
            if (offeringTemplate != null)
                this.offeringTemplateId = (String) JsonUtils.getObject("id", (JSONObject) offeringTemplate);

            Object startDate = JsonUtils.getObject("startDate", classJson);
            if (startDate != null)
                this.startDate = new LocalizedDate((JSONObject) startDate);

            Object endDate = JsonUtils.getObject("endDate", classJson);
            if (endDate != null)
                this.endDate = new LocalizedDate((JSONObject) endDate);

            Object locationDetail = JsonUtils.getObject("locationDetail", classJson);
            if (locationDetail != null) {
                this.locationDetail = new LocationInfo((JSONObject)locationDetail);
                // The location name is copied out of the parsed LocationInfo, so getLocationName
                // and getLocationDetail describe the same location.
                this.locationName = this.locationDetail.getLocationName();
            }

            Object facility = JsonUtils.getObject("facility", classJson);
            if (facility != null)
                facilityName = (String) JsonUtils.getObject("displayName", (JSONObject) facility);

            this.status = JsonUtils.getString2("status", classJson);
            // Falls back to 0 when the key is absent; a present value must be an Integer for the
            // cast to succeed.
            if (JsonUtils.getObject("statusNumValue", classJson) != null)
                this.statusNumValue = (Integer) (JsonUtils.getObject("statusNumValue", classJson));
            else
                statusNumValue = 0;

            // deliveryMode changes only when vleinfoDetail and vleProvider both exist, the
            // provider's id is non-null and its displayName equals one fixed string; a provider
            // with an id but no displayName throws JSONException here and ends parsing.
            if (!(classJson.isNull("vleinfoDetail"))) {
               JSONObject vleInfoDetail = classJson.getJSONObject("vleinfoDetail");

               if (!(vleInfoDetail.isNull("vleProvider"))) {
                   if(!(vleInfoDetail.getJSONObject("vleProvider").isNull("id"))) {
                       if (vleInfoDetail.getJSONObject("vleProvider").getString("displayName").equals("Cornerstone Classroom")) {
                           deliveryMode = "Cornerstone Classroom";
                       }
                   }
               }
            }
        }

        Object registrationInfo = JsonUtils.getObject("registrationInfo", jsonCourse);
        if (registrationInfo != null) {
            JSONObject reg = (JSONObject) registrationInfo;
            this.registrationStatusDescription = (String) JsonUtils.getObject("statusDescription", reg);
            // The registration id is nested one level down, under registrationInfo.id.id.
            this.registrationId = (String)JsonUtils.getObject("id", reg.getJSONObject("id"));
            JSONObject enrollmentStatus = reg.getJSONObject("enrollmentStatus");
            this.enrollmentStatusName = (String) JsonUtils.getObject("name", enrollmentStatus);
            // statusValue arrives as a string and is parsed to a short, so a non-numeric or
            // missing value throws NumberFormatException.
            this.enrollmentStatusValue = Short.parseShort((String) JsonUtils.getObject("statusValue", enrollmentStatus));
            // From here on, getBoolean, getInt, getString and getJSONObject throw JSONException
            // when their key is missing, so a registration without evaluationCount, for example,
            // also leaves offeringActionId and learnerId unset.
            this.canViewLearnerResultFlag = reg.getBoolean("canViewLearnerResult");
            this.evaluationCount = reg.getInt("evaluationCount");
            this.offeringActionId = reg.getString("offeringActionId");
            JSONObject learnerJObj = reg.getJSONObject("learner");
            this.learnerId = learnerJObj.getString("id");
        }

        Object instructors = JsonUtils.getObject("instructors", jsonCourse);
        if (instructors != null) {
            // Takes element 1 of the instructors array as the list of instructor entries, the same
            // wrapper layout used for learningAssignments and actionsForRegistration.
            JSONArray instructorArray = ((JSONArray) instructors).getJSONArray(1);
            for (int i = 0; i < instructorArray.length(); i++) {
                JSONObject instructor = instructorArray.getJSONObject(i);
                String purpose = (String) JsonUtils.getObject("purpose", instructor);
                // Only entries whose purpose equals one of these two fixed ids are recorded; all
                // others are ignored.
                if (purpose != null && (purpose.equals("recat000000000000001") || purpose.equals("recat000000000000504"))) {
                    Object resource = JsonUtils.getObject("resource", instructor);
                    if (resource != null) {
                        JSONObject instructorObj = (JSONObject) resource;
                        String instructorName = (String) JsonUtils.getObject("displayName", instructorObj);
                        String instructorID = (String) JsonUtils.getObject("id", instructorObj);
                        // The picture URL is read from the instructor entry itself, while the name
                        // and id come from its nested resource object.
                        String resourcePictureURL = (String) JsonUtils.getObject("resourcePictureURL", instructor);
                        // Both maps are keyed by resource id, so a second entry with the same id
                        // overwrites the first one's name and picture.
                        instructorResources.put(instructorID, instructorName);
                        instructorPictureUrls.put(instructorID, resourcePictureURL);
                    }
                }
            }
        }

        Object learningAssignments = JsonUtils.getObject("learningAssignments", jsonCourse);
        if (learningAssignments != null) {
            JSONArray assignments = ((JSONArray) learningAssignments).getJSONArray(1);
            for (int i = 0; i < assignments.length(); i++) {
                JSONObject assignment = assignments.getJSONObject(i);
                Object type = JsonUtils.getObject("type", assignment);
                if (type != null) {
                    int intType = ((Integer) type).intValue();
                    // Type codes 0, 300 and 400 become SessionListing; 100, 500 and 700 become
                    // CourseItem; 800 becomes DetailedRecord; 200 becomes JsonJobDetails; any
                    // other code adds nothing.
                    if (intType == 0 || intType == 300 || intType == 400) {
                        SessionListing sessionListing = new SessionListing(assignment);
                        activities.add(sessionListing);
                    }
                    else if (intType == 100 || intType == 500 || intType == 700) {
                        CourseItem courseItem = new CourseItem(assignment);
                        activities.add(courseItem);
                    }
                    else if(intType == 800) {
                        DetailedRecord detailedRecord = new DetailedRecord(assignment);
                        activities.add(detailedRecord);
                    }
                    else if(intType == 200) {
                        JsonJobDetails jobDetails = new JsonJobDetails(assignment);
                        activities.add(jobDetails);
                    }
                }
            }

            // A second pass over the finished activity list copies per-session flags onto each
            // SessionListing's sessions; it runs only when learningAssignments was present.
            for (int i = 0; i < activities.size(); i++) {
                if (activities.get(i) instanceof SessionListing) {
                    Object ClassSessionAccessCode = JsonUtils.getObject("detailsOfAccessCode", jsonCourse);
                    if (ClassSessionAccessCode != null) {
                        for (int j = 0; j < ((SessionListing) activities.get(i)).getSessions().size(); j++) {
                            AssignmentSession assignmentSession = ((SessionListing) activities.get(i)).getSessions().get(j);
                            // detailsOfAccessCode is keyed by each session's assignment id, and
                            // sessions with no matching key keep their current flags.
                            Object assignmentSessionAccessCode = JsonUtils.getObject(assignmentSession.getAssignmentId(), (JSONObject)ClassSessionAccessCode);
                            if (assignmentSessionAccessCode != null) {
                                // The showMarkAttendance value is stored through setCompleted.
                                boolean b = JsonUtils.getBoolean("showMarkAttendance", (JSONObject) JsonUtils.getObject(assignmentSession.getAssignmentId(), (JSONObject)ClassSessionAccessCode));
                                ((SessionListing) activities.get(i)).getSessions().get(j).setCompleted(b);
                            }
                        }
                    }
                    Object ClassSessionCancellation = JsonUtils.getObject("detailsOfAttendance", jsonCourse);
                    if (ClassSessionCancellation != null) {
                        for (int j = 0; j < ((SessionListing) activities.get(i)).getSessions().size(); j++) {
                            AssignmentSession assignmentSession = ((SessionListing) activities.get(i)).getSessions().get(j);
                            // detailsOfAttendance uses the same assignment-id keys as
                            // detailsOfAccessCode.
                            Object sessionCancellation = JsonUtils.getObject(assignmentSession.getAssignmentId(), (JSONObject)ClassSessionCancellation);
                            if (sessionCancellation != null) {
                                // The hasAttended value is stored through setCancelled.
                                boolean b = JsonUtils.getBoolean("hasAttended", (JSONObject) JsonUtils.getObject(assignmentSession.getAssignmentId(), (JSONObject)ClassSessionCancellation));
                                ((SessionListing) activities.get(i)).getSessions().get(j).setCancelled(b);
                            }
                        }
                    }
                }
            }
        }

        // A missing classAttachments key or any bad attachment throws into the empty catch.
        // Attachments already added stay, and later ones are skipped: if the third entry lacks
        // "private", only the first two are kept.
        try {
            JSONArray attachmentJsonArray = jsonCourse.getJSONArray("classAttachments").getJSONArray(1);
            if (attachmentJsonArray != null && attachmentJsonArray.length() > 0) {
                for (int i = 0; i < attachmentJsonArray.length(); i++) {
                    JSONObject attachment = attachmentJsonArray.getJSONObject(i);
                    // name is passed twice, the fifth argument is the MD5 hex of the attachment
                    // URL, the .url flag comes from documentType, and attachmentType and the raw
                    // URL are trimmed.
                    AttachmentModel.AttachmentModelItem obj = new AttachmentModel.AttachmentModelItem(
                            attachment.getString("name"),
                            attachment.getString("categoryDescription"),
                            attachment.getString("documentType"),
                            attachment.getString("name"),
                            md5Hex(attachment.getString("attachmentURL")),
                            attachment.getBoolean("private"),
                            attachment.getString("documentType").equals(".url"),
                            attachment.getString("attachmentType").trim(),
                            attachment.getString("attachmentURL").trim(), false
                    );
                    // add details object to data
                    attachments.add(obj);
                }
            }
        } catch (Exception e) {
        }

        Object courseSocialProfile = JsonUtils.getObject("courseSocialProfile", jsonCourse);
        if(courseSocialProfile != null) {
            JSONObject courseSocialProfileJson = (JSONObject) courseSocialProfile;
            Object averageRating = JsonUtils.getObject("averageRating", courseSocialProfileJson);
            if(averageRating != null) {
                // Converted the same way as duration: an Integer 4 becomes 4.0f, and anything else
                // is parsed from its string form.
                if (averageRating instanceof Integer)
                    this.averageRating = ((Integer) averageRating).intValue();
                else
                    this.averageRating = (float) Double.parseDouble(averageRating.toString());

                // totalPeopleRated is read only when averageRating exists, so a profile with a
                // count but no average leaves it at 0.
                Object totalPeopleRated = JsonUtils.getObject("totalPeopleRated", courseSocialProfileJson);
                if (totalPeopleRated != null)
                    this.totalPeopleRated = (Integer) totalPeopleRated;
            }
        }

        Object learningEventDetail = JsonUtils.getObject("learningEventDetail", jsonCourse);
        if (learningEventDetail != null) {
            JSONObject learningEventDetailJson = (JSONObject) learningEventDetail;
            // Replaces the empty-string default only when learningEventDetail is present.
            imageUrl = (String) JsonUtils.getObject("imageURL", learningEventDetailJson);
            showWeb2Actions = JsonUtils.getBoolean("showWeb2_0_actions", learningEventDetailJson);
        }

        Object actionsForRegistration = JsonUtils.getObject("actionsForRegistration", jsonCourse);
        if (actionsForRegistration != null) {
            JSONArray actionsJson = ((JSONArray) actionsForRegistration).getJSONArray(1);
            for (int i = 0; i < actionsJson.length(); i++) {
                JSONObject action = actionsJson.getJSONObject(i);
                String actionKey = (String) JsonUtils.getObject("actionKey", action);
                if (actionKey != null) {
                    if (actionKey.equals(EnrollmentUtils.registrationDropAction)){
                        // Reassigned on every drop action and depends on enrollmentStatusName read
                        // from registrationInfo above, so that section must run before this loop.
                        enrollmentActive = enrollmentStatusName.equals("INPROGRESS") || enrollmentStatusName.equals("REGISTERED") ||
                                enrollmentStatusName.equals("PENDINGAPPROVAL") || enrollmentStatusName.equals("WAITLISTED") ||
                                enrollmentStatusName.equals("PAYMENT_INITIATED") || enrollmentStatusName.equals("OFFERED");
                    } else if (actionKey.equals(EnrollmentUtils.registerAndLaunchTypes[0]) ||
                                    actionKey.equals(EnrollmentUtils.registerAndLaunchTypes[1]) ||
                                    actionKey.equals(EnrollmentUtils.registerAndLaunchTypes[2])) {
                        // requiresAction becomes true only for a register-and-launch action when
                        // the status value is the launch, enroll or retake code.
                        if (enrollmentStatusValue == EnrollmentUtils.codeLaunch || enrollmentStatusValue == EnrollmentUtils.codeEnroll || enrollmentStatusValue == EnrollmentUtils.codeRetake)
                            requiresAction = true;
                    } else if (actionKey.equals(EnrollmentUtils.certificateTemplateActions[0]) || actionKey.equals(EnrollmentUtils.certificateTemplateActions[1])) {
                        // A certificate-template action marks pendingAction only when the status
                        // value equals the enroll code.
                        if (enrollmentStatusValue == EnrollmentUtils.codeEnroll)
                            pendingAction = true;

                    } else if (actionKey.equals(EnrollmentUtils.registrationAcceptAction)) {
                        enrollAction = true;
                    } else if (actionKey.equals(EnrollmentUtils.registrationRejectAction)) {
                        dropAction = true;
                    }
                }
            }
        }
    }

    public boolean hasEnrollAction() {
        return enrollAction;
    }

    public boolean canViewLearnerResult() {
        return canViewLearnerResultFlag;
    }

    public boolean isEnrollmentActive() {
        return enrollmentActive;
    }

    public boolean hasDropAction() {
        return dropAction;
    }

    public boolean isActionRequired() {
        return requiresAction;
    }

    public boolean hasPendingAction() {
        return pendingAction;
    }

    public boolean isShowWeb2Actions() {
        return showWeb2Actions;
    }

    /**
     * Returns the value read from suppressScoreForOT, not the registration's canViewLearnerResult
     * flag.
     */
    public boolean isScoreSuppressed() {
        return canViewLearnerResult;
    }

    /**
     * Returns the live list, so changes a caller makes to it are seen by every later caller.
     */
    public ArrayList<CourseAssignment> getActivities() {
        return activities;
    }

    public AttachmentModel getAttachments() {
        return attachments;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public int getBaseDeliveryType() {
        return baseDeliveryType;
    }

    public String getOfferingTemplateId() {
        return offeringTemplateId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public LocalizedDate getEndDate() {
        return endDate;
    }

    public String getEnrollmentStatusName() {
        return enrollmentStatusName;
    }

    public String getFacilityName() {
        return facilityName;
    }

    /**
     * Returns the live map keyed by resource id; picture URLs for the same ids are stored
     * separately.
     */
    public HashMap<String, String> getInstructorResources() {
        return instructorResources;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLearnerId() {
        return learnerId;
    }

    public String getLocationName() {
        return locationName;
    }

    public LocationInfo getLocationDetail() {
        return locationDetail;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getTotalPeopleRated() {
        return totalPeopleRated;
    }

    public String getOfferingNumber() {
        return offeringNumber;
    }

    public String getOfferingActionId() {
        return offeringActionId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRegistrationStatusDescription() {
        return registrationStatusDescription;
    }

    public LocalizedDate getStartDate() {
        return startDate;
    }

    public int getStatusNumValue() {
        return statusNumValue;
    }

    public String getCourseVersion() {
        return courseVersion;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }
}
