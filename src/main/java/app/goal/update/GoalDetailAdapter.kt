/*
 * Shows a goal's detail screen as a RecyclerView list that mixes one kind of goal card with
 * progress-comment rows. getItemViewType picks the row kind for each position, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills the holder from that position's
 * GoalDetailData. A goal card is built from goalBasic label/value pairs, goalStructure and
 * goalAssociation. Its taps on description, actions, mark complete and track progress go to the
 * host's GoalDetailListener, and learning taps go to the association adapter's listener. The list,
 * context and listeners are fixed at construction, and the adapter holds no other state apart from
 * its two view-type ids.
 */
package app.goal.update

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.accessibility.announce
import app.binding2.ExpandableItemBinding
import app.binding2.ExpandableTextItemBinding

import com.garrinix.R
import com.garrinix.screens.goals.goalDetail.data.GoalDetailData
import com.garrinix.screens.goals.goalDetail.data.GoalDetailResponse
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.CircleImageView
import com.garrinix.util.ExpandableLayout
import com.garrinix.util.LayoutFactory
import com.garrinix.util.ThemeUtil
import com.garrinix.util.custom_ui.ExpandableTextView

/**
 * goalItemClickManually, when true, makes every goal title bind also announce the title for
 * accessibility after a 500 ms delay.
 */
