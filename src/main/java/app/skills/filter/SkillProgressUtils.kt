/*
 * Supports skill-proficiency screens. It sorts a held level against a required level into a
 * category with a label and a color, lays out and animates progress bars and their level markers,
 * filters key/value maps by text, and downloads a document to a file and opens it.
 * bindSkillProgress positions its markers through computeProgressBias and applyBias, while
 * animateProgress is a separate entry point working on a plain ProgressBar. The object holds
 * shared mutable state: directory, set by createDirectory, and four filter maps, set by
 * applyFilterMetaData; these are lateinit, so reading them before their setter runs throws.
 */
package app.skills.filter

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.AsyncTask
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.binding2.ProgressBinding2
import app.constants.SabaMobileRequest
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.screens.skills.data.FilterMetaData
import com.garrinix.screens.skills.data.SkillType
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

object SkillProgressUtils {

    val TAG = this.javaClass.simpleName

    /**
     * Gives each filter category the string resource for its label; it is filled by an init block
     * of an anonymous HashMap subclass, so iteration order is not the order of the put calls.
     */
    val skillTypeResIds = object : HashMap<SkillType, Int>() {
        init {
            put(SkillType.All, R.string.skills_all)
            put(SkillType.ABOVEAVERAGE, R.string.above_average)
            put(SkillType.AVERAGE, R.string.average)
            put(SkillType.BELOWAVERAGE, R.string.below_average)
        }
    }

    /**
     * Assigned only in createDirectory; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var directory: File

    // Positions of the held and required markers as fractions of the maximum level
    private fun computeProgressBias(
        requiredLevel: Int,
        currentLevel: Int,
        prLevel: Int
    ): Pair<Float, Float> {
        // A zero maximum puts both markers at the start instead of dividing by zero; otherwise,
        // for example, required 3, current 2, maximum 4 gives (0.75, 0.5).
        return if (prLevel == 0) Pair(0f, 0f)
        else Pair(requiredLevel / prLevel.toFloat(), currentLevel / prLevel.toFloat())
    }

    /**
     * Cloning copies the layout's current constraints, so only these three horizontal biases
     * change; tvPrLevel is always pinned at bias 1, the far end.
     */
    private fun applyBias(ctl: ConstraintLayout, bias: Pair<Float, Float>) {
        ConstraintSet().apply {
            clone(ctl)
            setHorizontalBias(R.id.prBtn, bias.first)
            setHorizontalBias(R.id.tvCurrentLevel, bias.second)
            setHorizontalBias(R.id.tvPrLevel, 1f)
        }.applyTo(ctl)
    }

    fun createDirectory(context: Activity, destinationDirectory: String): File {
        val dir = File(context.filesDir, destinationDirectory)
        // mkdirs returns false both when the directory already exists and when creation fails; the
        // result is only logged, so dir is stored and returned either way.
        @Suppress("UNUSED_VARIABLE") val isCreated = dir.mkdirs()
        LogUtil.logLong(TAG, isCreated.toString() + "directory created")

        directory = dir
        return dir
    }

    fun getProficiencyLevelName(
        level: Int,
        proficiencyLevel: ArrayList<SkillProficiencyLevelBean>?
    ): String {
        return if ((proficiencyLevel == null || proficiencyLevel.isEmpty())) {
            AppContext.getContext()
                .getString(R.string.dynamicform_htmleditor_allertradio_none)
        } else {
            // level is 1-based: level 1 reads index 0, while level 0, a negative level or a level
            // past the list's size falls back to the "none" string, e.g. size 3 and level 4 gives
            // index 3, which is out of range.
            if ((level - 1) in 0 until proficiencyLevel.size) proficiencyLevel[level - 1].proficiencyName
            else AppContext.getContext()
                .getString(R.string.dynamicform_htmleditor_allertradio_none)

        }
    }

    /**
     * Ties count as AVERAGE, e.g. required 3 with score 3; score 4 gives ABOVEAVERAGE and score 2
     * BELOWAVERAGE. SkillType.All is never returned.
     */
    fun getSkillType(required: Int, score: Int): SkillType {
        val skillTypeResId = when {
            score > required -> SkillType.ABOVEAVERAGE
            score == required -> SkillType.AVERAGE
            else -> SkillType.BELOWAVERAGE
        }
        return skillTypeResId
    }

