package app.model2;

import java.util.Map;

/**
 * Plain holder filled through setters. Until set, numbers are 0 and flags false, while
 * selectedKey, message, hint and footer are null. done starts false.
 */
public class CourseSettings {
    private String id;
    private String code;
    private String category;
    private boolean enabled;
    private boolean flag1;
    private boolean flag2;
    private boolean flag3;
    private boolean flag4;
    private int rank;
    private String label;
    private int count;
    private int position;
    private double weight;
    private double score;
    private String description;
    private Map<Integer,String> labelsByLevel;
    private String selectedKey = null;
    private boolean done = false;
    private String message = null;
    private String hint = null;
    private String footer = null;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFlag2(boolean flag2) {
        this.flag2 = flag2;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFlag4(boolean flag4) {
        this.flag4 = flag4;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public String getFooter() {
        return footer;
    }

    public String getCode() {
        return code;
    }

    public String getHint() {
        return hint;
    }

    public double getWeight() {
        return weight;
    }

    public int getRank() {
        return rank;
    }

    public int getCount() {
        return count;
    }

    public double getScore() {
        return score;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDone() {
        return done;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFlag1(boolean flag1) {
        this.flag1 = flag1;
    }

    /**
     * The map is stored as given, not copied, so later changes by the caller show through here.
     */
    public void setLabelsByLevel(Map<Integer, String> labelsByLevel) {
        this.labelsByLevel = labelsByLevel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag3(boolean flag3) {
        this.flag3 = flag3;
    }

    /**
     * weight and score are stored as given, with no range enforced.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
