/*
 * Shows a list of LearningInterventions in a RecyclerView, one data-bound row per item.
 * onCreateViewHolder inflates the row, and onBindViewHolder passes the item, the ClickHandler and
 * the current CertRegistration to InterventionViewHolder.bind. bind fills in the icon, status
 * badge, checkbox, offering details, warnings and accessibility text. Button taps, row taps and
 * checkbox changes go to the ClickHandler, and checkbox changes also write the item's checked
 * state. The registration lives in a mutable field that setCertRegistrationBean replaces, so rows
 * already bound keep their old status until they are bound again.
 */
package app.norrevio

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.actions.LearningStatusMapper
import app.binding2.ListItemBindingBase
import app.model2.CertRegistration
import app.model2.JobDetails
import com.garrinix.screens.learning.certification_curriculam.register.data.WarnErrorModel
import com.garrinix.spc.bean.LearningInterventions
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.LayoutFactory

/**
 * The ClickHandler is fixed at construction. regBean may start null, and then every row binds with
 * no matching registration until setCertRegistrationBean supplies one.
 */
class InterventionAdapter(
    private val clickHandler: ClickHandler,
    private var regBean: CertRegistration? = null
) : ListAdapter<LearningInterventions, InterventionAdapter.InterventionViewHolder>(DiffCallback()) {

    /**
     * Callbacks raised by the rows. Each receives the item that its row held when it was last
     * bound, because bind captures that item in the listener lambdas.
     */
    interface ClickHandler {
        fun onViewOffering(module: LearningInterventions)
        fun onSelectClass(module: LearningInterventions)
        fun onChangeClass(module: LearningInterventions)
        fun onItemClicked(module: LearningInterventions)
        fun onItemChecked(module: LearningInterventions)
        fun onItemUnchecked(module: LearningInterventions)
    }

    /**
     * Only later binds use the new registration. Nothing is rebound here, so visible rows show it
     * only after the adapter is notified or the rows are bound again.
     */
    fun setCertRegistrationBean(regBean: CertRegistration?) {
        this.regBean = regBean
    }

    /**
     * Reads regBean at bind time, so a row reflects whichever registration was set when it was
     * last bound.
     */
    override fun onBindViewHolder(holder: InterventionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickHandler, regBean)
    }

    /**
     * Passes attachToRoot false because RecyclerView attaches the row itself; the binding's root
     * becomes the holder's itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterventionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemBindingBase = DataBindingUtil.inflate(
            inflater, R.layout.item_select_learning_cert_curr, parent, false
        )
        return InterventionViewHolder(binding)
    }

    /**
     * One holder serves many items as its view is recycled. bind therefore reassigns every
     * listener on each call, so no listener holds a stale item.
     */
    class InterventionViewHolder(
        private val binding: ListItemBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Short aliases for a visibility value and the three checked states that bind and
         * handleCheckChanged compare against.
         */
        companion object{
            private const val GONE = View.GONE

            private val CHECKED = LearningInterventions.CheckedState.CHECKED
            private val NONE = LearningInterventions.CheckedState.NONE
            private val UNCHECKED = LearningInterventions.CheckedState.UNCHECKED

        }

        /**
         * The primary button, shown only for one delivery type in bind, maps to onViewOffering.
         */
        private fun handlePrimaryButtonClick(
            clickHandler: ClickHandler,
            interventions: LearningInterventions,
            view : View
        ) {
            clickHandler.onViewOffering(interventions)
        }

        /**
         * The tertiary button maps to onSelectClass, while the secondary button maps to
         * onChangeClass.
         */
        private fun handleTertiaryButtonClick(
            clickHandler: ClickHandler,
            interventions: LearningInterventions,
            view : View
        ) {
            clickHandler.onSelectClass(interventions)
        }

        private fun handleSecondaryButtonClick(
            clickHandler: ClickHandler,
            interventions: LearningInterventions,
            view : View
        ) {
            clickHandler.onChangeClass(interventions)
        }
        /**
         * Any tap on the row outside its buttons and checkbox reaches onItemClicked.
         */
        private fun handleRootViewClick(
            clickHandler: ClickHandler,
            interventions: LearningInterventions,
            view : View
        ) {
            clickHandler.onItemClicked(interventions)
        }

        /**
         * Writes the new state to the item before notifying the handler, so a handler that reads
         * getCheckedState sees CHECKED or UNCHECKED. NONE is never written here.
         */
        private fun handleCheckChanged(
            interventions: LearningInterventions,
            clickHandler: ClickHandler,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            if (isChecked) {
                interventions.setCheckedState(CHECKED)
                clickHandler.onItemChecked(interventions)
            } else {
                interventions.setCheckedState(UNCHECKED)
                clickHandler.onItemUnchecked(interventions)
            }
        }

        // Finds the registration entry whose offering matches the item, checking both registration lists.
        private  fun findMatchingRegistration(
            regBean: CertRegistration?,
            learningInterventions: LearningInterventions
        ): JobDetails? {
            // Completed registrations are searched before in-progress ones, and the first match wins.
            // A null regBean, null lists or no match all give null.
            if (regBean != null) {
                var completed: List<JobDetails>? = regBean.completedRegistrations
                if (completed != null) {
                    for (registration in completed) {
                        if (learningInterventions.getOfferingId() == registration.maxSalary) {
                            return registration
                        }
                    }
                }
                val inProgress: List<JobDetails>? = regBean.inprogressRegistrations
                if (inProgress != null) {
                    for (registration in inProgress) {
                        if (learningInterventions.getOfferingId() == registration.maxSalary) {
                            return registration
                        }
                    }
                }
            }
            return null
        }
        /**
         * Steps run in a fixed order: button visibility and listeners, title, registration lookup,
         * icon by kind, status text and badge, checkbox and offering details, warnings, then
         * theming and accessibility. The accessibility text reads statusText, so it must come
         * after the badge is set.
         */
        fun bind(
            item: LearningInterventions, clickHandler: ClickHandler,
            regBean: CertRegistration?
        ) {
            // The primary button is visible only when the suggested offering's baseDeliveryType
            // equals 100. A null offering or a null delivery type hides it.
            binding.primaryButton.visibility = if (item.getSuggestedOffering()
                    ?.deliveryType?.baseDeliveryType == 100
            ) View.VISIBLE else View.GONE
            binding.primaryButton.setOnClickListener { view -> handlePrimaryButtonClick(clickHandler, item,view) }
            binding.tertiaryButton.setOnClickListener { view -> handleTertiaryButtonClick(clickHandler, item,view) }
            binding.secondaryButton.setOnClickListener { view -> handleSecondaryButtonClick(clickHandler, item,view) }
            binding.root.setOnClickListener { view -> handleRootViewClick(clickHandler, item,view) }

            binding.titleText.text = item.getStatus()
            // The lookup runs once here. Its result feeds the status text, the badge and the
            // details shown when there is no suggested offering.
            val jobDetails: JobDetails? = findMatchingRegistration(regBean, item)
            val location = item.getLocation()

            if(location != null){
                // Sets the icon and the two class buttons by item kind. A location other than
                // these three strings changes neither. Inside COURSE, a delivery name other than
                // the four listed leaves the icon unchanged.
                when(location){
                    "COURSE" -> {
                        // These VISIBLE settings are reset to GONE further down whenever the item
                        // has a suggested offering.
                        binding.tertiaryButton.visibility = View.VISIBLE
                        binding.secondaryButton.visibility = View.VISIBLE
                        val deliveryDisplayName = item.getSuggestedOffering()?.deliveryType?.displayName
                        if (deliveryDisplayName == "Web-Based") {
                            binding.imageView.setImageResource(R.drawable.ic_cloud_download_24dp)
                        } else if (deliveryDisplayName == "Blended") {
                            binding.imageView.setImageResource(R.drawable.ic_adjust_24dp)
                        } else if (deliveryDisplayName == "Instructor-Led") {
                            binding.imageView.setImageResource(R.drawable.ic_person_pin_circle_24dp)
                        } else if (deliveryDisplayName == "Virtual Classroom") {
                            binding.imageView.setImageResource(R.drawable.ic_cast_for_education_24dp)
                        }
                    }
                    "CURRICULUM" -> {
                        binding.imageView.setImageResource(R.drawable.ic_school_24dp)
                        binding.tertiaryButton.visibility = GONE
                        binding.secondaryButton.visibility = GONE
                    }
                    "CERTIFICATION" -> {
                        binding.imageView.setImageResource(R.drawable.ic_card_travel_24dp)
                        binding.tertiaryButton.visibility = GONE
                        binding.secondaryButton.visibility = GONE
                    }
                }
            }
            // Status falls back from the status description to the enrollment status name, then to an empty string
            // that the block below replaces.
            var statusText = jobDetails?.salaryType ?: jobDetails?.description ?: ""
            // This matches only when the status description holds the text in the device's current language,
            // because the comparison is against a localized resource.
            if(statusText == AppContext.getContext().getString(R.string.ACTV_TRANS_REG_DROPPED)){
                // A status equal to the localized dropped label is shown with the pending label
                // instead.
                statusText = AppContext.getContext().getString(R.string.ITEM_PENDING)
            }
            // Examples: a CURRICULUM item with no match gets LABEL_NOT_STARTED. A COURSE item
            // whose match has null salaryType and description and isTravelRequired true gets
            // LABEL_NOT_REGISTERED. A COURSE item with no match gets ITEM_PENDING.
            if (statusText == "") {
                if( location != null && ((location == "CURRICULUM" || location == "CERTIFICATION"))){
                    statusText = AppContext.getContext().getString(R.string.LABEL_NOT_STARTED)
                }else if(jobDetails != null && jobDetails.isTravelRequired) {
                    statusText = AppContext.getContext().getString(R.string.LABEL_NOT_REGISTERED)
                }else{
                    statusText = AppContext.getContext().getString(R.string.ITEM_PENDING)
                }
            }
            // The mapper returns a drawable resource id first and a color resource id second. Both
            // come back as Number and are converted with toInt.
            val iconTriple:Pair<Number, Number>
            if(location == "COURSE"){
                // For courses the badge is chosen from the registration's description, or from the
                // computed statusText when there is no description. The text displayed is
                // statusText either way.
                iconTriple = LearningStatusMapper.getStatusIconAndColor(
                    location,
                    jobDetails?.description ?: statusText
                )
                binding.statusText.text = statusText
                binding.statusText.background = AppContext.getContext().resources
                    .getDrawable(iconTriple.first.toInt(), null)

                binding.statusText.setTextColor(
                    AppContext.getContext().getColor(
                        iconTriple.second.toInt()
                    )
                )

            }else{
                // Other kinds pass openings converted to text. With no matching registration the
                // safe call yields null, and Kotlin's toString on null gives the string "null",
                // which is what the mapper receives.
                iconTriple = LearningStatusMapper.getStatusIconAndColor(
                    location!!,
                    jobDetails?.openings.toString()
                )

                binding.statusText.text = statusText
                binding.statusText.background = AppContext.getContext().resources
                    .getDrawable(iconTriple.first.toInt(), null)

                binding.statusText.setTextColor(
                    AppContext.getContext().getColor(
                        iconTriple.second.toInt()
                    )
                )
            }

            // The listener is attached before the isChecked assignments below. Any of those
            // assignments that actually changes the box's state runs handleCheckChanged and calls
            // onItemChecked or onItemUnchecked during the bind.
            binding.checkBox.setOnCheckedChangeListener { button, isChecked -> handleCheckChanged(item, clickHandler, button, isChecked) }
            val suggestedOffering = item.getSuggestedOffering()
            // With a suggested offering, the class buttons start hidden. Only the registered and
            // in-progress branches below can show the change button again.
            if (suggestedOffering != null) {
                binding.tertiaryButton.visibility = View.GONE
                binding.secondaryButton.visibility = View.GONE
                // NONE counts as selected by default: the item is switched to CHECKED and the box
                // is ticked. If the box was unticked before, the listener also fires
                // onItemChecked.
                when (item.getCheckedState()) {
                    NONE -> {
                        item.setCheckedState(CHECKED)
                        binding.checkBox.isChecked = true
                    }
                    CHECKED -> binding.checkBox.isChecked = true
                    else ->binding. checkBox.setChecked(false)
                }
                binding.detailsContainer.setVisibility(View.VISIBLE)
                // Only non-blank fields become rows. mutableMapOf keeps insertion order, so rows
                // appear as event id, price, delivery, language, location, each keyed by its
                // localized label.
                val details = mutableMapOf<String, String>().apply {
                    if (!suggestedOffering.eventId.isNullOrBlank()) {
                        put(AppContext.getContext().getString(R.string.NESTED_ELEMENT_EVENTID), suggestedOffering.eventId)
                    }
                    if (!suggestedOffering.price?.priceDisplay.isNullOrBlank()) {
                        // The !! here is reached only after isNullOrBlank has ruled out null, and
                        // the same holds for the three puts below.
                        put(AppContext.getContext().getString(R.string.ITEM_PRICE), suggestedOffering.price?.priceDisplay!!)
                    }
                    if (!suggestedOffering.deliveryType?.displayName.isNullOrBlank()) {
                        put(AppContext.getContext().getString(R.string.DELIVERY), suggestedOffering.deliveryType?.displayName!!)
                    }
                    if (!suggestedOffering.language?.displayName.isNullOrBlank()) {
                        put(AppContext.getContext().getString(R.string.EVENT_LANG), suggestedOffering.language?.displayName!!)
                    }
                    if (!suggestedOffering.location?.displayName.isNullOrBlank()) {
                        put(AppContext.getContext().getString(R.string.GENERIC_HEADER_LOCATION), suggestedOffering.location?.displayName!!)
                    }
                }
                // The heading is picked by the first true test: completed, completed by
                // equivalent, status 100, mandatory, then isSelected. Example: an offering with
                // completed false, status 100 and mandatory true gets LEARNING_PLAN_MANDATORY,
                // because the status test comes first.
                if (suggestedOffering.completed == true) {
                    LayoutFactory.addMapRows(
                        binding.detailsContainer,
                        details,
                        AppContext.getContext().getString(R.string.EVENT_STATUS_COMPLETED)
                    )
                    // Only the two completed branches set the green background, themed with the
                    // container's own context.
                    binding.detailsContainer.background = AppContext.getContext().resources.getDrawable(R.drawable.status_rectangle_green, binding.detailsContainer.context.theme)
                } else if (suggestedOffering.completedByEquivalent == true) {
                    LayoutFactory.addMapRows(
                        binding.detailsContainer,
                        details,
                        AppContext.getContext().getString(R.string.EVENT_STATUS_COMPLETED_EQUIVALENT)
                    )
                    binding.detailsContainer.background = AppContext.getContext().resources.getDrawable(R.drawable.status_rectangle_green, binding.detailsContainer.context.theme)
                } else {
                    var statusId = suggestedOffering.status
                    if (statusId != null && statusId == 100) {
                        LayoutFactory.addMapRows(
                            binding.detailsContainer,
                            details,
                            AppContext.getContext().getString(R.string.LEARNING_PLAN_MANDATORY)
                        )
                    } else if (suggestedOffering.mandatory == true) {
                        LayoutFactory.addMapRows(
                            binding.detailsContainer,
                            details,
                            AppContext.getContext().getString(R.string.EVENT_STATUS_CREATED)
                        )
                    } else {
                        val hasStatus: Boolean = suggestedOffering.isSelected
                        if (hasStatus) {
                            LayoutFactory.addMapRows(
                                binding.detailsContainer, details,
                                AppContext.getContext().getString(R.string.LEARNING_PLAN_REGISTERED)
                            )
                            // The change button appears only when hasMoreClasses is true and
                            // mandatory is explicitly false, so a null mandatory keeps both
                            // buttons hidden. INVISIBLE, unlike GONE, keeps the tertiary button's
                            // space in the layout.
                            if (suggestedOffering.hasMoreClasses == true && suggestedOffering.mandatory == false){
                                binding.tertiaryButton.visibility = View.INVISIBLE
                                binding.secondaryButton.visibility = View.VISIBLE
                            }
                        } else {
                            LayoutFactory.addMapRows(
                                binding.detailsContainer, details,
                                AppContext.getContext().getString(R.string.LEARNING_STATUS_PROGRESS)
                            )
                            if (suggestedOffering.mandatory == false && suggestedOffering.hasMoreClasses== true) {
                                binding.tertiaryButton.visibility = View.INVISIBLE
                                binding.secondaryButton.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            } else {
                // Without a suggested offering, the box mirrors the stored state, so NONE shows
                // unchecked here, unlike in the branch above.
                var checkedState = item.getCheckedState()
                binding.checkBox.setChecked(checkedState == CHECKED)
                // The map is empty, so addMapRows gets no detail rows, only the
                // completed-by-equivalent heading.
                if (jobDetails != null && jobDetails.isTravelRequired) {
                    binding.detailsContainer.setVisibility(View.VISIBLE)
                    val details = LinkedHashMap<String, String>()
                    LayoutFactory.addMapRows(
                        binding.detailsContainer,
                        details,
                        AppContext.getContext().getString(R.string.EVENT_STATUS_COMPLETED_EQUIVALENT)
                    )
                }
            }
            // Warning texts are appended with no separator between them.
            val warnings: List<WarnErrorModel>? = item.getWarnErrors()
            if (warnings != null && !warnings.isEmpty()) {
                val warningsText = StringBuilder()
                for (w in warnings) {
                    val bmssCode = w?.errWarnObj?.id
                    // Code 43167 is shown with its own localized message
                    if (bmssCode == "43167") {
                        warningsText.append(
                            AppContext.getContext()
                                .getString(R.string.BMSS_E_TRVALACTJOBHASALBECR)
                        )
                    } else {
                        // Other warnings add their trimmed display name, and a null name adds
                        // nothing.
                        val errWarnName: String? = w.errWarnObj?.displayName
                        errWarnName?.let { warningsText.append(it.trim()) }
                    }
                }
                // The subtitle is made visible only when some non-blank text was collected.
                if (!warningsText.isBlank()) {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.text = warningsText
                }
            }else{
                binding.subtitleText.visibility = View.GONE
            }
            // Tint and button styles are applied on every bind, reading ThemeUtil's current
            // values, so a recycled view matches the present theme.
            val tint: ColorStateList = ThemeUtil.primaryTint
            ImageViewCompat.setImageTintList(binding.imageView, tint)
            ThemeUtil.applyPrimaryButtonStyle(binding.tertiaryButton)
            ThemeUtil.applyPrimaryButtonStyle(binding.secondaryButton)
            ThemeUtil.applyOutlinedButtonStyle(binding.primaryButton)
            binding.checkBox.setButtonTintList(tint)
            // Reads the badge text set above. Example: a COURSE item whose status is ITEM_PENDING
            // is announced as the location, the schedule label and the pending text, each
            // separated by a space.
            binding.titleText.setContentDescription(location + " " + AppContext.getContext().getString(
                           R.string.SMRJ_LC_B_SCHEDULE
                   ) + " " + binding.statusText.getText())
            binding.statusText.setContentDescription(AppContext.getContext().getString(R.string.STAT_LC) + " " + binding.statusText.getText())
            // Marks the whole row as a button for accessibility services, matching the click
            // listener set on the root.
            AccessibilityUtil.setRoleDescription(binding.root, "button")
        }
    }

    /**
     * Row identity is the message field: items with equal messages are treated as the same row,
     * even if other fields differ. Whether the row is then redrawn depends on
     * LearningInterventions' equals.
     */
    private class DiffCallback : DiffUtil.ItemCallback<LearningInterventions>() {
        override fun areItemsTheSame(
            oldItem: LearningInterventions,
            newItem: LearningInterventions
        ): Boolean {
            // Two items with equal messages are treated as one row, which DiffUtil may update in
            // place rather than remove and insert.
            return oldItem.message == newItem.message
        }

        override fun areContentsTheSame(
            oldItem: LearningInterventions,
            newItem: LearningInterventions
        ): Boolean {
            // Uses LearningInterventions' equals, so any field that equals compares, such as a
            // changed checked state, can trigger a rebind of the row.
            return oldItem == newItem
        }
    }
}
