/*
 * Shows one row per session with a spinner for picking that session's status, and records the
 * picked status codes. When editable, a selection turns its label into a code through
 * StatusLookup.nameToCode. That code is written both to selectedScores (exposed as scoreMap) and
 * to the caller's statuses map. bindItem works the other way: it turns the stored code, or 100
 * when none is stored, into a label and selects that label's position. When not editable, the
 * spinner is disabled and every selection callback posts a restyle that greys it out so it reads
 * as plain status text.
 */
package app.attendance2

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import app.binding2.SessionDetailBinding3
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import app.status.StatusLookup

class SessionEvalAdapter(
    appExecutors: AppExecutors,
    private val statuses: MutableMap<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus>,
    private val editable: Boolean
) : BaseBindingAdapter<SessionBean, SessionDetailBinding3>(
    appExecutors,
    object : DiffUtil.ItemCallback<SessionBean>() {
        /**
         * Rows are matched by title only, so two sessions sharing a title count as the same item
         * to DiffUtil.
         */
        override fun areItemsTheSame(oldItem: SessionBean, newItem: SessionBean): Boolean {
            return oldItem.title == newItem.title

        }

        override fun areContentsTheSame(oldItem: SessionBean, newItem: SessionBean): Boolean {
            return oldItem == newItem
        }

    }
) {

    // Keyed by session id and filled only by the spinner listener; the fragment compares it with
    // its starting statuses to decide whether to send a result.
    val selectedScores = mutableMapOf<String, Int>()
    // A read-only view of the same map rather than a copy, so it reflects selections made after it
    // is read.
    val scoreMap: Map<String, Int> get() = selectedScores

    // ======================
    // Spinner options
    // ======================
    val optionLabels: Array<String> by lazy {
        // The listener reads this array by spinner position and bindItem searches it by label, so
        // its order is treated as the spinner's item order.
        AppContext.getResources().getStringArray(R.array.session_status_bbb)
    }

    // ======================
    // Create ViewHolder
    // ======================
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SessionDetailBinding3> {
        val binding = SessionDetailBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        binding.iconView.imageTintList = ThemeUtil.primaryTint

        // Set once per view holder; it reads the currently bound session at call time, so it stays
        // correct after the holder is rebound to another item.
        binding.evalSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!editable) {
                    // Styling is posted to a later pass of the main thread rather than run inside
                    // the callback; the parent's first child is treated as the selected-item view.
                    binding.evalSpinner.post {
                        styleSpinner(parent, binding.evalSpinner)
                    }
                    return
                }

                // A callback that fires before any item is bound has no session and is ignored.
                val session = binding.session ?: return

                // A label with no entry in nameToCode leaves both maps unchanged.
                val code = StatusLookup.nameToCode[optionLabels[position]] ?: return
                selectedScores[session.id] = code

                // SYNC BACK TO MAIN MAP
                statuses[session.id] =
                    MarkResultsLearnerDetailBean.Result.OverallSessionStatus(code)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (!editable) {
                    binding.evalSpinner.post {
                        styleSpinner(parent, binding.evalSpinner)
                    }
                }
            }
        }

        return BindingViewHolder(binding)
    }

    // Any failure, such as a null parent, a missing child or a child that is not a TextView, is
    // caught and ignored, so the spinner simply stays unstyled.
    private fun styleSpinner(holder: ViewGroup?, spinner: AppCompatSpinner) {
        // Show as read-only status text
        try {
            (holder?.getChildAt(0) as TextView).apply {
                setTextColor(ContextCompat.getColor(holder.context, R.color.grey_100))
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(holder.context, R.color.grey_editText)
                    )
                )
            }
            // BlendModeColorFilter exists only from API 29; older versions use the PorterDuff
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                spinner.background.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(
                            spinner.context,
                            R.color.grey_100
                        ),
                        BlendMode.SRC_ATOP
                    )
            } else {
                @Suppress("DEPRECATION")
                spinner.background.setColorFilter(
                    ContextCompat.getColor(spinner.context, R.color.grey_100),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        } catch (e: Exception) {
        }
        return
    }

    // ======================
    // Bind item
    // ======================
    override fun bindItem(
        binding: SessionDetailBinding3,
        item: SessionBean,
        position: Int
    ) {
        binding.session = item
        binding.evalSpinner.isEnabled = editable

        // Fallback status code when the session has no stored status
        val previousScore =
            statuses[item.id]?.statusIntValue
                ?: 100

        // With no stored status the code is 100; its name is looked up and searched in
        // optionLabels. If absent, indexOf returns -1.
        val index = optionLabels.indexOf(
            StatusLookup.getStatusName(previousScore)
        )

        // When the index is -1 no selection is made, so the spinner keeps whatever position it
        // last had.
        if (index in optionLabels.indices) {
            binding.evalSpinner.setSelection(index)
        }
    }




}
