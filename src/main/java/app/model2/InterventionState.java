/*
 * Holds the display state of a set of learning interventions: an enabled flag, position, priority,
 * flagged mark, label, title and the intervention list. Some fields are write-only: flagged and
 * priority have setters without getters. Notes has neither a setter nor a getter. All eight fields
 * take part in equals and hashCode. Because those fields are mutable, changing one through a
 * setter after the object is put in a HashSet or used as a HashMap key changes its hash, and
 * lookups then miss it.
 */
package app.model2;

import com.garrinix.spc.bean.LearningInterventions;

import java.util.List;
import java.util.Objects;

public class InterventionState {
    private boolean enabled;
    private List<LearningInterventions> interventions;
    private int position;
    private boolean flagged;
    private int priority;
    private String label;
    private String title;
    /**
     * No setter writes this, so it stays null and compares equal across instances.
     */
    private String notes = null;

    public String getTitle() {
        return title;
    }

    public List<LearningInterventions> getInterventions() {
        return interventions;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InterventionState that = (InterventionState) o;
        // The intervention lists compare element by element in order, using each
        // LearningInterventions' own equals.
        return enabled == that.enabled &&
                position == that.position &&
                flagged == that.flagged &&
                priority == that.priority &&
                Objects.equals(interventions, that.interventions) &&
                Objects.equals(label, that.label) &&
                Objects.equals(title, that.title) &&
                Objects.equals(notes, that.notes);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInterventions(List<LearningInterventions> interventions) {
        this.interventions = interventions;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal states give equal hashes.
        return Objects.hash(enabled, interventions, position, flagged, label, priority, title, notes);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
