/*
 * Downloads a file into the activity's files directory on a background thread and then offers it
 * to other apps through a chooser. execute takes the base name first and the URL second; the
 * extension taken from the Content-Disposition header is stored in SecurePrefs under the base
 * name, so a later run with the same base name finds base.ext and skips the download while that
 * file exists. onPreExecute shows the progress dialog, doInBackground fills the file, fileUri and
 * mimeType fields, and onPostExecute dismisses the dialog and opens the file when it is non-empty.
 * The static MIME type cache is shared by all tasks and keyed by file URI.
 */
package com.garrinix.util;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import app.constants.SabaMobileRequest;

import com.garrinix.spc.SPCActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Response;

public class ResumableDownloadTask extends AsyncTask<String, String, String> {

    private File file;
    private String mimeType;
    private String fileUri;
    private String fileName;
    private String baseName;

    /**
     * Built when the task object is constructed, so the app configuration must already hold the
     * activity at that point.
     */
    private ProgressDialog progressDialog =
            new ProgressDialog(AppshellConfiguration.getInstance().getSpcActivity());

    private String logTag = "DownloadResumeAsync";
    /**
     * Static, so entries outlive each task and are shared by every instance; doInBackground fills
     * it and openFile reads it when mimeType is null.
     */
    private static HashMap<String, String> mimeTypeCache = new HashMap<>();

    private String appendExtension(String fileName, String ext) {
        return fileName + "." + ext;
    }

