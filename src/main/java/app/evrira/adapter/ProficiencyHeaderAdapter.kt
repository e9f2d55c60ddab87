/*
 * Lists the approvers of a competency card. Each row shows the level held in that approver's
 * assessment as a disabled seek bar, along with the number itself, the scale size and the level
 * name from proficiencyList. Nothing here changes items; every row is rebuilt from its approver on
 * each bind. A missing assessment, progress or held level shows as progress 0, an empty number and
 * a not-assessed label.
 */
package app.evrira.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.CompetencyCardBase
import app.core.AppExecutors
import app.core.colorSpan
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.view.styleProgressBar
import com.garrinix.R
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean
import com.garrinix.util.AppContext

class ProficiencyHeaderAdapter(
    private val dataBindingComponent: DataBindingComponent,
    appExecutors: AppExecutors,
    private val proficiencyList: List<CompetencyDetailsBean.ProficiencyLevels>
) : BaseBindingAdapter<CompetencyApprovalBean.CardDetail.Approver, CompetencyCardBase>(
    appExecutors,
    object : DiffUtil.ItemCallback<CompetencyApprovalBean.CardDetail.Approver>() {
        /**
         * Rows match when their toString output matches, for both identity and content, so any
         * change in the approver's string rebinds the row.
         */
        override fun areItemsTheSame(
            oldItem: CompetencyApprovalBean.CardDetail.Approver,
            newItem: CompetencyApprovalBean.CardDetail.Approver
        ) = oldItem.toString() == newItem.toString()

        override fun areContentsTheSame(
            oldItem: CompetencyApprovalBean.CardDetail.Approver,
            newItem: CompetencyApprovalBean.CardDetail.Approver
        ) = oldItem.toString() == newItem.toString()
    }
) {

    // Uses the same 1-based lookup as the indicator rows: level 2 is index 1, and 0 or an
    // out-of-range value yields an empty name.
    private fun getProficiencyLabel(stringValue: Int) =
        proficiencyList
            .let { if (it.size - 1 >= stringValue - 1 && stringValue - 1 >= 0) it[stringValue - 1] else null }
            ?.name
            .orEmpty()


    // A blank name is shown as the not-assessed string in pendingColor; a real name follows " | "
    // in the disabled color.
    private fun bindLabel(stringID: Int, txtVw: TextView, stringValue: String) {
        txtVw.text = AppContext.get().getString(stringID)
        val flagEmpty = stringValue.isBlank()
        val valueStr = if (flagEmpty) AppContext.get().getString(R.string.not_assessed) else stringValue
        txtVw.append(
            " | $valueStr".colorSpan(
                ContextCompat.getColor(
                    txtVw.context,
                    if (flagEmpty) R.color.pendingColor else R.color.disabled
                )
            )
        )
    }

    // A styling failure is only printed, so the row still inflates.
    private fun setupSeekBar(binding: CompetencyCardBase) {
        try {
            binding.selfAssessSeek.styleProgressBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<CompetencyCardBase> {
        val binding = DataBindingUtil.inflate<app.binding2.CompetencyCardBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_aaprv_by_other,
            parent,
            false, dataBindingComponent
        )
        setupSeekBar(binding)
        return BindingViewHolder(binding)
    }

    override fun bindItem(
        binding: CompetencyCardBase,
        item: CompetencyApprovalBean.CardDetail.Approver,
        position: Int
    ) {
        binding.setApprover(item)
        // Max is the level count, so progress n lines up with level n.
        binding.selfAssessSeek.max = proficiencyList.size

        binding.selfAssessSeek.progress = item.assessmentDetails?.progress?.heldLevelValue ?:0
        binding.selfAssessSeek.isEnabled = false

        // Left empty when no held level is present, while the seek bar above falls back to 0.
        binding.txtSelfAssessValue.text = item.assessmentDetails?.progress?.heldLevelValue?.toString().orEmpty()
        binding.txtSelfScale.text = String.format(AppContext.get().getString(R.string.proficiency_scale), proficiencyList.size)
        bindLabel(R.string.current_assessment, binding.txtSelfAsses, getProficiencyLabel(item.assessmentDetails?.progress?.heldLevelValue ?: 0))
    }
}
