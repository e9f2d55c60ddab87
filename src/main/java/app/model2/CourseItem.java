/*
 * Represents one assigned course item, extending CourseAssignment with scores, attempt limits,
 * assignment dates, a ContentInfo and flags for launches started from a list or the dashboard. The
 * JSON constructor lets the superclass parse its part first, then reads this class's keys, and
 * finally runs two device checks that fill launchable and showSignOffLink. Both checks scan the
 * actions list for a required action id and require a supported content format. They then match
 * the content's iOS compatibility string against the screen size class reported by
 * AppshellConfiguration. toString renders the item with Moshi, whose @Json names differ from
 * several keys the JSON constructor reads.
 */
package app.model2;

import app.json2.JsonParser;
import com.garrinix.util.AppshellConfiguration;
import org.json.JSONException;
import org.json.JSONObject;
import com.squareup.moshi.Json;

public class CourseItem extends CourseAssignment
{
    /**
     * Moshi uses the key couseName for this field. The JSON constructor never sets it, so only
     * setCourseName gives it a value.
     */
    @Json(name = "couseName")
    private String                      courseName;
    
    @Json(name = "maxProgressLimit")
    private double                      maxProgressLimit;
    
    @Json(name = "downloadStatus")
    private int                         downloadStatus;
    
    @Json(name = "downloadProgress")
    private double                      downloadProgress;
    
    @Json(name = "attempts")
    private int                         learnerAttempts    = 0;
    
    /**
     * Stays -1 when the JSON has no learnerScore. Moshi writes it under score, not learnerScore.
     */
    @Json(name = "score")
    private float                       learnerScore       = -1;
    
    @Json(name = "masteryScore")
    private float                       masteryScore       = 0;
    
    @Json(name = "maxAttempts")
    private int                         maxAttempts        = 0;
    
    @Json(name = "additionalAttempts")
    private int                         additionalAttempts = 0;
    
    /**
     * Null until the JSON has a contentInfo object or the list constructor or setter supplies one.
     * Both device checks return false while it is null.
     */
    @Json(name = "contentInfo")
    private ContentInfo                 contentInfo        = null;
    
    @Json(name = "hasPin")
    private boolean                     hasPin             = false;
    
    @Json(name = "subscriptionId")
    private String                      subscriptionId;
    
    @Json(name = "contentContextId")
    private String                      contentContextId;
    
    /**
     * The second constructor sets this to -1, while the JSON constructor leaves it at 0.
     */
    @Json(name = "localDownloadId")
    private int                         localDownloadId;
    
    @Json(name = "assignmentStartDate")
    private LocalizedDate               assignmentStartDate;
    
    @Json(name = "assignmentEndDate")
    private LocalizedDate               assignmentEndDate;
    
    @Json(name = "signOffRequired")
    private boolean                     signOffRequired;
    
    /**
     * Computed once, in the JSON constructor, by hasDeviceCompatibleType. The other constructor
     * leaves it false until setLaunchable is called.
     */
    @Json(name = "isLaunchable")
    private boolean                     launchable;
    
    /**
     * Computed once, in the JSON constructor, by hasMobileLaunchType.
     */
    @Json(name = "showSignOffLink")
    private boolean                     showSignOffLink;

    /** Evaluation launches from the learning list: the evaluation's registration, and that the list started it. */
    private String                      evaluationRegId;

    private boolean                     launchedFromList;

    /** Evaluation launches from the dashboard: the section it belongs to, and that the dashboard started it. */
    private String                      sectionId;

    private boolean                     launchedFromDashboard;
    
    /**
     * Builds an item without JSON. Only the two IDs and a ContentInfo with the given format are
     * set, the device checks do not run, and localDownloadId is -1.
     */
    public CourseItem(String subscriptionId, String contentContextId, int contentFormat)
    {
        super();
        this.subscriptionId = subscriptionId;
        this.contentContextId = contentContextId;
        this.contentInfo = new ContentInfo(contentFormat);
        localDownloadId = -1;
    }
    
