/*
 * Describes one assignment and can be filled two ways: Moshi reads it using the @Json names on the
 * fields, or the JSONObject constructor reads it through JsonUtils with a partly different set of
 * keys and turns a numeric type code into a type label. That constructor reads only the top-level
 * values. Rooms, actions and the signed-off flag come from parseLists, which must be called
 * separately on the same object. Getters return the fields as stored, and a few setters let
 * callers override the id, registration, status and evaluation flag.
 */
package app.model2;

import com.garrinix.spc.R;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garrinix.util.AppContext;

import com.squareup.moshi.Json;

public class CourseAssignment {
    @Json(name = "assignmentId")
    protected String assignmentId;
    @Json(name = "assignmentType")
    protected String assignmentType;
    @Json(name = "name")
    protected String title;
    @Json(name = "roomName")
    private String []rooms;
    @Json(name = "completedOn")
    protected LocalizedDate completedOn;
    @Json(name = "canLaunch")
    protected Boolean canLaunch;
    @Json(name = "errorMessage")
    protected String errorMessage;
    @Json(name = "status")
    protected String status;
    @Json(name = "completionStatus")
    protected int completionStatus;
    @Json(name = "requirement")
    protected boolean required = false;
    @Json(name = "signedOff")
    private boolean signedOff;
    @Json(name = "actions")
    protected ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    @Json(name = "regId")
    protected String regId;
    @Json(name = "regModuleStatus")
    protected String regModuleStatus;
    @Json(name = "regModuleId")
    protected String regModuleId;
    @Json(name = "isPretest")
    protected boolean pretest;
    @Json(name = "isPostTest")
    protected boolean posttest;
    @Json(name = "isEvaluation")
    private boolean evaluation = false;
    @Json(name = "isCDN")
    private boolean cdn;
    @Json(name = "taskStatus")
    private String taskStatus;

    public CourseAssignment() {
    }

