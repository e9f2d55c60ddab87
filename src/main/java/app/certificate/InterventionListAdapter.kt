/*
 * Lists the learning interventions of one module and pairs each with the user's enrollment or
 * waitlist record from a shared RegistrationBean. For every row, findMatchingEnrollment picks the
 * record whose maxSalary equals the item's offeringId. onBindViewHolder then derives the class
 * line, status text, badge colors, type icon and accessibility labels from that record and the
 * item's location. Taps go to OnInterventionClickListener with the bound position and item, and
 * the adapter keeps no state beyond its constructor arguments.
 */
package app.certificate

import app.accessibility.AccessibilityUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemSelectionBinding
import com.garrinix.spc.R
import com.garrinix.spc.bean.LearningInterventions
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.EnrollmentUtils
import app.model2.JobDetails
import model.RegistrationBean
import app.actions.LearningStatusMapper

class InterventionListAdapter(private val learningInterventionsList : List<LearningInterventions>, private val regBean: RegistrationBean,
                              private val listener: OnInterventionClickListener)
    : RecyclerView.Adapter<InterventionListAdapter.InterventionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterventionViewHolder {
        val binding = ItemSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InterventionViewHolder(binding)
    }

    /**
     * Scans every enrollment and keeps the last one whose maxSalary matches offeringId, so later
     * matches replace earlier ones. pendingStatus turns true if any match had openings equal to
     * codeEnroll, even when a later non-pending match is the one kept. Example: with enrollments
     * [B with codeEnroll, A without], both matching, the result is A and the waitlist is skipped.
     * With only A matching, a matching waitlist entry W replaces A and is returned. Null lists are
     * skipped, and no match anywhere yields null.
     */
    private fun findMatchingEnrollment(courseBean: LearningInterventions) : JobDetails? {
        var pendingStatus= false
        var matchedEnrollment: JobDetails? = null
        if (regBean.enrollments != null) {
            var i = 0
            val enrollmentCount = regBean.enrollments.size
            while (i < enrollmentCount) {
                val enrollment = regBean.enrollments[i]
                if (courseBean.offeringId == enrollment.maxSalary) {
                    if (enrollment.openings == EnrollmentUtils.codeEnroll)
                        pendingStatus = true
                    matchedEnrollment = enrollment
                }
                i++
            }
        }
        // The waitlist is only searched when no matching enrollment has the codeEnroll status
        if (regBean.waitlist != null && !pendingStatus) {
            var j = 0
            val waitlistCount = regBean.waitlist.size
            while (j < waitlistCount) {
                val waitListStatus = regBean.waitlist[j]
                if (courseBean.offeringId == waitListStatus.maxSalary) {
                    matchedEnrollment = waitListStatus
                }
                j++
            }
        }
        return matchedEnrollment

    }

    override fun onBindViewHolder(holder: InterventionViewHolder, position: Int) {
        val InterventionItem = learningInterventionsList[position]
        holder.nameText.text = InterventionItem.title
        val enrollment = findMatchingEnrollment(InterventionItem)
        val type = InterventionItem.location
        // With a minSalary, the line reads the class_id label followed by that value; without a
        // record or a minSalary, the module_type string takes its place.
        if(enrollment != null && enrollment.minSalary != null) {
            val classId = AppContext.getResources().getString(R.string.class_id)
            val text =  "$classId ${enrollment.minSalary}"
            holder.classIdText.text = "$text"
        }else {
            val classId = AppContext.getResources().getString(R.string.class_id)
            val text =  "$classId ${AppContext.getResources().getString(R.string.module_type) }"
            holder.classIdText.text = "$text"
        }

        // The fallback works on null only: statusDesc wins, then courseEnrollmentName. An empty
        // string from either still gives an empty result, which is replaced below: by unavailable
        // for CURRICULUM and CERTIFICATION rows, and by not_enrolled for everything else,
        // including a null location.
        var statusText = enrollment?.statusDesc?: enrollment?.courseEnrollmentName?: ""
        if(statusText == ""){
            statusText = if(type !=null && (type == "CURRICULUM" || type == "CERTIFICATION"))
                AppContext.getResources().getString(R.string.unavailable)
            else
                AppContext.getResources().getString(R.string.not_enrolled)
        }
        // typeText starts as the raw location value and is localized only for the cases handled
        // below. A COURSE row with no enrollment, or whose enrollment location matches none of the
        // four checks, keeps the raw text and gets no image set here.
        var typeText = type
            when(type){
                "CERTIFICATION" -> {
                    holder.imageView.setImageResource(R.drawable.ic_curr_cert_cert)
                    typeText = AppContext.getResources().getString(R.string.certification)
                }

                "CURRICULUM" -> {
                    holder.imageView.setImageResource(R.drawable.ic_curr_cert_curr)
                    typeText = AppContext.getResources().getString(R.string.curriculum)
                }

                "COURSE" -> {
                    // String?.equals returns false for a null receiver, so a missing enrollment
                    // falls through every branch. Instructor-Led is matched by substring, the
                    // others exactly.
                    if (enrollment?.location.equals("Web-Based")){
                        holder.imageView.setImageResource(R.drawable.ic_learning_locator_computer)
                        typeText = AppContext.getResources().getString(R.string.course)
                    }
                    else if (enrollment?.location.equals("Blended")){
                        holder.imageView.setImageResource(R.drawable.ic_course_blended)
                        typeText = AppContext.getResources().getString(R.string.course)
                    }
                    else if (enrollment?.location?.contains("Instructor-Led") == true){
                        holder.imageView.setImageResource(R.drawable.ic_course_ins)
                        typeText = AppContext.getResources().getString(R.string.course)
                    }
                    else if (enrollment?.location.equals("Virtual Classroom")){
                        holder.imageView.setImageResource(R.drawable.ic_course_virtual)
                        typeText = AppContext.getResources().getString(R.string.course)
                    }
                }
            }

        // statusText2 visibility is set on every path because holders are recycled and would
        // otherwise keep a badge from an earlier row. The equivalent-completion badge shows only
        // when isTravelRequired is true.
        if (type == "COURSE"){
            if (enrollment?.isTravelRequired == true){
                holder.statusText2.visibility= View.VISIBLE
                val res = LearningStatusMapper.getStatusIconAndColor(type, "COMPLETED_BY_EQUIVALENT")
                holder.statusText2.text = AppContext.getResources().getString(R.string.status_equiv_completed)
                holder.statusText2.background = AppContext.getResources().getDrawable(res.first, null)
                holder.statusText2.setTextColor(AppContext.getResources().getColor(res.second))
            }
            else
                holder.statusText2.visibility= View.GONE
            // COURSE badges are styled by courseEnrollmentName, falling back to the displayed
            // status text, while the text shown is always statusText.
            val res = LearningStatusMapper.getStatusIconAndColor(type, enrollment?.courseEnrollmentName?: statusText)
            holder.statusText.text = statusText
            holder.statusText.background = AppContext.getResources().getDrawable(res.first, null)
            holder.statusText.setTextColor(AppContext.getResources().getColor(res.second))

        }else
        {
            holder.statusText2.visibility= View.GONE
            // Other types are styled by the openings code as a string. Because of the type!!
            // assertion, a non-COURSE item with a null location throws here.
            val res = LearningStatusMapper.getStatusIconAndColor(type!!, enrollment?.openings?.toString() ?: statusText)
            holder.statusText.text = statusText
            holder.statusText.background = AppContext.getResources().getDrawable(res.first, null)
            holder.statusText.setTextColor(AppContext.getResources().getColor(res.second))
        }

        // The position is captured at bind time and reported as-is when the row is tapped.
        holder.bindClickListener(position,InterventionItem, listener)

        ImageViewCompat.setImageTintList(holder.imageView, ThemeUtil.primaryTint)

        // Descriptions are built after the texts are set, so screen readers hear the final values
        // prefixed by the localized type.
        holder.nameText.contentDescription = "$typeText ${AppContext.getResources().getString(R.string.label)} ${holder.nameText.text}"
        holder.classIdText.contentDescription = "$typeText ${holder.classIdText.text}"
        holder.statusText.contentDescription = "${AppContext.getResources().getString(R.string.status)} ${holder.statusText.text}"
        holder.statusText2.contentDescription = "${AppContext.getResources().getString(R.string.status)} ${holder.statusText2.text}"

        AccessibilityUtil.setClickActionAndRole(holder.itemView, "${AppContext.getResources().getString(R.string.open)} ${typeText} ${AppContext.getResources().getString(R.string.link)}", "button")
    }

    override fun getItemCount(): Int = learningInterventionsList.size

    /**
     * Holds the row's views, taken once from the binding and reused on each bind.
     */
    class InterventionViewHolder(binding: ItemSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: AppCompatImageView = binding.imageView7
        val nameText: AppCompatTextView = binding.textViewModuleName
        val classIdText: AppCompatTextView = binding.textViewModuleClassId
        val statusText: AppCompatTextView = binding.textViewModuleStatus
        val statusText2: AppCompatTextView = binding.textViewModuleStatus2

        fun bindClickListener(pos : Int,learningIntervention: LearningInterventions,listener: OnInterventionClickListener) {
            itemView.setOnClickListener {
                listener.onInterventionClick(pos,learningIntervention)
            }
        }
    }
    interface OnInterventionClickListener {
        fun onInterventionClick(pos : Int,learningInterventions: LearningInterventions)
    }
}
