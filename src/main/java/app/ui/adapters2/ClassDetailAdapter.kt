/*
 * Renders a list of course offerings as rows, each with a type icon, delivery, price and optional
 * schedule details, plus up to four action buttons. The buttons are chosen from the offering's
 * status, price, delivery type and action keys. The adapter gives each ViewHolder the click
 * listener, the catalog map keyed by offering id and the shared subscriptionAvlList.
 * ClassViewHolder.bind resets every optional view, fills the text fields, picks the buttons, wires
 * each one to a ClassClickListener callback and then applies theme tinting. Whether the user is
 * external is read from SecurePrefs on every bind, and a delegated user id together with
 * hideActionsForOtherUser hides all actions.
 */
package app.ui.adapters2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.LearningStatusMapper
import app.binding2.ActionButtonsBinding
import app.model2.CatalogItem
import app.model2.CourseOffering
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.SecurePrefs
/**
 * offeringDetailsBean and hideActionsForOtherUser are fixed at construction and passed to every
 * ViewHolder; only the list of offerings changes, through submitList.
 */
class ClassDetailAdapter(
    private val clickHandler: ClassClickListener,
    private val offeringDetailsBean: HashMap<String, CatalogItem>,
    private val hideActionsForOtherUser: Boolean
) :
    ListAdapter<CourseOffering, ClassDetailAdapter.ClassViewHolder>(ClassDiffCallback()) {
    /**
     * Offering ids whose rows label the first action button with the enroll string. It is read on
     * each bind, so a change shows only on rows bound afterwards; every other row gets the
     * layout's own label back.
     */
    val subscriptionAvlList: MutableList<String> = ArrayList()

    /**
     * Every row receives the same listener and the same live subscriptionAvlList; all per-row
     * decisions are made in bind.
     */
    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(clickHandler, item, subscriptionAvlList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<ActionButtonsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_class,
            parent,
            false
        )
        return ClassViewHolder(binding, offeringDetailsBean, hideActionsForOtherUser)
    }

    /**
     * Callbacks for row and button taps. bind calls onToggleSubscription with isPaid true, and
     * calls onPrimaryAction and onSecondaryAction with false. onInfoClick and onRemoveClick serve
     * the third and fourth buttons, while onOpenClick and onCancelClick serve taps on the row
     * itself.
     */
    interface ClassClickListener {
        fun onPrimaryAction(item: CourseOffering, isPaid: Boolean)
        fun onSecondaryAction(item: CourseOffering, isPaid: Boolean)
        fun onInfoClick(item: CourseOffering)
        fun onCancelClick(item: CourseOffering)
        fun onRemoveClick(item: CourseOffering)
        fun onToggleSubscription(item: CourseOffering, isPaid: Boolean)
        fun onOpenClick(item: CourseOffering)
    }

    class ClassViewHolder(
        private val binding: ActionButtonsBinding,
        private val offeringDetailsBean: HashMap<String, CatalogItem>,
        private val hideActionsForOtherUser: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        // The first button's label as inflated from the layout.
        private val defaultActionText: CharSequence = binding.actionButton.text

        /**
         * Works in a fixed order: reset visibilities, fill the fields, choose the buttons, wire
         * the listeners, set the first button's label, apply the delegated-user override, then
         * theme. The override must run after the buttons are shown, because it can only hide them.
         */
        fun bind(
            clickHandler: ClassClickListener,
            item: CourseOffering,
            subscriptionAvlList: List<String>
        ) {
            // Rows are recycled, so every optional button and label starts hidden here and is
            // shown again only when this offering qualifies. Without this reset, a previous
            // offering's buttons would stay visible.
            binding.actionButton3.visibility = View.GONE
            binding.actionButton4.visibility = View.GONE
            binding.actionButton2.visibility = View.GONE
            binding.actionButton.visibility = View.GONE

            binding.textB.visibility = View.GONE
            binding.text6.visibility = View.GONE

            // INVISIBLE rather than GONE keeps the space of the two schedule lines in the layout
            // when no catalog entry matches.
            binding.textA.visibility = View.INVISIBLE
            binding.text9.visibility = View.INVISIBLE

            val registrationId = item.registrationId
            // A null or blank registrationId marks the offering as unregistered. In that case the
            // third button reads enroll.
            if (registrationId.isNullOrBlank()) {
                binding.actionButton3.text = AppContext.getResources().getString(R.string.enroll)
            }
            // The first five characters of the id are taken as the type code, which maps to a
            // label and then to an icon. Ids are expected to have at least five characters,
            // because substring throws for shorter ones.
            item.id?.let { courseOfferingId ->
                val typeCode = courseOfferingId.substring(0, 5)
                val typeStringId = EnrollmentUtils.getTypeLabel(typeCode)
                binding.iconImage.setImageResource(EnrollmentUtils.getTypeIcon(typeStringId))
            }
            // Each optional text field is written only when its value is present.
            item.deliveryName?.let {
                binding.textC.text = it
            }
            item.partNumber?.let {
                binding.text3.text = AppContext.getResources().getString(R.string.attendance_id) + it
            }
            item.duration?.let {
                binding.text.text = it
            }
            item.languageName?.let {
                binding.text4.text = it
            }
            val priceAmount = item.price
            val consumeUnits = item.units
            // Only a positive price shows moneyText. A null, zero or negative price shows the free
            // string: for example, 0.0 and -1.0 show free, while 25.0 shows moneyText.
            if (priceAmount != null && priceAmount > 0.0f) {
                binding.text7.text = item.moneyText
            } else {
                binding.text7.text = AppContext.getResources().getString(R.string.free)
            }
            // Looks up the catalog details by offering id and shows the first entry whose rank is
            // 0, 300 or 400, formatted as "startDate (title - name location)". The break stops
            // later matches from overwriting it. With no match, both lines stay invisible.
            if (offeringDetailsBean.isNotEmpty()) {
                val catalogItem = offeringDetailsBean.get(item.id)
                if (catalogItem != null) {
                    catalogItem.entries?.let { entries ->
                        for (entry in entries) {
                            val rank = entry.rank
                            if (rank != null && (rank == 0 || rank == 300 || rank == 400)) {
                                binding.textA.visibility = View.VISIBLE
                                binding.text9.visibility = View.VISIBLE
                                binding.text9.text =
                                    entry.startDate?.dateInUserTimeZone + " (" + entry.title + " - " + entry.name + " " + entry.location + ")"
                                break
                            }
                        }
                    }
                }
            }
            // An unregistered offering consumed within a certification gets no action buttons.
            // Only the text6 message is shown, and a tap on the row goes to onCancelClick. Theming
            // still runs after this branch.
            if (item.isConsumeWithinCert && registrationId.isNullOrBlank()) {
                binding.root.setOnClickListener { clickHandler.onCancelClick(item) }
                binding.text6.text =
                    AppContext.getResources().getString(R.string.consume_within_cert)
                binding.text6.visibility = View.VISIBLE
            } else {
                // The flags below first collect the button choice and are applied together
                // afterwards. This lets later checks in each branch override earlier ones.
                val isUserExternal = SecurePrefs.getInstance().getBoolean("IS_USER_EXTERNAL")
                var showFirstButton = false
                var showSecondButton = false
                var showThirdButton = false
                var showFourthButton = false
                var showInfoForThird = false
                var showInfoForFourth = false
                val enrollmentStatusValue = item.enrollmentStatusValue
                // For external users, price and the buy-now key decide the buttons; for internal
                // users, only the action keys and delivery type decide.
                if (isUserExternal) {
                    // These statuses show the status badge, and a tap on the row opens the
                    // offering. Other external statuses show no badge, and a tap on the row
                    // cancels.
                    if (enrollmentStatusValue == EnrollmentUtils.codeOfferingRegister ||
                        enrollmentStatusValue == EnrollmentUtils.codeLaunch ||
                        enrollmentStatusValue == EnrollmentUtils.codeEnroll ||
                        enrollmentStatusValue == EnrollmentUtils.codeRetake
                    ) {
                        binding.textB.text = item.regStatusDescription ?: ""
                        binding.textB.setTextColor(AppContext.getResources().getColor(LearningStatusMapper.getStatusTextColorRes(item.enrollmentName)))
                        binding.textB.setBackgroundResource(LearningStatusMapper.getStatusIconRes(item.enrollmentName))
                        binding.textB.visibility = View.VISIBLE
                        // A negative price with positive units shows text6 instead of any button.
                        // units must be non-null when the price is negative.
                        if (priceAmount != null && priceAmount < 0.0f && consumeUnits!! > 0.0f) {
                            binding.text6.visibility = View.VISIBLE
                        } else {
                            // A paid offering with the buy-now key shows the first,
                            // subscription-toggle button. Otherwise, a free offering with buy-now,
                            // or any cancel key, shows the fourth button.
                            if (priceAmount != null && priceAmount > 0.0f && hasExternalUserAction(item, true)) {
                                showFirstButton = true
                            } else if (((priceAmount == null || priceAmount <= 0.0f) && hasExternalUserAction(
                                    item,
                                    true
                                )) || hasCancelAction(item)
                            ) {
                                showFourthButton = true
                            }
                            // For the extra-short delivery type, enroll and withdraw keys override
                            // the choice above. Enroll shows the third button and withdraw shows
                            // the fourth as an info button; without withdraw, the fourth is hidden
                            // even if a cancel key set it. Example: keys cancel and withdraw, no
                            // enroll, price 0 gives only the fourth button, wired to onInfoClick.
                            if (item.deliveryType == EnrollmentUtils.codeExtraShort) {
                                if (hasEnrollAction(item) || hasWithdrawAction(item)) {
                                    showThirdButton = hasEnrollAction(item)
                                    if (hasWithdrawAction(item)) {
                                        showFourthButton = true
                                        showInfoForFourth = true
                                    } else {
                                        showFourthButton = false
                                    }
                                } else if (((priceAmount == null || priceAmount <= 0.0f) && hasExternalUserAction(
                                        item,
                                        true
                                    )) || hasCancelAction(item)
                                ) {
                                    showFourthButton = true
                                }
                            }
                        }
                        // Drops the cached entry for this registrationId before opening, except
                        // when the status is offeringRegister.
                        binding.root.setOnClickListener {
                            if (item.enrollmentStatusValue != EnrollmentUtils.codeOfferingRegister) {
                                AppshellConfiguration.getInstance().removeFromCache(item.registrationId)
                            }
                            clickHandler.onOpenClick(item)
                        }
                    } else {
                        // Applies the same price tests as the branch above, but a free buy-now or
                        // a cancel key shows the second button instead of the fourth. Extra-short
                        // delivery with an enroll key swaps that second button for the third, as
                        // an info button.
                        if (priceAmount != null && priceAmount < 0.0f && consumeUnits!! > 0.0f) {
                            binding.text6.visibility = View.VISIBLE
                        } else if (priceAmount != null && priceAmount > 0.0f && hasExternalUserAction(item, true)) {
                            showFirstButton = true
                        } else {
                            showSecondButton = ((priceAmount == null || priceAmount <= 0.0f) && hasExternalUserAction(
                                item,
                                true
                            )) || hasCancelAction(item)
                            if (item.deliveryType == EnrollmentUtils.codeExtraShort && hasEnrollAction(item)) {
                                showSecondButton = false
                                showThirdButton = true
                                showInfoForThird = true
                            }
                        }
                        binding.root.setOnClickListener { clickHandler.onCancelClick(item) }
                    }
                } else if (enrollmentStatusValue == EnrollmentUtils.codeLaunch ||
                    enrollmentStatusValue == EnrollmentUtils.codeEnroll ||
                    enrollmentStatusValue == EnrollmentUtils.codeRetake ||
                    enrollmentStatusValue == EnrollmentUtils.codeDrop ||
                    enrollmentStatusValue == EnrollmentUtils.codeAccept
                ) {
                    // Internal users with these statuses get the badge. The fourth button follows
                    // the cancel key and is then subject to the same extra-short override as for
                    // external users.
                    binding.textB.text = item.regStatusDescription ?: ""
                    binding.textB.setTextColor(AppContext.getResources().getColor(LearningStatusMapper.getStatusTextColorRes(item.enrollmentName)))
                    binding.textB.setBackgroundResource(LearningStatusMapper.getStatusIconRes(item.enrollmentName))
                    binding.textB.visibility = View.VISIBLE
                    showFourthButton = hasCancelAction(item)
                    if (item.deliveryType == EnrollmentUtils.codeExtraShort) {
                        if (hasEnrollAction(item) || hasWithdrawAction(item)) {
                            showThirdButton = hasEnrollAction(item)
                            if (hasWithdrawAction(item)) {
                                showFourthButton = true
                                showInfoForFourth = true
                            } else {
                                showFourthButton = false
                            }
                        } else {
                            if (!hasCancelAction(item)) {
                                showFourthButton = false
                            }
                        }
                    }
                    // Unlike the external branch, the cache entry is always removed before
                    // opening.
                    binding.root.setOnClickListener {
                        AppshellConfiguration.getInstance().removeFromCache(item.registrationId)
                        clickHandler.onOpenClick(item)
                    }
                } else {
                    // For the remaining internal statuses, a cancel key shows the second button.
                    // Extra-short delivery with an enroll key replaces it with the third button,
                    // as an info button.
                    showSecondButton = hasCancelAction(item)
                    if (item.deliveryType == EnrollmentUtils.codeExtraShort && hasEnrollAction(item)) {
                        showSecondButton = false
                        showThirdButton = true
                        showInfoForThird = true
                    }
                    binding.root.setOnClickListener { clickHandler.onCancelClick(item) }
                }
                // Listeners are attached only to buttons that are shown here. The hidden buttons
                // are GONE, so they cannot be tapped.
                if (showSecondButton) {
                    binding.actionButton2.visibility = View.VISIBLE
                    binding.actionButton2.setOnClickListener { clickHandler.onPrimaryAction(item, false) }
                }
                if (showFirstButton) {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setOnClickListener {
                        clickHandler.onToggleSubscription(
                            item,
                            true
                        )
                    }
                }
                // A third button without the info flag comes only from the extra-short
                // enroll-or-withdraw checks, and it triggers onRemoveClick.
                if (showThirdButton) {
                    if (showInfoForThird) {
                        binding.actionButton3.visibility = View.VISIBLE
                        binding.actionButton3.setOnClickListener { clickHandler.onInfoClick(item) }
                    } else {
                        binding.actionButton3.visibility = View.VISIBLE
                        binding.actionButton3.setOnClickListener { clickHandler.onRemoveClick(item) }
                    }
                }
                if (showFourthButton) {
                    if (showInfoForFourth) {
                        binding.actionButton4.visibility = View.VISIBLE
                        binding.actionButton4.setOnClickListener { clickHandler.onInfoClick(item) }
                    } else {
                        binding.actionButton4.visibility = View.VISIBLE
                        binding.actionButton4.setOnClickListener {
                            clickHandler.onSecondaryAction(
                                item,
                                false
                            )
                        }
                    }
                }

                // The label is set on every bind in this branch, so a recycled row never keeps the
                // enroll text from another offering.
                if (subscriptionAvlList.contains(item.id)) {
                    binding.actionButton.text =
                        AppContext.getResources().getString(R.string.enroll)
                } else {
                    binding.actionButton.text = defaultActionText
                }

                // When acting for a delegated user and the adapter was built with
                // hideActionsForOtherUser, all four buttons and text6 are hidden regardless of the
                // choices above. The row's click listener stays in place.
                if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().getDelegatedUserId()) && hideActionsForOtherUser) {
                    binding.actionButton3.visibility = View.GONE
                    binding.actionButton2.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE
                    binding.actionButton4.visibility = View.GONE
                    binding.text6.visibility = View.GONE
                }
            }

            // Runs for every row, including the consume-within-cert branch. actionButton4 gets no
            // primary button style here.
            ImageViewCompat.setImageTintList(binding.iconImage, ThemeUtil.primaryTint)
            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton3)
            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton2)
            ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
        }

        /**
         * Returns true only when isExternalUser is set and an action key equals
         * offeringBuyNowAction; null or empty keys give false. All calls in this class pass true,
         * so the result depends only on the keys.
         */
        private fun hasExternalUserAction(
            classDetailBean: CourseOffering,
            isExternalUser: Boolean
        ): Boolean {
            val actionKeys = classDetailBean.actionKeys
            if (!actionKeys.isNullOrEmpty()) {
                for (action in actionKeys) {
                    if (isExternalUser && action == EnrollmentUtils.offeringBuyNowAction) return true
                }
            }
            return false
        }

        /**
         * Enroll means the key at index 3 of registerAndLaunchTypes is present; null or empty keys
         * give false.
         */
        private fun hasEnrollAction(classDetailBean: CourseOffering): Boolean {
            val actionKeys = classDetailBean.actionKeys
            if (!actionKeys.isNullOrEmpty()) {
                for (action in actionKeys) {
                    if (action == EnrollmentUtils.registerAndLaunchTypes[3]) return true
                }
            }
            return false
        }

        /**
         * Any of the keys at indices 0, 1 or 2 of registerAndLaunchTypes counts as a cancel
         * action.
         */
        private fun hasCancelAction(classDetailBean: CourseOffering): Boolean {
            val actionKeys = classDetailBean.actionKeys
            if (!actionKeys.isNullOrEmpty()) {
                for (action in actionKeys) {
                    if (action == EnrollmentUtils.registerAndLaunchTypes[0] ||
                        action == EnrollmentUtils.registerAndLaunchTypes[1] ||
                        action == EnrollmentUtils.registerAndLaunchTypes[2]
                    ) return true
                }
            }
            return false
        }

        /**
         * Withdraw means the key at index 5 of registerAndLaunchTypes is present.
         */
        private fun hasWithdrawAction(classDetailBean: CourseOffering): Boolean {
            val actionKeys = classDetailBean.actionKeys
            if (!actionKeys.isNullOrEmpty()) {
                for (action in actionKeys) {
                    if (action == EnrollmentUtils.registerAndLaunchTypes[5]) return true
                }
            }
            return false
        }
    }

    /**
     * Rows are matched by id, so an offering whose fields change is rebound in place, and two
     * offerings with null ids count as the same row. Content changes are detected with
     * CourseOffering equality.
     */
    private class ClassDiffCallback : DiffUtil.ItemCallback<CourseOffering>() {
        override fun areItemsTheSame(oldItem: CourseOffering, newItem: CourseOffering): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CourseOffering, newItem: CourseOffering): Boolean =
            oldItem == newItem
    }
}
