/*
 * Downloads a file into the app's private files directory on a background thread, then offers it
 * to another app through an Android chooser. doInBackground resolves and checks the target path,
 * skips the network when the file already exists, and streams the body to disk. While streaming it
 * publishes percentages that onProgressUpdate shows in the dialog opened by onPreExecute.
 * onPostExecute, on the UI thread, either calls openFile or just closes the dialog, then notifies
 * the optional listener. localPath, fileUri and mimeType are written in the background and read
 * afterwards by openFile, so one instance serves one execute call.
 */
package com.garrinix.util;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import app.constants.SabaMobileRequest;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {
    /**
     * Built when the task is constructed, from whichever activity the configuration holds at that
     * moment; every later step shows, updates and dismisses this same dialog.
     */
    ProgressDialog progressDialog = new ProgressDialog(AppshellConfiguration.getInstance().getSpcActivity());
    private String fileUri;
    private String localPath;
    /**
     * Set only by openFile when no app can handle the file; if it is still null on failure, the
     * generic error text is shown instead.
     */
    private String errorMessage;
    /**
     * Optional third argument to execute; null, blank or the text "null" leaves the choice to the
     * other branch in openFile.
     */
    private String mimeType;
    /**
     * True once a viewer launch is attempted, reset to false when openFile fails.
     */
    private boolean launching = false;
    /**
     * Listener and tag are passed back unchanged in onPostExecute; with the no-argument
     * constructor both stay null and no one is notified.
     */
    private DownloadListener listener = null;
    private String requestTag;

    public FileDownloadTask() {

    }

    public FileDownloadTask(DownloadListener listener, String requestTag) {
        this.listener = listener;
        this.requestTag = requestTag;
    }

    /**
     * Runs on the UI thread after doInBackground returned true. resultValue stays 0 unless a
     * non-empty file exists and some activity can handle the view intent, and any 0 result shows a
     * message and deletes the file.
     */
    private void openFile(String mimeType) {
        int resultValue = 0;
        File fileVar = null;

        final SPCActivity curActivity = AppshellConfiguration.getInstance().getSpcActivity();
        progressDialog.dismiss();

        if (localPath != null) {
            try {
                fileVar = new File(localPath);

                // A missing or empty file skips straight to the failure path below, for example
                // when a 2xx response other than 200 wrote nothing.
                if (fileVar != null && fileVar.exists() && fileVar.length() > 0) {
                    resultValue = 1;
                    setLaunching(true);
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // Files without an extension are opened with the given MIME type.
                    if (mimeType != null && !mimeType.equals("") && !mimeType.equals("null") && !fileVar.getName().contains(".")) {
                        // Reached for a name like "report" with type "application/pdf"; a name
                        // like "report.pdf", or a type that is "" or "null", takes the else branch
                        // instead.
                        Uri uri = FileProvider.getUriForFile(curActivity,
                                "com.garrinix.spc.provider", fileVar);
                        // The grant lets the receiving app read the provider URI while it handles
                        // this intent.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, mimeType);

                    } else {
                        // Share through the provider when the activity allows it, else use the file URI.
                        if (curActivity.isOrientationAllowed()) {
                            IntentFileUtils.attachFileToIntent(curActivity, intent, fileVar);
                        } else {
                            intent.setDataAndType(Uri.parse(fileUri), "");
                        }

                    }

                    // Checking resolution first turns "no matching app" into a message instead of
                    // an exception; the chooser makes the user pick the viewer each time.
                    if (intent.resolveActivity(curActivity.getPackageManager()) != null) {
                        curActivity.startActivity(Intent.createChooser(intent, curActivity.getString(R.string.open_file)));
                    } else {
                        errorMessage = curActivity.getString(R.string.no_app_installed);
                        resultValue = 0;
                    }
                }
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                errorMessage = curActivity.getString(R.string.no_app_installed);
                resultValue = 0;
            } catch (Exception ex) {
                ex.printStackTrace();
                resultValue = 0;
            }
        }

        // Every failure deletes the file because doInBackground skips the download whenever the
        // file already exists, so a bad file left behind would make each retry fail the same way.
        if (resultValue == 0) {
            setLaunching(false);
            if (errorMessage == null) {
                errorMessage = curActivity
                        .getString(R.string.an_error_occurred_message);
            }

            curActivity.showMessage(errorMessage);

            if (fileVar != null) {
                fileVar.delete();
            }
        }
    }

    /**
     * Expects sParam[0] as the file name under the files directory, sParam[1] as the URL and
     * optionally sParam[2] as a MIME type. Returns true when the file is already on disk or the
     * download finished, and false on any error.
     */
    @Override
    protected Boolean doInBackground(String... sParam) {
        File file = null;
        OutputStream output = null;
        InputStream is;
        Response response = null;

        try {
            String fileName = sParam[0];
            if (sParam.length == 3) {
                mimeType = sParam[2];
            }
            File dirVar = AppshellConfiguration.getInstance().getSpcActivity()
                    .getFilesDir();
            File target = new File(dirVar, fileName);
            // Rejects names that resolve outside the files directory, such as "../x"; returning
            // false closes the dialog without opening anything.
            if (!isInsideDirectory(dirVar, target)) {
                return false;
            }
            file = target;

            fileUri = "file://" + file.getAbsolutePath();
            localPath = file.getAbsolutePath();

            // An existing file is reused as it is, with no size or freshness check.
            if (!file.exists()) {
                try {
                    OkHttpClient client = SabaMobileRequest.getHttpClient();

                    Request request = SabaMobileRequest.createRequestBuilder().url(sParam[1]).build();
                    response = client.newCall(request).execute();

                    if (!response.isSuccessful()) {
                        throw new IOException("Failed to download file: " + response);
                    }

                    // Other 2xx codes pass the check above but write nothing, so the method still
                    // returns true and openFile then finds no file.
                    if(response.code() == 200) {
                        is = response.body().byteStream();
                        output = new FileOutputStream(file);

                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        // contentLength is -1 when the server sends no length; the fileSize > 0
                        // test below then suppresses progress updates.
                        long fileSize = response.body().contentLength(); //total file size

                        // The percentage is computed in long arithmetic before the cast, e.g. 512
                        // of 2048 bytes gives 512*100/2048 = 25.
                        while ((count = is.read(data)) != -1) {
                            output.write(data, 0, count);
                            total += count;
                            if (fileSize > 0) // only if total length is known
                                publishProgress((int) (total * 100 / fileSize));
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Remove a partial download so it is not reused later
                    file.delete();
                    return false;
                } finally {
                    // A second close after the normal path does no harm, and it covers a stream
                    // left open by an exception; closing the response releases its connection.
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (response != null) {
                        response.close();
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Reached for errors outside the download block, such as a failed canonical path
            // lookup; file is still null when the error came before the path check passed.
            if (file != null) {
                file.delete();
            }
            return false;
        }
    }

    /**
     * The listener hears the result after the open attempt; true only means the file was obtained,
     * not that a viewer opened.
     */
    @Override
    protected void onPostExecute(Boolean fileValidity) {
        if (fileValidity) {
            openFile(mimeType);
        } else {
            progressDialog.dismiss();
        }

        if (listener != null) {
            listener.onDownloadFinished(fileValidity, requestTag);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.loading));
        progressDialog.setTitle(AppshellConfiguration.getInstance().getSpcActivity().getResources().getString(R.string.app_name));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();

        // The dialog's progress bar exists only after show(), so the tint is applied here and
        // skipped if the view is not found.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        if (progressBar != null) {
            progressBar.getProgressDrawable().setTint(ThemeUtil.primaryColor);
        }
    }

    /**
     * Each update fixes the bar to a determinate 0-100 scale; updates arrive only when the content
     * length is known.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(values[0]);
    }

    public void setLaunching(boolean launching) {
        this.launching = launching;
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The separator
     * is appended so that a sibling such as "/data/files2/a" does not match the base
     * "/data/files".
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    /**
     * Called on the UI thread with the success flag and the tag given to the constructor.
     */
    public interface DownloadListener {
        void onDownloadFinished(boolean result, String requestTag);
    }
}
