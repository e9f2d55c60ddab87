/*
 * Binds one AssessmentHistoryBean into an inflated IncludedSectionBinding row. The row shows the
 * assessor photo, the stream and method texts, the comment, the proficiency level, the status text
 * and icon, the date and an animated proficiency bar. The constructor caches the binding's views
 * once, and bind fills all of them each time, so a recycled holder never keeps values from its
 * previous item. The companion create inflates the row layout with the adapter's
 * DataBindingComponent. Both list adapters in this package use this holder.
 */
package app.checkins.skill

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.recycler.BindingAdapters
import app.resources.StatusResources
import app.skills.filter.SkillProgressUtils
import app.binding2.IncludedSectionBinding
import app.binding2.ProficiencyLevelBinding2
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.CircleImageView
import com.garrinix.util.FeatureFlags

internal class AssessmentHistoryViewHolder(private val binding: IncludedSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    private val circleImageView: CircleImageView
    private val titleText: TextView
    private val subtitleText: TextView
    private val hintText: TextView
    private val scoreText: TextView
    private val commentText: TextView
    private val levelText: TextView
    private val progressBar: ProficiencyLevelBinding2
    private val levelIcon: ImageView
    /**
     * Holds the last bean given to bind or setItem. Nothing in this class reads it.
     */
    private var assessmentHistoryBean: AssessmentHistoryBean? = null

    init {
        this.circleImageView = binding.circleImageView2
        this.titleText = binding.textView1
        this.subtitleText = binding.textView11
        this.hintText = binding.textView13
        this.scoreText = binding.textView8
        this.commentText = binding.textView15
        this.levelText = binding.textView14
        this.progressBar = binding.progressBar
        this.levelIcon = binding.imageView10
    }

    /**
     * Sets the view data.
     *
     * @param assessmentHistory the assessment history item to show
     */
    fun bind(assessmentHistory: AssessmentHistoryBean?) {
        this.assessmentHistoryBean = assessmentHistory
        // A null bean or a missing held level makes every derived value fall back to 0 or null
        // below, so bind never throws on a null item.
        val heldSkillValue = assessmentHistory?.heldProficiencyLevelBean

//        Single Set of Progress Indicators
        binding.startValue = (heldSkillValue?.proficiencyValue ?: 0)
        binding.midValue = assessmentHistory?.maxProficiencyLevel ?: 0
        binding.endValue = 0

//        Author Photo
        val authorAlbumURL = assessmentHistory?.assessedBy?.albumName

        // A null or empty album name shows the header drawable directly. Otherwise the image loads
        // from that name, with the same drawable as its placeholder.
        if (authorAlbumURL.isNullOrEmpty()) {
            circleImageView.setImageResource(R.drawable.saba_header_top_bg)
        } else {
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(circleImageView, authorAlbumURL, R.drawable.saba_header_top_bg)
        }

//        Assessment Title
        titleText.text = assessmentHistory?.assessedBy?.streamUrl
        // The stream title is marked as an accessibility heading, so screen readers can move
        // between rows by heading.
        AccessibilityUtil.setHeading(titleText)
        titleText.contentDescription = AppContext.getContext().getString(R.string.accessibility_stream_name) + " " + assessmentHistory?.assessedBy?.streamUrl

//        Assessment Sub-Title
        subtitleText.contentDescription = AppContext.getContext().getString(R.string.accessibility_assessment_method) + " " + assessmentHistory?.assessmentMethodName

//        Assessment Date
        commentText.contentDescription = AppContext.getContext().getString(R.string.accessibility_date_label) + " " + assessmentHistory?.acquiredOnDate?.getLocale() + " "

//        Assessment Proficiency Information
        levelText.contentDescription = AppContext.getContext().getString(R.string.accessibility_proficiency_prefix) + " " + heldSkillValue?.proficiencyValue + AppContext.getContext().getString(R.string.accessibility_proficiency_text_label) + " " + heldSkillValue?.proficiencyName + " " + AppContext.getContext().getString(R.string.accessibility_skill_level_prefix) + " " + heldSkillValue?.proficiencyValue + " " + AppContext.getContext().getString(R.string.accessibility_proficiency_suffix) + " " + assessmentHistory?.maxProficiencyLevel

//        Assessment Status
        scoreText.contentDescription = AppContext.getContext().getString(R.string.accessibility_status_label) + " " + StatusResources.getStatusText(assessmentHistory?.status)

//        Assessment Comments
        hintText.contentDescription = AppContext.getContext().getString(R.string.nf_comment) + " " + assessmentHistory?.comment

        // The seek bar is taken out of the accessibility tree. The level is read instead through
        // levelText's content description, built above.
        AccessibilityUtil.setAccessibilityImportant(progressBar.seek, false)

        subtitleText.text = assessmentHistory?.assessmentMethodName


        // The comment row is shown only when the comment has non-whitespace text. A null bean, a
        // null comment or an all-space comment hides the row with GONE, so it takes no space.
        if (!assessmentHistory?.comment.isNullOrBlank()) {
            hintText.text = String.format(AppContext.getContext().getString(R.string.assessment_comment_label), assessmentHistory?.comment)
            hintText.visibility = View.VISIBLE
        } else {
            hintText.visibility = View.GONE
        }

        // This formats the localized proficiency string from the held value, or 0, and the level
        // name.
        levelText.text = String.format(AppContext.getContext().getString(R.string.assessment_proficiency), heldSkillValue?.proficiencyValue ?: 0, heldSkillValue?.proficiencyName)
        scoreText.text = StatusResources.getStatusText(assessmentHistory?.status)
        // The status text and status icon both come from StatusResources, using the same status
        // value.
        levelIcon.setImageResource(StatusResources.getStatusIcon(assessmentHistory?.status))

        // The date view gets the acquired date, or whatever default setDateOrDefault applies when
        // the date is null.
        BindingAdapters.setDateOrDefault(commentText, assessmentHistory?.acquiredOnDate)

        // This animates the seek bar from 0 to the held value, out of the maximum level. Both
        // values fall back to 0 when missing.
        SkillProgressUtils.animateProgress("", progressBar.seek, false, 0, heldSkillValue?.proficiencyValue ?: 0, assessmentHistory?.maxProficiencyLevel?: 0, progressBar.markerContainer, progressBar.currentText)

        // Both branches write a grey "Level N:" prefix followed by the level name into levelText
        // as HTML. A value of 3 gives "Level 3:". The flag decides only which Html.fromHtml
        // overload is used: the one with FROM_HTML_MODE_LEGACY or the single-argument form.
        if (FeatureFlags.isEnabled()) {
            var levelStartString = String.format("Level " + (heldSkillValue?.proficiencyValue ?: 0) + ":")
            levelStartString = BindingAdapters.colorText(levelStartString, "#7C878E")
            levelText.text = Html.fromHtml("$levelStartString ${heldSkillValue?.proficiencyName}", Html.FROM_HTML_MODE_LEGACY)
        } else {
            var levelStartString = String.format("Level " + (heldSkillValue?.proficiencyValue ?: 0) + ":")
            levelStartString = BindingAdapters.colorText(levelStartString, "#7C878E")
            levelText.setText(Html.fromHtml("$levelStartString ${heldSkillValue?.proficiencyName}"))
        }
    }

    /**
     * Sets the assessment history item.
     */
    fun setItem(item: AssessmentHistoryBean?) {
        // This stores the bean without touching any view. Only bind updates what the row shows.
        assessmentHistoryBean = item
    }

    companion object {

        /**
         * Creates a new instance of the [AssessmentHistoryViewHolder].
         *
         * @param parent               the parent [ViewGroup]
         * @param dataBindingComponent the data binding component for the recycler view
         * @return a new instance of [AssessmentHistoryViewHolder]
         */
        fun create(parent: ViewGroup, dataBindingComponent: DataBindingComponent): RecyclerView.ViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself. Passing the
            // component lets the layout's binding adapters use it.
            val binding = DataBindingUtil.inflate<IncludedSectionBinding>(LayoutInflater.from(parent.context), R.layout.assessment_history_item, parent, false, dataBindingComponent)

            return AssessmentHistoryViewHolder(binding)
        }
    }
}