    /**
     * Reads keys one by one in a fixed order. If a read throws JSONException, the stack trace is
     * printed, every field after that point keeps its default, and the object is still returned.
     * Casts assume the JSON types match, for example a Boolean under canLaunch.
     */
    public CourseAssignment(JSONObject assignmentObject) {
        try {
            Object obj = JsonUtils.getObject("cdn",assignmentObject);
            if(obj != null) {
                this.cdn = (Boolean)obj;
            }
            // Title is read here, before the type code, because types 500 and 700 append a suffix
            // to it; with no title the result begins with the text null.
            obj = JsonUtils.getObject("title",assignmentObject);
            this.title = (String)obj;

            obj = JsonUtils.getObject("assignmentId",assignmentObject);
            this.assignmentId = (String)obj;

            obj = JsonUtils.getObject("type",assignmentObject);
            if(obj != null) {
                // Maps the code to a label: 0 and 300 give Session, 100 gives Content, and 400
                // gives VirtualSession. 500 and 700 give Content with a localized suffix and set
                // the pretest or posttest flag, and 800 gives CheckList with pretest. Any other
                // code leaves assignmentType null and both flags false. For example, type 700 with
                // title Safety yields Content, the title Safety followed by the second suffix in
                // brackets, and posttest true.
                switch((Integer)obj) {
                case 0:
                case 300:
                    this.assignmentType = "Session";
                    break;
                case 100:
                    this.assignmentType = "Content";
                    break;
                case 400:
                    this.assignmentType = "VirtualSession";
                    break;
                case 500:
                    this.assignmentType = "Content";
                    this.title = this.title + " (" + AppContext.getContext().getString(R.string.course_assignment) + ")";
                    this.pretest = true;
                    break;
                case 700:
                    this.assignmentType = "Content";
                    this.title = this.title + " (" + AppContext.getContext().getString(R.string.course_assignment_2) + ")";
                    this.posttest = true;
                    break;
                case 800:
                    this.assignmentType = "CheckList";
                    this.pretest = true;
                }
            }
            obj = null;
            obj = JsonUtils.getObject("canLaunch",assignmentObject);
            // Kept as a Boolean so an absent value stays null; canLaunch() turns that into false.
            this.canLaunch = (Boolean)obj;

            obj = JsonUtils.getObject("errorMessage",assignmentObject);
            this.errorMessage = (String)obj;

            obj = JsonUtils.getObject("compStatusDesc",assignmentObject);
            this.status = (String)obj;

            obj = JsonUtils.getObject("regModuleStatus",assignmentObject);
            this.regModuleStatus = (String)obj;

            obj = JsonUtils.getObject("required",assignmentObject);
            if(obj != null) {
                this.required = (Boolean)obj;
            }

            obj = JsonUtils.getObject("mcompletedOn",assignmentObject);
            if(obj != null) {
                this.completedOn = new LocalizedDate((JSONObject)obj);
            }

            obj = JsonUtils.getObject("regId",assignmentObject);
            this.regId = (String)obj;

            obj = JsonUtils.getObject("regModId",assignmentObject);
            this.regModuleId = (String)obj;

            obj = JsonUtils.getObject("completionStatus",assignmentObject);
            if(obj != null) {
                this.completionStatus = (Integer)obj;
            }
            // Here the key status fills taskStatus, while the status field came from
            // compStatusDesc above; under Moshi the status field is read from the key status
            // instead.
            this.taskStatus = JsonUtils.getString("status",assignmentObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean canLaunch() {
        return Boolean.TRUE.equals(this.canLaunch);
    }

    public ArrayList<ActionItem> getActions() {
        return this.actions;
    }

    public String getAssignmentId() {
        return this.assignmentId;
    }

    public String getAssignmentType() {
        return this.assignmentType;
    }

    public boolean isEvaluation() {
        return this.evaluation;
    }

    public LocalizedDate getCompletedOn() {
        return this.completedOn;
    }

    public int getCompletionStatus() {
        return this.completionStatus;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getTitle() {
        return this.title;
    }

    public String getRegId() {
        return this.regId;
    }

    public String getRegModuleId() {
        return this.regModuleId;
    }

    public String getRegModuleStatus() {
        return this.regModuleStatus;
    }

    public String[] getRooms() {
        return this.rooms;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTaskStatus() {
        return this.taskStatus;
    }

    public boolean isCdn() {
        return this.cdn;
    }

    public boolean isPosttest() {
        return this.posttest;
    }

    public boolean isPretest() {
        return this.pretest;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isSignedOff() {
        return this.signedOff;
    }

    /**
     * The classRooms and actions values are wrapper arrays whose second element holds the list. A
     * missing key is skipped, but a wrapper with fewer than two elements throws JSONException to
     * the caller.
     */
    protected void parseLists(JSONObject assignment) throws JSONException {
        Object obj =null;
        JSONArray jResourceArray;
        JSONArray jActionsArray;

        obj = JsonUtils.getObject("classRooms",assignment);
        if(obj != null) {
            jResourceArray = ((JSONArray)obj).getJSONArray(1);
            // Sized to the list, so an entry without a resource object leaves a null name at that
            // index.
            this.rooms = new String[jResourceArray.length()];

            for(int i=0; i<jResourceArray.length(); ++i){
                JSONObject oResource = jResourceArray.getJSONObject(i);
                obj = JsonUtils.getObject("resource",oResource);
                if(obj != null) {
                    obj = JsonUtils.getObject("displayName",(JSONObject)obj);
                    this.rooms[i] = (String)obj;
                }
            }
        }

        obj = JsonUtils.getObject("actions",assignment);
        if(obj != null) {
        jActionsArray = ((JSONArray)obj).getJSONArray(1);
        for(int i = 0;  i < jActionsArray.length(); ++i) {
            JSONObject oAction = jActionsArray.getJSONObject(i);
            ActionItem actionItem = new ActionItem(oAction);
            this.actions.add(actionItem);
            }
        }

        // An absent signedOff leaves the earlier value, which is false by default.
        if(JsonUtils.getObject("signedOff",assignment) != null) {
            this.signedOff = (Boolean)JsonUtils.getObject("signedOff",assignment);
        }
    }

    public void setAssignmentId(String string) {
        this.assignmentId = string;
    }

    public void setEvaluation(boolean evaluation) {
        this.evaluation = evaluation;
    }

    public void setRegId(String string) {
        this.regId = string;
    }

    public void setStatus(String string) {
        this.status = string;
    }

}
