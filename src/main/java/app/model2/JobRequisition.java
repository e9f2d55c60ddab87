/*
 * Requisition model filled from a JSON string by parseJson, then read by display code through
 * getters, joined lists of people, a job-board check and a formatted salary line. parseJson reads
 * most fields in their own try blocks, so a missing or malformed field usually leaves only that
 * field at a fallback value while the rest still load. The whole method also sits inside a catch
 * for any Exception that prints the stack trace and stops parsing. Screeners and interviewers are
 * lists created lazily by the add methods, and chart data goes into two maps from name to value,
 * each with a title.
 */
package app.model2;

import android.text.TextUtils;

import com.garrinix.spc.R;
import com.garrinix.util.AppshellConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ListJoiner;

public class JobRequisition {
    private String title, jobFamily, location, description, qualification, salaryType, minimumSalary, maximumSalary, salaryCurrency, hiringManager, hrPartner, requisitionNo;
    private boolean requiresTravel = false;
    /**
     * Boxed so that parseJson can record a failed read as null; isRequiresCoverLetter reports both
     * null and false as false.
     */
    private Boolean requiresCoverLetter = false;
    private List<String> screeners;
    private List<String> interviewers;
    private List<String> jobBoards;
    private Map<String,String> barChart;
    private Map<String,String> pieChart;
    private String barChartTitle;
    private String pieChartTitle;

    /**
     * Creates the list on first use, so interviewers stays null until at least one name is added;
     * entries are appended, so duplicate and null names are kept.
     */
    public void addInterviewer(String param) {
        if(null==interviewers)
            interviewers = new ArrayList<>();
        interviewers.add(param);
    }

    public void addScreener(String param) {
        if(null==screeners)
            screeners = new ArrayList<>();
        screeners.add(param);
    }

