package app.context;

import com.garrinix.anywhere.player.PlayerException;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.util.AppshellConfiguration;

import app.content.ContentSession;
import app.messages.FormattedException;
import app.registration.ContentItem;
import app.registration.Manifest;

import java.util.HashMap;
import java.util.Map;

public final class ScormPackage {
    /**
     * Entries are keyed by folder name and are never removed here.
     */
    private static Map<String, ScormPackage> instances = new HashMap<String, ScormPackage>();

    private String baseUrl;
    /**
     * Read once at construction from ContentSession; verifyManifestExists always uses this value,
     * and getBaseUrl falls back to it.
     */
    private String defaultBaseUrl = ContentSession.getInstance().getServerUrl();
    private String folderName;
    private SabaEnvironment fileSystem;
    private String separator = AppshellConfiguration.getInstance().getDeviceInfo().getFileSeperator();

    private String getBaseUrl() {
        // Nothing in this class assigns baseUrl except this fallback, so it ends up equal to
        // defaultBaseUrl.
        if (baseUrl != null) return baseUrl;
        else return baseUrl = defaultBaseUrl;
    }

    private Manifest manifest;

    private ScormPackage(String folderName) {
        this.folderName = folderName;
        this.fileSystem = AppshellConfiguration.getInstance().getDeviceInfo();
    }

    public static ScormPackage getInstance(String folderName) {
        if (!instances.containsKey(folderName)) {
            ScormPackage contentPackage = new ScormPackage(folderName);
            instances.put(folderName, contentPackage);
        }
        return instances.get(folderName);
    }

    private String manifestPath() throws FormattedException {
        return getRootUrl() + separator + folderName + separator + "imsmanifest.xml";
    }

    private String buildItemQuery(ContentItem item) throws FormattedException {
        String baseQuery = item.getLaunchUrl();
        String parameters = item.getParameters();
        if (parameters != null && parameters.trim().length() > 0) {
            // Leading "?" and "&" characters are stripped one at a time, so "?&a=1" becomes "a=1";
            // input made only of these characters returns the launch URL unchanged.
            while (parameters.length() > 0 && (parameters.substring(0, 1).equals("?") || parameters.substring(0, 1).equals("&")) ) {
                parameters = parameters.substring(1);
            }
            if (parameters.length() == 0) return baseQuery;
            boolean parsed = false;
            if (parameters.substring(0, 1).equals("#")) {
                // A "#" fragment is appended only when the launch URL has neither "?" nor "#" past
                // its first character, and is otherwise dropped: "page.html?x=1" with "#top" stays
                // "page.html?x=1".
                if (baseQuery.indexOf("?") <= 0 && baseQuery.indexOf("#") <= 0) {
                    baseQuery += parameters;
                }
                parsed = true;
            }
            if (!parsed) {
                // Example: "index.html" with "a=1" gives "index.html?a=1", and "index.html?x=1"
                // with "a=1" gives "index.html?x=1&a=1".
                if (baseQuery.indexOf("?") > 0) {  //has existing parameters
                    baseQuery += "&";
                }else {
                    baseQuery += "?";
                }
                baseQuery += parameters;
            }
        }
        return baseQuery;
    }

    private String getRootUrl() throws FormattedException {
        return getBaseUrl();
    }

    public String getLaunchUrl(String itemIdentifier) throws FormattedException {
        verifyManifestExists();
        ContentItem item = getManifest().getItem(itemIdentifier);
        String rootUrl = getRootUrl();
        String itemQuery = "/"+buildItemQuery(item);
        return "file://" + rootUrl + "/" + folderName + itemQuery;
    }

    public Manifest getManifest() throws FormattedException {
        if (manifest != null) return manifest;
        try {
            // Any failure, including the missing-manifest error from verifyManifestExists, is
            // rewrapped as "Unable to read manifest."; only a successful parse is cached.
            verifyManifestExists();
            return manifest = ContentSession.getInstance().transformXmlFile(manifestPath());
        }catch (Exception e) {
            e.printStackTrace();
            throw new FormattedException("Unable to read manifest.", e);
        }
    }

    public void verifyManifestExists() throws FormattedException {
        String packagePath = defaultBaseUrl + separator + folderName;
        String manifestPath = packagePath + separator + "imsmanifest.xml";
        // The error carries the package folder path, not the manifest path.
        if (!fileSystem.createSabaFile(manifestPath).exists()) {
            throw new FormattedException(PlayerException.ContentUnavailableException, new Object[]{packagePath});
        }
    }

}
