package app.model2;

import java.util.HashMap;
import java.util.List;

import app.json2.JsonParser;
import org.json.JSONObject;

/**
 * Notification for a review step.
 */
public class ReviewNotification
{
    /**
     * Maps a step key with an _ME or _OTHER suffix to a text resource id. The map is static,
     * filled once at class load, and shared by all instances.
     */
    private static HashMap<String, Integer> textResourceIds;
    
    static
    {
        textResourceIds = new HashMap<String, Integer>();
        textResourceIds.put("WRITE_THE_REVIEW_ME", 2132017227);
        textResourceIds.put("WRITE_THE_REVIEW_OTHER", 2132017228);
        
        textResourceIds.put("RELEASE_REVIEW_ME", 2132020109);
        textResourceIds.put("RELEASE_REVIEW_OTHER", 2132017170);
        
        textResourceIds.put("FINALIZE_REVIEW_ME", 2132018916);
        textResourceIds.put("FINALIZE_REVIEW_OTHER", 2132017158);
        
        textResourceIds.put("PREPARE_REVIEW_ME", 2132017166);
        textResourceIds.put("PREPARE_REVIEW_OTHER", 2132017167);
        
        textResourceIds.put("APPROVE_THE_REVIEW_ME", 2132017152);
        textResourceIds.put("APPROVE_THE_REVIEW_OTHER", 2132017153);
        
        textResourceIds.put("SUBMIT_REVIEW_ME", 2132017221);
        textResourceIds.put("SUBMIT_REVIEW_OTHER", 2132017225);

        // The completed and cancelled steps use the same id for _ME and _OTHER.
        textResourceIds.put("REVIEW_COMPLETED_ME", 2132018601);
        textResourceIds.put("REVIEW_COMPLETED_OTHER", 2132018601);
        
        textResourceIds.put("REVIEW_CANCELLED_ME", 2132018473);
        textResourceIds.put("REVIEW_CANCELLED_OTHER", 2132018473);
        
        // Only WRITE_THE_REVIEW has a _SUBMIT variant. A key not in the map gives null from get.
        textResourceIds.put("WRITE_THE_REVIEW_ME_SUBMIT", 2132019191);
    }
    
    private int status;
    
    private String subject;
    
    private String description;
    
    private boolean read;
    
    private int count;
    
    private LocalizedDate date;
    
    private List<MediaTrack> participants;
    
    public void setRead(boolean read)
    {
        this.read = read;
    }
    
    public void setStatus(int status)
    {
        this.status = status;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    /**
     * Builds a new LocalizedDate from the JSON object.
     */
    public void setDate(JSONObject obj)
    {
        date = new LocalizedDate(obj);
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
    /**
     * Stores the list reference as passed.
     */
    public void setParticipants(List<MediaTrack> media)
    {
        this.participants = media;
    }
    
    public void setCount(int count)
    {
        this.count = count;
    }
    
    @Override
    public String toString()
    {
        return JsonParser.getMoshi().adapter(ReviewNotification.class).toJson(this);
    }
    
}
