package ip;

import java.util.List;

/** The reviews of the legacy review list as the server returned them, before the list's filters. */
public class ReviewPage {
    private final List<ReviewSummary> reviews;

    public ReviewPage(List<ReviewSummary> reviews) {
        this.reviews = reviews;
    }

    public List<ReviewSummary> getReviews() {
        return reviews;
    }
}
