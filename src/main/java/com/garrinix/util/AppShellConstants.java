/*
 * Shared lookup tables: object and event type names, integer codes for type names, rating flag
 * names, a policy enum and a URL regex. Only isEventType holds logic.
 */
package com.garrinix.util;

import java.util.HashMap;
import java.util.Map;

public final class AppShellConstants {

    public static final String[] objectTypes = {"ALL", "BLOGPOST", "DISCUSSION",
            "FILE", "GROUP", "IDEA", "BADGE", "ISSUE", "URL", "PAGE",
            "PERSON", "ROCKSTAR", "MICROBLOG", "OFFERINGTEMPLATE", "OFFERING", "JOBOFFER", "JOBREQUISITION", "REQUISITION_CANDIDATE", "REQUISITION_POSTED",
            "EVENT", "BOOKMARK", "CENTRAEVENT", "LEARNINGBADGE", "CHANNEL", "VIDEOCONTENT","TAG"};
    /**
     * Private, so reached only through isEventType. ROCKSTAR and REQUISITION_POSTED also appear in
     * objectTypes, so they count as both kinds.
     */
    private static final String[] eventTypes = {"ROCKSTAR", "JOBOFFER_CREATED",
            "JOBOFFER_REJECTED", "JOBOFFER_APPROVED", "REQUISITION_APPROVED",
            "REQUISITION_CREATED", "REQUISITION_REJECTED",
            "REQUISITION_MEMBER_ADDED", "REQUISITION_REOPENED",
            "REQUISITION_CLOSED", "REQUISITION_POSTED",
            "CANDIDATE_INTERVIEW_SCHEDULED", "CANDIDATE_STATUS_CHANGE",
            "JOB_APPLICATION", "CANDIDATE_RATED", "REQUISITION_UPDATED", "JOBOFFER_EDITED", "LEARNREWARD","TAGFOLLOW"};

    /**
     * Filled once by the static block below. TIMEFIELD, TIME and TIMESTAMP all map to the same
     * code, 12.
     */
    public final static Map<String, Integer> sqlTypes = new HashMap<String, Integer>();
    static {
        sqlTypes.put("STRING",   18);
        sqlTypes.put("REAL",     2);
        sqlTypes.put("TIMEFIELD",12);
        sqlTypes.put("TIME",     12);
        sqlTypes.put("TIMESTAMP",     12);
        sqlTypes.put("DATE",     10);
        sqlTypes.put("INTEGER",  1);
        sqlTypes.put("BOOLEAN",   9);

    }

    /**
     * Each entry is also a constant of the policies enum, so policies.valueOf accepts every one.
     */
    public static final String[] ratingFlags = {"IS_NUMERIC_RATING_ENABLED",
            "IS_COMMENT_EDITABLE",
            "IS_RATING_EDITABLE"
    };

    /**
     * Linear, case-sensitive scan. A null type throws NullPointerException at the first equals
     * call, and an empty string returns false.
     */
    public static boolean isEventType(String type) {
        for (int i = 0; i < eventTypes.length; i++) {
            if (type.equals(eventTypes[i])) {
                return true;
            }
        }
        return false;
    }

    public static enum policies {
        CAN_CHANGE_COMP_WEIGHT, CAN_CHANGE_SECTION_WEIGHT, CAN_HAVE_RATING, CAN_MODIFY_COMPETENCIES, CAN_RATE_SECTION_DIRECTLY,
        EACH_ITEM_REQUIRED, IS_SECTION_MANDATORY, RATING_SCALE, SHOW_BEHAVIORAL_DESC_TO_RATER, SHOW_COMP_DESC_TO_RATER, SHOW_ITEM_COMMENT,
        SHOW_OVERALL_COMMENT, WEIGHTING_METHOD, SHOW_NA_RATING, SHOW_OVERALL_RATING_COMMENTS, IS_NUMERIC_RATING_ENABLED,
        IS_COMMENT_EDITABLE, IS_RATING_EDITABLE, ALLOW_OVERRIDE_SECTION_RATING;
    }


    /**
     * Case-insensitive. A match starts with http or https, www plus up to three digits, or a
     * dotted name then a slash. It may hold parentheses nested one level deep.
     */
    public static String urlPattern = "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd]))";


}
