/*
 * Formats assessment results, builds score tables and dialogs, and loads question images for the
 * assessment screens. Score and time helpers turn score-card and exam beans into display strings,
 * and populateScoreTable uses them through createRow and createCell to fill a TableLayout.
 * Question images go two ways: fetchQuestionImage downloads a bitmap into the synchronized
 * pendingImages list, while loadImageInWebView renders HTML that also shows the expand icon
 * written by saveExpandIcon. ensureDirectory must run before saveExpandIcon or clearDirectory can
 * do any work, because it assigns the lateinit directory that both use. Answer state comes from
 * isAnswered, which getFeedback and hasNavigableQuestion reuse.
 */
package assessment.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.garrinix.screens.R
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.garrinix.util.SpanTouchListener

import app.assessment.evaluation.DownloadBean
import app.assessment.evaluation.HotspotImageHolderBean

import app.constants.SabaMobileRequest

import com.squareup.picasso.Picasso

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

object AssessmentUtil {

    private val TAG: String = AssessmentUtil::class.java.simpleName
    val cache = mutableMapOf<String, DownloadBean>()

    /**
     * The five icon pairs are read once, when the object is first used, so AppContext must already
     * hold resources by then; every caller gets the same Drawable instances.
     */
    private val iconPairA = Pair(
        ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.exam_x_p,
            null
        ), ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.exam_o_p, null)
    )
    private val iconPairB = Pair(
        ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.exam_condesending_b_p,
            null
        ), ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.exam_index_strategy_b_p, null)
    )
    private val iconPairC = Pair(
        ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.exam_posterity_c_p,
            null
        ), ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.exam_embolden_c_p, null)
    )
    private val iconPairD = Pair(
        ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.exam_sought_d_p,
            null
        ), ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.exam_check_mark_d_p, null)
    )
    private val iconPairE = Pair(
        ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.exam_condesending_2,
            null
        ), ResourcesCompat.getDrawable(AppContext.getResources(), R.drawable.exam_index_strategy_2, null)
    )

    // Three options use the middle icon pairs only
    @JvmStatic
    fun iconPairsFor(size: Int): ArrayList<Pair<Drawable?, Drawable?>> {
        // Any size other than 3, such as 2 or 4, gets all five pairs, so the list can be longer
        // than the number of options.
        if (size == 3) {
            return arrayListOf(
                iconPairB,
                iconPairC,
                iconPairD
            )
        }

        return arrayListOf(
            iconPairA,
            iconPairB,
            iconPairC,
            iconPairD,
            iconPairE
        )
    }

    private fun createRow(
        context: Context,
        item: AssessmentScoreCardBean.TopicScoreCard
    ): TableRow {
        // The row's tag is the topic name, and with weightSum 1 the cell weights below share the
        // row's width as fractions.
        val row = TableRow(context as Context)
        row.tag = item.name
        row.weightSum = 1f
        row.layoutParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT
        )
        row.gravity = Gravity.CENTER_VERTICAL
        return row
    }

    private fun createCell(
        activity: FragmentActivity,
        displayText: String,
        viewWeight: Float,
        isPadding: Boolean
    ): TextView {
        val inflater = activity.layoutInflater
        // Inflating with a null parent drops the layout params set in XML, so the weighted
        // TableRow params are set by hand right after.
        val view = inflater.inflate(R.layout.table_cell, null)
        val textView = view.findViewById<View>(R.id.table_cell) as TextView
        textView.text = displayText
        textView.layoutParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.MATCH_PARENT,
            viewWeight
        )
        textView.gravity = Gravity.CENTER_VERTICAL
        // Only the first, name column is padded; the value columns sit flush inside their weighted
        // share.
        if (isPadding) {
            val pad_left = activity.resources.getDimension(R.dimen.assessment_table_margin).toInt()
            val pad_right = activity.resources.getDimension(R.dimen.assessment_table_margin).toInt()
            val pad_top = activity.resources.getDimension(R.dimen.assessment_table_row_cell_margin).toInt()
            val pad_bottom = activity.resources.getDimension(R.dimen.assessment_table_row_cell_margin).toInt()
            textView.setPadding(pad_left, pad_top, pad_right, pad_bottom)
        }

        return textView
    }

    fun getLayoutResId(bean: QuestionBean): Int {
        // Several types share a layout, for example LIKERT, YES_NO, TRUE_FALSE and MULTIPLE_CHOICE
        // all use the blank-option layout, and a null or unknown type falls back to the MCQ
        // layout.
        return when (bean.type) {
            "SMILEY" -> R.layout.item_question_smiley
            "STAR" -> R.layout.item_question_rating
            "LIKERT" -> R.layout.item_question_blank_option
            "YES_NO" -> R.layout.item_question_blank_option
            "TRUE_FALSE" -> R.layout.item_question_blank_option
            "MULTIPLE_CHOICE" -> R.layout.item_question_blank_option
            "ALL_THAT_APPLY" -> R.layout.item_question_allthatapply_option
            "FILL_IN_THE_BLANKS" -> R.layout.item_question_fillintheblank_option
            "NUMERIC_FILL_IN_THE_BLANKS" -> R.layout.item_question_fillintheblank_option
            "MATCH" -> R.layout.item_question_match_type_option
            "ESSAY" -> R.layout.item_question_essay_option
            "PULLDOWN" -> R.layout.item_question_pulldown_option
            "MULTIPLE_HOTSPOT" -> R.layout.item_question_multiple_hotspot
            "RANKING" -> R.layout.item_question_ranking_option
            "UNEQUAL_MATCH" -> R.layout.item_question_match_type_option
            else -> R.layout.item_question_mcq_option
        }
    }

    fun formatTopicScore(mScoreCard: AssessmentScoreCardBean, topic: AssessmentScoreCardBean.TopicScoreCard): String {
        // Non-surveys always show a percent, so a null score prints "0.0%"; surveys follow
        // sectionScoreDisplay and print nothing for any other value.
        if (!mScoreCard.isSurvey) {
            return "${topic.score ?: 0.0}%"
        }
        return when (mScoreCard.sectionScoreDisplay) {
            "DISPLAY_PERCENT" -> "${topic.score ?: 0.0}%"
            "DISPLAY_RANGE" -> "${topic.scaledScore ?: 0.0}"
            else -> ""
        }
    }

    fun formatTimeSpent(exam: AssessmentBeanMVVM.PlayerExam, timeSpent: Long): String {
        var time = timeSpent
        // timeLimit is in seconds and timeSpent in milliseconds, so an EXAM limit of 600 caps the
        // shown time at 600000 ms, "10:00". Time under the limit falls through to the last branch
        // unchanged.
        if (exam.timeLimit.mode == "EXAM" && time > (exam.timeLimit.timeLimit * 1000)) {
            time = exam.timeLimit.timeLimit * 1000
            return formatDuration(time, false)
        } else if (exam.timeLimit.mode == "QUESTION") {
            time = 0
            exam.questions.forEach {
                time += if (it.latency == 0L) it.latencyOnMobile else it.latency
            }
            return formatDuration(time, false)
        } else {
            return formatDuration(time, false)
        }
    }

    // The hour check uses the original value even when the time is reset
    fun formatDuration(millis: Long, timeOut: Boolean): String {
        var millis = millis
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        if (timeOut) {
            millis = 0
        }
        // For 3725000 ms, hours is 1, so this prints "01:02:05"; minutes and seconds subtract the
        // whole hours and minutes already counted. If timeOut was set with an hour or more, the
        // output is "00:00:00".
        return if (hours > 0) {
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        millis
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millis
                    )
                )
            )
        } else {
            formatMinutesSeconds(millis)
        }
    }

    fun formatMinutesSeconds(millisToConvert: Long): String {
        // Minutes are not capped at 59, so 3725000 ms gives "62:05"; that is why formatDuration
        // only calls this below one hour.
        return String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisToConvert),
            TimeUnit.MILLISECONDS.toSeconds(millisToConvert) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisToConvert)
            )
        )
    }

    fun formatScore(mScoreCard: AssessmentScoreCardBean): String {
        // Same rule as formatTopicScore, but surveys follow summaryScoreDisplay instead of
        // sectionScoreDisplay.
        return if (!mScoreCard.isSurvey) {
            "${mScoreCard.score ?: 0.0}%"
        } else {
            when (mScoreCard.summaryScoreDisplay) {
                "DISPLAY_PERCENT" -> "${mScoreCard.score ?: 0.0}%"
                "DISPLAY_RANGE" -> "${mScoreCard.scaledScore ?: 0.0}"
                else -> ""
            }
        }
    }

    /**
     * Holds at most one downloaded image result per question ID; every access locks on the list
     * itself, so the remove-then-add in addPendingImage is seen by other threads as one step.
     */
    private val pendingImages = ArrayList<HotspotImageHolderBean>()

    fun clearPendingImages() {
        synchronized(pendingImages) { pendingImages.clear() }
    }

    // Keeps a single entry per question
    private fun addPendingImage(bean: HotspotImageHolderBean) {
        synchronized(pendingImages) {
            pendingImages.removeIf { it.queId == bean.queId }
            pendingImages.add(bean)
        }
    }

    fun findPendingImage(queId: String): HotspotImageHolderBean? {
        return synchronized(pendingImages) { pendingImages.firstOrNull { it.queId == queId } }
    }

    var lastUpdated: Date? = null
    lateinit var directory: File

    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showMessageDialog(
        message: String,
        ctx: Context
    ) {

        // The dialog fills the screen with a transparent, undimmed window, so it looks like a
        // message laid over the current screen.
        val imageDialog = Dialog(ctx)
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageDialog.setContentView(R.layout.custom_image_view)

        val dialogMessage = imageDialog.findViewById(R.id.tv_dialog_content) as TextView
        dialogMessage.text = message

        var window: Window? = imageDialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        imageDialog.setCanceledOnTouchOutside(true)
        imageDialog.setCancelable(true)
        // The listener consumes every touch on the decor view and dismisses, so a tap anywhere,
        // inside the message as well as outside, closes the dialog.
        imageDialog.window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                imageDialog.dismiss()
                return true
            }
        })
        imageDialog.show()

    }

    fun ensureDirectory(activity: Activity): File {
        val f: File = activity.filesDir
        val temp = File(f, "ASSESSMENT_DIRECTORY")
        // mkdir returns false when the folder already exists, so the logged flag is false on every
        // call after the first; the existing folder is reused.
        val flag = temp.mkdir()
        LogUtil.logLong(TAG, flag.toString() + "directory created")
        // Assigned before saveExpandIcon, which builds its file path from directory and would
        // throw on an uninitialized lateinit property.
        directory = temp
        saveExpandIcon(activity)
        return temp
    }

    fun loadImageInWebView(
        webView: WebView,
        questionId: String,
        fileName: String?,
        filePath: String
    ) {
        if (!fileName.isNullOrBlank()) {
            // The image URL is base, "/images/", the question ID and the file name joined with no
            // separator: ID "q7" and file "a.png" give ".../images/q7a.png".
            val base = "https://appassets.androidplatform.net"
            val server = "/images/"
            val query = questionId
            val imageUrl = base + server + query + fileName
            // GIFs keep the built URL as the WebView's tag while other formats keep the local file
            // path.
            if (fileName.endsWith(".gif", ignoreCase = true)) {
                webView.tag = imageUrl
            } else {
                webView.tag = filePath
            }
            webView.loadDataWithBaseURL(base, buildImageHtml(imageUrl), "text/html", "UTF-8", null)
        }
    }

    private fun buildImageHtml(mainImage: String): String {
        // Pixel sizes are divided by density to get CSS pixels, which match dp under the
        // device-width viewport: 300 px at density 2.0 becomes 150.
        val myHeight = (AppContext.getResources().getDimensionPixelSize(R.dimen.scroll_pop_max_height) /
                AppContext.getResources().displayMetrics.density).toInt()
        val expandIconMargin = (AppContext.getResources().getDimensionPixelSize(R.dimen.expand_icon_margin) /
                AppContext.getResources().displayMetrics.density).toInt()
        val expandIconWidth = (AppContext.getResources().getDimensionPixelSize(R.dimen.expand_icon_size) /
                AppContext.getResources().displayMetrics.density).toInt()
        LogUtil.logLong("XXX", "height " + myHeight)
        // The expand icon is an absolutely placed image in the container's bottom-right corner,
        // inset by expandIconMargin, over an image capped at the computed height; it loads
        // ic_expand_1.png, the file name saveExpandIcon writes.
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>\n\n" +
                ".container { position: relative; display: inline-block;}\n\n" +
                ".bottom-right { position: absolute; bottom: ${expandIconMargin}px; right: ${expandIconMargin}px; }\n\n" +
                ".image1 { max-width:100%;  max-height:${myHeight}px;  height: auto;  border-radius:6px;  object-fit:contain; background-color: #FFFFFF;}\n\n" +
                "body, html {  margin: 0; }\n\n" +
                "</style>" +
                "</head>" +
                "<body>\n\n" +
                "<div class=\"container\">\n\n" +
                "  <img class=\"image1\" src=\"" + mainImage + "\" >\n" +
                "   \n" +
                "  <img class=\"bottom-right\"  src=\"https://appassets.androidplatform.net/images/ic_expand_1.png\" height=" + expandIconWidth + " width=" + expandIconWidth + " >\n" +
                "  \n" +
                "</div>" +
                "</body>" +
                "</html>"
    }

    fun saveExpandIcon(activity: Activity) {
        // The cast assumes the drawable resource is a bitmap and throws ClassCastException
        // otherwise.
        val bitmap = ResourcesCompat.getDrawable(
            activity.resources, R.drawable.ic_expand_12, null
        ) as BitmapDrawable
        val bitmapdata: Bitmap = bitmap.bitmap
        val file = File(directory, "ic_expand_1.png")
        // The PNG is written only once per directory; an existing file is left as it is, even if
        // the resource has changed.
        if (!file.exists()) {
            LogUtil.logLong("path", file.toString())
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                bitmapdata.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try { fos?.close() } catch (e: IOException) {}
            }
        }
    }

    fun clearDirectory() {
        // Only direct children are deleted, and File.delete on a folder that still has contents
        // fails, so subfolders keep the folder in place. The directory property still points at
        // the removed path afterwards.
        if (this::directory.isInitialized && directory.isDirectory) {
            val children = directory.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.exists()) {
                        child.delete()
                    }
                }
            }
            directory.delete()
        }
    }

    class ImageGetter(res: Resources, htmlTextView: TextView) : Html.ImageGetter {
        private val displayWidth : Int
        get() {
            // Reads the full display width from system metrics on every access, not from the
            // Resources passed to the constructor.
            val width = Resources.getSystem().displayMetrics.widthPixels
            return width
        }
        private val resources = res
        private val htmlView = htmlTextView

        // Returns a placeholder at once and fills it when the image has loaded
        override fun getDrawable(url: String): Drawable {
            val defaultDrawable = PlaceholderDrawable(resources, null)
            GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val bitmap = Picasso.get().load(url).placeholder(R.drawable.ic_placholder_image_icon).get()

                        val drawable: Drawable = BitmapDrawable(resources, bitmap)
                        // The image is scaled to the display width minus 150 px, keeping its
                        // aspect ratio: a 1080 px display and a 400x200 image give 930 x 465.
                        val width = displayWidth - 150
                        val height = (width / (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()))

                        drawable.setBounds(10, 20, 10 + width, 20 + height.toInt())

                        defaultDrawable.setDrawable(drawable)
                        // The placeholder gets the same bounds as the real drawable, because the
                        // text span sizes itself from the bounds of the placeholder that was
                        // returned.
                        defaultDrawable.setBounds(10, 20, 10 + width, 20 + height.toInt() )

                        withContext(Dispatchers.Main) {
                            // Setting the text to itself makes the TextView lay out and draw its
                            // spans again, so the filled placeholder appears with its new size.
                            htmlView.text = htmlView.text
                        }

                    } catch (exception: Throwable){}
                }
            return defaultDrawable
        }
        /**
         * Created with a null bitmap it draws nothing; after setDrawable, draw hands the canvas to
         * the loaded drawable.
         */
        class PlaceholderDrawable(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
            private var drawable: Drawable? = null

            fun setDrawable(drawable: Drawable) {
                this.drawable = drawable
            }

            override fun draw(canvas: Canvas) {
                drawable?.draw(canvas)

            }
        }
    }

    fun fetchQuestionImage(queBean: QuestionBean) {
        // Returns early only if an earlier attempt kept a loaded bitmap; a stored failure is
        // fetched again.
        if (findPendingImage(queBean.questionId)?.let { it.imageLoaded && it.bitmap != null } == true) {
            return
        }
        var bitmap: Bitmap? = null
        var errorMessage = ""
        var imageLoaded = true
        // A mediaUrl containing "http" is used as it is; otherwise it is treated as a path and the
        // stored server value is put in front.
        val mediaUrl = if (queBean.mediaUrl?.contains("http") == true) {
            queBean.mediaUrl
        } else
            SecurePrefs.getInstance().getString("server") + queBean.mediaUrl

        var response: Closeable? = null
        try {
            val request = SabaMobileRequest.createRequestBuilder()
                .url(mediaUrl)
                .build()
            // execute() runs the call on the calling thread and blocks until it finishes, so this
            // method must not run on the main thread.
            val success = SabaMobileRequest.getHttpClient().newCall(request).execute()
            response = success
            // An error message is taken only for non-2xx responses; a 2xx other than 200 leaves
            // the message empty but still yields no bitmap.
            if (!success.isSuccessful) {
                errorMessage = success.message
            }

            if (success.code == 200) {
                val body = success.body
                var `is` = body?.byteStream()
                val baos = ByteArrayOutputStream()
                val bufferSize = 1024
                val buffer = ByteArray(bufferSize)
                var len = 0
                // When the body stream is null, len becomes -1 and the loop ends at once, leaving
                // an empty buffer that decodes to a null bitmap.
                while (`is`?.read(buffer).also { len = it ?: -1 } != -1) {
                    baos.write(buffer, 0, len)
                }
                baos.flush()
                baos.close()
                `is`?.close()
                bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size())
            }
            // A failed decode or a non-200 code leaves bitmap null, so the entry is stored as not
            // loaded.
            if (bitmap == null) {
                imageLoaded = false
            }

        } catch (e: OutOfMemoryError) {
            try {
                // If decoding the buffered bytes runs out of memory, the image is requested again
                // and decoded straight from the stream, so no full byte copy is held in memory.
                val url = URL(mediaUrl)
                bitmap = url.openStream().use { BitmapFactory.decodeStream(it) }
            } catch (ex: OutOfMemoryError) {
                imageLoaded = false
                errorMessage = AppContext.getResources().getString(R.string.error_out_of_memory)
            } catch (ex: Exception) {
                errorMessage = ex.message ?: ""
                imageLoaded = false
            }
        } catch (e: Exception) {
            errorMessage = e.message ?: ""
            imageLoaded = false
        } finally {
            response?.close()
        }
        // A result is stored for successes and failures alike, replacing any earlier entry for the
        // question.
        addPendingImage(HotspotImageHolderBean(queBean.questionId, bitmap, imageLoaded, errorMessage))
    }

    fun isAnswered(bean: QuestionBean): Boolean {
        val response = bean.responseValue
        // The literal string "null" counts as no answer for every type except CONTENT, which
        // always counts as answered.
        return when (bean.type) {
            "PULLDOWN", "NUMERIC_FILL_IN_THE_BLANKS" ->
                !(response.isNullOrBlank() || response == "null" || response.replace(",", "").isBlank())
            "FILL_IN_THE_BLANKS" ->
                !response.isNullOrBlank() && response != "null" && !response.replace("@@@", "").isBlank()
            "CONTENT" -> true
            else -> !response.isNullOrBlank() && response != "null"
        }
    }

    /**
     * True only for multi-question pages in topic order; one question per page is never treated as
     * topic-ordered.
     */
    fun isTopicOrdered(bean: AssessmentBeanMVVM): Boolean = bean.playerExam.multipleQuestionsPerPage && bean.playerExam.questionOrder == "TOPIC_ORDER"

    fun resetScore(bean: QuestionBean) {
        bean.response = "0.0"
    }

    private fun containsHtml(str: CharSequence?): Boolean {
        if (!str.isNullOrBlank()) {
            // Matches a "<", then one or more quoted strings or characters other than quotes and
            // ">", then ">": "<b>" and "x<y>" match, but "a < b" does not.
            return Regex("<(\"[^\"]+\"|'[^']+'|[^'\">])+>").containsMatchIn(str)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHtmlText(context: Context?, textView: TextView, text: String?) {
        val containsHtml = containsHtml(text)
        // Plain text, null or blank, is set directly; nothing is set when HTML text is blank or
        // "null", so the old text stays.
        if (!containsHtml) {
            // "&nbsp;" is removed rather than turned into a space.
            textView.text = text?.replace("&nbsp;", "")
        } else {
            if (!text.isNullOrBlank() && text != "null") {
                // With a null context there is no image getter, so no images are fetched for img
                // tags.
                val imageGetter = context?.let { ImageGetter(it.resources, textView) }
                // Newlines become <br/> because HTML parsing collapses plain line breaks into
                // whitespace.
                val formatedText = text.replace("\n", "<br/>")

                textView.text = Html.fromHtml(
                    formatedText,
                    Html.FROM_HTML_MODE_COMPACT,
                    imageGetter,
                    null
                )
                // The touch listener is added only on the HTML path.
                textView.setOnTouchListener(SpanTouchListener(context))
            }
        }
    }

    fun populateScoreTable(
        table: TableLayout,
        mScoreCard: AssessmentScoreCardBean,
        activity: FragmentActivity,
        localeUtil: AssessmentLocaleUtil
    ) {
        // Nothing is added when the topic list is null or empty, and rows are appended, so
        // existing rows in the table stay.
        if (mScoreCard.topicScoreCard.isNullOrEmpty()) return
        if (mScoreCard.isSurvey) {
            // Survey rows have two cells, name and score, weighted 0.6 and 0.4.
            mScoreCard.topicScoreCard.forEach { item ->
                var name = item.name

                if (!name.isNullOrBlank()) {
                    val row = createRow(activity, item)

                    val colNam1 = createCell(activity, name, 0.6f, true)
                    val colNam2 = createCell(activity, formatTopicScore(mScoreCard, item), 0.4f, false)

                    row.addView(colNam1)
                    row.addView(colNam2)

                    table.addView(row)
                }
            }

        } else {
            mScoreCard.topicScoreCard.forEach { item ->
                var name = item.name

                // Non-survey rows skip topics named "default" and use four cells weighted 0.35,
                // 0.2, 0.2 and 0.25, which add up to the row's weightSum of 1.
                if (!name.isNullOrBlank() && name != "default") {
                    val row = createRow(activity, item)

                    val evaluationStatisticsCell = createCell(activity, name, 0.35f, true)

                    val statusCell =
                        createCell(activity, getStatusLabel(item.status ?: "", localeUtil), 0.2f, false)

                    val scoreCell = createCell(activity, "${item.score ?: 0.0}%", 0.2f, false)

                    val totalScoreCell =
                        createCell(
                            activity,
                            "(" + item.correctAnsweredQuestions.toString() + " " + localeUtil.ofLabel + " " + item.totalQuestions.toString() + ")",
                            0.25f,
                            false
                        )

                    row.addView(evaluationStatisticsCell)
                    row.addView(statusCell)
                    row.addView(scoreCell)
                    row.addView(totalScoreCell)

                    table.addView(row)
                }
            }
        }
    }

    fun hasFeedback(bean: AssessmentScoreCardBean): Boolean {
        val hasPassFail = getPassFailLabel(bean)?.isNotBlank() ?: false
        // Feedback needs a non-blank pass or fail message for a status of PASS or FAIL, and is
        // never shown for surveys.
        return hasPassFail && (bean.isSurvey != true)
    }

    fun isSelectable(bean: QuestionBean): Boolean {
        // The blank-filling and pulldown types answer by entry, not by picking options, so they
        // are not selectable.
        return when (bean.type) {
            "FILL_IN_THE_BLANKS", "NUMERIC_FILL_IN_THE_BLANKS", "PULLDOWN" -> false
            else -> true
        }
    }

    fun getActionLabel(bean: AssessmentBeanMVVM.PlayerExam, localeUtil: AssessmentLocaleUtil): String {

        return if (isRealExam(bean)) localeUtil.examActionLabel else localeUtil.testActionLabel
    }

    fun isRealExam(playerExam: AssessmentBeanMVVM.PlayerExam): Boolean {
        // Any instrument type other than "TEST", including null, counts as a real exam.
        return playerExam.instrumentType != "TEST"
    }

    fun getDisplayTitle(player: AssessmentBeanMVVM.PlayerExam, localeUtil: AssessmentLocaleUtil): String {
        // An explicit title wins; otherwise the localized exam or test title is used.
        return if (player.messages.title.isNullOrEmpty()) {
            if (isRealExam(player)) localeUtil.examTitle else localeUtil.testTitle
        } else player.messages.title
    }

    fun getResultIcon(result: String?, localeUtil: AssessmentLocaleUtil): Triple<String, Int, Int>? {
        // A null or unknown code is shown as missed, so this never returns null. Each triple holds
        // a label, an icon drawable and a color resource.
        return when(result ?: "") {
            "c" -> Triple(localeUtil.correctLabel, R.drawable.assessment_score_correct_icon, R.color.icon_corect)
            "i" -> Triple(localeUtil.incorrectLabel, R.drawable.assessment_score_incorrect_icon, R.color.warning)
            "n" -> Triple(localeUtil.missedLabel, R.drawable.assessment_score_missed_icon, R.color.icon_missed)
            "p" -> Triple(localeUtil.partialLabel, R.drawable.assessment_score_partial_icon, R.color.icon_partial)
            "v" -> Triple(localeUtil.viewedLabel, R.drawable.assessment_score_viewed_icon, R.color.icon_viewed)
            "s" -> Triple(localeUtil.surveyLabel, R.drawable.assessment_score_survy_icon, R.color.black)
            else -> Triple(localeUtil.missedLabel, R.drawable.assessment_score_missed_icon, R.color.icon_missed)
        }
    }

    fun getLabelOrDefault(label: String?, localeUtil: AssessmentLocaleUtil): String {
        return if (label.isNullOrBlank()) localeUtil.defaultLabel else label
    }

    fun getPassFailLabel(bean: AssessmentScoreCardBean): String? {
        // Any status other than PASS or FAIL, and a null message, give an empty string.
        var passFail = ""

        val status = bean.status
        if (status == "PASS") {
            passFail = bean.messages.passing ?: ""
        } else if (status == "FAIL") {
            passFail = bean.messages.failure ?: ""
        }
        return passFail
    }

    fun getStatusLabel(status: String, localeUtil: AssessmentLocaleUtil): String {
        return when (status) {
            "PASS" -> localeUtil.passedLabel
            "FAIL" -> localeUtil.failedLabel
            "COMPLETED" -> localeUtil.completedLabel
            else -> ""
        }
    }

    fun resolveAnswerText(player: AssessmentBeanMVVM.PlayerExam, localeUtil: AssessmentLocaleUtil): String {
        // A non-empty conclusion is shown as it is; otherwise only real exams get text, with
        // "%%R%%" replaced by the player's name and the anonymous label put first when the exam is
        // anonymous. Tests get an empty string.
        if(!player.messages.conclusion.isNullOrEmpty()){
            return player.messages.conclusion
        } else {
            return if (isRealExam(player)) {
                val result =
                    localeUtil.resultMessageTemplate.replace("%%R%%", player.name)
                if (player.anonymous) "${localeUtil.anonymousLabel} $result" else result
            } else ""
        }
    }

    // Feedback text in order: general, incorrect, correct, then the selected choice's feedback
    fun getFeedback(item: QuestionBean): String? {
        // When partsResult is present, its last letter can decide the outcome: "cci" selects the
        // incorrect feedback even if result is not "i".
        val hasPartsResult = !item.partsResult.isNullOrBlank() && item.partsResult != "null"
        val feedback = item.feedbackCommon
        if (!feedback.isNullOrBlank() && item.feedbackCommon != "null") {
            return item.feedbackCommon
        }
        val incorrectFeedback = item.feedbackWrong
        // Incorrect and correct feedback are only returned for answered questions, so an
        // unanswered one falls through to choice feedback or null.
        if (!incorrectFeedback.isNullOrBlank() && item.feedbackWrong != "null" &&
            ((hasPartsResult && item.partsResult?.endsWith("i") == true) || item.result == "i") && isAnswered(item)
        ) {
            return item.feedbackWrong
        }
        val correctFeedback = item.feedbackCorrect
        if (!correctFeedback.isNullOrBlank() && item.feedbackCorrect != "null" &&
            ((hasPartsResult && item.partsResult?.endsWith("c") == true) || item.result == "c") && isAnswered(item)
        ) {
            return item.feedbackCorrect
        }
        if (item.type == "MULTIPLE_CHOICE") {
            // Choice IDs are compared as strings with responseValue, so the stored response must
            // be the chosen ID.
            val choice = item.choices.firstOrNull { it.id.toString() == item.responseValue }
            val choiceFeedback = choice?.choiceFeedback
            if (!choiceFeedback.isNullOrBlank()) {
                return choiceFeedback
            }
        }
        return null
    }

    // Looks for an unanswered question after the last (next) or before the first (previous) visible one
    fun hasNavigableQuestion(isNextNavigation: Boolean, questions: List<QuestionBean>, latestQueListPair: LiveData<Pair<Int, Int>>): Boolean {
        // The pair holds the first and last visible indexes; with visible range (3,5), next checks
        // index 6 onward and previous checks 0 to 2. With no LiveData value, next starts at index
        // 2 and previous finds nothing.
        return questions.asSequence().filterIndexed { index, questionBean ->
            ((isNextNavigation && index > (latestQueListPair.value?.second ?: 1)) ||
                    (!isNextNavigation && index < (latestQueListPair.value?.first ?: 0))) &&
                    !isAnswered(questionBean)
        }.toList().isNotEmpty()
    }

    @JvmStatic
    fun toggleSelectedOption(bean: QuestionBean, ordinal: Int){
        // The comparison reads pendingResponse but the write goes to responseWithBackup. Choosing
        // the ordinal already in the draft clears the answer.
        bean.responseWithBackup = if(bean.pendingResponse == ordinal.toString()) null else ordinal.toString()
    }
}
