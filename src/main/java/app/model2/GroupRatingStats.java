package app.model2;

/**
 * A group's social rating figures: its average rating, how many comments it has, how many
 * people rated it and how many times it was viewed.
 */
public class GroupRatingStats {
    private int averageRating;
    private int totalComments;
    private int totalPeopleRated;
    private int totalViewCount;

    public int getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public void setTotalPeopleRated(int totalPeopleRated) {
        this.totalPeopleRated = totalPeopleRated;
    }

    public void setTotalViewCount(int totalViewCount) {
        this.totalViewCount = totalViewCount;
    }
}
