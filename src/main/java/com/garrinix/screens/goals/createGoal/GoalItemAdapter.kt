/*
 * Lists visibility policies as tinted radio rows, checking the one whose gVizId equals its
 * selectedId, and reports taps by adapter position to OnItemClickListener.
 */
package com.garrinix.screens.goals.createGoal

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AccessibilityUtil
import app.binding2.RadioOptionItemBinding
import com.garrinix.util.ThemeUtil
import app.goal.GoalConfigBean
import java.util.ArrayList

class GoalItemAdapter(
    private val items: ArrayList<GoalConfigBean.VisibilityPolicy>,
    private val listener: OnItemClickListener) : RecyclerView.Adapter<GoalItemAdapter.GoalItemViewHolder>() {

  override fun onBindViewHolder(holder: GoalItemViewHolder, position: Int) {
    items[position].apply {
      holder.bind(position, this)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoalItemViewHolder(
      RadioOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  override fun getItemCount() = items.size

  inner class GoalItemViewHolder(private val binding: RadioOptionItemBinding) : RecyclerView.ViewHolder(
      binding.root) {
    fun bind(position: Int, item: GoalConfigBean.VisibilityPolicy) {
      binding.radioButton.text = item.gVizName
      binding.radioButton.buttonTintList = ColorStateList.valueOf(ThemeUtil.primaryColor)
      // The checked state is read from the item alone, so after a tap the listener has to change
      // selectedId and rebind for the mark to move.
      binding.radioButton.isChecked = item.gVizId == item.selectedId
      // The captured position is the one this row had at bind time.
      binding.root.setOnClickListener { listener.onItemClick(position) }
      // The first row's name is announced for accessibility every time that row is bound.
      if (position == 0) {
        AccessibilityUtil.announce(binding.radioButton, items[position].gVizName)
      }
    }
  }

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }
}
