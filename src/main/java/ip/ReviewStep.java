package ip;

/** A step of a review's workflow (writing, approving, completing) as a row of the legacy review list shows it. */
public class ReviewStep {
    private final String text;
    private final boolean current;

    /** text holds %s where the reviewee's name goes, as in "Write the review of %s". */
    public ReviewStep(String text, boolean current) {
        this.text = text;
        this.current = current;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getDisplayText(String revieweeName) {
        return String.format(text, revieweeName);
    }
}
