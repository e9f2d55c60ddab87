/*
 * Shows one card per review section and sends card and instruction taps to a SectionListener.
 * onCreateViewHolder inflates a DetailCardBinding2 card, and onBindViewHolder passes the section
 * at that position to SectionViewHolder.bind. bind fills in the name, an optional weight, and
 * either a progress status or a message that the section can't be rated. ReviewRatingHelper
 * decides whether rating is allowed, whether the section is empty, and how many questions are
 * answered. Holders are reused, so bind sets the visibility of every view on each call.
 */
package app.review2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.DetailCardBinding2
import app.core.appendRedStar
import com.garrinix.screens.obdalia.data.ReviewBookBean
import com.garrinix.screens.obdalia.data.ReviewBookBean.ReviewBook.Section
import com.garrinix.screens.obdalia.data.ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import review.rating2.ReviewRatingHelper

/**
 * reviewbook's rateInGrid goes to every isRatingAllowed check. reviewRatingInfoBeanUser may be
 * null, and then getResponseCounts receives a null ratings map.
 */
class ReviewSectionsAdapter(
    private val reviewSections: List<ReviewBookBean.ReviewBook.Section>,
    private val isWeightEnabled: Boolean, private val listener: SectionListener,
    private val reviewRatingInfoBeanUser: ReviewUserIndices?,
    private val reviewbook: ReviewBookBean.ReviewBook // Required for rateInGrid check
) : RecyclerView.Adapter<ReviewSectionsAdapter.SectionViewHolder>() {

    /**
     * Gets the section id when the card is tapped and the instruction text when the instructions
     * button is tapped. Neither method is called when that value is null.
     */
    interface SectionListener {
        fun onSectionClicked(sectionId: String)
        fun onInstructionsClicked(instructions: String)
    }
    inner class SectionViewHolder(private val binding: DetailCardBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch below sets the visibility of completionStatus, index, verticalLine,
         * notSupportedMsg and noGoalsAddedTxt. Without that, a view shown for an earlier section
         * would stay visible on a reused holder.
         */
        fun bind(reviewSection: Section) {
            binding.tvSectionName.text = reviewSection.name
            val cardView = binding.root
            AccessibilityUtil.setRoleDescription(cardView, "button")
            // Content description with a section prefix for accessibility
            binding.tvSectionName.contentDescription = "${AppContext.getResources().getString(R.string.review_section)} ${reviewSection.name}"
            binding.sectionInstructionsBtn.imageTintList = ThemeUtil.primaryTint
            binding.sectionInstructionsBtn.contentDescription = reviewSection.name + AppContext.getResources().getString(R.string.instructions)
            // Required sections get a red star added to the name. If the name is null, the safe
            // call leaves the text null.
            binding.tvSectionName.text = if (reviewSection.isSectionRequired == true) {
                reviewSection.name?.appendRedStar()
            } else {
                reviewSection.name
            }

            // The weight appears only when weighting is on, the weight is non-null and above zero,
            // and rating is allowed. For example, a weight of 25 shows the weightage label
            // followed by " 25%". A weight of null or 0 hides the view.
            if (isWeightEnabled && reviewSection.weight != null && reviewSection.weight!! > 0 && ReviewRatingHelper.isRatingAllowed(reviewSection.type, reviewbook.rateInGrid)) {
                // Sections of type 1200 never show a weight
                if (reviewSection.type != "1200") {
                    binding.weight.text =
                        AppContext.getResources().getString(R.string.weightage) + " " + reviewSection.weight + "%"
                    binding.weight.visibility = View.VISIBLE
                } else {
                    binding.weight.visibility = View.GONE
                }
            } else {
                binding.weight.visibility = View.GONE
            }

            // Check if section is empty first
            val isEmpty = ReviewRatingHelper.isEmptySection(reviewSection)

            // --- Logic for Rating Display ---
            if (!ReviewRatingHelper.isRatingAllowed(reviewSection.type, reviewbook.rateInGrid) || isEmpty) {
                // Case: no rating possible, show a message instead of the progress
                binding.completionStatus.visibility = View.GONE
                binding.index.visibility = View.GONE
                binding.verticalLine.visibility = View.GONE
                binding.noGoalsAddedTxt.visibility = View.GONE
                binding.notSupportedMsg.visibility = View.VISIBLE
                // Removes any tap handler left over from a section this holder showed before.
                binding.root.setOnClickListener(null)
                // setOnClickListener(null) leaves the card clickable, so that is cleared too.
                binding.root.isClickable = false

                // Cases are checked in order, so an empty section of type 1300 gets the
                // empty-section text, not the type 1300 text.
                val statusText = when {
                    isEmpty -> AppContext.getResources().getString(R.string.review_sections_adapter)
                    reviewSection.type == "1300" -> AppContext.getResources().getString(R.string.review_sections_adapter_2)
                    else -> AppContext.getResources().getString(R.string.BI_sectionNotSupported_Review)
                }
                binding.notSupportedMsg.text = statusText

                // Red marks an empty section; sections that can't be rated use the secondary text
                // color.
                val textColorRes = if (isEmpty) {
                    R.color.status_red
                } else {
                    R.color.app_text_secondary_light
                }
                // Passing a null theme resolves the color without theme attributes.
                binding.notSupportedMsg.setTextColor(AppContext.getResources().getColor(textColorRes, null))
            } else {
                // Calculate response counts using utility
                val responseCounts = ReviewRatingHelper.getResponseCounts(reviewSection, reviewRatingInfoBeanUser?.sectionRatings?.toMutableMap(), reviewRatingInfoBeanUser)
                val respondedCount = responseCounts.first
                val totalQuestions = responseCounts.second

                // Make the whole card clickable for rating sections
                binding.root.setOnClickListener { handleSectionClick(reviewSection) }
                // Type 1400 sections show only the status chip or the no-goals text; the counter
                // and divider stay hidden.
                if (reviewSection.type == "1400") {
                    binding.completionStatus.visibility = View.VISIBLE
                    binding.index.visibility = View.GONE
                    binding.verticalLine.visibility = View.GONE
                    binding.notSupportedMsg.visibility = View.GONE
                    binding.noGoalsAddedTxt.visibility = View.GONE

                    // Counts are compared for equality, so 3 of 3 and also 0 of 0 show the green
                    // completed chip.
                    if (totalQuestions == respondedCount) {
                        binding.completionStatus.text = AppContext.getResources().getString(R.string.completed)
                        binding.completionStatus.setBackgroundTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.app_success_green
                                )
                            )
                        )
                    } else {
                        // futureGoalCount must be exactly 0, since null fails the check. In that
                        // case the no-goals text replaces the status chip.
                        if (reviewSection.futureGoalCount != null && reviewSection.futureGoalCount == 0) {
                            binding.noGoalsAddedTxt.visibility = View.VISIBLE
                            binding.completionStatus.visibility = View.GONE
                            binding.noGoalsAddedTxt.text =
                                if (reviewSection.categoryBasedZaldeNor == true) {
                                    AppContext.getResources().getString(R.string.future_goal)
                                } else {
                                    AppContext.getResources().getString(R.string.future_goal) + " " + AppContext.getResources().getString(
                                        R.string.goals_range,
                                        reviewSection.minGoalCount, reviewSection.maxGoalCount
                                    )
                                }
                        } else {
                            binding.noGoalsAddedTxt.visibility = View.GONE
                            binding.completionStatus.visibility = View.VISIBLE
                            binding.completionStatus.text = AppContext.getResources().getString(R.string.in_progress)
                        }
                        // Runs for both incomplete outcomes, even when the chip is hidden, so the
                        // chip never keeps a green tint from an earlier bind.
                        binding.completionStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.app_gold
                                )
                            )
                    }
                } else {
                    // All other ratable types show the status chip, the answered counter and the
                    // divider.
                    binding.completionStatus.visibility = View.VISIBLE
                    binding.index.visibility = View.VISIBLE
                    binding.verticalLine.visibility = View.VISIBLE
                    binding.notSupportedMsg.visibility = View.GONE
                    binding.noGoalsAddedTxt.visibility = View.GONE

                    // A section with 2 of 5 answered gets the gold in-progress chip; 5 of 5 gets
                    // the green completed chip.
                    if (respondedCount == totalQuestions) {
                        binding.completionStatus.text = AppContext.getResources().getString(R.string.completed)
                        binding.completionStatus.setBackgroundTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.app_success_green
                                )
                            )
                        )
                    } else {
                        binding.completionStatus.text = AppContext.getResources().getString(R.string.in_progress)
                        binding.completionStatus.setBackgroundTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.app_gold
                                )
                            )
                        )
                    }

                    // Reads the chip text just set above, so it must come after the completed or
                    // in-progress assignment.
                    binding.completionStatus.contentDescription =
                        AppContext.getResources().getString(R.string.status) + " " + binding.completionStatus.text
                    // With 2 answered out of 5, this shows "2 / 5". The spoken form is built from
                    // the of, questions and completed strings around the same two numbers.
                    binding.index.text = "$respondedCount / $totalQuestions"
                    binding.index.contentDescription =
                        ("$respondedCount " + AppContext.getResources().getString(R.string.of) + " " + totalQuestions + " " + AppContext.getResources().getString(
                            R.string.questions
                        )
                                + AppContext.getResources().getString(R.string.completed))
                }
            }

            // Instructions Check & Click
            binding.sectionInstructionsBtn.visibility =
                if (reviewSection.instruction == null) View.GONE else View.VISIBLE
            // The listener is set even when the button is hidden; handleInstructionsClick ignores
            // a null instruction.
            binding.sectionInstructionsBtn.setOnClickListener { handleInstructionsClick(reviewSection) }
        }

        private fun handleSectionClick(section: Section) {
            // A section without an id makes the tap do nothing.
            section.id?.let { listener.onSectionClicked(it) }
        }

        private fun handleInstructionsClick(section: Section) {
            section.instruction?.let { listener.onInstructionsClicked(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = DetailCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // position indexes reviewSections directly, which is valid because getItemCount returns
        // that list's size.
        holder.bind(reviewSections[position])
    }

    /**
     * Counts the list passed in at construction.
     */
    override fun getItemCount() = reviewSections.size
}