    /**
     * The superclass constructor parses its part of the object first. This constructor then reads
     * its own keys inside one try block, so a JSONException stops the remaining reads and is only
     * printed. A value of the wrong JSON type for an Integer, Boolean or JSONObject cast raises a
     * ClassCastException that is not caught here.
     */
    public CourseItem(JSONObject jObj)
    {
        super(jObj);
        try
        {
            JSONObject startDateObj = (JSONObject) JsonUtils.getObject("startDate", jObj);
            if (startDateObj != null)
            {
                assignmentStartDate = new LocalizedDate(startDateObj);
            }
            JSONObject endDObj = (JSONObject) JsonUtils.getObject("endDate", jObj);
            if (endDObj != null)
            {
                assignmentEndDate = new LocalizedDate(endDObj);
            }
            
            // An Integer score is taken as is. Any other value is parsed from its text as a double
            // and narrowed to float, so 85 gives 85.0, and 72.5 or "72.5" gives 72.5.
            Object learnerScoreObj = (Object) JsonUtils.getObject("learnerScore", jObj);
            if (learnerScoreObj != null)
            {
                if (learnerScoreObj instanceof Integer)
                {
                    learnerScore = Integer.parseInt(learnerScoreObj.toString());
                }
                else
                {
                    learnerScore = (float) Double.parseDouble(learnerScoreObj.toString());
                }
            }
            // Unlike learnerScore, a non-Integer masteryScore is cast straight to Double, so it
            // must arrive as a Double rather than as a string.
            Object masteryScoreObj = (Object) JsonUtils.getObject("masteryScore", jObj);
            if (masteryScoreObj != null)
            {
                if (masteryScoreObj instanceof Integer)
                {
                    masteryScore = (Integer) masteryScoreObj;
                }
                else
                {
                    masteryScore = (float) ((Double) masteryScoreObj).doubleValue();
                }
            }
            
            // The attempt counts and the sign-off flag keep their defaults of 0 or false when
            // missing or null.
            Object attObj = (Object) JsonUtils.getObject("learnerAttempts", jObj);
            if (attObj != null)
            {
                learnerAttempts = (Integer) attObj;
            }
            
            attObj = (Object) JsonUtils.getObject("maxAttempts", jObj);
            if (attObj != null)
            {
                maxAttempts = (Integer) attObj;
            }
            
            attObj = (Object) JsonUtils.getObject("additionalAttempts", jObj);
            if (attObj != null)
            {
                additionalAttempts = (Integer) attObj;
            }
            
            attObj = (Object) JsonUtils.getObject("signOffRequired", jObj);
            if (attObj != null)
            {
                signOffRequired = (Boolean) attObj;
            }
            
            // contentContextId and subscriptionId are assigned directly, so a missing or null key
            // sets them to null.
            contentContextId = (String) JsonUtils.getObject("contentContextId", jObj);
            Object contentInfoObj = (Object) JsonUtils.getObject("contentInfo", jObj);
            if (contentInfoObj != null)
            {
                contentInfo = new ContentInfo((JSONObject) contentInfoObj);
            }
            
            subscriptionId = (String) JsonUtils.getObject("subscriptionId", jObj);
            
            attObj = (Object) JsonUtils.getObject("hasPin", jObj);
            if (attObj != null)
            {
                hasPin = (Boolean) attObj;
            }

            // The two device checks run last so that contentInfo has already been read. Both
            // checks return false when contentInfo is null, and both also read the actions list.
            parseLists(jObj);
            launchable = hasDeviceCompatibleType();
            showSignOffLink = hasMobileLaunchType();

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            
        }
        
    }
    
