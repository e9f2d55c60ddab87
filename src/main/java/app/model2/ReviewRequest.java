/*
 * Carries a review request's subject, title, status and note, each set one by one. It has no
 * getters, so toString, which renders the fields to JSON through Moshi, is the only way its values
 * leave the object.
 */
package app.model2;

import app.json2.JsonParser;

public class ReviewRequest 
{
    private String subject;
    
    private String title;
    
    private String status;
    
    private String note;

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
    
    @Override
    public String toString()
    {
        return JsonParser.getMoshi().adapter(ReviewRequest.class).toJson(this);
    }
    
    
    
    

}
