/*
 * Groups a review's name, code, description and tags with lists of reviewers, attendees, content
 * columns and course summaries. Setters store the caller's lists and getters hand back the same
 * objects, so a change made through either side is seen by both. Each field stays null until it is
 * set. name, code, description and attendees have setters but no getters.
 */
package app.model2;

import java.util.List;

public class ReviewSummary2
{
    private String name;
    
    private String description;
    
    private String code;
    
    private List<String> tags;
    
    private List<ParticipantInfo> reviewers;
    
    private List<ParticipantInfo> attendees;
    
    private List<BenchmarkColumn> contents;
    
    private List<CourseSummary> reviews;
    
    
    /**
     * Returns null, not an empty list, when setTags was never called.
     */
    public List<String> getTags()
    {
        return tags;
    }
    
    public List<BenchmarkColumn> getContents()
    {
        return contents;
    }
    
    public List<ParticipantInfo> getReviewers()
    {
        return reviewers;
    }
    
    public List<CourseSummary> getReviews()
    {
        return reviews;
    }
    
    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }
    
    public void setContents(List<BenchmarkColumn> contents)
    {
        this.contents = contents;
    }
    
    public void setReviewers(List<ParticipantInfo> reviewers)
    {
        this.reviewers = reviewers;
    }
    
    public void setCode(String code)
    {
        this.code = code;
    }
    
    public void setName(String name)
    {
        this.name = name;
        
    }

    public void setAttendees(List<ParticipantInfo> attendees)
    {
        this.attendees = attendees;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public void setReviews(List<CourseSummary> reviews)
    {
        this.reviews = reviews;
    }

    
}