    /**
     * Decides whether the sign-off link is shown. It requires an action whose id is 6 and a
     * supported content format, then matches the iOS compatibility string against the screen size
     * class. allDevices, or allDevice-responsive in any case, passes on every screen.
     * androidSmall, androidNormal and androidLargeAndAbove pass only on their matching classes.
     * Any other string, including notCompatible, gives false. For example, androidNormal on an
     * androidLarge screen passes only when AppshellConfiguration reports a tablet.
     */
    private boolean hasMobileLaunchType()
    {
        boolean hasMobileLaunchT = false;
        boolean showSignOffLnk = false;
        // check whether an action of type 6 is available
        for (int i = 0; i < actions.size(); i++)
        {
            if (actions.get(i).getId() == 6)
            {
                hasMobileLaunchT = true;
            }
        }
        if (!hasMobileLaunchT)
        {
            return false;
        }
        
        // check stuff in content info
        if (contentInfo == null || !isSupportedContentType(contentInfo.getContentFormat()))
        {
            return false;
        }
        // A null compatibility string is treated as empty, which matches no case below and so
        // yields false.
        String iosSt = contentInfo.getIosCompatibility();
        if (iosSt == null)
        {
            iosSt = "";
        }
        // The screen size class must not be null here, because equals is called on it directly.
        String screenClass = AppshellConfiguration.getInstance().getScreenSizeClass();
        
        if (iosSt.equals("notCompatible") && screenClass.equals(""))
        {
            return false;
        }
        if (iosSt.equals("allDevices") || iosSt.equalsIgnoreCase("allDevice-responsive"))
        {
            return true;
        }
        if (iosSt.equals("androidSmall") && screenClass.equals("androidSmall"))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else if (iosSt.equals("androidNormal")
                && (screenClass.equals("androidNormal") || (screenClass.equals("androidLarge") && AppshellConfiguration
                        .getInstance().isTablet())))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else if (iosSt.equals("androidLargeAndAbove")
                && (screenClass.equals("androidLarge") || screenClass.equals("androidXLarge")))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else
        {
            return showSignOffLnk;
        }
        // a matching device class is accepted even when the content status is not 0
        showSignOffLnk = hasMobileLaunchT;
        return showSignOffLnk;
        
    }
    
    /**
     * Decides whether the item can be launched on this device. It follows the same steps as
     * hasMobileLaunchType, with three differences. It requires an action with id 3 instead of 6.
     * It lets a supported format 12 pass without any compatibility match. It also accepts
     * allLargeDevices on androidLarge or androidXLarge screens, and allSmallDevices on
     * androidSmall, androidNormal or tablet androidLarge screens.
     */
    private boolean hasDeviceCompatibleType()
    {
        boolean hasMobileLaunchT = false;
        boolean showSignOffLnk = false;
        // check whether an action of type 3 is available
        for (int i = 0; i < actions.size(); i++)
        {
            if (actions.get(i).getId() == 3)
            {
                hasMobileLaunchT = true;
            }
        }
        if (!hasMobileLaunchT)
        {
            return false;
        }
        
        // check stuff in content info
        if (contentInfo == null || !isSupportedContentType(contentInfo.getContentFormat()))
        {
            return false;
        }
        String iosSt = contentInfo.getIosCompatibility();
        if (iosSt == null)
        {
            iosSt = "";
        }
        String screenClass = AppshellConfiguration.getInstance().getScreenSizeClass();
        
        // Placed after the action and format checks, so format 12 still needs an action with id 3.
        if (contentInfo.getContentFormat() == 12)
        {
            return true;
        }
        
        if (iosSt.equals("notCompatible") && screenClass.equals(""))
        {
            return false;
        }
        if (iosSt.equals("allDevices") || iosSt.equalsIgnoreCase("allDevice-responsive"))
        {
            return true;
        }
        if (iosSt.equals("androidSmall") && screenClass.equals("androidSmall"))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else if (iosSt.equals("androidNormal")
                && (screenClass.equals("androidNormal") || (screenClass.equals("androidLarge") && AppshellConfiguration
                        .getInstance().isTablet())))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else if ((iosSt.equals("allLargeDevices") || iosSt.equals("androidLargeAndAbove"))
                && (screenClass.equals("androidLarge") || screenClass.equals("androidXLarge")))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else if ((iosSt.equals("allSmallDevices"))
                && (screenClass.equals("androidNormal") || screenClass.equals("androidSmall") || (screenClass
                        .equals("androidLarge") && AppshellConfiguration.getInstance().isTablet())))
        {
            if (contentInfo.getContentStatus() == 0)
            {
                return true;
            }
        }
        else
        {
            return showSignOffLnk;
        }
        // a matching device class is accepted even when the content status is not 0
        showSignOffLnk = hasMobileLaunchT;
        return showSignOffLnk;
        
    }
    
    public int getAdditionalAttempts()
    {
        return additionalAttempts;
    }
    
    public int getLearnerAttempts()
    {
        return learnerAttempts;
    }
    