class GoalDetailAdapter(
    private val goalDetailList: List<GoalDetailData>,
    private val context: Context,
    private val listener: GoalDetailListener,
    private val learningListener: GoalAssociationAdapter.OnLearningClickListener,
    private val goalItemClickManually: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the host implements. Each goalId it receives is the value of the bound goal's
     * "assignmentId" pair, and each View is the button that was tapped, so the host can anchor UI
     * to it.
     */
    interface GoalDetailListener {
        /**
         * Receives the raw htmlDescription text, not the already rendered short description.
         */
        fun onDescriptionRequested(text: String)
        fun onActionsRequested(actions: List<GoalDetailResponse.GoalDetail.GoalBasic.Action>, goalId: String, view: View)
        fun onMarkComplete(goalId: String, view: View)
        /**
         * progress is a whole-number percent as text, such as "66". statusIdPair is ("", "") when
         * goalStatus has no value/reference pair, and goalId is empty when assignmentId is
         * missing.
         */
        fun onTrackProgress(progress: String, statusIdPair: Pair<String, String>, goalId: String)
    }

    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder builds a comment row for any
     * type other than GOAL.
     */
    private var GOAL: Int = 0
    private val PROGRESS: Int = 1

    /**
     * Goal cards and comment rows are bound by separate branches. Every view whose visibility
     * depends on data is set in both directions, because recycled holders keep whatever state
     * their last bind left behind.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val goalDetail = goalDetailList[position]
        if (viewHolder is GoalViewHolder) {
            val goalBasic = goalDetail.goalBasic
            if (goalBasic != null) {
                // The order of these adds is the order the tags appear in the information grid;
                // keys that goalBasic has no pair for are left out.
                var information = arrayListOf<Pair<String, String?>>()
                goalBasic.getLabelValuePair("goalCategory")?.let { information.add(it) }
                goalBasic.getLabelValuePair("assignedBy")?.let { information.add(it) }
                goalBasic.getLabelValuePair("startDate")?.let { information.add(it) }
                goalBasic.getLabelValuePair("createdOn")?.let { information.add(it) }
                goalBasic.getLabelValuePair("assignedTo")?.let { information.add(it) }
                goalBasic.getLabelValuePair("goalStatus")?.let { information.add(it) }
                goalBasic.getLabelValuePair("visibleTo")?.let { information.add(it) }
                goalBasic.getLabelValuePair("excludeFromReviews")?.let {
                    // toBoolean gives true only for "true" in any letter case, so a null or any
                    // other value shows the "no" string.
                    val exclude = if (it.second.toBoolean()) {
                        AppContext.getResources().getString(R.string.yes)
                    } else {
                        AppContext.getResources().getString(R.string.no)
                    }
                    information.add(Pair(it.first, exclude))
                }

                goalBasic.getLabelValuePair("weight")?.let {
                    // "NA" is shown unchanged. Other values are parsed and cut down to a whole
                    // percent, so "37.8" becomes "37%", and text that fails to parse is left out
                    // of the grid.
                    if (it.second == "NA") {
                        information.add(it)
                    } else {
                        try {
                            val value = java.lang.Float.parseFloat(it.second)
                            val weight = value.toInt()
                            information.add(Pair(it.first, "$weight%"))
                        } catch (e: NumberFormatException) {
                            // do nothing
                        }
                    }
                }

                // Custom attributes follow the built-in tags. A missing label becomes an empty
                // string and a missing value becomes the not_available string.
                goalBasic.customAttributes?.let {
                    it.forEach { customAttribute ->  information.add(Pair(customAttribute.label ?: "", customAttribute.value?.toString() ?:  AppContext.getResources().getString(R.string.not_available))) }
                }


                val goalVH = viewHolder as GoalViewHolder
                goalVH.infoLayout?.let {
                    // Clearing comes first because the holder may have been bound to another goal,
                    // and its tags would otherwise stay above the new ones.
                    it.removeAllViews()
                    // The chosen column count is passed through to LayoutFactory.addTagRows as is:
                    // 2 on tablets and 4 on other devices.
                    val columns = if (AppshellConfiguration.getInstance().isTablet) 2 else 4
                    LayoutFactory.addTagRows(it, information, columns = columns)
                }

                // The arrow's rotation follows how far the summary is open: fraction 0 gives 0°,
                // 0.5 gives 90°, and fully open gives 180°.
                goalVH.summaryLayout.setOnExpansionUpdateListener { expansionFraction, _ ->
                    goalVH.summaryIcon.setRotation(180 * expansionFraction)
                }
                goalVH.summaryIcon.setOnClickListener {
                    goalVH.summaryLayout.toggle()
                }

                // The label forwards its tap to the icon, so both go through the same single
                // toggle of the summary layout.
                goalVH.summaryText.setOnClickListener {
                    goalVH.summaryIcon.performClick()
                }

                viewHolder.title.text = goalBasic.getLabelValuePair("title")?.second
                if (goalItemClickManually)
                    viewHolder.title.announce(viewHolder.title.text.toString(), delayInMillis = 500L)

                val shortDescription = goalBasic.getLabelValuePair("shortDescription")?.second ?: ""
                // An empty or missing short description hides the view. Otherwise the HTML is
                // rendered into styled text.
                if (shortDescription.isEmpty()) {
                    viewHolder.description.visibility = View.GONE
                } else {
                    viewHolder.description.visibility = View.VISIBLE
                    viewHolder.description.text = Html.fromHtml(shortDescription)
                }

                // The progress text is parsed as a double and cut down to an int, so "66.7"
                // becomes 66; a missing value gives 0.
                val progress = (goalBasic.getLabelValuePair("goalProgress")?.second?.toDouble())?.toInt() ?: 0


                // The whole-number progress goes into the progress_perc_tag string resource, which
                // is shown in primary text colour on a track-coloured tint.
                val tag = AppContext.getResources().getString(R.string.progress_perc_tag, progress.toString())
                viewHolder.tagView.text = tag
                viewHolder.tagView.setTextColor(ThemeUtil.primaryColor)
                viewHolder.tagView.backgroundTintList = ColorStateList.valueOf(ThemeUtil.trackColor)


                val format = AppContext.getResources().getString(R.string.due_on)
                val dueDate = goalBasic.getLabelValuePair("dueDate")?.second
                // The due_on string carries a %%D%% marker, which is replaced with the due date
                // text.
                viewHolder.dueOn.text = format.replace("%%D%%", dueDate!!)

                val htmlDescription = goalBasic.getLabelValuePair("htmlDescription")?.second ?: ""
                // The "view more" link only appears when there is an HTML description to open. Its
                // click listener is set only in that case.
                if (htmlDescription.isEmpty()) {
                    viewHolder.viewMore.visibility = View.GONE
                } else {
                    viewHolder.viewMore.visibility = View.VISIBLE
                    viewHolder.viewMore.setOnClickListener {
                        listener.onDescriptionRequested(htmlDescription)
                    }
                }
                viewHolder.viewMore.setTextColor(ThemeUtil.actionableColor)

            }
            // This part runs even when goalBasic is null, so the labels, structure, associations
            // and buttons are bound for every goal card.
            val goalVH = viewHolder as GoalViewHolder
            goalVH.parentGoalLabel.setTextColor(ThemeUtil.primaryColor)
            goalVH.subGoalLabel.setTextColor(ThemeUtil.primaryColor)
            goalVH.relatedLearningLabel.setTextColor(ThemeUtil.primaryColor)
            goalVH.progressLabel.setTextColor(ThemeUtil.primaryColor)

            val goalStructure = goalDetail.goalStructure
            // The parent label and its text show or hide together, depending only on whether a
            // parent exists.
            if (goalStructure?.parent != null) {
                goalVH.parentGoalLabel.visibility = View.VISIBLE
                goalVH.parentGoal.visibility = View.VISIBLE
                goalVH.parentGoal.setText(goalStructure.parent?.attributeList?.title?.value)
            } else {
                goalVH.parentGoalLabel.visibility = View.GONE
                goalVH.parentGoal.visibility = View.GONE
            }

            val children = goalStructure?.children
            if (children != null && !children.isEmpty()) {
                goalVH.subGoalLabel.visibility = View.VISIBLE
                goalVH.subGoal.visibility = View.VISIBLE
                // Child titles are joined with newlines and no trailing newline, so titles A and B
                // give "A\nB".
                var body = ""
                for (i in children.indices) {
                    body += children[i].attributeList!!.title!!.value
                    if (i != children.size - 1) {
                        body += "\n"
                    }
                }
                goalVH.subGoal.setText(body)
            } else {
                goalVH.subGoalLabel.visibility = View.GONE
                goalVH.subGoal.visibility = View.GONE
            }

            val goalAssociation = goalDetailList[position].goalAssociation
            if (goalAssociation != null) {
                // Each bind with learning items creates a new horizontal LinearLayoutManager and a
                // new GoalAssociationAdapter for the activities list.
                if (goalAssociation.learning != null && !goalAssociation.learning!!.isEmpty()) {
                    goalVH.associationLayout.visibility = View.VISIBLE
                    goalVH.activities.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    goalVH.activities.adapter = GoalAssociationAdapter(goalAssociation.learning as ArrayList<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>, learningListener)
                } else {
                    goalVH.associationLayout.visibility = View.GONE
                }
            }
            // The card can be completed if any action key contains GOAL_MARKCOMPLETE as a
            // substring. Null actions and null keys are skipped.
            var canComplete = false
            goalDetailList[position].goalBasic?.actions?.forEach {
                it?.actionKey?.let {
                    val key = it.contains("GOAL_MARKCOMPLETE")
                    if (key)
                        canComplete = true
                }
            }

            if (canComplete) {
                viewHolder.markCompleteButton.visibility = View.VISIBLE
                // A tap sends the assignmentId and the button to the listener; nothing is sent
                // when the goal has no assignmentId value.
                viewHolder.markCompleteButton.setOnClickListener {
                    goalDetail.goalBasic?.let {
                        it.getLabelValuePair("assignmentId")?.let {
                            it.second?.let { it1 -> listener.onMarkComplete(it1, viewHolder.markCompleteButton) }
                        }
                    }
                }
                ThemeUtil.applyPrimaryButtonStyle(goalVH.markCompleteButton)
            } else {
                viewHolder.markCompleteButton.visibility = View.GONE
            }

            // On phones without a mark-complete button, the action area is stacked vertically. The
            // track-progress button gets half the display width (a 1080 px wide screen gives 540
            // px) and is centred with fixed pixel margins and padding.
            if(canComplete == false && !AppshellConfiguration.getInstance().isTablet) {
                goalVH.contentLayout?.orientation = LinearLayout.VERTICAL
                val metrics = DisplayMetrics()
                AppshellConfiguration.getInstance().getSpcActivity()
                    .getWindowManager().getDefaultDisplay().getMetrics(metrics)
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(metrics.widthPixels/2, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                params.setMargins(10, 12, 10, 5)
                goalVH.trackProgressButton.layoutParams = params
                goalVH.trackProgressButton.gravity = Gravity.CENTER
                goalVH.trackProgressButton.setPadding(8,8,8,8)

            }

            // Progress, status and assignmentId are read when the button is tapped, from the
            // goalDetail captured at bind time, using the same rounding as the progress tag.
            viewHolder.trackProgressButton.setOnClickListener {
                goalDetail.goalBasic?.let {
                    val progress =
                        (it.getLabelValuePair("goalProgress")?.second?.toDouble())?.toInt() ?: 0
                    val status = it.getValueReferencePair("goalStatus") ?: Pair("", "")
                    val assignmentId = it.getLabelValuePair("assignmentId")?.second ?: ""
                    listener.onTrackProgress(
                        progress.toString(),
                        status,
                        assignmentId
                    )
                }
            }
            // The accent text style is applied on every bind, whether or not the layout above was
            // changed.
            ThemeUtil.applyAccentTextStyle(goalVH.trackProgressButton)

            // The actions menu is requested only when the goal has an assignmentId value. A goal
            // without an actions list gets an empty one.
            viewHolder.actionsButton.setOnClickListener{
                goalDetail.goalBasic?.let {
                    it.getLabelValuePair("assignmentId")?.let {
                        it.second?.let { it1 ->
                            listener.onActionsRequested(
                                goalDetail.goalBasic!!.actions ?: emptyList(),
                                it1,
                                viewHolder.actionsButton
                            )
                        }
                    }
                }
            }
        } else if (viewHolder is CommentViewHolder) {
            // A comment row shows the actor's name, an avatar that falls back to avatar_img, a
            // percent-and-comment line and a date-and-time line.
            val goalProgress = goalDetailList[position].goalProgress
            val commentVH = viewHolder as CommentViewHolder

            commentVH.personName.text = goalProgress?.attributeList?.actor?.value
            AppshellConfiguration.getInstance()
                .loadImageWithPlaceholder(
                    commentVH.avatar, goalProgress?.attributeList?.pictureURL?.value,
                    R.drawable.avatar_img
                )

            val percentageString = SpannableStringBuilder()
            // The percent text keeps a trailing space and is coloured and bolded across its whole
            // length, so 40 gives a bold "40% ".
            val temp = goalProgress?.attributeList?.percentCompleted?.value?.toString() + "% "
            val percentageSpan = SpannableString(temp)
            percentageSpan.setSpan(ForegroundColorSpan(ThemeUtil.primaryColor), 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            percentageSpan.setSpan(StyleSpan(Typeface.BOLD), 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            percentageString.append(percentageSpan)

            // The bullet separator is added only when there is comment text, giving "40% • Done"
            // in that case and just "40% " otherwise.
            if (!goalProgress?.attributeList?.comment?.value.isNullOrEmpty())
                percentageString.append("•").append(" ")
            percentageString.append(goalProgress?.attributeList?.comment?.value ?: "")
            commentVH.comment.setText(percentageString, TextView.BufferType.NORMAL)


            val dateBuilder = SpannableStringBuilder()
            dateBuilder.append(SpannableString(goalProgress?.attributeList?.commentDate?.value ?: ""))
            // Date and time are always joined by " • ", even when one of them is empty.
            dateBuilder.append(" ").append("•").append(" ")
            dateBuilder.append(goalProgress?.attributeList?.commentTime?.value ?: "")
            commentVH.date.setText(dateBuilder, TextView.BufferType.SPANNABLE)
        }

    }

    /**
     * The binding is inflated without attaching it to parent, as RecyclerView requires, and is
     * wrapped in the holder that matches the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if(viewType == GOAL){
            val binding = ExpandableItemBinding.inflate(inflater, parent, false)
            return GoalViewHolder(binding)
        } else {
            val binding = ExpandableTextItemBinding.inflate(inflater, parent, false)
            return CommentViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return goalDetailList.size
    }

    /**
     * A record with goalProgress is always a comment row, whatever else it holds; every other
     * record is a goal card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (goalDetailList[position].goalProgress != null)
            PROGRESS
        else
            GOAL
    }


    /**
     * Holds the goal card's views, taken from the binding once when the holder is created so that
     * binds don't look them up again.
     */
    class GoalViewHolder(binding: ExpandableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val tagView: TextView = binding.tagViewGoalDetail
        val title: TextView = binding.txtGoalDetailTitle
        val dueOn: TextView = binding.txtGoalDetailDueOn
        val description: TextView = binding.txtGoalDetailDesc
        val viewMore: TextView = binding.btnGoalDetailDescViewMore

        val parentGoal: TextView = binding.txtGoalDetailParentGoal
        val subGoal: TextView = binding.txtGoalDetailSubGoal
        val activities: RecyclerView = binding.goalDetailActivities
        val trackProgressButton: Button = binding.btnGoalDetailTrackProgress
        val markCompleteButton: Button = binding.btnGoalDetailMarkComplete

        val parentGoalLabel: TextView = binding.lblGoalDetailParentGoal
        val subGoalLabel: TextView = binding.lblGoalDetailSubGoal
        val relatedLearningLabel: TextView = binding.lblGoalDetailRelatedLearningGoal
        val progressLabel: TextView = binding.lblGoalProgress
        val actionsButton: ImageButton = binding.btnGoalDetailActions

        val associationLayout: LinearLayout = binding.lytGoalAssociationParent
        val infoLayout: LinearLayout = binding.linearLayoutInformation
        val contentLayout: LinearLayout? = binding.actionLayout

        val summaryLayout: ExpandableLayout = binding.summaryExpandableLayout
        val summaryIcon: AppCompatImageView = binding.imageViewSummary
        val summaryText: AppCompatTextView = binding.textViewSummary

    }

    /**
     * Holds a progress comment's name, avatar, expandable comment text and date views.
     */
    class CommentViewHolder(binding: ExpandableTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val personName: TextView = binding.goalDetailCommentPersonName
        val avatar: CircleImageView = binding.goalDetailCommentCircleImageView
        val comment: ExpandableTextView = binding.goalDetailComment
        val date: TextView = binding.goalDetailCommentDate
    }
}
