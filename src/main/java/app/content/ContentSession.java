/*
 * Holds the state of the content being played in one shared instance, which initialize2 creates.
 * getInstance returns null until initialize2 has run. Creating the instance also builds the
 * DaoProvider and initializes SabaDbModel with it. Other classes set and read the current
 * ScormPlayer, content type, index and items, and JsBridge reads them while it handles page
 * events. transformXmlFile turns a manifest XML file into a Manifest by trying the stylesheets
 * bundled in the assets.
 */
package app.content;

import android.content.Context;
import android.content.res.AssetManager;

import app.context.ScormPlayer;
import app.registration.ContentItem;
import app.registration.Manifest;

import com.garrinix.mdm.DaoProvider;
import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileInputStream;
import com.garrinix.model.SabaDbModel;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.InputSource;

public class ContentSession {
    /**
     * Each call to initialize2 replaces this, so any reference taken earlier keeps the old state.
     */
    private static ContentSession instance;

    private ScormPlayer currentCourse;
    private JsBridge jsBridge;
    private String contentKey;
    private String contentName;
    private int count;
    /**
     * JsBridge passes this to goToItem and onPageEvent when it reloads an item.
     */
    private int contentIndex;

    private boolean encrypted;
    /**
     * The same list object is kept for the session's whole life, so a reference obtained from
     * getItems sees later setItems changes.
     */
    private ArrayList<ContentItem> items = new ArrayList<>();
    private String contentPath;
    /**
     * JsBridge compares this with "change_sco" and "load_sco" to decide whether an exit event
     * reloads the item or leaves the player.
     */
    private String contentType;
    /** Content format of the item the player shows; -1 once the player has closed. */
    private int contentFormat = -1;
    private String contentUrl;
    private Date lastUpdated;
    private String summary;
    private String responseData;
    private DaoProvider dbHelper;

    private ContentSession(Context context) {
        // createDbHelper already assigns the field, so this stores the same object again.
        this.dbHelper = this.createDbHelper(context);
    }

    private DaoProvider createDbHelper(Context context) {
        this.dbHelper = AppshellConfiguration.getInstance().getDeviceInfo().createSabaDbHelper(context);
        // The model is initialized before the helper is returned, so it is ready as soon as
        // initialize2 returns.
        SabaDbModel.getInstance().initialize(this.dbHelper);
        return this.dbHelper;
    }

    public static ContentSession getInstance() {
        return instance;
    }

    public static void initialize2(Context context) {
        instance = new ContentSession(context);
    }

