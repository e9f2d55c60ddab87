/*
 * Holds one content package's launch and download settings, filled either from a JSON object or,
 * by the int constructor, with only a format code. The JSON constructor reads each key through
 * JsonUtils or JSONObject and keeps the field default for any key that is absent or JSON null.
 * CourseItem reads the format code, the iOS compatibility string and the content status from it to
 * decide whether an item can be launched on the current device. getFileExtension and getStartFile
 * adjust what they return instead of handing back the raw field.
 */
package app.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentInfo
{
    
    /**
     * Starts empty and is replaced only by a non-null ioscompatibility value, and there is no
     * setter, so neither constructor leaves it null.
     */
    private String iosCompatibility = "";
    
    /**
     * Stays empty unless the JSON carries a non-null contentProvider.
     */
    private String contentProvider = "";
    
    private String id;
    private String title;
    
    /**
     * Numeric format code. CourseItem.isSupportedContentType accepts a fixed set of codes,
     * getFileExtension treats 2 as a zip, and the launch check lets a supported 12 skip the device
     * tests.
     */
    private int contentFormat;
    
    /**
     * Parsed from the value's text, so both 7 and "7" give 7. The text must fit in a short.
     */
    private short contentFileFormat;
    
    private String contentFormatVersion;
    
    private boolean relaxScorm2004;
    
    private String playerTemplateId;
    
    private boolean showExitOptions;
    
    private boolean showExitWithoutSaving;
    
    private boolean visible;
    
    private String launchUrl;
    
    private String startFile;
    
    private boolean multiSco;
    
    /**
     * CourseItem's device checks compare this value with 0.
     */
    private int contentStatus;
    
    private boolean fileConverted = false;
    
    /**
     * Stays 0 when the key is missing, null or unreadable as an int.
     */
    private int fileSize;
    
    private boolean urlTypeMarkComplete;
    
    private boolean hideDownloadForMobile;
    
    private String fileExtension;
    
    /**
     * Assigned only when the JSON holds a non-null dirty value, and that value must be a boolean.
     */
    private boolean dirty;

    /** Set while the player downloads the file for an evaluation; the download then only reports success. */
    private boolean downloading;

    /** An evaluation launched from the learning list: its description, registration and attempts made. */
    private String description;

    private String evaluationRegId;

    private int attemptCount;

    /** The launched item of an evaluation; -1 when unknown. */
    private int itemId = -1;

    private boolean offsetEnabled;
    
    /**
     * Builds an item that has only a format code. id, title and the other strings stay null, while
     * iosCompatibility and contentProvider keep their empty defaults.
     */
    public ContentInfo(int contentFormat)
    {
        this.contentFormat = contentFormat;
    }
    
    /**
     * All fields are parsed in one try block. A JSONException from any read stops the remaining
     * reads, which keep their defaults, and the exception is only printed. Values cast to String,
     * Integer or Boolean must already have that JSON type, because a mismatch raises a
     * ClassCastException that this catch does not handle.
     */
    public ContentInfo(JSONObject obj)
    {
        try
        {
            id = (String) JsonUtils.getObject("id", obj);
            title = (String) JsonUtils.getObject("title", obj);
            contentFormatVersion = (String) JsonUtils.getObject("contentFormatVersion", obj);
            playerTemplateId = (String) JsonUtils.getObject("playerTemplateId", obj);
            if (!obj.isNull("ioscompatibility"))
            {
                iosCompatibility = obj.getString("ioscompatibility");
            }
            // Read under the key hideDownLoadForMobile. A missing or null value gives false.
            hideDownloadForMobile = JsonUtils.getBoolean("hideDownLoadForMobile", obj);
            fileExtension = (String) JsonUtils.getObject("fileExtension", obj);
            offsetEnabled = JsonUtils.getBoolean("offsetEnabled", obj);
            // getObject returns null for a missing or JSON-null key, so the field keeps false in
            // both cases.
            Object dirtyObj = (Object) JsonUtils.getObject("dirty", obj);
            if (dirtyObj != null)
            {
                dirty = (Boolean) dirtyObj;
            }
            if (!obj.isNull("fileSize"))
            {
                // This read has its own catch, so a non-integer size leaves fileSize at 0 without
                // abandoning the rest of the parse.
                try
                {
                    fileSize = obj.getInt("fileSize");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // conObj is reused for each optional key below. Each value is applied only when it is
            // present and not JSON null.
            Object conObj = (Object) JsonUtils.getObject("contentFormat", obj);
            if (conObj != null)
            {
                contentFormat = (Integer) conObj;
            }
            conObj = (Object) JsonUtils.getObject("contentFileFormat", obj);
            if (conObj != null)
            {
                contentFileFormat = Short.parseShort(conObj.toString());
            }
            conObj = (Object) JsonUtils.getObject("showExitOptions", obj);
            if (conObj != null)
            {
                showExitOptions = (Boolean) conObj;
            }
            conObj = (Object) JsonUtils.getObject("showExitWithoutSaving", obj);
            if (conObj != null)
            {
                showExitWithoutSaving = (Boolean) conObj;
            }
            // The JSON key is spelled relaxSCORM2004, in upper case.
            conObj = (Object) JsonUtils.getObject("relaxSCORM2004", obj);
            if (conObj != null)
            {
                relaxScorm2004 = (Boolean) conObj;
            }
            conObj = (Object) JsonUtils.getObject("contentStatus", obj);
            if (conObj != null)
            {
                contentStatus = (Integer) conObj;
            }
            if (!obj.isNull("urlTypeMarkComplete"))
            {
                urlTypeMarkComplete = obj.getBoolean("urlTypeMarkComplete");
            }
            if (!obj.isNull("multiSco"))
            {
                multiSco = obj.getBoolean("multiSco");
            }
            if (!obj.isNull("contentProvider"))
            {
                contentProvider = obj.getString("contentProvider");
            }
            if (!obj.isNull("startFile"))
            {
                startFile = obj.getString("startFile");
            }
            
            fileConverted = JsonUtils.getBoolean("fileConverted", obj);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public short getContentFileFormat()
    {
        return contentFileFormat;
    }
    
    public int getContentFormat()
    {
        return contentFormat;
    }
    
    public String getContentFormatVersion()
    {
        return contentFormatVersion;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getContentProvider()
    {
        return contentProvider;
    }
    
    public int getContentStatus()
    {
        return contentStatus;
    }
    
    public String getLaunchUrl()
    {
        return launchUrl;
    }
    
    /**
     * Format 2 always reports zip, whatever extension was stored. Other formats return the stored
     * value, which may be null.
     */
    public String getFileExtension()
    {
        if (contentFormat == 2)
        {
            return "zip";
        }
        return fileExtension;
    }
    
    public int getFileSize()
    {
        return fileSize;
    }
    
    public String getIosCompatibility()
    {
        return iosCompatibility;
    }
    
    /**
     * Null, empty or whitespace-only start files all come back as null, so callers need only one
     * null check. For example, "  " gives null while "index.html" is returned as stored.
     */
    public String getStartFile()
    {
        if(startFile == null || startFile.trim().isEmpty())
        {
            return null;
        }
        return startFile;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public boolean isDirty()
    {
        return dirty;
    }

    public boolean isDownloading()
    {
        return downloading;
    }

    public void setDownloading(boolean downloading)
    {
        this.downloading = downloading;
    }

    public boolean isFileConverted()
    {
        return fileConverted;
    }
    
    public boolean isHideDownloadForMobile()
    {
        return hideDownloadForMobile;
    }
    
    public boolean isMultiSco()
    {
        return multiSco;
    }
    
    public boolean isRelaxScorm2004()
    {
        return relaxScorm2004;
    }
    
    public boolean isShowExitOptions()
    {
        return showExitOptions;
    }
    
    public boolean isShowExitWithoutSaving()
    {
        return showExitWithoutSaving;
    }
    
    public boolean isUrlTypeMarkComplete()
    {
        return urlTypeMarkComplete;
    }
    
    public void setContentFormatVersion(String contentFormatVersion)
    {
        this.contentFormatVersion = contentFormatVersion;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public void setContentStatus(int contentStatus)
    {
        this.contentStatus = contentStatus;
    }
    
    /**
     * launchUrl is never read from JSON, so this setter is the only way it gets a value.
     */
    public void setLaunchUrl(String launchUrl)
    {
        this.launchUrl = launchUrl;
    }
    
    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }
    
    public void setFileConverted(boolean fileConverted)
    {
        this.fileConverted = fileConverted;
    }
    
    public void setFileExtension(String string)
    {
        this.fileExtension = string;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getEvaluationRegId()
    {
        return evaluationRegId;
    }

    public void setEvaluationRegId(String evaluationRegId)
    {
        this.evaluationRegId = evaluationRegId;
    }

    public int getAttemptCount()
    {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount)
    {
        this.attemptCount = attemptCount;
    }
    

    /**
     * CourseItem computes launchable and showSignOffLink once, in its JSON constructor, so a
     * format changed later does not recompute them. getFileExtension does follow the new value.
     */
    public void setContentFormat(int contentFormat)
    {
        this.contentFormat = contentFormat;
    }

    public int getItemId()
    {
        return itemId;
    }

    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }

    /**
     * Read from offsetEnabled in the JSON, and false when that key is missing or null.
     */
    public boolean getOffsetEnabled()
    {
        return offsetEnabled;
    }

    public void setOffsetEnabled(boolean offsetEnabled)
    {
        this.offsetEnabled = offsetEnabled;
    }
}
