/*
 * Holds one participant's identity, role and three numeric values. Only id, fullName and
 * emailAddress have getters, while firstName, role, minValue, maxValue and average can only be set
 * here. The strings default to null and the numbers to 0.0 until set.
 */
package app.model2;

public class ParticipantInfo
{
    private String id;
    
    private String firstName;
    
    private String emailAddress;
    
    private String fullName;
    
    private String role;
    
    /**
     * No relation between minValue, maxValue and average is checked, so any doubles are stored as
     * given.
     */
    private double minValue;
    
    private double maxValue;
    
    private double average;
    
    public String getId()
    {
        return id;
    }
    
    public String getFullName()
    {
        return fullName;
    }
    
    public String getEmailAddress()
    {
        return emailAddress;
    }
    
    public void setAverage(double average)
    {
        this.average = average;
    }
    
    public void setRole(String role)
    {
        this.role = role;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }
    
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }
    
    public void setMaxValue(double maxValue)
    {
        this.maxValue = maxValue;
    }
    
    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }
    
    public void setMinValue(double minValue)
    {
        this.minValue = minValue;
    }
    
}
