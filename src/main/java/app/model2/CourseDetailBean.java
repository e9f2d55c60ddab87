/*
 * Builds a course-detail record from one JSON object in a single pass: the constructor calls
 * parse, which reads the plain fields through JsonUtils.getObject, wraps date objects in
 * LocalizedDate, flattens the prerequisite and action arrays, and reads re-certification data from
 * an optional assignmentDetails object. Each prerequisite array is read twice, once into parallel
 * name and id lists and once into an id-to-name map. A JSONException stops parse at that step, so
 * fields read before it keep their parsed values and later ones keep their defaults. The getters
 * expose the results; the name and id lists and both dates appear only in toString.
 */
package app.model2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class encapsulates course details information
 */
public class CourseDetailBean {

    private String id;
    private String title;
    private String version;
    private String learningEventId;
    private String description;
    /**
     * Display names in input order; index i lines up with index i of recommendedPrerequisiteIds as
     * long as both are filled only by parseRequirementList.
     */
    private ArrayList<String> recommendedPrerequisites = new ArrayList<>();
    private ArrayList<String> requiredPrerequisites = new ArrayList<>();
    private ArrayList<String> recommendedPrerequisiteIds = new ArrayList<>();
    private ArrayList<String> requiredPrerequisiteIds = new ArrayList<>();
    private ArrayList<String> actions = new ArrayList<>();
    private LocalizedDate availableFrom = null;
    private LocalizedDate discontinuedFrom = null;
    private boolean completed = false;
    private boolean registered = false;
    private boolean showRegCustom = false;
    private Map<String, String> recommendedPrerequisitesMap = new HashMap<>();
    private Map<String, String> requiredPrerequisitesMap = new HashMap<>();
    /**
     * Parse always overwrites this, with the rating or with null, once it reaches the
     * socialProfile step, so "0.0" survives only when parsing stops earlier.
     */
    private String rating = "0.0";
    private String totalPeopleRated = "0";
    private boolean showWeb2Action = false;
    private String imageUrl = null;
    private boolean recurring = false;

    private boolean needRecert = false;
    private LocalizedDate expiredOn = null;
    /**
     * Stays empty unless assignmentDetails is present and carries a status object with a key.
     */
    private String statusKey = "";

