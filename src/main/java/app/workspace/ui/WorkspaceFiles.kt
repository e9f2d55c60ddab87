/*
 * Collects workspace helpers for files and web content: a private folder for attachments, a
 * background downloader that fills a given file, a method that hands a finished file to another
 * app, and a WebView loader that wraps page HTML. createWorkspaceDirectory has to run before
 * directory is read, since the property stays unset until then. FileDownloadTask streams a URL
 * into its file and reports progress and the outcome to a DownloadListener. openAttachment then
 * opens that file through a content URI and returns a message when it cannot.
 */
package app.workspace.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.AsyncTask
import android.text.Html
import android.text.SpannableString
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.constants.SabaMobileRequest
import app.deeplink.DeepLinkWebViewClient
import com.garrinix.common.service.BaseActivity
import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FullscreenChromeClient
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.WebViewConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference

object WorkspaceFiles {
    private val TAG = WorkspaceFiles::class.java.simpleName
    /**
     * Assigned only by createWorkspaceDirectory. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directory: File
    fun createWorkspaceDirectory(activity: Activity): File {
        val file = File(activity.filesDir, "WORKSPACE_DIRECTORY")
        // mkdir returns false when the folder already exists, so the logged flag is false on every
        // later call. The File is stored and returned either way.
        val created = file.mkdir()
        LogUtil.logLong(TAG, "${created}directory created")
        this.directory = file
        return file
    }

    fun fileExists(file: File) = file.exists()

    /**
     * Returns null once the chooser has been started, otherwise a user-facing error string.
     */
    fun openAttachment(
        activity: Activity,
        file: File,
        workspacePageBean: PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean
    ): String? {
        var path = file.absolutePath
        var file = File(path)

        var isSuccess = false
        var alertMsgDownloadFailed: String? = null
        // A missing or zero-length file skips the intent entirely and falls through to the generic
        // attachment message below.
        if (file.exists() && file.length() > 0) {
            try {
                val specificIntent = Intent(Intent.ACTION_VIEW)

                // FileProvider turns the private path into a content URI. The file must lie under
                // a path the provider is configured to share, or getUriForFile throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    activity,
                    "com.garrinix.spc.provider",
                    file
                )
                LogUtil.logLong(TAG, uri.toString())
                // The read grant lets the receiving app open the URI without any storage
                // permission of its own.
                specificIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                specificIntent.setDataAndType(uri, workspacePageBean.resourceStream?.contentType)


                val intent = Intent.createChooser(
                    specificIntent,
                    AppContext.getResources().getString(R.string.copy_to_apps_format)
                )
                // Resolution is checked on the inner intent rather than the chooser, because a
                // chooser intent itself always resolves.
                val resolveResult =
                    specificIntent.resolveActivity(activity.packageManager)

                // Let the user choose only if the intent can be resolved!
                if (resolveResult != null) {

                    activity.startActivity(intent)
                    isSuccess = true
                } else {
                    alertMsgDownloadFailed =
                        AppContext.getResources().getString(R.string.mobile_unable_to_open_file)
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                alertMsgDownloadFailed =
                    AppContext.getResources().getString(R.string.mobile_unable_to_open_file)
            }
        }
        // Reached when the file was missing or empty: no specific message was set, so the
        // attachment message is returned.
        if (!isSuccess && alertMsgDownloadFailed == null)
            alertMsgDownloadFailed =
                AppContext.getResources().getString(R.string.mobile_unable_to_open_attachment)
        return alertMsgDownloadFailed
    }

