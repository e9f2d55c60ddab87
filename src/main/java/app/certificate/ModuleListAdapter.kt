/*
 * Shows a certificate's modules as expandable rows. Each row nests an InterventionListAdapter that
 * receives the module's interventions plus the same RegistrationBean and click listener.
 * onBindViewHolder writes the label and a summary line, and wires the arrow, both texts and the
 * ExpandableLayout so that any of them toggles the row. It also resets expansion so only the first
 * module starts open. A new nested adapter is created on each bind, and the divider is added once
 * per recycled list.
 */
package app.certificate

import app.accessibility.AccessibilityUtil
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import binding.ItemModuleListBinding
import com.garrinix.spc.R
import com.garrinix.util.AppContext
import com.garrinix.util.ExpandableLayout
import app.model2.InterventionState
import model.RegistrationBean

class ModuleListAdapter(private val moduleListBean: List<InterventionState>, private val regBean: RegistrationBean,
                        private val listener: InterventionListAdapter.OnInterventionClickListener)
    : RecyclerView.Adapter<ModuleListAdapter.ModuleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val binding = ItemModuleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val module = moduleListBean[position]
        holder.moduleText.text = module.label
        AccessibilityUtil.initAccessibility(holder.moduleText)
        AccessibilityUtil.initAccessibility(holder.mandatoryText)
        AccessibilityUtil.initAccessibility(holder.imageView)
        // Enabled modules get a mandatory prefix colored across its full length, then the rest of
        // the summary. For example, a module at position 2 with 3 interventions reads mandatory,
        // then intervention, then the module label with 2 and the courses label with 3.
        if(module.isEnabled) {
            val mandatory = AppContext.getResources().getString(R.string.mandatory)
            val intervention = AppContext.getResources().getString(R.string.intervention)
            val course = AppContext.getResources().getString(R.string.courses)
            val moduleLabel = AppContext.getResources().getString(R.string.module)
            val builder = SpannableStringBuilder()
            val mandatorySq = SpannableString(mandatory)
            val mandatoryColor = Color.parseColor("#FF7B76")
            val mandatoryColorSpan = ForegroundColorSpan(mandatoryColor)
            mandatorySq.setSpan(mandatoryColorSpan, 0, mandatorySq.length, 0)
            builder.append(mandatorySq)
            builder.append(" $intervention")
            builder.append(" $moduleLabel ${module.position} $course ${module.learningInterventions.size}")
            holder.mandatoryText.setText(builder, TextView.BufferType.SPANNABLE)
        } else {
            val course = AppContext.getResources().getString(R.string.courses)
            val moduleLabel = AppContext.getResources().getString(R.string.module)
            val displayText = " $moduleLabel ${module.position} $course ${module.learningInterventions.size}"
            holder.mandatoryText.setText(displayText)
        }
        // Built after mandatoryText is set, so it reads the final summary.
        holder.moduleText.contentDescription = "${AppContext.getResources().getString(R.string.label)} ${holder.moduleText.text} ${AppContext.getResources().getString(R.string.value)} ${holder.mandatoryText.text} ${AppContext.getResources().getString(R.string.course)} "
        // Rotates the arrow from 0 degrees when collapsed to 180 when fully expanded.
        holder.expandableLayout.setOnExpansionUpdateListener({ expansionFraction, state ->
            holder.imageView.rotation = expansionFraction * 180
        })

        holder.imageView.setOnClickListener({
            holder.expandableLayout.toggle()
        })

        AccessibilityUtil.setRole(holder.moduleText, "button")
        AccessibilityUtil.updateExpandedState(holder.moduleText,holder.expandableLayout)

        // Both text views delegate to the arrow's click, so all three share one toggle path.
        holder.moduleText.setOnClickListener({
            holder.imageView.performClick()
            AccessibilityUtil.updateExpandedState(holder.moduleText,holder.expandableLayout)
        })
        holder.mandatoryText.setOnClickListener({
            holder.imageView.performClick()
        })
        // Expansion is set on every bind because holders are recycled; without the else branch, a
        // reused holder could leave a module other than the first open.
        if (position == 0) {
            holder.expandableLayout.setExpanded(true)
            AccessibilityUtil.updateExpandedState(holder.moduleText,holder.expandableLayout)
        } else {
            holder.expandableLayout.setExpanded(false)
            AccessibilityUtil.updateExpandedState(holder.moduleText,holder.expandableLayout)
        }
        val adapterModule = InterventionListAdapter(module.learningInterventions, regBean,listener)
        // Recycled lists already carry the divider, so the count check stops a second divider from
        // stacking up on each bind.
        if (holder.moduleCourseList.itemDecorationCount == 0) {
            holder.moduleCourseList.addItemDecoration(DividerItemDecoration(holder.moduleCourseList.context, DividerItemDecoration.VERTICAL))
        }
        holder.moduleCourseList.adapter = adapterModule
    }

    override fun getItemCount() = moduleListBean.size

    class ModuleViewHolder(binding: ItemModuleListBinding) : RecyclerView.ViewHolder(binding.root) {
        val moduleText: AppCompatTextView = binding.textViewModule
        val mandatoryText: AppCompatTextView = binding.textViewMandatory
        val imageView: AppCompatImageView = binding.imageViewModule
        val expandableLayout: ExpandableLayout = binding.courseModuleExpandable
        val moduleCourseList: RecyclerView = binding.currModuleCourseList
    }
}