    /**
     * Builds "type : min-max currency", leaving out the type and currency parts when they are
     * blank and putting the res_NA string in place of a blank bound. For example, "Annual",
     * "50000", "60000" and "USD" give "Annual : 50000-60000 USD". The NA text is read through the
     * activity from AppshellConfiguration, so that activity must be available whenever a bound is
     * blank.
     */
    public String formatSalary()
    {
        StringBuilder builder  = new StringBuilder();

        if(!TextUtils.isEmpty(salaryType)){
            builder.append(salaryType);
            builder.append(" : ");
        }
        if(minimumSalary != null && !TextUtils.isEmpty(minimumSalary)) {
            builder.append(minimumSalary);
            builder.append("-");
        }
        else{
            builder.append(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.res_NA));
            builder.append("-");
        }
        if(maximumSalary != null && !TextUtils.isEmpty(maximumSalary))
            builder.append(maximumSalary);
        else
            builder.append(AppshellConfiguration.getInstance().getSpcActivity().getString(R.string.res_NA));
        if(!TextUtils.isEmpty(salaryCurrency)){
            builder.append(" ");
            builder.append(salaryCurrency);
        }
        return builder.toString();
    }

    public String getBarChartTitle() {
        return barChartTitle;
    }

    public Map<String, String> getBarChart() {
        return barChart;
    }

    public String getHiringManager() {
        return hiringManager;
    }

    public String getHrPartner() {
        return hrPartner;
    }

    /**
     * Returns null rather than an empty string when no interviewer was ever added, so callers must
     * handle null; joinScreeners follows the same rule.
     */
    public String joinInterviewers(CharSequence separator) { return interviewers==null?null: ListJoiner.join(interviewers, separator);}

    public String getDescription() {
        return description;
    }

    public String getJobFamily() {
        return jobFamily;
    }

    public String getLocation() {
        return location;
    }

    public String getQualification() {
        return qualification;
    }

    public String getRequisitionNo() {
        return requisitionNo;
    }

    public String joinScreeners(CharSequence separator) {
        return screeners==null?null:ListJoiner.join(screeners, separator);
    }

    public String getPieChartTitle() {
        return pieChartTitle;
    }

    public Map<String, String> getPieChart() {
        return pieChart;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Looks for an exact, case-sensitive match among the boards read from the jobboards array;
     * returns false when that array was absent or empty, because jobBoards then stays null.
     */
    public boolean hasJobBoard(final String jobBoard){

       if(jobBoards==null)
           return false;

        for(String board:jobBoards ) {
            if(board.equals(jobBoard)){
                return true;
            }
        }

        return false;
    }

    public boolean isRequiresCoverLetter() {
        return Boolean.TRUE.equals(requiresCoverLetter);
    }

    public boolean isRequiresTravel() {
        return requiresTravel;
    }

    /**
     * Parses data as a JSON object and fills the fields; if data is not valid JSON, the stack
     * trace is printed and no field is changed. Lists are appended to rather than reset, so
     * calling this twice on one object adds each screener and interviewer a second time.
     */
    public void parseJson(String data) {

        JSONObject json = null;
        try {
            try {
                json = new JSONObject(data);
                title = JsonUtils.getString2("title", json);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // Unlike most other reads, this one is not in its own try, so an exception here jumps
            // to the outer catch and skips every field after it.
            if(!json.isNull("requisitionNo"))
                requisitionNo = json.getString("requisitionNo");

            try {
                jobFamily = JsonUtils.getString2("displayName", (JSONObject)JsonUtils.getObject("jobFamily", json));
            } catch (JSONException e) {
                jobFamily = null;
            }

            try {
                location = JsonUtils.getString2("displayName", (JSONObject)JsonUtils.getObject("location", json));
            } catch (JSONException e) {
                location = null;
            }

            try {
                description = JsonUtils.getString2("description", json);
            } catch (JSONException e) {
                description = null;
            }

            try {
                qualification = JsonUtils.getString2("qualification", json);
            } catch (JSONException e) {
                qualification = null;
            }

            // An absent key gives "" and a present key gives the value's text, so a numeric 50000
            // becomes "50000"; only a JSONException leaves null, and formatSalary treats both ""
            // and null as blank.
            try {
                if(json.has("minimumSalary")) {
                    Object obj = JsonUtils.getObject("minimumSalary", json);
                    minimumSalary = (obj == null) ? "" : obj.toString();
                }
                else
                    minimumSalary = "";
            } catch (JSONException e) {
                minimumSalary = null;
            }

            try {
                if(json.has("maximumSalary")) {
                    Object obj = JsonUtils.getObject("maximumSalary", json);
                    maximumSalary = (obj == null) ? "" : obj.toString();
                }
                else
                    maximumSalary = "";
            } catch (JSONException e) {
                maximumSalary = null;
            }

            try {
                // salaryCurrency must be a nested object: a plain string value makes getJSONObject
                // throw, which falls back to "", and otherwise the stored text comes from
                // JsonUtils.getDisplayName on that key.
                if(json.has("salaryCurrency")) {
                    JSONObject rateObj = json.getJSONObject("salaryCurrency");
                    salaryCurrency = (rateObj == null) ? "" : JsonUtils.getDisplayName(json,"salaryCurrency");
                }
                else
                    salaryCurrency = "";
            } catch (JSONException e) {
                salaryCurrency = "";
            }

            hiringManager = JsonUtils.getDisplayName(json,"hiringManager");
            hrPartner = JsonUtils.getDisplayName(json,"hrPartner");

            // Screeners and interviewers share one try, so a failure while reading screeners also
            // skips the interviewers; each array element must be an object, and its stakeholder
            // display name is what gets added.
            try {
                JSONArray screenersArray = (JSONArray)JsonUtils.getObject("screeners", json);
                if(screenersArray!=null && screenersArray.length() > 0) {
                    for(int i=0; i < screenersArray.length(); i++) {
                        JSONObject obj = (JSONObject)screenersArray.get(i);
                        addScreener(JsonUtils.getDisplayName(obj,"stakeholder"));
                    }
                }
                JSONArray interviewArray = (JSONArray)JsonUtils.getObject("interviewers", json);
                if(interviewArray!=null && interviewArray.length() > 0) {
                    for(int i=0; i < interviewArray.length(); i++) {
                        JSONObject obj = (JSONObject)interviewArray.get(i);
                        addInterviewer(JsonUtils.getDisplayName(obj,"stakeholder"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if(json.has("salaryType")) {
                    salaryType = JsonUtils.getString2("salaryType", json);
                }
                else
                    salaryType = "";
            } catch (JSONException e) {
                salaryType = null;
            }


            // A failed read leaves requiresTravel false but requiresCoverLetter null, and both
            // getters report false in that case.
            try {
                requiresTravel = JsonUtils.getBoolean("requiresTravel", json);
            } catch (JSONException e) {
                requiresTravel = false;
            }
            try {
                requiresCoverLetter = JsonUtils.getBoolean("requiresCoverLetter", json);
            } catch (JSONException e) {
                requiresCoverLetter = null;
            }

            try {
                barChartTitle = JsonUtils.getString2("title", (JSONObject)JsonUtils.getObject("barChartSM", json));
                JSONArray array = (JSONArray) JsonUtils.getObject("smartWidgetValues", (JSONObject)JsonUtils.getObject("barChartSM", json));
                // barChart is replaced by an empty map once the title read succeeds, even when the
                // value array is empty, whereas pieChart is created only when its array has
                // entries and otherwise keeps its earlier value. Repeated names overwrite earlier
                // ones, so the last value for a name wins.
                barChart = new HashMap<String, String>();
                if(array!=null && array.length() > 0) {
                    for(int i=0; i < array.length(); i++) {
                        JSONObject obj = (JSONObject)array.get(i);
                        barChart.put(JsonUtils.getString2("name",obj), JsonUtils.getString2("value",obj));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                pieChartTitle = JsonUtils.getString2("title", (JSONObject)JsonUtils.getObject("pieChartSM", json));
                JSONArray pieArray = (JSONArray) JsonUtils.getObject("smartWidgetValues", (JSONObject)JsonUtils.getObject("pieChartSM", json));
                if(pieArray!=null && pieArray.length() > 0) {
                    pieChart = new HashMap<String, String>();
                    for(int i=0; i < pieArray.length(); i++) {
                        JSONObject obj = (JSONObject)pieArray.get(i);
                        pieChart.put(JsonUtils.getString2("name",obj), JsonUtils.getString2("value",obj));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = (JSONArray)JsonUtils.getObject("jobboards", json);
                if(array!=null && array.length()>0) {
                    // jobBoards is rebuilt as a new list only when the array has entries, so
                    // hasJobBoard checks against the boards from the latest non-empty jobboards
                    // array.
                    jobBoards = new ArrayList<>();
                    for(int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        jobBoards.add(JsonUtils.getString2("jobBoard",obj));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            // Catches whatever the inner blocks let through, such as a ClassCastException when a
            // field has an unexpected JSON type, so no exception leaves parseJson.
            ex.printStackTrace();
        }
    }
}
