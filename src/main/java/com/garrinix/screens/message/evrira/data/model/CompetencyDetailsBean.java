/*
 * Holds the parsed competency detail in plain fields with getters only, so once parsed the server
 * data can't be changed through this class. The only setters are on BHIndicator's transient
 * fields. Each field the JSON leaves out stays null, as every parsed field is a reference type.
 */
package com.garrinix.screens.message.evrira.data.model;

import java.util.List;

/**
 * The competency detail answer (/Saba/api/common/competency/{id}/competencyDetail): title, summary,
 * the proficiency scale and the behavior indicators. Read by Moshi field by field; the transient
 * fields hold what the user enters and never come from or go to JSON.
 */
public class CompetencyDetailsBean {

    private String id;
    private String name;
    private String competencyTitle;
    private String summary;
    /**
     * This list is null, not empty, when the answer has no proficiencyLevels, so a caller must
     * check for null before iterating it.
     */
    private List<ProficiencyLevels> proficiencyLevels;
    private List<BHIndicator> behaviorIndicators;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompetencyTitle() {
        return competencyTitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<ProficiencyLevels> getProficiencyLevels() {
        return proficiencyLevels;
    }

    public List<BHIndicator> getBehaviorIndicators() {
        return behaviorIndicators;
    }

    public static class ProficiencyLevels {
        private String id;
        private String name;
        private String description;
        /**
         * value is an Integer, so a level without a value reads null, and unboxing it to int would
         * throw.
         */
        private Integer value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Shows id, name and value only; description is left out.
            return "ProficiencyLevels{id=" + id + ", name=" + name + ", value=" + value + "}";
        }
    }

    public static class BHIndicator {
        private String id;
        private String name;
        private String description;
        /**
         * Null when the indicator has no weight, as with value on ProficiencyLevels.
         */
        private Integer weight;
        /**
         * Moshi skips transient fields both ways, so every parsed indicator starts with null and 0
         * here. What the user enters lives only as long as this object.
         */
        private transient String currentAssesCommentLocal;
        private transient int currentAssesValueLocal;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public Integer getWeight() {
            return weight;
        }

        public String getCurrentAssesCommentLocal() {
            return currentAssesCommentLocal;
        }

        public void setCurrentAssesCommentLocal(String currentAssesCommentLocal) {
            this.currentAssesCommentLocal = currentAssesCommentLocal;
        }

        /**
         * Reads 0 both before anything is entered and after 0 is entered, so this value alone
         * can't tell the two apart.
         */
        public int getCurrentAssesValueLocal() {
            return currentAssesValueLocal;
        }

        public void setCurrentAssesValueLocal(int currentAssesValueLocal) {
            this.currentAssesValueLocal = currentAssesValueLocal;
        }
    }
}
