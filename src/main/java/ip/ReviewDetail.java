package ip;

import java.util.List;

/** What a row of the legacy review list shows of one review beyond its summary: its steps, completion and picture. */
public class ReviewDetail {
    private final List<ReviewStep> steps;
    private final String revieweeName;
    private final String completionStatus;
    private final String userImageUrl;

    public ReviewDetail(List<ReviewStep> steps, String revieweeName, String completionStatus, String userImageUrl) {
        this.steps = steps;
        this.revieweeName = revieweeName;
        this.completionStatus = completionStatus;
        this.userImageUrl = userImageUrl;
    }

    public int getStepCount() {
        return steps == null ? 0 : steps.size();
    }

    public List<ReviewStep> getSteps() {
        return steps;
    }

    public String getRevieweeName() {
        return revieweeName;
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }
}