    private static File resolveInDir(File dir, String name) throws IOException {
        File candidate = new File(dir, name);
        // Rejects any name whose canonical path is not strictly below dir by throwing IOException:
        // ../x climbs out, and an empty name resolves to dir itself, which lacks the trailing
        // separator.
        if (!candidate.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return candidate;
    }

    /**
     * Extracts the file extension from the 'Content-Disposition' header of a successful response
     *
     * @param httpResponse response of the download request
     * @return the file extension, or null if none was found
     * @throws IOException
     */
    private String extractExtension(Response httpResponse) throws IOException {

        String fileExt = null;

        int statusCode = httpResponse.code();

        // Any status other than 200 gives null, and the headers are read only for a 200.
        if (statusCode == 200) {

            String contentDisposition = httpResponse.header("Content-Disposition");

            String fileContentType = String.valueOf(httpResponse.body().contentType());

            // The length is only logged; OkHttp reports -1 when it is unknown.
            int fileContentLength = (int) httpResponse.body().contentLength();

            if (contentDisposition != null) {
                int startIndex = contentDisposition.indexOf("filename=");
                if (startIndex > 0) {
                    // The value after "filename=" may be quoted. The extension is the segment after
                    // the last dot, so filename="report.v2.pdf" gives "pdf".
                    String headerFileName = contentDisposition.substring(startIndex + 9).trim();
                    if (headerFileName.startsWith("\"")) {
                        headerFileName = headerFileName.substring(1);
                    }
                    if (headerFileName.endsWith("\"")) {
                        headerFileName = headerFileName.substring(0, headerFileName.length() - 1);
                    }
                    int dotIndex = headerFileName.lastIndexOf('.');
                    // A dot at the very end, as in report., yields no extension.
                    if (dotIndex >= 0 && dotIndex < headerFileName.length() - 1) {
                        fileExt = headerFileName.substring(dotIndex + 1);
                    }
                }

            }

            LogUtil.logLong(logTag, "Content-Type = " + fileContentType);
            LogUtil.logLong(logTag, "Content-Disposition = " + contentDisposition);
            LogUtil.logLong(logTag, "Content-Length = " + fileContentLength);
            LogUtil.logLong(logTag, "fileExt = " + fileExt);
        }

        return fileExt;
    }

    /**
     * Open an activity to handle local file
     *
     */
    private void openFile() {
        final SPCActivity context = AppshellConfiguration.getInstance().getSpcActivity();

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            if(mimeType == null) {
                mimeType = mimeTypeCache.get(fileUri);
            }

            // Attaches the downloaded file to the VIEW intent through IntentFileUtils; the chooser
            // then lets the user pick the viewing app.
            IntentFileUtils.attachFileToIntent(context, intent, file);

            context.startActivity(Intent.createChooser(intent, context.getString(R.string.select_application)));
        } catch (ActivityNotFoundException e) {

           e.printStackTrace();

            String message = context.getString(R.string.activity_no_apps_installed);

            if (message != null) {
                // When no app can handle the intent, null is written under the base name in
                // SecurePrefs, replacing the stored extension, before the message is shown.
                SecurePrefs.getInstance().putString(baseName, null);
                context.showMessage(message);
            }

        } catch (Exception e) {

            e.printStackTrace();

            Resources res = context.getResources();

            String message = res.getString(R.string.file_not_viewable);

            if (message != null) {
                // Any other failure writes the same null for the base name and shows the
                // not-viewable message.
                SecurePrefs.getInstance().putString(baseName, null);
                context.showMessage(message);
            }
        }
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            SecurePrefs sharedPrefs = SecurePrefs.getInstance();

            fileName = params[0];
            // fileName gains the extension later while baseName keeps the raw first argument,
            // which is the SecurePrefs key.
            baseName = params[0];

            File destinationDir = AppshellConfiguration.getInstance().getSpcActivity().getFilesDir();

            // A stored extension means an earlier run saved this base name, so the expected file
            // is base.ext in the files directory; a stored pdf turns report into report.pdf.
            if (sharedPrefs.getString(fileName) != null) {
                String fileExt = sharedPrefs.getString(fileName);

                if(fileExt != null) {
                    fileName = appendExtension(fileName, fileExt);
                    file = resolveInDir(destinationDir, fileName);
                }

                fileUri = "file://" + file.getAbsolutePath();


            }

            // The network is used when no extension was stored or the expected file has been
            // removed.
            if(file == null || !file.exists()) {

                // Runs the request synchronously on this background thread with
                // SabaMobileRequest's client and request builder.
                Response httpResponse = SabaMobileRequest.getHttpClient()
                        .newCall(SabaMobileRequest.createRequestBuilder().url(params[1]).build()).execute();
                try {

                // A non-2xx response throws and reaches the outer catch, which deletes the file
                // and shows an error.
                if(!httpResponse.isSuccessful()) {
                    throw new IOException("Failed to download file: " + httpResponse);
                }

                // file is still null only when no extension was stored; the header's extension is
                // saved under the base name before the name is extended, and with no extension the
                // file is just the base name.
                if(file == null) {
                    String fileExt = extractExtension(httpResponse);

                    if (fileExt != null) {
                        sharedPrefs.putString(fileName, fileExt);
                        fileName = appendExtension(fileName, fileExt);
                    }

                    file = resolveInDir(destinationDir, fileName);
                    fileUri = "file://" + file.getAbsolutePath();
                }

                // Only a 200 body is written; another 2xx status leaves the file unwritten, so
                // onPostExecute opens nothing unless it already existed.
                if (httpResponse.code() == 200) {
                    int fileLength = (int) httpResponse.body().contentLength();
                    mimeType = httpResponse.body().contentType() != null
                            ? httpResponse.body().contentType().toString() : null;

                    // Records the MIME type under the file URI for openFile.
                    mimeTypeCache.put(fileUri, mimeType);

                    LogUtil.logLong(logTag, "Lenght of file: " + fileLength);

                    InputStream in = httpResponse.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                    // Copies in 1024-byte chunks until read returns -1; out is closed in finally
                    // even if a write fails.
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }

                    out.flush();
                    } finally {
                        out.close();
                    }
                    in.close();
                }
                } finally {
                    // The response is closed whether or not the copy succeeds.
                    httpResponse.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A partial file is deleted so the next run does not find it at the existence check
            // and skip the download.
            if(file != null) {
                file.delete();
            }

            final SPCActivity context = AppshellConfiguration.getInstance().getSpcActivity();

            context.showMessage(context.getResources().getString(R.string.file_open_error));

        }

        // Results travel through the fields, so the return value is always null.
        return null;
    }

    @Override
    protected void onPostExecute(String unused) {
        // The dialog is dismissed first in every case.
        progressDialog.dismiss();

        if (file != null && file.exists()) {
            long len = file.length();

                // A zero-length file, such as one from an empty body, gives a not-downloaded
                // message instead of the chooser.
                if (len == 0) {
                    final SPCActivity context = AppshellConfiguration.getInstance().getSpcActivity();

                    Resources res = context.getResources();

                    context.showMessage(res.getString(R.string.file_not_downloaded));
                } else {
                    openFile();
                }
            }

    }

    @Override
    protected void onProgressUpdate(String... message) {
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();


        // The dialog text comes from the activity's resources, and the progress bar found under
        // android.R.id.progress is tinted with the theme's primary color.
        progressDialog.setMessage(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.please_wait_file_open));
        progressDialog.setTitle(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.download));
        progressDialog.show();
        ProgressBar pb = (ProgressBar)progressDialog.findViewById(android.R.id.progress);
        pb.getIndeterminateDrawable().setTint(ThemeUtil.primaryColor);

    }
}
