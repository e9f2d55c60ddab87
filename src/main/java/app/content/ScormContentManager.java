/*
 * Downloads, stores, unpacks and launches course content for a SCORM player, and keeps attempt
 * counts and content records in the local database. Content for an id lives in the folder baseDir
 * + separator + id. downloadContent fills that folder, for some resource types through an
 * encrypting cipher or with a generated imsmanifest.xml, and extractContent unzips an archive
 * inside a folder. hasDownloadedContent, contentExists and deleteContent inspect or remove the
 * folder. launchPlayer creates the ScormPlayer held in sessionState and makes it the session's
 * current course; onPageEvent and incrementAttempts read that state, so launchPlayer has to run
 * before them.
 */
package app.content;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.garrinix.spc.R;
import com.garrinix.mdm.BaseDao;
import com.garrinix.mdm.SabaEnvironment;
import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileInputStream;
import com.garrinix.mdm.SabaFileOutput;
import com.garrinix.model.Content;
import com.garrinix.model.LearnerContext;
import com.garrinix.model.LearnerData;
import com.garrinix.model.TrackingData;
import com.garrinix.spc.SPCActivity;
import com.garrinix.spc.common.NativeSabaFile;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.SecurePrefs;
import com.garrinix.util.UnsafeZipException;
import com.garrinix.util.LogUtil;
import com.garrinix.util.encryption.CipherUtil;


