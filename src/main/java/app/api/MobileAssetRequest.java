/*
 * Downloads a zipped asset bundle, unpacks it into mobileAsset under the app files directory, and
 * renders the text of mobileAsset/manifest.json through the callback. loadAsset runs the whole
 * sequence as one task on the inherited executor. When a URL is given, downloadZip writes
 * mobileAsset.zip and extractZip unpacks it, and readManifest runs either way, so a null URL
 * reuses the bundle already on disk. Download and extraction failures are printed or logged rather
 * than thrown.
 */
package app.api;

import app.constants.SabaMobileRequest;
import app.handler.RemainingTimeFormatter;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.LogUtil;
import com.garrinix.util.UnsafeZipException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Response;

import org.apache.commons.io.IOUtils;

public class MobileAssetRequest extends SabaMobileRequest {
    /**
     * Receives the manifest text, or null when no manifest file exists.
     */
    private RemainingTimeFormatter callback;

    public MobileAssetRequest(RemainingTimeFormatter callback) {
        this.callback = callback;
    }

    /**
     * Makes sure the mobileAsset folder exists, with mkdirs also creating any missing parents.
     */
    private void createAssetDirectory(String entryName){
        final File folder = new File(AppshellConfiguration.getInstance().getFilesDirPath()+"/mobileAsset");

        if (!folder.isDirectory()) {
            folder.mkdirs();
        }

    }

    /**
     * Streams the HTTP body in 1 KB chunks into mobileAsset.zip, replacing any earlier file. A
     * non-success status leaves the old zip in place.
     */
    private void downloadZip(String assetUrl) {
        try (Response response = getHttpClient().newCall(createRequestBuilder().url(assetUrl).build()).execute()) {
            if (response.isSuccessful()) {
                InputStream inStream =  response.body().byteStream();
                DataInputStream d = new DataInputStream(inStream);

                byte[] buffer = new byte[1024]; // 1k buffer
                int length = 0;
                //write zip data to the files folder
                try (FileOutputStream zipFOS = new FileOutputStream(new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset.zip"))) {
                    // read returns -1 at end of stream, which ends the loop.
                    while ((length = d.read(buffer)) > 0) {
                        zipFOS.write(buffer, 0, length);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processAsset(String currentJsonVersion) {
        if(currentJsonVersion != null){
            downloadZip(currentJsonVersion);
            LogUtil.logLong("CANON", "zip issue - unzip start");
            extractZip();

        }

        readManifest();
    }

    /**
     * Maps the whole file read-only and decodes it with the platform default charset. When the
     * file is missing, render receives null.
     */
    private void readManifest() {
        File file = new File(AppshellConfiguration.getInstance().getFilesDirPath()+"/mobileAsset/manifest.json");

        String mobileAssetJson = null;
        if(file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                FileChannel fc = inputStream.getChannel();
                MappedByteBuffer bb = null;
                try {
                    bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mobileAssetJson = Charset.defaultCharset().decode(bb).toString();
            }
            finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        callback.render(mobileAssetJson);

    }

    /**
     * A directory entry only ensures the mobileAsset folder exists. A file entry gets its parent
     * folders created on demand.
     */
    private void extractZip() {
        String zippedFile =  AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset.zip";
        try (InputStream fInput = new FileInputStream(zippedFile);
             ZipInputStream zipInput = new ZipInputStream(fInput)) {

            ZipEntry zipEntry = null;
            //Read the zip asset until the next entry is null
            while ((zipEntry = zipInput.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    String folderName = zipEntry.getName();
                    createAssetDirectory(folderName);
                } else {
                    File file = new File(AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset/"+zipEntry.getName());
                    // The empty file is created here only when its parent was missing. Otherwise
                    // FileOutputStream below creates or truncates it.
                    if (!file.getParentFile().exists()) {
                        // mkdirs creates the parent together with any missing ancestors.
                        file.getParentFile().mkdirs();
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    }
                    // Canonical form resolves .. segments, so an entry such as ../x lands outside
                    // mobileAsset and fails the prefix check. The exception it throws ends the
                    // whole extraction through the outer catch.
                    String destinationFilePath = file.getCanonicalPath();
                    LogUtil.logLong("CANON","zip issue    "+ destinationFilePath);
                    LogUtil.logLong("CANON","zip issue    "+ AppshellConfiguration.getInstance().getFilesDirPath() + "/mobileAsset");
                    if (!destinationFilePath.startsWith(AppshellConfiguration.getInstance().getCanonicalFilesDirPath()+"/mobileAsset")) {
                        LogUtil.logLong("CANON","exception!!!!!!!!!");
                        throw new UnsafeZipException();
                    } else {
                        FileOutputStream fOutput = new FileOutputStream(file);
                        // Copies only the current entry's bytes, because ZipInputStream reports
                        // end of stream at each entry boundary.
                        IOUtils.copy(zipInput,fOutput);
                        zipInput.closeEntry();
                        fOutput.close();
                        LogUtil.logLong("CANON", "zip issue - zip end");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logLong("CANON", e.getMessage() + "issue");
        }
    }


    public void loadAsset(String currentJsonVersion) {
        executor.execute(() -> {  processAsset(currentJsonVersion); });

    }
}