    /**
     * Turns on JavaScript, DOM storage and pinch zoom without on-screen controls, and clears the
     * cache. Links go through DeepLinkWebViewClient and fullscreen content through
     * WorkspaceChromeClient. It then loads either a fallback message or the given HTML.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadHtmlContent(webview: WebView, activity: BaseActivity, htmlStr: String?) {
        val isRTL = AppContext.getResources().getBoolean(R.bool.isRTL)
        WebViewConfig.appendUserAgent(webview)
        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.domStorageEnabled = true
        webview.clearCache(true)
        webview.webViewClient = DeepLinkWebViewClient(true, false)
        // Looked up in the host activity. If the view is absent, the chrome client receives null.
        val mTopLayout =
            activity.findViewById<ViewGroup>(R.id.activity_feed_container)
        webview.webChromeClient = WorkspaceChromeClient(activity, mTopLayout)
        var value: String
        // The literal text "null" counts as no content, the same as null or blank. That case
        // renders a localized message as HTML with an empty base URL.
        if (htmlStr == "null" || htmlStr == null || htmlStr.isBlank()) {
            val text = Html.toHtml(SpannableString(AppContext.getResources().getString(R.string.a11ymssg)))
            webview.loadDataWithBaseURL("", text, "text/html", "UTF-8", "")

        } else {
            // For right-to-left resources the body gets dir="rtl", so the page text flows right to
            // left.
            if (isRTL)
                value = "<html><body dir=\"rtl\">"
            else
                value = "<html><body>"
            // Script tags are removed from the supplied HTML before it is placed inside the body.
            value += AppshellConfiguration.getInstance().removeScriptTags(htmlStr)
            value += "</body></html>"

            // The stored server value is the base URL, so relative links and images in the page
            // resolve against it.
            webview.loadDataWithBaseURL(
                SecurePrefs.getInstance().getString("server"),
                "$value",
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Adds nothing to FullscreenChromeClient. It only fixes the third constructor argument to
     * true.
     */
    class WorkspaceChromeClient(
        activity: BaseActivity?,
        topLayout: ViewGroup?
    ) :
        FullscreenChromeClient(topLayout, activity, true) {

    }

    /**
     * Downloads url into file on a background thread unless the file already exists, in which case
     * it reports success without any request. Any exception deletes the partial file and yields
     * false. The Activity is held only weakly, so the task does not keep a closed screen in
     * memory.
     */
    class FileDownloadTask(
        context: Activity,
        private val url: String,
        private val fileId: String,
        private val listener: DownloadListener,
        private val file: File
    ) :
        AsyncTask<Boolean?, Void?, Boolean?>() {
        private val activityRef: WeakReference<Activity> = WeakReference(context)
        override fun doInBackground(vararg params: Boolean?): Boolean {
            try {
                if (!file.exists()) {
                    try {

                        val client = SabaMobileRequest.getHttpClient()
                        val request =
                            SabaMobileRequest.createRequestBuilder().url(url).build()
                        // execute blocks, so it belongs in doInBackground. use closes the response
                        // on every exit path, including the throw below.
                        val response = client.newCall(request).execute()
                        response.use {
                        // A non-2xx status throws here and is caught below, which deletes the file
                        // and returns false. A 2xx code other than 200 writes nothing but still
                        // returns true.
                        if (!response.isSuccessful) throw IOException("Failed to download file: $response")
                        if (response.code == 200) {
                            val stream = response.body!!.byteStream()
                            val output: OutputStream = FileOutputStream(file)
                            try {
                            val data =
                                ByteArray(1024)
                            var total: Long = 0
                            val contentLength = response.body!!.contentLength()
                            var count: Int
                            // Copies up to 1024 bytes per read until read returns -1. For a
                            // 4096-byte body in full chunks, the listener gets 25, 50, 75 and 100.
                            while (stream.read(data).also { count = it } != -1) {
                                total += count.toLong()
                                output.write(data, 0, count)
                                // Progress is sent only when the length is known; an unknown
                                // length is -1, so no calls are made. onProgress runs on the
                                // background thread, not the main thread.
                                if (contentLength > 0) listener.onProgress(
                                    (total * 100 / contentLength).toInt()
                                )
                            }
                            output.flush()
                            } finally {
                            output.close()
                            stream.close()
                            }

                        }
                        }
                    } catch (e: Exception) {

                        e.printStackTrace()
                        file.delete()
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                return false
            }
        }

        /**
         * Deletes the file and reports failure without checking whether the activity is still
         * alive.
         */
        override fun onCancelled(aBoolean: Boolean?) {
            super.onCancelled(aBoolean)
            file.delete()
            listener.onFinished(false, fileId)

        }

        override fun onPostExecute(aBoolean: Boolean?) {
            super.onPostExecute(aBoolean)
            val context = activityRef.get()
            // If the activity is gone or finishing, the listener hears nothing. On failure,
            // doInBackground has already deleted the file.
            if (context != null && !context.isFinishing) {
                if (aBoolean!!) {
                    listener.onFinished(true, fileId)
                } else {
                    //Remove file
                    file.delete()
                    listener.onFinished(false, fileId)
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            val context = activityRef.get()
            if (context != null && !context.isFinishing) {
            }
        }

        /**
         * onFinished passes back the task's fileId together with the outcome.
         */
        interface DownloadListener {
            fun onProgress(status: Int)
            fun onFinished(download: Boolean, id: String)
        }
    }

}
