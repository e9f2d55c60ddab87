/*
 * Holds a course's id, title, code, localized sections, a keyed map of GeoPoint values and a list
 * of score maps, filled through setters. Nothing here assigns scores, so getScores returns null
 * unless the field is filled by other means. The id has a setter but no getter.
 */
package app.model2;

import java.util.HashMap;
import java.util.List;

public class CourseSummary {
    private String id;
    private String title;
    private String code;
    /**
     * Each list element maps names to Double scores.
     */
    private List<HashMap<String,Double>> scores;
    private List<LocalizedText> sections;
    private HashMap<String,GeoPoint> sectionsByKey;

    public List<HashMap<String,Double>> getScores() {
        return scores;
    }

    public List<LocalizedText> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public HashMap<String, GeoPoint> getSectionsByKey() {
        return sectionsByKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSections(List<LocalizedText> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSectionsByKey(HashMap<String, GeoPoint> sectionsByKey) {
        this.sectionsByKey = sectionsByKey;
    }
}
