/*
 * Binds sessions to session_item rows through the base binding adapter, which receives the
 * executors and the diff callback below. createViewHolder inflates and styles each row once and
 * wires its clicks to the constructor callback. bindItem sets the session and writes an
 * attended/total line in which the attended part is coloured.
 */
package app.injection3

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.binding2.SessionItemBinding
import app.core.AppExecutors
import app.recycler.BaseBindingAdapter
import app.recycler.BindingViewHolder
import com.garrinix.R
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.util.AppContext
import com.garrinix.util.ThemeUtil
import java.text.DecimalFormat

class SessionListAdapter(dataBindingComponent: DataBindingComponent, private val appExecutors: AppExecutors, private val callback: (kotlin.Int, SessionBean) -> Unit) : app.recycler.BaseBindingAdapter<SessionBean, SessionItemBinding>(appExecutors, object : DiffUtil.ItemCallback<SessionBean>() {
  /**
   * Rows count as the same item when their ids match. Their content is unchanged only if the
   * attendance and learner totals also match, so a change in either count rebinds the row.
   */
  override fun areContentsTheSame(oldItem: SessionBean, newItem: SessionBean): Boolean {
    return oldItem.id == newItem.id && oldItem.attendanceCount == newItem.attendanceCount && oldItem.totalLearnersCount == newItem.totalLearnersCount
  }

  override fun areItemsTheSame(oldItem: SessionBean, newItem: SessionBean): Boolean {
    return oldItem.id == newItem.id
  }
}) {
  private val dataBindingComponent: DataBindingComponent = dataBindingComponent
  // Read once, when the adapter is built, from the application context.
  private val highlightColor = AppContext.context.getColor(R.color.light_gray)
  private fun applyCustomFont(textView: TextView) {
    try {
      // Tints the view's compound drawables with the primary tint. Any exception is ignored, so
      // row creation continues.
      TextViewCompat.setCompoundDrawableTintList(textView, ThemeUtil.primaryTint)
    } catch (e: Exception) {
         }
  }

  override protected fun createViewHolder(parent: ViewGroup): BindingViewHolder<SessionItemBinding> {
    val binding: SessionItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.session_item, parent, false, dataBindingComponent)
    // The listener reads binding.session at click time, so a recycled holder reports the session
    // currently bound to it. The row sends code 0 and the action button sends code 1. Nothing is
    // sent before a session is bound.
    binding.root.setOnClickListener(View.OnClickListener { v: View? ->
      if (binding.session != null) {
        callback(0, binding.session!!)
      }
    })
    binding.actionButton.setOnClickListener(View.OnClickListener { v: View? ->
      if (binding.session != null) {
        callback(1, binding.session!!)
      }
    })
    binding.subtitle.setTextColor(ThemeUtil.primaryColor)
    binding.status.setTextColor(ThemeUtil.primaryColor)
    ThemeUtil.applyPrimaryButtonStyle(binding.actionButton)
    val loc=binding.location
    applyCustomFont(loc)

    return BindingViewHolder(binding)
  }

  override protected fun bindItem(binding: SessionItemBinding, item: SessionBean, position: kotlin.Int) {
    binding.session = item
    // Counts below 10 are zero-padded to two digits. For example, 7 attended of 12 gives "07/12",
    // and the span over the first attended.length characters colours "07".
    var total = if ((item.totalLearnersCount < 10)) (DecimalFormat("00").format(item.totalLearnersCount)) else {
      (item.totalLearnersCount.toString())
    }
    var attended = if ((item.attendanceCount < 10)) {
      (DecimalFormat("00").format(item.attendanceCount))
    } else {
      (item.attendanceCount.toString())
    }
    var participation = attended + "/" + total
    var wordtoSpan = SpannableString(participation)
    wordtoSpan.setSpan(ForegroundColorSpan(highlightColor), 0, attended.length,0)
    binding.subtitle.setText(wordtoSpan)
  }
}
