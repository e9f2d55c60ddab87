/*
 * Holds a person's name and email together with a competency's rank, count, level, start and end
 * dates, and duration. Only the name and email have getters. The other values are set here and
 * read back only inside the JSON that toString produces through the shared Moshi adapter.
 */
package app.model2;

import app.json2.JsonParser;

public class CompetencyInfo {
    private String firstName;
    private String lastName;
    private String email;
    /**
     * rank, count and level are primitives, so they read as 0 until set. The dates and duration
     * stay null until set.
     */
    private int rank;
    private int count;
    private int level;
    private LocalizedDate startDate;
    private LocalizedDate endDate;
    private Duration duration;

    public CompetencyInfo() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartDate(LocalizedDate startDate) {
        this.startDate = startDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEndDate(LocalizedDate endDate) {
        this.endDate = endDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return JsonParser.getMoshi().adapter(CompetencyInfo.class).toJson(this);
    }
}
