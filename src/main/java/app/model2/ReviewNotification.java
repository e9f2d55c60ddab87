/*
 * Describes one review notification, with its status, subject, description, read flag, count, date
 * and participant list. These are filled through setters and rendered to JSON by toString through
 * Moshi. A static table maps notification key strings to Android string resource ids, and it is
 * built once when the class is initialised.
 */
package app.model2;

import com.garrinix.spc.R;
import java.util.HashMap;
import java.util.List;

import app.json2.JsonParser;
import org.json.JSONObject;

public class ReviewNotification
{
    /**
     * Written only in the static initialiser below. Looking up a key that is absent from the table
     * gives null from HashMap.get.
     */
    private static HashMap<String, Integer> textResourceIds;
    
    static
    {
        textResourceIds = new HashMap<String, Integer>();
        textResourceIds.put("WRITE_THE_REVIEW_ME", R.string.WRITE_THE_REVIEW_ME);
        textResourceIds.put("WRITE_THE_REVIEW_OTHER", R.string.WRITE_THE_REVIEW_OTHER);
        
        textResourceIds.put("RELEASE_REVIEW_ME", R.string.release_review_me);
        textResourceIds.put("RELEASE_REVIEW_OTHER", R.string.RELEASE_REVIEW_OTHER);
        
        textResourceIds.put("FINALIZE_REVIEW_ME", R.string.finalize_review_me);
        textResourceIds.put("FINALIZE_REVIEW_OTHER", R.string.FINALIZE_REVIEW_OTHER);
        
        textResourceIds.put("PREPARE_REVIEW_ME", R.string.PREPARE_REVIEW_ME);
        textResourceIds.put("PREPARE_REVIEW_OTHER", R.string.PREPARE_REVIEW_OTHER);
        
        textResourceIds.put("APPROVE_THE_REVIEW_ME", R.string.APPROVE_THE_REVIEW_ME);
        textResourceIds.put("APPROVE_THE_REVIEW_OTHER", R.string.APPROVE_THE_REVIEW_OTHER);
        
        textResourceIds.put("SUBMIT_REVIEW_ME", R.string.SUBMIT_REVIEW_ME);
        textResourceIds.put("SUBMIT_REVIEW_OTHER", R.string.SUBMIT_REVIEW_OTHER);

        // The ME and OTHER keys for completed reviews map to the same resource, and the two keys
        // for cancelled reviews do the same, so each pair yields the same text.
        textResourceIds.put("REVIEW_COMPLETED_ME", R.string.review_completed_me);
        textResourceIds.put("REVIEW_COMPLETED_OTHER", R.string.review_completed_me);
        
        textResourceIds.put("REVIEW_CANCELLED_ME", R.string.review_cancelled_me);
        textResourceIds.put("REVIEW_CANCELLED_OTHER", R.string.review_cancelled_me);
        
        textResourceIds.put("WRITE_THE_REVIEW_ME_SUBMIT", R.string.write_the_review_me_submit);
    }
    
    private int status;
    
    private String subject;
    
    private String description;
    
    private boolean read;
    
    private int count;
    
    private LocalizedDate date;
    
    /**
     * Typed as a list of MediaTrack. The setter stores the caller's list itself, so later changes
     * to that list show up here.
     */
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
     * Builds a new LocalizedDate from the given JSON object on each call, replacing any earlier
     * date.
     */
    public void setDate(JSONObject obj)
    {
        date = new LocalizedDate(obj);
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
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