    public String getContentContextId()
    {
        return contentContextId;
    }
    
    public ContentInfo getContentInfo()
    {
        return contentInfo;
    }
    
    public String getCourseName()
    {
        return courseName;
    }
    
    public float getMasteryScore()
    {
        return masteryScore;
    }
    
    public int getMaxAttempts()
    {
        return maxAttempts;
    }
    
    public float getLearnerScore()
    {
        return learnerScore;
    }
    
    public String getSubscriptionId()
    {
        return subscriptionId;
    }
    
    public boolean isHasPin()
    {
        return hasPin;
    }
    
    public boolean isLaunchable()
    {
        return launchable;
    }
    
    public boolean isShowSignOffLink()
    {
        return showSignOffLink;
    }

    /**
     * A launch without a network connection: the server's launch events and navigation are
     * skipped.
     */
    public boolean isOfflineLaunch()
    {
        // Reads the connection state each time it is called instead of storing it.
        return !AppshellConfiguration.getInstance().isNetworkConnectedWithContext();
    }

    public boolean isSignOffRequired()
    {
        return signOffRequired;
    }

    /**
     * Accepts fourteen format codes: 0, 1, 2, 3, 7, 8, 11, 12, 13, 16, 17, 18, 21 and 22. Any
     * other code, such as 5, makes both device checks return false.
     */
    public boolean isSupportedContentType(int contentFormatCode)
    {
     if (contentFormatCode == 3 || contentFormatCode == 2 || 
    	 contentFormatCode == 7 || contentFormatCode == 8 || 
    	 contentFormatCode == 0 || contentFormatCode == 22 || 
    	 contentFormatCode == 11 || contentFormatCode == 12 || contentFormatCode == 13 || 
    	 contentFormatCode == 1 || contentFormatCode == 16 || contentFormatCode == 18 || 
    	 contentFormatCode == 17 || contentFormatCode == 21)
     {
         return true;
     }
     else
     {
         return false;
     }
    }
    
    /**
     * For an item built without JSON (launched from a list), whose device checks never ran.
     */
    public void setLaunchable(boolean launchable)
    {
        this.launchable = launchable;
    }

    public void setContentInfo(ContentInfo contentInfo)
    {
        this.contentInfo = contentInfo;
    }
    
    public void setCourseName(String courseName)
    {
        this.courseName = courseName;
    }
    
    public void setDownloadProgress(double downloadProgress)
    {
        this.downloadProgress = downloadProgress;
    }
    
    public void setDownloadStatus(int downloadStatus)
    {
        this.downloadStatus = downloadStatus;
    }
    
    public void setMaxProgressLimit(double maxProgressLimit)
    {
        this.maxProgressLimit = maxProgressLimit;
    }
    
    @Override
    public String toString()
    {
        // Serialises through Moshi, so the output uses the @Json keys such as score, attempts and
        // couseName rather than the keys the JSON constructor reads.
        return JsonParser.getMoshi().adapter(CourseItem.class).toJson(this);
    }

    public LocalizedDate getAssignmentEndDate()
    {
        return assignmentEndDate;
    }

    public void setAssignmentEndDate(LocalizedDate assignmentEndDate)
    {
        this.assignmentEndDate = assignmentEndDate;
    }

    public void setContentContextId(String contentContextId)
    {
        this.contentContextId = contentContextId;
    }

    /**
     * This registration is a separate field from the one in ContentInfo, so setting one does not
     * change the other.
     */
    public String getEvaluationRegId()
    {
        return evaluationRegId;
    }

    public void setEvaluationRegId(String evaluationRegId)
    {
        this.evaluationRegId = evaluationRegId;
    }

    public boolean getLaunchedFromList()
    {
        return launchedFromList;
    }

    public void setLaunchedFromList(boolean launchedFromList)
    {
        this.launchedFromList = launchedFromList;
    }
    

    public String getSectionId()
    {
        return sectionId;
    }

    public void setSectionId(String sectionId)
    {
        this.sectionId = sectionId;
    }

    public boolean isLaunchedFromDashboard()
    {
        return launchedFromDashboard;
    }

    public void setLaunchedFromDashboard(boolean launchedFromDashboard)
    {
        this.launchedFromDashboard = launchedFromDashboard;
    }
}
