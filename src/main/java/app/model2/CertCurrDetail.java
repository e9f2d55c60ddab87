package app.model2;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Detail of a certification or curriculum, filled field by field by the certification parsers.
 * paths holds the tracks (each a MenuSection of InterventionState modules); studCrtId is the
 * learner's own certification record, used when registering for its interventions.
 */
public class CertCurrDetail {
    public String id;
    public String title;
    public String description;
    public String owner;
    public String version;
    public String status;
    public String auditReason;
    public String imageUrl;
    public String learningEventId;
    public String learningEventType;
    public String assignmentId;
    public String studCrtId;

    public String securityDomainId;
    public String securityDomainName;
    public String tagName;
    public String groupId;
    public String groupName;

    public ArrayList<MenuSection> paths;
    public ArrayList<Entry> actions;

    public int validTill;
    public int notifyBefore;
    public JSONObject availableFrom;
    public boolean recurring;
    public boolean discontinued;
    public int targetDays;
    public boolean dif;
    public int diffHours;
    public boolean completed;
    public boolean registered;
    public boolean publishToCatalog;
    public boolean oneClickRegEnabled;

    public int averageRating;
    public int totalViewCount;
    public int totalComments;
    public int totalPeopleRated;

    public int pastCreditDays;
    public String historyLookupPolicy;
    public String learnerCreditsString;
    public int recertWindow;
    public int numberOfRequiredCourses;

    public int registrationsCount;
    public String statsLearningEventId;
    public int completedCount;
    public int completedThisYear;
}