import app.cmi.TrackingManager;
import app.constants.SabaMobileRequest;
import app.context.ScormPlayer;
import app.model2.ContentInfo;
import app.model2.CourseItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ScormContentManager implements PageEventListener {

    /**
     * Read once when the class is initialised, so the folder paths built from it keep the server
     * URL the session had at that moment.
     */
    public static String baseDir = ContentSession.getInstance().getServerUrl();
    private static String fileSeparator = AppshellConfiguration.getInstance().getDeviceInfo().getFileSeperator();
    final static HostnameVerifier HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };
    private static final String TAG = ScormContentManager.class.getSimpleName();
    private ScormPlayer sessionState;
    private SecureRandom random = null;
    /**
     * Shared by every writeManifest call on this instance and refilled from random each time
     * before it is turned into an identifier.
     */
    private byte[] identifierBytes = new byte[16];

    public ScormContentManager() {
        random = new SecureRandom();
    }

    /**
     * Writes imsmanifest.xml into folder, describing one webcontent resource A001 whose href and
     * file href are both url, with empty titles. Any failure while creating or writing the file is
     * rethrown as RuntimeException.
     */
    private void writeManifest(String url, String folder) {
        // Escapes ampersands so the URL can sit inside an XML attribute: a?x=1&y=2 becomes
        // a?x=1&amp;y=2. Other XML-special characters are left as they are.
        url = url.replaceAll("&", "&amp;");

        random.nextBytes(identifierBytes);
        // The 16 random bytes are read as a positive number and printed in hex, giving up to 32
        // hex digits; leading zero bytes shorten it, so a first byte of 00 drops two digits.
        String sb = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" +
                "<manifest sabainternal=\"yes\" identifier=\"" + new BigInteger(1, identifierBytes).toString(16) + "\" version=\"1.1\" xmlns=\"http://www.imsproject.org/content\">" +
                "<metadata><schema>IMS Content</schema><schemaversion>1.0</schemaversion></metadata>" +
                "<organizations default=\"TOC1\"><organization identifier=\"TOC1\"><title>" +
                "" + "</title>" +
                "<item identifier=\"A001\" resourceref=\"A001\"><title>" + "" + "</title></item>" +
                "</organization></organizations>" +
                "<resources><resource identifier=\"A001\" type=\"webcontent\" masteryScore=\"\" href=\"" + url + "\">" +
                "<file href=\"" + url + "\"/></resource></resources></manifest>";

        String localManifest = folder + fileSeparator + "imsmanifest.xml";

        SabaEnvironment environment = AppshellConfiguration.getInstance().getDeviceInfo();
        SabaFile manifest = environment.createSabaFile(localManifest);
        try {
            SabaFileOutput output = environment.createSabaFileOutputStream(manifest);
            OutputStreamWriter writer = output.getOutputStreamWriter();
            writer.write(sb);
            writer.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when the folder for sabaId exists and at least one entry name in it
     * contains "content", such as content.zip or content_encr.zip. A folder holding only
     * imsmanifest.xml counts as not downloaded.
     */
    public static boolean hasDownloadedContent(String sabaId) {
        String dest = baseDir + fileSeparator + sabaId;
        SabaFile file = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(dest);

        if (file.exists()) {
            String[] files = file.list();

            for (String name : files) {
                if (name.contains("content")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Stores the count on the tracker's learner data under the key contextID:subscriptionID, which
     * is the key getAttempts looks up, and links the result data back before createOrUpdate. Any
     * exception is printed and swallowed, so the caller is not told that saving failed.
     */
    private void saveAttempts(int attempts, TrackingManager tracker) {
        try {

            TrackingData trackingData = tracker.getTrackingData();
            LearnerData learner = trackingData.getContentResultData().getLearnerData();
            learner.setLearnerDataId(trackingData.getLearnerContext().getContextID() + ":" + trackingData.getLearnerContext().getSubscriptionID());
            learner.setLearnerAttempts(new BigInteger(String.valueOf(attempts)));
            BaseDao<LearnerData> learnerDao = ContentSession.getInstance().getDbHelper().getLearnerDataDao();
            learner.setContentResultData(trackingData.getContentResultData());
            learnerDao.createOrUpdate(learner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a two-row frameset into the WebView. Row sizes *,0 give the sco frame the full height,
     * where a loading page shows first, and give the adaptor frame none; the adaptor page receives
     * the SCO address in its sco_url query parameter. Unencrypted content is served from the
     * app-assets host and encrypted content from the server's asset path. sessionState is read
     * here, so launchPlayer must have run on this instance first.
     */
    @Override
    public void onPageEvent(WebView webView, int id) throws Exception {
        // Passing false clears only the in-memory cache and keeps the disk cache files.
        webView.clearCache(false);
        SecurePrefs prefs = SecurePrefs.getInstance();

        if (!ContentSession.getInstance().isEncrypted()) {
            String loadContentUrl = "http://appassets.androidplatform.net/assets/scorm_adapter/scorm_adapter.html";
            String launchUrl = sessionState.getItemUrl(id);

            SPCActivity ac = AppshellConfiguration.getInstance().getSpcActivity();

            launchUrl = AppshellConfiguration.getInstance().getDeviceInfo().getLaunchUrl(launchUrl, ac);
            try {
                int index = launchUrl.indexOf(sessionState.getContentId());
                launchUrl = "http://appassets.androidplatform.net/" + launchUrl.substring(index);
                LogUtil.logLong(TAG, " LaunchUrl = " + launchUrl);
                loadContentUrl = String.format("%s?sco_url=%s", loadContentUrl, launchUrl);
                String loadingPage = "http://appassets.androidplatform.net/assets/scorm_adapter/loading.html";

                String content = "<html><head></head>\n" +
                        "<frameset framespacing=\"0\" rows=\"*,0\" frameborder=\"0\" noresize>\n" +
                        "<frame name=\"sco\" src=\"" + loadingPage + "\">\n" +
                        "<frame name=\"adaptor\" src=\"" + loadContentUrl + "\">\n" + "</frameset></html>";

                // The base URL puts the frameset on the same app-assets origin as the pages in its
                // frames.
                webView.loadDataWithBaseURL("http://appassets.androidplatform.net/", content, "text/html", "UTF-8", null);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        } else {
            String coursekeyurl = ContentSession.getInstance().getContentUrl();
            String itemHref = sessionState.getItemIdentifier(id);

            String scoUrl = coursekeyurl.substring(0, coursekeyurl.indexOf("imsmanifest.xml")) + itemHref;

            String defaultUrl = prefs.getString("server");
            String assetUrl = prefs.getString("assetUrl");
            // Makes assetUrl end with a slash, so assets becomes assets/ and the fixed
            // content/mobile/... path joins as a subfolder.
            if (!assetUrl.endsWith("/")) {
                assetUrl += "/";
            }
            String url = defaultUrl + assetUrl + "content/mobile/scorm_adapter/scorm_adapter.html";
            String releaseUrl = defaultUrl + assetUrl + "content/mobile/scorm_adapter/loading.html";
            url = String.format("%s?sco_url=%s", url, scoUrl);

            String content = "<html><head></head>\n" +
                    "<frameset framespacing=\"0\" rows=\"*,0\" frameborder=\"0\" noresize>\n" +
                    "<frame name=\"sco\" src=\"" + releaseUrl + "\">\n" +
                    "<frame name=\"adaptor\" src=\"" + url + "\">\n" + "</frameset></html>";

            webView.loadDataWithBaseURL(defaultUrl, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Removes the whole folder for sabaId, including any manifest and extracted files; nothing
     * happens when the folder does not exist.
     */
    public void deleteContent(String sabaId) {
        String dest = baseDir + fileSeparator + sabaId;
        SabaFile file = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(dest);
        if (file.exists())
            AppshellConfiguration.getInstance().deleteDirectory(file, null);
    }

    /**
     * Fetches url into the folder for sabaId, unless hasDownloadedContent already finds content
     * there, in which case it only logs. resourceType selects the handling: 8 writes a manifest
     * only; 2 and 3 save the body under filename, and 3 also writes a manifest pointing at it; 7
     * saves a zip whose name and encryption follow the settings. Any other type opens the response
     * and returns without writing. Success for 2, 3 or 7 sets the download status to 1. On failure
     * the folder is deleted, the status becomes -1 and the exception is rethrown.
     */
    public void downloadContent(String url, int resourceType, String filename, String sabaId,
                                CourseItem course, boolean enforceEncryption) throws Exception {

        String directoryPath = baseDir + fileSeparator + sabaId;
        SabaFile directory = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(directoryPath);
        // The encrypting cipher is built from sabaId on every call, even when nothing ends up
        // being downloaded.
        Cipher cipher = CipherUtil.getCipher(CipherUtil.CipherMode.ENCRYPT, sabaId);
        boolean downloadContent = !hasDownloadedContent(sabaId);

        if (downloadContent) {
            directory.mkdirs();
            try {

                // only a manifest pointing at the encoded URL is written for this type
                if (resourceType == 8) {
                    writeManifest(URLEncoder.encode(url, "UTF-8"), directory.getAbsolutePath());
                    ContentSession.getInstance().setContentName(url);
                    return;
                }
                OkHttpClient aClient = SabaMobileRequest.getHttpClient();
                int httpStatusCode;
                Request.Builder requestBuilder = SabaMobileRequest.createRequestBuilder();
                // When the session holds a content name, it is used as a cookie string: it is
                // stored in the WebView CookieManager for url, flushed to storage, and sent as
                // this request's Cookie header.
                if (ContentSession.getInstance().getContentName() != null) {
                    CookieManager.getInstance().setCookie(url, ContentSession.getInstance().getContentName());
                    CookieManager.getInstance().flush();

                    requestBuilder.addHeader("Cookie", ContentSession.getInstance().getContentName());
                }

                Request request = requestBuilder.url(url).build();
                Response httpResponse = aClient.newCall(request).execute();

                // A status outside 2xx raises IOException, and the outer catch turns that into
                // folder deletion and status -1. A 2xx other than 200, such as 204 or 206, returns
                // quietly: nothing is written, the folder stays and the download status is
                // unchanged.
                if (!httpResponse.isSuccessful()) {
                    httpResponse.close();
                    throw new IOException("Failed to download file: " + httpResponse);
                }
                httpStatusCode = httpResponse.code();
                if (httpStatusCode != HttpURLConnection.HTTP_OK) {
                    httpResponse.close();
                    return;
                }

                OutputStream out = null;
                try {
                    InputStream tempInput = httpResponse.body().byteStream();
                    // contentLength is -1 when the server sends no length, so the progress limit
                    // then becomes -1. Lengths above Integer.MAX_VALUE wrap on the cast, so
                    // 3,000,000,000 turns negative.
                    int totalreceivedLength = (int) httpResponse.body().contentLength();


                    if (resourceType == 3 || resourceType == 2) {
                        AppshellConfiguration session = AppshellConfiguration.getInstance();
                        course.setMaxProgressLimit(totalreceivedLength);
                        course.setDownloadProgress(0.0);
                        directory.setReadable(true, false);

                        String filePath = directoryPath + fileSeparator + filename;
                        SabaFileOutput sabaFileOutput = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileOutputStream(filePath);
                        //checking for encrytion
                        if (session.isContentEncryptionEnabled()) {
                            // Both encryption settings lead to the same choice: a filename
                            // containing content_encr is written through the cipher, and any other
                            // name is written plain.
                            if (filename.contains("content_encr")) {
                                out = sabaFileOutput.getCipherOutputStream(cipher);
                            } else
                                out = sabaFileOutput.getBufferedOutputStream();
                        } else {
                            if (filename.contains("content_encr")) {
                                out = sabaFileOutput.getCipherOutputStream(cipher);
                            } else
                                out = sabaFileOutput.getBufferedOutputStream();
                        }

                        int len;
                        int bufferSize = 2048;
                        byte[] buffer = new byte[bufferSize];

                        // Copies the body in 2048-byte chunks; read returns -1 at the end of the
                        // body.
                        while ((len = tempInput.read(buffer, 0, bufferSize)) != -1) {
                            out.write(buffer, 0, len);
                        }

                        tempInput.close();
                        out.close();

                        // For type 3 the manifest's href is the absolute path of the saved file,
                        // not a relative name.
                        if (resourceType == 3) {
                            writeManifest(filePath, directoryPath);
                        }

                        // setReadable(true, false) grants read permission to all users, not only
                        // the owner, for both the folder and the saved file.
                        directory.setReadable(true, false);

                        SabaFile temp = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(filePath);
                        temp.setReadable(true, false);
                        course.setDownloadStatus(1);
                        LogUtil.logLong("Download", "File Saved " + filePath + "  " + temp.length());
                        return;
                    }

                    if (resourceType == 7) {

                        AppshellConfiguration session = AppshellConfiguration.getInstance();
                        course.setMaxProgressLimit(totalreceivedLength);
                        directory.setReadable(true, false);

                        // Without enforceEncryption the given filename is kept. With it, the name
                        // is made to match the setting: encryption on renames any name to
                        // content_encr.zip, and encryption off renames content_encr.zip to
                        // content.zip. Every other combination keeps the name.
                        if (!enforceEncryption) {
                            LogUtil.logLong("FileName", filename);
                        } else if (session.isContentEncryptionEnabled() && !filename.equals("content_encr.zip")) {
                            filename = "content_encr.zip";
                            LogUtil.logLong("FileName", filename);
                        } else if (!session.isContentEncryptionEnabled() && filename.equals("content_encr.zip")) {
                            filename = "content.zip";

                            LogUtil.logLong("FileName", filename);
                        } else {
                            LogUtil.logLong("FileName", filename);
                        }

                        String filePath = directoryPath + fileSeparator + filename;
                        SabaFileOutput sabaFileOutput = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileOutputStream(filePath);

                        // With enforceEncryption the stream follows only the encryption setting:
                        // on means the cipher whatever the name, off means plain. Without
                        // enforceEncryption the body is always saved plain, even when it is named
                        // content_encr.zip.
                        if (enforceEncryption) {
                            if (session.isContentEncryptionEnabled()) {
                                if (filename.equals("content_encr.zip")) {
                                    LogUtil.logLong("Encrypting", "Encryptng");
                                    out = sabaFileOutput.getCipherOutputStream(cipher);
                                } else {
                                    LogUtil.logLong("Encrypting", "Force Encrypt");
                                    out = sabaFileOutput.getCipherOutputStream(cipher);
                                }
                            } else {
                                if (filename.equals("content_encr.zip")) {
                                    LogUtil.logLong("Force not to Encrypt", "Do not Encrypt");
                                    out = sabaFileOutput.getBufferedOutputStream();
                                } else {
                                    LogUtil.logLong("Not Encrypting", "Not Encrypting");
                                    out = sabaFileOutput.getBufferedOutputStream();
                                }
                            }

                        } else {
                            out = sabaFileOutput.getBufferedOutputStream();
                        }

                        int len;
                        int bufferSize = 2048;
                        byte[] buffer = new byte[bufferSize];

                        if (tempInput == null)
                            return;

                        while ((len = tempInput.read(buffer, 0, bufferSize)) != -1) {
                            out.write(buffer, 0, len);
                        }

                        tempInput.close();
                        out.close();

                        directory.setReadable(true, false);

                        course.setDownloadStatus(1);

                        SabaFile temp = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(filePath);
                        temp.setReadable(true, false);

                        LogUtil.logLong("Download", "Download Complete for file " + temp.getAbsolutePath());

                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logLong("Download", "Exception occured: " + e.getMessage());
                    AppshellConfiguration.getInstance().deleteDirectory(directory, null);
                    course.setDownloadStatus(-1);
                    throw e;
                } finally {
                    // Runs on every way out of the copy, including the early returns, closing out
                    // once more and releasing the HTTP response.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    httpResponse.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logLong("Download", "Exception occured: " + e.getMessage());
                AppshellConfiguration.getInstance().deleteDirectory(directory, null);
                course.setDownloadStatus(-1);
                throw e;
            }
        } else {
            LogUtil.logLong("ContentPlayer", "Content Exist");
        }
    }

    /**
     * Unzips the first entry listed in the folder sabaId into that same folder; here sabaId is
     * used directly as the folder path and is not joined with baseDir. A file named
     * content_encr.zip is read through a decrypting cipher keyed by coursekey, and any other name
     * is read plainly. If the path is not a directory, a message is shown and nothing is thrown.
     */
    public void extractContent(String sabaId, String coursekey) throws Exception {
        SPCActivity ac = AppshellConfiguration.getInstance().getSpcActivity();
        try {
            SabaFile file = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(sabaId);


            if (file != null && file.isDirectory()) {
                // Takes whichever name list returns first. An empty folder makes index 0 throw
                // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                String fileName = file.list()[0];

                SabaFileInputStream sabaFileInput = null;
                String fileString = sabaId + '/' + fileName;
                InputStream inputStream;
                sabaFileInput = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileInputStream(fileString);

                if (fileName.equals("content_encr.zip")) {
                    LogUtil.logLong("Extracting", "Decrypting");
                    Cipher cipher = CipherUtil.getCipher(CipherUtil.CipherMode.DECRYPT, coursekey);
                    inputStream = sabaFileInput.getCipherInputStream(cipher);
                } else {
                    LogUtil.logLong("Extracting", "Not decypting");
                    inputStream = sabaFileInput.getInputStream();
                }


                ZipInputStream zis = new ZipInputStream(inputStream);
                ZipEntry ze;
                try {

                while ((ze = zis.getNextEntry()) != null) {

                    LogUtil.logLong("DEBUG", "Extracting: " + ze.getName() + "...");

                    int count;
                    int buffer = 2048;
                    byte[] data = new byte[buffer];

                    // Each entry's canonical path must start with the folder's canonical path plus
                    // a separator. An entry name such as ../../x that resolves outside the folder
                    // therefore throws UnsafeZipException and stops the extraction, and so does an
                    // entry that resolves to the folder itself.
                    String outputFilePath = sabaId + fileSeparator + ze.getName();
                    String targetDirPath = new File(sabaId).getCanonicalPath();
                    if (!new File(outputFilePath).getCanonicalPath().startsWith(targetDirPath + File.separator)) {
                        throw new UnsafeZipException();
                    }
                    SabaFile outFile = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(outputFilePath);
                    outFile.setReadable(true, false);
                    // Parent folders are created first, because a file entry can come before its
                    // directory entry or without one at all.
                    if (outFile.getParentFile() != null) {
                        if (!outFile.getParentFile().exists())
                            outFile.getParentFile().mkdirs();
                    }
                    if (!ze.isDirectory()) {

                        LogUtil.logLong("DEBUG", "The Entry is a file..");

                        String filePath = new File(sabaId).getCanonicalPath();
                        LogUtil.logLong("CANON", "zip issue  directoryCanonicalPath is : " + filePath);

                        // entries resolving outside the target directory are rejected
                        if (outFile instanceof NativeSabaFile) {
                            LogUtil.logLong("CANON", "file is NATIVE SABA FILE");
                            if (!((NativeSabaFile) outFile).getCanonicalPath().startsWith(filePath)) {
                                LogUtil.logLong("CANON", "exception!!!!!!!!!");
                                throw new UnsafeZipException();
                            }
                        }

                        BufferedOutputStream fOut = null;
                        int size = buffer;

                        SabaFileOutput temp = AppshellConfiguration.getInstance().getDeviceInfo().createSabaFileOutputStream(outputFilePath);
                        fOut = temp.getBufferedOutputStream(size);


                        // The inner finally closes each output file even when reading the entry
                        // fails; the outer finally closes the zip stream, and with it the
                        // underlying input, in the same way.
                        try {
                            while ((count = zis.read(data, 0, buffer)) != -1) {
                                fOut.write(data, 0, count);
                            }

                            fOut.flush();
                        } finally {
                            fOut.close();
                        }

                    } else {
                        LogUtil.logLong("DEBUG", "The Entry is a directory..");
                        outFile.mkdirs();
                    }
                    zis.closeEntry();
                }
                } finally {
                    zis.close();
                }
            } else {
                ac.showMessage(ac.getString(R.string.scorm_content_manager_message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Reads the stored record whose id is sabaId; saveContentRecord uses it to carry over the
     * dirty flag.
     */
    public Content findContent(String sabaId) {
        return (Content) ContentSession.getInstance().getDbHelper().getContentDao().queryForId(sabaId);
    }

    /**
     * Builds the same folder path that the download, check and delete methods build inline.
     */
    public String contentPath(String sabaId) {
        return baseDir + fileSeparator + sabaId;
    }

    public List<Content> listContents() {
        return ContentSession.getInstance().getDbHelper().getContentDao().queryForAll();
    }

    /**
     * Returns -1 when no learner data exists under contextID:subscriptionID, 0 when a record
     * exists without a count, and otherwise the stored count, truncated by intValue if it exceeds
     * int range.
     */
    public int getAttempts(String contentContextID, String subscriptID) {
        BaseDao<LearnerData> learnerDao = ContentSession.getInstance().getDbHelper().getLearnerDataDao();
        LearnerData ldata = learnerDao.queryForId(contentContextID + ":" + subscriptID);
        if (ldata == null)
            return -1;
        if (ldata.getLearnerAttempts() == null) {
            return 0;
        }
        return ldata.getLearnerAttempts().intValue();
    }

    /**
     * Adds one to the stored count only when the matching preference is "0": testAttemptDefinition
     * for pre-tests and post-tests, launchAttemptDefinition for everything else. The count is
     * saved in every case, so a missing record (-1) is raised to 0 and saved as 0 or 1. The
     * tracker comes from the session's current course, so launchPlayer's setCurrentCourse has to
     * come first.
     */
    public void incrementAttempts(CourseItem item) {
        LogUtil.logLong(TAG, "incrementAttempts start--->");
        int attempts = getAttempts(item.getContentContextId(), item.getSubscriptionId());
        if (attempts < 0)
            attempts = 0;

        SecurePrefs prefs = SecurePrefs.getInstance();
        if (item.isPretest() || item.isPosttest()) {
            String testDefination = prefs.getString("testAttemptDefinition");
            if (testDefination != null && testDefination.equals("0"))
                attempts++;
        } else {
            String attemptDefination = prefs.getString("launchAttemptDefinition");
            if (attemptDefination != null && attemptDefination.equals("0"))
                attempts++;
        }
        TrackingManager tracker = ContentSession.getInstance().getCurrentCourse().getTracker().getApi();
        saveAttempts(attempts, tracker);
        LogUtil.logLong(TAG, "incrementAttempts end--->");
    }

    /**
     * True as soon as the folder exists, even when it is empty; hasDownloadedContent is the
     * stricter check.
     */
    public boolean contentExists(String sabaId) {
        String dest = baseDir + fileSeparator + sabaId;
        return AppshellConfiguration.getInstance().getDeviceInfo().createSabaFile(dest).exists();
    }

    /**
     * Starts a new ScormPlayer for the item's assignment, context and subscription ids, and makes
     * it both this manager's sessionState and the session's current course before attempts are
     * counted. Items without a pin always count an attempt; items with a pin count one only when
     * their content format is not 2, 3 or 8.
     */
    public void launchPlayer(CourseItem item) throws Exception {
        try {
            LogUtil.logLong(TAG, "launchPlayer--->");
            sessionState = new ScormPlayer();
            LearnerContext ctx = new LearnerContext();
            String sabaId = item.getAssignmentId();
            ctx.setContentID(sabaId);
            ctx.setContextID(item.getContentContextId());
            ctx.setSubscriptionID(item.getSubscriptionId());
            sessionState.launch(ctx);
            ContentSession.getInstance().setCurrentCourse(sessionState);
            ContentInfo contentInfo = item.getContentInfo();
            if (!item.isHasPin()) {
                incrementAttempts(item);
            } else if (contentInfo.getContentFormat() != 3 && contentInfo.getContentFormat() != 2 && contentInfo.getContentFormat() != 8) {
                incrementAttempts(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Builds a fresh record dated now, unlocked and named after the content info's title. Only the
     * dirty flag is copied from an existing record with the same id, and no other field is taken
     * from it.
     */
    public void saveContentRecord(CourseItem item) {
        ContentInfo contentInfo = item.getContentInfo();
        Content content = new Content();
        content.setDownloadedOn(new Date());
        content.setSabaId(item.getAssignmentId());
        content.setName(contentInfo.getTitle());
        BaseDao<Content> contentDao = ContentSession.getInstance().getDbHelper().getContentDao();
        content.setLocked(false);
        Content existingContent = findContent(content.getSabaId());
        if (existingContent != null)
            content.setDirty(existingContent.isDirty());
        else
            content.setDirty(false);
        contentDao.createOrUpdate(content);
    }

    /**
     * Writes the given record as it is, inserting it or updating it by its id.
     */
    public void saveContent(Content content) {
        ContentSession.getInstance().getDbHelper().getContentDao().createOrUpdate(content);
    }
}