    /**
     * Only JSONException is caught here; a value of an unexpected type fails its cast with
     * ClassCastException, which does leave the constructor.
     */
    public CourseDetailBean(JSONObject json) {
        try {
            parse(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // maps prerequisite ids to their display names
    private Map<String, String> parseRequirementMap(JSONArray requirements) throws JSONException {
        // A fresh map is returned each time, so the result replaces the field's initial empty map
        // rather than adding to it.
        Map<String,String> requirementsMap = new HashMap<>();

        if (requirements == null)
            return requirementsMap;

        // The records sit in a nested array at index 1 of the given array; index 0 is not read.
        JSONArray list = requirements.getJSONArray(1);
        int count = list.length();
        for (int i=0; i<count; i++) {
            JSONObject rec = list.getJSONObject(i);
            String displayName = (String) JsonUtils.getObject("displayName", rec);
            String id = (String) JsonUtils.getObject("id", rec);
            // A repeated id keeps the display name of its last record, so the map can hold fewer
            // entries than the list has records.
            requirementsMap.put(id, displayName);
        }

        return requirementsMap;
    }

    // collects display names and ids of prerequisites into the given lists
    private void parseRequirementList(JSONArray requirements, ArrayList<String> result, ArrayList<String> ids) throws JSONException {
        // A null array leaves both lists untouched, so a missing prerequisite kind keeps its empty
        // lists.
        if (requirements == null || result == null)
            return;

        JSONArray list = requirements.getJSONArray(1);
        // Only result is cleared; ids is appended to, so on a fresh object both start empty and
        // stay the same length.
        result.clear();
        int count = list.length();
        for (int i=0; i<count; i++) {
            JSONObject rec = list.getJSONObject(i);
            String displayName = (String) JsonUtils.getObject("displayName", rec);
            String id = (String) JsonUtils.getObject("id", rec);
            result.add(displayName);
            ids.add(id);
        }
    }

    private void parse(JSONObject json) throws JSONException {
        title = (String) JsonUtils.getObject("title", json);
        id = (String) JsonUtils.getObject("id", json);
        learningEventId = (String) JsonUtils.getObject("learningEventId", json);
        version = (String) JsonUtils.getObject("version", json);
        description = (String) JsonUtils.getObject("description", json);
        imageUrl = (String) JsonUtils.getObject("imageURL", json);
        // An image URL that names CoursesEcommerce.png is treated as no image, so getImageUrl
        // returns null for it.
        if (imageUrl.contains("CoursesEcommerce.png")) {
            imageUrl = null;
        }
        Object date = JsonUtils.getObject("availableFrom", json);
        if (date != null) {
            // The date value must be a JSON object; LocalizedDate reads its locale, time and date
            // fields.
            availableFrom = new LocalizedDate((JSONObject) date);
        }
        date = JsonUtils.getObject("discontinuedFrom", json);
        if (date != null) {
            discontinuedFrom = new LocalizedDate((JSONObject) date);
        }
        Object obj = JsonUtils.getObject("showRegCustom", json);
        if (obj != null) {
            // Absent keys keep the false default; a present value must be a Boolean for the cast
            // to succeed.
            showRegCustom = (Boolean) obj;
        }
        Object requirements = JsonUtils.getObject("preRequisitesAndEquivalents", json);
        if (requirements != null) {
            JSONObject reqJson = (JSONObject) requirements;
            Object recommendedPrereq = JsonUtils.getObject("RecommendedPrerequisites", reqJson);
            Object requiredPrereq = JsonUtils.getObject("RequiredPrerequisites", reqJson);
            // Both lists and maps are built from the same two arrays; if
            // preRequisitesAndEquivalents is absent, all four stay empty.
            parseRequirementList((JSONArray)recommendedPrereq, recommendedPrerequisites,recommendedPrerequisiteIds);
            parseRequirementList((JSONArray)requiredPrereq, requiredPrerequisites, requiredPrerequisiteIds);
            recommendedPrerequisitesMap = parseRequirementMap((JSONArray)recommendedPrereq);
            requiredPrerequisitesMap = parseRequirementMap((JSONArray)requiredPrereq);
        }
        Object actionsObj = JsonUtils.getObject("actions", json);
        if (actionsObj != null) {
            JSONArray action = (JSONArray) actionsObj;
            // Actions follow the same layout as prerequisites, with records at index 1; records
            // without an actionKey are skipped, so hasAction matches only keys that were present.
            JSONArray actionsList = action.getJSONArray(1);
            for (int i = 0; i < actionsList.length(); i ++) {
                JSONObject actionIndex = actionsList.getJSONObject(i);
                String actionKey = (String) JsonUtils.getObject("actionKey", actionIndex);
                if (actionKey != null) {
                    actions.add(actionKey);
                }
            }
        }
        obj = JsonUtils.getObject("completed", json);
        if (obj != null) {
            completed = (Boolean) obj;
        }
        obj = JsonUtils.getObject("registered", json);
        if (obj != null) {
            registered = (Boolean) obj;
        }
        recurring = (Boolean)JsonUtils.getObject("recurring", json);

        // socialProfile is looked up again for each check and read; a numeric average such as 4.5
        // becomes the string "4.5" through String.valueOf.
        if (JsonUtils.getObject("averageRating", (JSONObject) JsonUtils.getObject("socialProfile", json)) != null) {
            rating = String.valueOf(JsonUtils.getObject("averageRating", (JSONObject) JsonUtils.getObject("socialProfile", json)));
        } else {
            rating = null;
        }

        if (JsonUtils.getObject("totalPeopleRated", (JSONObject) JsonUtils.getObject("socialProfile", json)) != null) {
            totalPeopleRated = String.valueOf(JsonUtils.getObject("totalPeopleRated", (JSONObject) JsonUtils.getObject("socialProfile", json)));
        } else {
            // Like rating, this becomes null when the count is missing, replacing the "0" default.
            totalPeopleRated = null;
        }
        showWeb2Action = JsonUtils.getBoolean("showWeb2_0_actions", json);

        // for re-certification assignment details
        JSONObject assignmentDetails = (JSONObject) JsonUtils.getObject("assignmentDetails", json);
        if (assignmentDetails != null) {
            // JSONObject.getBoolean throws when need_recert is missing, so an assignmentDetails
            // object without it ends parse here and leaves expiredOn and statusKey unset.
            needRecert = assignmentDetails.getBoolean("need_recert");
            date = JsonUtils.getObject("expiredOn", assignmentDetails);
            if (date != null) {
                expiredOn = new LocalizedDate((JSONObject) date);
            }
            // getJSONObject and getString also throw when status or its key is missing, ending
            // parse with statusKey still empty.
            JSONObject status = assignmentDetails.getJSONObject("status");
            statusKey = status.getString("key");
        }
    }

    public String getVersion() {
        return version;
    }

    public boolean isShowWeb2Action() {
        return showWeb2Action;
    }

    /**
     * The class id handed out is the learningEventId read from the JSON.
     */
    public String getClassId() {
        return learningEventId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Exact, case-sensitive match against the collected actionKey values.
     */
    public boolean hasAction(String key) {
        return actions.contains(key);
    }

    public boolean isShowRegCustom() {
        return showRegCustom;
    }

    public Map<String, String> getRecommendedPrerequisitesMap() {
        return recommendedPrerequisitesMap;
    }

    public Map<String, String> getRequiredPrerequisitesMap() {
        return requiredPrerequisitesMap;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isRecurring() {
        return recurring;
    }

    /**
     * Boxed from a primitive, so it is never null; false when assignmentDetails was absent.
     */
    public Boolean getNeedRecert() {
        return needRecert;
    }

    public LocalizedDate getExpiredOn() {
        return expiredOn;
    }

    public String getStatusKey() {
        return statusKey;
    }

    /**
     * Null when the socialProfile held no averageRating.
     */
    public String getRating() {
        return rating;
    }

    public String getTotalPeopleRated() {
        return totalPeopleRated;
    }

    @Override
    public String toString() {
        // Lists every field, including the name and id lists and both dates, which have no
        // getters.
        return "CourseDetailBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", version='" + version + '\'' +
                ", classId='" + learningEventId + '\'' +
                ", description='" + description + '\'' +
                ", recommendedPrerequisites=" + recommendedPrerequisites +
                ", requiredPrerequisites=" + requiredPrerequisites +
                ", recommendedPrerequisiteIds=" + recommendedPrerequisiteIds +
                ", requiredPrerequisiteIds=" + requiredPrerequisiteIds +
                ", actions=" + actions +
                ", availableFrom=" + availableFrom +
                ", discontinuedFrom=" + discontinuedFrom +
                ", completed=" + completed +
                ", registered=" + registered +
                ", showRegCustom=" + showRegCustom +
                ", recommendedPrerequisitesMap=" + recommendedPrerequisitesMap +
                ", requiredPrerequisitesMap=" + requiredPrerequisitesMap +
                ", rating='" + rating + '\'' +
                ", totalPeopleRated='" + totalPeopleRated + '\'' +
                ", showWeb2Action=" + showWeb2Action +
                ", imageUrl='" + imageUrl + '\'' +
                ", isRecurring=" + recurring +
                ", needRecert=" + needRecert +
                ", expiredOnDate=" + expiredOn +
                ", statusKey='" + statusKey + '\'' +
                '}';
    }
}