    fun getProgressColor(progressText: SkillType?): Int {
        // Null and any category without its own branch, such as SkillType.All, get the list
        // background color.
        return when (progressText) {
            SkillType.ABOVEAVERAGE -> AppContext.getContext().getColor(R.color.above_average)
            SkillType.AVERAGE -> AppContext.getContext().getColor(R.color.average)
            SkillType.BELOWAVERAGE -> AppContext.getContext().getColor(R.color.below_average)
            else -> AppContext.getContext()
                .getColor(R.color.pr_differ_details_list_background_color)
        }
    }

    fun getProgressText(progressText: SkillType?): String {
        // The three categories use the same string resources that skillTypeResIds uses for them;
        // null and other values read "none".
        return when (progressText) {
            SkillType.ABOVEAVERAGE -> AppContext.getContext()
                .getString(R.string.above_average)
            SkillType.AVERAGE -> AppContext.getContext()
                .getString(R.string.average)
            SkillType.BELOWAVERAGE -> AppContext.getContext()
                .getString(R.string.below_average)
            else -> AppContext.getContext()
                .getString(R.string.dynamicform_htmleditor_allertradio_none)
        }
    }

    // Checks whether the file exists
    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    /**
     * Returns null once a viewer has been launched, and a user-facing error message otherwise.
     */
    fun openFile(context: Activity, file: File, mime_type: String): String? {
        var errorMsg: String? = null
        var isIntentAvailable = false
        val filepath = file.absolutePath
        val file = File(filepath)
        // A missing or zero-length file skips the whole block, leaving isIntentAvailable false and
        // errorMsg null, so the method returns the "unsupported file" message.
        if (file.exists() && file.length() > 0) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                val uri = FileProvider.getUriForFile(context, "com.garrinix.spc.provider", file)
                LogUtil.logLong(TAG, uri.toString())

                // Lets the chosen viewer read the content URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, mime_type)
                val intentPDF = Intent.createChooser(intent, AppContext.getContext().getString(R.string.myskills_open_with))

                // The plain ACTION_VIEW intent is the one checked for a handler, but the chooser
                // wrapping it is what gets started.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intentPDF)
                    isIntentAvailable = true
                } else {
                    errorMsg = AppContext.getContext().getString(R.string.myskills_err_no_app)

                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                errorMsg = AppContext.getContext().getString(R.string.myskills_err_no_app)
            }
        }
        return if (!isIntentAvailable && errorMsg == null) {
            AppContext.getContext().getString(R.string.myskills_err_current_file_unsupported)
        } else errorMsg

    }

    /**
     * Always returns a new map: empty for a null input, a full copy for a null or blank query,
     * otherwise the entries whose value contains the trimmed query ignoring case, in the input's
     * order. Example: {"a"→"Java", "b"→"Kotlin"} with query " ja " gives {"a"→"Java"}.
     */
    fun filterByQuery(
        itemsMap: LinkedHashMap<String, String>?,
        query: String?
    ): LinkedHashMap<String, String> {
        return if (itemsMap == null) LinkedHashMap()
        else {
            // Kotlin's toMutableMap builds a LinkedHashMap, so this cast holds and keeps insertion
            // order.
            val filteredMap = itemsMap.toMutableMap() as LinkedHashMap<String, String>
            if (query.isNullOrBlank()) filteredMap
            else {
                val list = LinkedHashMap<String, String>()
                filteredMap.entries.forEach {
                    if (it.value.contains(query.trim(), true)) list[it.key] = it.value
                }
                list.toMutableMap() as LinkedHashMap<String, String>
            }
        }
    }

    /**
     * The four filter maps are shared by whatever reads them from this object and stay unset until
     * applyFilterMetaData runs.
     */
    lateinit var typeList: LinkedHashMap<SkillType, String>
    lateinit var sourceList: LinkedHashMap<String, String>
    lateinit var toDoList: LinkedHashMap<String, String>
    lateinit var groupList: LinkedHashMap<String, String>

    fun applyFilterMetaData(metaData: FilterMetaData) {
        typeList = metaData.typeList
        sourceList = metaData.sourceList
        toDoList = metaData.toDoList
        groupList = metaData.groupList
    }

    /**
     * levels.first sets the bar's progress and is passed as the required level, levels.second as
     * the current level, and levels.third as the maximum. Example (2, 3, 4): the bar shows 2 of 4,
     * prBtn sits at bias 0.5 and tvCurrentLevel at 0.75, and both valueText and subtitleText take
     * the warning colors because 3 and 4 exceed 2.
     */
    fun bindSkillProgress(
        binding: ProgressBinding2,
        levels: Triple<Int, Int, Int>
    ) {
        val success = ContextCompat.getColor(binding.root.context, R.color.success)
        val successA = ContextCompat.getColor(binding.root.context, R.color.successAlpha)
        val warningA = ContextCompat.getColor(binding.root.context, R.color.warningAlpha)
        val warning = ContextCompat.getColor(binding.root.context, R.color.darkOrange)

        binding.progressBar.max = levels.third
        // Passing false sets the progress immediately, with no animation.
        binding.progressBar.setProgressCompat(levels.first, false)

        binding.titleText.text = levels.first.toString()
        binding.valueText.text = levels.second.toString()
        binding.subtitleText.text = levels.third.toString()

        applyBias(binding.root, computeProgressBias(levels.first, levels.second, levels.third))

        // titleText always takes the success colors; the other two texts switch to warning colors
        // only when their value exceeds levels.first.
        binding.titleText.backgroundTintList = ColorStateList.valueOf(successA)
        binding.titleText.setTextColor(success)

        if (levels.second <= levels.first) {
            binding.valueText.backgroundTintList = ColorStateList.valueOf(successA)
            binding.valueText.setTextColor(success)
        } else {
            binding.valueText.backgroundTintList = ColorStateList.valueOf(warningA)
            binding.valueText.setTextColor(warning)
        }

        if (levels.third <= levels.first) {
            binding.subtitleText.backgroundTintList = ColorStateList.valueOf(successA)
            binding.subtitleText.setTextColor(success)
        } else {
            binding.subtitleText.backgroundTintList = ColorStateList.valueOf(warningA)
            binding.subtitleText.setTextColor(warning)
        }
    }

    fun animateProgress(
        skillId: String,
        progressBar: ProgressBar,
        animate: Boolean,
        requiredLevel: Int,
        currentLevel: Int,
        prLevel: Int,
        binding: ConstraintLayout,
        tvCurrentLevel: TextView
    ) {
        // Without animation the bar still animates, but almost instantly
        val animationDuration = if (animate) 2000L else 20L
        // With a zero required level only the secondary progress (the current level) is drawn, on
        // the default drawable.
        if (requiredLevel == 0) {
            progressBar.progressDrawable =
                AppContext.getContext().getDrawable(R.drawable.progressbar_default)
            if (animate) {
                // Levels are scaled by 1000 so the integer animator moves in fine steps, e.g.
                // prLevel 5 and current 3 give max 5000, with secondary progress animating from 0
                // to 3000.
                progressBar.max = prLevel * 1000
                val currentProgressAnimator =
                    ObjectAnimator.ofInt(progressBar, "secondaryProgress", 0, currentLevel * 1000)
                        .apply {
                            // This bar animation always lasts 2000 ms, whatever animationDuration
                            // holds.
                            duration = 2000
                            interpolator = DecelerateInterpolator()
                        }
                // Alpha is reset to 0 before the container is shown, so each call fades it in from
                // fully transparent.
                binding.alpha = 0f
                binding.visibility = View.VISIBLE
                binding.animate().alpha(1f).setDuration(animationDuration).setListener(null)

                currentProgressAnimator.start()
            } else {
                // Without animation the levels are used unscaled, and the container's alpha and
                // visibility are left as they are.
                progressBar.max = prLevel
                progressBar.secondaryProgress = currentLevel
            }
        } else {
            // determine color of progress-bar
            if (currentLevel > requiredLevel) {
                progressBar.progressDrawable =
                    AppContext.getContext().getDrawable(R.drawable.progress_bar_blue_background)
                tvCurrentLevel.setTextColor(AppContext.getContext().getColor(R.color.above_average));
            } else if (currentLevel == requiredLevel) {
                progressBar.progressDrawable =
                    AppContext.getContext().getDrawable(R.drawable.progress_bar_background)
                tvCurrentLevel.setTextColor(AppContext.getContext().getColor(R.color.average));
            } else {
                progressBar.progressDrawable =
                    AppContext.getContext().getDrawable(R.drawable.progress_bar_red_background)
                tvCurrentLevel.setTextColor(AppContext.getContext().getColor(R.color.below_average));
            }

            // Both the required level (primary progress) and the current level (secondary
            // progress) are scaled by 1000 against a scaled maximum, and both animators and the
            // fade-in share one duration and start together.
            progressBar.max = prLevel * 1000
            val requiredProgressLevelAnimator =
                ObjectAnimator.ofInt(progressBar, "progress", 0, requiredLevel * 1000).apply {
                    duration = animationDuration
                    interpolator = DecelerateInterpolator()
                }
            val currentProgressAnimator =
                ObjectAnimator.ofInt(progressBar, "secondaryProgress", 0, currentLevel * 1000)
                    .apply {
                        duration = animationDuration
                        interpolator = DecelerateInterpolator()
                    }
            binding.alpha = 0f
            binding.visibility = View.VISIBLE
            binding.animate().alpha(1f).setDuration(animationDuration).setListener(null)
            requiredProgressLevelAnimator.start()
            currentProgressAnimator.start()
        }


        LogUtil.logLong(
            TAG,
            "progress : : " + progressBar.secondaryProgress + "required :: " + progressBar.progress + "---" + skillId
        )
    }

    /**
     * Holds the activity only weakly, so a closed screen can be released while the download runs;
     * onPostExecute then skips the callback if the activity is gone or finishing.
     */
    class FileDownloadTask(
        context: Activity,
        private val url: String,
        private val fileId: String,
        private val listener: DownloadListener,
        private val file: File,
        private val skipHeaders: Boolean = false
    ) : AsyncTask<Boolean, Void, Boolean>() {
        private val contextRef: WeakReference<Activity> = WeakReference(context)

        override fun doInBackground(vararg params: Boolean?): Boolean {
            try {
                // An existing file counts as already downloaded: no request is made and the result
                // is true.
                if (!file.exists()) {
                    try {
                        val appSp: SecurePrefs = SecurePrefs.getInstance()

                        val client = SabaMobileRequest.getHttpClient()
                        val builder = SabaMobileRequest.createRequestBuilder()
                        // With OAuth enabled and no MPIN configured, the stored certificate is
                        // sent as a Bearer AUTHORIZATION header; otherwise it goes in a
                        // SabaCertificate header. skipHeaders leaves out both.
                        if (!skipHeaders) {
                            when {
                                (appSp.getBoolean("OAUTH_ENABLED") && !appSp.getBoolean("isMpinConfigured")) -> builder.addHeader(
                                    "AUTHORIZATION", "Bearer " + appSp.getStringSafe(
                                        "SabaCertificate"
                                    )
                                )
                                else -> builder.addHeader(
                                    "SabaCertificate",
                                    appSp.getStringSafe("SabaCertificate")
                                )
                            }
                        }
                        val response =
                            client.newCall(builder.url(url).build()).execute()
                        // A non-2xx status throws here; the catch below deletes any partial file
                        // and returns false.
                        if (!response.isSuccessful) {
                            response.close()
                            throw IOException("Failed to download file: $response")
                        }
                        // A successful status other than 200 writes nothing yet still reaches the
                        // final return true.
                        if (response.code == 200) {
                            val stream: InputStream = response.body!!.byteStream()
                            val fos = FileOutputStream(file)
                            try {

                            val bytes = ByteArray(1024)
                            var read: Int
                            var readBytes = 0L
                            val totalBytes = response.body!!.contentLength()
                            while (stream.read(bytes).also { read = it } != -1) {
                                fos.write(bytes, 0, read)
                                readBytes += read.toLong()
                                // Percent reports need a known content length, e.g. 512 of 2048
                                // bytes reports 25; they run on the worker thread, not the main
                                // thread.
                                if (totalBytes > 0) listener.onProgress((readBytes * 100 / totalBytes).toInt())

                            }

                            fos.flush()
                            } finally {
                                fos.close()
                                stream.close()
                            }
                        }
                        response.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        file.delete()
                        return false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                return false
            }

            return true
        }

        /**
         * Cancellation deletes the file and reports failure to the listener even when the activity
         * is already gone.
         */
        override fun onCancelled(result: Boolean?) {
            super.onCancelled(result)
            file.delete()
            listener.onResult(false, fileId)
        }

        override fun onPostExecute(objects: Boolean?) {
            super.onPostExecute(objects)
            val currContext = contextRef.get()
            if (currContext != null && !currContext.isFinishing) {
                // doInBackground always returns a non-null Boolean, so the !! holds here.
                if (objects!!) {
                    listener.onResult(true, fileId)

                } else {
                    file.delete()
                    listener.onResult(false, fileId)
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            val currContext = contextRef.get()
            if (currContext != null && !currContext.isFinishing) {

            }
        }


        /**
         * onProgress receives a percentage from 0 to 100; onResult receives the success flag and
         * the fileId given to the task.
         */
        interface DownloadListener {
            fun onProgress(value: Int)
            fun onResult(download: Boolean, id: String)
        }
    }
}
