/*
 * Binds a list of enrollment beans to the rows of a RecyclerView, one row layout per bean, and
 * sends row and action-button taps to a caller-supplied listener. Each call to onBindViewHolder
 * resets the recycled row and then fills it in a fixed order: the action button chosen from item
 * type, status and action keys, the type icon, the start-date label, the source or evaluation
 * detail, the rating block, the status pill, the due, expiry or completion label, and finally the
 * theme colors. For checklist rows it also observes a sync-status LiveData from the view model,
 * scoped to the view lifecycle owner, and keeps a handle on the holder so the next bind can detach
 * it. selectedPosition and progressHidden are read only during binding, and their setters do not
 * refresh any row.
 */
package com.garrinix.screens.learning.learningList

import app.accessibility.AccessibilityUtil
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import checklist.util.ChecklistHelper
import com.garrinix.spc.R
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import app.binding2.ProgressRowBinding
import app.actions.LearningStatusMapper
import app.checklist.mapping.getIconRes
import app.checklist.mapping.getStatusDescriptionRes
import app.injection2.LearningListViewModel

/**
 * Item count and binding both index straight into enrollments, and every callback receives the
 * position and bean that were captured when the row was last bound.
 */
class LearningListAdapter(
    private var enrollments: List<EnrollmentBean>,
    private val mClickHandler: EnrollmentClickListener,
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: LearningListViewModel
) : RecyclerView.Adapter<LearningListAdapter.ViewHolder>() {


    private val tag = "LearningListRVAdapter"
    /**
     * Both background drawables are loaded once from the app-wide resources when the adapter is
     * built, so binding swaps references instead of reading resources again.
     */
    private val highlightDrawable: Drawable =
        AppContext.resources.getDrawable(R.drawable.progress_container_highlight, null)
    private val defaultDrawable: Drawable =
        AppContext.resources.getDrawable(R.drawable.progress_container, null)


    /**
     * -1 matches no adapter position, because positions start at 0, so no row is highlighted. The
     * value is read only while binding and is ignored on tablets.
     */
    var selectedPosition = -1
    /**
     * 10 dp converted to pixels once. It becomes the start margin of the detail and rating text
     * whenever the start-date label is visible.
     */
    private val iconMarginStart = AppContext.dpToPx(10).toInt()

    /**
     * Each callback gets the bound position and bean. Which callback fires depends on the item
     * type, the status and the action keys checked in onBindViewHolder.
     */
    interface EnrollmentClickListener {
        fun onItemClick(position: Int, enrBean: EnrollmentBean)
        fun onOpenChecklist(position: Int, enrBean: EnrollmentBean)
        fun onChecklistNotify(position: Int, enrBean: EnrollmentBean)
        fun onCourseEnroll(position: Int, enrBean: EnrollmentBean)
        fun onCourseStart(position: Int, enrBean: EnrollmentBean)
        fun onCourseReview(position: Int, enrBean: EnrollmentBean)
        fun onCourseLaunch(position: Int, enrBean: EnrollmentBean)
        fun onCourseRelaunch(position: Int, enrBean: EnrollmentBean)
    }

    /**
     * The cast holds because onCreateViewHolder always passes a ProgressRowBinding. Any other
     * binding would throw ClassCastException here.
     */
    class ViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        private val binding = viewBinding as ProgressRowBinding
        val progressContainer: LinearLayout = binding.progressContainer
        val iconImage: ImageView = binding.iconImage
        val countText: TextView = binding.countText
        val percentText: TextView = binding.percentText
        val statusText: TextView = binding.statusText
        val bottomDivider: View = binding.bottomDivider
        val labelText: TextView = binding.labelText
        val detailText: TextView = binding.detailText
        val footnoteText: TextView = binding.footnoteText
        val valueText: TextView = binding.valueText
        val titleText: TextView = binding.titleText
        val progressBar: ProgressBar = binding.progressBar
        val badgeImage: ImageView = binding.badgeImage
        /** The sync status this holder's badge observes, dropped when the holder is bound again. */
        var syncStatusLiveData: LiveData<*>? = null
    }

    /**
     * When true, the spinner stays hidden whatever the action keys are. The value takes effect on
     * the next bind of each row.
     */
    private var progressHidden = false

    fun setProgressHidden(progressHidden: Boolean) {
        this.progressHidden = progressHidden
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ProgressRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = enrollments.size

    /**
     * Returns a drawable id, or -1 when no icon applies. A COURSE with a non-empty offering id
     * uses the first five characters of that id as the lookup key, and every other case uses the
     * item type. The key is turned into a label, and the label must be known to EnrollmentUtils.
     * For example, itemType "CURRICULUM" goes through getTypeLabel("CURRICULUM") and, if that
     * label is known, on to getTypeIcon. A null bean, a null type, a null label or an unknown
     * label all yield -1.
     */
    private fun getImageIdForItemType(enrollment: EnrollmentBean?): Int {
        if (enrollment == null) {
            return -1
        }

        val itemType = enrollment.itemType ?: return -1

        val offeringId = enrollment.offeringId
        val type = (if (itemType == "COURSE") {
            if (offeringId == null || offeringId == "") {
                EnrollmentUtils.getTypeLabel(itemType)
            } else {
                // The offering id must have at least five characters here, because substring(0, 5)
                // throws on shorter strings.
                val contentType = offeringId.substring(0, 5) // the first 5 characters of the offering id serve as the type key
                EnrollmentUtils.getTypeLabel(contentType)
            }
        } else {
            EnrollmentUtils.getTypeLabel(itemType)
        }) ?: return -1

        // An unknown label is logged with an empty tag and reported as -1, and the caller then
        // leaves the icon background as it was.
        if (!EnrollmentUtils.isKnownLabel(type)) {
            LogUtil.logLong("", "getImageIdForItemType: No entry for item type $type")
            return -1
        }

        return EnrollmentUtils.getTypeIcon(type)
    }

    /**
     * Every view this method sets is first reset or overwritten, because holders are recycled
     * between beans. The lint suppression covers the text built by string concatenation below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var imageId: Int
        val enrollment = enrollments[position]
        val itemType = enrollment.itemType
        // The observer an earlier bind left on this holder would write another row's badge.
        holder.syncStatusLiveData?.removeObservers(viewLifecycleOwner)
        // Dropping the reference and hiding the badge before the checklist branch means a holder
        // reused for a non-checklist bean shows no badge. removeObservers detaches every observer
        // this owner put on that LiveData.
        holder.syncStatusLiveData = null
        holder.badgeImage.visibility = View.GONE
        // Runs on every bind and marks the whole row as a button with a double-tap hint for
        // accessibility services.
        AccessibilityUtil.setClickActionAndRole(
            holder.itemView,
            AppContext.resources.getString(R.string.double_tap_to_show_more_info),
            "button"
        )

        // Only a phone's selected row gets the highlight. Every other row is given the default
        // background explicitly, so a recycled holder never keeps an old highlight.
        if (!AppshellConfiguration.getInstance().isTablet && selectedPosition == position) {
            holder.progressContainer.background = highlightDrawable
        } else {
            holder.progressContainer.background = defaultDrawable
        }

        val actionKeys = enrollment.actionKeys

        // The spinner shows only when progress is not hidden and the bean has no action-key list.
        // A non-null list, even an empty one, hides it.
        if (progressHidden) {
            holder.progressBar.visibility = View.GONE
        } else if (actionKeys != null) {
            holder.progressBar.visibility = View.GONE
        } else {
            holder.progressBar.visibility = View.VISIBLE
        }

        // INVISIBLE keeps the button's layout space. Each branch below makes it visible only when
        // a matching action key is present, so a recycled row never shows another bean's action.
        holder.titleText.visibility = View.INVISIBLE
        if (itemType != null && actionKeys != null) {
            // Item types not listed here, and any bean with null keys, keep the button hidden.
            when (itemType) {
                "COURSE" -> {
                    // Statuses are compared with the string forms of the EnrollmentUtils
                    // constants. For example, if itemStatus equals courseLaunchStatus.toString()
                    // and the keys contain registerAndLaunchTypes[3], the button reads "launch"
                    // and calls onCourseLaunch.
                    if (enrollment.itemStatus == EnrollmentUtils.courseLaunchStatus.toString()) {
                        if (actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[3])) {
                            holder.titleText.text = AppContext.resources.getString(R.string.launch)
                            holder.titleText.visibility = View.VISIBLE
                            holder.titleText.setOnClickListener {
                                mClickHandler.onCourseLaunch(
                                    position,
                                    enrollment
                                )
                            }
                        }
                    } else if (enrollment.itemStatus == EnrollmentUtils.courseStartStatus.toString()
                        || enrollment.itemStatus == EnrollmentUtils.courseResumeStatus.toString()) {
                        // For start or resume status, the key at index 5 wins over the keys at
                        // indices 0 to 2. Both cases show the same "start" text but call different
                        // callbacks: onCourseStart or onCourseEnroll.
                        if (actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[5])) {
                            holder.titleText.text = AppContext.resources.getString(R.string.start)
                            holder.titleText.visibility = View.VISIBLE
                            holder.titleText.setOnClickListener {
                                mClickHandler.onCourseStart(
                                    position,
                                    enrollment
                                )
                            }
                        } else if (actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[0])
                            || actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[1])
                            || actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[2])) {
                            holder.titleText.text = AppContext.resources.getString(R.string.start)
                            holder.titleText.visibility = View.VISIBLE
                            holder.titleText.setOnClickListener {
                                mClickHandler.onCourseEnroll(
                                    position,
                                    enrollment
                                )
                            }
                        }
                    } else if (enrollment.itemStatus == EnrollmentUtils.courseReviewStatus.toString()) {
                        // In review status, index 4 gives "review". Failing that, index 3 gives
                        // "launch" but calls onCourseRelaunch, whereas the same key in launch
                        // status calls onCourseLaunch.
                        if (actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[4])) {
                            holder.titleText.text = AppContext.resources.getString(R.string.review)
                            holder.titleText.visibility = View.VISIBLE
                            holder.titleText.setOnClickListener {
                                mClickHandler.onCourseReview(
                                    position,
                                    enrollment
                                )
                            }
                        } else if (actionKeys.contains(EnrollmentUtils.registerAndLaunchTypes[3])) {
                            holder.titleText.text = AppContext.resources.getString(R.string.launch)
                            holder.titleText.visibility = View.VISIBLE
                            holder.titleText.setOnClickListener {
                                mClickHandler.onCourseRelaunch(
                                    position,
                                    enrollment
                                )
                            }
                        }
                    }
                }
                "CHECKLISTS" -> {
                    // Evaluate is checked before notify, so a bean carrying both keys shows only
                    // evaluate. Evaluate reuses onItemClick, the same callback as tapping the row.
                    if (actionKeys.contains(EnrollmentUtils.heldChecklistEvaluateAction)) {
                        val label = AppContext.resources.getString(R.string.evaluate)
                        holder.titleText.setOnClickListener {
                            mClickHandler.onItemClick(
                                position,
                                enrollment
                            )
                        }
                        holder.titleText.text = label
                        holder.titleText.visibility = View.VISIBLE
                    } else if (actionKeys.contains(EnrollmentUtils.heldChecklistNotifyAction)) {
                        val label = AppContext.resources.getString(R.string.notify)
                        holder.titleText.setOnClickListener {
                            mClickHandler.onChecklistNotify(
                                position,
                                enrollment
                            )
                        }
                        holder.titleText.text = label
                        holder.titleText.visibility = View.VISIBLE
                    }
                }
                "CERTIFICATION",
                "CURRICULUM" -> {
                    // Either of the two keys is enough to offer the view-checklist button, which
                    // calls onOpenChecklist.
                    if (actionKeys.contains(EnrollmentUtils.norreVioActions[0])
                        || actionKeys.contains(EnrollmentUtils.norreVioActions[1])) {
                        val label = AppContext.resources.getString(R.string.view_checklist)
                        holder.titleText.setOnClickListener {
                            mClickHandler.onOpenChecklist(
                                position,
                                enrollment
                            )
                        }
                        holder.titleText.text = label
                        holder.titleText.visibility = View.VISIBLE
                    }
                }
            }
        }

        // For checklists, check sync status and show the appropriate badge
        if (itemType == "CHECKLISTS") {
            // The status is looked up by item id together with the userId read from SecurePrefs.
            // The LiveData is stored on the holder before observing so that the next bind can
            // detach it. Under LiveData rules the observer writes into this holder whenever the
            // status changes while the owner is active. Any exception leaves the badge as it was
            // reset above.
            try {
                val checklistId = enrollment.itemId
                if (checklistId != null) {
                    val userId = SecurePrefs.getInstance().getString("userId")
                    val syncStatusLiveData = viewModel.getChecklistSyncStatus(checklistId, userId)
                    holder.syncStatusLiveData = syncStatusLiveData
                    syncStatusLiveData.observe(viewLifecycleOwner) { status ->
                        if (status != null) {
                            holder.badgeImage.setImageResource(status.getIconRes())
                            holder.badgeImage.contentDescription =
                                AppContext.resources.getString(status.getStatusDescriptionRes())
                            // Statuses in ChecklistHelper.defaultStatuses keep the badge hidden,
                            // and any other non-null status shows it with its icon and
                            // description. A null status leaves the badge as it was reset.
                            val shouldShowBadge = status in ChecklistHelper.defaultStatuses
                            holder.badgeImage.visibility = if (shouldShowBadge) View.GONE else View.VISIBLE
                        }
                    }
                }
            } catch (e: Exception) {
                // Silently handle any errors with sync status
            }
        }

        // When the lookup yields -1, the icon background is not touched.
        imageId = getImageIdForItemType(enrollment)
        if (imageId != -1) {
            holder.iconImage.background = AppContext.resources.getDrawable(imageId)
        }

        holder.countText.text = enrollment.itemName
        holder.labelText.visibility = View.VISIBLE
        // CERTIFICATION and CURRICULUM use the offering start date, and other types use the part
        // number. A COURSE with a blank part number falls back to the start date. For example, a
        // COURSE with part number "" and a null start date shows the start-date label followed by
        // the not-applicable string. Checklists hide the label entirely.
        if (itemType != "CHECKLISTS") {
            var label = if (itemType == "CERTIFICATION" || itemType == "CURRICULUM") {
                enrollment.offeringStartDate
            } else {
                enrollment.offeringPartNumber
            }

            if (itemType == "COURSE" && (label == null || label == "")) {
                label = enrollment.offeringStartDate
            }

            if (label != null && label != "") {
                label = AppContext.resources.getString(R.string.start_date_label) + " " + label
                holder.labelText.text = label
            } else {
                label = AppContext.resources.getString(R.string.start_date_label) + " " + AppContext.resources.getString(R.string.not_applicable)
                holder.labelText.text = label
            }
        } else {
            holder.labelText.visibility = View.GONE
        }
        // Detail starts hidden. For CERTIFICATION, CURRICULUM and CHECKLISTS it appears only when
        // sourceDetails is non-empty, using the first entry's url. For EVALUATIONS it always shows
        // evaluationItemName.
        holder.detailText.visibility = View.GONE
        if (itemType == "CERTIFICATION" || itemType == "CURRICULUM" || itemType == "CHECKLISTS") {
            val sourceDetails = enrollment.sourceDetails
            if (sourceDetails != null && sourceDetails.size > 0) {
                holder.detailText.text =
                    AppContext.resources.getString(R.string.source_label) + " " + sourceDetails[0].url
                holder.detailText.visibility = View.VISIBLE
                // The cast assumes the detail view sits in a LinearLayout. Checklists hide the
                // label, so their detail text gets a zero start margin.
                val params = holder.detailText.layoutParams as LinearLayout.LayoutParams
                if (holder.labelText.visibility == View.VISIBLE) {
                    params.marginStart = iconMarginStart
                } else {
                    params.marginStart = 0
                }
                holder.detailText.layoutParams = params
            }
        } else if (itemType == "EVALUATIONS") {
            holder.detailText.text = enrollment.evaluationItemName
            holder.detailText.setTextColor(AppContext.resources.getColor(android.R.color.holo_blue_light))
            holder.detailText.visibility = View.VISIBLE
            val params = holder.detailText.layoutParams as LinearLayout.LayoutParams
            if (holder.labelText.visibility == View.VISIBLE) {
                params.marginStart = iconMarginStart
            } else {
                params.marginStart = 0
            }
            holder.detailText.layoutParams = params
        }

        // The rating views are reset on every bind and shown again only when the condition below
        // holds.
        holder.percentText.visibility = View.GONE
        holder.statusText.visibility = View.INVISIBLE
        holder.bottomDivider.visibility = View.GONE

        // Ratings appear only for courses whose bean sets isShowWeb2_0Actions while funcBean is
        // enabled. "%.1f" formats in the default locale with half-up rounding, so 3.46 becomes
        // "3.5". A total of 0 or 1 takes the singular label, and 2 or more takes the plural.
        if (itemType == "COURSE" && enrollment.isShowWeb2_0Actions && AppshellConfiguration.getInstance().funcBean.isEnabled) {
            holder.percentText.visibility = View.VISIBLE
            holder.percentText.text = "" + String.format("%.1f", enrollment.averageRating)
            holder.percentText.contentDescription = String.format(
                "%.1f",
                enrollment.averageRating
            ) + AppContext.resources.getString(R.string.rated_label)
            holder.statusText.visibility = View.VISIBLE
            holder.bottomDivider.visibility = View.VISIBLE
            val totalRatings = enrollment.totalPeopleRated
            val ratingLabel: String
            if (totalRatings <= 1) {
                ratingLabel = totalRatings.toString() + " " + AppContext.resources.getString(R.string.rating_label)
                holder.statusText.text = ratingLabel
            } else {
                ratingLabel = totalRatings.toString() + " " + AppContext.resources.getString(R.string.ratings_label)
                holder.statusText.text = ratingLabel
            }

            val params = holder.percentText.layoutParams as LinearLayout.LayoutParams
            if (holder.labelText.visibility == View.VISIBLE) {
                params.marginStart = iconMarginStart
            } else {
                params.marginStart = 0
            }
            holder.percentText.layoutParams = params
        }

        // The pill text is always the display status. Its background and text color come from
        // LearningStatusMapper, which is given statusName for courses and itemStatus for other
        // types.
        holder.footnoteText.text = enrollment.itemDisplayStatus

        if (itemType != null) {
            val status = if (itemType == "COURSE") {
                enrollment.statusName
            } else {
                enrollment.itemStatus
            }

            // True for an expired course, or for a recurring course whose reassignedCount equals
            // codeGroupA. It is also true for a certification or curriculum whose reassignedCount
            // equals codeGroupBYes while its itemStatus equals the string form of codeGroupBNo or
            // codeGroupCNo.
            var reEnrollable = false
            if ((itemType == "COURSE" && (enrollment.statusName == "EXPIRED" ||
                        (enrollment.isRecurringCourse && enrollment.reassignedCount == EnrollmentUtils.codeGroupA)))
                || ((itemType == "CERTIFICATION" || itemType == "CURRICULUM") && enrollment.reassignedCount == EnrollmentUtils.codeGroupBYes
                        && (enrollment.itemStatus == EnrollmentUtils.codeGroupBNo.toString() || enrollment.itemStatus == EnrollmentUtils.codeGroupCNo.toString()))) {
                reEnrollable = true
            }

            // first is a drawable resource id for the pill background, and second is a color
            // resource id for its text.
            val iconAndColor = LearningStatusMapper.getStatusIconAndColor(itemType, status, reEnrollable)
            holder.footnoteText.background = AppContext.resources.getDrawable(iconAndColor.first, null)
            holder.footnoteText.setTextColor(AppContext.resources.getColor(iconAndColor.second))

        }

        // Red is the default. Only the due-date and completion branches reassign it, so expiry
        // labels stay in the danger color.
        var color = AppContext.resources.getColor(R.color.status_danger)
        holder.valueText.visibility = View.GONE
        // A null result leaves the value text hidden, as reset above. An empty string shows the
        // view with no text.
        val label = when {
            itemType == "COURSE" -> {
                when {
                    // Uses expiredOnDate when the course is EXPIRED, and otherwise prevExpiredOn
                    // for the recurring case. A missing date gives a null label.
                    enrollment.statusName == "EXPIRED" || (enrollment.isRecurringCourse &&
                            enrollment.reassignedCount == EnrollmentUtils.codeGroupA) -> {
                        when {
                            enrollment.statusName == "EXPIRED" -> enrollment.expiredOnDate
                            enrollment.isRecurringCourse && enrollment.reassignedCount == EnrollmentUtils.codeGroupA -> enrollment.prevExpiredOn
                            else -> null
                        }?.let { expiredDate ->
                            "${AppContext.resources.getString(R.string.expires_on_label)} ${expiredDate.locale}"
                        }
                    }
                    // For all other statuses of courses(except expired) we can safely ignore showing expiration date.
                    // Handle rest of the course statuses.
                    else -> {
                        // The three completed statuses give an empty label. For any other course,
                        // a due date earlier than now that is not today is shown as overdue in
                        // red. Every other due date gets the today string in the warning color.
                        when {
                            enrollment.statusName == "COMPLETED_SUCCESSFULLY" ||
                                    enrollment.statusName == "COMPLETED_UNSUCCESSFULLY" ||
                                    enrollment.statusName == "COMPLETED" -> {
                                // Course is completed, set an empty string
                                ""
                            }
                            else -> {
                                // Course is not expired or succeeded, set the due date
                                enrollment.dueDate?.let { dueDate ->
                                    val now = System.currentTimeMillis()
                                    // Check if the due date is in the past and it is not today
                                    val label = if (dueDate.date < now && !(DateUtils.isToday(dueDate.date))) {
                                        color = AppContext.resources.getColor(R.color.status_danger)
                                        "${AppContext.resources.getString(R.string.overdue)} ${dueDate.locale}"
                                    } else {
                                        color = AppContext.resources.getColor(R.color.status_warning)
                                        "${AppContext.resources.getString(R.string.today)} ${dueDate.locale}"
                                    }
                                    label
                                }
                            }
                        }
                    }
                }
            }
            // The first matching check wins. For example, if reassignedCount equals codeGroupBYes
            // and itemStatus equals codeGroupBNo.toString(), the previous expiry date is shown.
            // The same count with any other status reaches the second check through its
            // reassignedCount test and shows the completion date.
            itemType == "CERTIFICATION" || itemType == "CURRICULUM" -> {
                if (enrollment.reassignedCount == EnrollmentUtils.codeGroupBYes &&
                    (enrollment.itemStatus == EnrollmentUtils.codeGroupBNo.toString() || enrollment.itemStatus == EnrollmentUtils.codeGroupCNo.toString())) {
                    enrollment.prevExpiredOn?.let { prevExpired ->
                        "${AppContext.resources.getString(R.string.expires_on_label)} ${prevExpired.locale}"
                    }
                } else if (enrollment.itemStatus == EnrollmentUtils.codeGroupBYes.toString()
                    || enrollment.itemStatus == EnrollmentUtils.codeGroupAYes.toString()
                    || enrollment.itemStatus == EnrollmentUtils.codeGroupDYes.toString()
                    || enrollment.reassignedCount == EnrollmentUtils.codeGroupBYes
                ) {
                    enrollment.completedOnDate?.let { completedDate ->
                        color = AppContext.resources.getColor(R.color.status_warning)
                        "${AppContext.resources.getString(R.string.completed_on_label)} ${completedDate.locale}"
                    }
                } else {
                    // Neither expiry nor completion applied, so the due-date rule from the course
                    // branch is used: overdue in red for a past day, otherwise the today string in
                    // the warning color.
                    enrollment.dueDate?.let { dueDate ->
                        val now = System.currentTimeMillis()
                        if (dueDate.date < now && !(DateUtils.isToday(dueDate.date))) {
                            color = AppContext.resources.getColor(R.color.status_danger)
                            "${AppContext.resources.getString(R.string.overdue)} ${dueDate.locale}"
                        } else {
                            color = AppContext.resources.getColor(R.color.status_warning)
                            "${AppContext.resources.getString(R.string.today)} ${dueDate.locale}"
                        }
                    }
                }
            }
            // A completed checklist gets an empty label. Other checklists, and all remaining
            // types, fall through to the due-date rule below.
            itemType == "CHECKLISTS" && enrollment.currentStatus == "COMPLETED" -> {
                ""
            }
            else -> {
                enrollment.dueDate?.let { dueDate ->
                    val now = System.currentTimeMillis()
                    if (dueDate.date < now && !(DateUtils.isToday(dueDate.date))) {
                        color = AppContext.resources.getColor(R.color.status_danger)
                        "${AppContext.resources.getString(R.string.overdue)} ${dueDate.locale}"
                    } else {
                        color = AppContext.resources.getColor(R.color.status_warning)
                        "${AppContext.resources.getString(R.string.today)} ${dueDate.locale}"
                    }
                }
            }
        }

        if (label != null) {
            holder.valueText.visibility = View.VISIBLE
            holder.valueText.text = label
            holder.valueText.setTextColor(color)
        }

        // The row listener is replaced on every bind, so it always carries the bean and position
        // this row was bound with.
        holder.itemView.setOnClickListener {
            mClickHandler.onItemClick(
                position,
                enrollment
            )
        }
        // The theme colors are applied last on every bind, so they win over any color set earlier
        // in this method for the same views.
        holder.iconImage.setBackgroundTintList(ThemeUtil.primaryTint)
        holder.percentText.setTextColor(ThemeUtil.primaryColor)
        holder.percentText.setCompoundDrawableTintList(ThemeUtil.primaryTint)
        holder.bottomDivider.setBackgroundTintList(ThemeUtil.primaryTint)
        holder.statusText.setTextColor(ThemeUtil.primaryColor)
        holder.titleText.setTextColor(ThemeUtil.primaryColor)

        holder.progressBar.setIndeterminateTintList(ThemeUtil.primaryTint)
        holder.detailText.setTextColor(ThemeUtil.primaryColor)

        // Accessibility implementation
        AccessibilityUtil.setRoleDescription(holder.titleText, "button")
        // The enlarged touch target and the button role apply to the title view whether or not it
        // is visible.
        AccessibilityUtil.enlargeTouchTarget(holder.titleText)
        // Screen readers hear the start-date label and the item name rather than the button's
        // visible action text.
        holder.titleText.contentDescription = "${holder.labelText.text} ${holder.countText.text}"
    }
}
