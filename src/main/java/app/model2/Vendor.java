/*
 * Holds a vendor's id and name and offers two static helpers. One parses vendors from a JSON text,
 * and the other lists the names of the vendors a job requisition posts to.
 */
package app.model2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Vendor implements CatalogItemData
{
    private String id;
    
    private String name;
    
    /**
     * Appends the name of each vendor whose id the job reports as a job board, one name per line.
     * The result always ends with Internal Posting, even for a null or empty list. For example,
     * vendors with ids 1 and 2, where the job has only board 2, give the second vendor's name and
     * a newline, then Internal Posting and a newline.
     */
    public static String buildFilteredVendorText(List<Vendor> vendors,JobRequisition job)
    {
        StringBuilder string=new StringBuilder();
        if(vendors!=null)
        {
            for (int  i = 0; i < vendors.size(); i++) 
            {
                Vendor vendor=vendors.get(i);
                if(job.hasJobBoard(vendor.getId()))
                {
                    string.append(vendor.getName()).append("\n");
                }
            }
        }
        string.append("Internal Posting").append("\n");
        return string.toString();
    }
    
    /**
     * Appends to the caller's list without clearing it. A missing or null id or name becomes an
     * empty string. A JSONException part way through leaves the vendors added so far in place and
     * is only printed.
     */
    public static void parseVendors(List<Vendor> vendors,String jsonData)
    {
        try
        {
            JSONObject jObj = new JSONObject(jsonData);
            JSONArray arr = (JSONArray) JsonUtils.getObject("vendors", jObj);
            if (arr != null && arr.length() > 0)
            {
                for (int i = 0; i < arr.length(); i++)
                {
                    jObj = arr.getJSONObject(i);
                    Vendor vendor = new Vendor();
                    vendor.id = JsonUtils.getString2("id", jObj);
                    vendor.name = JsonUtils.getString2("name", jObj);
                    vendors.add(vendor);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getName()
    {
        return name;
    }
    
}