    /**
     * Only logs: existence, size and permissions for files, and a recursive walk through
     * directories, with each child wrapped in a new SabaFile. Files are printed to System.out and
     * directories go through LogUtil.
     */
    private void inspectFile(SabaFile file) {
        String name = file.getAbsolutePath();
        if (!file.exists()) {
            LogUtil.logLong("", "File " + name + " does not exist");
        } else if (file.isFile()) {
            System.out.println("Found file " + name + " length " + file.length() + " is readable " + file.canRead() + " writable " + file.canWrite());
        } else if (file.isDirectory()) {
            LogUtil.logLong("", "Found directory " + name + " is readable " + file.canRead() + " writable " + file.canWrite());
            File[] subfiles = file.listFiles();

            for (int i = 0; i < subfiles.length; ++i) {
                this.inspectFile(AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(subfiles[i].getAbsolutePath()));
            }
        }

    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentFormat(int contentFormat) {
        this.contentFormat = contentFormat;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setCurrentCourse(ScormPlayer currentCourse) {
        this.currentCourse = currentCourse;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    // Applies each bundled XSL stylesheet in turn and returns the first result that parses into a document.
    public Manifest transformXmlFile(String xmlPath) {
        // Any failure in reading the file or listing the assets falls through to the outer catch,
        // and the method then returns null.
        try {
            SabaFile xmldirFile = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(xmlPath);
            this.inspectFile(xmldirFile);

            SabaFileInputStream inputStream = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileInputStream(xmlPath);
            byte[] data = new byte[1024];

            int count;
            ByteArrayOutputStream output;
            // Reads the whole file into memory in 1024-byte chunks, so the same bytes can be
            // replayed for each stylesheet.
            for (output = new ByteArrayOutputStream(); (count = inputStream.read(data)) != -1; output.write(data, 0, count)) {
            }

            ByteArrayInputStream xmlInput = new ByteArrayInputStream(output.toByteArray());
            output.close();
            inputStream.close();
            // The file path becomes the source's system id, so the transformer can resolve
            // relative references against it.
            StreamSource stream = new StreamSource(xmlInput, xmlPath);
            LogUtil.logLong("ContentPlayerUtil", "xmlPath = " + xmlPath + " system id = " + stream.getSystemId());
            AssetManager amanager = AppshellConfiguration.getInstance().getSpcActivity().getResources().getAssets();
            TransformerFactory factory = TransformerFactory.newInstance();
            // Each file in the assets "xsl" folder is tried in the order the list returns; an
            // empty folder means the method returns null.
            String[] listXslPaths = amanager.list("xsl");

            for (String listXslPath : listXslPaths) {
                try {
                    InputStream xslStream = amanager.open("xsl/" + listXslPath);
                    StreamSource xlSsource = new StreamSource(xslStream);
                    StringWriter writer = new StringWriter();
                    // A new Transformer is compiled from each stylesheet asset.
                    Transformer transformer = factory.newTransformer(xlSsource);
                    transformer.transform(stream, new StreamResult(writer));
                    // Rewinds the in-memory stream to its start so the next stylesheet reads the
                    // whole document again; this runs only after a transform that did not throw.
                    stream.getInputStream().reset();

                    try {
                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        DocumentBuilder parser = dbf.newDocumentBuilder();
                        LogUtil.logLong("CPU", "writer.toString() = " + writer.toString());
                        // Checks that the output is well-formed XML; if it is not, the inner catch
                        // logs the error and the loop moves on to the next stylesheet.
                        parser.parse(new InputSource(new StringReader(writer.toString())));
                        Manifest manifest = new Manifest(writer.toString());
                        // A result counts only when it has a root element; otherwise the next
                        // stylesheet is tried.
                        if (manifest.getDocument().getDocumentElement() != null) {
                            return manifest;
                        }
                    } catch (Exception parseException) {
                        parseException.printStackTrace();
                        LogUtil.logLong("CPU", "transformXML");
                    }
                } catch (Exception transformException) {
                    transformException.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no stylesheet gives an accepted manifest, or after any outer failure.
        return null;
    }

    public void saveContentArchive(SabaFile contentDir){
        // The archive name passed depends on the encryption setting: content_encr.zip when it is
        // on, content.zip when it is off.
        if (AppshellConfiguration.getInstance().isContentEncryptionEnabled()){
            AppshellConfiguration.getInstance().deleteDirectory(contentDir, "content_encr.zip");
        }else {
            AppshellConfiguration.getInstance().deleteDirectory(contentDir, "content.zip");
        }
    }

    public String getServerUrl() {
        return AppshellConfiguration.getInstance().getFilesDirPath();
    }

    public String getContentName() {
        return this.contentUrl;
    }

    public int getCount() {
        return this.count;
    }

    public int getContentIndex() {
        return this.contentIndex;
    }

    public ArrayList<ContentItem> getItems() {
        return this.items;
    }

    public String getResponseData() {
        return this.responseData;
    }

    public String getContentPath() {
        return this.contentPath;
    }

    public String getContentUrl() {
        return this.contentName;
    }

    public String getContentType() {
        return this.contentType;
    }

    public ScormPlayer getCurrentCourse() {
        return currentCourse;
    }

    public String getContentKey() {
        return contentKey;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public String getSummary() {
        return summary;
    }

    public DaoProvider getDbHelper() {
        return dbHelper;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setContentIndex(int contentIndex) {
        this.contentIndex = contentIndex;
    }

    public void setItems(ContentItem[] items) {
        // Arrays.asList runs before clear, so a null array throws and the old items stay. addAll
        // copies the elements, so later writes to the array do not reach this list.
        List<ContentItem> l = Arrays.asList(items);
        this.items.clear();
        this.items.addAll(l);
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public void setJsBridge(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

}
